/*
 * Launch screen that first asks for consent in a dialog while the stored YSXY status is 0. After
 * that it waits one second and tries to log in again with the phone and password saved by an
 * earlier login. initView builds the dialog and dims the window while the dialog shows. initData
 * either shows the dialog or goes straight to initLogin, and both dialog buttons also lead to
 * initLogin, differing only in the status they save. userLogin calls the login API asynchronously
 * and finishes this activity in each callback, opening LoginAct on failure and MainAct when a
 * token comes back.
 */
package com.renvotor.armourgangdriver.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.bean.LoginInfoBean;
import com.renvotor.armourgangdriver.utils.AppInfoUtils;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;
import com.renvotor.armourgangdriver.view.dialog.SplashDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 启动页
 **/
public class SplashAct extends BaseActivity {
    /**
     * The Handler is created with the activity on the main thread, so the delayed login check runs
     * on the UI thread and can start activities directly.
     */
    Handler handler = new Handler();
    private SplashDialog splashDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.act_splash;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected void initView() {
        super.initView();
        splashDialog = new SplashDialog(this);
        // The dismiss listener restores an alpha of 1 and the show listener sets 0.5, so the
        // activity behind the dialog looks dimmed only while the dialog is up.
        splashDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //使用 android中的透明度。
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        splashDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A status of 0 is the default when nothing is stored; only onSure saves 1, which skips
        // the dialog on later launches.
        if (AccountHelper.getYSXYStatus(mContext, 0) == 0) {
            splashDialog.setTitle("隐私政策");
            splashDialog.setTip("尊敬的用户，欢迎您使用“一天清洗”，在注册或登录前请您仔细阅读对应页面");

            splashDialog.show();
            splashDialog.setCallback(new SplashDialog.OrderCallback() {
                @Override
                public void onSure() {
                    AccountHelper.saveYSXYStatus(mContext, 1);
                    initLogin();
                }

                @Override
                public void onCancel() {
                    // Cancel saves 0 but still goes on to initLogin, so declining only brings the
                    // dialog back on the next launch.
                    AccountHelper.saveYSXYStatus(mContext, 0);
                    initLogin();
                }
            });
        }else {
            initLogin();
        }
    }

    private void initLogin() {
        // The credentials are read when the one-second delay ends, not when it is posted.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String busPhone = AccountHelper.getBusPhone(SplashAct.this, "");
                String busPwd = AccountHelper.getBusPwd(SplashAct.this, "");
                // Both values must be non-blank, e.g. a saved phone with an empty password still
                // leads to LoginAct.
                if ((!StringUtils.isBlank(busPhone)) && (!StringUtils.isBlank(busPwd))) {
                    userLogin(busPhone, busPwd);
                } else {
                    startActivity(new Intent(SplashAct.this, LoginAct.class));
                    finish();
                }
            }
        }, 1000);
    }

    /*用户登录*/
    private void userLogin(final String busPhone, final String passWord) {
        showWaitDialog("登录中...");
        APIService apiService = APIClient.getInstance().getAPIService();
        // The device id, app version, brand, push mark and model are read here, each defaulting to
        // an empty string when unset; the literal "1", "1" and "2" are sent unchanged.
        Call<BaseBean<LoginInfoBean>> call = apiService.userLoginAndroid(busPhone, "1", passWord,
                AccountHelper.getDeviceId(mContext, ""),
                AppInfoUtils.getAppVersion(this, AppInfoUtils.getAppProcessName(this)),
                AccountHelper.getPhoneBrand(this, ""),
                AccountHelper.getPushMark(this, ""),
                AccountHelper.getSystemModel(mContext, ""), "1", "2");
        call.enqueue(new Callback<BaseBean<LoginInfoBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<LoginInfoBean>> call, @NonNull Response<BaseBean<LoginInfoBean>> response) {
                BaseBean<LoginInfoBean> body = response.body();
                // A response with no parsed body is handled like a failed login: the error toast
                // is shown and LoginAct is opened.
                if (body == null) {
                    hideWaitDialog();
                    ToastUtils.showErrorMessage(SplashAct.this);
                    startActivity(new Intent(SplashAct.this, LoginAct.class));
                    finish();
                    return;
                }
                if (body.isSuccess()) {
                    LoginInfoBean data = body.getData();
                    // The credentials and profile are stored again only when the token is
                    // non-empty; a success with an empty token opens no screen, yet the activity
                    // still finishes below.
                    if (!TextUtils.isEmpty(data.getToken())) {
                        AccountHelper.saveBusPhone(SplashAct.this, busPhone);
                        AccountHelper.saveBusPwd(SplashAct.this, passWord);
                        AccountHelper.saveToken(SplashAct.this, data.getToken());
                        AccountHelper.saveBusId(SplashAct.this, data.getLoginCus().getId());
                        AccountHelper.saveDriverNickName(SplashAct.this, data.getLoginCus().getReal_name());
                        AccountHelper.saveBusHeader(SplashAct.this, data.getLoginCus().getHead());
                        startActivity(new Intent(SplashAct.this, MainAct.class));
                    }
                } else {
                    startActivity(new Intent(SplashAct.this, LoginAct.class));
                    ToastUtils.showCustomToast(SplashAct.this, body.getMessage());
                }
                // Every path with a body finishes the activity, so the splash screen never stays
                // on the back stack.
                finish();
                hideWaitDialog();
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<LoginInfoBean>> call, @NonNull Throwable t) {
                // On a network failure the stored credentials are kept, and only the LoginAct
                // screen is shown.
                ToastUtils.showErrorMessage(SplashAct.this);
                startActivity(new Intent(SplashAct.this, LoginAct.class));
                hideWaitDialog();
                finish();
            }
        });
    }
}
