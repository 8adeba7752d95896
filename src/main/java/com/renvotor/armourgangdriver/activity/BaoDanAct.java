/*
 * Displays the "my policies" screen: a titled list inside a SmartRefreshLayout, plus a back
 * button. initView sets the refresh layout's colour and pull callbacks and fills the adapter with
 * a one-element list before attaching it. initData then runs refreshData. loadMoreRefreshFinish
 * chooses which refresh indicator to stop based on isLoadMore.
 */
package com.renvotor.armourgangdriver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.adapter.BaoDanAdapter;
import com.renvotor.armourgangdriver.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BaoDanAct extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.img_noData)
    ImageView img_noData;

    private BaoDanAdapter baoDanAdapter;
    /**
     * Page counter that starts at 1; each load-more gesture increments it.
     */
    private int page = 1;
    /**
     * The load-more callback sets this to true and the refresh callback back to false, so
     * loadMoreRefreshFinish ends the footer animation or the header as the gesture started it.
     */
    private boolean isLoadMore;

    private List<String> stringList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_baodan;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("我的保单");
        mRefreshLayout.setPrimaryColorsId(R.color.orangef1);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadMore = false;
                loadMoreRefreshFinish();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                isLoadMore = true;
                loadMoreRefreshFinish();
            }
        });
        stringList = new ArrayList<>();
        stringList.add("");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        baoDanAdapter = new BaoDanAdapter(this);
        // The adapter is filled before it is attached to the RecyclerView, so its single element
        // is present on the first layout pass.
        baoDanAdapter.addAll(stringList);

            recyclerView.setAdapter(baoDanAdapter);


    }

    @Override
    protected void initData() {
        super.initData();
        refreshData();
    }

    private void refreshData() {

    }

    /**
     * Stops whichever indicator the last gesture started: finishRefresh for a pull-down, or
     * finishLoadmore once onLoadmore has set isLoadMore.
     */
    private void loadMoreRefreshFinish() {
        if (!isLoadMore) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadmore();
        }

    }

    @OnClick({R.id.ll_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }

    }

}
