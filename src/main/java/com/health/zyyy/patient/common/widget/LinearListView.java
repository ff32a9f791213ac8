/*
 * Shows every adapter item at once as a child of a LinearLayout and rebuilds all children whenever
 * the adapter reports a change or invalidation. Views are cached by position and passed back to
 * getView as convertView. Enabled items get a per-position click listener that forwards to
 * OnItemClickListener with the adapter's item id. An optional empty view replaces the layout while
 * there is no adapter or it is empty.
 */
package com.health.zyyy.patient.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 实现了一个类似ListView的布局
 */
public class LinearListView extends LinearLayout {

	public LinearListView(Context context) {
		super(context);
	}

	public LinearListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public interface OnItemClickListener {
		void onItemClick(LinearListView parent, View view, int position, long id);
	}

	// 用来监听item的点击事件
	private OnItemClickListener onItemClickListener;

	public final OnItemClickListener getOnItemClickListener() {
		return onItemClickListener;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	private View emptyView;
	// 数据适配器
	private ListAdapter adapter;
	// 用来优化view的
	private SparseArray<View> viewCache;
	// 用来存储点击事件
	private SparseArray<InternalOnClickListener> clickListeners;
	// 监听数据的变化
	private DataSetObserver dataSetObserver = new DataSetObserver() {

		@Override
		public void onChanged() {
			rebuildViews();
		}

		@Override
		public void onInvalidated() {
			rebuildViews();
		}
	};

	public ListAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Applies the empty or non-empty visibility at once against the current adapter.
	 */
	public void setEmptyView(View emptyView) {
		this.emptyView = emptyView;
		ListAdapter adapter = getAdapter();
		boolean empty = adapter == null || adapter.isEmpty();
		updateEmptyState(empty);
	}

	public void setAdapter(ListAdapter adapter) {
		// Unregisters the old adapter so its changes no longer trigger rebuilds here.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(this.dataSetObserver);
		}

		this.adapter = adapter;

		if (this.adapter != null) {
			this.adapter.registerDataSetObserver(this.dataSetObserver);

			// Cached views belong to the previous adapter and are cleared; click listeners are
			// kept because they hold only a position.
			if (viewCache == null) {
				viewCache = new SparseArray<>(adapter.getCount());
			} else {
				viewCache.clear();
			}
			if (clickListeners == null) {
				clickListeners = new SparseArray<>(adapter.getCount());
			}
		}
		rebuildViews();
	}

	private void rebuildViews() {

		// Detaching all children first lets cached views be handed to getView and added again
		// without already having a parent.
		removeAllViews();
		updateEmptyState(adapter == null || adapter.isEmpty());
		if (this.adapter != null) {

			for (int i = 0; i < adapter.getCount(); i++) {

				// The cache is null at a new position, so getView inflates a fresh view there.
				View convertView = adapter.getView(i, viewCache.get(i), this);

				if (adapter.isEnabled(i)) {
					convertView.setClickable(true);
					InternalOnClickListener listener = clickListeners.get(i);
					if (listener == null) {
						listener = new InternalOnClickListener();
						clickListeners.put(i, listener);
					}
					// Position is set on every rebuild, so a reused listener always reports its
					// current index.
					listener.setPosition(i);
					convertView.setOnClickListener(listener);
				} else {
					// Disabled items drop any listener left from an earlier rebuild of a reused
					// view.
					convertView.setOnClickListener(null);
					convertView.setClickable(false);
				}
				viewCache.put(i, convertView);
				addView(convertView);
			}
		}
	}

	private void updateEmptyState(boolean empty) {

		if (empty) {
			if (emptyView != null) {
				emptyView.setVisibility(View.VISIBLE);
				// When empty and an empty view exists, this layout is hidden; without one it stays
				// visible with no children.
				setVisibility(View.GONE);
			} else {
				setVisibility(View.VISIBLE);
			}
		} else {
			if (emptyView != null) {
				emptyView.setVisibility(View.GONE);
			}
			setVisibility(View.VISIBLE);
		}
	}

	private class InternalOnClickListener implements OnClickListener {

		int position;

		public void setPosition(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View view) {
			// The item id is read at click time, so it reflects the adapter as it is now.
			if (onItemClickListener != null && adapter != null) {

				onItemClickListener.onItemClick(LinearListView.this, view, position,
						adapter.getItemId(position));
			}
		}
	}
}
