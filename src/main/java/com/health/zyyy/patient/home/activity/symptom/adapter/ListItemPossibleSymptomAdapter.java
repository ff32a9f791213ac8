/*
 * Shows ListItemPossibleSymptomModel items as single-text rows, using the same
 * list_item_single_text layout as ListItemBodyAdapter. FactoryAdapter takes the layout from
 * getLayoutId and a holder from createViewHolder. The holder injects its one TextView, key, and
 * bindItem writes the model's symptom string into it.
 */
package com.health.zyyy.patient.home.activity.symptom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.symptom.model.ListItemPossibleSymptomModel;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemPossibleSymptomAdapter extends FactoryAdapter<ListItemPossibleSymptomModel> {

    public ListItemPossibleSymptomAdapter(Context context, List<ListItemPossibleSymptomModel> list) {
        super(context, list);
    }

    @Override
    protected ViewHolderFactory<ListItemPossibleSymptomModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_single_text;
    }

    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemPossibleSymptomModel> {
        /**
         * The field is named key but is bound to the list_text view.
         */
        @InjectView(R.id.list_text)
        TextView key;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bindItem(ListItemPossibleSymptomModel model) {
            key.setText(model.symptom);
        }
    }
}
