/*
 * Date and time helpers with their own shared formats, plus mappings between sex codes and
 * localized labels. Codes are strings: "1" maps to one label, and any other value, including null,
 * maps to the other. The reverse lookups return "1" only for an exact label match and "2"
 * otherwise. Labels come from string resources through the AppContext singleton.
 */
package com.health.zyyy.patient.common.utils;

import com.health.zyyy.patient.AppContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import zj.health.zyyy.R;

public class SexDateUtils {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd", Locale.getDefault());
    /**
     * The four spaces between date and time are part of the pattern, so formatted output keeps
     * that gap.
     */
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd    HH:mm",
            Locale.getDefault());

    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat(
            "HH:mm",
            Locale.getDefault());

    public static String getToday() {

        return DATE_FORMAT.format(new Date()); //输出今天的时间
    }

    public static String getNowDateTime() {

        return DATE_TIME_FORMAT.format(new Date()); //输出当前的日期和时间
    }

    /**
     * Returns null for text that does not fit yyyy-MM-dd; the error is printed, not thrown.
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

    /**
     * Only hours and minutes are parsed, so the returned Date falls on the epoch day in the
     * default time zone, with just its time of day set.
     */
    public static Date parseTime(String date) {
        Date dateResutlt = null;
        try {
            dateResutlt = TIME_FORMAT.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateResutlt;
    }

    /**
     * For example, "1" gives the text of R.string.man, while "2", "" or null all give the text of
     * R.string.women.
     */
    public static String getSexName(String sex) {
        String result = "1".equals(sex) ? AppContext.getInstance().getString(R.string.man):
                AppContext.getInstance().getString(R.string.women);
        return result;
    }

    /**
     * Reverses getSexName only for its two outputs: anything other than the exact man label,
     * including null, yields "2".
     */
    public static String getSexCode(String sex) {
        String result = AppContext.getInstance().getString(R.string.man).equals(sex) ? "1" : "2";
        return result;
    }

    /**
     * Uses the same "1"-versus-other split as getSexName, but with the labels
     * register_detail_tip_26 and register_detail_tip_27; getDetailSexCode maps them back.
     */
    public static String getDetailSexName(String sex) {
        String result = "1".equals(sex) ? AppContext.getInstance().getString(R.string.register_detail_tip_26) :
                AppContext.getInstance().getString(R.string.register_detail_tip_27);
        return result;
    }

    public static String getDetailSexCode(String sex) {
        String result = AppContext.getInstance().getString(R.string.register_detail_tip_26).equals(sex) ? "1" : "2";
        return result;
    }
}
