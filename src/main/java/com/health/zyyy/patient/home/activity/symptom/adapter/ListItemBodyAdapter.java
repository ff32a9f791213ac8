/*
 * Shows ListItemBody items as single-text rows of the list_item_single_text layout through
 * FactoryAdapter's getLayoutId and createViewHolder hooks. Its holder is generic over
 * AdapterSingleKeyListener and shows only the text that getKey returns, so it depends on no other
 * part of ListItemBody.
 */
package com.health.zyyy.patient.home.activity.symptom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.symptom.model.ListItemBody;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemBodyAdapter extends FactoryAdapter<ListItemBody> {

    public ListItemBodyAdapter(Context context) {
        super(context);
    }

    public ListItemBodyAdapter(Context context, List<ListItemBody> list) {
        super(context, list);
    }

    @Override
    protected ViewHolderFactory<ListItemBody> createViewHolder(View view) {
        return new ViewHolder<ListItemBody>(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_single_text;
    }

    static class ViewHolder<E extends AdapterSingleKeyListener> implements ViewHolderFactory<E> {

        @InjectView(R.id.list_text)
        TextView list_text;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(E model, int position, FactoryAdapter<E> adapter) {
            // The model must be non-null, and its getKey result is the only text the row shows.
            list_text.setText(model.getKey());
        }
    }
}
