/*
 * Lays out every item of a ListAdapter as a direct child of a LinearLayout, without scrolling or
 * recycling. All children are rebuilt on setAdapter and on each data change the adapter reports.
 * Built child views are kept by position and passed back to getView as convertView. Each enabled
 * child gets a cached per-position click listener that forwards to OnItemClickListener, and an
 * optional empty view replaces this layout when the adapter is null or empty.
 */
package com.tencent.qcloud.timchat.ui.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class LinearListView extends LinearLayout {

    private ListAdapter mAdapter;
    private SparseArray<View> cacheView;
    private SparseArray<InternalOnClickListener> cacheClick;
    private OnItemClickListener mOnItemClickListener;

    private View mEmptyView;

    /**
     * Both a change and an invalidation rebuild every child from scratch.
     */
    private DataSetObserver mDataObserver = new DataSetObserver() {

        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            setupChildren();
        }

    };

    public LinearListView(Context context) {
        super(context);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener =  listener;
    }
    public final OnItemClickListener getOnItemClickListener(){
        return mOnItemClickListener;
    }

    public void setEmptyView(View view){
        this.mEmptyView = view;
        ListAdapter adapter = getAdapter();
        updateEmptyStatus(adapter == null || adapter.isEmpty());
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops the old adapter from triggering rebuilds of this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;


        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
            // The view cache is cleared because its views came from the previous adapter and would
            // otherwise be offered to the new one as convertView.
            if(cacheView == null) {
                cacheView = new SparseArray<>(mAdapter.getCount());
            }else{
                cacheView.clear();
            }

            if(cacheClick == null) {
                cacheClick = new SparseArray<>(mAdapter.getCount());
            }
            // :NOTE: 这里不需要 clear 因为即使之前的存的有点击也是没有问题的
        }
        setupChildren();
    }

    private void setupChildren() {
        removeAllViews();

        updateEmptyStatus(mAdapter == null || mAdapter.isEmpty());
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {

                // cacheView is non-null here because mAdapter is only set through setAdapter,
                // which creates both caches whenever the adapter is non-null.
                View v = mAdapter.getView(i, cacheView.get(i), this);
                if (mAdapter.isEnabled(i)) {
                    v.setClickable(true);
                    // Listener objects are reused by position and only their stored position is
                    // updated, so a rebuild allocates listeners only for new positions.
                    InternalOnClickListener onClickListener = cacheClick.get(i);
                    if(onClickListener == null){
                        onClickListener = new InternalOnClickListener();
                        cacheClick.put(i, onClickListener);
                    }
                    onClickListener.setPosition(i);
                    v.setOnClickListener(onClickListener);
                } else {
                    // Disabled items drop any listener that a reused convertView still carries.
                    v.setOnClickListener(null);
                    v.setClickable(false);
                }
                cacheView.put(i, v);
                addView(v);
            }
        }
    }

    private void updateEmptyStatus(boolean empty) {
        // With an empty view, an empty adapter hides this layout and shows that view; without one,
        // this layout stays visible with no children.
        if(empty){
            if(mEmptyView != null){
                mEmptyView.setVisibility(VISIBLE);
                setVisibility(GONE);
            }else{
                setVisibility(VISIBLE);
            }
        }else{
            if(mEmptyView != null){
                mEmptyView.setVisibility(GONE);
            }
            setVisibility(VISIBLE);
        }
    }

    private class InternalOnClickListener implements OnClickListener{

        int mPosition;


        public void setPosition(int position) {
            this.mPosition = position;
        }

        @Override
        public void onClick(View v){

            // The item id is read from the current adapter at click time, using the position
            // stored at the last rebuild.
            if (mOnItemClickListener != null && mAdapter != null) {
                mOnItemClickListener
                        .onItemClick(LinearListView.this, v, mPosition, mAdapter.getItemId(mPosition));
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(LinearListView parent, View view, int position, long id);

    }
}
