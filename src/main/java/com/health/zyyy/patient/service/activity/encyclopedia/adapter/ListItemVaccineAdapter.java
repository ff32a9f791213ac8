/*
 * Shows ListItemVaccine entries in a list whose rows use a three-text layout. The overrides give
 * FactoryAdapter the row layout and a new holder for each row view. The holder wires its TextViews
 * through ButterKnife in its constructor, and bind later fills them from one item.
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

public class ListItemVaccineAdapter extends FactoryAdapter<ListItemVaccine> {
    @Override
    protected int getLayoutId() {
        // This layout must contain list_text_1, list_text_2 and list_text_3, or the injector
        // throws when a holder is built.
        return R.layout.list_item_three_text;
    }

    public ListItemVaccineAdapter(Context context, List<ListItemVaccine> list) {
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

        @InjectView(R.id.list_text_3)
        TextView list_text_3;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemVaccine item, int position, FactoryAdapter<ListItemVaccine> adapter) {
            list_text_1.setText(item.name);
            list_text_2.setText(item.last_login);
            list_text_3.setText(item.date1);
        }
    }
}
