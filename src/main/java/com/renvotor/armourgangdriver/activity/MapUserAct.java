/*
 * Lets the user choose an address on an AMap map, attach a contact name and phone, and save it for
 * the logged-in account. On start the form is filled from account data and default values, a
 * single device location fix is requested, and setData lets an address passed in the intent
 * replace that position before the camera is centered and a marker placed. Afterwards the
 * selection changes through camera moves (reverse geocoding), a chosen city (forward geocoding) or
 * results from the search, city and contact pickers. Every path writes the same shared fields:
 * locaLat, locaLon, cityName, areaCode, address1, address2, name and phone. Submit validates these
 * fields, sends them to the server, posts the saved address on EventBus and finishes.
 */
package com.renvotor.armourgangdriver.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.bean.AddrListBean;
import com.renvotor.armourgangdriver.bean.AddrListChooseBean;
import com.renvotor.armourgangdriver.utils.AppInfoUtils;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;
import com.renvotor.armourgangdriver.view.eventbus.AddAddressBus;
import com.xw.repo.XEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapUserAct extends BaseActivity implements View.OnClickListener,
        AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener {
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_tcdz)
    TextView tv_tcdz;
    @BindView(R.id.tv_choose_address)
    TextView tv_choose_address;
    @BindView(R.id.tv_address1)
    TextView tv_address1;
    @BindView(R.id.edit_address2)
    TextView edit_address2;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_name)
    XEditText edit_name;
    @BindView(R.id.tv_submit_address)
    TextView tv_submit_address;
    @BindView(R.id.ivFinalPoint)
    ImageView ivFinalPoint;
    //参数
    private int userId;
    private String name;
    private String phone;
    /**
     * Optional address from the intent extra "addrChooseList". It may be null. When it is present
     * with an id other than -1, setData lets it override the located position, and its id is sent
     * with the save request.
     */
    private AddrListChooseBean addrChooseList;
    //直接获取权限
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS};
    /**
     * Rebuilt on every initPermission call; only its size is used to decide whether a request is
     * needed.
     */
    private List<String> mPermissionList = new ArrayList<>();
    /**
     * Matched in onRequestPermissionsResult to recognise this activity's own request.
     */
    private final int mRequestCode = 100;//权限请求码
    AlertDialog mPermissionDialog;
    //地图相关
    private GeocodeSearch geocoderSearch;
    /**
     * Set when a lookup that failed has been asked once more, so a second failure ends there; an
     * answer that finds the place clears it.
     */
    private boolean regeocodeRetried;
    private boolean geocodeRetried;
    private AMap mAMap;
    /**
     * Current selection, starting at the same fallback point that onLocationChanged restores on
     * failure. Every selection path overwrites both values, and submit rejects either one being
     * -1.
     */
    private double locaLon = 117.171011, locaLat = 31.856743;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * The selection as a LatLng, kept in step with locaLat/locaLon by each path that changes them.
     * It is read by the marker, the recenter button and the reverse-geocoding retry.
     */
    private LatLng mFinalChooselatLng;
    private MarkerOptions markOptions;
    /**
     * At most one marker exists, because setMarker removes this one before adding a replacement.
     */
    private Marker mGPSMarker;
    /**
     * These four defaults are shown until a location fix or a selection replaces them, and
     * onLocationChanged restores the same values when no fix is obtained.
     */
    private String cityName = "合肥市";//默认合肥
    private String areaCode = "340100";
    private String address1 = "CBC拓基广场";
    private String address2 = "井岗路与甘泉路交汇处";

    /**
     * Request codes passed to startActivityForResult and dispatched in onActivityResult.
     */
    private static final int SELECT_CONTACT = 200;
    private static final int SEARCH_LOCATION_ADDR = 201;
    private static final int CITY_CODE = 300;
    /**
     * -1 means no server id yet, and it is sent as an empty string in that case. It is replaced by
     * the id in the server response, an incoming address or a picked history entry.
     */
    private int addrId = -1;
    private APIService apiService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_map_user;
    }

    @Override
    protected void initView() {
        super.initView();
        // Pans the window instead of resizing it when the keyboard opens, so the map keeps its
        // size while the bottom form is edited.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        apiService = APIClient.getInstance().getAPIService();
        userId = AccountHelper.getUserId(this, -1);
        name = AccountHelper.getBusNickName(this, "");
        phone = AccountHelper.getBusPhone(this, "");
        // May be null when the caller passed nothing; setData checks for that.
        addrChooseList = (AddrListChooseBean) getIntent().getSerializableExtra("addrChooseList");
    }

    @Override
    protected void initData() {
        super.initData();
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }
        MyLocationStyle mLocationStyle = new MyLocationStyle();
        mLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);// 设置定位蓝点的Style
        mLocationStyle.interval(2000);
        mLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        mLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        mAMap.setMyLocationStyle(mLocationStyle);
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        mAMap.setMyLocationEnabled(true);
        // Zoom 16 only applies until the first setMapCenter call, which always moves the camera to
        // zoom 15.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        // From here on, camera moves end in onCameraChangeFinish, which replaces the selection
        // with the map center.
        mAMap.setOnCameraChangeListener(this);
        //地图搜索
        if (geocoderSearch == null) {
            geocoderSearch = new GeocodeSearch(this);
        }
        // Must be registered before any geocode query is issued, because both query helpers only
        // deliver results through this listener.
        geocoderSearch.setOnGeocodeSearchListener(this);
        // Draws the defaults immediately, before the asynchronous fix arrives. goLocation's
        // callback then runs initLocationData again with the real values.
        initLocationData();
        goLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only an error code of 0 counts as a fix; null or any other code restores the defaults.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            //定位成功回调信息，设置相关消息
            locaLon = amapLocation.getLongitude();
            locaLat = amapLocation.getLatitude();
            cityName = amapLocation.getCity();
            areaCode = amapLocation.getAdCode();
            // address1 prefers the POI name, then the AOI name, then the full address. address2 is
            // always the full address, so when there is no POI or AOI both lines show the same
            // text.
            if (!StringUtils.isBlank(amapLocation.getPoiName())) {
                address1 = amapLocation.getPoiName();
            } else if (!StringUtils.isBlank(amapLocation.getAoiName())) {
                address1 = amapLocation.getAoiName();
            } else {
                address1 = amapLocation.getAddress();
            }
            address2 = amapLocation.getAddress();
        } else {
            locaLon = 117.171011;
            locaLat = 31.856743;
            cityName = "合肥市";//默认合肥
            areaCode = "340100";
            address1 = "CBC拓基广场";
            address2 = "井岗路与甘泉路交汇处";
        }
        // Runs on success and failure alike. The setData call inside can still replace these
        // values with the intent's address.
        initLocationData();
    }

    /**
     * Pushes the shared fields into the views, derives the LatLng from locaLat/locaLon, and lets
     * setData apply any incoming address and redraw the map.
     */
    private void initLocationData() {
        //底部显示
        tv_choose_address.setText(cityName);
        tv_address1.setText(address1);
        edit_address2.setText(address2);
        // These still hold the account values at this point, unless setData or a picked entry has
        // already replaced them.
        edit_name.setText(name);
        edit_phone.setText(phone);
        //地图视图
        mFinalChooselatLng = new LatLng(locaLat, locaLon);
        setData();
    }

    /**
     * Creates a fresh client on each call; onDestroy stops and destroys it.
     */
    private void goLocation() {
        mLocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度定位
        mLocationOption.setInterval(-1000);
        // Requests a single fix, so onLocationChanged is not driven continuously by this client.
        mLocationOption.setOnceLocation(true);//单次定位
        //选择定位模式
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Replaces the single marker with one at targetLatlng, using addr1 as its title and addr2 as
     * its snippet.
     */
    private void setMarker(LatLng targetLatlng, String addr1, String addr2) {
        if (mGPSMarker != null) {
            mGPSMarker.remove();
        }
        markOptions = new MarkerOptions();
        markOptions.draggable(true);
        // An anchor of (0.5, 0.7) centers the icon horizontally and puts the map point 70% of the
        // way down the icon.
        markOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_logo))).anchor(0.5f, 0.7f);
        mGPSMarker = mAMap.addMarker(markOptions);
        mGPSMarker.setPosition(targetLatlng);
        mGPSMarker.setTitle(addr1);
        mGPSMarker.setSnippet(addr2);
        // The info window opens only when there is a title to show.
        if (!TextUtils.isEmpty(addr1)) {
            mGPSMarker.showInfoWindow();
        }
        mMapView.invalidate();// 刷新地图
    }

    /**
     * 设置中心点
     */
    private void setMapCenter(LatLng targetLatlLng) {
        // Arguments are the target, zoom 15, tilt 0 and bearing 30, so every recenter also resets
        // zoom and rotation.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(targetLatlLng.latitude, targetLatlLng.longitude), 15, 0, 30));
        mAMap.moveCamera(cameraUpdate);
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped and destroyed before the map view is torn down.
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mMapView.onDestroy();
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        super.initState(savedInstanceState);
        // Passes the saved state into the MapView. The onResume, onPause and onSaveInstanceState
        // forwards below complete the lifecycle pairing the view requires.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Sends the current shared fields to the server. On success it takes the returned id and
     * broadcasts an AddrListChooseBean built from the same fields, so listeners receive what was
     * saved without reloading.
     */
    private void onlySaveAddress() {
        // With addrId at -1 the id parameter is an empty string, otherwise its decimal text.
        String addrIdStr = "";
        if (addrId != -1) {
            addrIdStr = addrId + "";
        }
        // 从常用地址打开（带 addrType）时存为常用地址 0，否则为下单历史地址 1
        apiService.onlySaveAddress(userId, addrIdStr, getIntent().hasExtra("addrType") ? 0 : 1, areaCode, locaLon, locaLat, address1, address2, phone, name, cityName).enqueue(
                new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                        hideWaitDialog();
                        BaseBean<String> bean = response.body();
                        // A response without a body only hides the wait dialog; no message is
                        // shown and the screen stays open.
                        if (bean == null) {
                            return;
                        }
                        if (bean.isSuccess()) {
                            // When the server returns data it is taken as the id. Otherwise addrId
                            // keeps its previous value, including -1.
                            if (!StringUtils.isBlank(bean.getData())) {
                                addrId = Integer.parseInt(bean.getData());
                            }
                            ToastUtils.showTextToast(MapUserAct.this, "添加成功");
                            AddrListChooseBean bean1 = new AddrListChooseBean();
                            bean1.setId(addrId);
                            bean1.setParkAddress(address1);
                            bean1.setAddressDetail(address2);
                            bean1.setAddressLat(locaLat);
                            bean1.setAddressLon(locaLon);
                            bean1.setAreaName(cityName);
                            bean1.setCityCode(areaCode);
                            bean1.setConnectPhone(phone);
                            bean1.setConnectName(name);
                            EventBus.getDefault().post(new AddAddressBus(bean1));
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.showTextToast(MapUserAct.this, bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                        ToastUtils.showErrorMessage(mContext);
                    }
                }
        );
    }

    /**
     * Applies an incoming address from the intent over whatever the location step produced. It
     * then always centers the map and places the marker on the current selection.
     */
    private void setData() {

        // An id of -1 marks the passed bean as having no address, so the located or default values
        // are kept.
        if (addrChooseList != null && addrChooseList.getId() != -1) {
            addrId = addrChooseList.getId();
            locaLat = addrChooseList.getAddressLat();
            locaLon = addrChooseList.getAddressLon();
            address1 = addrChooseList.getParkAddress();
            address2 = addrChooseList.getAddressDetail();
            name = addrChooseList.getConnectName();
            phone = addrChooseList.getConnectPhone();
            cityName = addrChooseList.getAreaName();
            areaCode = addrChooseList.getCityCode();

            tv_choose_address.setText(cityName);
            tv_address1.setText(address1);
            edit_address2.setText(address2);
            edit_name.setText(name);
            edit_phone.setText(phone);
            mFinalChooselatLng = new LatLng(locaLat, locaLon);
        }
        setMapCenter(mFinalChooselatLng);
        setMarker(mFinalChooselatLng, address1, address2);
    }

    /**
     * Opens the system picker for phone-number rows, so the returned URI points at a single phone
     * entry that onActivityResult can query.
     */
    private void getPhoneByTXL() {
        Intent phoneIntent = new Intent(Intent.ACTION_PICK);
        phoneIntent.setType("vnd.android.cursor.dir/phone_v2");
        startActivityForResult(phoneIntent, SELECT_CONTACT);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_phone_name, R.id.tv_address1, R.id.tv_choose_address, R.id.tv_submit_address, R.id.ivFinalPoint})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ivFinalPoint://终点
                // Skips recentering when there is no selection yet or either coordinate is exactly
                // 0.
                if (mFinalChooselatLng != null) {
                    if (mFinalChooselatLng.longitude != 0 && mFinalChooselatLng.latitude != 0) {
                        setMapCenter(mFinalChooselatLng);
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_address1:
                intent.setClass(MapUserAct.this, SelectLocationUserAct.class);
                intent.putExtra("cityName", cityName);
                intent.putExtra("areaCode", areaCode);
                intent.putExtra("address", address1);
                startActivityForResult(intent, SEARCH_LOCATION_ADDR);
                break;
            case R.id.tv_phone_name:
                initPermission();
                break;
            case R.id.tv_choose_address:
                intent.setClass(MapUserAct.this, CityListActivity.class);
                intent.putExtra("type", "city");
                startActivityForResult(intent, CITY_CODE);
                break;
            case R.id.tv_submit_address:
                // Read from the views at submit time, so manual edits override values filled in by
                // pickers.
                name = edit_name.getText().toString().trim();
                phone = edit_phone.getText().toString().trim();
                // -1 serves as the "no coordinate" marker in this check. A blank address2, which
                // reverse geocoding can produce, also blocks submission here.
                if (StringUtils.isBlank(address1) || StringUtils.isBlank(address2) || locaLat == -1 || locaLon == -1) {
                    ToastUtils.showCustomToast(MapUserAct.this, "请选择正确的地址");
                    return;
                }
                if (StringUtils.isBlank(name)) {
                    ToastUtils.showCustomToast(MapUserAct.this, "请填写联系人");
                    return;
                }
                // After trimming, the phone must be exactly 11 characters long; a 12-character
                // entry is rejected.
                if (StringUtils.isBlank(phone) || phone.length() != 11) {
                    ToastUtils.showCustomToast(MapUserAct.this, "请填写联系电话");
                    return;
                }
                //添加地址
                onlySaveAddress();
                break;
        }
    }

    /**
     * 屏幕中心点经纬度改变
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The camera target becomes the selection immediately. Submit therefore uses the new
        // center even if reverse geocoding has not returned yet.
        mFinalChooselatLng = cameraPosition.target;
        locaLat = mFinalChooselatLng.latitude;
        locaLon = mFinalChooselatLng.longitude;
        getAddressByLatlng(mFinalChooselatLng);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * 根据latlonpoint查找地址
     */
    private void getAddressByLatlng(LatLng latLonPoint) {
        // Looks up the address around the point within a radius of 1000, giving GeocodeSearch.AMAP
        // as the coordinate type. The result arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLonPoint.latitude, latLonPoint.longitude), 1000, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);// 设置异步查询逆地理编码请求参数
    }

    private void getLatlngByAddr(String addr) {
        GeocodeQuery query = new GeocodeQuery(addr, null);
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only rCode 1000 is handled; any other code leaves the fields and marker unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null) {
                regeocodeRetried = false;
                List<PoiItem> pois = result.getRegeocodeAddress().getPois();
                List<AoiItem> aois = result.getRegeocodeAddress().getAois();
                // Picks, in order: the first POI's title and snippet, the first AOI's name with
                // the formatted address, or the formatted address alone. In the last case address2
                // is left empty, so submit will refuse it.
                if (pois != null && pois.size() > 0) {
                    address1 = pois.get(0).getTitle();
                    address2 = pois.get(0).getSnippet();
                } else if (aois != null && aois.size() > 0) {
                    address1 = aois.get(0).getAoiName();
                    address2 = result.getRegeocodeAddress().getFormatAddress();
                } else {
                    address1 = result.getRegeocodeAddress().getFormatAddress();
                    address2 = "";
                }
                tv_address1.setText(address1);
                edit_address2.setText(address2);
                // The city and its area code follow the point.
                cityName = result.getRegeocodeAddress().getCity();
                areaCode = result.getRegeocodeAddress().getAdCode();
                tv_choose_address.setText(cityName);
                setMarker(mFinalChooselatLng, address1, address2);
            } else if (!regeocodeRetried) {
                // A successful code with an empty result repeats the same query for the current
                // selection, once.
                regeocodeRetried = true;
                getAddressByLatlng(mFinalChooselatLng);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Used after a city is chosen. The first match becomes the selection and the camera moves
        // there.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                geocodeRetried = false;
                GeocodeAddress geocodeAddress = result.getGeocodeAddressList().get(0);
                locaLat = geocodeAddress.getLatLonPoint().getLatitude();
                locaLon = geocodeAddress.getLatLonPoint().getLongitude();
                mFinalChooselatLng = new LatLng(locaLat, locaLon);
                // address1 takes the geocoded city name and address2 the formatted address,
                // replacing any earlier place name.
                address1 = geocodeAddress.getCity();
                address2 = geocodeAddress.getFormatAddress();
                tv_address1.setText(address1);
                edit_address2.setText(address2);
                setMapCenter(mFinalChooselatLng);
            } else if (!geocodeRetried) {
                // An empty result or a non-1000 code repeats the lookup with the current cityName,
                // once.
                geocodeRetried = true;
                getLatlngByAddr(cityName);
            }
        } else if (!geocodeRetried) {
            geocodeRetried = true;
            getLatlngByAddr(cityName);
        }
    }

    /**
     * 页面返回结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are processed; a cancelled picker leaves every field as it was.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = null;
            switch (requestCode) {
                case CITY_CODE:
                    cityName = data.getStringExtra("cityName");
                    areaCode = data.getStringExtra("areaCode");
                    tv_choose_address.setText(cityName);
                    // Moves the map to the chosen city through onGeocodeSearched.
                    getLatlngByAddr(cityName);
                    break;

                case SEARCH_LOCATION_ADDR:
                    cityName = data.getStringExtra("cityName");
                    areaCode = data.getStringExtra("areaCode");
                    // Three possible extras are checked in priority order: a searched place, a
                    // frequent address and a history address. Only the history entry sets addrId.
                    // Both saved-address kinds also replace the contact name and phone.
                    PoiItem address = data.getParcelableExtra("location_info");
                    AddrListBean.RowsBean addr_often = (AddrListBean.RowsBean) data.getSerializableExtra("location_info_often");
                    AddrListBean.RowsBean addr_history = (AddrListBean.RowsBean) data.getSerializableExtra("location_info_history");
                    if (address != null) {
                        address1 = address.getTitle();
                        address2 = address.getSnippet();
                        locaLat = address.getLatLonPoint().getLatitude();
                        locaLon = address.getLatLonPoint().getLongitude();
                    } else if (addr_often != null) {
                        address1 = addr_often.getParkAddress();
                        address2 = addr_often.getAddressDetail();
                        locaLat = addr_often.getAddressLat();
                        locaLon = addr_often.getAddressLon();
                        name = addr_often.getConnectName();
                        phone = addr_often.getConnectPhone();
                        cityName = addr_often.getAreaName();
                        areaCode = addr_often.getCityCode();
                    } else if (addr_history != null) {
                        addrId = addr_history.getId();
                        address1 = addr_history.getParkAddress();
                        address2 = addr_history.getAddressDetail();
                        locaLat = addr_history.getAddressLat();
                        locaLon = addr_history.getAddressLon();
                        name = addr_history.getConnectName();
                        phone = addr_history.getConnectPhone();
                        cityName = addr_history.getAreaName();
                        areaCode = addr_history.getCityCode();
                    }
                    // Rebuilt from whichever source applied. If none was present, the previous
                    // coordinates are kept.
                    mFinalChooselatLng = new LatLng(locaLat, locaLon);
                    tv_choose_address.setText(cityName);
                    tv_address1.setText(address1);
                    edit_address2.setText(address2);
                    edit_name.setText(name);
                    edit_phone.setText(phone);
                    setMapCenter(mFinalChooselatLng);
                    break;

                case SELECT_CONTACT:
                    if (data == null) {
                        return;
                    }
                    try {
                        uri = data.getData();
                        if (uri != null) {
                            ContentResolver cr = getContentResolver();
                            String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                            // The projection order fixes the column indices used below: 0 is the
                            // number and 1 is the display name.
                            Cursor cursor = cr.query(uri, projection, null, null, null);
                            // If the cursor returns several rows, the last row's values stay in
                            // the fields.
                            while (cursor.moveToNext()) {
                                String displayName = cursor.getString(1).replaceAll(" ", "");
                                // Spaces and dashes are removed and only the last 11 characters
                                // are kept. A 14-character number with a country prefix therefore
                                // loses its first 3 characters.
                                String number = cursor.getString(0).replaceAll(" ", "").replaceAll("-", "");
                                if (number.length() > 11) {
                                    number = number.substring(number.length() - 11, number.length());
                                }
                                edit_name.setText(displayName);
                                edit_phone.setText(number);
                                // Moves the cursor to the end of the inserted number.
                                edit_phone.setSelection(number.length());
                            }
                            cursor.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /*****
     * 动态请求权限
     ******/
    private void initPermission() {
        // Cleared first so that permissions granted since the last check no longer count as
        // missing.
        mPermissionList.clear();//清空没有通过的权限
        //逐个判断是否还有未通过的权限
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            // The whole permission array is requested, not only the missing entries, and the
            // answer arrives in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            //说明权限都已经通过，可以做你想做的事情去
            getPhoneByTXL();
        }
    }

    /**
     * 请求权限后回调的方法
     *
     * @param requestCode  是我们自己定义的权限请求码
     * @param permissions  是我们请求的权限名称数组
     * @param grantResults 是我们在弹出页面后是否允许权限的标识数组，数组的长度对应着权限名称数组的长度，数组的数据0表示允许权限，-1表示我们点击了禁止权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasPermissionDismiss = false;//有权限没有通过
        // Results for other request codes leave the flag false and go straight to the contact
        // picker.
        if (mRequestCode == requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                // A denied contacts permission, which the picker needs, is enough to show the
                // dialog.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED && Manifest.permission.READ_CONTACTS.equals(permissions[i])) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
        }
        if (hasPermissionDismiss) {
            showPermissionDialog();
        } else {
            //全部权限通过，可以进行下一步操作
            getPhoneByTXL();
        }
    }

    /***
     * 不再提示权限
     * ****/
    private void showPermissionDialog() {
        // The dialog is built on first use and reused on later denials.
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(this)
                    .setMessage("您当前已禁用读取手机通讯录权限，为了正常使用铁甲帮，请手动授予")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                            // Builds a "package:" URI from the process name to open this app's
                            // system settings page.
                            String packageName = AppInfoUtils.getAppProcessName(MapUserAct.this);
                            Uri uri = Uri.parse("package:" + packageName);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                            // Cancelling runs the permission check again, which requests any
                            // still-missing permissions.
                            initPermission();
                        }
                    })
                    .create();
        }
        mPermissionDialog.show();
    }

    /**
     * 关闭对话框
     */
    private void cancelPermissionDialog() {
        // Only reached from the dialog's own buttons, so mPermissionDialog is already built when
        // this runs.
        mPermissionDialog.cancel();
    }
}
