/*
 * Builds Snackbars from a message string or string resource with a short, long or millisecond
 * duration, then recolors the Snackbar's own view before returning it for the caller to show. The
 * make methods take either explicit text and background colors, which go through setColors, or one
 * of four style codes, which applyStyle maps to the shared color fields. Both coloring paths
 * center the message TextView, which they find by the design library's snackbar_text id.
 * addCustomView can be applied to any Snackbar afterwards and inserts an inflated layout into the
 * Snackbar's own layout.
 */
package com.health.zyyy.patient.common.utils;

import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import zj.health.zyyy.R;

/**
 * 对snackbar的自定义封装
 * <p>
 * 封装4中常用样式——成功、警告、错误、提示
 */

public class SnackbarUtil {

    /**
     * Style codes accepted by applyStyle; any other value leaves the Snackbar with its default
     * look.
     */
    public static final int STYLE_1 = 1;
    public static final int STYLE_2 = 2;
    public static final int STYLE_3 = 3; //警告
    public static final int STYLE_4 = 4; //错误

    /**
     * Background colors used by applyStyle; they are not final, so reassigning one changes every
     * Snackbar styled after that.
     */
    public static int COLOR_STYLE_1 = 0xff2195f3;
    public static int COLOR_STYLE_2 = 0xff4caf50;
    public static int COLOR_STYLE_3 = 0xffffc107;
    public static int COLOR_STYLE_4 = 0xfff44336;


    public static Snackbar makeShort(View view, int resId, int textColor, int bgColor) {
        Snackbar snackbar = Snackbar.make(view, resId, Snackbar.LENGTH_SHORT);
        setColors(snackbar, textColor, bgColor);
        return snackbar;
    }


    public static Snackbar makeShort(View view, String msg, int textColor, int bgColor) {
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT);
        setColors(snackbar, textColor, bgColor);
        return snackbar;
    }


    public static Snackbar makeLong(View view, int resId, int textColor, int bgColor) {
        Snackbar snackbar = Snackbar.make(view, resId, Snackbar.LENGTH_LONG);
        setColors(snackbar, textColor, bgColor);
        return snackbar;
    }


    public static Snackbar makeLong(View view, String msg, int textColor, int bgColor) {
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
        setColors(snackbar, textColor, bgColor);
        return snackbar;
    }


    /**
     * The Snackbar is created as indefinite and then given the caller's duration, which Snackbar
     * reads as milliseconds unless it is one of its LENGTH constants.
     */
    public static Snackbar makeCustomDuration(View view,
                                              String msg, int duration, int textColor, int bgColor) {
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE).setDuration(duration);
        setColors(snackbar, textColor, bgColor);
        return snackbar;
    }


    public static Snackbar makeShortWithStyle(View view,
                                              String msg, int style) {
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT);
        applyStyle(snackbar, style);
        return snackbar;
    }


    public static Snackbar makeLongWithStyle(View view,
                                             String msg, int style) {
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
        applyStyle(snackbar, style);
        return snackbar;
    }

    public static Snackbar makeCustomDurationWithStyle(View view,
                                                       String msg, int duration,
                                                       int style) {
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE).setDuration(duration);
        applyStyle(snackbar, style);
        return snackbar;
    }

    /**
     * Codes 1 to 3 change only the background and keep the default text color, while code 4 goes
     * through setColors and so also sets the text color.
     */
    private static void applyStyle(Snackbar snackbar, int style) {
        switch (style) {
            case STYLE_1:
                setBackgroundColor(snackbar, COLOR_STYLE_1);
                break;
            case STYLE_2:
                setBackgroundColor(snackbar, COLOR_STYLE_2);
                break;
            case STYLE_3:
                setBackgroundColor(snackbar, COLOR_STYLE_3);
                break;
            case STYLE_4:
                setColors(snackbar, 0xffffff00, COLOR_STYLE_4);
                break;
        }
    }


    /**
     * @param snackbar snackbar
     * @param bgRes    background color
     */
    public static void setBackgroundColor(Snackbar snackbar, int bgRes) {
        // Only the background and the text gravity change here; unlike setColors, the text keeps
        // its existing layout params.
        View view = snackbar.getView();
        if (view != null) {
            view.setBackgroundColor(bgRes);
            TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
            textView.setGravity(Gravity.CENTER);
        }
    }


    public static void setColors(Snackbar snackbar, int messageColor, int bgColor) {
        View view = snackbar.getView();
        if (view != null) {
            view.setBackgroundColor(bgColor);
            TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
            // Full-width LinearLayout params let the centered gravity apply across the whole bar
            // rather than inside a text view that only wraps its content.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(messageColor);
        }
    }


    /**
     * The inflated view is inserted at the given child index of the Snackbar's layout, so 0 places
     * it before all existing children and -1 appends it. It is sized to its content and vertically
     * centered.
     */
    public static void addCustomView(Snackbar snackbar, int customViewLayoutId, int index) {
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        // Inflating with a null root drops the layout root's own layout params, which is why
        // explicit params are built below.
        View customView = LayoutInflater.from(layout.getContext()).inflate(customViewLayoutId, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER_VERTICAL;
        layout.addView(customView, index, params);
    }
}
