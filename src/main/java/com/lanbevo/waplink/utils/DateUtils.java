/*
 * Formats a Date as year-month-day. A new SimpleDateFormat is created for each call, so no
 * formatter instance is shared between threads.
 */
package com.lanbevo.waplink.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * 格式化为 yyyy-MM-dd，如 2017-03-08
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
