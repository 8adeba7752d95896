/*
 * Shows the driver's bound bank cards in a list and lets the user unbind a card or open the
 * add-card screen. initView gets the API service and driver id and builds one shared confirm
 * dialog that dims the window while it is visible. initData sets up the RecyclerView and adapter,
 * and both must run before onResume triggers getBankList. Tapping a row opens the dialog, and
 * confirming calls delBankCard with that row's card id and position; the row is removed locally
 * once the server reports success. Leaving by either back path sets result code 1 before
 * finishing.
 */
package com.renvotor.armourgangdriver.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.adapter.BankCardAdapter;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.BankListBean;
import com.renvotor.armourgangdriver.utils.ToastUtils;
import com.renvotor.armourgangdriver.view.dialog.TwoBtnDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankCardListAct extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.recycle_view)
    RecyclerView mOrderRecycler;

    /**
     * Last list received from getBankList; the adapter is refilled from it.
     */
    private List<BankListBean> bankCardList;
    private APIService apiService;
    private BankCardAdapter bankCardAdapter;
    private TwoBtnDialog twoBtnDialog;
    /**
     * Id sent to getBankList; it is -1 when AccountHelper has no stored value.
     */
    private int driverId;
    @BindView(R.id.same_right_title)
    TextView sameRightTitle;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_bankcard;
    }

    @Override
    protected void initView() {
        super.initView();
        apiService = APIClient.getInstance().getAPIService();
        driverId = AccountHelper.getBusId(this, -1);
        sameTopTitle.setText("添加银行卡");
        twoBtnDialog = new TwoBtnDialog(this);
        // Dismissing restores full window opacity, undoing the dimming that the show listener
        // below applies.
        twoBtnDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        twoBtnDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        mOrderRecycler.setLayoutManager(new LinearLayoutManager(this));
        bankCardAdapter = new BankCardAdapter(this);
        mOrderRecycler.setAdapter(bankCardAdapter);
        mOrderRecycler.setNestedScrollingEnabled(false);

        // Every tap reuses the single dialog and sets a fresh callback, so onSure always acts on
        // the row tapped last and uses the position that tap captured.
        bankCardAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                twoBtnDialog.setTitle("解绑银行卡");
                twoBtnDialog.setTip("是否解除银行卡绑定？");
                twoBtnDialog.show();
                twoBtnDialog.setCallback(new TwoBtnDialog.OrderCallback() {
                    @Override
                    public void onSure() {
                        // The card id comes from the adapter's item at the tapped position. The
                        // position itself is passed on for the local removal.
                        delBankCard(bankCardAdapter.getItem(position).getId(),position);

                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once in initData fetches the list on first display and again
        // after returning from AddBankCardAct, so a newly added card appears.
        getBankList();
    }

    private void getBankList() {
        apiService.getBankList(driverId).enqueue(new Callback<BaseBean<List<BankListBean>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<List<BankListBean>>> call, @NonNull Response<BaseBean<List<BankListBean>>> response) {
                hideWaitDialog();
                BaseBean<List<BankListBean>> bean = response.body();
                // A response without a body, such as a non-2xx HTTP status, leaves the current
                // list untouched and shows no message.
                if (bean == null) {
                    return;
                }
                if (bean.isSuccess()) {
                    bankCardList = bean.getData();
                    // Clearing before addAll replaces the items instead of appending them, so
                    // repeated onResume calls do not duplicate cards.
                    bankCardAdapter.clear();
                    bankCardAdapter.addAll(bankCardList);
                } else {
                    ToastUtils.showCustomToast(BankCardListAct.this, bean.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<List<BankListBean>>> call, @NonNull Throwable t) {
                // Network or parsing failures show a generic error toast, and the list keeps its
                // previous content.
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }

    private void delBankCard(int id ,int position) {

        apiService.deleteBank(id).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> bean = response.body();
                if (bean == null) {
                    return;
                }
                if (bean.isSuccess()) {

                    // Removes the adapter's item at the captured position, the row that was tapped.
                    bankCardAdapter.removeItem(bankCardAdapter.getItem(position));

                    bankCardAdapter.notifyDataSetChanged();

                    ToastUtils.showTextToast(BankCardListAct.this, "删除成功");
                } else {
                    ToastUtils.showCustomToast(BankCardListAct.this, bean.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }




    @OnClick({R.id.ll_back, R.id.tv_add_bankc})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                // Result code 1 is returned to the caller. onBackPressed sets the same code, so
                // the system back key and the on-screen back button behave the same way.
                setResult(1);
                finish();
                break;
            case R.id.tv_add_bankc:
                startActivity(new Intent(this, AddBankCardAct.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(1);
        finish();
    }
}
