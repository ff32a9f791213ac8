/*
 * Reads non-blank text from an EditText and builds SpannableStrings made of a title followed by
 * text, with only the title colored. Every createSpannable overload ends in the version that takes
 * a String title. On the way, a title resource is resolved through the application instance, and a
 * missing color is replaced by a default.
 */
package com.health.zyyy.patient.common.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import com.health.zyyy.patient.AppContext;

public final class TextUtils {

    /**
     * Returns the text untrimmed when it holds any non-whitespace character; a null field, or one
     * holding only whitespace, gives null.
     */
    public static String getNonBlankText(EditText editText) {
        if (editText != null) {
            String text = editText.getText().toString();
            return text.trim().length() != 0 ? text : null;
        }
        return null;
    }

    public static SpannableString createSpannable(int titleId, String text) {
        return createSpannable(titleId, text, null, false);
    }

    public static SpannableString createSpannableWithLineBreak(int titleId, String text) {
        return createSpannable(titleId, text, null, true);
    }

    public static SpannableString createSpannable(int titleId, String text, boolean lineBreak) {
        return createSpannable(titleId, text, null, lineBreak);
    }

    public static SpannableString createSpannable(int titleId, String text, String color, boolean lineBreak) {
        return createSpannable(AppContext.getInstance().getString(titleId), text, color, lineBreak);
    }

    public static SpannableString createSpannable(String title, String text, String color, boolean lineBreak) {
        // With lineBreak a newline follows the title, so "Name:" and "Li" become "Name:\nLi".
        SpannableString ss = new SpannableString(title + (lineBreak ? "\n" : "") + text);
        // The span covers only 0 to title.length(), so the text and any added newline keep the
        // view's own color. A color passed in must be a string that Color.parseColor accepts.
        ss.setSpan(color == null ? new ForegroundColorSpan(Color.parseColor("#8c8c8c"))
                : new ForegroundColorSpan(Color.parseColor(color)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
