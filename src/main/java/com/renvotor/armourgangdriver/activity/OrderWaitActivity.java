/*
 * Shows a customer order that is still waiting to be accepted. It loads the order detail from the
 * server, fills the slide-up panel with that order's fields and address list, and counts the
 * seconds waited since payment. The counter runs on a Timer thread that only bumps time and posts
 * to a Handler; the Handler updates the label on the main thread, and on every tenth second it
 * asks the server for a location, which is drawn as one marker and centred on the map. MapView
 * lifecycle calls are forwarded from the activity callbacks. Results from the cancel and
 * tip-payment screens come back through onActivityResult, which either closes this screen or
 * reloads the order.
 */
package com.renvotor.armourgangdriver.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.adapter.OrderSlayoutAdapter;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.bean.OrderReceivedBean;
import com.renvotor.armourgangdriver.bean.SelectLocationBean;
import com.renvotor.armourgangdriver.utils.DateUtils;
import com.renvotor.armourgangdriver.utils.DensityUtils;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;
import com.renvotor.armourgangdriver.view.GratuityPopwindow;
import com.renvotor.armourgangdriver.view.SlideUpPanelLayout;
import com.renvotor.armourgangdriver.view.dialog.TwoBtnDialog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 待接单 打电话
 */

public class OrderWaitActivity extends BaseActivity implements AMapLocationListener, View.OnClickListener, TwoBtnDialog.OrderCallback {
    /**
     * Request codes given to startActivityForResult so onActivityResult can tell a returning
     * cancel screen from a returning tip-payment screen.
     */
    private static final int CANCELORDER = 201;
    private static final int PAYXFCODE = 202;

    @BindView(R.id.mpOrderReceived)
    MapView mpOrderReceived;
    @BindView(R.id.mainView)
    LinearLayout mainView;
    @BindView(R.id.slideView)
    LinearLayout slideView;
    @BindView(R.id.ivOrderClose)
    ImageView ivOrderClose;
    @BindView(R.id.llOrderReceivedImg)
    RelativeLayout llOrderReceivedImg;
    @BindView(R.id.sulOrderReceived)
    SlideUpPanelLayout sulOrderReceived;
    @BindView(R.id.llPanlHead)
    LinearLayout llPanlHead;

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.llOrderWait)
    LinearLayout llOrderWait;
    @BindView(R.id.tvOrderWaitTime)
    TextView tvOrderWaitTime;
    @BindView(R.id.tvOrderWaitCancel)
    TextView tvOrderWaitCancel;
    @BindView(R.id.tvOrderWaitGratuity)
    TextView tvOrderWaitGratuity;

    @BindView(R.id.tvOrderReceivedPhoneNumber)
    TextView tvOrderReceivedPhoneNumber;
    @BindView(R.id.tvOrderReceivedDate)
    TextView tvOrderReceivedDate;
    @BindView(R.id.tvOrderReceivedId)
    TextView tvOrderReceivedId;
    @BindView(R.id.tvOrderReceivedTimeLong)
    TextView tvOrderReceivedTimeLong;
    @BindView(R.id.tvOrderReceivedEqType)
    TextView tvOrderReceivedEqType;
    /**
     * Bound to the view with id scrollView, but used as the RecyclerView that lists the order's
     * addresses.
     */
    @BindView(R.id.scrollView)
    RecyclerView rvOrderReceivedAddressList;
    @BindView(R.id.tvOrderReceivedTotalPrice)
    TextView tvOrderReceivedTotalPrice;
    @BindView(R.id.tvOrderReceivedCarPrice)
    TextView tvOrderReceivedCarPrice;
    @BindView(R.id.tvOrderReceivedGratuity)
    TextView tvOrderReceivedGratuity;

    @BindView(R.id.llReceived)
    LinearLayout llReceived;
    @BindView(R.id.tvOrderReceivedInsurance)
    TextView tvOrderReceivedInsurance;
    @BindView(R.id.tvOrderReceivedMore)
    TextView tvOrderReceivedMore;
    @BindView(R.id.tvOrderReceivedAddress)
    TextView tvOrderReceivedAddress;

    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private AMap mAMap;
    private Marker mGPSMarker;
    private MarkerOptions markOptions;

    /**
     * timer and timerTask are always created together in initTime and cancelled together there and
     * in onDestroy, so neither outlives the other.
     */
    private Timer timer;
    private TimerTask timerTask;
    private int orderType;
    private int orderId;
    private int loginType;

    /**
     * Order detail from the last successful netData response; it stays null until then.
     * selectLocation reads it only from timer ticks, and the timer is started only after this
     * field has been set.
     */
    private OrderReceivedBean bean;

    private OrderSlayoutAdapter orderSlayoutAdapter;
    private TwoBtnDialog twoBtnDialog;
    private GratuityPopwindow popwindow;
    /**
     * Sent with orderId to getCusOrderDetail; it is null if the launching intent has no such
     * extra.
     */
    private String areaCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected void initView() {
        super.initView();
        // The dialog is built once and reused; its callback is this activity, whose onSure and
        // onCancel both just dismiss it.
        twoBtnDialog = new TwoBtnDialog(mContext);
        twoBtnDialog.setCallback(this);
        twoBtnDialog.setTip("是否启动您的拨打电话界面");
        // The show and dismiss listeners dim the whole window to half opacity while the dialog is
        // up and restore full opacity afterwards, so every show must end in a dismiss to undo the
        // dimming.
        twoBtnDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        twoBtnDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Read with default 0; for any value other than 2 or 3 the tip button keeps the visibility
        // set in the layout.
        loginType = AccountHelper.getLoginType(this, 0);
        rvOrderReceivedAddressList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

        // The panel's resting height is 15% of the screen height in pixels; for example a 2000 px
        // screen gives 300 px, after truncation to int.
        sulOrderReceived.setmPanelDefaultHeight((int) (DensityUtils.getHeightInPx(this) * 0.15f));

        sameTopTitle.setText("待接单");

        // Missing extras default to 0; orderId is reused for every server call and is forwarded to
        // the detail, cancel and tip screens.
        orderId = getIntent().getIntExtra("orderId", 0);
        orderType = getIntent().getIntExtra("orderType", 0);
        areaCode = getIntent().getStringExtra("areaCode");

        if (mAMap == null) {
            mAMap = mpOrderReceived.getMap();
        }
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        // The location dot refreshes every 2000 ms, has a fully transparent stroke (alpha 0) and a
        // translucent blue accuracy circle (alpha 100 of 255).
        myLocationStyle.myLocationType(2);
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));

        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        mAMap.setMyLocationEnabled(true);
        // Starts at zoom 16; setMapCenter later moves to zoom 15 once a marker is placed.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));

        UiSettings settings = mAMap.getUiSettings();
        settings.setZoomControlsEnabled(true);
        settings.setMyLocationButtonEnabled(true);
        settings.setScaleControlsEnabled(true);
        settings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);

        // gratuity button is shown for login type 2 and hidden for login type 3
        if(loginType==2){
            tvOrderWaitGratuity.setVisibility(View.VISIBLE);
        }else if(loginType==3) {
            tvOrderWaitGratuity.setVisibility(View.GONE);
        }

        initLocation();
        netData();
    }

    /**
     * 高德地图
     */
    private void initLocation() {
        // Requests a high-accuracy fix every 2000 ms. The listener is attached before
        // startLocation so that the first fix already reaches onLocationChanged.
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    private void netData() {
        // The wait dialog is hidden in both onResponse and onFailure, so it is cleared whichever
        // way the call ends.
        showWaitDialog("订单详情加载中...");
        APIClient.getInstance().getAPIService().getCusOrderDetail(orderId, areaCode).enqueue(new Callback<BaseBean<OrderReceivedBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<OrderReceivedBean>> call, @NonNull Response<BaseBean<OrderReceivedBean>> response) {
                hideWaitDialog();
                BaseBean<OrderReceivedBean> bean = response.body();
                // Retrofit leaves body null for a non-2xx response, which shows an error toast; a
                // body whose isSuccess is false is ignored silently and the previous bean is kept.
                if (bean == null) {
                    ToastUtils.showErrorMessage(OrderWaitActivity.this);
                    return;
                }
                if (bean.isSuccess()) {
                    // The local variable shadows the field, so the activity field is written
                    // explicitly before rendering.
                    OrderWaitActivity.this.bean = bean.getData();
                    dataInitView();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<OrderReceivedBean>> call, Throwable t) {
                ToastUtils.showErrorMessage(OrderWaitActivity.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * Seconds waited since payment. dataInitView seeds it and the timer task adds one each second.
     */
    private int time = 0;

    private void dataInitView() {
        if (bean == null) {
            return;
        }
        // The phone is that of the first address entry, when the order detail has one.
        if (bean.getOrderDetail() != null && bean.getOrderDetail().getOrderAddressList() != null
                && bean.getOrderDetail().getOrderAddressList().size() > 0) {
            tvOrderReceivedPhoneNumber.setText("联系方式:" +
                    bean.getOrderDetail().getOrderAddressList().get(0).getConnectPhone());
        }

        if (bean.getOrderDetail() != null) {
            tvOrderReceivedDate.setText(bean.getOrderDetail().getWorkTime());
            tvOrderReceivedId.setText("订单号:" + bean.getOrderDetail().getOrderNo());
            StringBuffer buffer = new StringBuffer();

            // Service types 0 and 1 both show orderNum but with different unit suffixes, type 2
            // shows orderDistance in km, and any other value leaves the text empty.
            if (bean.getOrderDetail().getServiceType() == 0) {
                buffer.append("作业时长:");
                buffer.append(bean.getOrderDetail().getOrderNum())
                        .append("台班");
            } else if (bean.getOrderDetail().getServiceType() == 1) {
                buffer.append("作业时长:");
                buffer.append(bean.getOrderDetail().getOrderNum())
                        .append("月");
            } else if (bean.getOrderDetail().getServiceType() == 2) {
                buffer.append("作业距离:");
                buffer.append(bean.getOrderDetail().getOrderDistance())
                        .append("km");
            }
            tvOrderReceivedTimeLong.setText(buffer.toString());

            tvOrderReceivedEqType.setText("设备类型:" + bean.getOrderDetail().getTypeName());
            tvOrderReceivedTotalPrice.setText("￥" + StringUtils.floatToString(bean.getOrderDetail().getCusOrderPrice()));
            // Car fee and mini fee are cast to float so they can go through the same
            // StringUtils.floatToString formatting as the total price.
            tvOrderReceivedCarPrice.setText("￥" + StringUtils.floatToString(
                    (float) bean.getOrderDetail().getCarFee()));
            tvOrderReceivedGratuity.setText("￥" + StringUtils.floatToString(
                    (float) bean.getOrderDetail().getMiniFee()));

            if (bean.getOrderDetail().getOrderAddressList() != null &&
                    bean.getOrderDetail().getOrderAddressList().size() > 0) {
                // A new adapter is built on every load, so a reload after a tip payment replaces
                // the list instead of appending to it.
                orderSlayoutAdapter = new OrderSlayoutAdapter(this, 5);
                orderSlayoutAdapter.addAll(bean.getOrderDetail().getOrderAddressList());
                rvOrderReceivedAddressList.setAdapter(orderSlayoutAdapter);
            }
        }
        try {
            // Wait time is now minus the paid time parsed by DateUtils.dateToStamp3, divided by
            // 1000 and truncated; for example, paid 125 400 ms ago gives 125. If anything here
            // throws, the counter is not started and the label keeps its layout text.
            time = (int) ((System.currentTimeMillis() -
                    DateUtils.dateToStamp3(bean.getOrderDetail().getPayTime())) / 1000);
            initTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_wait;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks from posting to the handler after the activity
        // is gone.
        super.onDestroy();
        mpOrderReceived.onDestroy();
        // Stops the location updates and releases this activity as their listener.
        mlocationClient.onDestroy();
        time = 0;
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        timer = null;
        timerTask = null;
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        super.initState(savedInstanceState);
        // MapView must get onCreate with the saved state before use; the overrides below forward
        // resume, pause and state saving the same way.
        mpOrderReceived.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mpOrderReceived.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mpOrderReceived.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mpOrderReceived.onSaveInstanceState(outState);
    }

    private void setMarker(LatLng latLng) {
        // Removing the previous marker keeps only one marker on the map at a time.
        if (mGPSMarker != null) {
            mGPSMarker.remove();
        }
        markOptions = new MarkerOptions();
        markOptions.draggable(true);
        // The icon is anchored at its horizontal centre and 70% of the way down the image, so that
        // point sits on the coordinate.
        markOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.
                decodeResource(getResources(), R.mipmap.map_logo)))
                .anchor(0.5f, 0.7f);
        mGPSMarker = mAMap.addMarker(markOptions);
        mGPSMarker.setPosition(latLng);
        mpOrderReceived.invalidate();//刷新地图
        setMapCenter(latLng);
    }

    private void setMapCenter(LatLng latLng) {
        // CameraPosition takes target, zoom, tilt and bearing, so this gives zoom 15, no tilt and
        // a 30 degree bearing.
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(latLng.latitude, latLng.longitude), 15, 0, 30));
        mAMap.moveCamera(cu);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Log.i("TAG", "onLocationChanged: " + aMapLocation);
    }

    /**
     * The tvPaymentGratuity case is not in the OnClick list; it reaches this method through the
     * listener that the tip popup is given below.
     */
    @OnClick({R.id.ivOrderClose, R.id.ll_back, R.id.tvOrderReceivedMore, R.id.tvOrderWaitCancel, R.id.tvOrderWaitGratuity})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ivOrderClose:
                // Acts only while the image header is visible: it hides the header and sets
                // llReceived to 530 dp, so a second tap does nothing.
                if (llOrderReceivedImg.isShown()) {
                    llOrderReceivedImg.setVisibility(View.GONE);
                    ViewGroup.LayoutParams layoutParams = llReceived.getLayoutParams();
                    layoutParams.height = DensityUtils.dip2px(this, 530);
                    llReceived.setLayoutParams(layoutParams);
                }
                break;
            case R.id.tvOrderReceivedMore:
                Intent intent = new Intent(this, OrderDetailActComplete.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderType", orderType);
                intent.putExtra("orderStatus", 2);
                startActivity(intent);
                break;
            case R.id.tvOrderWaitCancel:
                // The result comes back as CANCELORDER and is handled in onActivityResult.
                Intent intentC = new Intent(this, CancelOrderActivity.class);
                intentC.putExtra("orderId", orderId);
                intentC.putExtra("orderType", orderType);
                startActivityForResult(intentC, CANCELORDER);
                break;
            case R.id.tvOrderWaitGratuity:
                // A new popup is built on each tap, and its click listener is this activity, so
                // its pay button lands in the tvPaymentGratuity case.
                popwindow = new GratuityPopwindow(this);
                popwindow.show();
                popwindow.setOnclickListener(this);
                break;
            case R.id.tvPaymentGratuity:
                // A blank amount shows a toast and keeps the popup open; otherwise the text is
                // parsed as a float, for example "20" becomes 20.0f, and sent as xiaofeiPrice.
                String faceValue = popwindow.getFaceValue();
                if (StringUtils.isBlank(faceValue)) {
                    ToastUtils.showCustomToast(this, "请输入或者重新选择小费金额");
                    return;
                }
                Intent intentX = new Intent(this, PayXiaoFeiAct.class);
                intentX.putExtra("xiaofeiPrice", Float.parseFloat(faceValue));
                intentX.putExtra("orderId", orderId);
                intentX.putExtra("orderType", orderType);
                startActivityForResult(intentX, PAYXFCODE);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results act. A completed cancel passes RESULT_OK on to this screen's
        // caller and closes it; a completed tip payment closes the popup and reloads the order,
        // which reseeds time and restarts the timer through initTime.
        if (resultCode == RESULT_OK) {
            if (requestCode == CANCELORDER) {
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == PAYXFCODE) {
                if (popwindow != null) {
                    popwindow.dismiss();
                }
                netData();
            }
        }
    }

    private void initTime() {
        // stop a timer left over from an earlier load before starting a new one
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        // The first tick comes after 1000 ms and then every 1000 ms. The task runs on the Timer's
        // own thread, so it only increments time and posts message 1, leaving all view work to the
        // handler.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                time += 1;
                handler.sendEmptyMessage(1);
            }
        };
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Hours appear only from 3600 seconds on; for example 3725 gives 1时2分5秒 and 125 gives 2分5秒.
     */
    public String jsonTime() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("已等待:");
        if (time / 3600 > 0) {
            buffer.append(time / 3600).append("时");
        }
        buffer.append((time % 3600) / 60)
                .append("分")
                .append(time % 60)
                .append("秒");
        return buffer.toString();
    }

    /**
     * With no Looper argument, the Handler binds to the thread that builds the activity, so
     * handleMessage and its view updates run on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                tvOrderWaitTime.setText(jsonTime());
                // Polls the location on every tick where time is a multiple of 10, so the tick
                // that turns time from 129 into 130 polls and the next nine ticks do not.
                if (time%10==0){
                    selectLocation();
                }
            }
        }
    };

    List<SelectLocationBean> locationBeans;
    /**
     * Only the first returned entry is used. A point with zero latitude or zero longitude is
     * treated as no position and leaves the current marker as it is. A failed call is ignored,
     * while a null body shows a toast.
     */
    private void selectLocation() {
        APIClient.getInstance().getAPIService().selectLongitudeAndlatitude(orderId)
                .enqueue(new Callback<BaseBean<List<SelectLocationBean>>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<List<SelectLocationBean>>> call, @NonNull Response<BaseBean<List<SelectLocationBean>>> response) {
                        BaseBean<List<SelectLocationBean>> bean = response.body();
                        if (bean == null) {
                            ToastUtils.showErrorMessage(OrderWaitActivity.this);
                            return;
                        }
                        if (bean.isSuccess()) {
                            locationBeans = bean.getData();

                            if (locationBeans != null && locationBeans.size() > 0) {
                                LatLng latLng = new LatLng(locationBeans.get(0).getLatitude(),
                                        locationBeans.get(0).getLongitude());
                                LatLng latLngEnd = new LatLng(OrderWaitActivity.this.bean.getOrderDetail().getAddressLat(),
                                        OrderWaitActivity.this.bean.getOrderDetail().getAddressLon());
                                AMapUtils.calculateLineDistance(latLng, latLngEnd);

                                if((latLng.latitude!=0)&&(latLng.longitude!=0)){
                                    setMarker(latLng);
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<List<SelectLocationBean>>> call, Throwable t) {
                    }
                });
    }

    private void updateLongitudeAndlatitude(float latitude,float longitude){
        APIClient.getInstance().getAPIService().updateLongitudeAndlatitude(orderId, latitude, longitude)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                        BaseBean<String> bean = response.body();
                        if (bean == null) {
                            ToastUtils.showErrorMessage(OrderWaitActivity.this);
                            return;
                        }
                        bean.isSuccess();
                    }

                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                        ToastUtils.showErrorMessage(OrderWaitActivity.this);
                    }
                });
    }

    @Override
    public void onSure() {
        // Dismissing triggers the dismiss listener set in initView, which restores full window
        // opacity.
        twoBtnDialog.dismiss();
    }

    @Override
    public void onCancel() {
        // Behaves the same as onSure: the dialog is dismissed and the window dimming is undone.
        twoBtnDialog.dismiss();
    }
}
