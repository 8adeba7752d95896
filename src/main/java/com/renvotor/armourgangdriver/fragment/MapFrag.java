/*
 * Shows a map fragment where a driver picks and saves a parking address for their car, toggles the
 * car online or offline, and reads a scrolling notice. initData sets up the map and geocoder,
 * fills default coordinates, city and address, and starts a single location fix. onLocationChanged
 * stores the fix, or the defaults if it failed, and then loads the car details and the notice.
 * When the car already has a saved address, that address replaces the located one and the map
 * centres on it. Later camera moves, EventBus city or place picks and geocoder callbacks all
 * rewrite the same shared fields: locaLat, locaLon, mFinalChooselatLng, address1, address2,
 * cityName and areaCode. saveCarAddr and jumpAct read whatever those fields hold at that moment.
 */
package com.renvotor.armourgangdriver.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.bumptech.glide.Glide;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.activity.CityListActivity;
import com.renvotor.armourgangdriver.activity.MyOrdersAct;
import com.renvotor.armourgangdriver.activity.MyOrdersQAct;
import com.renvotor.armourgangdriver.activity.SelectLocationActivity;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.base.BaseFragment;
import com.renvotor.armourgangdriver.bean.CarDetailBean;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;
import com.renvotor.armourgangdriver.view.eventbus.ChooseAddrBus;
import com.renvotor.armourgangdriver.view.eventbus.FinishBus;
import com.renvotor.armourgangdriver.view.eventbus.IntentDataBus;
import com.renvotor.armourgangdriver.view.eventbus.UserInfoBus;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapFrag extends BaseFragment implements View.OnClickListener, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener{
    private Context mContext;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_address1)
    TextView tv_address1;
    @BindView(R.id.tv_address2)
    TextView tv_address2;
    @BindView(R.id.tv_tcdz)
    TextView tv_tcdz;
    @BindView(R.id.img_user_head)
    ImageView img_user_head;

    @BindView(R.id.img_left_head)
    ImageView img_left_head;
    @BindView(R.id.img_driver_head)
    ImageView img_driver_head;
    @BindView(R.id.ll_driver_header)
    LinearLayout ll_driver_header;
    @BindView(R.id.drawerlayout_drawer_left)
    DrawerLayout drawerLayoutLeft;

    @BindView(R.id.recy_view_menu)
    RecyclerView recyclerViewMenu;
    private MarkerOptions markOptions;
    private Marker mGPSMarker;

    @BindView(R.id.tvMarqueeView)
    TextView tvMarqueeView;
    @BindView(R.id.tv_submit_address)
    TextView tv_submit_address;

    @BindView(R.id.ll_order_info)
    LinearLayout ll_order_info;
    @BindView(R.id.ll_address_info)
    LinearLayout ll_address_info;
    @BindView(R.id.ll_top_info)
    LinearLayout ll_top_info;
    @BindView(R.id.llUserFragmentMessage)
    LinearLayout llUserFragmentMessage;
    @BindView(R.id.tvDriverPoint)
    TextView tvDriverPoint;
    @BindView(R.id.img_kg)
    ImageView img_kg;
    Unbinder unbinder;
    /**
     * These defaults are shown until the first location fix arrives, and are restored when a fix
     * fails; onLocationChanged repeats the same literals, so change both places together.
     */
    private String cityName = "合肥市";
    private String areaCode = "340100";
    private String address1 = "示例广场";
    private String address2 = "示例路与样例路交汇处";
    /**
     * Stays -1 until initView reads the stored car id; the car detail, save and online-toggle
     * requests all send it.
     */
    private int carId = -1;
    private APIService apiService;
    private double locaLon = 117.171011;
    private double locaLat = 31.856743;
    /**
     * Online state as reported by the car detail; carUpDown treats 1 as online and 0 as offline,
     * and any other value leaves the switch icon untouched.
     */
    private int isOpen;
    /**
     * Compared against 2 and 3 in initView and onClick to pick the head icon and the event posted
     * when it is tapped.
     */
    private int loginType;
    private int driverId;
    /**
     * The driver id from the car detail, saved for the order list in jumpAct case 2; it stays 0
     * until that detail arrives.
     */
    private int driverIdByOrder ;
    /**
     * Address id of the car's saved parking spot; blank means none is saved yet, which setData
     * treats as the prompt state.
     */
    private String isHaveAddr;

    private AMap mAMap;
    private PoiItem mPoiItem;
    /**
     * The point treated as currently chosen: the reverse geocode, the marker and the forward
     * geocode all use it, and saveCarAddr sends the matching locaLat and locaLon.
     */
    private LatLng mFinalChooselatLng;
    private GeocodeSearch geocoderSearch;
    /**
     * Set when a lookup that failed has been asked once more, so a second failure ends there; an
     * answer that finds the place clears it.
     */
    private boolean regeocodeRetried;
    /**
     * Same one-retry rule as regeocodeRetried, but for forward lookups; the retry always searches
     * by cityName, whatever the first query was.
     */
    private boolean geocodeRetried;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Only initLocationData sets this, so it keeps the located or default point even after the
     * user drags the map; tapping tv_tcdz returns the camera here.
     */
    private LatLng locationLatLng;
    /**
     * While true, the next camera-finish callback keeps mFinalChooselatLng instead of adopting the
     * camera target, and then clears the flag; every later finish follows the camera.
     */
    private boolean isLocation = true;

    @Override
    protected int getLayoutId() {
        return R.layout.act_map;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        mContext = getContext();
        // The MapView has to receive onCreate with the saved state before getMap is used in
        // initData; the other lifecycle overrides below forward the rest of its lifecycle.
        mMapView.onCreate(savedInstanceState);
        // The view is made again when the fragment comes back from the back stack; the fragment
        // stays registered from the first time until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    /**
     * Reads the stored login type, driver id and car id, and creates the API service; it must run
     * before any request, so initData calls it first.
     */
    private void initView() {
        apiService = APIClient.getInstance().getAPIService();
        loginType = AccountHelper.getLoginType(mContext,-1);
        // Missing stored values come back as -1, which is then sent unchanged to the server.
        driverId = AccountHelper.getBusId(mContext, -1);
        carId = AccountHelper.getCarId(mContext,-1);
        if(loginType == 2){
            img_driver_head.setImageResource(R.mipmap.back);
        }else if(loginType == 3){
            img_driver_head.setImageResource(R.mipmap.main_tx);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // initView goes first so apiService and carId are ready before the location callback
        // triggers the car detail and notice requests.
        initView();
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类

        // The location dot rotates with the device but never moves the camera, so the camera stays
        // wherever setMapCenter or the user puts it.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.interval(2000);
        // An alpha of 0 hides the accuracy circle's outline, while the fill keeps alpha 100 out of
        // 255.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        mAMap.setMyLocationEnabled(true);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        UiSettings mUiSettings = mAMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        mUiSettings.setScaleControlsEnabled(true);
        mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        mAMap.setOnCameraChangeListener(this);
        if (geocoderSearch == null) {
            geocoderSearch = new GeocodeSearch(mContext);
        }
        // The listener is attached before any query is sent, so both geocode callbacks always
        // reach this fragment.
        geocoderSearch.setOnGeocodeSearchListener(this);

        // Defaults are applied before the fix is requested, so the map and title have a point to
        // show while the fix is pending.
        initLocationData();
        goLocation();
    }

    private void initLocationData(){
        // Persists the current area code whenever the point is reset, so other screens read the
        // same area as this one.
        AccountHelper.saveAreaCode(mContext,areaCode);
        tv_top_title.setText(cityName);
        tv_address1.setText(address1);

        // Also resets the chosen point, so each location callback throws away any earlier map
        // choice.
        mFinalChooselatLng = new LatLng(locaLat, locaLon);
        locationLatLng = mFinalChooselatLng;
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 marks a good fix; anything else, or a null location, falls back to
        // the defaults below.
        if (amapLocation!= null && amapLocation.getErrorCode() == 0) {
            locaLon = amapLocation.getLongitude();
            locaLat = amapLocation.getLatitude();
            cityName = amapLocation.getCity();
            areaCode = amapLocation.getAdCode();
            // address1 takes the first non-blank of POI name, AOI name and full address, while
            // address2 always gets the full address. Example: a blank POI name with AOI "Park"
            // gives address1 "Park" and address2 the full street address.
            if(!StringUtils.isBlank(amapLocation.getPoiName())){
                address1 = amapLocation.getPoiName();
            }else if (!StringUtils.isBlank(amapLocation.getAoiName())){
                address1 = amapLocation.getAoiName();
            }else{
                address1 = amapLocation.getAddress();
            }
            address2 = amapLocation.getAddress();
        } else {

            locaLon = 117.171011;
            locaLat = 31.856743;
            cityName = "合肥市";
            areaCode = "340100";
            address1 = "示例广场";
            address2 = "示例路与样例路交汇处";
        }
        // Both paths end here, so the car detail and notice are requested once for each fix,
        // whether it succeeded or not.
        initLocationData();
        getCarDetailInfo();
        getHomeNews();

    }
    private void goLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(mContext);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(-1000);
        // A one-shot fix means onLocationChanged runs once per goLocation call, not repeatedly.
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动单次定位
        mLocationClient.startLocation();
    }
    private void setMarker(final LatLng latLng, final String address1,final String address2) {
        // Removing the old marker first keeps at most one marker on the map.
        if (mGPSMarker != null) {
            mGPSMarker.remove();
        }
        markOptions = new MarkerOptions();
        markOptions.draggable(true);//可拖拽
        markOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                getResources(), R.mipmap.map_logo))).anchor(0.5f, 0.5f);// 设置标记图标
        mGPSMarker = mAMap.addMarker(markOptions);
        mGPSMarker.setPosition(latLng);
        mGPSMarker.setTitle(address1);
        mGPSMarker.setSnippet(address2);
        // The info window only opens when there is a title, so an empty address leaves the marker
        // bare.
        if (!TextUtils.isEmpty(address1)) {
            mGPSMarker.showInfoWindow();
        }
        mMapView.invalidate();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }


    /**
     * 地图镜头移动，改变城市及地址
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Example: if the first camera finish reports a target different from the located point,
        // the located point is still geocoded; from the second finish on, the camera target
        // becomes the choice.
        if(!isLocation){
            mFinalChooselatLng = cameraPosition.target;
            locaLat = mFinalChooselatLng.latitude;
            locaLon = mFinalChooselatLng.longitude;

        }
        isLocation = false;

        // Every camera finish starts a reverse geocode, and its result updates the address texts
        // and marker in onRegeocodeSearched.
        getAddressByLatlng(mFinalChooselatLng);
    }

    /**
     * 根据经纬度获取详细地址
     */
    private void getAddressByLatlng(LatLng latLng) {

        // Looks for addresses within 1000 metres of the point, using the map's own coordinate
        // type.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude,
                latLng.longitude), 1000, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);

    }

    /**
     * 根据地址获取经纬度
     */
    private void getLatlngByAddr(String addressName) {
        // The answer arrives in onGeocodeSearched; no city argument is given, so only the text
        // itself narrows the search.
        GeocodeQuery query = new GeocodeQuery(addressName, null);
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 设置中心点
     */
    private void setMapCenter(LatLng latLng) {
        // Puts the given point in the centre at zoom 15; moving the camera can also raise a
        // camera-finish callback.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(latLng.latitude, latLng.longitude), 15, 0, 30));
        mAMap.moveCamera(cameraUpdate);
    }
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client only exists once goLocation has run, hence the null check before it is
        // stopped and released.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mMapView.onDestroy();
        // Unregistering pairs with the guarded register in onCreateView, so the fragment stops
        // getting events once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 跑马灯
     */
    private void getHomeNews() {
        // Uses the areaCode current at call time, so the notice follows the located or default
        // area.
        apiService.getHomeNews(driverId, areaCode, 1).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> body = response.body();
                // A null body, such as an HTTP error, shows the generic error and still hides the
                // wait dialog.
                if (body == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }
                String message = body.getMessage();
                if (body.isSuccess()) {
                    String data = body.getData();
                    if (!StringUtils.isBlank(data)) {
                        tvMarqueeView.setText(data);
                        // Selecting the TextView is what makes its marquee scroll; a blank notice
                        // shows fixed placeholder text instead.
                        tvMarqueeView.setSelected(true);
                    }else{
                        tvMarqueeView.setText("暂无通知");
                    }
                } else {
                    ToastUtils.showCustomToast(mContext, message);
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
                hideWaitDialog();

            }
        });
    }

    /**
     * 我的车辆
     */
    private void getCarDetailInfo() {
        // Sends whatever carId initView stored, -1 included; the result sets the state that
        // setData then reads.
        apiService.getCarDetailInfo(carId).enqueue(new Callback<BaseBean<CarDetailBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<CarDetailBean>> call, @NonNull Response<BaseBean<CarDetailBean>> response) {
                BaseBean<CarDetailBean> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }
                if (body.isSuccess()) {
                    CarDetailBean carDetailBean = body.getData();
                    // These fields are stored before setData because setData reads isHaveAddr and
                    // isOpen to choose its branch and icon.
                    driverIdByOrder = carDetailBean.getDriverId();
                    isHaveAddr = carDetailBean.getAddressId();
                    isOpen = carDetailBean.getIsOnline();
                    String cusHeader = carDetailBean.getCusHeader();
                    // The avatar URL is the base URL resource followed by the returned path; a
                    // failed load shows the default avatar.
                    Glide.with(mContext)
                            .load(mContext.getString(R.string.image_base_url)+cusHeader)
                            .error(R.mipmap.default_tx)
                            .into(img_user_head);
                    tvDriverPoint.setText( "评分："+carDetailBean.getDriverScore());
                    setData(carDetailBean);

                } else {
                    ToastUtils.showCustomToast(mContext, body.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<CarDetailBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }
    /**
     * 修改停车地址
     */
    private void saveCarAddr() {
        // Sends the current shared fields, so the saved spot is whatever the last location fix,
        // map move, geocode or pick left behind.
        apiService.saveCarAddr(carId,areaCode,locaLon,locaLat,address1,address2).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }
                // Only a successful save switches the header into saved-address mode; a failure
                // keeps the current view and shows the server message.
                if (body.isSuccess()) {
                    ll_top_info.setVisibility(View.VISIBLE);
                    tv_submit_address.setVisibility(View.VISIBLE);
                    tv_tcdz.setText("停车地址");
                    ToastUtils.showTextToast(mContext, "修改停车地址成功");

                } else {
                    ToastUtils.showCustomToast(mContext, body.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }
    /**
     * 车辆上下线
     */
    private void carUpDown() {
        // The request carries only the car id; the local isOpen flag and the icon change only
        // after the server reports success.
        apiService.carUpDown(carId).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }
                if (body.isSuccess()) {

                    // Example: isOpen 1 becomes 0 with the off icon, and 0 becomes 1 with the on
                    // icon; a failed reply changes neither.
                    if(isOpen == 1){
                        isOpen = 0;
                        img_kg.setImageResource(R.mipmap.kgg);
                        ToastUtils.showTextToast(mContext, "车辆已下线");
                    }else if(isOpen == 0){
                        isOpen = 1;
                        img_kg.setImageResource(R.mipmap.kgk);
                        ToastUtils.showTextToast(mContext, "车辆已上线");
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    private void setData(CarDetailBean carDetailBean) {
        // With no saved address the view shows the prompt and hides the second address line, and
        // the map stays at the located or default point.
        if(StringUtils.isBlank(isHaveAddr)){
            tv_tcdz.setText("请选择停车地址");
            ll_top_info.setVisibility(View.GONE);
            tv_submit_address.setVisibility(View.VISIBLE);
            tv_address2.setVisibility(View.GONE);

        }else{
            // Clearing isLocation makes the next camera finish take the camera target, because the
            // saved point is already in mFinalChooselatLng.
            isLocation = false;
            cityName = carDetailBean.getCityName();
            areaCode = carDetailBean.getCityCode();
            tv_top_title.setText(cityName);
            locaLat = carDetailBean.getAddressLat();
            locaLon = carDetailBean.getAddressLon();
            mFinalChooselatLng = new LatLng(locaLat,locaLon);
            address1 = carDetailBean.getParkAddress();
            address2 = carDetailBean.getAddressDetail();
            tv_tcdz.setText("停车地址");
            ll_top_info.setVisibility(View.VISIBLE);
            tv_submit_address.setVisibility(View.VISIBLE);
            tv_submit_address.setText("修改停车地址");
            tv_address2.setVisibility(View.VISIBLE);
            tv_address1.setText(carDetailBean.getParkAddress());
            tv_address2.setText(carDetailBean.getAddressDetail());
            if(isOpen == 0){
                img_kg.setImageResource(R.mipmap.kgg);
            }else if(isOpen ==1){
                img_kg.setImageResource(R.mipmap.kgk);
            }
        }

        // Both branches finish by centring on mFinalChooselatLng and putting the single marker
        // there.
        setMapCenter(mFinalChooselatLng);
        setMarker(mFinalChooselatLng, address1, address2);

    }


    @OnClick({R.id.tv_address1, R.id.tv_address2, R.id.tv_top_title, R.id.tv_tcdz, R.id.tv_submit_address,R.id.tv_order_qiang,
             R.id.tv_order_list, R.id.img_driver_head, R.id.img_user_head,R.id.img_kg, R.id.img_left_head})
    @Override
    public void onClick(View v) {
        // Taps on either address line open the place picker, and the submit button saves the
        // current fields.
        switch (v.getId()) {
            case R.id.tv_top_title:
                jumpAct(0);
                break;
            case R.id.tv_address1:
                jumpAct(3);
                break;
            case R.id.tv_address2:
                jumpAct(3);
                break;
            case R.id.tv_submit_address:
                saveCarAddr();
                break;
            case R.id.tv_tcdz:
                // Moves to locationLatLng, the point from the last location callback, not to the
                // saved parking spot.
                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(locationLatLng));
                break;
            case R.id.tv_order_qiang:
                jumpAct(1);
                break;
            case R.id.tv_order_list:
                jumpAct(2);
                break;
            case R.id.img_user_head:
                EventBus.getDefault().post(new FinishBus("cehua",-1));
                break;
            case R.id.img_driver_head:
                // A login type other than 2 or 3 posts nothing when the driver head is tapped.
                if(loginType == 2){
                    EventBus.getDefault().post(new FinishBus("finish",-1));
                }else if(loginType == 3){
                    EventBus.getDefault().post(new FinishBus("cehua",-1));
                }

                break;
            case R.id.img_kg:
                carUpDown();
                break;
            default:
                break;
        }
    }
    /**
     * The index selects the target: 0 city list, 1 grab-order list, 2 order list, 3 place picker.
     */
    private void jumpAct(int i) {
        Intent intent = new Intent();
        switch (i) {
            case 0:
                intent.setClass(mContext, CityListActivity.class);
                intent.putExtra("from","userFrag");
                startActivity(intent);
                break;
            case 1:
                intent.setClass(mContext, MyOrdersQAct.class);
                AccountHelper.saveCarId(mContext,carId);
                // Started through the host activity with request code 1, so that activity receives
                // the result and this fragment does not.
                getActivity().startActivityForResult(intent,1);
                break;
            case 2:
                intent.setClass(mContext, MyOrdersAct.class);
                intent.putExtra("orderType", 0);
                // These stored values tell the order list to show driver orders for
                // driverIdByOrder rather than owner orders.
                AccountHelper.saveIsCarOwnerOrders(mContext,false);
                AccountHelper.saveDriverIdByDriverOrder(mContext,driverIdByOrder);
                startActivity(intent);
                break;
            case 3:
                intent.setClass(mContext, SelectLocationActivity.class);
                // The picker gets the current city, area and first address line, and type 0.
                intent.putExtra("cityName", cityName);
                intent.putExtra("areaCode", areaCode);
                intent.putExtra("address", address1);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            default:
                break;

        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // A non-success code is ignored, so the texts and marker keep their last values.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                regeocodeRetried = false;
                List<PoiItem> pois = regeocodeResult.getRegeocodeAddress().getPois();
                List<AoiItem> aois = regeocodeResult.getRegeocodeAddress().getAois();
                // The first POI supplies both lines; if there is no POI, the first AOI name is
                // paired with the formatted address; if there is neither, the formatted address
                // alone is shown.
                if (pois != null && pois.size() > 0) {
                    address1 = pois.get(0).getTitle();
                    address2 = pois.get(0).getSnippet();
                } else if (aois != null && aois.size() > 0) {
                    address1 = aois.get(0).getAoiName();
                    address2 = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                } else {
                    address1 = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    address2 = "";
                }
                tv_address1.setText(address1);
                tv_address2.setText(address2);
                // The marker is placed at the queried point, mFinalChooselatLng, not at the POI's
                // own coordinates.
                setMarker(mFinalChooselatLng, address1, address2);
            } else if (!regeocodeRetried) {
                regeocodeRetried = true;
                getAddressByLatlng(mFinalChooselatLng);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                    && geocodeResult.getGeocodeAddressList().size() > 0) {
                geocodeRetried = false;
                // Only the first match is used; the address lines become its city and its
                // formatted address.
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                locaLat = address.getLatLonPoint().getLatitude();
                locaLon = address.getLatLonPoint().getLongitude();
                mFinalChooselatLng = new LatLng(locaLat,locaLon);
                address1 = address.getCity();
                address2 = address.getFormatAddress();
                tv_address1.setText(address1);
                tv_address2.setText(address2);
                // Centring may lead to another camera finish and reverse geocode, which can then
                // overwrite these texts.
                setMapCenter(mFinalChooselatLng);
            } else if (!geocodeRetried) {
                geocodeRetried = true;
                getLatlngByAddr(cityName);
            }
        } else if (!geocodeRetried) {
            geocodeRetried = true;
            getLatlngByAddr(cityName);
        }
    }


    @Subscribe
    public void getAddrInfo(ChooseAddrBus mChooseAddrBean) {
        mChooseAddrBean.getType();
        // The city and area code are always taken from the event, even if no place came with it.
        cityName = mChooseAddrBean.getCityName();
        areaCode = mChooseAddrBean.getAreCode();
        tv_top_title.setText(cityName);
        mPoiItem = mChooseAddrBean.getmPoiItem();
        // With a place, its title, snippet and coordinates become the choice; without one, the
        // city name is geocoded to find a point.
        if (mPoiItem != null) {
            address1 = mPoiItem.getTitle();
            address2 = mPoiItem.getSnippet();
            locaLat = mPoiItem.getLatLonPoint().getLatitude();
            locaLon = mPoiItem.getLatLonPoint().getLongitude();
            mFinalChooselatLng = new LatLng(locaLat,locaLon);
            if(mPoiItem == null){
                return;
            }
            tv_address2.setVisibility(View.VISIBLE);
            tv_address1.setText(address1);
            tv_address2.setText(address2);
            setMapCenter(mFinalChooselatLng);
        }else{
            getLatlngByAddr(cityName);
        }
        // Either way the save button is shown, so the picked location can be submitted.
        tv_submit_address.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void getAddrInfo1(IntentDataBus mIntentDataBus) {
        // A city pick alone moves the map by geocoding the city name, and saves its area code for
        // the rest of the app.
        cityName = mIntentDataBus.getCityName();
        areaCode = mIntentDataBus.getAreaCode();
        tv_top_title.setText(cityName);
        getLatlngByAddr(cityName);
        AccountHelper.saveAreaCode(mContext,areaCode);
    }
    @Subscribe
    public void getDriverInfo(UserInfoBus mUserInfoBus) {
        mUserInfoBus.getUserInfoBean();
        mUserInfoBus.getValue().equals("driver");
    }


}
