/*
 * Application subclass that, once per process, starts the speech, push, WeChat and crash-report
 * SDKs, records a phone-brand value, and keeps the last known province, city, area and coordinates
 * in memory. attachBaseContext installs MultiDex, and Android runs it before onCreate. onCreate
 * then publishes the instance in the static application field and initialises the SDKs. The
 * location fields are held only in this object and change only through setCity or the single
 * setters, so after a process restart they are back to null and 0.0.
 */
package com.renvotor.armourgangdriver;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.annotation.RequiresApi;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechUtility;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renvotor.armourgangdriver.account.AccountHelper;

public class AGApplication extends MultiDexApplication {
    /**
     * Static handle to the running instance, assigned in onCreate and null before that.
     */
    public static AGApplication application;
    private double locaLon;
    private double locaLat;
    private String provinceName;
    private String cityName;
    private String areaName;


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        SpeechUtility.createUtility(this, SpeechConstant.APPID + "=YOUR_IFLYTEK_APP_ID");

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // regToWx fills the static api field, which stays null until this call.
        regToWx();
        JPushInterface.setDebugMode(true);
        // 正式版的时候设置 false, 关闭调试
        JPushInterface.init(this);

        // Overwrites the stored phone brand with "0" on every process start, so a brand saved
        // earlier through AccountHelper.savePhoneBrand does not survive a restart.
        AccountHelper.savePhoneBrand(this, "0");

        // bugly 初始化
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    public static AGApplication getInstance() {
        if (null == application) {
            return new AGApplication();
        }
        return application;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex here, before onCreate runs, so that classes outside the main dex can
        // be loaded when onCreate starts the SDKs.
        MultiDex.install(this);
    }

    /**
     * Static WeChat API handle created by regToWx during onCreate.
     */
    public static IWXAPI api;

    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "", true);
        // 将 api 注册到微信
        api.registerApp("");
    }

    /**
     * Replaces all five location values in one call, so the names and coordinates stay consistent
     * with each other. The single-value setters below change only one field each.
     */
    public void setCity(String provinceName, String cityName, String areaName, double longitude, double latitude) {
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.areaName = areaName;
        this.locaLon = longitude;
        this.locaLat = latitude;
    }

    public double getLocaLon() {
        return locaLon;
    }

    public void setLocaLon(double locaLon) {
        this.locaLon = locaLon;
    }

    public double getLocaLat() {
        return locaLat;
    }

    public void setLocaLat(double locaLat) {
        this.locaLat = locaLat;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
