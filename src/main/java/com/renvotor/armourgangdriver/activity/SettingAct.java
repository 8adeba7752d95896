/*
 * Backs the settings screen, whose click handler opens the agreement, privacy and feedback pages,
 * dials a support number, logs out, or starts an update check. The update check runs in a fixed
 * order. initPermission checks the phone-state and storage permissions and requests them if any is
 * missing. onRequestPermissionsResult then either shows a dialog leading to the app's settings
 * page or calls getAndroidVersion. That call fetches version info from the server and compares it
 * with the installed version code, then shows the download dialog at once, asks first through the
 * shared TwoBtnDialog, or reports that the app is already current.
 */
package com.renvotor.armourgangdriver.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.bean.AppVersionInfo;
import com.renvotor.armourgangdriver.utils.AppInfoUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;
import com.renvotor.armourgangdriver.utils.UpdateManager;
import com.renvotor.armourgangdriver.view.dialog.TwoBtnDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 更多设置
 */

public class SettingAct extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;

    /**
     * Permissions needed before an update check; the whole array is requested together whenever
     * any one of them is missing.
     */
    private String[] permissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Reused list of ungranted permissions; cleared at the start of every initPermission call, so
     * entries from an earlier tap do not pile up.
     */
    private List<String> mPermissionList = new ArrayList<>();
    /**
     * Created only when the server reports a newer version, and read again later by the confirm
     * button set up in checkLocalVersion.
     */
    private UpdateManager mUpdateManager;
    /**
     * Passed to requestPermissions and compared in onRequestPermissionsResult; results carrying
     * any other code skip the denial scan and go straight to the version check.
     */
    private final int mRequestCode = 100;
    /**
     * Built on the first denial and reused for later ones.
     */
    AlertDialog mPermissionDialog;
    String mPackName = "com.renvotor.repairbyoneday";

    /**
     * One dialog instance shared by every update prompt; its show and dismiss listeners are
     * attached once in initView.
     */
    private TwoBtnDialog twoBtnDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("更多设置");
        twoBtnDialog = new TwoBtnDialog(mContext);
        twoBtnDialog.setOnDismissListener(
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Restores full window opacity when the update dialog closes, undoing the
                        // 0.5 alpha set in onShow.
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
        twoBtnDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Dims the activity window to half opacity behind the dialog while it is visible.
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
            }
        });
        tv_version.setText("当前版本：" + getVersion());

    }

    /**
     * Looks up the installed version name through AppInfoUtils, using the current process name as
     * the package to query.
     */
    private String getVersion() {
        return AppInfoUtils.getAppVersion(this, AppInfoUtils.getAppProcessName(this));
    }

    //获取versionCode
    private double getVersionCode() {
        // Compared with AppVersionInfo.getValue() in getAndroidVersion; for example, installed 12
        // against server 13 leads to an update prompt, while 13 or more shows the up-to-date
        // toast.
        return AppInfoUtils.getAppVersionCode(this, AppInfoUtils.getAppProcessName(this));
    }

    private void getAndroidVersion() {
        // Asks the server for version info with the fixed argument 2; on Android, Retrofit
        // delivers these callbacks on the main thread, so they can show dialogs and start
        // activities.
        APIClient.getInstance().getAPIService().getVersionInfo(2).enqueue(new Callback<BaseBean<AppVersionInfo>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<AppVersionInfo>> call, @NonNull Response<BaseBean<AppVersionInfo>> response) {
                hideWaitDialog();
                BaseBean<AppVersionInfo> result = response.body();
                // A missing body, which Retrofit gives for a non-2xx status, shows an error, opens
                // the login screen and closes settings.
                if (result == null) {
                    ToastUtils.showErrorMessage(SettingAct.this);
                    startActivity(new Intent(SettingAct.this, LoginAct.class));
                    finish();
                } else {
                    if (result.isSuccess()) {
                        AppVersionInfo versionInfo = result.getData();
                        // A successful reply without data does nothing and shows no toast.
                        if (versionInfo != null) {
                            int isMust = versionInfo.getMandatoryUpdate();
                            if (getVersionCode() < versionInfo.getValue()) {
                                mUpdateManager = new UpdateManager(SettingAct.this);
                                // A mandatory-update flag of 0 goes straight to the download
                                // dialog; any other value first shows the later/now prompt from
                                // checkLocalVersion.
                                if (isMust == 0) {
                                    mUpdateManager.showDownloadDialog(versionInfo);
                                } else {
                                    checkLocalVersion(versionInfo);
                                }
                            } else {
                                ToastUtils.showTextToast(SettingAct.this, "当前已经是最新版本！");
                            }
                        }
                    } else {
                        // Server-reported failure shows only a generic error toast, and the user
                        // stays on this screen.
                        ToastUtils.showErrorMessage(SettingAct.this);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<AppVersionInfo>> call, @NonNull Throwable t) {
                // A network or parsing failure also ends with just a generic error toast.
                ToastUtils.showErrorMessage(SettingAct.this);
            }
        });
    }

    /**
     * Fills the shared dialog with the release notes and shows it; confirming opens the download
     * dialog through mUpdateManager, which getAndroidVersion sets just before calling here, and
     * cancelling only closes the dialog.
     */
    private void checkLocalVersion(final AppVersionInfo versionInfo) {
        twoBtnDialog.setTitle("发现新版本");
        twoBtnDialog.setTip(versionInfo.getDesc());
        twoBtnDialog.setLeftBtnTxt("稍后更新");
        twoBtnDialog.setRightBtnTxt("立即更新");
        twoBtnDialog.show();
        // The callback is replaced on each call, so confirming downloads the version passed in
        // most recently.
        twoBtnDialog.setCallback(new TwoBtnDialog.OrderCallback() {
            @Override
            public void onSure() {
                mUpdateManager.showDownloadDialog(versionInfo);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    @OnClick({R.id.tv_xieyi, R.id.tv_yinsi, R.id.tvExit, R.id.tv_call, R.id.tv_version, R.id.tv_advice, R.id.ll_back})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_xieyi:

                intent.setClass(this, MySettingWebViewActivity.class);
                intent.putExtra("webType", "xieyi");
                startActivity(intent);
                break;
            case R.id.tv_yinsi:
                intent.setClass(this, MySettingWebViewActivity.class);
                intent.putExtra("webType", "yinsi");
                startActivity(intent);
                break;
            case R.id.tvExit:
                // 退出登录。
                AccountHelper.saveYSXYStatus(mContext, 0);
                JPushInterface.setAlias(mContext, 0, "");
                JPushInterface.deleteAlias(mContext, 0);
                intent.setClass(this, LoginAct.class);
                AccountHelper.saveBusId(this, -1);
                AccountHelper.saveUserId(this, -1);
                AccountHelper.saveBusPwd(this, "");
                // CLEAR_TASK with NEW_TASK empties the back stack, so pressing back from the login
                // screen cannot return to screens opened while logged in.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                sendBroadcast(new Intent("action.exit"));
                startActivity(intent);
                finish();
                break;
            case R.id.tv_version:
                // Tapping the version starts the permission check first; the server is queried
                // only once the permissions are settled.
                initPermission();
                break;
            case R.id.tv_advice:
                intent.setClass(this, AdviceAct.class);
                startActivity(intent);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_call:
                //用intent启动拨打电话
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "00000000000");
                // ACTION_DIAL only opens the dialer with the number filled in; it needs no call
                // permission.
                dialIntent.setData(data);
                startActivity(dialIntent);
        }
    }

    /**
     * 处理获取软件的第一步
     * 1.首先进行权限的处理
     */
    private void initPermission() {
        mPermissionList.clear();
        //判断哪些权限未授予
        for (int i = 0; i < permissions.length; i++) {
            // Only permissions not yet granted are collected; the list serves solely to decide
            // whether a request is needed.
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        /**
         * 判断是否为空
         */
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            // Requests the full permissions array; the answer arrives in
            // onRequestPermissionsResult, which continues the chain.
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            // Everything is already granted, so the chain goes straight to the server check.
            getAndroidVersion();
        }
    }

    /**
     * 处理获取软件的权限，同意了之后接在判断版本更新
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasPermissionDismiss = false;//有权限没有通过
        // One denied entry is enough: results [GRANTED, DENIED] set the flag and show the settings
        // dialog. An empty grantResults array, which Android sends when the request is
        // interrupted, leaves the flag false and proceeds to the version check.
        if (mRequestCode == requestCode) {
            for (int i = 0; i < grantResults.length; ++i) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
        }
        //如果有权限没有被允许
        if (hasPermissionDismiss) {
            showPermissionDialog();
        } else {
            //全部权限通过，可以进行下一步操作。。。
            getAndroidVersion();
        }
    }

    /**
     * 不再提示权限时的展示对话框。
     */
    private void showPermissionDialog() {
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(this)
                    .setMessage("您当前已禁用读取手机储存权限，无法更新安装新版应用，请手动授予")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                            // A package: URI opens this app's own system details page, where the
                            // user can grant the permissions by hand.
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //关闭页面或者做其他操作
                            cancelPermissionDialog();
                        }
                    })
                    .create();
        }
        mPermissionDialog.show();
    }

    //关闭对话框
    private void cancelPermissionDialog() {
        // cancel() closes the dialog but keeps the instance, so showPermissionDialog can show it
        // again.
        mPermissionDialog.cancel();
    }
}
