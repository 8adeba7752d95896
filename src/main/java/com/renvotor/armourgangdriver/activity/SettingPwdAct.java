/*
 * Lets the driver set either a login password or a payment password, chosen by the pwdType intent
 * extra: "loginPwd" selects the login layout and title, and any other value selects the payment
 * ones. On confirm, both typed passwords must pass StringUtils.isPwdBlank and match each other;
 * then the MD5 of the password is sent with the stored driver id through the matching API call.
 * Success shows a toast, returns RESULT_OK and closes the screen, and only the login path also
 * saves the hash locally.
 */
package com.renvotor.armourgangdriver.activity;

import android.annotation.SuppressLint;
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
 * 设置登录密码或支付密码
 */

public class SettingPwdAct extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.tvPwd)
    TextView tvPwd;
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;

    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.edit_pwd_again)
    EditText editPwdAgain;

    private APIService apiService;
    /**
     * Read from AccountHelper with -1 as the default when no id is stored.
     */
    private int driverId;
    private String pwd;
    private String pwdAgain;
    private String code;
    private String phone;
    /**
     * Set in getLayoutId and read again in initView and onClick.
     */
    private String pwdType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected int getLayoutId() {
        // getLayoutId is where pwdType is first read, so the extra must be present; otherwise the
        // equals call throws.
        pwdType = getIntent().getStringExtra("pwdType");
        if (pwdType.equals("loginPwd")) {
            return R.layout.act_seeting_pwd;
        } else {
            return R.layout.act_seeting_pay_pwd;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        //这句代码是防止键盘挤压布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        apiService = APIClient.getInstance().getAPIService();
        // Driver id and phone come from saved account data, with -1 and an empty string as the
        // fallbacks.
        driverId = AccountHelper.getBusId(this, -1);
        phone = AccountHelper.getBusPhone(this, "");
        if (pwdType.equals("loginPwd")) {
            sameTopTitle.setText("设置登录密码");
        } else {
            sameTopTitle.setText("设置支付密码");
        }
    }

    @Override
    protected void initData() {
        super.initData();

    }

    private void settingLoginPwd() {
        showWaitDialog("设置中...");
        // Sends the MD5 hash rather than the typed text; the same hash is saved locally on
        // success.
        apiService.settingLoginPwd(driverId, StringUtils.md5(pwd)).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> result = response.body();
                // A null body, as Retrofit gives for a non-2xx status, only shows a generic error,
                // and the screen stays open for another try.
                if (result == null) {
                    ToastUtils.showErrorMessage(SettingPwdAct.this);
                } else {
                    if (result.isSuccess()) {
                        ToastUtils.showTextToast(SettingPwdAct.this, "设置成功");
                        // Only the login path stores the new hash locally.
                        AccountHelper.saveBusPwd(SettingPwdAct.this, StringUtils.md5(pwd));
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // A rejection from the server shows the server's own message.
                        ToastUtils.showCustomToast(SettingPwdAct.this, result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(SettingPwdAct.this);
                // The wait dialog is hidden on both the response path and the failure path.
                hideWaitDialog();
            }
        });
    }

    private void settingPayPwd() {
        showWaitDialog("设置中...");
        // Same flow as settingLoginPwd, except nothing is saved locally on success.
        apiService.settingPayPwd(driverId, StringUtils.md5(pwd)).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                hideWaitDialog();
                BaseBean<String> result = response.body();
                if (result == null) {
                    ToastUtils.showErrorMessage(SettingPwdAct.this);
                } else {
                    if (result.isSuccess()) {
                        ToastUtils.showTextToast(SettingPwdAct.this, "设置成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showCustomToast(SettingPwdAct.this, result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(SettingPwdAct.this);
                hideWaitDialog();
            }
        });
    }

    /**
     * A 60-second countdown that ticks once a second; onFinish re-enables the button with a retry
     * label in white.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 42,300 ms left shows as 42s; the button stays
            // disabled while ticking.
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


    /**
     * 获取编辑框的值
     */
    private void getEditValue() {
         // Trimmed, so leading and trailing spaces never become part of the password.
         pwd = editPwd.getText().toString().trim();
         pwdAgain =editPwdAgain.getText().toString().trim();
         code = editCode.getText().toString().trim() ;
    }

    @Override
    @OnClick({R.id.ll_back, R.id.tv_get_code, R.id.tv_sure})
    public void onClick(View v) {
        // Field values are refreshed on every click, before the switch, so the checks below see
        // the current text.
        getEditValue();
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_get_code:
                // The stored phone must be non-blank and exactly 11 characters long; otherwise a
                // toast is shown and the click ends.
                if (StringUtils.isBlank(phone) || phone.length() != 11) {
                    ToastUtils.showCustomToast(this, "请正确填写手机号码");
                    return;
                }

                break;
            case R.id.tv_sure:

                // Checks stop at the first failure; isPwdBlank receives the field label and
                // pwdType, and a false result ends the click.
                if(!StringUtils.isPwdBlank(pwd,this,"密码",pwdType)){return;}
                if(!StringUtils.isPwdBlank(pwdAgain,this,"确认密码",pwdType)){return;}
                // Both entries must match exactly after trimming; for example, 123456 and 123456
                // pass, while 123456 and 12345 show the mismatch toast.
                if(!pwd.equals(pwdAgain)){ToastUtils.showCustomToast(this, "两次输入的密码不一致"); return;}

                // Uses the same pwdType test as getLayoutId, so the request matches the layout
                // shown.
                if (pwdType.equals("loginPwd")) {
                    settingLoginPwd();
                } else {
                    settingPayPwd();
                }
                break;
        }
    }
}
