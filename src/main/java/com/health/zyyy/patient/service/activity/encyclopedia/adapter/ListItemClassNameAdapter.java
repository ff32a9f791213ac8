/*
 * Adapts a list of ListItemClassName items to single-text rows, each showing the item's
 * class_name. getLayoutId names the row layout, and createViewHolder wraps each row view in a
 * ViewHolder. The holder's constructor injects list_text, and bind copies the item's text into it.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemClassName;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemClassNameAdapter extends FactoryAdapter<ListItemClassName> {
    public ListItemClassNameAdapter(Context context, List<ListItemClassName> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_single_text;
    }

    @Override
    protected ViewHolderFactory<ListItemClassName> createViewHolder(View view) {
        return new ViewHolder(view);
    }


    static class ViewHolder implements ViewHolderFactory<ListItemClassName> {
        @InjectView(R.id.list_text)
        TextView list_text;

        public ViewHolder(View view) {
            ButterKnife.inject(this,view);
        }

        @Override
        public void bind(ListItemClassName listItemClassName, int position, FactoryAdapter<ListItemClassName> adapter) {
            // Sets class_name as given; a null value leaves the TextView showing empty text.
            list_text.setText(listItemClassName.class_name);
        }
    }
}
