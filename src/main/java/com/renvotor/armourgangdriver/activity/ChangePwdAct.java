/*
 * Lets the driver change either the login password or the payment password, depending on the
 * "pwdType" intent extra, which picks both the layout and the title. pwdType is assigned in
 * getLayoutId, so initView and onClick rely on that call having run first. A tap on the confirm
 * view reads the four text fields, checks them in order, and sends the old and new passwords
 * through StringUtils.md5 to the matching API call. A successful reply sets RESULT_OK and closes
 * the screen. Failures and empty bodies show an error toast and leave the screen open.
 */
package com.renvotor.armourgangdriver.activity;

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
 * 修改密码
 */
public class ChangePwdAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.edit_pwd_old)
    EditText editPwdOld;
    @BindView(R.id.edit_pwd_new)
    EditText editPwdNew;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.edit_pwd_again)
    EditText editPwdAgain;
    @BindView(R.id.edit_code)
    EditText editCode;

    private APIService apiService;
    /**
     * "loginPwd" selects login mode and any other value selects payment mode; the extra must be
     * present because equals is called on it directly.
     */
    private String pwdType;
    private int driverId;
    /**
     * Read from AccountHelper in initView; only its presence and an exact length of 11 characters
     * are checked before a request.
     */
    private String phone;
    /**
     * Refilled by getEditValue on every click, so these always hold the trimmed text from the
     * moment of the latest tap.
     */
    private String pwdOld, pwdNew, pwdAgain, code;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected int getLayoutId() {
        // The extra is read here because this is the first override that needs it to choose a
        // layout.
        pwdType = getIntent().getStringExtra("pwdType");
        if (pwdType.equals("loginPwd")) {
            return R.layout.act_change_pwd;
        } else {
            return R.layout.act_change_pay_pwd;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);// 软键盘弹出时平移窗口
        apiService = APIClient.getInstance().getAPIService();
        driverId = AccountHelper.getBusId(ChangePwdAct.this, -1);
        phone = AccountHelper.getBusPhone(this, "");
        if (pwdType.equals("loginPwd")) {
            sameTopTitle.setText("修改登录密码");
        } else {
            sameTopTitle.setText("修改支付密码");
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    // 修改登录密码
    private void changeLoginPwd() {
        // The dialog is hidden in both onResponse and onFailure, so it never stays up after the
        // call ends.
        showWaitDialog("修改中...");
        // Both passwords go through StringUtils.md5 before being sent; the raw text stays in the
        // fields.
        apiService.changeLoginPwd(driverId, StringUtils.md5(pwdOld), StringUtils.md5(pwdNew))
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                        hideWaitDialog();
                        // Retrofit gives a null body for non-2xx responses as well as empty ones,
                        // and both cases get the same generic error toast.
                        BaseBean<String> body = response.body();
                        if (body == null) {
                            ToastUtils.showErrorMessage(ChangePwdAct.this);
                            return;
                        }
                        if (body.isSuccess()) {
                            ToastUtils.showTextToast(ChangePwdAct.this, "修改成功");
                            // Only the login path stores the new hash through AccountHelper; the
                            // payment path below does not.
                            AccountHelper.saveBusPwd(ChangePwdAct.this, StringUtils.md5(pwdNew));
                            // RESULT_OK tells the calling screen the change went through; a failed
                            // reply leaves no result set.
                            ChangePwdAct.this.setResult(RESULT_OK);
                            finish();
                        } else {
                            // The server's message is shown unchanged when isSuccess is false.
                            String message = body.getMessage();
                            ToastUtils.showCustomToast(ChangePwdAct.this, message);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                        ToastUtils.showErrorMessage(ChangePwdAct.this);
                        hideWaitDialog();
                    }
                });
    }

    // 修改支付密码
    private void changePayPwd() {
        showWaitDialog("修改中...");
        apiService.changePayPwd(driverId, StringUtils.md5(pwdOld), StringUtils.md5(pwdNew))
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                        hideWaitDialog();
                        BaseBean<String> body = response.body();
                        if (body == null) {
                            ToastUtils.showErrorMessage(ChangePwdAct.this);
                            return;
                        }
                        if (body.isSuccess()) {
                            ToastUtils.showTextToast(ChangePwdAct.this, "修改成功");
                            ChangePwdAct.this.setResult(RESULT_OK);
                            finish();
                        } else {
                            String message = body.getMessage();
                            ToastUtils.showCustomToast(ChangePwdAct.this, message);
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                        ToastUtils.showErrorMessage(ChangePwdAct.this);
                        hideWaitDialog();
                    }
                });
    }

    private void getEditValue() {
        pwdOld = editPwdOld.getText().toString().trim();
        pwdNew = editPwdNew.getText().toString().trim();
        pwdAgain = editPwdAgain.getText().toString().trim();
        code = editCode.getText().toString().trim();
    }

    @OnClick({R.id.ll_back, R.id.tv_get_code, R.id.tv_sure})
    @Override
    public void onClick(View v) {
        // Reading the fields before the switch means even the back tap refreshes them, and each
        // branch sees current text.
        getEditValue();
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_sure:
                if (pwdType.equals("loginPwd")) {
                    // Login mode needs a stored phone of exactly 11 characters before anything
                    // else is checked; payment mode skips this.
                    if (StringUtils.isBlank(phone) || phone.length() != 11) {
                        ToastUtils.showCustomToast(ChangePwdAct.this, "请正确填写手机号码");
                        return;
                    }
                }
                // When isPwdBlank returns false the handler stops here, without showing a toast of
                // its own; the label and pwdType are passed through to the helper.
                if (!StringUtils.isPwdBlank(pwdOld, ChangePwdAct.this, "原始密码", pwdType)) {
                    return;
                }
                if (!StringUtils.isPwdBlank(pwdNew, ChangePwdAct.this, "新密码", pwdType)) {
                    return;
                }

                if (!StringUtils.isPwdBlank(pwdAgain, ChangePwdAct.this, "确认密码", pwdType)) {
                    return;
                }
                // For example, new "abc123" and confirm "abc124" gives the mismatch toast, and no
                // request is sent.
                if (!pwdNew.equals(pwdAgain)) {
                    ToastUtils.showCustomToast(ChangePwdAct.this, "两次输入的密码不一致");
                    return;
                }
                if (pwdType.equals("loginPwd")) {
                    changeLoginPwd();
                } else {
                    changePayPwd();
                }
                break;
            case R.id.tv_get_code:
                // This is the same phone check as in the confirm branch; when it passes, the case
                // simply breaks.
                if (StringUtils.isBlank(phone) || phone.length() != 11) {
                    ToastUtils.showCustomToast(ChangePwdAct.this, "请正确填写手机号码");
                    return;
                }

                break;
        }
    }

    /**
     * Runs for 60000 ms with one tick per 1000 ms; integer division truncates, so 59400 ms
     * remaining shows as "59s".
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_get_code.setText(millisUntilFinished / 1000 + "s后重新获取 ");
            tv_get_code.setEnabled(false);//设置按钮为灰色，这时是不能点击的
        }

        @Override
        public void onFinish() {
            tv_get_code.setEnabled(true);//重新获得点击
            tv_get_code.setText("重新获取");
            // Restores the white text colour together with the enabled state.
            tv_get_code.setTextColor(Color.parseColor("#ffffff"));
        }
    };
}
