/*
 * Scroll-driven paging for ItemListMultiTypeFragment with a List of typed rows. initList attaches
 * a ResourceLoadingIndicator below the rows. onScroll shows it on one pass and, once the list
 * scrolls beyond the last row, calls loadData so the shared pager fetches the next page.
 * loadingMore is raised by onLoadStarted and lowered by onLoadError, so only one request runs at a
 * time.
 */
package com.health.zyyy.patient.common.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.widget.AbsListView;
import android.widget.ListView;

import com.health.zyyy.patient.home.activity.home.model.TypeModel;

import java.util.List;

import zj.health.zyyy.R;

public abstract class PagedItemMultiTypeFragment<V extends TypeModel>
		extends ItemListMultiTypeFragment<List<V>, V> implements
		AbsListView.OnScrollListener {

	private ResourceLoadingIndicator loadingIndicator;
	private boolean loadingMore;


	@Override
	protected void initList(Activity activity, ListView list) {
		super.initList(activity, list);

        // After a view rebuild the same indicator is moved onto the new wrapper adapter instead of
        // being recreated.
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
        // Scrolling is ignored with no activity, no rows, no pager, a request running, fewer than
        // 20 rows, or the pager at its end.
        if (!hasActivity() || isItemsEmpty() || pagerListener == null
                || loadingMore || items.size() < 20
                || pagerListener.isEnd()) {
            return;
        }

        if (!loadingIndicator.isVisible()) {
            loadingIndicator.setVisible(!pagerListener.isEnd());
        } else {
            // Positions from items.size() upward are past the last row. Example: with 25 rows, a
            // last visible position of 25 triggers loadMore.
            if (listView != null && listView.getLastVisiblePosition() >= items.size()) {
                loadMore();
            }
        }
    }

    private void loadMore() {
		loadData();
	}

	@Override
	public void onLoadStarted() {
		loadingMore = true;
	}

	@Override
	public void onLoadError(Message msg) {
		// The indicator stays visible only while the pager still has pages left.
		super.onLoadError(msg);
		loadingMore = false;

		loadingIndicator.setVisible(!pagerListener.isEnd());

	}

	@Override
	public int getEmptyTextRes() {
		return R.string.list_end_load_text;
	}

}
