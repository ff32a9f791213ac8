/*
 * Base for a list screen whose rows come from a multi-type adapter and whose data arrives page by
 * page through a ListPagerRequestListener. onViewCreated finds the list, swipe refresh and
 * two-button floating menu, and initList creates the row list and wraps the subclass adapter in a
 * HeaderFooterListAdapter. onActivityCreated then asks the pager for page one when there are no
 * rows. The pager reports back through onLoadStarted, onDataLoaded and onLoadError, which append
 * rows, refresh the adapter and switch between the spinner, list and empty view through
 * setLoadingState.
 */
package com.health.zyyy.patient.common.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.health.zyyy.patient.home.activity.home.adapter.MultiTypeFactoryAdapter;
import com.health.zyyy.patient.home.activity.home.model.TypeModel;
import com.mdp.collect.widget.floatingactionbutton.FloatingActionButton;
import com.mdp.collect.widget.floatingactionbutton.FloatingActionsMenu;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import zj.health.zyyy.R;

public abstract class ItemListMultiTypeFragment<E extends List<V>, V extends TypeModel>
		extends DialogFragment implements OnLoadingDialogListener<E> {

	/**
	 * Bundle key read by isForceRefresh; forceRefresh sets it so requestData restarts from the
	 * first page.
	 */
	private static final String forceRefreshKey = "forceRefresh";
	/**
	 * Row list shared with the adapter: created once by ensureItems, appended by onDataLoaded and
	 * cleared on a forced refresh, with screen updates going through notifyDataChanged.
	 */
	protected E items;
	protected ObservableListView listView;

	protected SwipeRefreshLayout refreshLayout;
	FloatingActionsMenu labelsMenu;
	FloatingActionButton firstFab;
	FloatingActionButton secondFab;

	RelativeLayout snackbarLayout;

	protected TextView emptyView;

	protected RotateLoading loadingView;

	/**
	 * True while the list or empty view is on screen, false while the spinner is; setLoadingState
	 * compares against it to skip repeated switches.
	 */
	protected boolean loadingShown;
	/**
	 * Cleared by the first successful load so that only later loads show the refresh snackbar.
	 */
	protected boolean firstLoad = true;

	protected ListPagerRequestListener pagerListener;

	/**
	 * Null arguments or a missing key count as a plain next-page request.
	 */
	protected static boolean isForceRefresh(final Bundle arguments) {
		return arguments != null
				&& arguments.getBoolean(forceRefreshKey, false);
	}

	public ListPagerRequestListener getPagerListener() {
		return pagerListener;
	}

	/**
	 * An existing list is kept, so rows survive a rebuilt view instead of being replaced.
	 */
	private void ensureItems() {
		if (items == null) {
			items = createItems();
		}
	}

	protected boolean isItemsEmpty() {
		return items == null || items.isEmpty();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// onViewCreated runs before this, so initList has already created items. Rows kept from an
		// earlier view are shown at once without animation; otherwise a new pager is created and
		// asked for page one.
		if (!isItemsEmpty()) {
			setLoadingState(true, false);
		} else {
			pagerListener = createPagerListener();
			pagerListener.loadFirstPage();
		}
	}

	@Override
	public void onLoadStarted() {
		setLoading(false);
	}

	@Override
	public void onLoadError(Message msg) {
		// Every failure stops the refresh indicator. A message with what 200 leaves the other
		// views as they are. Any other failure keeps rows already shown, or leaves the loading
		// state when there are none.
		refreshLayout.setRefreshing(false);
		if (msg.what != 200) {
			if (!items.isEmpty()) {
				notifyDataChanged();
			} else {
				setLoading(true);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.layout_fragment_list, container, false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Resetting to false makes the next view's first setLoadingState(true) do the full switch
		// rather than the shortcut; with the views nulled, setLoadingState and notifyDataChanged
		// do nothing until a new view exists.
		loadingShown = false;
		emptyView = null;
		loadingView = null;
		listView = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		snackbarLayout = (RelativeLayout) view.findViewById(R.id.snackbarLayout);

		listView = (ObservableListView) view
				.findViewById(android.R.id.list);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				onListItemClick((ListView) parent, view, position, id);
			}
		});

		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				return onListItemLongClick((ListView) parent, view, position,
						id);
			}
		});

		// Any touch-down folds an open menu; lifting after scrolling up shows it and after
		// scrolling down hides it, with fabVisible preventing repeat animations.
		listView.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
			@Override
			public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
				// Nothing to do
			}

			@Override
			public void onDownMotionEvent() {
				if (labelsMenu.isExpanded()) {
					labelsMenu.collapse();
				}
			}

			@Override
			public void onUpOrCancelMotionEvent(ScrollState scrollState) {
				if (scrollState == ScrollState.UP) {
					if (!fabVisible) {
						showFab();
					}
				} else if (scrollState == ScrollState.DOWN) {
					if (fabVisible) {
						hideFab();
					}
				}
			}
		});

		refreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.refreshLayout);
		// Pull-to-refresh reloads from page one; onDataLoaded or onLoadError stops the indicator.
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				forceRefresh();
			}
		});

		labelsMenu = (FloatingActionsMenu) view.findViewById(R.id.right_labels);
		firstFab = (FloatingActionButton) view.findViewById(R.id.fb_btn_1);
		secondFab = (FloatingActionButton) view.findViewById(R.id.fb_btn_2);
		// The first button jumps to the top row and the second forces a refresh; both then fold
		// and hide the menu.
		firstFab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					listView.setSelection(0);
					labelsMenu.collapse();
					hideFab();
				}
		});
		secondFab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				forceRefresh();
				labelsMenu.collapse();
				hideFab();
			}
		});

		loadingView = (RotateLoading) view.findViewById(R.id.pb_rotate_loading);
		emptyView = (TextView) view.findViewById(android.R.id.empty);

		// Runs after every view is found because initList and its overrides use the list and its
		// wrapper adapter.
		initList(getActivity(), getListView());

		measueFab();
	}

	/**
	 * Starts true so the hideFab call in measueFab actually runs and the menu begins hidden.
	 */
	private boolean fabVisible = true;
	private int measuredHeight;
	private int measuredWidth;

	/**
	 * Measures the menu with unspecified specs to get its natural size before layout, keeps it for
	 * the scale animations, then hides the menu.
	 */
	private void measueFab() {
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		labelsMenu.measure(w, h);
		measuredHeight = labelsMenu.getMeasuredHeight();
		measuredWidth = labelsMenu.getMeasuredWidth();
		hideFab();
	}

	private void showFab() {
		if (!fabVisible) {
			// Cancelling first lets a show started during a running hide take over at once; both
			// directions take 200 ms.
			ViewPropertyAnimator.animate(labelsMenu).cancel();
			ViewPropertyAnimator.animate(labelsMenu)
					.scaleXBy(measuredWidth / 2)
					.scaleYBy(measuredHeight / 2)
					.scaleX(1.0F)
					.scaleY(1.0F)
					.setDuration(200L).start();
			fabVisible = true;
		}
	}

	/**
	 * fabVisible flips as soon as the animation starts, not when it ends.
	 */
	private void hideFab() {
		if (fabVisible) {
			ViewPropertyAnimator.animate(labelsMenu).cancel();
			ViewPropertyAnimator.animate(labelsMenu)
					.scaleXBy(measuredWidth / 2)
					.scaleYBy(measuredHeight / 2)
					.scaleX(0.0F)
					.scaleY(0.0F)
					.setDuration(200L).start();
			fabVisible = false;
		}
	}

	/**
	 * Items must exist before buildListAdapter hands them to createAdapter.
	 */
	protected void initList(Activity activity, ListView list) {
		ensureItems();
		list.setAdapter(buildListAdapter());
	}

	protected abstract E createItems();

	protected abstract MultiTypeFactoryAdapter<V> createAdapter(final List<V> items);

	/* 支持下拉刷新 */
	public void forceRefresh() {
		Bundle args = new Bundle();
		args.putBoolean(forceRefreshKey, true);
		requestData(args);
	}

	public void loadData() {
		requestData(null);
	}

	private void requestData(Bundle args) {
		// Requests are dropped while the fragment has no activity.
		if (!hasActivity()) return;

		if (isForceRefresh(args)) {
			// Emptying the list on screen before the request, then showing the spinner, avoids
			// mixing old rows with page one.
			items.clear();
			notifyDataChanged();
			setLoading(false);
			pagerListener.loadFirstPage();
		} else {
			// The paging subclasses reach this path through loadData while the user scrolls.
			pagerListener.loadNextPage();
		}
	}

	@Override
	public void onDataLoaded(E items) {
		// New rows are appended, so a fresh page one depends on requestData having cleared the
		// list. A null list skips the append but still updates the views.
		if (this.items != null) {
			this.items.addAll(items);
		}

		// Shows the list or empty view, fading it in only while the fragment is resumed.
		updateContentState();

		notifyDataChanged();

		refreshLayout.setRefreshing(false);

		// Example: the very first load only clears firstLoad; every later page or refresh shows a
		// short snackbar at the top of snackbarLayout.
		if (!firstLoad) {
			SnackbarManager.show(
                    Snackbar.with(getContext())
                            .position(Snackbar.SnackbarPosition.TOP)
                            .colorResource(R.color.snackbar_color_info)
                            .duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
                            .text(R.string.snackbar_note_refresh)
                    , snackbarLayout);
		} else {
			firstLoad = false;
		}
	}

	/**
	 * The subclass adapter receives the fragment's own items and is wrapped so header and footer
	 * rows, such as a loading indicator, can be added.
	 */
	protected HeaderFooterListAdapter<MultiTypeFactoryAdapter<V>> buildListAdapter() {
		final MultiTypeFactoryAdapter<V> adapter = createAdapter(items);
		return new HeaderFooterListAdapter<MultiTypeFactoryAdapter<V>>(
				getListView(), adapter);
	}

	protected void updateContentState() {
		boolean isResume = isResumed();
		setLoadingState(true, isResume);
	}

	public ListView getListView() {
		return listView;
	}

	@SuppressWarnings("unchecked")
	protected HeaderFooterListAdapter<MultiTypeFactoryAdapter<V>> getHeaderFooterAdapter() {
		// The cast holds as long as the list's adapter was set by initList; with no view it
		// returns null.
		return listView != null ? (HeaderFooterListAdapter<MultiTypeFactoryAdapter<V>>) listView
				.getAdapter() : null;
	}

    protected abstract ListPagerRequestListener createPagerListener();

	/**
	 * Reaches the inner adapter through the wrapper and does nothing when either is missing;
	 * returns this for chaining.
	 */
	public ItemListMultiTypeFragment<E, V> notifyDataChanged() {
		HeaderFooterListAdapter<MultiTypeFactoryAdapter<V>> adapter = getHeaderFooterAdapter();
		if (adapter != null) {
			MultiTypeFactoryAdapter<V> wrapped = adapter.getInnerAdapter();
			if (wrapped != null)
				wrapped.notifyDataSetChanged();
		}
		return this;
	}

	protected ItemListMultiTypeFragment<E, V> setListAdapter(final ListAdapter listAdapter) {
		if (listView != null)
			listView.setAdapter(listAdapter);
		return this;
	}

	public void onListItemClick(ListView l, View v, int position, long id) {

	}

	public boolean onListItemLongClick(ListView l, View v, int position,
			long id) {
		return false;
	}

	/**
	 * With resume true the view fades in using the platform fade_in animation; otherwise any
	 * running animation is cleared.
	 */
	private ItemListMultiTypeFragment<E, V> animateView(final View view, final boolean resume) {
		if (view != null) {
			if (resume)
				view.startAnimation(AnimationUtils.loadAnimation(getActivity(),
						android.R.anim.fade_in));
			else
				view.clearAnimation();
		}
		return this;
	}

	private ItemListMultiTypeFragment<E, V> showView(final View view) {
		ViewUtils.setGone(view, false);
		return this;
	}

	private ItemListMultiTypeFragment<E, V> hideView(final View view) {
		ViewUtils.setGone(view, true);
		return this;
	}

	/**
	 * Always animated: false shows the spinner, true shows the list or empty view.
	 */
	public ItemListMultiTypeFragment<E, V> setLoading(boolean show) {
		return setLoadingState(show, true);
	}

	public ItemListMultiTypeFragment<E, V> setLoadingState(boolean show, boolean animate) {
        // Nothing to show while the fragment has no activity or its view is gone (another tab).
        if (!hasActivity() || loadingView == null) return this;

        // When the state is unchanged, only the choice between list and empty view is refreshed.
        // Example: content already shown, rows cleared, show true: the list is hidden and the
        // empty view shown.
        if (show == loadingShown) {
            if (show) {
                if (items.isEmpty()) {
                    hideView(listView).showView(emptyView);
                } else {
                    hideView(emptyView).showView(listView);
                }
            }
            return this;
        }

        loadingShown = show;

        // Spinner mode hides both content views and starts the rotation.
        if (!show) {
            hideView(listView).hideView(emptyView)
                    .animateView(loadingView, animate).showView(loadingView);
            loadingView.start();
        } else {
            // Content mode stops and hides the spinner, then fades in the list when there are rows
            // or the empty view when there are none.
            if (!items.isEmpty()) {
                hideView(loadingView).hideView(emptyView)
                        .animateView(listView, animate).showView(listView);
                loadingView.stop();
            } else {
                hideView(loadingView).hideView(listView)
                        .animateView(emptyView, animate).showView(emptyView);
                loadingView.stop();
            }
        }
        return this;
    }

    /**
     * Both setters ignore calls made while there is no view.
     */
    protected ItemListMultiTypeFragment<E, V> setEmptyText(String text) {
        if (emptyView != null)
            emptyView.setText(text);
        return this;
    }

    protected ItemListMultiTypeFragment<E, V> setEmptyTextRes(int resId) {
        if (emptyView != null)
            emptyView.setText(resId);
        return this;
    }

    @Override
    public abstract int getEmptyTextRes();
}
