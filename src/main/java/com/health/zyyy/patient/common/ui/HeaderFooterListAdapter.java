/*
 * Wraps a BaseAdapter with header and footer rows that can be added after construction. The same
 * header and footer lists are handed to HeaderViewListAdapter and kept as fields. addHeader and
 * addFooter therefore append straight into the lists the parent reads from. After each add or
 * successful removal, notifyDataSetChanged is called on the inner adapter. HeaderViewListAdapter
 * forwards observer registration to the wrapped adapter, so that notification reaches the attached
 * ListView.
 */
package com.health.zyyy.patient.common.ui;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class HeaderFooterListAdapter<E extends BaseAdapter> extends HeaderViewListAdapter {

    private final ArrayList<ListView.FixedViewInfo> headers;

    private final ArrayList<ListView.FixedViewInfo> footers;

    private final ListView listView;

    private final E adapter;

    /**
     * Create header/footer list adapter
     *
     * @param listView
     * @param adapter
     */
    public HeaderFooterListAdapter(ListView listView, E adapter) {
        // Fresh, empty lists. These exact objects are passed to both the parent and the fields
        // below.
        this(new ArrayList<ListView.FixedViewInfo>(),
                new ArrayList<ListView.FixedViewInfo>(), listView, adapter);
    }

    /**
     * Create header/footer list adapter
     *
     * @param headers
     * @param footers
     * @param listView
     * @param adapter
     */
    private HeaderFooterListAdapter(ArrayList<ListView.FixedViewInfo> headers,
                                    ArrayList<ListView.FixedViewInfo> footers, ListView listView,
                                    E adapter) {
        super(headers, footers, adapter);
        // The parent must hold the same list objects as these fields; a copy would make later
        // additions invisible to its position counting.
        this.headers = headers;
        this.footers = footers;
        this.listView = listView;
        this.adapter = adapter;
    }

    public HeaderFooterListAdapter<E> addHeader(View header) {
        return addHeader(header, null, false);
    }

    /**
     * Add a header view which optionally contains arbitrary data and whether of
     * not it is selectable.
     *
     * @param header
     * @param data
     * @param selectable
     * @return this adapter
     */
    public HeaderFooterListAdapter<E> addHeader(View header, Object data,
                                                boolean selectable) {
        // FixedViewInfo is an inner class of ListView, so it must be created through a ListView
        // instance.
        ListView.FixedViewInfo listHeader = listView.new FixedViewInfo();
        listHeader.view = header;
        listHeader.data = data;
        listHeader.isSelectable = selectable;
        headers.add(listHeader);
        // The row count just grew, so the inner adapter is notified so that the list re-queries
        // positions.
        adapter.notifyDataSetChanged();

        return this;
    }

    public HeaderFooterListAdapter<E> addFooter(View footer) {
        return addFooter(footer, null, false);
    }

    /**
     * Add a footer view which optionally contains arbitrary data and whether or
     * not it is selectable.
     *
     * @param footer
     * @param data
     * @param selectable
     * @return this adapter
     */
    public HeaderFooterListAdapter<E> addFooter(View footer, Object data,
                                                boolean selectable) {
        ListView.FixedViewInfo listFooter = listView.new FixedViewInfo();
        listFooter.view = footer;
        listFooter.data = data;
        listFooter.isSelectable = selectable;
        footers.add(listFooter);
        adapter.notifyDataSetChanged();

        return this;
    }

    @Override
    public boolean removeHeader(View header) {
        // The parent removes the entry from the shared header list, and the inner adapter is
        // notified only when something was actually removed.
        boolean removed = super.removeHeader(header);

        if (removed)
            adapter.notifyDataSetChanged();
        return removed;
    }

    public boolean removeAllHeaders() {
        boolean removed = false;
        if (!headers.isEmpty()) {
            // Iterates over an array copy because super.removeHeader deletes from the same headers
            // list, which would break a direct iteration. Once any removal succeeds, removed stays
            // true; for results true, false, false it ends true.
            for (ListView.FixedViewInfo header : headers.toArray(new ListView.FixedViewInfo[headers
                    .size()])) {
                if (super.removeHeader(header.view) || removed)
                    removed = true;
                else
                    removed = false;
            }
        }
        if (removed)
            adapter.notifyDataSetChanged();
        return removed;
    }

    public boolean removeAllFooters() {
        boolean removed = false;
        if (!footers.isEmpty()) {
            // Same copy-then-remove approach as removeAllHeaders, applied to the shared footer
            // list.
            for (ListView.FixedViewInfo footer : footers.toArray(new ListView.FixedViewInfo[footers
                    .size()])) {
                if (super.removeFooter(footer.view) || removed)
                    removed = true;
                else
                    removed = false;
            }
        }
        if (removed)
            adapter.notifyDataSetChanged();
        return removed;
    }

    @Override
    public boolean removeFooter(View footer) {
        boolean removed = super.removeFooter(footer);

        if (removed)
            adapter.notifyDataSetChanged();
        return removed;
    }

    /**
     * Returns the typed inner adapter, so callers get the exact object passed in.
     */
    @Override
    public ListAdapter getWrappedAdapter() {
        return getInnerAdapter();
    }

    /**
     * Get adapter being wrapped
     *
     * @return adapter
     */
    public E getInnerAdapter() {
        return adapter;
    }

    /**
     * Emptiness depends only on the inner adapter: a list showing only headers or footers still
     * reports empty.
     */
    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }
}
