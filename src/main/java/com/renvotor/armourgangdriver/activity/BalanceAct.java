/*
 * Shows the driver's current balance, reloads it from the server each time the screen resumes, and
 * links to a detail list and a withdrawal screen. initView reads the stored token and driver id
 * once, and getMainInfo reuses them on every onResume. The figure it gets back is written into
 * balance, which onClick forwards to the withdrawal screen as an extra. Until the first reply
 * arrives, balance holds the value the launching intent passed in.
 */
package com.renvotor.armourgangdriver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.bean.MainInfoBean;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BalanceAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.same_right_title)
    TextView sameRightTitle;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    /**
     * The fallbacks are "" and -1 when nothing is stored; neither is refreshed after initView.
     */
    private String userToken;
    private int driverId;
    private double balance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_balance;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("我的余额");
        sameRightTitle.setVisibility(View.VISIBLE);
        sameRightTitle.setText("余额明细");
        userToken = AccountHelper.getToken(this, "");
        driverId = AccountHelper.getBusId(this, -1);
        // This seeds balance so the withdraw button can pass a figure before getMainInfo has
        // answered.
        balance = getIntent().getDoubleExtra("balance", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is repeated on every resume, not just on first display, so the label always
        // reflects the latest server value.
        getMainInfo();
    }

    private void getMainInfo() {
        APIClient.getInstance().getAPIService().getMainInfo(userToken, driverId)
                .enqueue(new Callback<BaseBean<MainInfoBean>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<MainInfoBean>> call, @NonNull Response<BaseBean<MainInfoBean>> response) {
                        // The wait dialog is hidden on every outcome; a missing body shows a
                        // generic error and leaves the previous label in place.
                        hideWaitDialog();
                        BaseBean<MainInfoBean> baseBean = response.body();
                        if (baseBean == null) {
                            ToastUtils.showErrorMessage(BalanceAct.this);
                            return;
                        }

                        // An unsuccessful result is ignored silently, keeping both the old balance
                        // field and the old label.
                        if (baseBean.isSuccess()) {
                            MainInfoBean mainInfoBean = baseBean.getData();
                            balance = mainInfoBean.getCusBalance();
                            // The label is the formatted number followed by the yuan character.
                            tv_balance.setText(StringUtils.doubleToString(balance) + "元");

                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<MainInfoBean>> call, @NonNull Throwable t) {
                        hideWaitDialog();
                        ToastUtils.showErrorMessage(BalanceAct.this);
                    }
                });
    }

    @OnClick({R.id.ll_back, R.id.same_right_title, R.id.tvGoTX})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.same_right_title:
                intent.setClass(BalanceAct.this, BalanceListAct.class);
                startActivity(intent);
                break;
            case R.id.tvGoTX:
                intent.setClass(BalanceAct.this, BalanceTXAct.class);
                // Sends the server value once getMainInfo has succeeded, and the intent's seed
                // value before that.
                intent.putExtra("balance", balance);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only for request code 200 with RESULT_OK; any other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            finish();
        }
    }
}
