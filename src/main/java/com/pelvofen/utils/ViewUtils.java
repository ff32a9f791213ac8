/*
 * Null-tolerant helpers that switch a view between visible and gone or invisible, and that close
 * the soft keyboard of an activity's window.
 */
package com.pelvofen.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Visibility and soft keyboard helpers. Every method accepts a null view or activity and then
 * does nothing.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * GONE when gone is true, VISIBLE otherwise.
     */
    public static void setGone(View view, boolean gone) {
        if (view != null) {
            view.setVisibility(gone ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * INVISIBLE when invisible is true (the view keeps its space), VISIBLE otherwise.
     */
    public static void setInvisible(View view, boolean invisible) {
        if (view != null) {
            view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * VISIBLE when visible is true, GONE otherwise.
     */
    public static void setVisibility(View view, boolean visible) {
        // Delegates with the flag inverted, so false hides the view with GONE and frees its layout
        // space.
        setGone(view, !visible);
    }

    /**
     * Hides the soft keyboard if the activity's focused view has it open.
     */
    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies the window token the input method
        // manager needs, so the keyboard can be closed anyway.
        if (focus == null) {
            focus = activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && focus != null) {
            // Flags of 0 put no condition on how the keyboard was opened, so it is hidden either
            // way.
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
