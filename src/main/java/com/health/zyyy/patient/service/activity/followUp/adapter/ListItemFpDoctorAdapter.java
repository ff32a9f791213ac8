/*
 * Adapts ListItemFpDoctor items to two-text rows and shows each item's name in the first text. The
 * overrides supply the row layout and wrap each inflated view in a ViewHolder, whose bind fills
 * the row.
 */
package com.health.zyyy.patient.service.activity.followUp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.followUp.model.ListItemFpDoctor;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemFpDoctorAdapter extends FactoryAdapter<ListItemFpDoctor> {
    public ListItemFpDoctorAdapter(Context context, List<ListItemFpDoctor> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_two_text;
    }

    @Override
    protected ViewHolderFactory<ListItemFpDoctor> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder implements ViewHolderFactory<ListItemFpDoctor> {

        @InjectView(R.id.list_text_1)
        TextView key;
        @InjectView(R.id.list_text_2)
        TextView value;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            // Clears the drawables on all sides of the second text once per holder; bind never
            // touches that view afterwards.
            value.setCompoundDrawables(null, null, null, null);
        }

        @Override
        public void bind(ListItemFpDoctor data, final int position, FactoryAdapter<ListItemFpDoctor> factoryAdapter) {
            // Only data.name is written, so a null item throws here and the second text keeps
            // whatever it held.
            key.setText(data.name);
        }
    }

}
