/*
 * Navigation screen that sets up the navigation view and builds one-point start and end lists from
 * coordinates passed in the intent. onCreate inflates the layout and passes savedInstanceState on
 * to the map view. It sets the screen not to stay always bright, then calls iniView to read the
 * four coordinate extras.
 */
package com.renvotor.armourgangdriver.activity;

import android.os.Bundle;

import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.NaviLatLng;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.BaseNaviActivity;

import java.util.ArrayList;
import java.util.List;

public class GPSNaviActivity extends BaseNaviActivity {
    protected NaviLatLng mStartLatlng;
    protected NaviLatLng mEndLatlng;
    protected List<NaviLatLng> sList;
    protected List<NaviLatLng> eList;
    private double locaLon = 0, locaLat = 0;
    private double shopLon = 0, shopLat = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shop_dh);
        // mAMapNaviView is not declared in this class, so it comes from BaseNaviActivity and is
        // assigned here before its options are applied.
        mAMapNaviView = findViewById(R.id.navi_view);
        mAMapNaviView.onCreate(savedInstanceState);
        AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
        viewOptions.setScreenAlwaysBright(false);
        mAMapNaviView.setViewOptions(viewOptions);
        iniView();
    }

    private void iniView() {
        // Any missing extra defaults to 0, so a caller that passes nothing gets the point at
        // latitude 0, longitude 0.
        locaLon = getIntent().getDoubleExtra("locaLon", 0);
        locaLat = getIntent().getDoubleExtra("locaLat", 0);
        shopLon = getIntent().getDoubleExtra("shopLon", 0);
        shopLat = getIntent().getDoubleExtra("shopLat", 0);

        // NaviLatLng takes latitude first, so the values are passed in the opposite order from how
        // they were read.
        mStartLatlng = new NaviLatLng(locaLat, locaLon);
        mEndLatlng = new NaviLatLng(shopLat, shopLon);
        sList = new ArrayList<>();
        eList = new ArrayList<>();
        sList.add(mStartLatlng);
        eList.add(mEndLatlng);
    }

}
