/*
 * Lets the user reset the payment password. The user enters an ID card number, a new 6-digit
 * password and an SMS code, while the phone number and login type are read from AccountHelper in
 * initView. Every click first reads all three inputs through getEditValue. Then onClick either
 * closes the screen, validates and calls forgetPayPwd, or checks the stored phone number and calls
 * getLoginCode. Both requests go through Retrofit's enqueue and report their results with toasts.
 * A successful code request starts countDownTimer, which blocks further code requests for 60
 * seconds, and onDestroy cancels the timer.
 */
package com.renvotor.armourgangdriver.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPayPwdAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.edit_id_card)
    EditText editIDCard;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.edit_code)
    EditText editCode;//验证码

    private Intent intent = new Intent();
    private APIService apiService;

    private int isRenZheng = 0;
    private boolean renLing;
    private int loginType; //登录方式
    private String phone;//手机号

    private String pwd;//支付密码
    private String code;//验证码
    private String idCard;//身份证

    private boolean isChecked = true;
    private boolean isLoginCode = true;//是否是登录验证码

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("忘记支付密码");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // apiService must be set here before any click, because both request methods dereference
        // it.
        apiService = APIClient.getInstance().getAPIService();
        loginType = AccountHelper.getLoginType(this, -1);
        phone = AccountHelper.getBusPhone(this, "");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void getLoginCode(String phone) {
        apiService.getSmsCode(phone, 2).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> responesBody = response.body();
                hideWaitDialog();
                // Retrofit returns a null body for non-2xx responses, which is treated the same as
                // a network failure.
                if (responesBody == null) {
                    ToastUtils.showErrorMessage(ForgetPayPwdAct.this);
                    return;
                }
                if (responesBody.isSuccess()) {
                    ToastUtils.showTextToast(mContext, "获取成功，请注意查收");
                    // The countdown starts only on success, so a rejected or failed request leaves
                    // tv_get_code clickable for an immediate retry.
                    countDownTimer.start();
                } else
                    ToastUtils.showCustomToast(mContext, responesBody.getMessage());

            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(ForgetPayPwdAct.this);
                hideWaitDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from updating tv_get_code after the activity is
        // destroyed.
        countDownTimer.cancel();
    }

    /**
     * Runs 60 seconds in 1-second ticks. For example, at millisUntilFinished = 45000, integer
     * division gives 45 and the label shows "45s后重新获取". onFinish re-enables the button and
     * restores the label.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_get_code.setText(millisUntilFinished / 1000 + "s后重新获取 ");
            // Disabling the view on every tick keeps repeat code requests blocked for the whole
            // countdown.
            tv_get_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tv_get_code.setEnabled(true);
            tv_get_code.setText("重新获取");
            tv_get_code.setTextColor(Color.parseColor("#ffffff"));
        }
    };

    private void forgetPayPwd() {
        showWaitDialog("重置中...");
        // pwd is sent after passing through StringUtils.md5, while the phone number, code, login
        // type and ID card number are sent as entered.
        apiService.forgetPayPwd(phone, StringUtils.md5(pwd), code , loginType, idCard).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> responesBody = response.body();
                if (responesBody == null) {
                    ToastUtils.showErrorMessage(ForgetPayPwdAct.this);
                    return;
                }
                if (responesBody.isSuccess()) {
                    ToastUtils.showTextToast(ForgetPayPwdAct.this, "重置成功");
                    // The screen closes only on a successful reset; on a server error it stays
                    // open with the entered values kept.
                    finish();
                } else
                    ToastUtils.showCustomToast(ForgetPayPwdAct.this, responesBody.getMessage());
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(ForgetPayPwdAct.this);
                hideWaitDialog();
            }
        });
    }

    private void getEditValue() {
        // Every value is trimmed, so leading or trailing spaces are ignored by the length checks
        // in onClick.
        idCard = editIDCard.getText().toString().trim();
        pwd = editPwd.getText().toString().trim();
        code = editCode.getText().toString().trim();
    }

    @OnClick({R.id.ll_back, R.id.tv_get_code, R.id.tv_sure})
    @Override
    public void onClick(View v) {
        // This runs before the switch for every click, including back, so the checks below always
        // see the current input.
        getEditValue();
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_sure:

                // Checks run in this order, so only the first problem is reported. An ID shorter
                // than 16 characters is rejected, for example 15 characters, while 18 passes.
                if (StringUtils.isBlank(idCard) || idCard.length() < 16) {
                    ToastUtils.showCustomToast(this, "请正确输入身份证号");
                    return;
                }
                if (StringUtils.isBlank(pwd)) {
                    ToastUtils.showCustomToast(this, "请输入支付密码");
                    return;
                }
                // The password must be exactly 6 characters, so 5 or 7 are both rejected.
                if (pwd.length() != 6) {
                    ToastUtils.showCustomToast(this, "请正确输入6位支付密码");
                    return;
                }
                if (StringUtils.isBlank(code)) {
                    ToastUtils.showCustomToast(this, "请正确填写验证码");
                    return;
                }
                forgetPayPwd();

                break;
            case R.id.tv_get_code:
                // The phone number comes from stored account data, not from an input, and must be
                // exactly 11 characters, so a missing stored number blocks the code request.
                if (StringUtils.isBlank(phone) || phone.length() != 11) {
                    ToastUtils.showCustomToast(this, "请正确填写手机号码");
                    return;
                }
                getLoginCode(phone);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_forget_paypwd;
    }
}
