/*
 * Shows a driver's vehicle on an AMap map so the driver can pick and save its parking address,
 * switch the vehicle online or offline, and open other screens from a side drawer. initData sets
 * up the map and starts a single location fix. onLocationChanged fills the shared location and
 * address fields, or falls back to a fixed default, and then requests the vehicle details. That
 * response decides in setData whether the stored parking address replaces the fix, then centres
 * the map and places the marker. After that, camera moves, geocoding callbacks and picker results
 * all overwrite the same fields (locaLat, locaLon, address1, address2, areaCode,
 * mFinalChooselatLng), and saveCarAddr sends whatever was written last.
 */
package com.renvotor.armourgangdriver.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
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
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.adapter.MainLeftAdapter;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.CarDetailBean;
import com.renvotor.armourgangdriver.bean.MainLeftBean;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;
import com.renvotor.armourgangdriver.view.eventbus.FinishBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance receives the location, geocode and camera callbacks, so every source of a new point
 * writes the same fields; the Retrofit callbacks also write them.
 */
public class MapAct extends BaseActivity implements View.OnClickListener, AMapLocationListener,
        GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener {
    @BindView(R.id.ll_order_info)
    LinearLayout ll_order_info;
    @BindView(R.id.ll_address_info)
    LinearLayout ll_address_info;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_submit_address)
    TextView tv_submit_address; // 确认完成按钮
    @BindView(R.id.tv_top_title)
    TextView tv_top_title; // 市
    @BindView(R.id.same_right_title)
    TextView sameRightTitle;
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.tv_address1)
    TextView tv_address1; // 区 街道地址
    @BindView(R.id.tv_address2)
    TextView tv_address2; // 地址详情
    /**
     * Label that switches between the prompt to pick a parking address and the plain "停车地址" title,
     * depending on whether the server has a saved address.
     */
    @BindView(R.id.tv_tcdz)
    TextView tv_tcdz;
    @BindView(R.id.drawerlayout_drawer_left)
    DrawerLayout drawerLayoutLeft;
    @BindView(R.id.recy_view_menu)
    RecyclerView recyclerViewMenu;
    @BindView(R.id.img_user_head)
    ImageView img_user_head;
    @BindView(R.id.img_left_head)
    ImageView img_left_head;
    @BindView(R.id.ll_top_info)
    LinearLayout ll_top_info;
    @BindView(R.id.img_kg)
    ImageView img_kg;
    @BindView(R.id.ll_driver_header)
    LinearLayout ll_driver_header;
    /**
     * Set in initView and used by the three requests: vehicle details, save address and online
     * toggle.
     */
    private APIService apiService;
    /**
     * Parallel to intIconMine, so index i names the same entry in both arrays; initView and
     * jumpAct depend on this order (1 is the wallet, 4 the vehicles).
     */
    private String[] strNameMine =
            {"我的订单", "我的钱包", "我的保单", "我的消息", "我的车辆", "客服中心", "更多设置"};
    /**
     * Must stay the same length as strNameMine, because initView walks both with one counter
     * bounded by this array's length.
     */
    private int[] intIconMine =
            {R.mipmap.dingdan, R.mipmap.qb, R.mipmap.baodan, R.mipmap.xx, R.mipmap.cl, R.mipmap.kf, R.mipmap.sz};
    private MainLeftAdapter mainLeftAdapter;
    private List<MainLeftBean> mainLeftList;
    /**
     * 当前是否开启接单
     */
    private int isOpen;
    /**
     * Read from the launching Intent, or -1 if the extra is absent; sent as-is to all three
     * requests.
     */
    private int carId;
    /**
     * Read once in initView with -1 as the default; it selects both the drawer items and how
     * drawer clicks map to screens.
     */
    private int loginType;
    /**
     * Current chosen point, written by the location fix, the server's saved address, a finished
     * camera move, forward geocoding or a picked POI.
     */
    private double locaLon = 0;
    private double locaLat = 0;
    private String cityName;
    /**
     * Starts as the location fix's adcode and is later replaced by the picker or city list result;
     * saveCarAddr sends it.
     */
    private String areaCode;
    /**
     * Short place name shown in tv_address1 and used as the marker title; address2 holds the
     * longer detail used as the snippet.
     */
    private String address1;
    private String address2;
    /**
     * Obtained lazily from mMapView in initData; every later map call assumes it is already set.
     */
    private AMap mAMap;
    /**
     * One instance serves both query directions; its results come back to onRegeocodeSearched and
     * onGeocodeSearched.
     */
    private GeocodeSearch geocoderSearch;
    /**
     * Set when a lookup that failed has been asked once more, so a second failure ends there; an
     * answer that finds the place clears it.
     */
    private boolean regeocodeRetried;
    private boolean geocodeRetried;
    // 定位的图标
    private Marker mGPSMarker;
    private MarkerOptions markOptions;
    private PoiItem mPoiItem; // 选址的item
    /**
     * The point that the camera and the marker use; setMarker always places the marker here.
     */
    private LatLng mFinalChooselatLng;
    // 页面请求码
    private static final int SEARCH_LOCATION_ADDR = 201;
    private static final int CITY_CODE = 300;
    // 高德的东西
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Time of the last back press. It starts at 0, so the first press always shows the exit hint.
     */
    private long mExitTime;
    /**
     * Holds the server's addressId; a blank value means the vehicle has no saved parking address.
     */
    private String isHaveAddr;


    @Override
    protected int getLayoutId() {
        return R.layout.act_map;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration lets finishAct receive FinishBus events; onDestroy undoes it, so the two
        // must stay paired.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setStateBarColor();
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        super.initState(savedInstanceState);
        // MapView needs its own lifecycle calls forwarded, starting with this onCreate with the
        // saved state; onResume, onPause, onSaveInstanceState and onDestroy below forward the
        // rest.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        apiService = APIClient.getInstance().getAPIService();
        // -1 is the default when no login type is stored, and then neither branch below adds menu
        // items.
        loginType = AccountHelper.getLoginType(this, -1);
        carId = getIntent().getIntExtra("carId", -1);
        mainLeftList = new ArrayList<>();
        // Type 2 gets six items without index 4 (vehicles), so positions 0..5 map to indices
        // 0,1,2,3,5,6. Type 3 drops index 1 (wallet). Any other type leaves the drawer empty.
        if (loginType == 2) {
            for (int i = 0; i < intIconMine.length; i++) {
                if (i != 4) {
                    MainLeftBean mainLeftBean = new MainLeftBean();
                    mainLeftBean.setIcon(intIconMine[i]);
                    mainLeftBean.setName(strNameMine[i]);
                    mainLeftList.add(mainLeftBean);
                }
            }
        } else if (loginType == 3) {
            for (int i = 0; i < intIconMine.length; i++) {
                if (i != 1) {
                    MainLeftBean mainLeftBean = new MainLeftBean();
                    mainLeftBean.setIcon(intIconMine[i]);
                    mainLeftBean.setName(strNameMine[i]);
                    mainLeftList.add(mainLeftBean);
                }
            }
        }
        recyclerViewMenu.setLayoutManager(new LinearLayoutManager(this));
        mainLeftAdapter = new MainLeftAdapter(this);
        mainLeftAdapter.addAll(mainLeftList);
        recyclerViewMenu.setAdapter(mainLeftAdapter);
        // Turns an adapter position back into a menu index for jumpAct. For type 2, positions 4
        // and 5 become 5 and 6; for type 3, positions 1..5 become 2..6. Clicks are handled only
        // for types 2 and 3.
        mainLeftAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                if (loginType == 2) {
                    switch (position) {
                        case 0:
                            jumpAct(0, position);
                            break;
                        case 1:
                            jumpAct(1, position);
                            break;
                        case 2:
                            jumpAct(2, position);
                            break;
                        case 3:
                            jumpAct(3, position);
                            break;
                        case 4:
                            jumpAct(5, position);
                            break;
                        case 5:
                            jumpAct(6, position);
                            break;
                    }
                } else if (loginType == 3) {
                    switch (position) {
                        case 0:
                            jumpAct(0, position);
                            break;
                        case 1:
                            jumpAct(2, position);
                            break;
                        case 2:
                            jumpAct(3, position);
                            break;
                        case 3:
                            jumpAct(4, position);
                            break;
                        case 4:
                            jumpAct(5, position);
                            break;
                        case 5:
                            jumpAct(6, position);
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The map object is fetched only once, so a repeat call to initData reuses it.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }
        // ----------- 设置蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);//定位模式，连续定位、视角不移动到地图中心点，定位蓝点跟随设备移动
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        mAMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示，非必需设置。
        mAMap.setMyLocationEnabled(true);//开启显示定位层
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));// 设置地图级别
        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false); // 是否显示缩放按钮
        uiSettings.setMyLocationButtonEnabled(true);// 是否显示默认的定位按钮
        uiSettings.setScaleControlsEnabled(true); // 控制比例尺控件是否显示
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);// 设置高德logo的位置
        // Registered before the location fix starts, so camera moves the map reports from then on
        // go to onCameraChangeFinish and trigger reverse geocoding.
        mAMap.setOnCameraChangeListener(this);
        // The geocoder is created once, and its listener is set before any query can be issued.
        if (geocoderSearch == null) {
            geocoderSearch = new GeocodeSearch(this);
        }
        geocoderSearch.setOnGeocodeSearchListener(this);
        // Starts the one-shot fix; its callback is what first triggers getCarDetailInfo.
        goLocation();
    }

    // 高德地图的监听
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Whatever the result (a good fix, an error code or a null location), the fields are
        // filled, the labels updated, mFinalChooselatLng built and the vehicle details requested
        // once.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                locaLon = aMapLocation.getLongitude();
                locaLat = aMapLocation.getLatitude();
                cityName = aMapLocation.getCity();
                areaCode = aMapLocation.getAdCode();
                // address1 prefers the POI name, then the AOI name, then the full address;
                // address2 is always the full address. Example: blank POI but AOI present gives
                // the AOI as address1.
                if (!StringUtils.isBlank(aMapLocation.getPoiName())) {
                    address1 = aMapLocation.getPoiName();
                } else if (!StringUtils.isBlank(aMapLocation.getAoiName())) {
                    address1 = aMapLocation.getAoiName();
                } else {
                    address1 = aMapLocation.getAddress();
                }
                address2 = aMapLocation.getAddress();
            } else {
                // Fixed fallback city, area code, coordinates and addresses, identical to the
                // null-location branch below.
                locaLon = 117.171011;
                locaLat = 31.856743;
                cityName = "合肥市";
                areaCode = "340100";
                address1 = "CBC拓基广场";
                address2 = "井岗路与甘泉路交汇处";
            }
            tv_top_title.setText(cityName);
            tv_address1.setText(address1);
            // LatLng takes latitude first, which is the reverse of the lon/lat field order above.
            mFinalChooselatLng = new LatLng(locaLat, locaLon);
            // setData may then replace this point with the server's saved parking address.
            getCarDetailInfo();
        } else {
            locaLon = 117.171011;
            locaLat = 31.856743;
            cityName = "合肥市";
            areaCode = "340100";
            address1 = "CBC拓基广场";
            address2 = "井岗路与甘泉路交汇处";
            tv_top_title.setText(cityName);
            tv_address1.setText(address1);
            mFinalChooselatLng = new LatLng(locaLat, locaLon);
            getCarDetailInfo();
        }
    }

    /**
     * 进行定位
     */
    private void goLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this);
        // Client and option are kept in fields so onDestroy can stop and destroy the client.
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 循环速度
        mLocationOption.setInterval(-1000);
        //设置单次定位
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // Asynchronous; the result arrives in onLocationChanged, and with once-location set only
        // one result is requested.
        mLocationClient.startLocation();
    }


    /**
     * 设置定位的标记
     *
     * @param latLng
     */
    private void setMarker(LatLng latLng, String title, String Snippet) {
        // Removing the old marker keeps at most one marker on the map.
        if (mGPSMarker != null) {
            mGPSMarker.remove();
        }
        // Options are rebuilt on every call, and the icon is decoded from resources each time.
        markOptions = new MarkerOptions();
        //标记可拖动
        markOptions.draggable(true);
        markOptions.icon(
                BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(getResources(),
                                R.mipmap.map_logo)))
                .anchor(0.5f, 0.7f);
        // The position is applied after adding, so the marker always sits on the given latLng.
        mGPSMarker = mAMap.addMarker(markOptions);
        mGPSMarker.setPosition(latLng);
        mGPSMarker.setTitle(title);
        mGPSMarker.setSnippet(Snippet);
        // The info window opens only for a non-empty title, so a blank address1 leaves just the
        // icon.
        if (!TextUtils.isEmpty(title)) {
            mGPSMarker.showInfoWindow();
        }
        mMapView.invalidate();
    }

    // 设置地图的中心点
    private void setMapCenter(LatLng latLng) {
        // 参数依次是：视角调整区域的中心点坐标、希望调整到的缩放级别、俯仰角0°~45°（垂直与地图时为0）、偏航角 0~360° (正北方为0)
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng(latLng.latitude,
                        latLng.longitude), 15, 0, 30));
        // Moves without animation to zoom 15, replacing the zoom 16 set in initData.
        mAMap.moveCamera(cameraUpdate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
        }
        // The map view is destroyed after the location client, and EventBus is unregistered last.
        mMapView.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 请求车辆详情
     */
    private void getCarDetailInfo() {
        // Asynchronous; the response is handled on the callback. A null body shows a generic
        // error, and a body that is not successful shows the server's message.
        apiService.getCarDetailInfo(carId).enqueue(new Callback<BaseBean<CarDetailBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<CarDetailBean>> call,
                                   @NonNull Response<BaseBean<CarDetailBean>> response) {
                hideWaitDialog();
                BaseBean<CarDetailBean> carDetailBean = response.body();
                if (carDetailBean == null) {
                    ToastUtils.showErrorMessage(MapAct.this);
                    return;
                }
                if (carDetailBean.isSuccess()) {
                    CarDetailBean carDetailData = carDetailBean.getData();
                    // Both fields must be set before setData, because setData reads isHaveAddr and
                    // isOpen rather than its argument for these two.
                    isHaveAddr = carDetailData.getAddressId();
                    isOpen = carDetailData.getIsOnline();
                    setData(carDetailData);
                } else {
                    ToastUtils.showCustomToast(MapAct.this, carDetailBean.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<CarDetailBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(MapAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * 保存停车地址
     */
    private void saveCarAddr() {
        // Sends the current shared fields, so the saved point is whatever the last camera move,
        // geocode, pick or fix produced.
        apiService.saveCarAddr(carId, areaCode, locaLon, locaLat, address1, address2)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                        hideWaitDialog();
                        BaseBean<String> baseBean = response.body();
                        if (baseBean == null) {
                            ToastUtils.showErrorMessage(MapAct.this);
                            return;
                        }
                        // On success the screen switches to saved-address mode: top info shown,
                        // submit button hidden, title label reset.
                        if (baseBean.isSuccess()) {
                            ll_top_info.setVisibility(View.VISIBLE);
                            tv_submit_address.setVisibility(View.GONE);
                            tv_tcdz.setText("停车地址");
                            ToastUtils.showTextToast(MapAct.this, "修改停车地址成功");
                        } else {
                            ToastUtils.showCustomToast(MapAct.this, baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                        ToastUtils.showErrorMessage(MapAct.this);
                        hideWaitDialog();
                    }
                });
    }

    /**
     * 上下线车辆
     */
    private void carUpDown() {
        // The server does the toggling; the local flag and icon flip only after a successful
        // response.
        apiService.carUpDown(carId).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> baseBean = response.body();
                if (baseBean == null) {
                    ToastUtils.showErrorMessage(MapAct.this);
                    return;
                }
                if (baseBean.isSuccess()) {
                    // Only 0 and 1 are flipped; any other isOpen value leaves the flag and icon
                    // unchanged.
                    if (isOpen == 1) {
                        isOpen = 0;
                        img_kg.setImageResource(R.mipmap.kgg);
                        ToastUtils.showTextToast(MapAct.this, "车辆已下线");
                    } else if (isOpen == 0) {
                        isOpen = 1;
                        img_kg.setImageResource(R.mipmap.kgk);
                        ToastUtils.showTextToast(MapAct.this, "车辆已上线");
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(MapAct.this);
                hideWaitDialog();
            }
        });
    }

    private void setData(CarDetailBean carDetailData) {
        // No saved address puts the screen in prompt mode. It hides top info and the detail line
        // and keeps the point from onLocationChanged.
        if (StringUtils.isBlank(isHaveAddr)) {
            tv_tcdz.setText("请选择停车地址");
            ll_top_info.setVisibility(View.GONE);
            tv_submit_address.setVisibility(View.VISIBLE);
            tv_address2.setVisibility(View.GONE);
        } else {
            // A saved address overwrites the shared location and address fields, so a later save
            // without moving resends the stored values.
            locaLat = carDetailData.getAddressLat();
            locaLon = carDetailData.getAddressLon();
            mFinalChooselatLng = new LatLng(locaLat, locaLon);
            address1 = carDetailData.getParkAddress();
            address2 = carDetailData.getAddressDetail();
            tv_tcdz.setText("停车地址");
            ll_top_info.setVisibility(View.VISIBLE);
            tv_submit_address.setVisibility(View.VISIBLE);
            tv_submit_address.setText("修改停车地址");
            tv_address2.setVisibility(View.VISIBLE);
            tv_address1.setText(carDetailData.getParkAddress());
            tv_address2.setText(carDetailData.getAddressDetail());
            // The online icon is set only in this branch; in prompt mode img_kg keeps whatever
            // image it had.
            if (isOpen == 0) {//禁用
                img_kg.setImageResource(R.mipmap.kgg);
            } else if (isOpen == 1) {//启用
                img_kg.setImageResource(R.mipmap.kgk);
            }
        }
        // Both branches end by centring the map and placing the marker on mFinalChooselatLng with
        // the current address lines.
        setMapCenter(mFinalChooselatLng);
        setMarker(mFinalChooselatLng, address1, address2);
    }

    @OnClick({R.id.img_driver_head,R.id.img_kg, R.id.tv_top_title,
            R.id.img_left_head, R.id.ll_back, R.id.tv_address1, R.id.tv_order_qiang, R.id.tv_order_list,
            R.id.tv_submit_address, R.id.img_user_head})
    @Override
    public void onClick(View v) {
        // One Intent is shared by the cases that open a screen for a result.
        Intent _Intent = new Intent();
        switch (v.getId()) {
            case R.id.img_driver_head:
                drawerLayoutLeft.openDrawer(Gravity.START);
                break;
            case R.id.img_user_head:
                drawerLayoutLeft.openDrawer(Gravity.START);
                break;
            case R.id.tv_order_list:
                // Drawer-independent shortcuts use indices 7–9, which lie past the seven menu
                // entries.
                jumpAct(9, -1);
                break;
            case R.id.tv_order_qiang:
                jumpAct(8, -1);
                break;
            case R.id.img_left_head:
                jumpAct(7, -1);
                break;
            case R.id.tv_top_title:
                _Intent.setClass(this, CityListActivity.class);
                _Intent.putExtra("type", "city");
                // The chosen city comes back through onActivityResult under CITY_CODE.
                startActivityForResult(_Intent, CITY_CODE);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.img_kg:
                carUpDown();
                break;
            case R.id.tv_address1:
                // The picker receives the current city, area code and short address, and replies
                // under SEARCH_LOCATION_ADDR.
                _Intent.setClass(this, SelectLocationActivity.class);
                _Intent.putExtra("cityName", cityName);
                _Intent.putExtra("areaCode", areaCode);
                _Intent.putExtra("address", address1);
                _Intent.putExtra("type", 1);
                startActivityForResult(_Intent, SEARCH_LOCATION_ADDR);
                break;
            case R.id.tv_submit_address:
                // Saves immediately with the current fields; nothing here checks that a point was
                // chosen.
                saveCarAddr();
                break;
            default:
                break;
        }
    }

    /**
     * Indices 0–6 match the menu arrays and 7–9 are the header and order buttons; 0 and 9 open the
     * same orders screen.
     */
    private void jumpAct(int position, int id) {
        Intent _Intent = new Intent();
        switch (position) {
            case 0: // 我的订单
                _Intent.setClass(this, MyOrdersAct.class);
                break;
            case 1: // 我的钱包
                _Intent.setClass(this, BalanceAct.class);
                break;
            case 2: // 我的保单
                _Intent.setClass(this, BaoDanAct.class);
                break;
            case 3: // 我的消息
                _Intent.setClass(this, NewsListAct.class);
                break;
            case 4: // 我的车辆
                _Intent.setClass(this, MyCarListAct.class);
                break;
            case 5: // 客服中心
                _Intent.setClass(this, CustomeServiceAct.class);
                break;
            case 6: // 更多设置
                _Intent.setClass(this, SettingAct.class);
                break;
            case 7: // 个人资料
                _Intent.setClass(this, UserInfoAct.class);
                break;
            case 8: // 抢单
                _Intent.setClass(this, MyOrdersQAct.class);
                break;
            case 9: // 订单列表
                _Intent.setClass(this, MyOrdersAct.class);
                break;
        }
        startActivity(_Intent);
    }

    /**
     * Left empty because only the end of a move updates the chosen point.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        /**
         * 最终确定的location
         */
        mFinalChooselatLng = cameraPosition.target;
        // The camera target becomes the chosen point. Example: dragging the map so its centre is
        // at X makes saveCarAddr send X's coordinates.
        locaLat = mFinalChooselatLng.latitude;
        locaLon = mFinalChooselatLng.longitude;
        // 设置GPS的Marker的位置信息
        getAddressByLatlng(mFinalChooselatLng);
    }

    /**
     * 构建经纬度获取地址
     */
    private void getAddressByLatlng(LatLng latLng) {
        /**
         * 逆地理编码查询接口
         * @param latLonPoint 经纬度及坐标系类型
         * @param radius   查询范围，单位：米。
         * @param latLonType  坐标类型。GPS坐标为:GPS，高德坐标为:autonavi
         */
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude,
                latLng.longitude), 1000, GeocodeSearch.AMAP);
        // Searches within 1000 m using AMap coordinates; the result is delivered to
        // onRegeocodeSearched.
        geocoderSearch.getFromLocationAsyn(query); // 设置异步逆地理编码请求
    }

    /**
     * 地址获取经纬度
     */
    private void getLatlngByAddr(String addr) {
        // The second argument is the city and is left null, so the query carries only the address
        // text; the result goes to onGeocodeSearched.
        GeocodeQuery query = new GeocodeQuery(addr, null);
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Any rCode other than 1000 is ignored and leaves the labels unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null) {
                regeocodeRetried = false;
                List<PoiItem> poiItems = result.getRegeocodeAddress().getPois();
                List<AoiItem> aoiItems = result.getRegeocodeAddress().getAois();//获取AOI信息
                // Order of preference: first POI title and snippet, else first AOI name with the
                // formatted address, else the formatted address with an empty detail line.
                if (poiItems != null && poiItems.size() > 0) {
                    address1 = poiItems.get(0).getTitle();
                    address2 = poiItems.get(0).getSnippet();
                } else if (aoiItems != null && aoiItems.size() > 0) {
                    address1 = aoiItems.get(0).getAoiName();
                    address2 = result.getRegeocodeAddress().getFormatAddress();
                } else {
                    address1 = result.getRegeocodeAddress().getFormatAddress();
                    address2 = "";
                }
                tv_address1.setText(address1);
                tv_address2.setText(address2);
                // The marker goes to mFinalChooselatLng, the point set by the camera move that
                // started this query.
                setMarker(mFinalChooselatLng, address1, address2);
            } else if (!regeocodeRetried) {
                // A null result re-issues the same query for the same point, once.
                regeocodeRetried = true;
                getAddressByLatlng(mFinalChooselatLng);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                // Only the first match is used; address1 becomes that match's city rather than a
                // place name.
                geocodeRetried = false;
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                //经纬度 final 数据
                locaLat = address.getLatLonPoint().getLatitude();
                locaLon = address.getLatLonPoint().getLongitude();
                mFinalChooselatLng = new LatLng(locaLat, locaLon);
                address1 = address.getCity();
                address2 = address.getFormatAddress(); // 地址的描述 点
                tv_address1.setText(address1);
                tv_address2.setText(address2);
                // The camera moves to the match, but no marker is placed here.
                setMapCenter(mFinalChooselatLng);
            } else if (!geocodeRetried) {
                // An empty list or a failure code queries the city name once more.
                geocodeRetried = true;
                getLatlngByAddr(cityName);
            }
        } else if (!geocodeRetried) {
            geocodeRetried = true;
            getLatlngByAddr(cityName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Both screens must return cityName and
        // areaCode, which overwrite the fields before the request code is checked.
        if (resultCode == RESULT_OK) {
            cityName = data.getStringExtra("cityName");
            areaCode = data.getStringExtra("areaCode");
            tv_top_title.setText(cityName);
            switch (requestCode) {
                case SEARCH_LOCATION_ADDR:  // 地址选择之后的回调
                    // The picked POI supplies both address lines and the coordinates in one step.
                    mPoiItem = data.getParcelableExtra("location_info");
                    if (mPoiItem != null) {
                        address1 = mPoiItem.getTitle();
                        address2 = mPoiItem.getSnippet();
                        locaLat = mPoiItem.getLatLonPoint().getLatitude();
                        locaLon = mPoiItem.getLatLonPoint().getLongitude();
                        mFinalChooselatLng = new LatLng(locaLat, locaLon);
                        if (mPoiItem == null) return;
                        tv_address2.setVisibility(View.VISIBLE);
                        tv_address1.setText(address1);
                        tv_address2.setText(address2);
                        setMapCenter(mFinalChooselatLng);
                    } else {
                        getLatlngByAddr(cityName);
                    }
                    // The submit button is shown whether or not a POI came back, so the new choice
                    // can be saved.
                    tv_submit_address.setVisibility(View.VISIBLE);
                    break;
                case CITY_CODE: //点击头部城市的回调
                    // A new city is geocoded by name so the map moves to it.
                    getLatlngByAddr(cityName);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 回调事件
     *
     * @param finishBus
     */
    @Subscribe
    public void finishAct(FinishBus finishBus) {
        // Closes this screen only for the "changePhone" value; other FinishBus values are ignored.
        if (finishBus.getValue().equals("changePhone")) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms finish the activity. Example: a press at 10000 sets
        // mExitTime, then a press at 11500 gives 1500 and finishes, while one at 12500 shows the
        // hint again.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtils.showTextToast(MapAct.this, "再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
