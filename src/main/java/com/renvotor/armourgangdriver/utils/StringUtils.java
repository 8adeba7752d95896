/*
 * Helpers for blank checks, two-decimal formatting, MD5 hex digests, password rules with toast
 * feedback, counting and comma-list conversions, and hiding the soft keyboard when a touch lands
 * outside an input.
 */
package com.renvotor.armourgangdriver.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 字符串、金额、密码与键盘工具。
 */
public class StringUtils {

    public static boolean isBlank(String s) {
        // Whitespace-only text counts as blank.
        return s == null || s.trim().length() == 0;
    }

    public static String doubleToString(double d) {
        // Rounds half up to two decimals with a dot separator, so 3.456 gives 3.46.
        return String.format(Locale.CHINA, "%.2f", d);
    }

    public static String floatToString(float f) {
        return String.format(Locale.CHINA, "%.2f", f);
    }

    public static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes());
            // Signum 1 keeps the digest positive, and %032x pads with leading zeros, so the result
            // is always 32 lowercase hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 密码格式：登录密码至少8位，支付密码为6位数字。合格返回 true，否则提示并返回 false。
     */
    public static boolean isPwdBlank(String pwd, Context context, String label, String pwdType) {
        if (isBlank(pwd)) {
            ToastUtils.showCustomToast(context, "请输入" + label);
            return false;
        }
        // Any pwdType other than loginPwd is checked as a payment password.
        if ("loginPwd".equals(pwdType)) {
            if (pwd.length() < 8) {
                ToastUtils.showCustomToast(context, label + "不能少于8位");
                return false;
            }
        } else if (!pwd.matches("\\d{6}")) {
            ToastUtils.showCustomToast(context, label + "须为6位数字");
            return false;
        }
        return true;
    }

    /**
     * s 中 sep 出现的次数
     */
    public static int getKeyTime(String s, String sep) {
        int count = 0;
        // The search resumes after each match, so overlaps are not counted: "aaaa" with "aa" gives
        // 2.
        for (int i = s.indexOf(sep); i >= 0; i = s.indexOf(sep, i + sep.length())) {
            count++;
        }
        return count;
    }

    public static String getLastFourNum(String s) {
        // null and strings of four characters or fewer come back unchanged.
        if (s == null || s.length() <= 4) {
            return s;
        }
        return s.substring(s.length() - 4);
    }

    /**
     * 金额输入：数字，最多两位小数
     */
    public static boolean isOnlyPointNumber(String s) {
        // Accepts 12, "12.", 12.5 and 12.50; rejects .5, 12.345 and the empty string.
        return s.matches("^\\d+(\\.\\d{0,2})?$");
    }

    public static List<String> StringToList(String s) {
        List<String> list = new ArrayList<>();
        if (!isBlank(s)) {
            // split drops trailing empty strings, so "a,b," gives two items, while "a,,b" keeps
            // the empty middle item.
            list.addAll(Arrays.asList(s.split(",")));
        }
        return list;
    }

    public static String listToString(List<String> list) {
        return TextUtils.join(",", list);
    }

    /**
     * 点击位置不在当前输入框内时需要收起键盘
     */
    public static boolean isShouldHideKeyBord(View v, MotionEvent ev) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1];
            // Compares raw event coordinates with the view's position in the window, so the event
            // must be in window coordinates. Views that are not an EditText never ask for the
            // keyboard to be hidden.
            return ev.getX() < left || ev.getX() > left + v.getWidth()
                    || ev.getY() < top || ev.getY() > top + v.getHeight();
        }
        return false;
    }

    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
