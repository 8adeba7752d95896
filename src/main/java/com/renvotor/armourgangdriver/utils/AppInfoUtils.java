/*
 * Looks up the current process name and the installed version data, falling back to defaults when
 * a lookup fails.
 */
package com.renvotor.armourgangdriver.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * 应用进程名与版本信息。
 */
public class AppInfoUtils {

    public static String getAppProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Finds the running process whose pid matches this one. If the system lists none, or
        // leaves this process out, the package name is used instead.
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    public static String getAppVersion(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        // An unknown package gives an empty name here and 0 in getAppVersionCode.
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            // Flags 0 requests no extra data. Only a missing package is caught, and it becomes
            // null.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
