/*
 * Lets a WebView take the height of its content inside a scrolling parent: every constructor hides
 * its own vertical scroll bar, and measurement turns an unbounded height request into a very large
 * AT_MOST bound while leaving bounded requests untouched.
 */
package com.health.zyyy.patient.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/**
 * A WebView that grows to the height of its page when placed in a ScrollView, so the page
 * scrolls together with the views around it instead of inside its own frame.
 */
public class ScrollWebView extends WebView {

    public ScrollWebView(Context context) {
        super(context);
        // The view becomes as tall as its page, so its own scroll bar would never move; each
        // constructor repeats this call.
        setVerticalScrollBarEnabled(false);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVerticalScrollBarEnabled(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // ScrollView measures its child with an UNSPECIFIED height, and only that case is
        // rewritten, so EXACTLY or AT_MOST limits from other parents still apply; MAX_VALUE >> 2
        // is the largest size that fits beside the two mode bits.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
