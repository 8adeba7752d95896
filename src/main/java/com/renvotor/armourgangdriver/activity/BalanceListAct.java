/*
 * Shows the driver's balance records as a paged list with pull-to-refresh and load-more. initData
 * wires the refresh layout and adapter, then fetches page 0. Before each getBalanceList call, the
 * listener sets isLoadMore (refresh also resets pageNum; a reply that is a success records its page
 * there). The response handler then reads isLoadMore through
 * loadMoreRefreshFinish to end whichever gesture is running. Each reply holds BalanceBean groups
 * whose record lists are flattened into myBalanceList and appended to the adapter.
 */
package com.renvotor.armourgangdriver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.adapter.BalanceListAda;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.bean.BalanceBean;
import com.renvotor.armourgangdriver.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BalanceListAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;
    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mOrderRecycler;
    private BalanceListAda balanceListAda;
    /**
     * Holds one reply only: it is cleared at the start of each successful response, while the
     * adapter keeps the rows accumulated across pages.
     */
    private List<BalanceBean.DisburseLogListBean> myBalanceList;
    /**
     * Zero-based index of the last page loaded: load-more asks for the next one and moves it on
     * when that page arrives, so a failed page is asked again; refresh resets it to 0.
     */
    private int pageNum = 0;
    /**
     * Chooses which gesture loadMoreRefreshFinish ends; set just before each request.
     */
    private boolean isLoadMore;
    private String userToken;
    private int driverId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_balance_list;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("余额明细");
        userToken = AccountHelper.getToken(this, "");
        driverId = AccountHelper.getBusId(this, -1);
        myBalanceList = new ArrayList<>();
    }


    @Override
    protected void initData() {
        super.initData();
        mRefreshLayout.setPrimaryColorsId(R.color.mainRed);
        // Lets load-more fire even when the first page does not fill the screen.
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLoadMore = true;
                getBalanceList(pageNum + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 0;
                isLoadMore = false;
                // Rows are dropped before the request is sent, so the list stays empty until page
                // 0 returns.
                balanceListAda.clear();
                getBalanceList(pageNum);
            }
        });
        mOrderRecycler.setLayoutManager(new LinearLayoutManager(this));
        balanceListAda = new BalanceListAda(this);
        mOrderRecycler.setAdapter(balanceListAda);
        // isLoadMore is still false here, so after this first load the finish step calls
        // finishRefresh.
        getBalanceList(0);
    }

    /**
     * The parameter shadows the pageNum field, so the reply is judged by the page that was
     * requested even if the field changes meanwhile.
     */
    private void getBalanceList(final int pageNum) {
        APIClient.getInstance().getAPIService().getBalanceMonthList(userToken, driverId, pageNum)
                .enqueue(new Callback<BaseBean<List<BalanceBean>>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<List<BalanceBean>>> call, @NonNull Response<BaseBean<List<BalanceBean>>> response) {
                        hideWaitDialog();
                        // For page 0 the empty state is shown first and is reversed only in the
                        // success branch below, so a null body or an unsuccessful result leaves
                        // the list hidden; a later page keeps the rows already shown.
                        if (pageNum == 0) {
                            ll_noData.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        }
                        BaseBean<List<BalanceBean>> baseBean = response.body();
                        if (baseBean == null) {
                            loadMoreRefreshFinish();
                            return;
                        }

                        if (baseBean.isSuccess()) {
                            BalanceListAct.this.pageNum = pageNum;
                            if(myBalanceList != null) {
                                myBalanceList.clear();
                            }
                            // Example: two groups with 3 and 2 records give five entries in
                            // myBalanceList.
                            for (BalanceBean balanceBean : baseBean.getData()) {
                                myBalanceList.addAll(balanceBean.getDisburseLogList());
                            }
                            // Only page 0 can show the empty state; an empty later page takes the
                            // else branch, appends nothing and keeps the rows already shown.
                            if (pageNum == 0 && (myBalanceList == null || myBalanceList.size() == 0)) {
                                ll_noData.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);
                            } else {
                                ll_noData.setVisibility(View.GONE);
                                mRefreshLayout.setVisibility(View.VISIBLE);
                                balanceListAda.addAll(myBalanceList);
                            }
                        }
                        // Ends the pending gesture on every body-present reply, whether or not the
                        // data was accepted.
                        loadMoreRefreshFinish();
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<List<BalanceBean>>> call, @NonNull Throwable t) {
                        // A failure leaves the rows and visibility unchanged, shows a generic
                        // error and only ends the gesture.
                        ToastUtils.showErrorMessage(mContext);
                        loadMoreRefreshFinish();
                    }
                });
    }

    private void loadMoreRefreshFinish() {
        if (isLoadMore) {
            mRefreshLayout.finishLoadmore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
