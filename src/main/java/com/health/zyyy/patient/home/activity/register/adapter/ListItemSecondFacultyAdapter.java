/*
 * Shows ListItemIdName entries as plain text rows from the list_item_single_text layout, writing
 * each item's name into the row. The constructor stores the list size in the static itemCount,
 * shared by all instances, but bind here never reads it. Each row's look therefore depends on
 * nothing but its item.
 */
package com.health.zyyy.patient.home.activity.register.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.register.model.ListItemIdName;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemSecondFacultyAdapter extends FactoryAdapter<ListItemIdName> {

    public ListItemSecondFacultyAdapter(Context context, List<ListItemIdName> list) {
        super(context, list);
        // A null list yields zero.
        itemCount = list == null ? 0 : list.size();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_single_text;
    }

    @Override
    protected ViewHolderFactory<ListItemIdName> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder implements ViewHolderFactory<ListItemIdName> {
        @InjectView(R.id.list_text)
        TextView list_text;
        public ViewHolder(View root) {
            ButterKnife.inject(this, root);
        }

        @Override
        public void bind(ListItemIdName item, int position, FactoryAdapter<ListItemIdName> adapter) {
            list_text.setText(item.name);
        }
    }
    public static int itemCount =0;
}
