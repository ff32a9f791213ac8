/*
 * Drives a list whose rows use several layouts, each item reporting its own view type. For each
 * row, getView asks getItemViewType for the type. It inflates getLayoutResId(type) and builds a
 * holder with createViewHolderFactory only when no recycled view is offered, then keeps that
 * holder in the view's tag. It then always calls bind with the item, its position and this
 * adapter. Subclasses supply the layouts, the holders and the type count.
 */
package com.health.zyyy.patient.home.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Collection;
import java.util.List;

/**
 * 用工厂创建每个view type的列表适配器
 */
public abstract class MultiTypeFactoryListenerAdapter<E extends MultiTypeViewTypeListener> extends BaseAdapter {


    /**
     * Held by reference, not copied, by the two-argument constructor; after the one-argument
     * constructor it stays null and getCount reports 0.
     */
    protected List<E> items;

    private final LayoutInflater inflater;



    public Object getItem(int position) {
        return getItemAt(position);
    }

    public MultiTypeFactoryListenerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public MultiTypeFactoryListenerAdapter(Context context, List<E> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public void addItem(E item) {
        // A null argument is ignored with no refresh; otherwise the list redraws at once.
        if (item != null) {
            this.items.add(item);
            notifyDataSetChanged();
        }
    }

    public void addItems(Collection<E> item) {
        if (item != null) {
            this.items.addAll(item);
            notifyDataSetChanged();
        }
    }


    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public E getItemAt(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        // Ids are positions, so they shift when items are inserted ahead.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getViewType();
    }

    @Override
    public abstract int getViewTypeCount();

    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);

        MultiTypeViewHolderFactory<E> holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(getLayoutResId(type), parent, false);
            holder = createViewHolderFactory(convertView, type);
            convertView.setTag(holder);
        } else {
            holder = (MultiTypeViewHolderFactory<E>) convertView.getTag();
        }

        holder.bind(getItemAt(position), position, this);

        return convertView;
    }

    protected abstract MultiTypeViewHolderFactory<E> createViewHolderFactory(View subView, int type);

    protected abstract int getLayoutResId(int type);

    public interface MultiTypeViewHolderFactory<E> {
        void bind(E item, int position, MultiTypeFactoryListenerAdapter<?> adapter);
    }
}
