/*
 * Shows one of two lists, picked by the "type" intent extra: "city" gives an alphabet-indexed,
 * searchable list of cities, and any other value gives a plain list of areas for the city code
 * passed in. initView sets up the widgets for the chosen mode, and initData then loads that mode's
 * data from the server. In city mode the loaded list goes first to the indexed adapter and, once
 * indexing finishes, to the search fragment. Typing in the search view shows or hides that
 * fragment over the list. Picking a city posts a "cityInfo" event on EventBus, returns its name
 * and code as the activity result, and closes the screen.
 */
package com.renvotor.armourgangdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.adapter.CityAdapter;
import com.renvotor.armourgangdriver.adapter.CityAreaAdapter;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.bean.CityAreaBean;
import com.renvotor.armourgangdriver.bean.CityBean;
import com.renvotor.armourgangdriver.fragment.CitySearchFragment;
import com.renvotor.armourgangdriver.indexablerv.EntityWrapper;
import com.renvotor.armourgangdriver.indexablerv.IndexableAdapter;
import com.renvotor.armourgangdriver.indexablerv.IndexableLayout;
import com.renvotor.armourgangdriver.utils.SelfMapUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;
import com.renvotor.armourgangdriver.view.eventbus.CommonEnity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CityListActivity extends BaseActivity {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.ll_citylist)
    LinearLayout ll_citylist;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.searchview)
    SearchView mSearchView;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    @BindView(R.id.tv_nowcity)
    TextView tv_nowcity;
    private LinearLayoutManager mManager;
    private String type;
    private CityAreaAdapter cityAreaAdapter;
    /**
     * The list is shared with cityAreaAdapter and filled in place, so notifyDataSetChanged picks
     * up new rows without passing a new list.
     */
    private List<CityAreaBean> cityAreaBeen;
    /**
     * cityCode starts as the "city_code" extra and is the key for the area query; initLocation
     * overwrites it and proCode when it runs.
     */
    private String proCode, cityName, cityCode;
    private CitySearchFragment mSearchFragment;
    private List<CityBean> cityBeans;
    /**
     * Holds the located city returned by the tv_nowcity tap. It stays an empty CityBean until
     * initLocation fills it.
     */
    private CityBean bean = new CityBean();
    private CityAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_city_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // Both extras are read here; type must be non-null because the mode checks call equals on
        // it.
        type = getIntent().getStringExtra("type");
        cityCode = getIntent().getStringExtra("city_code");
        showWaitDialog("加载中...");
        // In this mode, only the indexed city layout is made visible, while the plain area list
        // and the current-city line are hidden.
        if (type.equals("city")) {
            sameTopTitle.setText("城市列表");
            mRecyclerView.setVisibility(View.GONE);
            ll_citylist.setVisibility(View.VISIBLE);
            tv_nowcity.setVisibility(View.GONE);
            cityBeans = new ArrayList<>();

            ((TextView) mSearchView.findViewById(R.id.search_src_text)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // The search fragment comes from the layout and is looked up here, not created, so
            // R.id.search_fragment must exist in act_city_list.
            mSearchFragment = (CitySearchFragment)
                    getSupportFragmentManager().findFragmentById(R.id.search_fragment);
            indexableLayout.setLayoutManager(new LinearLayoutManager(this));
            //设置拼音
            Pinyin.init(Pinyin.newConfig()
                    .with(CnCityDict.getInstance(this)));   //使用城市词典
            indexableLayout.setCompareMode(0);
            adapter = new CityAdapter(this);
            indexableLayout.setAdapter(adapter);
            indexableLayout.setOverlayStyle_Center();

            adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityBean>() {
                @Override
                public void onItemClick(View v, int originalPosition, int currentPosition, CityBean entity) {
                    // A negative originalPosition marks a header entry, which only shows a toast;
                    // real rows have originalPosition of zero or more and end the screen.
                    if (originalPosition >= 0) {
                        EventBus.getDefault().post(new CommonEnity<CityBean>("cityInfo", entity));
                        setResult(RESULT_OK, cityResult(entity));
                        finish();
                    } else {
                        ToastUtils.showCustomToast(CityListActivity.this, "选中Header:" + entity.getCity_name() + "  当前位置:" + currentPosition);
                    }
                }
            });
            initSearch();
        } else {
            sameTopTitle.setText("区域列表");
            mRecyclerView.setVisibility(View.VISIBLE);
            ll_citylist.setVisibility(View.GONE);
            tv_nowcity.setVisibility(View.GONE);
            // The list is created before the adapter so that both hold the same instance.
            cityAreaBeen = new ArrayList<>();
            cityAreaAdapter = new CityAreaAdapter(mContext, cityAreaBeen);
            mManager = new LinearLayoutManager(mContext);
            mManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(mManager);
            mRecyclerView.setAdapter(cityAreaAdapter);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The same type check as in initView decides which loader runs, so the widgets and data
        // always match one mode.
        if (type.equals("city")) {
            getProvinces();
        } else {
            getAreaList();
        }
    }

    private void getDataChange() {
        // The search fragment gets cityBeans only in onFinished, after the adapter has built its
        // indexed entries.
        adapter.setDatas(cityBeans, new IndexableAdapter.IndexCallback<CityBean>() {
            @Override
            public void onFinished(List<EntityWrapper<CityBean>> datas) {
                mSearchFragment.bindDatas(cityBeans);
            }
        });
    }

    private void initSearch() {
        // The fragment starts hidden and is shown only once the query holds non-blank text.
        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to SearchView itself.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Whitespace-only text counts as empty; for example "  " hides the fragment if it
                // is showing.
                if (newText.trim().length() > 0) {
                    if (mSearchFragment.isHidden()) {
                        tv_nowcity.setVisibility(View.GONE);
                        getSupportFragmentManager().beginTransaction().show(mSearchFragment).commit();
                    }
                } else {
                    if (!mSearchFragment.isHidden()) {
                        tv_nowcity.setVisibility(View.GONE);
                        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
                    }
                }
                // The untrimmed text is forwarded on every change, including an empty one.
                mSearchFragment.bindQueryText(newText);
                return false;
            }
        });
    }


    private void getProvinces() {
        showWaitDialog("加载中...");
        APIClient.getInstance().getAPIService().getCityList().enqueue(new Callback<BaseBean<List<CityBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<CityBean>>> call, Response<BaseBean<List<CityBean>>> response) {
                BaseBean<List<CityBean>> body = response.body();
                hideWaitDialog();
                if (body == null) {
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }
                // An error value of -1 is treated as failure and shows the server message; any
                // other value goes on to read the data.
                if (body.getError() == -1) {
                    ToastUtils.showCustomToast(mContext, body.getMessage());
                    return;
                }
                // A null or empty data list still reaches getDataChange, so the adapter and search
                // fragment are set from an empty list.
                if (body.getData() != null && body.getData().size() > 0) {
                    cityBeans.addAll(body.getData());
                }
                getDataChange();
            }

            @Override
            public void onFailure(Call<BaseBean<List<CityBean>>> call, Throwable t) {
                ToastUtils.showErrorMessage(mContext);
                hideWaitDialog();
            }
        });
    }


    // 获取区域列表
    private void getAreaList() {
        showWaitDialog("加载中...");
        APIClient.getInstance().getAPIService().getAreaList(cityCode).enqueue(new Callback<BaseBean<List<CityAreaBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<CityAreaBean>>> call, Response<BaseBean<List<CityAreaBean>>> response) {
                BaseBean<List<CityAreaBean>> body = response.body();
                hideWaitDialog();
                if (body == null) {
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }
                // This uses the same -1 error rule as the city loader.
                if (body.getError() == -1) {
                    ToastUtils.showCustomToast(mContext, body.getMessage());
                    return;
                }
                if (body.getData() != null && body.getData().size() > 0) {
                    cityAreaBeen.addAll(body.getData());
                }
                // The adapter is notified even when nothing was added.
                cityAreaAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<BaseBean<List<CityAreaBean>>> call, Throwable t) {
                ToastUtils.showErrorMessage(mContext);
                hideWaitDialog();
            }
        });
    }

    //高德地图
    private void initLocation() {
        // The location arrives in msg.obj as an AMapLocation.
        SelfMapUtils.getInstance(mContext).startLocation(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                AMapLocation aMapLocation = (AMapLocation) msg.obj;
                // A null location, or a latitude or longitude of exactly 0, counts as no fix and
                // uses the fallback city name and code.
                if (aMapLocation == null || aMapLocation.getLatitude() == 0
                        || aMapLocation.getLongitude() == 0) {
                    //默认合肥市
                    cityName = "合肥市";
                    cityCode = "340100";
                } else {
                    // proCode, not cityCode, is what bean stores as its city code. In the fallback
                    // branch proCode keeps its earlier value, which is null before any fix.
                    proCode = aMapLocation.getCityCode();//城市编号
                    cityName = aMapLocation.getCity();//具体城市
                    cityCode = aMapLocation.getAdCode();//区域
                }
                // The label and bean are updated in both branches, so a tap on tv_nowcity returns
                // whichever city was set last.
                tv_nowcity.setText("当前定位城市：" + cityName);
                bean.setCity_name(cityName);
                bean.setCity_code(proCode);
            }
        });
    }


    /** 选中城市的返回结果：城市名与城市编码 */
    public static Intent cityResult(CityBean city) {
        // Puts the city name under "cityName" and city_code under "areaCode"; both the list tap
        // and the current-city tap build their result here.
        return new Intent().putExtra("cityName", city.getCity_name()).putExtra("areaCode", city.getCity_code());
    }

    @OnClick({R.id.ll_back, R.id.tv_nowcity})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_nowcity:
                // The current-city tap posts the same event and result as a list tap, using bean.
                EventBus.getDefault().post(new CommonEnity<CityBean>("cityInfo", bean));
                setResult(RESULT_OK, cityResult(bean));
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In city mode with the search fragment showing, back clears the query without submitting,
        // hides the fragment and consumes the press.
        if (type.equals("city")) {
            if (!mSearchFragment.isHidden()) {
                mSearchView.setQuery(null, false);
                getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
                return;
            }
        } else {
            finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }
}
