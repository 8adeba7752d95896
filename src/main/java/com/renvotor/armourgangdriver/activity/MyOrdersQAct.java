/*
 * Lists orders the driver can claim, paged from 0 with pull-to-refresh and load-more, and claims
 * an order when its row is tapped. The token and driver id are read from AccountHelper once in
 * initView and sent with both the list and the claim requests. getRefreshData resets the page and
 * empties the adapter. A successful claim sets RESULT_OK for the caller and reloads the list from
 * page 0. pageNum and isLoadMore are shared between the refresh listener and the network callback,
 * and isLoadMore decides which spinner each reply stops.
 */
package com.renvotor.armourgangdriver.activity;

import android.content.Intent;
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
import com.renvotor.armourgangdriver.adapter.OrdersQAdapter;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.OrderReceive;
import com.renvotor.armourgangdriver.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 抢单
 */
public class MyOrdersQAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mOrderRecycler;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;

    private OrdersQAdapter ordersQAda;
    private List<OrderReceive> orderList;
    private String userToken;
    private APIService apiService;
    /**
     * Holds the bus id that LoginAct stored after sign-in, or -1 when none is stored.
     */
    private int driverId;
    /**
     * Reset to 0 by getRefreshData and raised by one on each load-more.
     */
    private int pageNum = 0;//默认是从0开始
    private boolean isLoadMore;//是否是加载更多

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_orders_q;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("抢单");
        apiService = APIClient.getInstance().getAPIService();
        userToken = AccountHelper.getToken(mContext, "");
        driverId = AccountHelper.getBusId(mContext, -1);
        mRefreshLayout.setPrimaryColorsId(R.color.mainRed);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRefreshData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNum++;
                isLoadMore = true;
                getOrderReceiveList(pageNum);
            }
        });
        mOrderRecycler.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {
        super.initData();
        ordersQAda = new OrdersQAdapter(mContext);
        mOrderRecycler.setAdapter(ordersQAda);
        ordersQAda.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                // A tap claims the order immediately by its order number, with no confirmation
                // step.
                merchantOrder(ordersQAda.getItem(position).getOrder_no());
            }
        });
        // Unlike MyOrdersAct, this screen loads its list once here rather than on each resume.
        getRefreshData();
    }

    /*获取刷新数据*/
    private void getRefreshData() {
        // Page 0 is the first page for this request, which is why the empty-view check in the
        // callback compares against 0.
        pageNum = 0;
        isLoadMore = false;
        ordersQAda.clear();
        getOrderReceiveList(pageNum);
    }

    @OnClick({R.id.ll_back})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) finish();
    }

    /*获取可抢的订单*/
    private void getOrderReceiveList(final int pageNum) {
        Call<BaseBean<List<OrderReceive>>> call = apiService.getOrderReceive(userToken, driverId, pageNum);
        call.enqueue(new Callback<BaseBean<List<OrderReceive>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<OrderReceive>>> call, @NonNull Response<BaseBean<List<OrderReceive>>> response) {
                BaseBean<List<OrderReceive>> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(mContext);
                    loadMoreRefreshFinish();
                    return;
                }
                if (body.isSuccess()) {
                    if (orderList != null) {
                        orderList.clear();
                    }
                    orderList = body.getData();
                    // Example: a refresh that returns an empty list for page 0 swaps in the empty
                    // view, while an empty reply to a load-more for page 2 leaves the list
                    // visible.
                    if (pageNum == 0 && (orderList == null || orderList.size() == 0)) {
                        ll_noData.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        ll_noData.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        ordersQAda.addAll(orderList);
                    }
                } else {
                    ToastUtils.showCustomToast(mContext, body.getMessage());
                }
                loadMoreRefreshFinish();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<OrderReceive>>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
                loadMoreRefreshFinish();
            }
        });
    }

    /**
     * 抢单
     */
    private void merchantOrder(String orderNumber) {
        // The wait dialog is hidden whether the claim returns a body, a null body or a transport
        // failure.
        showWaitDialog("接单中...");
        apiService.merchantOrder(userToken, driverId, orderNumber).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> baseBean = response.body();
                if (baseBean == null) {
                    ToastUtils.showErrorMessage(mContext);
                    return;
                }
                // The server message is shown for both success and refusal; only success changes
                // the result and reloads the list.
                ToastUtils.showCustomToast(mContext, baseBean.getMessage());
                if (baseBean.isSuccess()) {
                    // Marks the result OK so a caller that started this screen for a result learns
                    // that an order was claimed. A later failed claim does not reset it.
                    setResult(RESULT_OK, new Intent());
                    // Reloads from page 0 so the list reflects the server's state after the claim.
                    getRefreshData();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                hideWaitDialog();
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    private void loadMoreRefreshFinish() {
        // Finishes the indicator that matches the last user action; isLoadMore stays true after a
        // load-more until the next refresh.
        if (isLoadMore) {
            mRefreshLayout.finishLoadmore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }
}
