/*
 * Shows an AMap map that locates the device, pins a marker near the screen centre, and shows an
 * address for where the map comes to rest. The activity is the map's LocationSource: activate
 * starts a high-accuracy location client, and the first successful fix updates the my-location
 * layer, places the marker, records the position and stops further updates. After that, each
 * finished camera move sends the new centre to an asynchronous reverse-geocode search, whose reply
 * stores and shows addressName and redraws the marker. The activity forwards its onCreate, onResume,
 * onPause, onSaveInstanceState and onDestroy calls to the MapView.
 */
package com.renvotor.armourgangdriver.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.utils.ToastUtils;

public class writePipeActivity1 extends Activity implements AMap.OnMarkerClickListener, AMap.OnMapLoadedListener, AMap.OnMapClickListener, LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener {

    private MapView mMapView;

    @BindView(R.id.tv_addr)

    TextView tvAdress;

    private Marker mGPSMarker;
    private AMap mAMap;
    /**
     * The client is created in activate, not here, and stays null until activate runs.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private OnLocationChangedListener mListener;
    /**
     * Holds the last fix received; onRegeocodeSearched reads its city, which is null until a fix
     * arrives.
     */
    private AMapLocation location;
    private  MarkerOptions markOptions;
    private GeocodeSearch geocoderSearch;
    /**
     * This is the map centre from the last finished camera move; the reverse-geocode reply uses it
     * to reposition the marker.
     */
    private LatLng latLng;
    /**
     * Holds the formatted address from the most recent successful reverse-geocode reply, and is
     * null before the first one.
     */
    private String addressName;
    private ImageView img_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aaaaa);
        // bind must come before initMap and before any use of tvAdress, which bind fills.
        ButterKnife.bind(this);
        initMap(savedInstanceState);

        init();
    }
    @OnClick({ R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                break;
        }
    }
    private void init() {

    }
    private void initMap(Bundle savedInstanceState) {
        mMapView = this.findViewById(R.id.map);
        // MapView needs its own onCreate with the saved state before getMap or any overlay call.
        mMapView.onCreate(savedInstanceState);
        geocoderSearch = new GeocodeSearch(this);
        mAMap = mMapView.getMap();

        mAMap.setOnMapLoadedListener(this);

        mAMap.setOnMarkerClickListener(this);
        mAMap.setOnMapClickListener(this);
        // With this activity as the location source, the map calls activate and deactivate to
        // start and stop locating.
        mAMap.setLocationSource(this);

        // 当地图上的视图状态改变时调用
        mAMap.setOnCameraChangeListener(this);
        // 逆地理编码查询的监听函数
        geocoderSearch.setOnGeocodeSearchListener(this);
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
         myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.order_location));

        // The accuracy circle fill is blue with alpha 100 out of 255, so the map shows through it.
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(0f);
        //自定义定位蓝点图标的锚点
        myLocationStyle.anchor(0.5f, 0.7f);
        mAMap.setMyLocationStyle(myLocationStyle);

        // Zoom level 15 is set before any fix arrives, so the camera starts at street scale.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(15));

        CircleOptions options = new CircleOptions();
        options.radius(20d);
        mAMap.addCircle(options);

        mAMap.getUiSettings().setMyLocationButtonEnabled(false);

        // This is turned on last, after the style and source are set; enabling my-location is what
        // leads the map to call activate.
        mAMap.setMyLocationEnabled(true);

    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        this.location = aMapLocation;
        // The else branch runs only when the map listener or the fix is null; a fix with a
        // non-zero error code falls through with no message.
        if (mListener != null && aMapLocation != null) {
            // An error code of 0 is AMap's success value, and only then is the position used.
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);
                //设置用户第一次进入的位置
                LatLng ll = new LatLng(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude());

                setMarket(ll, location.getCity(), location.getAddress());

                actualAddr = location.getAddress();
                actualLon = location.getLongitude();
                actualLat = location.getLatitude();

                // Stopping after the first good fix means the 20000 ms interval never produces a
                // second update; later addresses come only from camera moves.
                mLocationClient.stopLocation();
                tvAdress.setText(location.getAddress());
                ToastUtils.showTextToast(this,   location.getLongitude()+",,,,,,,,,,,,,,,,,,,"+location.getLatitude());

            }
        } else {
            Toast.makeText(this, "定位失败", Toast.LENGTH_SHORT).show();
        }


    }

    private String actualAddr;
    /**
     * These are boxed Double values, so they stay null until the first successful fix.
     */
    private Double actualLat;
    private Double actualLon;

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setNeedAddress(true);//设置是否返回地址信息（默认返回地址信息）

        // Continuous mode is chosen, but it lasts only until onLocationChanged stops the client
        // after the first good fix.
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);	//不允许模拟位置
        mLocationOption.setInterval(20000);

        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }


    @Override
    public void deactivate() {

        // Once mListener is cleared, any fix delivered during shutdown takes the else branch
        // instead of updating the map.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }


    @Override
    public boolean onMarkerClick(final Marker marker) {

        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        // Returning false lets the map also run its default marker-click handling after the info
        // window is toggled.
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView keeps its own state in the bundle, so the bundle must be passed on here, just as
        // the other lifecycle calls are.
        mMapView.onSaveInstanceState(outState);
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
    public void onMapLoaded() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mLocationClient != null) {

            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mMapView.onDestroy();
    }



    @Override
    public void onMapClick(LatLng latLng) {

    }

    private void setMarket(LatLng marLatLng, String city, String address) {


        // The old marker is removed first, so exactly one marker stays on the map across repeated
        // fixes and geocode replies.
        if (mGPSMarker != null)
            mGPSMarker.remove();

        WindowManager manager = getWindowManager();
        // These are the marker's screen pixels: on a 1080 by 1920 display, x is 540 and y is 960
        // minus 80, i.e. 880, a little above centre.
        int width = manager.getDefaultDisplay().getWidth() / 2;
        int height = manager.getDefaultDisplay().getHeight() / 2 - 80;
         markOptions = new MarkerOptions();
        markOptions.draggable(true);
        markOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.mipmap.map_logo))).anchor(0.5f, 0.7f);


        mGPSMarker = mAMap.addMarker(markOptions);
        mGPSMarker.setPosition(marLatLng);
        mGPSMarker.setTitle(city);
        mGPSMarker.setSnippet(address);
        // Pinning by pixels overrides the geographic position set above, so the marker stays at
        // that screen point while the map is dragged beneath it.
        mGPSMarker.setPositionByPixels(width, height);
        mMapView.invalidate();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

        // 当屏幕停止拖动后调用

        latLng = cameraPosition.target;
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        Log.e("latitude","" +latitude);
        Log.e("longitude","" +longitude);
        // The lookup is asynchronous; onRegeocodeSearched shows the new address when it arrives.
        getAddressByLatlng(latLng);

        tvAdress.setText(addressName);

        ToastUtils.showTextToast(this, latitude + "," + longitude);

    }
    private void getAddressByLatlng(LatLng latLng) {
        LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);


        // The search uses a 500 metre radius around the point, with coordinates given in AMap's
        // own system.
        RegeocodeQuery query = new RegeocodeQuery(point, 500, GeocodeSearch.AMAP);
        // 设置异步逆地理编码请求
         geocoderSearch.getFromLocationAsyn(query);
    }
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {


    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // 1000 is the AMap search success code; any other code, or a reply without a formatted
        // address, leaves addressName, its label and the marker unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                tvAdress.setText(addressName);

                Log.i(">>>>>>>>>>>>", "逆地理编码回调  " + "得到的地址：" + addressName);

                // 定位尚未返回时没有城市信息
                setMarket(latLng, location != null ? location.getCity() : null, addressName);



            }
        }


    }
}
