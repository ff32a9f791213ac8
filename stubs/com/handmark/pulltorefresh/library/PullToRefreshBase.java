/*
 * Stand-in for Android-PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh, not served
 * on Maven Central): a vertical layout holding a header and a refreshable view. Pulling the
 * refreshable view down past a threshold while it is scrolled to its top shows the header and
 * calls the OnRefreshListener (the gesture is PullLayout's); onRefreshComplete hides the header.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class PullToRefreshBase<T extends View> extends PullLayout {

    /** Told when the user pulled the view to refresh it. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private OnRefreshListener<T> onRefreshListener;

    protected PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Creates the view that is pulled to refresh. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True while the refreshable view cannot scroll further up. */
    @Override
    protected boolean isReadyForPull() {
        return !refreshableView.canScrollVertically(-1);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.onRefreshListener = listener;
    }

    /** Ends the refresh: the header is hidden again. */
    public final void onRefreshComplete() {
        showRefreshing(false);
    }

    @Override
    protected void onPulled() {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }
}
