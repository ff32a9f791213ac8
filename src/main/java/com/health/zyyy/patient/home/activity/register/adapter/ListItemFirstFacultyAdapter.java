/*
 * Shows ListItemIdName entries as single-text rows using the list_item_single_text_around layout.
 * The constructor records the list size in the static itemCount, which each ViewHolder reads in
 * bind to style its row by position. Because the field is static, every instance shares it, and
 * the most recently constructed adapter sets it.
 */
package com.health.zyyy.patient.home.activity.register.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.common.utils.AdapterItemUtils;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.register.model.ListItemIdName;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemFirstFacultyAdapter extends FactoryAdapter<ListItemIdName> {

    public ListItemFirstFacultyAdapter(Context context, List<ListItemIdName> list) {
        super(context, list);
        // A null list counts as zero rows.
        itemCount = list == null ? 0 : list.size();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_single_text_around;
    }

    @Override
    protected ViewHolderFactory<ListItemIdName> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder implements ViewHolderFactory<ListItemIdName> {
        @InjectView(R.id.list_text)
        TextView list_text;
        @InjectView(R.id.item_layout)
        LinearLayout item_layout;

        public ViewHolder(View root) {
            ButterKnife.inject(this, root);
        }

        @Override
        public void bind(ListItemIdName item, int position, FactoryAdapter<ListItemIdName> adapter) {
            list_text.setText(item.name);
            // Passes the row's position together with itemCount, so the background chosen depends
            // on an adapter constructor having run first.
            AdapterItemUtils.setCallItemBackground(item_layout,position,itemCount);
        }
    }

    public static int itemCount = 0;
}
