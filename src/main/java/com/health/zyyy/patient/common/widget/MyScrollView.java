/*
 * Extends ScrollView by hooking onScrollChanged, which runs for every scroll, to store the new
 * vertical offset in lastScrollY and pass it to one optional listener. The field is updated before
 * the listener runs, so getLastScrollY called inside onScroll already returns the new position.
 */
package com.health.zyyy.patient.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every change of its vertical scroll position (drags and flings alike).
 */
public class MyScrollView extends ScrollView {

    /**
     * Told the new scroll position each time the view scrolls.
     */
    public interface MyOnScrollListener {
        void onScroll(int scrollY);
    }

    private MyOnScrollListener onScrollListener;
    private int lastScrollY;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMyOnScrollListener(MyOnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * The vertical scroll position last reported.
     */
    public int getLastScrollY() {
        return lastScrollY;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the vertical offset t is kept; horizontal offsets are ignored.
        lastScrollY = t;
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }
}
