/*
 * Base list adapter for items that carry a typeCode, where each code selects its own layout and
 * view holder. getView reads the item's type and, only when no recycled view is offered, inflates
 * and creates a holder for that type. It caches the holder in the view's tag and binds the item on
 * every call. Subclasses report how many types exist and map each type to a layout and a holder.
 * The list view recycles only views of the same type, which keeps each cached holder matched to
 * its layout.
 */
package com.health.zyyy.patient.home.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.health.zyyy.patient.home.activity.home.model.TypeModel;

import java.util.Collection;
import java.util.List;

public abstract class MultiTypeFactoryAdapter<E extends TypeModel> extends
        BaseAdapter {

    protected List<E> items;
    private final LayoutInflater inflater;

    /**
     * With this constructor items stays null. getCount then gives 0, and the add methods need a
     * list to be assigned first.
     */
    public MultiTypeFactoryAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public MultiTypeFactoryAdapter(Context context, List<E> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public void addItem(E item) {
        if (item != null) {
            items.add(item);
            notifyDataSetChanged();
        }
    }

    public void addItems(Collection<E> items) {
        if (items != null) {
            this.items.addAll(items);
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
        return items == null ? 0 : items.size();
    }

    public E getItemAt(int position) {
        return items.get(position);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public abstract int getViewTypeCount();

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public int getItemViewType(int position) {
        // typeCode has to lie between 0 and getViewTypeCount() - 1, as the Android adapter
        // contract requires.
        return items.get(position).typeCode;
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
        MultiTypeViewHolderFactory<E> holder = null;
        int type = getItemViewType(position);
        if (convertView == null) {
            // init holder
            itemView = inflater.inflate(getLayoutId(type), parent, false);
            holder = createViewHolder(itemView, type);
            itemView.setTag(holder);
        } else {
            // get holder back...much faster than inflate
            holder = (MultiTypeViewHolderFactory<E>) convertView.getTag();
        }
        holder.bind(getItemAt(position), position, this);
        return itemView;
    }

    /**
     * The argument getView passes here is the row's view type.
     */
    protected abstract int getLayoutId(int position);

    protected abstract MultiTypeViewHolderFactory<E> createViewHolder(
            View convertView, int type);

    /**
     * bind view to specified item
     */
    public interface MultiTypeViewHolderFactory<E> {
        /**
         * The adapter arrives with a wildcard type, so a holder sees it only as a generic
         * MultiTypeFactoryAdapter.
         */
        public void bind(E item, int position, MultiTypeFactoryAdapter<?> ad);
    }

}
