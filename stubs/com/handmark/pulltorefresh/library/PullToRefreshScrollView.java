/*
 * Stand-in for Android-PullToRefresh's PullToRefreshScrollView (com.handmark.pulltorefresh, not
 * served on Maven Central): a ScrollView that can be pulled down to refresh. Children given in a
 * layout go into the ScrollView.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        this(context, null);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ScrollView scrollView = getRefreshableView();
        if (scrollView == null) {
            // The header and the ScrollView themselves, added while constructing.
            super.addView(child, index, params);
        } else {
            // The index is dropped here, whereas Android-PullToRefresh passes it on to the
            // refreshable view; a ScrollView holds only one child either way.
            scrollView.addView(child, params);
        }
    }
}
