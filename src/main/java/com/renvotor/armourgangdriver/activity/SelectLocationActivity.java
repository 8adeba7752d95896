/*
 * Lets the user pick a point of interest by searching the AMap POI service within a chosen city,
 * then hands the pick back to the caller. The start city, area code, initial keyword and a result
 * mode arrive as intent extras in initView. initData wires the search box and fires the first
 * search, and every later search, whether from typing, the keyboard search key or a city change,
 * goes through queryLocation. Results arrive asynchronously in onPoiSearched, which accepts only
 * the response to the latest query and copies it into poiItems and the adapter. A tapped row is
 * returned as an EventBus post or as an activity result, depending on type.
 */
package com.renvotor.armourgangdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.adapter.LocationAdapter;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.view.eventbus.ChooseAddrBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectLocationActivity extends BaseActivity implements View.OnClickListener, PoiSearch.OnPoiSearchListener, BaseRecyclerAdapter.onItemClickListener {

    private static final String TAG = "SelectLocationActivity";
    @BindView(R.id.location_recycler)
    RecyclerView mLocationRecycler;
    @BindView(R.id.location_search)
    EditText mLocationSearch;
    @BindView(R.id.location_city)
    TextView mLocationCity;
    @BindView(R.id.tv_choose_map)
    TextView tv_choose_map;


    private String cityName;
    private String areaCode;
    private LocationAdapter locationAdapter;
    private List<PoiItem> poiItems;
    private PoiSearch.Query query;
    private String address;
    /**
     * Shared between launching CityListActivity and returning the picked location, so the result
     * intent is this same object.
     */
    private Intent intent = new Intent();
    /**
     * Request code that onActivityResult matches to recognize the city picker's reply.
     */
    private static final int CITY_CODE = 300;
    /**
     * Result mode from the caller: 0 posts an event, 1 sets an activity result, and the default -1
     * or any other value closes without returning anything.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.act_search_addr;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected void initView() {
        super.initView();
        cityName = getIntent().getStringExtra("cityName");
        areaCode = getIntent().getStringExtra("areaCode");
        address = getIntent().getStringExtra("address");
        type = getIntent().getIntExtra("type", -1);
        mLocationCity.setText(cityName);

        poiItems = new ArrayList<>();
        mLocationRecycler.setLayoutManager(new LinearLayoutManager(this));
        locationAdapter = new LocationAdapter(this);
        mLocationRecycler.setAdapter(locationAdapter);
        locationAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mLocationSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    queryLocation(mLocationSearch.getText().toString().trim(), cityName);
                }
                // Returning false leaves the key event to the default editor handling after the
                // search has been started.
                return false;
            }
        });
        mLocationSearch.addTextChangedListener(new TextChange());
        // The first search uses the caller's address as keyword within cityName, which initView
        // has already read, so initView has to run before this.
        queryLocation(address, cityName);
    }

    private void queryLocation(String keyword, String cityName) {
        // Each call replaces the query field with a new object, and onPoiSearched compares against
        // it, so responses to superseded queries such as earlier keystrokes are ignored. Only the
        // first page of ten results is requested, with an empty category.
        query = new PoiSearch.Query(keyword, "", cityName);
        query.setPageSize(10);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @OnClick({R.id.location_city, R.id.tv_back, R.id.tv_choose_map})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.location_city:
                intent.setClass(this, CityListActivity.class);
                intent.putExtra("type", "city");
                startActivityForResult(intent, CITY_CODE);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_choose_map:
                finish();
                break;
        }
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {
                // Stale responses from an older query stop here, so rapid typing shows only the
                // latest keyword's results.
                if (poiResult.getQuery().equals(query)) {
                    poiItems.clear();
                    if (poiResult.getPois() != null) {
                        poiItems.addAll(poiResult.getPois());
                    }
                    // The adapter is replaced only when at least one POI came back; otherwise only
                    // a debug log line is written.
                    if (poiItems != null && poiItems.size() > 0) {
                        locationAdapter.clear();
                        locationAdapter.addAll(poiItems);
                    } else {
                        Log.d(TAG, "error1");
                    }
                }
            } else {
                Log.d(TAG, "error");
            }
        } else {
            Log.d(TAG, "error");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onItemClick(int position, long id) {
        if (type == 0) {
            // position indexes the adapter's rows, which stay shown when a later search finds
            // nothing; cityName and areaCode reflect any change made through the city picker.
            EventBus.getDefault().post(new ChooseAddrBus("chooseAddr", locationAdapter.getItem(position), cityName, areaCode));
        } else if (type == 1) {
            intent.putExtra("location_info", locationAdapter.getItem(position));
            intent.putExtra("cityName", cityName);
            intent.putExtra("areaCode", areaCode);
            setResult(RESULT_OK, intent);
        }
        // Finishes in every mode, including when type matched neither branch.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == CITY_CODE) {
            cityName = data.getStringExtra("cityName");
            areaCode = data.getStringExtra("areaCode");
            mLocationCity.setText(cityName);
            // After a city change the city name itself becomes the search keyword, refreshing the
            // list for the new city.
            queryLocation(cityName, cityName);
        }
    }

    class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every edit, including deletions, starts a new search with the trimmed text, and the
            // query check in onPoiSearched keeps only the last one's results.
            queryLocation(mLocationSearch.getText().toString().trim(), cityName);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
