/*
 * Lists the driver's pending orders page by page from getUnfinishOrderList. Pull-to-refresh
 * restarts at page 0, and load-more asks for the page after the last one received. initView reads
 * the token and driver id once, and initData creates the adapter, which must exist before onResume
 * triggers a refresh on every return to the screen. Each reply appends its orders to the adapter
 * and moves pageNum forward only on success. It also switches between the list and the no-data
 * view, then stops whichever animation isLoadMore says is running. Tapping an order opens
 * OrderDetailAct with that order's number.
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
import com.renvotor.armourgangdriver.adapter.OrdersPayAdapter;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.UserOrderBean;
import com.renvotor.armourgangdriver.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 未完成订单（未处理）
 */
public class UNFinishOrdersAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mOrderRecycler;

    private OrdersPayAdapter ordersPayAda;
    private List<UserOrderBean.OrdersBean> orderByPayList;
    private String userToken;
    private APIService apiService;
    /**
     * Set from AccountHelper with -1 as the default when no id is stored, and sent with every
     * request as is.
     */
    private int driverId;
    private int pageNum = 0;//默认是从0开始；加载更多请求下一页，该页到达后才前移
    private boolean isLoadMore;//是否是加载更多
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_list1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("待处理订单");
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
                // isLoadMore is set before the request, so loadMoreRefreshFinish stops the footer
                // animation rather than the header one.
                isLoadMore = true;
                // pageNum itself is not advanced here; e.g. with page 2 loaded, a failed request
                // for page 3 leaves pageNum at 2, so the next load-more asks for page 3 again.
                getUnfinishOrderList(pageNum + 1);
            }
        });
        mOrderRecycler.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {
        super.initData();
        ordersPayAda = new OrdersPayAdapter(mContext);
        mOrderRecycler.setAdapter(ordersPayAda);
        ordersPayAda.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                Intent intent = new Intent();
                intent.setClass(mContext, OrderDetailAct.class);
                // The position indexes the adapter's current items, so the extra carries the
                // tapped order's order_no.
                intent.putExtra("order_number",ordersPayAda.getItem(position).getOrder_no());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing in onResume reloads page 0 each time the screen comes back to the front, for
        // example after returning from the order details.
        getRefreshData();
    }

    /*获取刷新数据*/
    private void getRefreshData() {
        // The adapter is cleared before the request, so the reply's page 0 replaces the list
        // instead of being appended to it.
        pageNum = 0;
        isLoadMore = false;
        ordersPayAda.clear();
        getUnfinishOrderList(pageNum);
    }

    @OnClick({R.id.ll_back})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) finish();
    }

    /*获取未完成的订单（处理中的订单）*/
    private void getUnfinishOrderList(int pageNum) {
        // The pageNum parameter is the page being requested and shadows the field; the literal "1"
        // and 1 are sent unchanged.
        Call<BaseBean<UserOrderBean>> call = apiService.getUnfinishOrderList(userToken, driverId, "1",
                1, pageNum);
        call.enqueue(new Callback<BaseBean<UserOrderBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<UserOrderBean>> call, @NonNull Response<BaseBean<UserOrderBean>> response) {
                // Orders already shown stay shown when this reply brings none.
                ll_noData.setVisibility(ordersPayAda.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                mRefreshLayout.setVisibility(ordersPayAda.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                BaseBean<UserOrderBean> body = response.body();
                if (body == null) {
                    loadMoreRefreshFinish();
                    return;
                }
                if (body.isSuccess()) {
                    // The field takes the requested page only after a successful reply, which
                    // keeps later load-more requests in order.
                    UNFinishOrdersAct.this.pageNum = pageNum;
                    if (orderByPayList != null) {
                        orderByPayList.clear();
                    }
                    orderByPayList = body.getData().getOrders();
                    // Only an empty first page shows the no-data view; an empty later page goes to
                    // the else branch, adds nothing and leaves the list visible.
                    if (pageNum == 0 && (orderByPayList == null || orderByPayList.size() == 0)) {
                        ll_noData.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        ll_noData.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        ordersPayAda.addAll(orderByPayList);
                    }
                }
                loadMoreRefreshFinish();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<UserOrderBean>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
                loadMoreRefreshFinish();
            }
        });
    }

    /**
     * isLoadMore decides which animation ends, and getRefreshData resets it to false before each
     * refresh.
     */
    private void loadMoreRefreshFinish() {
        if (isLoadMore) {
            mRefreshLayout.finishLoadmore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }
}
