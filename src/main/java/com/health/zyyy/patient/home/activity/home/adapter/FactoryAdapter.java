/*
 * Base list adapter that keeps a list of items and draws every row from one layout supplied by a
 * subclass. getView inflates that layout and asks the subclass for a holder only when the list
 * offers no recycled view. It stores the holder in the view's tag and has it bind the item at that
 * position on every call. The add and set methods change the backing list and then call
 * notifyDataSetChanged so the attached list redraws. Because all rows share one layout, any
 * recycled view handed back already carries a holder of the kind createViewHolder makes.
 */
package com.health.zyyy.patient.home.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class FactoryAdapter<E> extends BaseAdapter {

    /**
     * The constructor that takes a list stores the caller's list itself. Later additions made here
     * are therefore seen through the caller's list, and the reverse is also true.
     */
    protected List<E> items;
    protected final LayoutInflater inflater;

    public FactoryAdapter(Context context) {
        this(context, new ArrayList<E>());
    }

    public FactoryAdapter(Context context, List<E> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public void addItem(E item) {
        if (item != null) {
            items.add(item);
            notifyDataSetChanged();
        }
    }

    /**
     * Each array element is added in order, null elements included, and notification happens once
     * at the end. A null or empty array leaves the list alone and sends no notification.
     */
    public void addItems(E[] items) {
        if (items != null && items.length > 0) {
            for (E item : items) {
                this.items.add(item);
            }
            notifyDataSetChanged();
        }
    }

    public void addItemCollection(Collection<? extends E> items) {
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setItems(Collection<? extends E> items) {
        if (items != null) {
            // The given collection itself becomes the backing list and is not copied. It must be a
            // List at runtime for this cast to succeed.
            this.items = (List<E>) items;
            notifyDataSetChanged();
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows zero rows.
        return items == null ? 0 : items.size();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public E getItem(int position) {
        return items.get(position);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        ViewHolderFactory<E> holder = null;
        if (convertView == null) {
            // init holder
            itemView = inflater.inflate(getLayoutId(), parent, false);
            holder = createViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            // get holder back...much faster than inflate
            holder = (ViewHolderFactory<E>) convertView.getTag();
        }
        // Binding runs for fresh and recycled views alike, because a recycled view still shows the
        // item it held before.
        holder.bind(getItem(position), position, this);
        return itemView;
    }

    protected abstract int getLayoutId();

    protected abstract ViewHolderFactory<E> createViewHolder(View convertView);

    /**
     * bind view to specified item
     */
    public interface ViewHolderFactory<E> {
        /**
         * The holder also receives the adapter, so it can reach other items or request a redraw.
         */
        void bind(E item, int position, FactoryAdapter<E> ad);
    }

    public interface ViewHolderFactory2<E> extends ViewHolderFactory<E> {
        /**
         * bind item to view
         *
         * @param item
         */
        void bindItemAt(E item, int position);
    }

    public interface AdapterSingleKeyListener {
        String getKey();
    }

    /**
     * Default holder whose bind passes only the item on to bindItem and drops the position and
     * adapter. A subclass then needs to override only bindItem, which does nothing here.
     */
    public static class ViewHolderFactoryAdapter<E> implements ViewHolderFactory<E> {

        @Override
        public void bind(E item, int position, FactoryAdapter<E> ad) {
            bindItem(item);

        }

        public void bindItem(E itemAt) {
        }

    }

}
