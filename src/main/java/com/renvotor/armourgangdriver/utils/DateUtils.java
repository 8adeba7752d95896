/*
 * Parses text of the form yyyy-MM-dd HH:mm:ss in the default time zone into epoch milliseconds.
 * Text that cannot be parsed throws ParseException.
 */
package com.renvotor.armourgangdriver.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期转换。
 */
public class DateUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒时间戳
     */
    public static long dateToStamp3(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
    }
}
