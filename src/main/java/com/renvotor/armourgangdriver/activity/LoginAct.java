/*
 * Signs a driver in. The form checks the phone and password, then userLogin stores device details
 * in AccountHelper and posts them with the credentials. On a successful reply that carries a
 * token, the account fields are stored, and saveCarIdAndOpenHome fetches the car id and opens
 * MainAct. Network callbacks arrive on the main thread through APIClient, so they update views and
 * start activities directly. Registration and password recovery run in separate screens, and a
 * successful registration comes back through onActivityResult to refill the form.
 */
package com.renvotor.armourgangdriver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.bean.LoginInfoBean;
import com.renvotor.armourgangdriver.bean.UserInfoBean;
import com.renvotor.armourgangdriver.utils.AppInfoUtils;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jpush.android.api.JPushInterface;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 登录
 **/
public class LoginAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_pwd)
    EditText editPwd;

    /**
     * Request code that lets onActivityResult recognise the registration screen's result; results
     * with any other code are ignored there.
     */
    private static final int REQUEST_REGISTER = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected void initView() {
        super.initView();
        // Prefills the phone with the number AccountHelper last stored, which userLogin saves
        // after each successful sign-in; with nothing stored the field starts empty.
        editPhone.setText(AccountHelper.getBusPhone(this, ""));
    }

    @OnClick({R.id.tv_login, R.id.tv_register, R.id.tv_forget_pwd})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                String phone = editPhone.getText().toString().trim();
                String pwd = editPwd.getText().toString().trim();
                // Only the trimmed length is tested, so any 11 characters pass. The phone is
                // checked before the password, so a bad phone is reported first.
                if (phone.length() != 11) {
                    ToastUtils.showCustomToast(this, "请正确填写11位手机号码");
                    return;
                }
                if (StringUtils.isBlank(pwd)) {
                    ToastUtils.showCustomToast(this, "请输入密码");
                    return;
                }
                // Validation errors return early and send no request.
                userLogin(phone, pwd);
                break;
            case R.id.tv_register:
                startActivityForResult(new Intent(this, RegisterAct.class), REQUEST_REGISTER);
                break;
            case R.id.tv_forget_pwd:
                Intent intent = new Intent(this, ForgetPwdAct.class);
                intent.putExtra("loginType", 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the registration screen refills the form. The phone is
        // reread from AccountHelper rather than taken from the result, while the password comes
        // from the result's "password" extra.
        if (requestCode == REQUEST_REGISTER && resultCode == Activity.RESULT_OK) {
            editPhone.setText(AccountHelper.getBusPhone(this, ""));
            editPwd.setText(data.getStringExtra("password"));
        }
    }

    /*用户登录*/
    private void userLogin(final String phone, final String passWord) {
        showWaitDialog("登录中...");
        // Device id, push registration id and model are stored first because the request below
        // reads them back from AccountHelper instead of using these values directly.
        AccountHelper.saveDeviceId(this, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        AccountHelper.savePushMark(this, JPushInterface.getRegistrationID(this));
        AccountHelper.saveSystemModel(this, Build.MODEL);
        // The credentials are sent with the device details and app version; the literal "1", "1"
        // and "2" arguments are the same on every login.
        APIClient.getInstance().getAPIService().userLoginAndroid(phone, "1", passWord,
                AccountHelper.getDeviceId(this, ""),
                AppInfoUtils.getAppVersion(this, AppInfoUtils.getAppProcessName(this)),
                AccountHelper.getPhoneBrand(this, ""),
                AccountHelper.getPushMark(this, ""),
                AccountHelper.getSystemModel(this, ""), "1", "2").enqueue(new Callback<BaseBean<LoginInfoBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<LoginInfoBean>> call, @NonNull Response<BaseBean<LoginInfoBean>> response) {
                // The wait dialog is hidden on every outcome, including a null body and a
                // transport failure in onFailure.
                hideWaitDialog();
                BaseBean<LoginInfoBean> body = response.body();
                if (body == null) {
                    ToastUtils.showErrorMessage(LoginAct.this);
                    return;
                }
                // A success flag is not enough on its own: the reply must also carry a non-empty
                // token. Otherwise the server message is shown and nothing is stored.
                if (body.isSuccess() && !TextUtils.isEmpty(body.getData().getToken())) {
                    LoginInfoBean data = body.getData();
                    AccountHelper.saveBusPhone(LoginAct.this, phone);
                    // Only the MD5 of the trimmed password is kept, not the typed text.
                    AccountHelper.saveBusPwd(LoginAct.this, StringUtils.md5(passWord));
                    AccountHelper.saveToken(LoginAct.this, data.getToken());
                    // The same customer id is stored as both bus id and user id, and it is also
                    // the id passed to saveCarIdAndOpenHome.
                    AccountHelper.saveBusId(LoginAct.this, data.getLoginCus().getId());
                    AccountHelper.saveUserId(LoginAct.this, data.getLoginCus().getId());
                    // login_type arrives as a string and is stored as an int.
                    AccountHelper.saveLoginType(LoginAct.this, Integer.parseInt(data.getCusScore().getLogin_type()));
                    AccountHelper.saveDriverNickName(LoginAct.this, data.getLoginCus().getReal_name());
                    AccountHelper.saveBusHeader(LoginAct.this, data.getLoginCus().getHead());
                    saveCarIdAndOpenHome(data.getLoginCus().getId());
                } else {
                    ToastUtils.showCustomToast(LoginAct.this, body.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<LoginInfoBean>> call, @NonNull Throwable t) {
                hideWaitDialog();
                ToastUtils.showErrorMessage(LoginAct.this);
            }
        });
    }

    /*车辆id：我的订单按车辆查询*/
    private void saveCarIdAndOpenHome(int busId) {
        // Home opens however this request ends. saveCarId is called only when the reply has a body
        // and reports success, so a failed lookup stores no car id.
        APIClient.getInstance().getAPIService().getBusinessDetail(busId).enqueue(new Callback<BaseBean<UserInfoBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<UserInfoBean>> call, @NonNull Response<BaseBean<UserInfoBean>> response) {
                BaseBean<UserInfoBean> body = response.body();
                if (body != null && body.isSuccess()) {
                    AccountHelper.saveCarId(LoginAct.this, body.getData().getCarId());
                }
                openHome();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<UserInfoBean>> call, @NonNull Throwable t) {
                openHome();
            }
        });
    }

    private void openHome() {
        startActivity(new Intent(LoginAct.this, MainAct.class));
        // Finishing removes the login screen from the back stack, so Back from MainAct does not
        // return to it.
        finish();
    }
}
