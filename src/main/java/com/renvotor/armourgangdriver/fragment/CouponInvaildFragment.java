/*
 * Shows a paged coupon list for the user id taken from AccountHelper, requested with 2 as the
 * second argument, inside a pull-to-refresh layout. initData wires the refresh and load-more
 * gestures, builds the adapter and starts a refresh. Both gestures go through netData, whose
 * callback updates the adapter, the empty-state view and the refresh animation. The page field and
 * the isLoadMore flag are shared by these callbacks: page advances only after a successful
 * response, and isLoadMore decides which animation loadMoreRefreshFinish stops.
 */
package com.renvotor.armourgangdriver.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.adapter.CouponInvaildAdapter;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.base.BaseFragment;
import com.renvotor.armourgangdriver.bean.CouponBean;
import com.renvotor.armourgangdriver.bean.NewCouponBean;
import com.renvotor.armourgangdriver.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponInvaildFragment extends BaseFragment {


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout refreshRecycler;
    @BindView(R.id.img_noData)
    ImageView imgNoData;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;

    private Context mContext;

    private int userId;
    private APIService apiService;
    /**
     * True after a load-more gesture; only getRefreshData clears it, so it stays set until the
     * next pull-to-refresh.
     */
    private boolean isLoadMore;
    private int page = 1;
    CouponInvaildAdapter adapter;
    Unbinder unbinder;
    /**
     * Replaced by each successful response's list, so it holds only the newest page and not
     * everything on screen.
     */
    List<CouponBean> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        mContext = getContext();

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.coupon_fragment_list;
    }

    @Override
    protected void initData() {
        super.initData();


        refreshRecycler.setPrimaryColorsId(R.color.orangef1);
        // Lets load-more fire even when the first page does not fill the screen.
        refreshRecycler.setEnableLoadmoreWhenContentNotFull(true);
        refreshRecycler.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLoadMore = true;
                // Requests the next page without changing page. For example, with page at 3 this
                // requests 4, and page becomes 4 only if that response succeeds, so a failed load
                // asks for 4 again.
                netData(page + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                getRefreshData();
            }
        });

        // The service and the adapter must exist before getRefreshData below, because it clears
        // the adapter and netData calls the service.
        apiService = APIClient.getInstance().getAPIService();
        userId = AccountHelper.getUserId(mContext, 0);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new CouponInvaildAdapter(mContext);
        recycleView.setAdapter(adapter);
        getRefreshData();

    }


    private void netData(final int page) {
        apiService.getCustomerCouponByUserId(userId, 2, page).enqueue(new Callback<BaseBean<NewCouponBean>>() {
            @Override
            public void onResponse(Call<BaseBean<NewCouponBean>> call, Response<BaseBean<NewCouponBean>> response) {
                BaseBean<NewCouponBean> body = response.body();
                // A first-page response starts from the empty state. The success branch reverses
                // it when data arrives; after a null body or a server error message it stays
                // empty.
                if (page == 1) {
                    refreshRecycler.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                if (body == null) {
                    ToastUtils.showErrorMessage(mContext);
                    loadMoreRefreshFinish();
                    return;
                }
                String message = body.getMessage();
                if (body.isSuccess()) {
                    CouponInvaildFragment.this.page = page;
                    if (list != null) {
                        list.clear();
                    }
                    list = body.getData().getList();
                    // Only an empty first page shows the empty state; any later page's result goes
                    // to adapter.addAll with the list left visible.
                    if (page == 1 && (list == null || list.size() == 0)) {
                        llNoData.setVisibility(View.VISIBLE);
                        refreshRecycler.setVisibility(View.GONE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                        refreshRecycler.setVisibility(View.VISIBLE);
                        adapter.addAll(list);
                    }
                } else {
                    ToastUtils.showCustomToast(mContext, message);
                }
                // Runs on both the success path and the server-error path, so the header or footer
                // is released in either case.
                loadMoreRefreshFinish();
            }

            @Override
            public void onFailure(Call<BaseBean<NewCouponBean>> call, Throwable t) {
                ToastUtils.showErrorMessage(mContext);
                loadMoreRefreshFinish();
            }
        });

    }

    private void loadMoreRefreshFinish() {
        // Stops the load-more footer after a load-more request, and otherwise stops the
        // pull-to-refresh header.
        if (isLoadMore) {
            refreshRecycler.finishLoadmore();
        } else {
            refreshRecycler.finishRefresh();
        }
    }

    private void getRefreshData() {
        // Resets to page 1 and empties the adapter before requesting, so a refresh replaces the
        // list instead of adding to it.
        page = 1;
        isLoadMore = false;
        adapter.clear();
        netData(page);
    }


}
