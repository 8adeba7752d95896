/*
 * Converts dp to pixels as an unrounded float, unlike DensityUtils.dip2px, which rounds to an int.
 */
package com.renvotor.armourgangdriver.utils;

import android.content.Context;

/**
 * 设备尺寸换算。
 */
public class TDevice {

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
