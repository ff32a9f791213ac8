/*
 * Abstract base for fragments that show a paged, swipe-refreshable list with an empty view, a
 * floating action menu and a snackbar area. onViewCreated binds the views and calls setupList,
 * which creates the items list and wraps createAdapter's adapter in a HeaderFooterListAdapter.
 * onActivityCreated runs after that; if there are no items yet, it shows a loading dialog and
 * starts the first page through the pager listener from createPagerListener. The listener reports
 * back through onLoadStarted, onDataLoaded and onLoadError. These toggle between a loading state,
 * with the list and empty view both hidden, and a content state, with one of them shown.
 */
package com.health.zyyy.patient.common.ui;

import android.app.Activity;
import android.app.Dialog;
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
import com.health.zyyy.patient.common.widget.DialogHelper;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.mdp.collect.widget.floatingactionbutton.FloatingActionButton;
import com.mdp.collect.widget.floatingactionbutton.FloatingActionsMenu;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import zj.health.zyyy.R;

/**
 * E is the list type that holds the rows and V is the row type that the adapter renders.
 */
public abstract class ItemListFragment<E extends List<V>, V> extends DialogFragment implements OnLoadingDialogListener<E> {

    /**
     * Bundle argument key for determining if a refresh of the data should be
     * forced.
     */
    private static final String FORCE_REFRESH_KEY = "forceRefresh";

    /**
     * Created once by initItems and shared with the adapter, which therefore only needs a notify
     * after changes. It is appended to by onDataLoaded and cleared by a forced refresh. It is kept
     * across view recreation.
     */
    protected E items;

    public ListView getListView() {
        return listView;
    }

    /**
     * Bound in onViewCreated and set back to null in onDestroyView.
     */
    protected ObservableListView listView;

    protected SwipeRefreshLayout refreshLayout;

    protected TextView emptyView;
    FloatingActionsMenu labelsMenu;
    FloatingActionButton firstButton;
    FloatingActionButton secondButton;
    RelativeLayout snackbarLayout;
    /**
     * true = 显示列表或空白页面，false = 加载中，两者都隐藏
     */
    protected boolean showingContent;

    /**
     * A null bundle gives false; only refresh builds a bundle with the flag set.
     */
    protected static boolean isForceRefresh(Bundle arguments) {
        return arguments != null && arguments.getBoolean(FORCE_REFRESH_KEY, false);
    }

    /**
     * Cleared by the first onDataLoaded without showing a snackbar; every later successful load
     * shows the refresh snackbar.
     */
    protected boolean initialLoad = true;

    /**
     * 初始items集合
     */
    private void initItems() {
        // Lazy, so a fragment whose view is recreated keeps its existing rows instead of getting a
        // new list.
        if (items == null)
            items = createItems();
    }

    /**
     * 是否items集合为空，如果空
     *
     * @return true
     */
    protected boolean isItemsEmpty() {
        return items == null || items.isEmpty();
    }

    /**
     * Rows respond to clicks only while the list shows its items (not while loading).
     */
    protected boolean isItemClickable() {
        return showingContent && !isItemsEmpty();
    }

    /**
     * 监听器
     */
    protected ListPagerRequestListener pagerListener;

    public ListPagerRequestListener getPagerListener() {
        return pagerListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Items already exist when the view is recreated with rows kept; they are shown without
        // animation and nothing is reloaded. Otherwise the pager listener is created here, on this
        // path only, and the first page is requested.
        if (!isItemsEmpty()) {
            showContent(true, false);
        } else {
            loadingDialog = DialogHelper.showLoading(getActivity());
            loadingDialog.show();
            pagerListener = createPagerListener();
            pagerListener.loadFirstPage();
        }
    }

    /**
     * Loading dialog shown during the first load
     */
    protected Dialog loadingDialog;

    @Override
    public void onLoadStarted() {
        // Passing false hides both the list and the empty view while a page loads.
        setLoadingState(false);
    }

    @Override
    public void onLoadError(Message msg) {
        // For any what other than 200, existing rows are redrawn, or the empty view is shown when
        // there are none. For 200 the visibility is left alone. In every case the dialog and the
        // refresh spinner stop.
        if (msg.what != 200) {
            if (!items.isEmpty()) {
                notifyAdapterChanged();
            } else
                setLoadingState(true);
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_fragment_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that, after the view is recreated, the next showContent(true, …) counts as a
        // state change and reapplies visibility.
        showingContent = false;
        emptyView = null;
        listView = null;
    }

    /**
     * Starts true so that the hideMenu call in measureMenu really runs and the menu begins hidden.
     */
    private boolean menuVisible = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        snackbarLayout = (RelativeLayout) view.findViewById(R.id.snackbarLayout);
        listView = (ObservableListView) view.findViewById(android.R.id.list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> list, View row, int position,
                                    long id) {
                handleItemClick((ListView) list, row, position, id);
                // Any row tap also folds the floating menu.
                labelsMenu.collapse();

            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> list, View row,
                                           int position, long id) {
                labelsMenu.collapse();
                return handleItemLongClick((ListView) list, row,
                        position, id);
            }
        });

        listView.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int i, boolean b, boolean b2) {

            }

            @Override
            public void onDownMotionEvent() {
                if (labelsMenu.isExpanded()) {
                    labelsMenu.collapse();
                }
            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                // A gesture ending in UP brings back a hidden menu; one ending in DOWN hides a
                // visible one. Other states leave it unchanged.
                if (scrollState == ScrollState.UP) {
                    if (!menuVisible) {
                        showMenu();
                    }
                } else if (scrollState == ScrollState.DOWN && menuVisible) {
                    hideMenu();
                }
            }
        });
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refresh();
            }
        });
        labelsMenu = (FloatingActionsMenu) view.findViewById(R.id.right_labels);
        firstButton = (FloatingActionButton) view.findViewById(R.id.fb_btn_1);
        secondButton = (FloatingActionButton) view.findViewById(R.id.fb_btn_2);

        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps to the first row, then folds and hides the menu.
                listView.setSelection(0);
                labelsMenu.collapse();
                hideMenu();
            }
        });

        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
                labelsMenu.collapse();
                hideMenu();
            }
        });

        emptyView = (TextView) view.findViewById(android.R.id.empty);
        // Must run after listView is assigned, because buildAdapter passes getListView() to the
        // header/footer adapter.
        setupList(getActivity(), getListView());
        measureMenu();


    }

    private int menuHeight;
    private int menuWidth;

    private void measureMenu() {
        // Uses unspecified specs to measure the menu's natural size before layout. The results
        // feed the show and hide scale animations.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        labelsMenu.measure(widthMeasureSpec, heightMeasureSpec);
        menuHeight = labelsMenu.getMeasuredHeight();
        menuWidth = labelsMenu.getMeasuredWidth();
        hideMenu();
    }

    private void showMenu() {
        if (!menuVisible) {
            // Any running menu animation is cancelled first, so show and hide do not fight. The
            // menu then scales to full size over 200 ms.
            ViewPropertyAnimator.animate(labelsMenu).cancel();
            ViewPropertyAnimator.animate(labelsMenu).scaleXBy(menuWidth / 2).scaleYBy(menuHeight / 2).scaleX(1f).scaleY(1f).setDuration(200L).start();

            menuVisible = true;
        }
    }

    private void hideMenu() {
        if (menuVisible) {

            ViewPropertyAnimator.animate(labelsMenu).cancel();
            ViewPropertyAnimator.animate(labelsMenu).scaleXBy(menuWidth / 2).scaleYBy(menuHeight / 2).scaleX(0f).scaleY(0f).setDuration(200L).start();
            menuVisible = false;
        }
    }

    /**
     * Setup needed objects to handle the list
     *
     * @param activity
     * @param list
     */
    protected void setupList(Activity activity, ListView list) {
        // Items must exist before buildAdapter, because createAdapter receives this same list.
        initItems();

        list.setAdapter(buildAdapter());
    }

    public void refresh() {
        Bundle arguments = new Bundle();
        // This flag makes loadData take the clear-and-reload path instead of fetching the next
        // page.
        arguments.putBoolean(FORCE_REFRESH_KEY, true);
        loadData(arguments);
    }

    public void load() {
        loadData(null);
    }

    private void loadData(Bundle params) {
        // Does nothing when the fragment is detached.
        if (!hasActivity())
            return;

        // A forced refresh empties the rows, redraws, switches to the loading state and requests
        // page one. Otherwise the next page is requested, and its rows are appended.
        if (isForceRefresh(params)) {
            // Clear out the data from the list and reload it by starting the
            // loader
            items.clear();
            notifyAdapterChanged();
            setLoadingState(false);
            pagerListener.loadFirstPage();
        } else
            pagerListener.loadNextPage();
    }

    @Override
    public void onDataLoaded(E data) {
        // New data is appended. Example: 20 rows plus a 10-row next page gives 30. After a forced
        // refresh the list starts empty, so only the new page remains.
        if (items != null)
            items.addAll(data);
        updateVisibility();
        notifyAdapterChanged();
        refreshLayout.setRefreshing(false);
        if (!initialLoad) {
            SnackbarManager.show(Snackbar.with(getContext())
                    .position(Snackbar.SnackbarPosition.TOP)
                    .colorResource(zj.health.zyyy.R.color.snackbar_color_info)
                    .duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
                    .text(zj.health.zyyy.R.string.snackbar_note_refresh), snackbarLayout);
        } else {
            initialLoad = false;
        }
    }

    /**
     * Create items when list view is ready
     *
     * @return list of items
     */
    protected abstract E createItems();

    /**
     * Create a list adapter for the items created from {@link #createItems()}
     *
     * @param items
     * @return list adapter
     */
    protected abstract FactoryAdapter<V> createAdapter(List<V> items);

    /**
     * Build an fixed list adapter with preset items
     *
     * @return header/footer adapter wrapping the created adapter
     */
    protected HeaderFooterListAdapter<FactoryAdapter<V>> buildAdapter() {
        FactoryAdapter<V> adapter = createAdapter(items);
        return new HeaderFooterListAdapter<FactoryAdapter<V>>(getListView(),
                adapter);

    }

    /**
     * Update visibility of views based on presence of items
     */
    protected void updateVisibility() {
        // Fades in the list or the empty view only when the fragment is resumed; otherwise it
        // switches without animation.
        showContent(true, isResumed());
    }

    @SuppressWarnings("unchecked")
    protected HeaderFooterListAdapter<FactoryAdapter<V>> getHeaderFooterAdapter() {
        // The cast holds for the adapter installed by setupList. An adapter of another type set
        // through setListAdapter would make it throw ClassCastException.
        if (listView != null)
            return (HeaderFooterListAdapter<FactoryAdapter<V>>) listView
                    .getAdapter();
        else
            return null;
    }

    /**
     * Notify the wrapped adapter that the items changed
     *
     * @return this fragment
     */
    public ItemListFragment<E, V> notifyAdapterChanged() {
        HeaderFooterListAdapter<FactoryAdapter<V>> wrapper = getHeaderFooterAdapter();
        if (wrapper != null) {
            FactoryAdapter<V> adapter = wrapper.getInnerAdapter();
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
        return this;
    }

    protected ItemListFragment<E, V> setListAdapter(ListAdapter adapter) {
        if (listView != null)
            listView.setAdapter(adapter);
        return this;
    }

    /**
     * Show content (or loading state) with animation
     * @param shown
     */
    public ItemListFragment<E, V> setLoadingState(final boolean shown) {
        return showContent(shown, true);
    }

    /**
     * show contents
     * @param contentShown
     * @param animate
     * @return
     */
    public ItemListFragment<E, V> showContent(final boolean contentShown,
                                              final boolean animate) {
        if (!hasActivity())
            return this;
        // If the state is unchanged and content is shown, only the choice between list and empty
        // view is refreshed, without animation. Example: rows cleared while shown leads to the
        // empty view.
        if (contentShown == showingContent) {
            if (contentShown) {
                if (items.isEmpty())
                    hideView(listView).showView(emptyView);
                else
                    hideView(emptyView).showView(listView);
            }
        } else {
            // On a state change, becoming shown fades in whichever of the list or empty view
            // applies. Becoming hidden hides both, which is the loading state.
            showingContent = contentShown;
            if (contentShown) {
                if (!items.isEmpty())
                    hideView(emptyView)
                            .animateVisibility(listView, animate).showView(
                            listView);
                else
                    hideView(listView).animateVisibility(emptyView, animate)
                            .showView(emptyView);
            } else
                hideView(listView).hideView(emptyView);
        }
        return this;
    }

    private ItemListFragment<E, V> animateVisibility(View view,
                                                     boolean animate) {
        if (view != null) {
            // With animate set, the view fades in; without it, any running animation is cleared so
            // the view appears at once.
            if (animate)
                view.startAnimation(AnimationUtils.loadAnimation(getActivity(),
                        android.R.anim.fade_in));
            else
                view.clearAnimation();
        }
        return this;
    }

    private ItemListFragment<E, V> showView(View view) {
        // Both helpers return this so that calls can be chained, as in showContent.
        ViewUtils.setGone(view, false);
        return this;
    }

    private ItemListFragment<E, V> hideView(View view) {
        ViewUtils.setGone(view, true);
        return this;
    }

    /**
     * Set text for empty view
     *
     * @param message 自动替换空白布局
     * @return this fragment
     */
    protected ItemListFragment<E, V> setEmptyText(final String message) {
        if (emptyView != null)
            emptyView.setText(message);
        return this;
    }

    /**
     * Set empty text resource id
     *
     * @param resId
     * @return this fragment
     */
    protected ItemListFragment<E, V> setEmptyTextResId(final int resId) {
        if (emptyView != null)
            emptyView.setText(resId);
        return this;
    }

    /**
     * Handle list item click
     *
     * @param l
     * @param v
     * @param position
     * @param id
     */
    public void handleItemClick(ListView l, View v, int position, long id) {
    }

    /**
     * Handle list item long click
     *
     * @param l
     * @param v
     * @param position
     * @param id
     */
    public boolean handleItemLongClick(ListView l, View v, int position, long id) {
        // Returning false leaves the long click unconsumed unless a subclass overrides it.
        return false;
    }


    /**
     * create pager listener
     *
     * @return
     */
    protected abstract ListPagerRequestListener createPagerListener();

    @Override
    public abstract int getEmptyTextRes();

}
