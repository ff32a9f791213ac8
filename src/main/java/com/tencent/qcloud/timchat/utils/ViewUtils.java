/*
 * Visibility helper that accepts null views, so callers need no null checks of their own.
 */
package com.tencent.qcloud.timchat.utils;

import android.view.View;

public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Hides the view (GONE) when gone is true and shows it otherwise; a null view is ignored.
     */
    public static void setGone(View view, boolean gone) {
        if (view == null) {
            return;
        }
        if (gone) {
            // setVisibility is called only when the state differs. Any visibility other than GONE,
            // including INVISIBLE, becomes GONE, and any other than VISIBLE becomes VISIBLE.
            if (view.getVisibility() != View.GONE) {
                view.setVisibility(View.GONE);
            }
        } else {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
