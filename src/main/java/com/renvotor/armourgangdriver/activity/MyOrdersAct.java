/*
 * Shows the signed-in driver's orders for one car as a paged list with pull-to-refresh and
 * load-more, and opens a detail screen chosen by order state. The car id and area code come from
 * AccountHelper, and the order type comes from the launching intent. The page number, isLoadMore
 * and the adapter are shared between the refresh listener, getRefreshData and the network
 * callback. A refresh resets the page to 1, empties the adapter and requests page 1, while
 * load-more raises the page and appends the next one. Each reply ends by stopping whichever
 * spinner isLoadMore names.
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
import com.renvotor.armourgangdriver.adapter.OrdersServiceAdapter;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.OrdersByServiceBean;
import com.renvotor.armourgangdriver.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的订单
 */
public class MyOrdersAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mOrderRecycler;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;

    private OrdersServiceAdapter ordersServiceAda;
    private List<OrdersByServiceBean.RowsBean> orderList;
    private APIService apiService;
    /**
     * Read once in initView, with a default of -1 when AccountHelper has no stored car id;
     * LoginAct stores it after sign-in.
     */
    private int carId;
    /** 0 司机端，1 用户端 */
    private int orderType;
    private String areaCode;
    /**
     * Reset to 1 by getRefreshData and raised by one on each load-more; nothing lowers it.
     */
    private int page = 1;//默认是从1开始
    /**
     * Tells loadMoreRefreshFinish which indicator to finish: load-more sets it true and refresh
     * sets it false.
     */
    private boolean isLoadMore;//是否是加载更多

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_orders;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("我的订单");
        apiService = APIClient.getInstance().getAPIService();
        // Defaults to 0 when the launching intent carries no orderType.
        orderType = getIntent().getIntExtra("orderType", 0);
        carId = AccountHelper.getCarId(mContext, -1);
        areaCode = AccountHelper.getAreaCode(mContext, "");
        mRefreshLayout.setPrimaryColorsId(R.color.mainRed);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRefreshData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                isLoadMore = true;
                getOrderList(page);
            }
        });
        mOrderRecycler.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {
        super.initData();
        ordersServiceAda = new OrdersServiceAdapter(mContext);
        mOrderRecycler.setAdapter(ordersServiceAda);
        ordersServiceAda.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                jumpOrderDetail(ordersServiceAda.getItem(position));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes to the foreground, so state changes made
        // in a detail screen show on return.
        getRefreshData();
    }

    /*按订单状态打开详情 1待付款 2待接单 3已接单 4作业中 5待确认 6已完成 7已评价 8已取消*/
    private void jumpOrderDetail(OrdersByServiceBean.RowsBean order) {
        Intent intent = new Intent();
        intent.putExtra("orderId", order.getOrderId());
        intent.putExtra("orderType", orderType);
        // Example: state 3 opens OrderServerReceivedActivity when orderType is 0 and
        // OrderReceivedActivity otherwise. State 6 falls to the default and opens
        // OrderDetailActComplete with orderStatus 6. Only state 2 also passes the area code.
        switch (order.getOrderState()) {
            case 2:
                intent.setClass(mContext, OrderWaitActivity.class);
                intent.putExtra("areaCode", areaCode);
                break;
            case 3:
                if (orderType == 0) {
                    intent.setClass(mContext, OrderServerReceivedActivity.class);
                } else {
                    intent.setClass(mContext, OrderReceivedActivity.class);
                }
                break;
            default:
                intent.setClass(mContext, OrderDetailActComplete.class);
                intent.putExtra("orderStatus", order.getOrderState());
                break;
        }
        startActivity(intent);
    }

    /*获取刷新数据*/
    private void getRefreshData() {
        page = 1;
        isLoadMore = false;
        // Emptying the adapter first means the page-1 reply replaces what was shown instead of
        // being appended to it.
        ordersServiceAda.clear();
        getOrderList(page);
    }

    @OnClick({R.id.ll_back})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) finish();
    }

    /*获取订单列表*/
    private void getOrderList(final int page) {
        // The parameter shadows the field, so the callback checks the page this request was made
        // for even if the field changes before the reply arrives.
        Call<BaseBean<OrdersByServiceBean>> call = apiService.getOrderQList(carId, orderType, page);
        call.enqueue(new Callback<BaseBean<OrdersByServiceBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<OrdersByServiceBean>> call, @NonNull Response<BaseBean<OrdersByServiceBean>> response) {
                BaseBean<OrdersByServiceBean> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(mContext);
                    loadMoreRefreshFinish();
                    return;
                }
                if (body.isSuccess()) {
                    if (orderList != null) {
                        orderList.clear();
                    }
                    orderList = body.getData() == null ? null : body.getData().getRows();
                    // The empty view replaces the list only when page 1 comes back empty; an empty
                    // later page keeps the list visible.
                    if (page == 1 && (orderList == null || orderList.size() == 0)) {
                        ll_noData.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        ll_noData.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        ordersServiceAda.addAll(orderList);
                    }
                } else {
                    ToastUtils.showCustomToast(mContext, body.getMessage());
                }
                // The spinner is stopped after both success and error replies, and the null-body
                // and onFailure paths stop it too.
                loadMoreRefreshFinish();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<OrdersByServiceBean>> call, @NonNull Throwable t) {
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
}
