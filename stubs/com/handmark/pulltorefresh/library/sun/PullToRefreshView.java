/*
 * Stand-in for the "sun" PullToRefreshView (com.handmark.pulltorefresh.library.sun, not served on
 * Maven Central): a layout whose content is pulled down to refresh. Pulling its content down past
 * a threshold while the content is at its top shows a header and calls OnRefreshListener.a() (the
 * gesture is PullLayout's); setRefreshing(false) hides the header again.
 */
package com.handmark.pulltorefresh.library.sun;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullLayout;

public class PullToRefreshView extends PullLayout {

    /** Told when the content was pulled to refresh. */
    public interface OnRefreshListener {
        void a();
    }

    private OnRefreshListener onRefreshListener;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    /** Shows (true) or ends (false) the refreshing state; only the user's pull calls the listener. */
    public void setRefreshing(boolean refreshing) {
        showRefreshing(refreshing);
    }

    /** The content (every child after the header, child 0) is at its top. */
    @Override
    protected boolean isReadyForPull() {
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && isScrolledDown(child)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isScrolledDown(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (isScrolledDown(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onPulled() {
        if (onRefreshListener != null) {
            onRefreshListener.a();
        }
    }
}
