/*
 * Builds a system-style confirm dialog with a message, an optional title, and positive and
 * negative buttons. It returns the builder without showing it, so the caller can still adjust the
 * dialog before calling show().
 */
package com.renvotor.armourgangdriver.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * 系统样式的提示对话框。
 */
public class AlertHelper {

    /**
     * 带确定、取消两个按钮的提示框；title 为空时不显示标题
     */
    public static AlertDialog.Builder getMessageDialog(Context context, String title, String message,
                                                       String positiveText, String negativeText, boolean cancelable,
                                                       DialogInterface.OnClickListener positiveListener,
                                                       DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the dialog with no
        // title row.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener);
    }
}
