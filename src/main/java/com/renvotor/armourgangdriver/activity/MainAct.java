/*
 * Drives the driver's home screen. It reads the stored driver id, token and name, fills the
 * header, balance, order counts and latest order notice from a server call on every resume, and
 * sends taps on the dashboard rows to other screens. At startup it registers the push alias under
 * the driver id and checks permissions. Only once every permission is granted, either already or
 * through the system prompt, does it ask the server for the newest app version and upload the
 * current GPS position. It also closes itself when a FinishBus event carrying "changePhone"
 * arrives, and exits on a second back press within two seconds.
 */
package com.renvotor.armourgangdriver.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.account.AccountHelper;
import com.renvotor.armourgangdriver.api.APIClient;
import com.renvotor.armourgangdriver.api.APIService;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.bean.AppVersionInfo;
import com.renvotor.armourgangdriver.bean.MainInfoBean;
import com.renvotor.armourgangdriver.utils.AppInfoUtils;
import com.renvotor.armourgangdriver.utils.GPSUtils;
import com.renvotor.armourgangdriver.utils.StringUtils;
import com.renvotor.armourgangdriver.utils.ToastUtils;
import com.renvotor.armourgangdriver.utils.UpdateManager;
import com.renvotor.armourgangdriver.view.dialog.TwoBtnDialog;
import com.renvotor.armourgangdriver.view.eventbus.FinishBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so onClick has the standard signature; the listeners themselves
 * are installed by the generated binding, which forwards each tap to onClick.
 */
public class MainAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_user_head)
    ImageView img_user_head;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvUnOrdersNum)
    TextView tvUnOrdersNum;
    @BindView(R.id.tvOrdersNum)
    TextView tvOrdersNum;
    @BindView(R.id.tvNewsTime)
    TextView tvNewsTime;
    @BindView(R.id.tvNewsContent)
    TextView tvNewsContent;

    /**
     * Last dashboard payload from getMainInfo, replaced on each successful response.
     */
    private MainInfoBean mainInfoBean;
    /**
     * initPermission refills mPermissionList from this array, and only the size of that list
     * decides whether the system prompt is shown.
     */
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private List<String> mPermissionList = new ArrayList<>();
    /**
     * Request code compared in onRequestPermissionsResult.
     */
    private final int mRequestCode = 100;
    AlertDialog mPermissionDialog;
    /**
     * Package name used to build the app-details settings URI in showPermissionDialog.
     */
    String mPackName = "com.renvotor.armourgangdriver";

    /**
     * Read from AccountHelper in initView, with -1 when nothing is stored; sent with userToken on
     * every server call and used as the push alias.
     */
    private int driverId;
    private String realName;
    /**
     * Balance from the last dashboard response, passed on to BalanceAct as the "balance" extra.
     */
    private double balance;
    private TwoBtnDialog twoBtnDialog;
    private APIService apiService;
    private UpdateManager mUpdateManager;
    private String userToken;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;

    @Override
    protected int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is undone in onDestroy, so the FinishBus subscriber lives exactly as
        // long as the activity.
        EventBus.getDefault().register(this);
        setStateBarColor();
    }

    @Override
    protected void initView() {
        super.initView();
        // getMainInfo, modifyUserLocation and the push alias all read the fields set below, so
        // they must be loaded before those calls run.
        apiService = APIClient.getInstance().getAPIService();
        driverId = AccountHelper.getBusId(this, -1);
        userToken = AccountHelper.getToken(this,"");
        realName = AccountHelper.getBusNickName(this,"");
        tvName.setText(realName);

        // One dialog instance is reused for every update prompt; its listeners dim the window to
        // half opacity while it is shown and restore full opacity when it is dismissed.
        twoBtnDialog = new TwoBtnDialog(mContext);
        twoBtnDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        twoBtnDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface dialog) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The alias is the driver id as a string: 42 becomes "42", and with no stored id it is
        // "-1".
        JPushInterface.setAlias(mContext, 1, driverId + "");
        // The version check and location upload wait on this step: they run here only if every
        // permission is already granted, otherwise after the system prompt returns.
        initPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume, so the counts and balance reflect changes made on screens
        // opened from here.
        getMainInfo();
        // The avatar path stored with the account is appended to the image server; if loading fails,
        // the placeholder mipmap is shown instead.
        Glide.with(this).load(getString(R.string.image_base_url)+AccountHelper.getBusHeader(this,""))
                .error(R.mipmap.wxsfd_tx).into(img_user_head);
    }

    /**
     * Asks the server for the latest version (passing 2) and compares its value with the installed
     * version code. When a newer build exists and mandatoryUpdate is 0, the download dialog opens
     * directly; any other flag first shows the two-button prompt. A missing body, an unsuccessful
     * result or a network failure sends the user to LoginAct and closes this screen.
     */
    private void getAndroidVersion() {
        APIClient.getInstance().getAPIService().getVersionInfo(2).enqueue(new Callback<BaseBean<AppVersionInfo>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<AppVersionInfo>> call, @NonNull Response<BaseBean<AppVersionInfo>> response) {
                hideWaitDialog();
                BaseBean<AppVersionInfo> bean = response.body();
                if (bean != null) {
                    if (bean.isSuccess()) {
                        AppVersionInfo appVersionInfo = bean.getData();
                        if (appVersionInfo != null) {
                            int mandatoryUpdate = appVersionInfo.getMandatoryUpdate();
                            // For example, installed 5 against a server value of 6 triggers the
                            // update flow, while equal values do nothing.
                            if (getVersionCode() < appVersionInfo.getValue()) {
                                mUpdateManager = new UpdateManager(MainAct.this);
                                if (mandatoryUpdate == 0) {
                                    mUpdateManager.showDownloadDialog(appVersionInfo);
                                } else {
                                    checkLocalVersion(appVersionInfo);
                                }
                            }
                        }
                    } else {
                        ToastUtils.showErrorMessage(MainAct.this);
                        startActivity(new Intent(MainAct.this, LoginAct.class));
                        finish();
                    }
                } else {
                    ToastUtils.showErrorMessage(MainAct.this);
                    startActivity(new Intent(MainAct.this, LoginAct.class));
                    finish();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<AppVersionInfo>> call, @NonNull Throwable t) {
                ToastUtils.showErrorMessage(MainAct.this);
                startActivity(new Intent(MainAct.this, LoginAct.class));
                finish();
            }
        });
    }

    /**
     * Loads the dashboard for the current token and driver id, then writes balance, pending and
     * total order counts and the newest order notice into the views. A missing notice object or a
     * blank notice shows fixed placeholder text with an empty time. An unsuccessful response
     * leaves the views unchanged, while a null body or a failure shows the generic error toast.
     */
    private void getMainInfo() {
        apiService.getMainInfo(userToken,driverId).enqueue(new Callback<BaseBean<MainInfoBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<MainInfoBean>> call, @NonNull Response<BaseBean<MainInfoBean>> response) {
                hideWaitDialog();
                BaseBean<MainInfoBean> bean = response.body();
                if (bean != null) {
                    if (bean.isSuccess()) {
                        mainInfoBean = bean.getData();
                        balance = mainInfoBean.getCusBalance();
                        // The balance is shown after StringUtils formatting, with a currency sign
                        // in front.
                        tvBalance.setText("￥" + StringUtils.doubleToString(balance));
                        // Each count is turned into a string before the blank check, and "0" is
                        // shown if that string is blank.
                        tvUnOrdersNum.setText(StringUtils.isBlank("" + mainInfoBean.getDaichuli()) ? "0" : "" + mainInfoBean.getDaichuli());
                        tvOrdersNum.setText(StringUtils.isBlank("" + mainInfoBean.getAllOrderNum()) ? "0" : "" + mainInfoBean.getAllOrderNum());
                        if (bean.getData().getNOrder()!=null){
                            String notice = bean.getData().getNOrder().getNotice();
                            String add_time = bean.getData().getNOrder().getAdd_time();
                            tvNewsContent.setText(StringUtils.isBlank(notice) ? "暂无最新订单消息" : notice);
                            tvNewsTime.setText(StringUtils.isBlank(add_time) ? "" : add_time);
                        }else{
                            tvNewsContent.setText("暂无最新订单消息");
                            tvNewsTime.setText("");
                        }
                    }
                } else {
                    ToastUtils.showErrorMessage(MainAct.this);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<MainInfoBean>> call, @NonNull Throwable t) {
                hideWaitDialog();
                ToastUtils.showErrorMessage(MainAct.this);
            }
        });
    }

    /**
     * Uploads the position with longitude before latitude, matching the call in getLatLonByGPS;
     * the response does not change any state here.
     */
    private void modifyUserLocation(double longitude, double latitude) {
        APIClient.getInstance().getAPIService().modifyLocation(userToken, driverId, longitude,latitude).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                BaseBean<String> bean = response.body();
                if (bean != null) {
                    bean.isSuccess();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Installed version code of this app's process, returned as a double for comparison with the
     * server's value.
     */
    private double getVersionCode() {
        return AppInfoUtils.getAppVersionCode(this, AppInfoUtils
                .getAppProcessName(this));
    }

    /**
     * Shows the optional-update prompt with the server's description. Confirming opens the
     * download dialog through the UpdateManager created in getAndroidVersion; cancelling does
     * nothing further here.
     */
    private void checkLocalVersion(AppVersionInfo appVersionInfo) {
        twoBtnDialog.setTitle("发现新版本");
        twoBtnDialog.setTip(appVersionInfo.getDesc());
        twoBtnDialog.setLeftBtnTxt("稍后更新");
        twoBtnDialog.setRightBtnTxt("立即更新");
        twoBtnDialog.show();
        twoBtnDialog.setCallback(new TwoBtnDialog.OrderCallback() {
            @Override
            public void onSure() {
                mUpdateManager.showDownloadDialog(appVersionInfo);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Maps each dashboard view to a jumpAct index; tvJD maps to 6 and tvSetting to 5, so the
     * indices follow jumpAct's switch rather than the order in the annotation.
     */
    @OnClick({R.id.llUserInfo, R.id.llBalance, R.id.llUnFinishOrders, R.id.llMyOrders, R.id.llOrderNews, R.id.tvSetting,R.id.tvJD})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llUserInfo:
                jumpAct(0);
                break;
            case R.id.llBalance:
                jumpAct(1);
                break;
            case R.id.llUnFinishOrders:
                jumpAct(2);
                break;
            case R.id.llMyOrders:
                jumpAct(3);
                break;
            case R.id.llOrderNews:
                jumpAct(4);
                break;
            case R.id.tvJD:
                jumpAct(6);
                break;
            case R.id.tvSetting:
                jumpAct(5);
                break;
        }
    }

    /**
     * Builds an explicit intent for the chosen index: BalanceAct gets the cached balance with
     * orderType 0, and UNFinishOrdersAct gets orderType 1. An index outside 0 to 6 leaves the
     * intent without a target, so resolveActivity returns null and nothing starts.
     */
    private void jumpAct(int position) {
        Intent intent = new Intent();
        switch (position) {
            case 0:
                intent.setClass(mContext, UserInfoAct.class);
                intent.putExtra("realName", realName);
                break;
            case 1:
                intent.setClass(mContext, BalanceAct.class);
                intent.putExtra("balance", balance);
                intent.putExtra("orderType", 0);
                break;
            case 2:
                intent.setClass(mContext, UNFinishOrdersAct.class);
                intent.putExtra("orderType", 1);
                break;
            case 3:
                intent.setClass(mContext, MyOrdersAct.class);
                break;
            case 4:
                intent.setClass(mContext, NewsListAct.class);
                break;
            case 5:
                intent.setClass(mContext, SettingAct.class);
                break;
            case 6:
                intent.setClass(mContext, MyOrdersQAct.class);
                break;
        }
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Subscribe
    public void finishAct(FinishBus finishBus) {
        // Any FinishBus value other than "changePhone" is ignored.
        if (finishBus.getValue().equals("changePhone")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Takes a single fix from GPSUtils; a null result shows a weak-signal toast and skips the
     * upload.
     */
    private void getLatLonByGPS() {
        Location l = GPSUtils.getInstance(MainAct.this).showLocation();
        if (l != null) {
            double lat = l.getLatitude();
            double lng = l.getLongitude();
            modifyUserLocation(lng, lat);
        } else {
            ToastUtils.showTextToast(MainAct.this, "GPS信号弱，获取定位失败");
        }
    }

    /**
     * Collects the ungranted permissions. If any are missing, it requests the permissions and
     * defers the next steps to onRequestPermissionsResult; otherwise it runs the version check and
     * location upload immediately.
     */
    private void initPermission() {
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.size() > 0) {
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            getAndroidVersion();
            getLatLonByGPS();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int hasPermissionDismiss = 0;
        if (mRequestCode == requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = 1;
                    break;
                }
            }
        }
        if (hasPermissionDismiss != 0) {
            showPermissionDialog();
        } else {
            getLatLonByGPS();
            getAndroidVersion();
        }
    }

    /**
     * Builds the explanation dialog once and reuses it on later denials. Its positive button opens
     * the system app-details page for mPackName, and both buttons cancel the dialog first.
     */
    private void showPermissionDialog() {
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog
                    .Builder(this)
                    .setMessage("您当前已禁用GPS位置权限以及语音权限，为了正常进行接单和语音播报，请手动授予")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                            Uri packageURI = Uri.parse("package:" + mPackName);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                        }
                    })
                    .create();
        }
        mPermissionDialog.show();
    }

    private void cancelPermissionDialog() {
        mPermissionDialog.cancel();
    }

    @Override
    public void onBackPressed() {
        // For example, a press at 10000 ms with mExitTime at 9000 falls within 2000 ms and
        // finishes. At 12000 ms the gap is 3000, so the hint shows and mExitTime becomes 12000.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtils.showTextToast(this, "再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            this.finish();
        }
    }
}
