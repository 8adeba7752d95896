/*
 * Shows a customer's accepted order: it loads the order details from the server, fills in the
 * driver, order and price views, and tracks the driver on a map with an estimated arrival time.
 * initData reads the intent and stored account values, sets up the map, then starts netData, a
 * one-second Timer and a location client. When netData succeeds it runs dataInitView, which
 * records the driver id and the destination and calls selectLocation. The Timer thread counts
 * seconds and posts to a main-thread Handler that reruns selectLocation on every tenth tick; each
 * position reply moves the single marker and queues a route distance query whose listener writes
 * the estimate. Clicks open the cancel, detail, tip payment, dialer and advert screens, and
 * results from cancel and tip payment either close this screen or reload the details.
 */
package com.renvotor.armourgangdriver.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.bumptech.glide.Glide;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.adapter.OrderSlayoutAdapter;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.bean.OrderReceivedBean;
import com.renvotor.armourgangdriver.bean.SelectLocationBean;
import com.renvotor.armourgangdriver.utils.DensityUtils;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;
import com.renvotor.armourgangdriver.view.GratuityPopwindow;
import com.renvotor.armourgangdriver.view.SlideUpPanelLayout;
import com.renvotor.armourgangdriver.view.dialog.TwoBtnDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener (also for the tip popup's buttons), location listener and
 * dialog callback, so onClick, onLocationChanged, onSure and onCancel all receive events routed
 * from those helpers.
 */
public class OrderReceivedActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener, TwoBtnDialog.OrderCallback {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.mpOrderReceived)
    MapView mpOrderReceived;
    @BindView(R.id.tvOrderReceivedName)
    TextView tvOrderReceivedName;
    @BindView(R.id.tvOrderReceivedInsurance)
    TextView tvOrderReceivedInsurance;
    @BindView(R.id.tvOrderReceivedStart)
    TextView tvOrderReceivedStart;
    @BindView(R.id.tvBeginWork)
    TextView tvBeginWork;
    @BindView(R.id.tvOrderReceivedPhone)
    TextView tvOrderReceivedPhone;
    @BindView(R.id.tvOrderReceivedCarType)
    TextView tvOrderReceivedCarType;
    @BindView(R.id.tvOrderReceivedCancel)
    TextView tvOrderReceivedCancel;
    @BindView(R.id.tvOrderReceivedDate)
    TextView tvOrderReceivedDate;
    @BindView(R.id.tvOrderReceivedPhoneNumber)
    TextView tvOrderReceivedPhoneNumber;
    @BindView(R.id.tvOrderReceivedId)
    TextView tvOrderReceivedId;
    @BindView(R.id.tvOrderReceivedTimeLong)
    TextView tvOrderReceivedTimeLong;
    @BindView(R.id.tvOrderReceivedEqType)
    TextView tvOrderReceivedEqType;
    @BindView(R.id.tvOrderReceivedAddress)
    TextView tvOrderReceivedAddress;
    @BindView(R.id.tvOrderReceivedMore)
    TextView tvOrderReceivedMore;
    @BindView(R.id.slideView)
    LinearLayout slideView;
    @BindView(R.id.scrollView)
    RecyclerView rvOrderReceivedAddressList;
    @BindView(R.id.sulOrderReceived)
    SlideUpPanelLayout sulOrderReceived;
    @BindView(R.id.mainView)
    LinearLayout mainView;
    @BindView(R.id.tvOrderReceivedTotalPrice)
    TextView tvOrderReceivedTotalPrice;
    @BindView(R.id.tvOrderReceivedGratuity)
    TextView tvOrderReceivedGratuity;
    @BindView(R.id.tvOrderReceivedYuji)
    TextView tvOrderReceivedYuji;
    @BindView(R.id.ivUserHead)
    ImageView ivUserHead;
    @BindView(R.id.tvOrderReceivedCarPrice)
    TextView tvOrderReceivedCarPrice;
    @BindView(R.id.tvOrderWaitGratuity)
    TextView tvOrderWaitGratuity;
    @BindView(R.id.ivOrderReceived)
    ImageView ivOrderReceived;
    @BindView(R.id.llOrderReceived)
    LinearLayout llOrderReceived;
    @BindView(R.id.ivOrderClose)
    ImageView ivOrderClose;
    @BindView(R.id.llReceived)
    LinearLayout llReceived;
    @BindView(R.id.llOrderReceivedImg)
    RelativeLayout llOrderReceivedImg;
    private OrderSlayoutAdapter orderSlayoutAdapter;
    /**
     * Holds the last successful order detail reply. It stays null until netData succeeds, and
     * dataInitView, selectLocation and the advert click all read it.
     */
    private OrderReceivedBean bean;
    private String areaCode;
    /**
     * Both come from the launching intent and default to 0 when absent. They are passed on to the
     * cancel, detail and tip payment screens.
     */
    private int orderId, orderType;

    private TwoBtnDialog twoBtnDialog;
    /**
     * Driver phone from the loaded detail, dialed by onSure. It is null until a reply that
     * includes a driver arrives.
     */
    private String driverPhone;
    private GratuityPopwindow popwindow;
    private List<String> mPermissionList = new ArrayList<>();
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_CONTACTS
    };
    private final int mRequestCode = 100;//权限请求码
    //声明AMapLocationClient类对象，定位发起端
    public AMapLocationClient mlocationClient = null;
    //声明AMapLocationClientOption对象，定位参数
    public AMapLocationClientOption mLocationOption = null;
    //声明AMap对象
    private AMap mAMap;
    private MarkerOptions markOptions;
    /**
     * The one marker on the map. setMarker removes the previous marker before adding a new one, so
     * repeated position polls never stack markers.
     */
    private Marker mGPSMarker;
    private DistanceSearch distanceSearch;
    //点对点距离查询
    private DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
    /**
     * Route endpoints. The end is the order address set in dataInitView; the begin is the driver
     * position or, when none is usable, the order address itself. All four stay 0 until replies
     * arrive.
     */
    private double beginLon = 0, beginLat = 0,endLon = 0,endLat=0;
    /**
     * Latest driver position list from selectLocation; only its first entry is used.
     */
    List<SelectLocationBean> locationBeans;

    private static final int SELECT_CONTACT = 200;

    /**
     * The timer and its task are created in initTime and cancelled and cleared in onDestroy.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Account login type read in initData. initView shows the tip button for 2 and hides it for 3,
     * leaving the layout's default for any other value.
     */
    private int loginType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_received;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }


    @Override
    protected void initView() {
        super.initView();
        // loginType is assigned only in initData, so this branch sees whatever value that call has
        // left by the time initView runs.
        if (loginType == 2) {
            tvOrderWaitGratuity.setVisibility(View.VISIBLE);
        } else if (loginType == 3) {
            tvOrderWaitGratuity.setVisibility(View.GONE);
        }
        twoBtnDialog = new TwoBtnDialog(mContext);
        twoBtnDialog.setCallback(this);
        twoBtnDialog.setTip("是否启动您的拨打电话界面");
        twoBtnDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Undoes the dimming applied on show, restoring the window to full opacity
                // whenever the dialog closes, whichever button closed it.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        twoBtnDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Dims the whole activity window to half opacity while the call confirmation is
                // visible.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.5f;
                getWindow().setAttributes(params);
            }
        });

        distanceSearch = new DistanceSearch(this);

        // Receives replies to the queries sent by getDistance; the estimate label is updated only
        // here.
        distanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
                // A failed search leaves the last estimate shown.
                if (errorCode != AMapException.CODE_AMAP_SUCCESS) {
                    return;
                }
                // Only the first result is read, matching the single origin that getDistance puts
                // in each query.
                DistanceItem distanceItem = distanceResult.getDistanceResults().get(0);
                // The duration divided by 60 decides the unit. 1800 gives 30.00 with the minute
                // label, while 4500 gives 75, which is not under 60, so 75 / 60 = 1.25 is shown
                // with the hour label.
                double min = distanceItem.getDuration() / 60;
                if (min < 60) {
                    tvOrderReceivedYuji.setText("预计时间:" + String.format("%.2f", min) + "分钟");
                } else {
                    tvOrderReceivedYuji.setText("预计时间:" + String.format("%.2f", min / 60) + "小时");
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Login type and area code come from stored account data, with 0 and an empty string as
        // defaults when nothing is stored.
        loginType = AccountHelper.getLoginType(this, 0);
        rvOrderReceivedAddressList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The slide-up panel starts at 35% of the screen height, e.g. 700 px on a screen 2000 px
        // tall.
        sulOrderReceived.setmPanelDefaultHeight((int) (DensityUtils.getHeightInPx(this) * 0.35f));
        sameTopTitle.setText("司机正在前往目的地");
        // orderId is what netData, beginWorkByUser and the launched screens send; it is 0 if the
        // intent omits it.
        orderId = getIntent().getIntExtra("orderId", 0);
        areaCode = AccountHelper.getAreaCode(this, "");
        orderType = getIntent().getIntExtra("orderType", 0);
        if (mAMap == null) {
            mAMap = mpOrderReceived.getMap();
        }
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，单位为毫秒。
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色

        mAMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);
        // The built-in location dot stays off; setMarker draws the driver's position with a custom
        // marker instead.
        mAMap.setMyLocationEnabled(false);
        // Sets only the initial zoom; the first setMapCenter call replaces it with zoom 15.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        UiSettings mUiSettings = mAMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(true);
        mUiSettings.setScaleControlsEnabled(true);
        // 设置可视化地图的 Logo 位置。
        mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);


        // netData, initTime and initLocation all start asynchronous work, so timer ticks and the
        // detail reply may arrive in either order.
        netData();
        initTime();

        initLocation();
    }


    /**
     * Starts continuous high-accuracy fixes every 2000 ms, delivered to this activity's
     * onLocationChanged. The client is stopped in onDestroy.
     */
    private void initLocation() {
        //初始化client
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔，单位为毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * Reuses the shared distanceQuery, replacing its origin list with a single point and setting
     * its destination, then sends it asynchronously; the reply lands in the listener set up in
     * initView. When begin equals end, as in selectLocation's fallback, the query runs from the
     * order address to itself.
     */
    private void getDistance(double beginLat, double beginLog, double endLat, double endLog) {
        LatLonPoint start = new LatLonPoint(beginLat, beginLog);
        LatLonPoint dest = new LatLonPoint(endLat, endLog);
        List<LatLonPoint> origins = new ArrayList<LatLonPoint>();
        origins.add(start);
        distanceQuery.setOrigins(origins);
        distanceQuery.setDestination(dest);
        //设置测量方式，支持直线和驾车
        distanceQuery.setType(1);
        //发送请求
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);

    }

    /**
     * Loads the order detail for orderId in areaCode behind a wait dialog. A null body shows an
     * error toast, an unsuccessful reply only closes the dialog, and a successful one replaces
     * bean and redraws through dataInitView. It runs again after a tip payment returns OK.
     */
    private void netData() {
        showWaitDialog("订单详情加载中...");
        APIClient.getInstance().getAPIService().getCusOrderDetail(orderId, areaCode).enqueue(new Callback<BaseBean<OrderReceivedBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<OrderReceivedBean>> call, @NonNull Response<BaseBean<OrderReceivedBean>> response) {
                hideWaitDialog();
                BaseBean<OrderReceivedBean> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(OrderReceivedActivity.this);
                    return;
                }
                if (body.isSuccess()) {
                    bean = body.getData();
                    dataInitView();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<OrderReceivedBean>> call, Throwable t) {
                // On network failure it toasts and closes the dialog, leaving any previously
                // loaded bean and views as they were.
                ToastUtils.showErrorMessage(OrderReceivedActivity.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * Copies the loaded bean into the views and records driverId and the destination coordinates.
     * It finishes by calling selectLocation, so the driver marker appears without waiting for the
     * next tenth timer tick.
     */
    private void dataInitView() {
        if (bean == null) {
            return;
        }
        if (bean.getDriver() != null) {
            driverPhone = bean.getDriver().getBusPhone();
            tvOrderReceivedName.setText(bean.getDriver().getRealName());
            tvOrderReceivedStart.setText(bean.getDriver().getDriverScore() + "分");
            // Builds the car line as the plate number, two spaces, then the equipment type name.
            // The try keeps the plate alone if reading the type name throws.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(bean.getDriver().getCarNumber()).append("  ");
            try {
                stringBuffer.append(bean.getOrderDetail().getTypeName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvOrderReceivedCarType.setText(stringBuffer.toString());
        }
        if (bean.getOrderDetail() != null) {
            // selectLocation queries positions for this driverId; until this line runs the value
            // is still 0.
            driverId = bean.getOrderDetail().getDriverId();
            // The start-work button appears only once a start time has been recorded for the
            // order.
            if (StringUtils.isBlank(bean.getOrderDetail().getBusStartWorkTime())) {
                tvBeginWork.setVisibility(View.GONE);
            } else {
                tvBeginWork.setVisibility(View.VISIBLE);
            }
            String ident = bean.getOrderDetail().getTypeIdent();
            // Orders whose type ident is B or D get no cancel button; any other ident shows it.
            if (ident.equals("B") || ident.equals("D")) {
                tvOrderReceivedCancel.setVisibility(View.GONE);
            } else {
                tvOrderReceivedCancel.setVisibility(View.VISIBLE);
            }
            // Order type 1 shows the reception time; all other types show the work time.
            if (bean.getOrderDetail().getOrderType() == 1) {
                tvOrderReceivedDate.setText(bean.getOrderDetail().getReceptTime());
            } else {
                tvOrderReceivedDate.setText(bean.getOrderDetail().getWorkTime());
            }
            if (bean.getOrderDetail().getOrderAddressList() != null && bean.getOrderDetail().getOrderAddressList().size() > 0) {
                tvOrderReceivedPhoneNumber.setText("联系方式:" + bean.getOrderDetail().getOrderAddressList().get(0).getConnectPhone());
            }
            tvOrderReceivedId.setText("订单号:" + bean.getOrderDetail().getOrderNo());
            StringBuffer orderTime = new StringBuffer();
            // Service types 0 and 1 show a duration from orderNum with the shift or month unit,
            // and 2 shows the distance in km. Any other value leaves the label empty.
            if (bean.getOrderDetail().getServiceType() == 0) {
                orderTime.append("作业时长:").append(bean.getOrderDetail().getOrderNum()).append("台班");
            } else if (bean.getOrderDetail().getServiceType() == 1) {
                orderTime.append("作业时长:").append(bean.getOrderDetail().getOrderNum()).append("月");
            } else if (bean.getOrderDetail().getServiceType() == 2) {
                orderTime.append("作业距离:").append(bean.getOrderDetail().getOrderDistance()).append("km");
            }
            tvOrderReceivedTimeLong.setText(orderTime.toString());
            tvOrderReceivedEqType.setText("设备类型:" + bean.getOrderDetail().getTypeName());
            tvOrderReceivedAddress.setText(bean.getOrderDetail().getOrderAddress() + "\n" + bean.getOrderDetail().getAddressDetail());
            // Prices are formatted by StringUtils.floatToString behind a currency sign; the car
            // fee and tip fee are narrowed to float first.
            tvOrderReceivedTotalPrice.setText("￥" + StringUtils.floatToString(bean.getOrderDetail().getCusOrderPrice()));
            tvOrderReceivedCarPrice.setText("￥" + StringUtils.floatToString((float) bean.getOrderDetail().getCarFee()));
            tvOrderReceivedGratuity.setText("￥" + StringUtils.floatToString((float) bean.getOrderDetail().getMiniFee()));

            // The address list adapter is attached only when there is at least one address;
            // otherwise the list keeps whatever adapter it had.
            if (bean.getOrderDetail().getOrderAddressList() != null && bean.getOrderDetail().getOrderAddressList().size() > 0) {
                orderSlayoutAdapter = new OrderSlayoutAdapter(this, 5);
                orderSlayoutAdapter.addAll(bean.getOrderDetail().getOrderAddressList());
                rvOrderReceivedAddressList.setAdapter(orderSlayoutAdapter);
            }


            // Every later distance query uses the order's address coordinates as its destination.
            endLat  = bean.getOrderDetail().getAddressLat();
            endLon = bean.getOrderDetail().getAddressLon();
        }

        // Only the first advert is shown. Its image path is appended to the image server and
        // loaded with Glide, falling back to the default logo on error. The image and its
        // container are shown or hidden together.
        if (bean.getAdvertList() != null && bean.getAdvertList().size() > 0) {
            String advertImg = bean.getAdvertList().get(0).getAdvertImg();
            String url = getString(R.string.image_base_url) + advertImg;
            Glide.with(this).load(url).error(R.mipmap.def_logo).into(ivOrderReceived);
            ivOrderReceived.setVisibility(View.VISIBLE);
            llOrderReceivedImg.setVisibility(View.VISIBLE);
        } else {
            ivOrderReceived.setVisibility(View.GONE);
            llOrderReceivedImg.setVisibility(View.GONE);
        }

        selectLocation();
    }

    /**
     * Tells the server to start work on orderId. Success closes this screen; a rejected request
     * shows the server's message and keeps the screen open.
     */
    private void beginWorkByUser() {
        APIClient.getInstance().getAPIService().beginWorkByUser(orderId).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(OrderReceivedActivity.this);
                    return;
                }
                if (body.isSuccess()) {
                    finish();
                } else {
                    ToastUtils.showCustomToast(OrderReceivedActivity.this, body.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(OrderReceivedActivity.this);
                hideWaitDialog();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the map view and location client, resets the tick counter, and cancels both the
        // Timer and its task so no further ticks post to the handler.
        mpOrderReceived.onDestroy();
        mlocationClient.stopLocation();
        time = 0;
        timer.cancel();
        timerTask.cancel();
        timer = null;
        timerTask = null;
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        super.initState(savedInstanceState);
        //在activity执行onCreate时执行mpOrderReceived.onCreate(savedInstanceState)，创建地图
        mpOrderReceived.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mpOrderReceived.onResume()，恢复地图的绘制
        mpOrderReceived.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mpOrderReceived.onPause ()，暂停地图的绘制
        mpOrderReceived.onPause();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mpOrderReceived.onSaveInstanceState (outState)，保存地图当前的状态
        mpOrderReceived.onSaveInstanceState(outState);
    }

    /**
     * 在指定位置放置标记，并将地图移到该位置
     */
    private void setMarker(LatLng latLng) {
        //更改地标  
        if (mGPSMarker != null) {
            mGPSMarker.remove();
        }
        // A fresh draggable marker with the map logo icon is built each time. Anchor 0.5, 0.7 puts
        // the point at the icon's horizontal centre and 70% down its height on the coordinate.
        markOptions = new MarkerOptions();
        markOptions.draggable(true);//设置Marker可拖动  
        markOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_logo))).anchor(0.5f, 0.7f);
        mGPSMarker = mAMap.addMarker(markOptions);
        mGPSMarker.setPosition(latLng);
        // Redraws the map view, then moves the camera onto the new position.
        mpOrderReceived.invalidate();
        setMapCenter(latLng);
    }

    private void setMapCenter(LatLng latLng) {
        // Jumps without animation to zoom 15, tilt 0 and bearing 30, centred on the point; this
        // overrides the zoom 16 set in initData.
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latLng.latitude, latLng.longitude), 15f, 0, 30));
        mAMap.moveCamera(update);
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
    }

    /**
     * ButterKnife binds the listed views to this method. tvPaymentGratuity is not in the list; its
     * clicks reach here because the tip popup is given this activity as its click listener.
     */
    @OnClick({R.id.ll_back, R.id.tvOrderReceivedCancel, R.id.tvOrderReceivedMore, R.id.tvOrderReceivedPhone, R.id.tvBeginWork, R.id.tvOrderWaitGratuity, R.id.ivOrderReceived, R.id.ivOrderClose})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Cancel uses request code 1. An OK result for that code makes onActivityResult pass
            // OK on to the caller and close this screen.
            case R.id.tvOrderReceivedCancel:
                Intent intent = new Intent(this, CancelOrderActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderType", orderType);
                startActivityForResult(intent, 1);
                break;
            case R.id.tvOrderReceivedMore:
                Intent detailIntent = new Intent(this, OrderDetailActComplete.class);
                detailIntent.putExtra("orderId", orderId);
                detailIntent.putExtra("orderType", orderType);
                // The detail screen is told the order status is 3.
                detailIntent.putExtra("orderStatus", 3);
                startActivity(detailIntent);
                break;
            case R.id.tvOrderReceivedPhone:
                twoBtnDialog.show();
                break;
            case R.id.tvBeginWork:
                beginWorkByUser();
                break;
            case R.id.tvOrderWaitGratuity:
                // A new tip popup is created on each click and kept in popwindow so the pay button
                // and onActivityResult can reach it.
                popwindow = new GratuityPopwindow(this);
                popwindow.show();
                popwindow.setOnclickListener(this);
                break;
            case R.id.tvPaymentGratuity:
                // Reads the amount entered or picked in the popup. A blank value stops here with a
                // toast, and the popup stays open.
                String price = popwindow.getFaceValue();
                if (StringUtils.isBlank(price)) {
                    ToastUtils.showCustomToast(this, "请输入或者重新选择小费金额");
                    return;
                }
                Intent tipIntent = new Intent(this, PayXiaoFeiAct.class);
                // The amount is passed as a float. Request code 2 makes an OK result close the
                // popup and reload the order.
                tipIntent.putExtra("xiaofeiPrice", Float.parseFloat(price));
                tipIntent.putExtra("orderId", orderId);
                tipIntent.putExtra("orderType", orderType);
                startActivityForResult(tipIntent, 2);
                break;
            case R.id.ivOrderReceived:
                // The advert opens in the in-app web view only when the first advert has a
                // non-empty link.
                if (bean.getAdvertList() != null && bean.getAdvertList().size() > 0) {
                    if (!TextUtils.isEmpty(bean.getAdvertList().get(0).getAdvertLink())) {
                        Intent webIntent = new Intent(this, MySettingWebViewActivity.class);
                        webIntent.putExtra("webType", "img");
                        webIntent.putExtra("Url", bean.getAdvertList().get(0).getAdvertLink());
                        startActivity(webIntent);
                    }
                }
                break;
            case R.id.ivOrderClose:
                // Hiding the advert grows the order panel to 530 dp, converted to pixels; the
                // isShown check makes repeat clicks do nothing.
                if (llOrderReceivedImg.isShown()) {
                    llOrderReceivedImg.setVisibility(View.GONE);
                    ViewGroup.LayoutParams params = llReceived.getLayoutParams();
                    params.height = DensityUtils.dip2px(this, 530);
                    llReceived.setLayoutParams(params);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results act. Code 1 forwards OK to the caller and finishes; code 2 closes any
        // open tip popup and reloads the details so the new fees show.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == 2) {
                if (popwindow != null) {
                    popwindow.dismiss();
                }
                netData();
            }
        }
    }

    /**
     * Fetches the reported positions for driverId. If the first entry has a non-zero latitude and
     * a non-zero longitude, that point becomes the route start and the marker. Otherwise, and also
     * when the list is empty or the reply is unsuccessful, the order address is used as both start
     * and marker. Every path then queries the route distance to endLat/endLon. A null body shows a
     * toast, a reply before the order detail has loaded is dropped and failures are ignored, so the
     * map keeps its last state until the next poll.
     */
    private void selectLocation() {
        APIClient.getInstance().getAPIService().selectLongitudeAndlatitude(driverId).enqueue(new Callback<BaseBean<List<SelectLocationBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<SelectLocationBean>>> call, @NonNull Response<BaseBean<List<SelectLocationBean>>> response) {
                BaseBean<List<SelectLocationBean>> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(OrderReceivedActivity.this);
                    return;
                }
                // Until the order detail has loaded there is no order address to fall back on.
                if (bean == null) {
                    return;
                }
                if (body.isSuccess()) {
                    locationBeans = body.getData();
                    if (locationBeans != null && locationBeans.size() > 0) {
                        // A NullPointerException from missing order detail data is caught here,
                        // leaving the marker and estimate unchanged for this poll.
                        try {

                            LatLng start = new LatLng(locationBeans.get(0).getLatitude(), locationBeans.get(0).getLongitude());
                            LatLng end = new LatLng(bean.getOrderDetail().getAddressLat(), bean.getOrderDetail().getAddressLon());
                            AMapUtils.calculateLineDistance(start, end);

                            // A zero in either coordinate counts as no position, so (0, 113.2)
                            // falls back to the order address.
                            if (start.latitude != 0 && start.longitude != 0) {
                                beginLat = start.latitude;
                                beginLon = start.longitude;
                                getDistance(beginLat, beginLon, endLat, endLon);
                                setMarker(start);
                            } else {
                                beginLat = end.latitude;
                                beginLon = end.longitude;
                                getDistance(beginLat, beginLon, endLat, endLon);
                                setMarker(end);
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    } else {
                        LatLng end = new LatLng(bean.getOrderDetail().getAddressLat(), bean.getOrderDetail().getAddressLon());
                        beginLat = bean.getOrderDetail().getAddressLat();
                        beginLon = bean.getOrderDetail().getAddressLon();
                        getDistance(beginLat, beginLon, endLat, endLon);
                        setMarker(end);
                    }
                } else {
                    LatLng end = new LatLng(bean.getOrderDetail().getAddressLat(), bean.getOrderDetail().getAddressLon());
                    beginLat = bean.getOrderDetail().getAddressLat();
                    beginLon = bean.getOrderDetail().getAddressLon();
                    getDistance(beginLat, beginLon, endLat, endLon);
                    setMarker(end);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<SelectLocationBean>>> call, Throwable t) {

            }
        });
    }



    /**
     * Seconds counted by the Timer thread since initTime. The handler polls when this is a
     * multiple of 10, i.e. at 10, 20 and 30 seconds.
     */
    private int time = 0;

    // 每10秒刷新一次司机位置
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the per-second tick from initTime. This handler is created along with
            // the activity on the main thread, so selectLocation and the view updates it leads to
            // run there.
            if (msg.what == 1){
                if (time % 10 == 0) {
                    selectLocation();
                }
            }


        }
    };
    /**
     * Driver whose position is polled. It is set from the order detail in dataInitView and stays 0
     * until then.
     */
    private int driverId = 0;

    /**
     * Ticks once a second after a one-second delay on the Timer's own thread. The task only
     * increments time and posts message 1; views are touched only in the handler.
     */
    private void initTime() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                time++;
                handler.sendEmptyMessage(1);
            }
        };
        timer.schedule(timerTask, 1000, 1000);//延迟1秒后，每过1秒执行一次
    }

    @Override
    public void onSure() {
        twoBtnDialog.dismiss();
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + driverPhone));
        startActivity(dialIntent);
    }

    @Override
    public void onCancel() {
        // Declining just closes the dialog; its dismiss listener restores full window opacity.
        twoBtnDialog.dismiss();
    }
}
