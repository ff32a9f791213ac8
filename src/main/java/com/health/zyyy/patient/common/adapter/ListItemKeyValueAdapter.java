/*
 * Shows a list of ListItemKeyValueModel rows as key/value text pairs on top of
 * MultiTypeFactoryAdapter. The base class asks getLayoutId for a layout and createViewHolder for a
 * holder per view type; here every type maps to the same layout and the same ViewTitle holder,
 * which binds model.key and model.value. getViewTypeCount still reports the count from
 * ListItemKeyValueModel, so the adapter declares several types that all look alike.
 */
package com.health.zyyy.patient.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.common.model.ListItemKeyValueModel;
import com.health.zyyy.patient.home.activity.home.adapter.MultiTypeFactoryAdapter;

import java.util.List;

import zj.health.zyyy.R;

/**
 * 通用 ItemKeyValue model Adapter
 *
 */
public class ListItemKeyValueAdapter extends MultiTypeFactoryAdapter<ListItemKeyValueModel> {

    Context context;

    public ListItemKeyValueAdapter(Context context, List<ListItemKeyValueModel> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public int getViewTypeCount() {
        return ListItemKeyValueModel.getLayoutTypeCount();
    }

    @Override
    protected MultiTypeViewHolderFactory<ListItemKeyValueModel> createViewHolder(View view, int multiType) {
        MultiTypeViewHolderFactory<ListItemKeyValueModel> mItemView;
        switch (multiType) {
            default:
                mItemView = new ViewTitle(context, view);
                break;
        }
        return mItemView;
    }

    @Override
    protected int getLayoutId(int layout) {
        // All layout types resolve to list_item_key_value_v.
        int resId = R.layout.list_item_key_value_v;
        switch (layout) {
            default:
                resId = R.layout.list_item_key_value_v;
                break;
        }
        return resId;
    }

    /**
     * Holds the key and value TextViews; ButterKnife.inject fills them in the constructor and
     * throws if either id is missing from the root.
     */
    static class ViewTitle implements MultiTypeViewHolderFactory<ListItemKeyValueModel> {
        @InjectView(R.id.key)
        TextView key;
        @InjectView(R.id.value)
        TextView value;
        Context context;

        public ViewTitle(Context context, View root) {
            ButterKnife.inject(this, root);
            this.context = context;
        }

        @Override
        public void bind(ListItemKeyValueModel model, int pos, MultiTypeFactoryAdapter<?> mAdapter) {
            key.setText(model.key);
            value.setText(model.value);
        }

    }

}
