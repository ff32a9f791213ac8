/*
 * Shows ListItemVaccine entries in rows with two text views, a shorter form of the three-column
 * vaccine list. Its overrides give FactoryAdapter the row layout and a new holder for each row
 * view. The holder binds its views in its constructor via ButterKnife and later copies an item's
 * text into them.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemVaccine;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemVaccineByClassAdapter extends FactoryAdapter<ListItemVaccine> {
    @Override
    protected int getLayoutId() {
        // This layout needs list_text_1 and list_text_2, otherwise building the holder throws.
        return R.layout.list_item_two_text;
    }

    public ListItemVaccineByClassAdapter(Context context, List<ListItemVaccine> list) {
        super(context, list);
    }

    @Override
    protected ViewHolderFactory<ListItemVaccine> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder implements ViewHolderFactory<ListItemVaccine> {

        @InjectView(R.id.list_text_1)
        TextView list_text_1;

        @InjectView(R.id.list_text_2)
        TextView list_text_2;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemVaccine item, int position, FactoryAdapter<ListItemVaccine> adapter) {
            list_text_1.setText(item.name);
            list_text_2.setText(item.last_login);
        }
    }
}
