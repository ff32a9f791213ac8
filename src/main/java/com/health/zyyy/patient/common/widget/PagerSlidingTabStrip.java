/*
 * Keeps a row of tab views in step with a ViewPager. setViewPager registers a page-change listener
 * on the pager and a data observer on its adapter; that observer and setShouldExpand both rebuild
 * every tab through notifyDataSetChanged. PageListener copies the pager's page and fractional
 * offset into currentPosition and currentPositionOffset. onDraw uses these to slide the indicator
 * between tabs, and updateSelection uses them to colour the titles. tabViews, tabTitles and the
 * container's children hold one entry per page, in page order, and are rebuilt together.
 * notifyDataSetChanged dereferences pager, so setViewPager must be called first.
 */
package com.health.zyyy.patient.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of tabs for a ViewPager: one tab per page titled by the adapter's getPageTitle, a line
 * under the selected tab, a tap on a tab shows its page. When the adapter is an
 * ArticleTabProvider, each tab also carries an unread dot, shown when getTabTitle(position) is
 * "1"; getTabView(position) returns that dot.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Adapter side of the unread dots.
     */
    public interface ArticleTabProvider {
        /**
         * "1" when the tab at position has something new.
         */
        String getTabTitle(int position);
    }

    private static final int TEXT_COLOR = 0xFF666666;
    private static final int SELECTED_TEXT_COLOR = 0xFF3DA0F0;
    private static final int INDICATOR_COLOR = 0xFF3DA0F0;
    private static final int UNDERLINE_COLOR = 0x1A000000;
    private static final int DOT_COLOR = 0xFFFF3B30;

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One entry per tab, returned by getTabView: the dot for ArticleTabProvider adapters,
     * otherwise the title view.
     */
    private final List<View> tabViews = new ArrayList<View>();
    /**
     * One title per tab, recoloured by updateSelection.
     */
    private final List<TextView> tabTitles = new ArrayList<TextView>();
    private final PageListener pageListener = new PageListener();
    /**
     * Any change the adapter reports rebuilds all tabs, which also re-reads the unread flags.
     */
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    /**
     * Context for new tab views; setContext can replace it.
     */
    private Context context;
    private ViewPager pager;
    /**
     * Kept apart from pager so the observer is unregistered from the adapter it was registered on,
     * even if the pager's adapter has changed since.
     */
    private PagerAdapter observedAdapter;
    private boolean shouldExpand;
    private int currentPosition;
    /**
     * Fraction from 0 to 1 of the way from currentPosition to the next page, as onPageScrolled
     * reports it.
     */
    private float currentPositionOffset;

    private final int indicatorHeight;
    private final int underlineHeight;
    private final int tabPadding;
    private final int dotSize;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Fills the viewport so that weighted tabs can stretch over the full width when the
        // content would be narrower.
        setFillViewport(true);
        // HorizontalScrollView skips onDraw by default; clearing this flag lets the underline and
        // indicator be painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        // Sizes are converted from dp to pixels once, e.g. 3dp becomes 6 px at density 2.
        indicatorHeight = dp(3);
        underlineHeight = dp(1);
        tabPadding = dp(16);
        dotSize = dp(6);
    }

    private int dp(int value) {
        // applyDimension multiplies by the density and the cast truncates, so 16dp at density 1.5
        // gives 24 px and 1dp at density 0.75 gives 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Context used to build the tabs (defaults to the view's own).
     */
    public void setContext(Context context) {
        if (context != null) {
            this.context = context;
        }
    }

    /**
     * When true the tabs share the strip's width equally instead of scrolling.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        // Without a pager no tabs exist yet; the flag takes effect when setViewPager builds them.
        if (pager != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * Builds one tab per page of pager's adapter (which must be set) and follows its pages.
     */
    public void setViewPager(ViewPager pager) {
        // Checked before any state changes, so a failed call leaves the previous pager attached.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Detaches from the previous pager and adapter so they stop driving this strip.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(adapterObserver);
        }
        this.pager = pager;
        observedAdapter = pager.getAdapter();
        observedAdapter.registerDataSetObserver(adapterObserver);
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /**
     * The unread dot of the tab at position (the tab itself when the adapter is no
     * ArticleTabProvider), or null when there is no such tab.
     */
    public View getTabView(int position) {
        if (position < 0 || position >= tabViews.size()) {
            return null;
        }
        return tabViews.get(position);
    }

    /**
     * Rebuilds the tabs from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        tabViews.clear();
        tabTitles.clear();
        // Needs pager to be set; before setViewPager it is null.
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null page title becomes empty text; the provider is passed only when the adapter
            // implements ArticleTabProvider.
            addTab(i, title == null ? "" : title,
                    adapter instanceof ArticleTabProvider ? (ArticleTabProvider) adapter : null);
        }
        // The selection restarts at the pager's current page with no offset, so the indicator
        // snaps to that tab.
        currentPosition = pager.getCurrentItem();
        currentPositionOffset = 0;
        updateSelection();
        invalidate();
    }

    private void addTab(final int position, CharSequence title, ArticleTabProvider provider) {
        TextView text = new TextView(context);
        text.setText(title);
        text.setGravity(Gravity.CENTER);
        text.setSingleLine();
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setPadding(tabPadding, 0, tabPadding, 0);

        View tab;
        View marker;
        if (provider != null) {
            FrameLayout frame = new FrameLayout(context);
            frame.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            View dot = new View(context);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(DOT_COLOR);
            dot.setBackgroundDrawable(circle);
            FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dotSize, dotSize,
                    Gravity.TOP | Gravity.RIGHT);
            dotParams.topMargin = dp(8);
            dotParams.rightMargin = dp(6);
            frame.addView(dot, dotParams);
            // The unread flag is read only here, so it refreshes only on the next rebuild.
            dot.setVisibility("1".equals(provider.getTabTitle(position)) ? VISIBLE : GONE);
            tab = frame;
            marker = dot;
        } else {
            tab = text;
            marker = text;
        }
        tab.setFocusable(true);
        // position is captured for each tab, so a tap selects that tab's page.
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(position);
            }
        });
        // Expanded tabs get width 0 and weight 1, so they split the container equally; otherwise
        // each tab is as wide as its title plus padding.
        LinearLayout.LayoutParams params = shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tabsContainer.addView(tab, params);
        tabViews.add(marker);
        tabTitles.add(text);
    }

    private void updateSelection() {
        for (int i = 0; i < tabTitles.size(); i++) {
            tabTitles.get(i).setTextColor(i == currentPosition ? SELECTED_TEXT_COLOR : TEXT_COLOR);
        }
    }

    private void scrollToChild(int position, int offset) {
        // Positions without a tab are ignored, e.g. a page event that arrives before the tabs are
        // rebuilt.
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        // Puts the tab's left edge plus offset a third of the strip's width from the left edge,
        // e.g. a tab at left 400 in a 300-wide strip scrolls to 300. The first tab at rest stays
        // flush left, and HorizontalScrollView.scrollTo clamps values that are out of range.
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= getWidth() / 3;
        }
        scrollTo(newScrollX, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (isInEditMode() || count == 0) {
            return;
        }
        int height = getHeight();
        paint.setColor(UNDERLINE_COLOR);
        // The underline spans the whole tab row, not just the visible part.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);

        // min keeps a currentPosition past the last tab inside range, e.g. after the adapter has
        // shrunk.
        View currentTab = tabsContainer.getChildAt(Math.min(currentPosition, count - 1));
        float left = currentTab.getLeft();
        float right = currentTab.getRight();
        // While dragging, both edges of the indicator are blended linearly towards the next tab:
        // with offset 0.25, current left 0 and next left 200, left becomes 50.
        if (currentPositionOffset > 0f && currentPosition < count - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            left = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * right;
        }
        paint.setColor(INDICATOR_COLOR);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the left page of the pair on screen, and positionOffset is how far the
            // drag has gone towards the next page.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (position < tabsContainer.getChildCount()) {
                // The strip scrolls by the same fraction of the current tab's width, so it follows
                // the drag.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When the pager settles, the strip snaps to the selected tab with no offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Title colours change only here and on a rebuild, never during a drag.
            currentPosition = position;
            currentPositionOffset = 0;
            updateSelection();
            invalidate();
        }
    }
}
