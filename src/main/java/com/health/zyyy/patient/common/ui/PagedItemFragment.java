/*
 * Adds scroll-driven paging to ItemListFragment for a plain List of rows. setupList attaches a
 * ResourceLoadingIndicator to the list's header/footer adapter. onScroll first makes the indicator
 * visible and, on a later scroll past the last row, calls load for the next page. loadingMore, set
 * in onLoadStarted and cleared in onLoadError, blocks further requests.
 */
package com.health.zyyy.patient.common.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.List;

import zj.health.zyyy.R;

public abstract class PagedItemFragment<V> extends ItemListFragment<List<V>, V>
		implements AbsListView.OnScrollListener {

	private ResourceLoadingIndicator loadingIndicator;
	private boolean loadingMore;

	@Override
	protected void setupList(Activity activity, ListView list) {
		super.setupList(activity, list);

        // A rebuilt list reuses the existing indicator and only attaches it to the new adapter.
        if (loadingIndicator != null) {
            loadingIndicator.setList(getHeaderFooterAdapter(), false);
        } else {
            loadingIndicator = new ResourceLoadingIndicator(activity, getEmptyTextRes());
            loadingIndicator.setList(getHeaderFooterAdapter());
        }
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		getListView().setOnScrollListener(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Paging starts only once at least 20 rows are loaded and the pager is not at its end.
        // Example: 20 rows fill positions 0 to 19, so with the indicator showing, a last visible
        // position of 20 or more requests the next page.
        if (!hasActivity() || isItemsEmpty() || pagerListener == null
                || loadingMore || items.size() < 20
                || pagerListener.isEnd()) {
            return;
        }

        if (!loadingIndicator.isVisible()) {
            loadingIndicator.setVisible(!pagerListener.isEnd());
        } else {
            if (listView != null && listView.getLastVisiblePosition() >= items.size()) {
                initItems();
            }
        }
    }
	private void initItems() {
		load();
	}

	@Override
	public void onLoadStarted() {
		loadingMore = true;
	}

	@Override
	public void onLoadError(Message msg) {
		super.onLoadError(msg);
		loadingMore = false;

		loadingIndicator.setVisible(!pagerListener.isEnd());

	}

	@Override
	public int getEmptyTextRes() {
		return R.string.list_end_load_text;
	}

}
