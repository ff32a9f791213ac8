/*
 * Auto-advancing ViewPager: while autoChange is set, a Handler posts a weakly held runnable every
 * changeInterval ms that moves to the next page, wrapping to 0, and then re-posts itself. Touch
 * down cancels the pending tick, and touch up posts it again. Attaching to a window restarts the
 * ticks and detaching stops them. On each page selection, a caller-built list of ImageView
 * indicators is redrawn with the focused resource at the matching index. Ticks can only be
 * scheduled once an adapter is set.
 */
package com.health.zyyy.patient.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CatchViewPager extends ViewPager {
    /**
     * Gates scheduling, stopping and indicator redraws; while false, pages only change by swiping
     * or by direct calls.
     */
    private boolean autoChange;

    private int focusedResId;
    private int normalResId;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so ticks run
     * on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Created once and reused, so removeCallbacks always targets the same instance that was
     * posted.
     */
    private WeakRunnable changeRunnable;

    /**
     * Delay between ticks in milliseconds; it is read at each post, so a new value applies from
     * the next scheduling.
     */
    private int changeInterval = 4000;

    public CatchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initializers run before this body, so pageChangeListener is already set even
        // though it is declared below.
        setOnPageChangeListener(pageChangeListener);
    }

    private OnPageChangeListener pageChangeListener = new OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Indicator index must equal page position: with 4 indicators and position 2, index 2
            // gets focusedResId and 0, 1 and 3 get normalResId.
            if (autoChange) {
                int len = indicators.size();
                for (int i = 0; i < len; i++) {
                    ImageView imageView = indicators.get(i);
                    if (position == i) {
                        imageView.setImageResource(focusedResId);
                    } else {
                        imageView.setImageResource(normalResId);
                    }
                }
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {}

        @Override
        public void onPageScrollStateChanged(int arg0) {}
    };

    public boolean isChange() {
        return autoChange;
    }

    /**
     * Enabling schedules the first tick at once when an adapter exists; otherwise the first tick
     * waits for attach or a touch-up.
     */
    public void setChange(boolean autoChange) {
        this.autoChange = autoChange;
        if (autoChange) {
            scheduleChange();
        }
    }

    public void pauseChange() {
        stopChange();
    }

    /**
     * Throws when either resource id is still 0, the unset int default.
     */
    public void startChange() {
        if (autoChange) {
            if (focusedResId != 0 && normalResId != 0) {
                scheduleChange();
            } else {
                throw new NullPointerException("focused or normal resid is null");
            }
        }
    }

    public void setFocused(int resid) {
        this.focusedResId = resid;
    }

    public void setNormal(int resid) {
        this.normalResId = resid;
    }

    private ArrayList<ImageView> indicators = new ArrayList<>();

    /**
     * Indicators are appended in page order; the list index is what onPageSelected compares with
     * the position.
     */
    public void addIndicator(ImageView image) {
        indicators.add(image);
    }

    public void setChangeTime(int time) {
        this.changeInterval = time;
    }

    /**
     * Posts nothing without autoChange or an adapter; removing before posting keeps at most one
     * tick queued.
     */
    private void scheduleChange() {
        PagerAdapter adapter = getAdapter();
        if (autoChange && adapter != null) {
            if (changeRunnable == null) {
                changeRunnable = new WeakRunnable(this);
            }
            handler.removeCallbacks(changeRunnable);
            handler.postDelayed(changeRunnable, changeInterval);
        }
    }

    private void stopChange() {
        if (autoChange) {
            handler.removeCallbacks(changeRunnable);
        }
    }

    /**
     * Static with a weak reference, so a queued tick does not keep the view alive; if the view has
     * been collected, the chain ends.
     */
    private static class WeakRunnable implements Runnable {
        private WeakReference<CatchViewPager> pagerRef;

        public WeakRunnable(CatchViewPager pager) {
            this.pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void run() {
            CatchViewPager pager = pagerRef.get();
            if (pager != null) {
                PagerAdapter adapter = pager.getAdapter();
                int count = adapter.getCount();
                if (count > 0) {
                    // Wraps to the first page: with count 3 and current item 2, (2 + 1) % 3 = 0.
                    pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
                }
                // Re-arms the chain; scheduleChange stops it once autoChange is false or the
                // adapter is gone.
                pager.scheduleChange();
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoChange) {
            scheduleChange();
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopChange();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return ev.getY() < 10000 ? super.onInterceptTouchEvent(ev) : super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // Down cancels the tick so the page does not move under the finger; up restarts a full
            // interval.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stopChange();
                    break;
                case MotionEvent.ACTION_UP:
                    scheduleChange();
                    break;
            }
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Focuses index 0 whatever page is current, so it matches a pager at its first item.
     */
    public void resetIndicators() {
        int len = indicators.size();
        for (int i = 0; i < len; i++) {
            ImageView imageView = indicators.get(i);
            if (i == 0) {
                imageView.setImageResource(focusedResId);
            } else {
                imageView.setImageResource(normalResId);
            }
        }
    }

    public void clearIndicators() {
        indicators.clear();
    }
}
