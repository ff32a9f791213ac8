/*
 * Lists chosen symptoms as rows with a delete button, built on FactoryAdapter's layout and holder
 * hooks. Each holder remembers the model it last bound and is its own click listener. A delete tap
 * posts that ListItemPossibleSymptomModel object itself on the bus from BusProvider.
 */
package com.health.zyyy.patient.home.activity.symptom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.symptom.model.ListItemPossibleSymptomModel;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemSymptomAdapter extends FactoryAdapter<ListItemPossibleSymptomModel> {

    public ListItemSymptomAdapter(Context context, List<ListItemPossibleSymptomModel> list) {
        super(context, list);
    }

    @Override
    protected ViewHolderFactory<ListItemPossibleSymptomModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_symptom_delete;
    }


    static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter<ListItemPossibleSymptomModel> implements View.OnClickListener {

        @InjectView(R.id.list_item_delete_text)
        TextView text;

        @InjectView(R.id.list_item_delete)
        Button delete;

        private ListItemPossibleSymptomModel item;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bindItem(ListItemPossibleSymptomModel model) {
            text.setText(model.symptom);
            // item is replaced on every bind, so a recycled row's button reports the model it now
            // shows, not an earlier one.
            item = model;
            delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The model itself is the event, and nothing is removed from the list here.
            BusProvider.getBus().post(item);
        }
    }
}
