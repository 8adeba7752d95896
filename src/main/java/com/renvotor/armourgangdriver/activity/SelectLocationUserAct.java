/*
 * Lets the user pick an address and hands it back to the caller through setResult. The address
 * comes from one of three places: an AMap POI keyword search in the chosen city, the history tab
 * of a paged server list, or the often (saved) tab of that list. initView reads the incoming
 * cityName and areaCode extras and wires three adapters. Each adapter's item click writes its item
 * into the shared intent and finishes. initData attaches the search listeners and loads page 1 of
 * the history tab. Typing toggles between the address panel and the POI result list, while tab
 * taps in onClick set tabType and addressType before refreshData reloads.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.adapter.AddrHistoryAdapter;
import com.renvotor.armourgangdriver.adapter.AddrOftenAdapter;
import com.renvotor.armourgangdriver.adapter.LocationAdapter;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.AddrListBean;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnPoiSearchListener so queryLocation can register this activity for onPoiSearched,
 * and EditAddrClickLitener so AddrOftenAdapter can call editAddrOften.
 */
public class SelectLocationUserAct extends BaseActivity implements View.OnClickListener, PoiSearch.OnPoiSearchListener,AddrOftenAdapter.EditAddrClickLitener {

    private static final String TAG = SelectLocationUserAct.class.getSimpleName();
    @BindView(R.id.location_city)
    TextView mLocationCity;
    @BindView(R.id.location_search)
    EditText mLocationSearch;
    @BindView(R.id.location_recycler)
    RecyclerView mLocationRecycler;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;

    @BindView(R.id.tv_choose_map)
    TextView tv_choose_map;

    @BindView(R.id.tv_add_addr)
    TextView tv_add_addr;

    @BindView(R.id.ll_addr)
    LinearLayout ll_addr;

    @BindView(R.id.fl_history)
    FrameLayout fl_history;

    @BindView(R.id.fl_often)
    FrameLayout fl_often;

    @BindView(R.id.line_addr_history)
    View line_addr_history;

    @BindView(R.id.line_addr_often)
    View line_addr_often;



    private LocationAdapter locationAdapter;
    private String cityName;
    private String areaCode;
    private String address;
    /**
     * One Intent is reused both as the result and for launching CityListActivity and
     * MapUserAct; setClass and putExtra replace only the parts they touch, so extras put
     * earlier stay on it.
     */
    private Intent intent = new Intent();
    private int userId;
    /**
     * 1 selects the history tab and 2 the often tab; onClick always changes it together with
     * addressType (1 with 1, 2 with 0), and getAddrList uses it to choose which adapter receives
     * the rows.
     */
    private int tabType = 1;
    private int addressType = 1;//0我的地址（常去地址）1下单历史地址

    /**
     * data
     */
    private List<PoiItem> poiItems;
    /**
     * Holds the most recent POI query; onPoiSearched ignores any result whose query does not equal
     * this one, so only the latest search fills the list.
     */
    private PoiSearch.Query query;


    private AddrHistoryAdapter historyAdapter;
    private AddrOftenAdapter addrOftenAdapter;

    private APIService apiService;
    /**
     * Request codes that onActivityResult uses to tell the address-edit screen from the city
     * picker.
     */
    private static final int ADDADDR_CODE = 301;
    private static final int CITY_CODE = 300;

    @Override
    protected int getLayoutId() {
        return R.layout.act_search_addr;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }
    /**
     * Server page for the address list: refreshData resets it to 1 and load-more increments it
     * before each fetch.
     */
    private int page =1;

    @Override
    protected void initView() {
        super.initView();
        // Falls back to -1 when AccountHelper has no user id; that value is sent to the server
        // unchanged.
        userId = AccountHelper.getUserId(SelectLocationUserAct.this,-1);

        mRefreshLayout.setPrimaryColorsId(R.color.orangef1);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Sets isLoadMore so loadMoreRefreshFinish ends the load-more animation rather
                // than the refresh animation.
                isLoadMore = true;
                getAddrList(page + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        cityName = getIntent().getStringExtra("cityName");
        areaCode = getIntent().getStringExtra("areaCode");
        address = getIntent().getStringExtra("address");

        // Starting state shows the address panel and tab list and hides the POI result list until
        // the user types.
        ll_addr.setVisibility(View.VISIBLE);
        ll_layout.setVisibility(View.VISIBLE);
        mLocationRecycler.setVisibility(View.GONE);
        mLocationCity.setText(cityName);

        poiItems = new ArrayList<>();

        mLocationRecycler.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //搜索
        locationAdapter = new LocationAdapter(this);
        mLocationRecycler.setAdapter(locationAdapter);
        locationAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                // Returns the PoiItem as a Parcelable, plus its own city name and adcode, which
                // replace the values this screen was opened with.
                intent.putExtra("location_info", locationAdapter.getItem(position));
                cityName = locationAdapter.getItem(position).getCityName();
                areaCode = locationAdapter.getItem(position).getAdCode();
                intent.putExtra("cityName",cityName);
                intent.putExtra("areaCode",areaCode);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        //常去地址
        addrOftenAdapter = new AddrOftenAdapter(this,SelectLocationUserAct.this);
        addrOftenAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                // Saved-address choice is returned as a Serializable under location_info_often,
                // without city extras.
                intent.putExtra("location_info_often", addrOftenAdapter.getItem(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        //历史地址
        historyAdapter = new AddrHistoryAdapter(this);
        historyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                intent.putExtra("location_info_history", historyAdapter.getItem(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        mLocationSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the IME search action starts a query; returning false leaves the
                    // editor's default handling in place.
                    queryLocation(mLocationSearch.getText().toString().trim(),cityName);
                }
                return false;
            }
        });

        mLocationSearch.addTextChangedListener(new TextChange());
        mLocationSearch.clearFocus();

        // First load uses the default tabType 1 and addressType 1, so the history list is shown
        // first.
        refreshData();
    }


    /**
     * Resets paging and the load-more flag and empties all three adapters before fetching page 1;
     * the wait dialog shown here is hidden in both callbacks of getAddrList.
     */
    private void refreshData() {
        showWaitDialog("加载中...");
        page = 1;
        isLoadMore = false;

        addrOftenAdapter.clear();
        historyAdapter.clear();
        locationAdapter.clear();
        getAddrList(page);
    }

    @Override
    public void editAddrOften(int position) {
        // Opens the edit screen with the tapped saved address; ADDADDR_CODE makes
        // onActivityResult reload the list when the edit returns RESULT_OK.
        intent.setClass(SelectLocationUserAct.this, MapUserAct.class);
        intent.putExtra("addrType","edit");
        intent.putExtra("addrChooseList",addrOftenAdapter.getItem(position));
        startActivityForResult(intent,ADDADDR_CODE);
    }

    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Blank text restores the address panel and only the current tab's action button. Any
            // other text runs a new POI search on every change, using the current cityName.
            if(StringUtils.isBlank(mLocationSearch.getText().toString().trim())){
                ll_addr.setVisibility(View.VISIBLE);
                mLocationRecycler.setVisibility(View.GONE);
                ll_layout.setVisibility(View.VISIBLE);
                locationAdapter.clear();
                if(tabType == 1){
                    tv_choose_map.setVisibility(View.VISIBLE);
                }else if(tabType == 2){
                    tv_add_addr.setVisibility(View.VISIBLE);
                }

            }else{
                queryLocation(mLocationSearch.getText().toString().trim(),cityName);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private boolean isLoadMore;
    /**
     * 查询地址内容
     * @param addr
     * @param city
     */
    private void queryLocation(String addr, String city) {
        // Hides the address panel and both tab buttons and shows the result list before the
        // asynchronous search returns.
        ll_addr.setVisibility(View.GONE);
        tv_add_addr.setVisibility(View.GONE);
        tv_choose_map.setVisibility(View.GONE);
        ll_layout.setVisibility(View.GONE);
        mLocationRecycler.setVisibility(View.VISIBLE);
        query = new PoiSearch.Query(addr, "", city);
        // Only the first page of at most 10 POIs is requested; no later page is fetched on this
        // screen.
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);//设置查询页码
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    private List<AddrListBean.RowsBean> addrList;

    /**
     * 获取地址列表
     */
    private void getAddrList(int page) {
        // The parameter page shadows the field. For page 1 onResponse first switches to the no-data
        // view and returns to the list only on success with rows; a later page keeps the list. For
        // example, page 1 with 0 rows leaves the no-data view, while page 3 with 0 rows shows the
        // list with nothing appended. The field moves on only when a page arrives, so a page that
        // does not load is asked again. A reply for a tab that is no longer shown is dropped.
        final int requestTab = tabType;
        APIClient.getInstance().getAPIService()
                .getAddrList(userId,addressType,page)
                .enqueue(new Callback<BaseBean<AddrListBean>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<AddrListBean>> call,
                                           @NonNull Response<BaseBean<AddrListBean>> response) {
                        hideWaitDialog();
                        if (requestTab != tabType) {
                            return;
                        }
                        if (page == 1) {
                            ll_noData.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        }
                        BaseBean<AddrListBean> body = response.body();
                        if (body == null) {
                            //默认出现服务器数据异常
                            ToastUtils.showErrorMessage(SelectLocationUserAct.this);
                            loadMoreRefreshFinish();
                            return;
                        }
                        if (body.isSuccess()){
                            SelectLocationUserAct.this.page = page;
                            if (addrList != null) {
                                addrList.clear();
                            }
                            // Rows are read from body.getData() without a null check, so a
                            // successful body must carry data.
                            addrList = body.getData().getRows();
                            if (page != 1 || (addrList != null && addrList.size() != 0)) {
                                ll_noData.setVisibility(View.GONE);
                                mRefreshLayout.setVisibility(View.VISIBLE);
                                // Rows are appended to the adapter of the current tab, and that
                                // adapter is set on the shared RecyclerView again for every page.
                                if(tabType == 1){
                                    historyAdapter.addAll(addrList);
                                    recyclerView.setAdapter(historyAdapter);
                                }else if(tabType == 2){
                                    addrOftenAdapter.addAll(addrList);
                                    recyclerView.setAdapter(addrOftenAdapter);
                                }
                            }
                        }
                        // Called on every exit path of both callbacks so the refresh or load-more
                        // spinner always stops.
                        loadMoreRefreshFinish();
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<AddrListBean>> call, @NonNull Throwable t) {
                        ToastUtils.showErrorMessage(mContext);
                        hideWaitDialog();
                        loadMoreRefreshFinish();
                    }

                });
    }

    /**
     * Picks which spinner to stop from isLoadMore, which onLoadmore sets to true and refreshData
     * sets back to false.
     */
    private void loadMoreRefreshFinish() {
        if (isLoadMore){
            mRefreshLayout.finishLoadmore();
        }else {
            mRefreshLayout.finishRefresh();
        }
    }

    @OnClick({R.id.location_city, R.id.tv_back,R.id.tv_choose_map,R.id.tv_add_addr,R.id.fl_history,R.id.fl_often})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                //返回
                finish();
                break;
            case R.id.location_city://城市
                // Opens the city picker; the chosen city comes back in onActivityResult under
                // CITY_CODE.
                intent.setClass(SelectLocationUserAct.this, CityListActivity.class);
                intent.putExtra("type", "city");
                startActivityForResult(intent,CITY_CODE);
                break;
            // History tab: addressType 1 for the server, the map button shown, and a full reload.
            case R.id.fl_history:
                tabType = 1;
                addressType = 1;
                tv_add_addr.setVisibility(View.GONE);
                tv_choose_map.setVisibility(View.VISIBLE);
                line_addr_history.setVisibility(View.VISIBLE);
                line_addr_often.setVisibility(View.GONE);
                refreshData();
                break;
            // Often tab: addressType 0 for the server, the add button shown instead of the map
            // button, and a full reload.
            case R.id.fl_often:
                tabType = 2;
                addressType = 0;
                tv_add_addr.setVisibility(View.VISIBLE);
                tv_choose_map.setVisibility(View.GONE);
                line_addr_history.setVisibility(View.GONE);
                line_addr_often.setVisibility(View.VISIBLE);
                refreshData();
                break;
            case R.id.tv_choose_map:
                // Closes the screen without calling setResult here.
                finish();
                break;
            case R.id.tv_add_addr:
                // Same edit screen as editAddrOften, in add mode (no address given).
                intent.setClass(SelectLocationUserAct.this, MapUserAct.class);
                intent.removeExtra("addrChooseList");
                intent.putExtra("addrType","add");
                intent.putExtra("addrId",-1);
                startActivityForResult(intent,ADDADDR_CODE);
                break;

        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {
                // Compares against the latest query so that a slower reply to an earlier keystroke
                // cannot overwrite newer results.
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    poiItems.clear();
                    if (poiResult.getPois() != null) {
                        poiItems.addAll(poiResult.getPois());// 取得第一页的poiItem数据
                    }
                    // When the result has no POIs, poiItems is emptied but the adapter keeps the
                    // rows shown, which a tap still picks, and only a log line is written.
                    if (poiItems != null && poiItems.size() > 0) {
                        locationAdapter.clear();
                        locationAdapter.addAll(poiItems);

                    } else {
                        Log.d(TAG,"error1");
                    }
                }
            }else {
                Log.d(TAG,"error");
            }
        }else {
            Log.d(TAG,"error");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A new city updates the label and the cityName used by later
        // searches, and a saved or edited address reloads the current tab from page 1.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case CITY_CODE:
                    cityName = data.getStringExtra("cityName");
                    areaCode = data.getStringExtra("areaCode");
                    mLocationCity.setText(cityName);
                    break;
                case ADDADDR_CODE:
                    refreshData();
                    break;
            }
        }
    }
}
