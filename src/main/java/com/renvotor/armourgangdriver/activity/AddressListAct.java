/*
 * Shows the customer's saved addresses as a paged list with pull-to-refresh and load-more, and
 * opens MapUserAct to add or edit an entry. initData creates the service, reads the user id,
 * wires the refresh layout and adapter, then fetches page 1. netData fetches one page for cusId
 * and addressType and appends its rows to the adapter. The fields page and isLoadMore are shared
 * by the refresh callbacks, netData and loadMoreRefreshFinish; the last one uses isLoadMore to
 * pick which spinner to stop. Adding and editing both use request code 1, and a RESULT_OK return
 * reloads the list from page 1.
 */
package com.renvotor.armourgangdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.adapter.AddrUsedAdapter;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.AddrListChooseBean;
import com.renvotor.armourgangdriver.bean.AddrListChooseBeans;
import com.renvotor.armourgangdriver.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressListAct extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.onItemClickListener {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.same_right_title)
    TextView sameRightTitle;
    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;
    /**
     * Never changed in this class, so every request sends 0 as the address type argument.
     */
    private int addressType = 0;
    private APIService apiService;
    private AddrUsedAdapter addrUsedAdapter;
    private int cusId;
    /**
     * The last page loaded, from 1. Refresh and returning from the editor reset it to 1; load-more
     * asks for the next page and moves it on only when that page arrives, so two load-mores leave
     * it at 3 and a page that does not load is asked again.
     */
    private int page = 1;
    /**
     * Replaced by the rows of each successful response.
     */
    private List<AddrListChooseBean> beans;
    /**
     * Set by the refresh callbacks to tell loadMoreRefreshFinish which spinner to close.
     */
    private boolean isLoadMore;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_addr_used;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("常用地址");
        sameRightTitle.setVisibility(View.VISIBLE);
        sameRightTitle.setText("新增地址");
    }

    @Override
    protected void initData() {
        super.initData();
        apiService = APIClient.getInstance().getAPIService();
        // 0 is passed as the second argument to AccountHelper.getUserId and becomes the cusId for
        // every request.
        cusId = AccountHelper.getUserId(this, 0);
        mRefreshLayout.setPrimaryColorsId(R.color.orangef1);
        // Allows pulling up for more even when a page does not fill the screen. For example, a
        // first page with only two addresses can still load page 2.
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                netData(page + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                isLoadMore = false;
                // The adapter is cleared before the request, so the list stays empty until the
                // reply arrives.
                addrUsedAdapter.clear();
                netData(page);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        addrUsedAdapter = new AddrUsedAdapter(this, 5);
        addrUsedAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(addrUsedAdapter);
        // The first load runs with isLoadMore false, so its reply closes the refresh spinner.
        netData(page);
    }

    @OnClick({R.id.ll_back, R.id.same_right_title})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.same_right_title:
                Intent intent = new Intent(this, MapUserAct.class);
                intent.putExtra("addrType", "add");
                // Request code 1 is shared with editing, and onActivityResult treats both the same
                // way.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload. A cancelled add or edit leaves the current list as it
        // is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    page = 1;
                    addrUsedAdapter.clear();
                    netData(page);
                    break;
            }

        }
    }

    /**
     * The parameter shadows the field, so the reply is judged against the page number that was
     * requested, even if the field changes meanwhile.
     */
    private void netData(final int page) {

        Call<BaseBean<AddrListChooseBeans>> call = apiService.getAddresslist(cusId, addressType, page);
        call.enqueue(new Callback<BaseBean<AddrListChooseBeans>>() {
            @Override
            public void onResponse(Call<BaseBean<AddrListChooseBeans>> call, Response<BaseBean<AddrListChooseBeans>> response) {
                // For page 1, whose rows the caller has cleared, the empty view is shown first and
                // the list hidden. Only a successful reply with rows switches the visibility back;
                // a later page keeps the rows already loaded in view.
                if (page == 1) {
                    ll_noData.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
                BaseBean<AddrListChooseBeans> addrListChooseBeans = response.body();
                if (addrListChooseBeans == null) {
                    ToastUtils.showErrorMessage(AddressListAct.this);
                    loadMoreRefreshFinish();
                    return;
                }
                String msg = addrListChooseBeans.getMessage();
                if (addrListChooseBeans.isSuccess()) {
                    AddressListAct.this.page = page;
                    if (beans != null) {
                        beans.clear();
                    }
                    beans = addrListChooseBeans.getData().getRows();
                    // The empty state applies only to page 1. For example, a page 3 with zero rows
                    // takes the else branch, keeps the list visible and appends nothing.
                    if (page == 1 && (beans == null || beans.size() == 0)) {
                        ll_noData.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        ll_noData.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        addrUsedAdapter.addAll(beans);
                    }
                } else {
                    ToastUtils.showCustomToast(AddressListAct.this, msg);
                }

                // Reached for both successful and rejected replies, so the spinner closes in
                // either case.
                loadMoreRefreshFinish();
            }

            @Override
            public void onFailure(Call<BaseBean<AddrListChooseBeans>> call, Throwable t) {
                ToastUtils.showErrorMessage(AddressListAct.this);
                loadMoreRefreshFinish();
            }
        });
    }

    /**
     * Closes the loader that matches the last gesture: load-more for a pull-up, refresh otherwise.
     */
    private void loadMoreRefreshFinish() {
        if (isLoadMore) {
            mRefreshLayout.finishLoadmore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Opens the editor in "edit" mode with the tapped address under "addrChooseList". It uses the same
     * request code 1, so saving reloads from page 1.
     */
    @Override
    public void onItemClick(int position, long id) {
        Intent intent = new Intent(this, MapUserAct.class);
        intent.putExtra("addrType", "edit");
        intent.putExtra("addrChooseList", addrUsedAdapter.getItem(position));
        startActivityForResult(intent, 1);

    }
}
