/*
 * Builds the footer once in code, as a horizontal row with 12dp padding, a small spinner and the
 * loading text. It shows or hides the footer by adding it to or removing it from one adapter. The
 * visible flag mirrors whether the footer is currently added, so repeated setVisible calls with
 * the same value do nothing. setList moves the footer from one adapter to another.
 */
package com.health.zyyy.patient.common.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * "Loading more" footer of a paged list: a small spinner and a text, added to the list's
 * HeaderFooterListAdapter while visible and removed while hidden.
 */
public class ResourceLoadingIndicator {

    private final View view;
    private HeaderFooterListAdapter<?> adapter;
    private boolean visible;

    /**
     * @param context    for building the footer
     * @param loadingRes string shown beside the spinner
     */
    public ResourceLoadingIndicator(Context context, int loadingRes) {
        // 12dp converted to pixels for the screen's density; for example, 36 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        // Uses AbsListView layout params because the row sits inside a list as a footer.
        layout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));

        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        layout.addView(progressBar);

        TextView textView = new TextView(context);
        textView.setText(loadingRes);
        textView.setPadding(padding, 0, 0, 0);
        layout.addView(textView);
        view = layout;
    }

    /**
     * Attaches the footer to adapter and shows it.
     */
    public ResourceLoadingIndicator setList(HeaderFooterListAdapter<?> adapter) {
        return setList(adapter, true);
    }

    /**
     * Attaches the footer to adapter (detaching it from an earlier one), shown or hidden as
     * visible says.
     */
    public ResourceLoadingIndicator setList(HeaderFooterListAdapter<?> adapter, boolean visible) {
        // The footer is detached from the old adapter only when a different adapter is given.
        if (this.adapter != null && this.adapter != adapter) {
            this.adapter.removeFooter(view);
        }
        this.adapter = adapter;
        // Reset so that setVisible sees a change and adds the footer to the new adapter, even if
        // it was shown on the old one.
        this.visible = false;
        setVisible(visible);
        return this;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Adds the footer to the list (true) or removes it (false).
     */
    public ResourceLoadingIndicator setVisible(boolean visible) {
        // Without an adapter, only the flag is recorded and nothing is added or removed.
        if (adapter != null && this.visible != visible) {
            if (visible) {
                adapter.addFooter(view);
            } else {
                adapter.removeFooter(view);
            }
        }
        this.visible = visible;
        return this;
    }
}
