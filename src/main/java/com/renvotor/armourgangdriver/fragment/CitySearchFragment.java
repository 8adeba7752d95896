/*
 * Filters a city list as the user types and shows the matches. `bindDatas` stores the cities and
 * pre-computes an upper-case pinyin string for each one. `bindQueryText` then matches the query
 * against the Chinese name or that pinyin and refills the adapter. Clicking a result posts the
 * city on the default EventBus, and if the fragment still has a host, also returns the city as the
 * activity result and closes it.
 */
package com.renvotor.armourgangdriver.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.activity.CityListActivity;
import com.renvotor.armourgangdriver.base.BaseFragment;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.CityBean;
import com.renvotor.armourgangdriver.view.eventbus.CommonEnity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 城市搜索：按城市名或拼音筛选，点选后发出 "cityInfo" 并关闭页面。
 */
public class CitySearchFragment extends BaseFragment {
    /**
     * `mCities` and `mPinyins` are parallel lists: index i of `mPinyins` is the pinyin of the city
     * at index i. `bindDatas` must clear and fill both together.
     */
    private final List<CityBean> mCities = new ArrayList<>();
    private final List<String> mPinyins = new ArrayList<>();
    /**
     * Kept so that new data can be filtered again with the last query; it starts empty, which
     * shows no results.
     */
    private String mQuery = "";
    private RecyclerView rvCitySearch;
    private TextView tvCitySearchEmpty;
    private SearchAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_city_search;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rvCitySearch = view.findViewById(R.id.rvCitySearch);
        tvCitySearchEmpty = view.findViewById(R.id.tvCitySearchEmpty);
        mAdapter = new SearchAdapter();
        rvCitySearch.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCitySearch.setAdapter(mAdapter);
        // `mAdapter.getItem(position)` reads the current list, so a click after a new filter picks
        // the city that is shown now.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                EventBus.getDefault().post(new CommonEnity<CityBean>("cityInfo", mAdapter.getItem(position)));
                // When the fragment is detached, the event has still been posted, but no result is
                // set and nothing is closed.
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK, CityListActivity.cityResult(mAdapter.getItem(position)));
                    getActivity().finish();
                }
            }
        });
        // `super` is called last so that `BaseFragment.initData` runs after the adapter and views
        // exist.
        super.onViewCreated(view, savedInstanceState);
    }

    /** 可搜索的城市 */
    public void bindDatas(List<CityBean> cities) {
        // Both lists are cleared first, so repeated calls replace the data instead of adding to
        // it.
        mCities.clear();
        mPinyins.clear();
        if (cities != null) {
            for (CityBean city : cities) {
                // A null city name becomes "" so that pinyin conversion still yields an entry and
                // keeps the two lists aligned.
                String name = city.getCity_name() == null ? "" : city.getCity_name();
                mCities.add(city);
                // For example, "北京" becomes "BEIJING": no separator, forced to upper case with a
                // fixed locale so that matching does not depend on the device language.
                mPinyins.add(Pinyin.toPinyin(name, "").toUpperCase(Locale.ROOT));
            }
        }
        // Re-applies the stored query, so the visible results follow the new data at once.
        bindQueryText(mQuery);
    }

    /** 列出名称或拼音含有 query 的城市 */
    public void bindQueryText(String query) {
        // The query is trimmed, so " jing " and "jing" give the same result, and null is treated
        // as "".
        mQuery = query == null ? "" : query.trim();
        // Before the view is created there is no adapter yet, so only the query is kept.
        if (mAdapter == null) {
            return;
        }
        List<CityBean> result = new ArrayList<>();
        // An empty query matches nothing, so the list is cleared rather than listing every city.
        if (mQuery.length() > 0) {
            String upper = mQuery.toUpperCase(Locale.ROOT);
            for (int i = 0; i < mCities.size(); i++) {
                String name = mCities.get(i).getCity_name();
                // A name matches on a raw substring, and pinyin matches after upper-casing. For
                // example, "jing" becomes "JING", which is found in "BEIJING", so 北京 is listed.
                // "京" matches the name directly.
                if ((name != null && name.contains(mQuery)) || mPinyins.get(i).contains(upper)) {
                    result.add(mCities.get(i));
                }
            }
        }
        // Clearing and then adding gives two full refreshes; the list ends holding exactly
        // `result`.
        mAdapter.clear();
        mAdapter.addAll(result);
        // The empty hint shows only when a non-empty query found nothing; an empty query hides it.
        tvCitySearchEmpty.setVisibility(mQuery.length() > 0 && result.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class SearchAdapter extends BaseRecyclerAdapter<CityBean> {
        SearchAdapter() {
            // `requireContext` throws if the fragment is not attached, so the adapter can only be
            // built once it is attached, as it is in `onViewCreated`.
            super(CitySearchFragment.this.requireContext(), 0);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.item_city, parent, false)) {
            };
        }

        @Override
        protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CityBean item, int position) {
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(item.getCity_name());
        }
    }
}
