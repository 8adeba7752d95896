/*
 * Collects a bank card's holder name, card number, reserved phone, opening bank and card name,
 * checks them on the device, and submits them to the server under the driver id that initView
 * reads. A tap on tv_add reaches onClick, which validates the fields and then calls addBankCard.
 * addBankCard enqueues an asynchronous addBank request. When the server reports success, the
 * screen builds a BankListBean, hands it back to its caller through setResult with code 1 under
 * the extra key "bankDetails", and closes. A server-side rejection or a network failure only shows
 * a toast, so the user can correct the form and tap again.
 */
package com.renvotor.armourgangdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.renvotor.armourgangdriver.bean.BankListBean;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加银行卡
 */
public class AddBankCardAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.same_top_title)
    TextView sameTopTitle;

    @BindView(R.id.edit_bank_phone)
    EditText edit_bank_phone;
    @BindView(R.id.edit_bank_no)
    EditText edit_bank_no;//卡号
    @BindView(R.id.edit_name)
    EditText edit_name;//持卡人姓名
    @BindView(R.id.edit_bank_Type)
    EditText edit_bank_Type;//开户行；
    @BindView(R.id.edit_bank_TypeName)
    EditText edit_bank_TypeName;//银行卡名称

    /**
     * Set in initView from AccountHelper.getBusId with -1 as its second argument. It is sent
     * unchanged as the first argument of every addBank call.
     */
    private int driverId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStateBarColor();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_bankcard;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("添加银行卡");
        // Reading the id here rather than per request means the value is fixed for the lifetime of
        // this screen.
        driverId = AccountHelper.getBusId(this, -1);
    }

    //添加银行卡
    private void addBankCard(String sName, String sBanckNum, String bankPhone, String bankType, String bankTypeName) {
        // The reply payload is only a String. On success, the card handed back to the caller is
        // rebuilt from the edit texts as they read when the reply arrives, not from the server
        // data.
        APIClient.getInstance().getAPIService().addBank(this.driverId, sName, sBanckNum, bankPhone, bankType, bankTypeName).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> baseBean = response.body();
                // Retrofit leaves the body null for non-2xx replies or unparseable bodies. That
                // case returns silently, with no toast, and the screen stays open.
                if (baseBean == null) {
                    return;
                }
                if (baseBean.isSuccess()) {
                    ToastUtils.showTextToast(AddBankCardAct.this, "添加成功");
                    Intent intent = new Intent();
                    BankListBean bankDetails = new BankListBean();
                    bankDetails.setBank_name(edit_bank_TypeName.getText().toString().trim());
                    // The returned card is always marked with balanceTxState true and carries only
                    // the bank name and account number. The other entered fields are not passed
                    // back.
                    bankDetails.setBalanceTxState(true);
                    bankDetails.setBank_account(edit_bank_no.getText().toString().trim());
                    intent.putExtra("bankDetails", bankDetails);
                    // The result code is 1, not RESULT_OK (-1), so a caller that only checks
                    // RESULT_OK will not see this card.
                    setResult(1, intent);
                    finish();
                } else {
                    ToastUtils.showTextToast(AddBankCardAct.this, baseBean.getMessage());
                }
            }


            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                // A transport failure shows the generic error toast. The form stays filled, so the
                // user can retry.
                ToastUtils.showErrorMessage(mContext);
            }
        });
    }


    @OnClick({R.id.ll_back, R.id.tv_add})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_add:
                String sName = edit_name.getText().toString().trim();
                String sBanckNum = edit_bank_no.getText().toString().trim();
                String sPhoneNum = edit_bank_phone.getText().toString().trim();
                String bankType = edit_bank_Type.getText().toString().trim();
                String bankTypeName = edit_bank_TypeName.getText().toString().trim();
                // The checks run in a fixed order and stop at the first failure, so only one toast
                // ever shows. For example, an empty name together with an empty card number
                // reports only the name.
                if (StringUtils.isBlank(sName)) {
                    ToastUtils.showCustomToast(this, "请输入持卡人姓名");
                    return;
                }
                if (StringUtils.isBlank(sBanckNum)) {
                    ToastUtils.showCustomToast(this, "请输入卡号");
                    return;
                }
                if (StringUtils.isBlank(sPhoneNum)) {
                    ToastUtils.showCustomToast(this, "请输入银行预留手机号码");
                    return;
                }

                // Only a minimum length is enforced: the trimmed number needs 16 or more
                // characters, with no digit or maximum check. Because trim strips only the ends,
                // "6222 0200" counts as 9 characters and fails. Since this check follows the phone
                // check, a short number with an empty phone reports the phone first.
                if (sBanckNum.length() < 16) {
                    ToastUtils.showCustomToast(this, "请正确填写银行卡号");
                    return;
                }
                if (StringUtils.isBlank(bankType)) {
                    ToastUtils.showCustomToast(this, "请输入开户行");
                    return;
                }
                if (StringUtils.isBlank(bankTypeName)) {
                    ToastUtils.showCustomToast(this, "请输入银行卡名称");
                    return;
                }
                // The argument order is name, number, phone, opening bank, card name, which
                // matches addBank's parameters after the driver id.
                addBankCard(sName, sBanckNum, sPhoneNum, bankType, bankTypeName);
                break;
        }
    }

}
