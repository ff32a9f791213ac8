/*
 * Stand-in for Android-PullToRefresh's PullToRefreshListView (com.handmark.pulltorefresh, not
 * served on Maven Central): a ListView that can be pulled down to refresh.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        listView.setId(android.R.id.list);
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    /** Selects (scrolls to) the list row at position. */
    public void setAdapterSelection(int position) {
        getRefreshableView().setSelection(position);
    }
}
