/*
 * Shows the driver an order that has been accepted, on a map with a slide-up detail panel. It
 * loads the order detail from the server, fills the panel, marks the work address and stores it as
 * the route end. A location client reports the device position every 2 seconds. Each fix decides
 * whether the start-work button shows, centres the camera once, uploads the position when this
 * account is the order's driver, and asks for a driving-time estimate; a failed fix only hides the
 * button. Fixes are ignored until the order detail has arrived. Buttons lead to cancelling, full
 * detail, dialling, navigation and a begin-work request, and onDestroy stops the map, location and
 * timer.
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
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.adapter.OrderSlayoutAdapter;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.bean.OrderReceivedBean;
import com.renvotor.armourgangdriver.bean.SelectLocationBean;
import com.renvotor.armourgangdriver.utils.DensityUtils;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;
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
 * The activity is its own click, location, dialog and route-search listener, so every callback
 * below runs on this one instance and shares its fields.
 */
public class OrderServerReceivedActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener, TwoBtnDialog.OrderCallback, RouteSearch.OnRouteSearchListener {
    private APIService apiService;
    /**
     * Read from the launching intent with 0 as the default. It is sent with the detail, begin-work
     * and location requests and forwarded to the cancel and detail screens.
     */
    private int orderId;
    /**
     * Set only when a detail response succeeds. The location, click and dial handlers all read it,
     * and onLocationChanged returns early while it or its order detail is null.
     */
    private OrderReceivedBean bean;
    private OrderSlayoutAdapter orderSlayoutAdapter;
    /**
     * Never read here except to forward it to the cancel and detail screens.
     */
    private int orderType;

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    /**
     * Taken from account storage in initData and sent with the detail request.
     */
    private String areaCode;
    @BindView(R.id.tvOrderWaitGratuity)
    TextView tvOrderWaitGratuity;
    /**
     * A non-blank value means a start-work request was already sent. It picks the grey or green
     * style in dataInitView and decides what a tap on tvOrderWaitGratuity does.
     */
    private String busStartWorkTime;
    @BindView(R.id.tvOrderWaitDaoHang)
    TextView tvOrderWaitDaoHang;
    @BindView(R.id.ivUserHead)
    ImageView ivUserHead;
    @BindView(R.id.tvOrderReceivedName)
    TextView tvOrderReceivedName;
    @BindView(R.id.tvOrderReceivedStart)
    TextView tvOrderReceivedStart;
    @BindView(R.id.tvOrderReceivedCarType)
    TextView tvOrderReceivedCarType;
    @BindView(R.id.tvOrderReceivedPhone)
    TextView tvOrderReceivedPhone;
    @BindView(R.id.tvOrderReceivedCancel)
    TextView tvOrderReceivedCancel;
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
    @BindView(R.id.tvOrderReceivedAddress)
    TextView tvOrderReceivedAddress;
    @BindView(R.id.tvOrderReceivedTotalPrice)
    TextView tvOrderReceivedTotalPrice;
    @BindView(R.id.tvOrderReceivedCarPrice)
    TextView tvOrderReceivedCarPrice;
    @BindView(R.id.tvOrderReceivedGratuity)
    TextView tvOrderReceivedGratuity;
    @BindView(R.id.tvOrderReceivedMore)
    TextView tvOrderReceivedMore;
    @BindView(R.id.tvOrderReceivedInsurance)
    TextView tvOrderReceivedInsurance;
    @BindView(R.id.tvOrderReceivedYuji)
    TextView tvOrderReceivedYuji;
    /**
     * The view id is scrollView, but the view is a RecyclerView that lists the order's addresses
     * through OrderSlayoutAdapter.
     */
    @BindView(R.id.scrollView)
    RecyclerView rvOrderReceivedAddressList;
    @BindView(R.id.slideView)
    LinearLayout slideView;
    @BindView(R.id.mainView)
    LinearLayout mainView;
    @BindView(R.id.sulOrderReceived)
    SlideUpPanelLayout sulOrderReceived;
    @BindView(R.id.ivOrderClose)
    ImageView ivOrderClose;
    @BindView(R.id.llReceived)
    LinearLayout llReceived;
    @BindView(R.id.ivOrderReceived)
    ImageView ivOrderReceived;
    @BindView(R.id.llOrderReceivedImg)
    RelativeLayout llOrderReceivedImg;
    @BindView(R.id.ivXlxQyDh)
    ImageView ivXlxQyDh;
    @BindView(R.id.mpOrderReceived)
    MapView mpOrderReceived;
    private AMap mAMap;
    /**
     * setMarker removes this marker before adding a new one, so at most one marker from it is on
     * the map.
     */
    private Marker mGPSMarker;
    private MarkerOptions markOptions;
    List<SelectLocationBean> locationBeans;

    private List<String> mPermissionList = new ArrayList<>();

    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_CONTACTS
    };
    private final int mRequestCode = 100;

    private RouteSearch routeSearch;
    /**
     * Started in initLocation and stopped in onDestroy.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * The begin fields hold the latest device fix and the end fields hold the order's work
     * address. All four stay 0 until onLocationChanged and dataInitView fill them.
     */
    private double beginLon = 0;
    private double beginLat = 0;
    private double endLon = 0;
    private double endLat = 0;
    /**
     * One query object is reused for every distance request, and getDistance overwrites its origin
     * and destination each time.
     */
    private DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
    /**
     * Stays true until the first usable fix has centred the camera, so later fixes never move the
     * view the driver has panned to.
     */
    private boolean firstFix = true;

    private static final int SELECT_CONTACT = 200;

    private TwoBtnDialog twoBtnDialog;// 拨打电话

    /**
     * Phone of the order's driver. It is compared with the logged-in account's phone to decide
     * whether this device belongs to the assigned driver, and it stays null when the response has
     * no driver.
     */
    private String driverPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected void initView() {
        super.initView();

        // Built once and reused for every tap on the phone button. Its buttons call back into
        // onSure and onCancel.
        twoBtnDialog = new TwoBtnDialog(mContext);
        twoBtnDialog.setCallback(this);
        twoBtnDialog.setTip("是否启动您的拨打电话界面");
        twoBtnDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //关闭dialog时透明度变化，回到原先的亮度
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Restores full window opacity, undoing the 0.5 set when the dialog was shown.
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        twoBtnDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                //显示dialog时背景透明度变化
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
            }
        });

        // One origin is sent per query, so the listener reads only the first result. The duration
        // is in seconds: 1800 s gives "30.00分钟", and 5400 s gives 90 minutes, which shows as
        // "1.50小时".
        distanceSearch = new DistanceSearch(this);
        distanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
                // A failed search leaves the last estimate shown.
                if (errorCode != AMapException.CODE_AMAP_SUCCESS) {
                    return;
                }
                DistanceItem distanceItem = distanceResult.getDistanceResults().get(0);
                double minute = distanceItem.getDuration() / 60f;
                // Under an hour is shown in minutes, and anything from 60 minutes up is shown in
                // hours with two decimals.
                if (minute < 60) {
                    tvOrderReceivedYuji.setText("预计时间:" + String.format("%.2f", minute) + "分钟");
                } else {
                    tvOrderReceivedYuji.setText("预计时间:" + String.format("%.2f", (minute / 60)) + "小时");
                }
            }
        });

        // Results of route queries come back to onDriveRouteSearched on this activity.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        rvOrderReceivedAddressList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // The collapsed panel takes 35% of the screen height, so a 2000 px screen gives a 700 px
        // panel.
        sulOrderReceived.setmPanelDefaultHeight((int) (DensityUtils.getHeightInPx(this) * 0.35F));

        sameTopTitle.setText("已接单");
        apiService = APIClient.getInstance().getAPIService();

        orderId = getIntent().getIntExtra("orderId", 0);
        orderType = getIntent().getIntExtra("orderType", 0);
        areaCode = AccountHelper.getAreaCode(this, "");

        // Only the first call fetches the map object from the MapView, and later code reuses the
        // cached mAMap.
        if (mAMap == null) {
            mAMap = mpOrderReceived.getMap();
        }
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // The blue dot rotates with heading but never moves the camera. Centring is done by hand,
        // once, in onLocationChanged.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        mAMap.setMyLocationStyle(myLocationStyle);

        // The same UiSettings object gets setMyLocationButtonEnabled(true) a few lines below, and
        // that later call is the one that stays.
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);
        mAMap.setMyLocationEnabled(true);
        // Starting zoom is 16. setMapCenter later moves to zoom 15 at the first fix.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));


        UiSettings uiSettings = mAMap.getUiSettings();

        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        // Location starts before the detail request returns. Early fixes hit the null-bean guard
        // in onLocationChanged and are dropped.
        initLocation();

        netData();
        // Starts the one-second tick that onDestroy cancels, so this must run before the activity
        // can be destroyed.
        initTime();
    }

    // 地图定位
    private void initLocation() {
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        // Fixes arrive at onLocationChanged on this activity.
        mlocationClient.setLocationListener(this);
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // Continuous mode every 2000 ms, the same interval as the blue-dot style. Each fix
        // triggers a server upload and a distance query.
        mLocationOption.setInterval(2000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    private DistanceSearch distanceSearch;

    /**
     * Builds a one-origin query from the device position to the work address and sends it
     * asynchronously. The result arrives in the listener set in initView. It is called only after
     * bean holds order detail, so dataInitView has already set endLat and endLon.
     */
    private void getDistance(double beginLat, double beginLon, double endLat, double endLon) {

        LatLonPoint start = new LatLonPoint(beginLat, beginLon);

        LatLonPoint dest = new LatLonPoint(endLat, endLon);
        List<LatLonPoint> latLonPoints = new ArrayList<>();
        latLonPoints.add(start);
        distanceQuery.setOrigins(latLonPoints);
        distanceQuery.setDestination(dest);
        distanceQuery.setType(1);

        // Only the latest query's data is in distanceQuery when this fires, since the object is
        // shared across calls.
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
    }

    /**
     * Fetches the order detail behind a wait dialog, which is hidden on every path. A null body
     * shows an error toast. An unsuccessful body shows nothing. Success stores bean and fills the
     * screen.
     */
    private void netData() {
        showWaitDialog("订单详情加载中...");
        apiService.getBusOrderDetailNews(orderId, areaCode).enqueue(new Callback<BaseBean<OrderReceivedBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<OrderReceivedBean>> call, @NonNull Response<BaseBean<OrderReceivedBean>> response) {
                hideWaitDialog();
                BaseBean<OrderReceivedBean> baseBean = response.body();
                if (baseBean == null) {
                    ToastUtils.showErrorMessage(OrderServerReceivedActivity.this);
                    return;
                }

                if (baseBean.isSuccess()) {
                    bean = baseBean.getData();
                    dataInitView();
                }

            }

            @Override
            public void onFailure(Call<BaseBean<OrderReceivedBean>> call, Throwable t) {
                ToastUtils.showErrorMessage(OrderServerReceivedActivity.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * 开始作业
     */
    private void beginWork() {
        showWaitDialog("开始作业中...");
        // The login type is read with -1 as the default. On success the activity closes, because
        // the user must still confirm the start. On failure the server's message is shown.
        apiService.beginWork(orderId, AccountHelper.getLoginType(this, -1)).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call,
                                   @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> baseBean = response.body();
                if (baseBean == null) {
                    return;
                }
                if (baseBean.isSuccess()) {
                    ToastUtils.showTextToast(OrderServerReceivedActivity.this, "开始作业成功，请等待用户同意");
                    finish();
                } else {
                    ToastUtils.showCustomToast(OrderServerReceivedActivity.this, baseBean.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
                hideWaitDialog();
            }
        });
    }

    /**
     * The driver block must run before the order-detail block because it sets driverPhone, which
     * the detail block compares with the logged-in phone. With no driver, driverPhone stays null,
     * the comparison is false and the start-work button is hidden.
     */
    private void dataInitView() {
        if (bean == null) {
            return;
        }

        if (bean.getDriver() != null) {
            driverPhone = bean.getDriver().getBusPhone();
            tvOrderReceivedStart.setText(bean.getDriver().getDriverScore() + "分");

            StringBuffer carType = new StringBuffer();
            carType.append(bean.getDriver().getCarNumber());
            carType.append("  ");
            // Guards against a missing order detail here, in which case the text shows just the
            // plate number.
            try {
                carType.append(bean.getOrderDetail().getTypeName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvOrderReceivedCarType.setText(carType.toString());
        }

        if (bean.getOrderDetail() != null) {

            // Only the assigned driver sees the start-work button. Its style reflects whether a
            // start request is already pending.
            if (AccountHelper.getBusPhone(this, "").equals(driverPhone)) {
                tvOrderWaitGratuity.setVisibility(View.VISIBLE);

                busStartWorkTime = bean.getOrderDetail().getBusStartWorkTime();

                // Grey with order_wait_drawable1 means a request was already sent. Green with
                // order_wait_drawable means the button is active.
                if (!StringUtils.isBlank(busStartWorkTime)) {
                    tvOrderWaitGratuity.setTextColor(Color
                            .parseColor("#B1B1B1"));
                    tvOrderWaitGratuity
                            .setBackgroundResource(R.drawable.order_wait_drawable1);
                } else {
                    tvOrderWaitGratuity.setTextColor(Color
                            .parseColor("#008577"));
                    tvOrderWaitGratuity
                            .setBackgroundResource(R.drawable.order_wait_drawable);
                }
            } else {
                tvOrderWaitGratuity.setVisibility(View.GONE);
            }

            final String typeIdent = bean.getOrderDetail().getTypeIdent();
            // For type idents "B" and "D" the cancel button is hidden. Every other type can be
            // cancelled from here.
            if (typeIdent.equals("B") || typeIdent.equals("D")) {
                tvOrderReceivedCancel.setVisibility(View.GONE);
            } else {
                tvOrderReceivedCancel.setVisibility(View.VISIBLE);
            }

            // Name and phone shown here are those of the first address contact. The dial button in
            // onSure calls the same number.
            if (bean.getOrderDetail().getOrderAddressList() != null && bean.getOrderDetail().getOrderAddressList().size() > 0) {
                tvOrderReceivedName.setText(bean.getOrderDetail().getOrderAddressList().get(0).getConnectName());
                tvOrderReceivedPhoneNumber.setText("联系方式:" + bean.getOrderDetail().getOrderAddressList().get(0).getConnectPhone());
            }
            tvOrderReceivedDate.setText(bean.getOrderDetail().getWorkTime());
            tvOrderReceivedId.setText("订单号:" + bean.getOrderDetail().getOrderNo());

            StringBuffer timeLong = new StringBuffer();
            // Service type 0 shows a count of 台班 and 1 shows months, both from orderNum. Type 2
            // shows orderDistance in km. For example, type 1 with orderNum 3 shows "作业时长:3月", and
            // any other type leaves the text empty.
            if (bean.getOrderDetail().getServiceType() == 0) {
                timeLong.append("作业时长:");
                timeLong.append(bean.getOrderDetail().getOrderNum());
                timeLong.append("台班");
            } else if (bean.getOrderDetail().getServiceType() == 1) {
                timeLong.append("作业时长:");
                timeLong.append(bean.getOrderDetail().getOrderNum());
                timeLong.append("月");
            } else if (bean.getOrderDetail().getServiceType() == 2) {
                timeLong.append("作业距离:");
                timeLong.append(bean.getOrderDetail().getOrderDistance());
                timeLong.append("km");
            }
            tvOrderReceivedTimeLong.setText(timeLong.toString());

            tvOrderReceivedEqType.setText("设备类型:" + bean.getOrderDetail().getTypeName());
            tvOrderReceivedAddress.setText(bean.getOrderDetail().getOrderAddress() + "\n" + bean.getOrderDetail().getAddressDetail());
            // The order price arrives as a string and is parsed to a float before formatting,
            // while the car fee and mini fee are numbers cast to float.
            tvOrderReceivedTotalPrice.setText("￥" + StringUtils.floatToString(Float.parseFloat(bean.getOrderDetail().getBusOrderPrice())));
            tvOrderReceivedCarPrice.setText("￥" + StringUtils.floatToString((float) bean.getOrderDetail().getCarFee()));
            tvOrderReceivedGratuity.setText("￥" + StringUtils.floatToString((float) bean.getOrderDetail().getMiniFee()));
            if (bean.getOrderDetail().getOrderAddressList() != null && bean.getOrderDetail().getOrderAddressList().size() > 0) {
                // The adapter is built only when the address list is non-empty, and 5 is passed to
                // it unchanged.
                orderSlayoutAdapter = new OrderSlayoutAdapter(this, 5);
                orderSlayoutAdapter.addAll(bean.getOrderDetail().getOrderAddressList());
                rvOrderReceivedAddressList.setAdapter(orderSlayoutAdapter);
            }

            // Marks the work address and stores it as the end point that every later distance
            // query uses.
            setMarker(new LatLng(bean.getOrderDetail().getAddressLat(), bean.getOrderDetail().getAddressLon()));
            endLat = bean.getOrderDetail().getAddressLat();
            endLon = bean.getOrderDetail().getAddressLon();
        }

        // Only the first advert is shown. Its relative image path is appended to the image server, and
        // def_logo is loaded when that fails. With no adverts, the image and its container are
        // hidden.
        if (bean.getAdvertList() != null && bean.getAdvertList().size() > 0) {
            String img = bean.getAdvertList().get(0).getAdvertImg();
            Glide.with(this).load(getString(R.string.image_base_url) + img).error(R.mipmap.def_logo).into(ivOrderReceived);

            ivOrderReceived.setVisibility(View.VISIBLE);
            llOrderReceivedImg.setVisibility(View.VISIBLE);
        } else {
            ivOrderReceived.setVisibility(View.GONE);
            llOrderReceivedImg.setVisibility(View.GONE);
        }
    }

    /**
     * 页面销毁后需要销毁地图，停止定位，计时器等
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the map, stops location updates and cancels the tick. timer and timerTask are
        // non-null here because initData always calls initTime.
        mpOrderReceived.onDestroy();

        mlocationClient.stopLocation();

        time = 0;
        timer.cancel();
        timerTask.cancel();
        timer = null;
        timerTask = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_server_received;
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        super.initState(savedInstanceState);
        // MapView needs each Activity lifecycle call forwarded to it. onCreate here, and onResume,
        // onPause and onSaveInstanceState below, keep the map in step with the screen.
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

    /**
     * Drops the previous marker, then adds a new one with the map_logo icon. The 0.5/0.7 anchor
     * puts the point below the icon's centre.
     */
    private void setMarker(LatLng currentLatLng) {
        if (mGPSMarker != null) {
            mGPSMarker.remove();
        }
        markOptions = new MarkerOptions();
        markOptions.draggable(true);
        BitmapDescriptor icon = BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.map_logo));
        markOptions.icon(icon).anchor(0.5f, 0.7f);
        mGPSMarker = mAMap.addMarker(markOptions);

        mGPSMarker.setPosition(currentLatLng);

        // Redraws the map view so the moved marker shows.
        mpOrderReceived.invalidate();// 刷新地图
    }

    /**
     * 根据一个点执行地图的移动
     */
    private void setMapCenter(LatLng currentLatLng) {
        // Zoom 15, bearing 0, tilt 30 degrees. It is used once, for the first usable fix.
        CameraPosition cp = new CameraPosition(new LatLng(
                currentLatLng.latitude, currentLatLng.longitude), 15.0f, 0f, 30f);
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(cp);
        mAMap.moveCamera(update);
    }

    @Override
    @OnClick({R.id.ll_back, R.id.tvOrderReceivedCancel, R.id.tvOrderReceivedPhone, R.id.tvOrderReceivedMore, R.id.ivOrderReceived,
            R.id.ivOrderClose, R.id.tvOrderWaitGratuity, R.id.tvOrderWaitDaoHang})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tvOrderReceivedCancel:
                Intent goCancelOrder = new Intent(this, CancelOrderActivity.class);
                goCancelOrder.putExtra("orderId", orderId);
                goCancelOrder.putExtra("orderType", orderType);
                // Request code 1 is matched in onActivityResult so a completed cancel closes this
                // screen too.
                startActivityForResult(goCancelOrder, 1);
                break;
            case R.id.tvOrderReceivedMore:
                Intent startOrderDetailAct = new Intent(this,
                        OrderDetailActComplete.class);
                startOrderDetailAct.putExtra("orderId", orderId);
                startOrderDetailAct.putExtra("orderType", orderType);
                // The detail screen is always opened with orderStatus 3.
                startOrderDetailAct.putExtra("orderStatus", 3);
                startActivity(startOrderDetailAct);

                break;
            case R.id.tvOrderReceivedPhone:
                twoBtnDialog.show();

                break;
            case R.id.ivOrderReceived:
                // Opens the first advert's link in the in-app web view. A blank link makes the tap
                // do nothing.
                if (bean.getAdvertList() != null && bean.getAdvertList().size() > 0) {
                    if (!TextUtils.isEmpty(bean.getAdvertList().get(0).getAdvertLink())) {
                        Intent intent = new Intent(this, MySettingWebViewActivity.class);
                        intent.putExtra("webType", "img");
                        intent.putExtra("Url", bean.getAdvertList().get(0).getAdvertLink());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.ivOrderClose:
                // Hides the advert box and fixes the panel content at 530 dp to take its place. It
                // acts only while the box is still shown.
                if (llOrderReceivedImg.isShown()) {
                    llOrderReceivedImg.setVisibility(View.GONE);
                    ViewGroup.LayoutParams layoutParams = llReceived.getLayoutParams();
                    layoutParams.height = DensityUtils.dip2px(this, 530);
                    llReceived.setLayoutParams(layoutParams);
                }
                break;
            case R.id.tvOrderWaitDaoHang:

                // Navigation needs a device fix from onLocationChanged and a work address, both
                // with non-zero coordinates. Otherwise a toast says there is no work location.
                if (latLngPos != null && (latLngPos.longitude != 0) && latLngPos.latitude != 0 && (bean.getOrderDetail().getAddressLon() != 0) && (bean.getOrderDetail().getAddressLat() != 0)) {
                    Intent intent = new Intent(this, GPSNaviActivity.class);
                    intent.putExtra("locaLon", latLngPos.longitude);
                    intent.putExtra("locaLat", latLngPos.latitude);
                    intent.putExtra("shopLon", bean.getOrderDetail().getAddressLon());
                    intent.putExtra("shopLat", bean.getOrderDetail().getAddressLat());
                    startActivity(intent);
                } else {
                    ToastUtils.showTextToast(this, "没有作业地点");
                }
                break;
            case R.id.tvOrderWaitGratuity:
                // A pending start time blocks a second request and shows a toast. Otherwise the
                // begin-work request is sent.
                if (!StringUtils.isBlank(busStartWorkTime)) {
                    ToastUtils.showTextToast(this, "已发起开始作业申请，待用户确认");
                } else {
                    beginWork();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes a successful cancel back to the caller and closes, so that screen can refresh.
        if (resultCode == RESULT_OK && requestCode == 1) {
            OrderServerReceivedActivity.this.setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Fetches the order's stored locations and puts the marker at the first one. An unsuccessful
     * response marks the work address instead. Both branches read this.bean's order detail, and
     * the success branch catches a NullPointerException from it.
     */
    private void selectLocation() {

        APIClient.getInstance().getAPIService().selectLongitudeAndlatitude(orderId).enqueue(new Callback<BaseBean<List<SelectLocationBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<SelectLocationBean>>> call, @NonNull Response<BaseBean<List<SelectLocationBean>>> response) {
                BaseBean<List<SelectLocationBean>> bean = response.body();
                if (bean == null) {
                    ToastUtils.showErrorMessage(OrderServerReceivedActivity.this);
                    return;
                }
                if (bean.isSuccess()) {
                    try {
                        locationBeans = bean.getData();
                        if (locationBeans != null) {
                            if (locationBeans.size() > 0) {
                                LatLng latLng = new LatLng(locationBeans.get(0).getLatitude(), locationBeans.get(0).getLongitude());
                                LatLng endLatLng = new LatLng(OrderServerReceivedActivity.this.bean.getOrderDetail().getAddressLat(), OrderServerReceivedActivity.this.bean.getOrderDetail().getAddressLon());
                                float distance = AMapUtils.calculateLineDistance(latLng, endLatLng);
                                setMarker(latLng);
                            }
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                } else {
                    LatLng latLng = new LatLng(OrderServerReceivedActivity.this.bean.getOrderDetail().getAddressLat(), OrderServerReceivedActivity.this.bean.getOrderDetail().getAddressLon());
                    setMarker(latLng);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<SelectLocationBean>>> call, Throwable t) {
            }
        });
    }

    private Timer timer;
    private TimerTask timerTask;
    /**
     * Created on the thread that builds the activity, so each tick's message 1 is handled there
     * and not on the timer thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (time % 10 == 0) {
                    }
                    break;
            }
        }
    };

    private int time;

    /**
     * 定时器
     */
    private void initTime() {
        // The first tick comes after one second and then every second. Each tick increments time
        // on the timer thread and posts message 1 to handler.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                time++;
                handler.sendEmptyMessage(1);
            }
        };
        timer.schedule(timerTask, 1000, 1000);
    }

    private LatLng latLngPos;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // 订单详情尚未加载完成
        if (bean == null || bean.getOrderDetail() == null) {
            return;
        }
        LatLng curLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        LatLng latLng = new LatLng(bean.getOrderDetail().getAddressLat(), bean.getOrderDetail().getAddressLon());

        latLngPos = curLatLng;

        // A zero latitude or longitude on either point counts as unknown and hides the button. The
        // straight-line distance in metres is compared with the order's startWorkingRadius, so
        // with a radius of 500 a distance of 320 shows the button and 800 hides it.
        if (latLng.longitude != 0 && latLng.latitude != 0 && curLatLng.latitude != 0 && curLatLng.longitude != 0) {
            float distance = AMapUtils.calculateLineDistance(latLng, curLatLng);

            busStartWorkTime = bean.getOrderDetail().getBusStartWorkTime();

            if (AccountHelper.getBusPhone(this, "").equals(driverPhone)) {
                if (distance < bean.getStartWorkingRadius()) {
                    tvOrderWaitGratuity.setVisibility(View.VISIBLE);
                } else {
                    tvOrderWaitGratuity.setVisibility(View.GONE);
                }
            } else {
                tvOrderWaitGratuity.setVisibility(View.GONE);
            }
        } else {
            tvOrderWaitGratuity.setVisibility(View.GONE);
        }
        // A failed fix has no position: it is not centred on, uploaded or measured.
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }
        // Runs only on the first fix that gets past the guards. It centres the camera on the device
        // position.
        if (firstFix) {
            firstFix = false;
            setMapCenter(curLatLng);
        }

        // Only the device of the order's own driver reports its position. The coordinates are
        // narrowed to float for the API.
        if (bean.getDriver() != null) {
            String busPhone = bean.getDriver().getBusPhone();
            if (AccountHelper.getBusPhone(this, "").equals(busPhone)) {
                updateLongitudeAndlatitude((float) aMapLocation.getLongitude(), (float) aMapLocation.getLatitude());
            }
        }

        // Stored for getDistance and for the route query built in onLine.
        beginLat = aMapLocation.getLatitude();
        beginLon = aMapLocation.getLongitude();

        getDistance(beginLat, beginLon, endLat, endLon);
    }

    /**
     * Builds a driving route query from the stored device position to the work address with the
     * default single-route strategy. The result goes to onDriveRouteSearched.
     */
    private void onLine() {
        LatLng start = new LatLng(beginLon, beginLat);
        LatLng end = new LatLng(endLon, endLat);

        RouteSearch.FromAndTo fromAndTo =
                new RouteSearch.FromAndTo(new LatLonPoint(beginLat, beginLon), new LatLonPoint(endLat, endLon));
        // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                RouteSearch.DRIVING_SINGLE_DEFAULT, null, null, "");

        routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    /**
     * Sends the driver's position with the bus id, which defaults to 0 when none is stored.
     * Success does nothing. A null body or network failure shows an error toast, and because this
     * runs on every fix, a toast can appear every 2 seconds.
     */
    private void updateLongitudeAndlatitude(float lon, float lat) {
        APIClient.getInstance().getAPIService().updateLongitudeAndlatitude(AccountHelper.getBusId(this, 0), lon, lat).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> bean = response.body();
                if (bean == null) {
                    ToastUtils.showErrorMessage(OrderServerReceivedActivity.this);
                    return;
                }
                if (bean.isSuccess()) {

                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                ToastUtils.showErrorMessage(OrderServerReceivedActivity.this);
            }
        });
    }


    @Override
    public void onSure() {
        twoBtnDialog.dismiss();
        // Without a loaded order or its first contact there is no number to dial yet.
        if (bean == null || bean.getOrderDetail() == null || bean.getOrderDetail().getOrderAddressList() == null
                || bean.getOrderDetail().getOrderAddressList().isEmpty()) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + bean.getOrderDetail().getOrderAddressList().get(0).getConnectPhone()));//传递一个电话号码给intent
        startActivity(intent);
    }

    @Override
    public void onCancel() {
        // Closing the dialog also restores window opacity through the dismiss listener set in
        // initView.
        twoBtnDialog.dismiss();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * Flattens every step polyline of every returned path into one point list and draws it as a
     * single 40-pixel-wide textured line.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        List<DrivePath> list = driveRouteResult.getPaths();
        List<LatLng> latLngList = new ArrayList<>();
        for (DrivePath drivePath : list) {
            List<DriveStep> driveSteps = drivePath.getSteps();
            for (DriveStep driveStep : driveSteps) {
                List<LatLonPoint> latLonPoints = driveStep.getPolyline();
                for (LatLonPoint latLonPoint : latLonPoints) {
                    LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                    latLngList.add(latLng);
                }
            }
        }

        // clear() removes all overlays, including the marker from setMarker, so the map shows only
        // the new route afterwards.
        mAMap.clear();
        mAMap.addPolyline(new PolylineOptions().addAll(latLngList).width(40)
                .setUseTexture(true).geodesic(false)
                .setCustomTexture(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_logo)))
                .color(Color.argb(200, 0, 0, 0))
        );
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }
}
