/*
 * Shows short toasts through the application context. The error and custom variants both just
 * forward to showTextToast.
 */
package com.renvotor.armourgangdriver.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息。
 */
public class ToastUtils {

    public static void showErrorMessage(Context context) {
        showTextToast(context, "网络异常，请稍后重试");
    }

    public static void showCustomToast(Context context, String message) {
        showTextToast(context, message);
    }

    public static void showTextToast(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
