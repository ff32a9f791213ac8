/*
 * Watches an activity's window for layout passes and infers soft keyboard visibility from how much
 * of the decor view is hidden. On each global layout it compares the decor view's height with the
 * visible display frame. It calls the listener only when that hidden height differs from the one
 * seen on the previous pass.
 */
package com.health.zyyy.patient.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘监听工具类
 */
public class SoftKeyboardUtil {
    /**
     * 软键盘状态改变监听器
     */
    public interface OnSoftKeyboardChangeListener {
        /**
         * @param softKeybardHeight 软键盘高度
         * @param visible           软键盘是否可见
         */
        void onSoftKeyboardChanged(int softKeybardHeight, boolean visible);
    }

    /**
     * 添加软键盘监听器
     */
    public static void addSoftKeyboardListener(final Activity activity, final OnSoftKeyboardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at -1 so that the first measured hidden height, normally zero or more,
            // differs from it and is reported.
            int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.bottom - r.top;

                int windowHeight = decorView.getHeight();
                int keyboardAreaHeight = windowHeight - visibleHeight;

                if (lastHeight != keyboardAreaHeight) {
                    // The keyboard counts as hidden while more than 80% of the window is visible.
                    // For a 2000-pixel window with a 1200-pixel frame, the ratio 0.6 gives visible
                    // true and a reported height of 800.
                    boolean isKeyBoardHide = ((double) visibleHeight / (double) windowHeight) > 0.8;
                    listener.onSoftKeyboardChanged(keyboardAreaHeight, !isKeyBoardHide);
                }

                lastHeight = keyboardAreaHeight;
            }
        });
    }
}
