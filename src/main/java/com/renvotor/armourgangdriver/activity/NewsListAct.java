/*
 * Shows a paged list of order messages for the signed-in driver, fetched through APIService and
 * fed into NewsListAdapter. Pull-to-refresh restarts at page 0 and clears the adapter, while
 * pull-up asks for the next page and appends it. getNewsList sends the request, and its callback
 * switches between the no-data view and the list. The callback then calls loadMoreRefreshFinish,
 * which reads isLoadMore to end the gesture that started the request. The refresh listener and the
 * callback share page and isLoadMore.
 */
package com.renvotor.armourgangdriver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.renvotor.armourgangdriver.adapter.NewsListAdapter;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.bean.MessageInfo;
import com.renvotor.armourgangdriver.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsListAct extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout refreshRecycler;
    //无数据
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    //列表
    @BindView(R.id.ll_list)
    LinearLayout llList;

    @BindView(R.id.viewTop)
    View viewTop;
    //返回
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.img_top_title)
    ImageView imgTopTitle;
    @BindView(R.id.same_right_icon)
    ImageView sameRightIcon;
    @BindView(R.id.same_right_title)
    TextView sameRightTitle;

    private APIService apiService;
    private String userToken;
    /**
     * Falls back to -1 when AccountHelper holds no value, and is sent unchanged with each request.
     */
    private int driverId;

    /**
     * True while the pending request came from a pull-up; only refreshData sets it back to false.
     */
    private boolean isLoadMore;
    /**
     * Zero-based index of the last page loaded. Refresh resets it to 0 and each pull-up asks for the
     * next page; the index moves on only when that page arrives, so a failed pull-up is asked again.
     */
    private int page = 0;
    /**
     * Replaced by each successful response rather than accumulated.
     */
    private List<MessageInfo> newsList;
    private NewsListAdapter newsListAdapter;

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("订单消息");
        apiService = APIClient.getInstance().getAPIService();
        userToken = AccountHelper.getToken(this, "");
        driverId = AccountHelper.getBusId(this, -1);
        refreshRecycler.setPrimaryColorsId(R.color.mainRed);
        refreshRecycler.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLoadMore = true;
                getNewsList(page + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                newsListAdapter.clear();
                refreshData();
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // Created after the listener is set; it must exist before initData's first refreshData
        // calls clear on it.
        newsListAdapter = new NewsListAdapter(mContext);
        recycleView.setAdapter(newsListAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        refreshData();
    }

    private void refreshData() {
        page = 0;
        isLoadMore = false;
        newsListAdapter.clear();
        getNewsList(page);
    }

    private void getNewsList(int pagenum) {
        // The "13" argument is passed unchanged on every request, along with the token, driver id
        // and page.
        apiService.getMessageList(userToken, driverId, "13", pagenum).enqueue(new Callback<BaseBean<List<MessageInfo>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<MessageInfo>>> call, @NonNull Response<BaseBean<List<MessageInfo>>> response) {
                // For the first page the no-data view is shown first, so a null body or a response
                // that is not a success leaves it on screen; a later page keeps the loaded list.
                if (pagenum == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    refreshRecycler.setVisibility(View.GONE);
                }
                BaseBean<List<MessageInfo>> res = response.body();
                if (res == null) {
                    loadMoreRefreshFinish();
                    return;
                }
                if (res.isSuccess()) {
                    page = pagenum;
                    if (newsList != null) {
                        newsList.clear();
                    }
                    newsList = res.getData();
                    // Only an empty first page counts as no data. An empty later page, for example
                    // page 2 with zero items, still shows the list and appends nothing.
                    if (pagenum == 0 && (newsList == null || newsList.size() == 0)) {
                        llNoData.setVisibility(View.VISIBLE);
                        refreshRecycler.setVisibility(View.GONE);

                    } else {
                        llNoData.setVisibility(View.GONE);
                        refreshRecycler.setVisibility(View.VISIBLE);
                        newsListAdapter.addAll(newsList);
                    }
                }
                // Runs on every path after a body arrives, so the spinner always stops.
                loadMoreRefreshFinish();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<MessageInfo>>> call, @NonNull Throwable t) {
                // On failure the views keep their current visibility.
                ToastUtils.showErrorMessage(mContext);
                loadMoreRefreshFinish();
            }
        });
    }

    /**
     * Ends only the gesture that started the request: load-more when isLoadMore is set, otherwise
     * refresh.
     */
    private void loadMoreRefreshFinish() {
        if (isLoadMore) {
            refreshRecycler.finishLoadmore();
        } else {
            refreshRecycler.finishRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_news_list;
    }

    @OnClick({R.id.ll_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
