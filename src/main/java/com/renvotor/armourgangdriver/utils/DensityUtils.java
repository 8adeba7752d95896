/*
 * Converts dp to pixels and reads the screen height and status bar height from the context's
 * resources.
 */
package com.renvotor.armourgangdriver.utils;

import android.content.Context;

/**
 * 尺寸换算与屏幕尺寸。
 */
public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 18dp at density 2.75 is 49.5,
        // which becomes 50.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusHeight(Context context) {
        return MyStatusBarUtils.getStatusbarHeight(context);
    }
}
