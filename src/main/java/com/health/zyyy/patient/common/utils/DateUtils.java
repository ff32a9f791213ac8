/*
 * Formats and parses dates with a fixed set of shared SimpleDateFormat patterns. Each get-now
 * method creates a new Date and routes it through formatDate with one pattern. parseDate accepts
 * only the yyyy-MM-dd form.
 */
package com.health.zyyy.patient.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    private DateUtils() {

    }

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat MINUTE_SECOND_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd mm:ss", Locale.getDefault());
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault());
    /** 紧凑的日期格式. */
    public static final SimpleDateFormat COMPACT_TIME_FORMAT = new SimpleDateFormat(
            "yyyyMMddHHmmss", Locale.getDefault());
    public static final SimpleDateFormat CHINA_DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd", Locale.CHINA);


    public static  String getToday(){

        Date today = new Date();

       // Uses the CHINA-locale pattern, which has the same yyyy-MM-dd layout as DATE_FORMAT.
       return CHINA_DATE_FORMAT.format(today); //输出今天的时间
    }

    public static String formatDate(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    public static String formatDefault(Date date) {
        return formatDate(date, DATE_FORMAT);

    }

    /**
     * Returns null when the text does not fit yyyy-MM-dd; the parse error is printed, not thrown.
     */
    public static Date parseDate(String date) {
        Date dateResutlt = null;
        try {
            dateResutlt = DATE_FORMAT.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateResutlt;
    }

    public static String getNowMinuteSecond() {
        // The result holds the date followed by minutes and seconds, with no hour field.
        return formatDate(new Date(), MINUTE_SECOND_FORMAT);
    }

    public static String getNowDateTime() {
        return formatDate(new Date(), DATE_TIME_FORMAT);
    }

    //转化成数字显示
    public static String getNowCompact() {
        // Gives fourteen digits in year, month, day, hour, minute, second order, with no
        // separators.
        return formatDate(new Date(), COMPACT_TIME_FORMAT);
    }

    /**
     * time_mills is epoch milliseconds. For example, 0 gives the epoch instant shown in the device
     * time zone as yyyy-MM-dd HH:mm:ss.
     */
    public static String formatTime(long time_mills){
        Date date = new Date(time_mills);
        return formatDate(date,DATE_TIME_FORMAT);
    }
}
