/*
 * Part of the pull-to-refresh stand-ins (com.handmark.pulltorefresh, not served on Maven Central):
 * the pull gesture that PullToRefreshBase and the "sun" PullToRefreshView share. A vertical layout
 * with a header on top (child 0): pulling the content down past a threshold while it is at its top
 * shows the header and calls onPulled(); showRefreshing(false) hides the header again.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullLayout extends LinearLayout {

    private static final float PULL_THRESHOLD_DP = 64f;

    private final TextView header;
    private boolean refreshing;
    private boolean pulling;
    private float downY;
    private final int touchSlop;
    private final float pullThreshold;

    protected PullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullThreshold = PULL_THRESHOLD_DP * context.getResources().getDisplayMetrics().density;
        // The header is a plain TextView with fixed text in this stub, whereas
        // Android-PullToRefresh shows a loading layout with an indicator image beside its label.
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        header.setPadding(padding, padding, padding, padding);
        header.setVisibility(GONE);
        super.addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** True while the content cannot scroll further up. */
    protected abstract boolean isReadyForPull();

    /** The user pulled far enough; the refreshing state is already shown. */
    protected abstract void onPulled();

    /** Shows (true) or ends (false) the refreshing state. */
    protected final void showRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            header.setText("正在刷新…");
        }
        header.setVisibility(refreshing ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getY() - downY > touchSlop && isReadyForPull()) {
                    pulling = true;
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        float distance = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                header.setVisibility(distance > touchSlop ? VISIBLE : GONE);
                header.setText(distance >= pullThreshold ? "松开刷新" : "下拉刷新");
                return true;
            case MotionEvent.ACTION_UP:
                pulling = false;
                if (distance >= pullThreshold) {
                    showRefreshing(true);
                    onPulled();
                } else {
                    header.setVisibility(GONE);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                header.setVisibility(GONE);
                return true;
            default:
                return true;
        }
    }
}
