/*
 * Resets a forgotten password using a phone number and an SMS verification code. Back, get-code
 * and confirm clicks all reach onClick, which first copies the trimmed text of the four inputs
 * into phone, pwd, pwdAgain and code, then validates them for the pressed button. The get-code
 * path calls getLoginCode, and its success starts countDownTimer, which keeps the button disabled
 * for 60 seconds. The confirm path calls forgetPwd, which on success stores the phone and
 * StringUtils.md5(pwd) through AccountHelper and closes the screen. apiService must be assigned in
 * initView before either request runs.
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

/**
 * 忘记密码
 */
public class ForgetPwdAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.edit_pwd_again)
    EditText editPwdAgain;
    @BindView(R.id.edit_code)
    EditText editCode;

    private String phone;
    private String pwd;
    private String pwdAgain;
    private int loginType;
    private boolean renLing;
    private String code;

    private Intent intent = new Intent();
    private int isRenZheng = 0;
    private APIService apiService;
    private boolean isChecked = true;
    private boolean isLoginCode = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_forget_pwd;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("忘记密码");
        // The window pans instead of resizing when the keyboard opens, so the focused field stays
        // visible without the form being laid out again.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Both requests use this instance, so it must be set before any click reaches getLoginCode
        // or forgetPwd.
        apiService = APIClient.getInstance().getAPIService();
        // Defaults to -1 when the caller passes no loginType extra.
        loginType = getIntent().getIntExtra("loginType", -1);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * The caller has already disabled the button and shown the wait dialog. So every callback path
     * hides the dialog, and every path except success re-enables the button.
     */
    private void getLoginCode(String phone) {
        apiService.getCaptcha(phone, "")
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                        BaseBean<String> baseBean = response.body();
                        hideWaitDialog();
                        // Retrofit leaves body null for an unsuccessful HTTP status or an empty
                        // body, so that case is handled like a network error.
                        if (baseBean == null) {
                            tv_get_code.setEnabled(true);
                            ToastUtils.showErrorMessage(ForgetPwdAct.this);
                            return;
                        }
                        if (baseBean.isSuccess()) {
                            ToastUtils.showTextToast(mContext, "获取成功，请注意查收");
                            // The button stays disabled here; each timer tick keeps it that way
                            // until onFinish re-enables it.
                            countDownTimer.start();
                        } else {
                            ToastUtils.showCustomToast(mContext, baseBean.getMessage());
                            tv_get_code.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                        ToastUtils.showErrorMessage(ForgetPwdAct.this);
                        tv_get_code.setEnabled(true);
                        hideWaitDialog();
                    }
                });
    }

    /**
     * 忘记密码
     */
    private void forgetPwd() {
        // Sends the phone, code and new password that getEditValue captured just before the checks
        // in onClick.
        apiService.forgetPwd(phone, code, pwd).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> baseBean = response.body();
                if (baseBean == null) {
                    ToastUtils.showErrorMessage(ForgetPwdAct.this);
                    return;
                }
                if (baseBean.isSuccess()) {
                    // Only after success are the phone and the md5 value of pwd saved through
                    // AccountHelper, and the screen is closed after both writes.
                    AccountHelper.saveBusPhone(ForgetPwdAct.this, phone);
                    AccountHelper.saveBusPwd(ForgetPwdAct.this, StringUtils.md5(pwd));
                    finish();
                } else {
                    ToastUtils.showCustomToast(ForgetPwdAct.this, baseBean.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(ForgetPwdAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * 获取输入内容
     */
    private void getEditValue() {
        // Trimming means leading or trailing spaces never count toward the length checks in
        // onClick.
        phone = editPhone.getText().toString().trim();
        pwd = editPwd.getText().toString().trim();
        pwdAgain = editPwdAgain.getText().toString().trim();
        code = editCode.getText().toString().trim();
    }

    @OnClick({R.id.ll_back, R.id.tv_get_code, R.id.tv_sure})
    @Override
    public void onClick(View view) {
        // Reading every field first lets each branch below validate the text as it was at the
        // moment of the click.
        getEditValue();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_get_code:
                // Only blankness and length are checked, so a 10-character entry gets this toast
                // and no request is sent.
                if (StringUtils.isBlank(phone) || phone.length() != 11) {
                    ToastUtils.showCustomToast(this,"请正确填写11位手机号码");
                    return;
                }
                // Disabling before the request stops another tap from sending a second request
                // while this one is pending.
                tv_get_code.setEnabled(false);
                showWaitDialog("获取中...");
                getLoginCode(phone);
                break;
            case R.id.tv_sure:
                if (StringUtils.isBlank(phone) || phone.length() != 11) {
                    ToastUtils.showCustomToast(this, "请正确填写11位手机号码");
                    return;
                }
                // Checks run in the order phone, code, password, repeat, match. The first failure
                // shows its toast and returns without a request.
                if (StringUtils.isBlank(code) || code.length() != 4) {
                    ToastUtils.showCustomToast(this, "请正确填写4位验证码");
                    return;
                }
                // A password is rejected when it is blank or shorter than 8 characters, so 7
                // characters fails here.
                if (StringUtils.isBlank(pwd) || pwd.length() < 8) {
                    ToastUtils.showCustomToast(this, "请正确输入8-16密码");
                    return;
                }
                if (StringUtils.isBlank(pwdAgain)) {
                    ToastUtils.showCustomToast(this, "请再次输入密码");
                    return;
                }
                // The comparison uses the trimmed values, so two inputs that differ only by outer
                // spaces count as equal.
                if (!pwd.equals(pwdAgain)) {
                    ToastUtils.showCustomToast(this, "两次输入的密码不一致");
                    return;
                }
                showWaitDialog("重置中...");
                forgetPwd();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to tv_get_code after the activity is
        // destroyed.
        countDownTimer.cancel();
    }

    /**
     * Runs for 60 seconds and ticks once per second. onTick shows whole seconds left by integer
     * division, so 59400 ms remaining displays as 59 seconds.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_get_code.setText(millisUntilFinished / 1000 + "s后重新获取 ");
            tv_get_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tv_get_code.setEnabled(true);
            tv_get_code.setText("重新获取");
            tv_get_code.setTextColor(Color.parseColor("#ffffff"));
        }
    };
}
