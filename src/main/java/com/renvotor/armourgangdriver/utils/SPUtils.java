/*
 * Wraps one private SharedPreferences file for string, int and boolean values. Each getInstance
 * call creates a new wrapper over the same file.
 */
package com.renvotor.armourgangdriver.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储（SharedPreferences）。
 */
public class SPUtils {
    private static final String NAME = "armourgang_driver";
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(Context context) {
        return new SPUtils(context);
    }

    public void putStringData(String key, String value) {
        // apply writes to disk asynchronously and reports no failure; reads made right afterwards
        // already see the new value in memory.
        sp.edit().putString(key, value).apply();
    }

    public String getStringData(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putIntData(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getIntData(String key, int defValue) {
        // Reading a key that was stored under another type throws ClassCastException instead of
        // returning the default.
        return sp.getInt(key, defValue);
    }

    public void putBooleanData(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBooleanData(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
