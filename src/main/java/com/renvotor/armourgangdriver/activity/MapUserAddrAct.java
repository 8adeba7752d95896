/*
 * Lets the user pick an address on a map and sends it to listeners on the default EventBus. On
 * start it shows a default or saved address, requests a single device fix, and keeps one marker on
 * the chosen point. Whenever the camera settles, the map centre becomes the chosen point and is
 * reverse geocoded to fill the two address lines. A city chosen in CityListActivity is geocoded to
 * move the map, and a place chosen in SelectLocationActivity moves it directly. The fields
 * cityName, areaCode, address1, address2, locaLat and locaLon are shared by all callbacks and are
 * what the submit button publishes.
 */
package com.renvotor.armourgangdriver.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.bean.AddrDetailBean;
import com.renvotor.armourgangdriver.bean.AddrListChooseBean;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.view.eventbus.AddAddressBus;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity itself plays every listener role, so each callback below writes straight into the
 * same address fields and views.
 */
public class MapUserAddrAct extends BaseActivity implements  View.OnClickListener, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener {
    @BindView(R.id.map)
    MapView mMapView;
    private AMap mAMap;
    @BindView(R.id.tv_choose_address)
    TextView tv_choose_address;
    @BindView(R.id.tv_address1)
    TextView tv_address1;
    @BindView(R.id.tv_address2)
    TextView tv_address2;
    @BindView(R.id.tv_submit_address)
    TextView tv_submit_address;

    /**
     * Created in goLocation and released in onDestroy, which checks for null in case location was
     * never started.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    private GeocodeSearch geocoderSearch;
    /**
     * Set when a lookup that failed has been asked once more, so a second failure ends there; an
     * answer that finds the place clears it.
     */
    private boolean regeocodeRetried;
    private boolean geocodeRetried;

    private LatLng mFinalChooselatLng; ////最终确定的地址经纬度
    /**
     * onLocationChanged restores these same defaults when a fix fails, so the two sets must be
     * kept in step.
     */
    private String cityName = "合肥市"; //最终城市名称
    private String areaCode = "340100";//城市编码
    private String address1 = "示例广场";//地址
    private String address2 = "示例路与样例路交汇处";//地址详情

    /**
     * Coordinates of the currently chosen point. They are what the submit button publishes, and
     * several callbacks overwrite them.
     */
    private double locaLon = 117.171011;
    private double locaLat = 31.856743;
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell a search result
     * from a city choice.
     */
    private static final int SEARCH_LOCATION_ADDR = 201;
    private static final int CITY_CODE = 300;
    /**
     * Read from the launching intent. Any value other than "add" makes setData load addrDetailBean
     * instead of the located address.
     */
    private String addrType;
    private AddrDetailBean addrDetailBean;
    private PoiItem mPoiItem;

    /**
     * The single marker on the chosen point. setMarker removes it before adding a replacement, so
     * at most one marker is shown.
     */
    private Marker mGPSMarker;
    private MarkerOptions markOptions;

    @Override
    protected int getLayoutId() {
        return R.layout.act_map_user_addr;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected void initView() {
        super.initView();
        // Adjust-pan shifts the window when the keyboard opens instead of resizing it, so the map
        // is not squeezed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // setData reads both of these fields, so they must be set before initLocationData is first
        // called.
        addrType = getIntent().getStringExtra("addrType");
        addrDetailBean = (AddrDetailBean) getIntent().getSerializableExtra("addrDetailBean");
    }

    @Override
    protected void initData() {
        super.initData();
        if (mAMap == null){
            mAMap = mMapView.getMap();
        }

        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // 定位蓝点模式
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.strokeColor(Color.argb(0 , 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        mAMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        mAMap.setMyLocationEnabled(true); // 设置为true表示启动显示定位蓝点

        // Zoom 16 is only the starting level. setData's call to setMapCenter then moves the camera
        // to zoom 15 on the chosen point.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(16)); //地图缩放级别

        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false); //缩放控件　是否显示地图中放大缩小按钮
        uiSettings.setMyLocationButtonEnabled(true);//定位按钮是否显示
        uiSettings.setScaleControlsEnabled(true);//比例尺控件　设置比例尺是否显示
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        // With the activity as camera listener, every settled camera move re-geocodes the map
        // centre through onCameraChangeFinish.
        mAMap.setOnCameraChangeListener(this);
        // The geocoder and its listener must exist before initLocationData, because recentring the
        // camera can lead to reverse-geocode queries.
        if (geocoderSearch == null){
            geocoderSearch = new GeocodeSearch(this);
        }
        geocoderSearch.setOnGeocodeSearchListener(this);

        // Draws the default or saved address first, then requests a real fix, whose result redraws
        // everything through onLocationChanged.
        initLocationData();
        goLocation();
    }

    /**
     * Writes the current fields into the views and resets the chosen point from locaLat and
     * locaLon. setData may then replace them with the saved address when editing.
     */
    private void initLocationData(){
        tv_choose_address.setText(cityName);
        tv_address1.setText(address1);
        tv_address2.setText(address2);
        mFinalChooselatLng = new LatLng(locaLat, locaLon);

        setData();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 means the fix succeeded. Any other code, or a null result, falls back
        // to the defaults below.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            locaLon = aMapLocation.getLongitude();
            locaLat = aMapLocation.getLatitude();
            cityName = aMapLocation.getCity();
            areaCode = aMapLocation.getAdCode();
            // address1 prefers the POI name, then the AOI name, then the full address. For
            // example, a fix with a blank POI name but a named AOI shows the AOI name, while
            // address2 always gets the full address.
            if (!StringUtils.isBlank(aMapLocation.getPoiName())){
                address1 =  aMapLocation.getPoiName();
            }else if(!StringUtils.isBlank(aMapLocation.getAoiName())){
                address1 =  aMapLocation.getAoiName();
            }else{
                address1 =  aMapLocation.getAddress();
            }
            address2 = aMapLocation.getAddress();
        } else {
            locaLon = 117.171011;
            locaLat = 31.856743;
            cityName = "合肥市";
            areaCode = "340100";//城市编码
            address1 = "示例广场";//地址
            address2 = "示例路与样例路交汇处";//地址详情
        }

        // In edit mode this ends in setData, which overwrites the just-located values with the
        // saved address, so the map stays on the address being edited.
        initLocationData();
    }

    //定位
    private void goLocation() {
        mLocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption(); //声明定位相关的属性
        mLocationClient.setLocationListener(this); //设置定位回调监听

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mLocationOption.setInterval(-1000); //设置定位间隔，单位毫秒
        // One-shot mode means a single result is delivered to onLocationChanged.
        mLocationOption.setOnceLocation(true);//设置是否只定位一次
        mLocationClient.setLocationOption(mLocationOption); //给定位客户端对象设置定位参数
        mLocationClient.startLocation();//启动定位
    }

    ////设置标定坐标以及文字
    private void setMarker(LatLng latLng, String name, String address) {
        // Removing the old marker before adding a new one keeps exactly one marker on the map.
        if (mGPSMarker != null) { //如果原坐标不为空，需要清除重建
            mGPSMarker.remove();
        }
        markOptions = new MarkerOptions();
        markOptions.draggable(true);//可以拖动
        // The anchor puts the icon's horizontal centre, at a point 70% down its height, on the
        // coordinate.
        markOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_logo))).anchor(0.5f, 0.7f);
        mGPSMarker = mAMap.addMarker(markOptions);
        mGPSMarker.setPosition(latLng);
        mGPSMarker.setTitle(name);
        mGPSMarker.setSnippet(address);
        // The info window shows the title and snippet, and it only opens when there is a name to
        // show.
        if (!TextUtils.isEmpty(name)) {
            mGPSMarker.showInfoWindow();//显示信息窗口
        }
        mMapView.invalidate();
    }

    //设置地图中心点
    private void setMapCenter(LatLng latLng) {
        // Uses zoom 15 with fixed tilt and bearing, so each recentring also resets any zoom or
        // rotation the user applied.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latLng.latitude, latLng.longitude), 15f, 0f, 30f));
        mAMap.moveCamera(cameraUpdate);
    }

    @Override
    protected void onDestroy() {
        // Stops location updates and releases the client before destroying the map view, which
        // needs this call as part of its forwarded lifecycle.
        super.onDestroy();
        if (mLocationClient != null){
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mMapView.onDestroy();
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        super.initState(savedInstanceState);
        // MapView must receive the activity's lifecycle calls. This onCreate pairs with the
        // onResume, onPause, onSaveInstanceState and onDestroy forwards below.
        mMapView.onCreate(savedInstanceState);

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

    private void setData() {
        // Any type other than "add" is treated as editing. Every field comes from addrDetailBean
        // and the submit button is shown at once, whereas in add mode only onActivityResult makes
        // it visible.
        if (!addrType.equals("add")) {
            locaLat = addrDetailBean.getAddressLat();
            locaLon = addrDetailBean.getAddressLon();
            cityName = addrDetailBean.getAreaName();
            areaCode = addrDetailBean.getCityCode();
            mFinalChooselatLng = new LatLng(locaLat, locaLon);
            address1 = addrDetailBean.getParkAddress();
            address2 = addrDetailBean.getAddressDetail();

            tv_submit_address.setVisibility(View.VISIBLE);

            tv_address1.setText(address1);
            tv_address2.setText(address2);
        }
        // Both modes end by centring the camera and placing the marker on mFinalChooselatLng,
        // which initLocationData or the edit branch has just set.
        setMapCenter(mFinalChooselatLng);
        setMarker(mFinalChooselatLng, address1,  address2);
    }


    @OnClick({R.id.tv_choose_address, R.id.tv_address1,  R.id.tv_submit_address, R.id.iv_back})
    @Override
    public void onClick(View v) {
        // These four ids are the ones registered in @OnClick; the generated binding routes each of
        // them to this method.
        Intent intent = new Intent();
        switch (v.getId()) {
            //选择城市
            case R.id.tv_choose_address:
                intent.setClass(MapUserAddrAct.this, CityListActivity.class);
                intent.putExtra("type", "city");
                startActivityForResult(intent, CITY_CODE);
                break;
            //搜索地址
            case R.id.tv_address1:
                intent.setClass(MapUserAddrAct.this, SelectLocationActivity.class);
                intent.putExtra("cityName", cityName);
                intent.putExtra("areaCode", areaCode);
                intent.putExtra("address", address1);
                // Hands over the current city, area code and first address line. The search
                // screen's answer returns to onActivityResult under SEARCH_LOCATION_ADDR.
                intent.putExtra("type", 1);
                startActivityForResult(intent, SEARCH_LOCATION_ADDR);
                break;
            //确认地址
            case R.id.tv_submit_address:

                AddrListChooseBean addrListChooseBean = new AddrListChooseBean();
                // The bean carries the fixed id -1 and an empty contact name and phone. Everything
                // else comes from whatever the most recent callback left in the shared fields.
                addrListChooseBean.setId(-1);
                addrListChooseBean.setParkAddress(address1);
                addrListChooseBean.setAddressDetail(address2);
                addrListChooseBean.setAddressLat(locaLat);
                addrListChooseBean.setAddressLon(locaLon);
                addrListChooseBean.setAreaName(cityName);
                addrListChooseBean.setCityCode(areaCode);
                addrListChooseBean.setConnectPhone("");
                addrListChooseBean.setConnectName("");

                AddAddressBus addAddressBus = new AddAddressBus(addrListChooseBean);
                // Subscribers to AddAddressBus on the default EventBus receive the bean. The
                // activity then closes without setting a result.
                EventBus.getDefault().post(addAddressBus);
                finish();

                break;
            //返回
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Each time the camera settles, the chosen point and both coordinates follow the map
        // centre, and the address lines are refreshed from it.
        mFinalChooselatLng = cameraPosition.target;
        locaLat = mFinalChooselatLng.latitude;
        locaLon = mFinalChooselatLng.longitude;
        getAddressByLatlng(mFinalChooselatLng);
    }

    /**
     * Asks for places within 1000 metres of the point; the answer arrives asynchronously in
     * onRegeocodeSearched.
     */
    private void getAddressByLatlng(LatLng latLng) {
        //逆地理编码，根据经纬度查询地址, GeocodeSearch.AMAP表示查询结果使用高德坐标系
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 1000f, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * Passing null as the city leaves the lookup unrestricted to any city; the answer arrives in
     * onGeocodeSearched.
     */
    private void getLatlngByAddr(String addr) {
        //地址查询,根据地址查询经纬度
        GeocodeQuery query = new GeocodeQuery(addr, null);
        geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Any non-success code is ignored, which leaves the previous address text and marker in
        // place.
        if (i == AMapException.CODE_AMAP_SUCCESS){
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                regeocodeRetried = false;
                List<PoiItem> poiItemList = regeocodeResult.getRegeocodeAddress().getPois();
                List<AoiItem> aois = regeocodeResult.getRegeocodeAddress().getAois();
                // Uses the first nearby POI's title and snippet. Failing that, it uses the first
                // AOI's name with the formatted address, and otherwise the formatted address alone
                // with an empty second line.
                if (poiItemList != null && poiItemList.size() > 0) {
                    address1 = poiItemList.get(0).getTitle();
                    address2 = poiItemList.get(0).getSnippet();
                }else if(aois!=null&&aois.size()>0){
                    address1 = aois.get(0).getAoiName();
                    address2 = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                }else{
                    address1 = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    address2 = "";
                }
                tv_address1.setText(address1);
                tv_address2.setText(address2);
                setMarker(mFinalChooselatLng, address1, address2);
            } else if (!regeocodeRetried) {
                // A successful call without an address body re-issues the same query for the
                // current point, once.
                regeocodeRetried = true;
                getAddressByLatlng(mFinalChooselatLng);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Only the first match is used. On a failure, the lookup is re-issued once with cityName as
        // the address.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                geocodeRetried = false;
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                locaLat = address.getLatLonPoint().getLatitude();
                locaLon = address.getLatLonPoint().getLongitude();
                mFinalChooselatLng = new LatLng(locaLat, locaLon);
                // The first line becomes the match's city rather than a place name. Recentring the
                // map then lets onCameraChangeFinish refresh both lines from the new centre once
                // the camera settles.
                address1 = address.getCity();
                address2 = address.getFormatAddress();
                tv_address1.setText(address1);
                tv_address2.setText(address2);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both result types carry cityName and areaCode, so these are read and shown before
        // branching. A cancelled screen changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            cityName = data.getStringExtra("cityName");
            areaCode = data.getStringExtra("areaCode");

            tv_choose_address.setText(cityName);
            switch (requestCode) {
                // A city choice supplies only a name, so it is geocoded to find where to move the
                // map.
                case CITY_CODE:
                    //先通过城市名定位区域
                    getLatlngByAddr(cityName);
                    break;
                case SEARCH_LOCATION_ADDR:
                    // A picked POI moves the map straight to its coordinates; without one, the map
                    // falls back to geocoding the city name. In either case the submit button
                    // becomes visible.
                    mPoiItem = data.getParcelableExtra("location_info");
                    if (mPoiItem != null) {
                        address1 = mPoiItem.getTitle();
                        address2 = mPoiItem.getSnippet();
                        locaLat = mPoiItem.getLatLonPoint().getLatitude();
                        locaLon = mPoiItem.getLatLonPoint().getLongitude();
                        mFinalChooselatLng = new LatLng(locaLat, locaLon);
                        tv_address1.setText(address1);
                        tv_address2.setText(address2);
                        setMapCenter(mFinalChooselatLng);
                    } else {
                        getLatlngByAddr(cityName);
                    }
                    tv_submit_address.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }


}
