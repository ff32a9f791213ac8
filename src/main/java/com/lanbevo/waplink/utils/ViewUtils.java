/*
 * Switches a view between GONE and VISIBLE. Unlike INVISIBLE, GONE also frees the view's space in
 * the layout.
 */
package com.lanbevo.waplink.utils;

import android.view.View;

/**
 * View 显示工具
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * gone 为 true 时隐藏 (GONE)，否则显示 (VISIBLE)；view 为 null 时不做任何事。
     */
    public static void setGone(View view, boolean gone) {
        if (view != null) {
            view.setVisibility(gone ? View.GONE : View.VISIBLE);
        }
    }
}
