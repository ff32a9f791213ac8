/*
 * Colours the status bar by making the window draw behind it, then adding two views of status-bar
 * height to the decor view: one filled with the requested colour and, above it, a black layer with
 * the given alpha. Both views are looked up by id and reused, so repeated calls only recolour
 * them. All of this runs on KITKAT and later; earlier releases are left untouched. The default
 * alpha is 0.2 from LOLLIPOP and 0.3 below it.
 */
package com.webank.wbcloudfaceverify2.ui.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.webank.wbcloudfaceverify2.R;

public class StatusBarUtil
{
    private static float statusBarAlpha = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP?0.2F:0.3F;

    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        setStatusBarColorAlpha(activity, color, statusBarAlpha);
    }

    public static void setStatusBarColorAlpha(Activity activity, @ColorInt int color, @FloatRange(from = 0.0D, to = 1.0D) float alpha) {
        setWindowStatusBarColor(activity.getWindow(), color, alpha);
    }

    public static void setWindowStatusBarColor(Window window, @ColorInt int color, @FloatRange(from = 0.0D, to = 1.0D) float alpha) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From LOLLIPOP the window clears one flag, adds another and makes its own bar
                // colour transparent so the added views show through; on KITKAT a single flag is
                // added instead.
                window.clearFlags(67108864);
                window.addFlags(-2147483648);
                window.setStatusBarColor(0);
            } else {
                window.addFlags(67108864);
            }

            ViewGroup decorView = (ViewGroup)window.getDecorView();
            // fitsSystemWindows on the first content child keeps the layout from sliding under the
            // bar; an empty content view is skipped.
            View contentChild = ((ViewGroup)window.getDecorView().findViewById(android.R.id.content)).getChildAt(0);
            if(contentChild != null) {
                ViewCompat.setFitsSystemWindows(contentChild, true);
            }

            // The order matters: the colour view is appended first and the alpha view after it, so
            // the translucent black layer draws over the colour.
            applyStatusBarColor(decorView, color, true);
            applyStatusBarAlpha(decorView, alpha);
        }
    }

    private static void applyStatusBarView(ViewGroup group, @ColorInt int color, boolean visible, boolean atTop) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View statusBarView = group.findViewById(R.id.statusbar_view);
            if(statusBarView == null) {
                statusBarView = new View(group.getContext());
                statusBarView.setId(R.id.statusbar_view);
                // Width fills the parent, and the height comes from getStatusBarHeight.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, getStatusBarHeight(group.getContext()));
                if(atTop) {
                    group.addView(statusBarView, 0, params);
                } else {
                    group.addView((View)statusBarView, params);
                }
            }

            statusBarView.setBackgroundColor(color);
            statusBarView.setVisibility(visible?0:8);
        }

    }

    private static void applyStatusBarColor(ViewGroup group, @ColorInt int color, boolean visible) {
        applyStatusBarView(group, color, visible, false);
    }

    private static void applyStatusBarAlpha(ViewGroup group, @FloatRange(from = 0.0D, to = 1.0D) float alpha) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View translucentView = group.findViewById(R.id.translucent_view);
            if(translucentView == null) {
                translucentView = new View(group.getContext());
                translucentView.setId(R.id.translucent_view);
                group.addView((View)translucentView, new ViewGroup.LayoutParams(-1, getStatusBarHeight(group.getContext())));
            }

            // Alpha becomes the black layer's alpha byte: 0.2 gives (int) 51.0 = 51 out of 255.
            translucentView.setBackgroundColor(Color.argb((int)(255.0F * alpha), 0, 0, 0));
        }
    }

    public static int getStatusBarHeight(Context context) {
        int height = 0;
        // Looks up the platform status bar height by name; if the id is 0 the height stays 0 and
        // the added views take no space.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if(resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId);
        }

        return height;
    }
}
