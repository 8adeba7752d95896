/*
 * Runs one high-accuracy AMap location request with address lookup and delivers the outcome to the
 * caller's Handler as a message whose what is 1.
 */
package com.renvotor.armourgangdriver.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德单次定位：结果（AMapLocation，失败时为 null）作为 msg.obj 发给 Handler。
 */
public class SelfMapUtils {
    /** 定位结果消息的 what */
    private static final int MSG_LOCATION = 1;

    private static SelfMapUtils instance;
    private final Context context;

    private SelfMapUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized, so concurrent first calls create only one instance, which holds only the
     * application context.
     */
    public static synchronized SelfMapUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SelfMapUtils(context);
        }
        return instance;
    }

    /**
     * 定位一次，结果发给 handler
     */
    public void startLocation(final Handler handler) {
        // A new client is created for each call, so overlapping requests run independently and
        // each destroys its own client.
        final AMapLocationClient client = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // The client is destroyed on the first result, because the option asks for a
                // single fix.
                client.onDestroy();
                Message msg = handler.obtainMessage(MSG_LOCATION);
                // A non-zero error code and a null location both arrive as a null obj, so the
                // handler only needs a null check.
                msg.obj = location != null && location.getErrorCode() == 0 ? location : null;
                handler.sendMessage(msg);
            }
        });
        client.startLocation();
    }
}
