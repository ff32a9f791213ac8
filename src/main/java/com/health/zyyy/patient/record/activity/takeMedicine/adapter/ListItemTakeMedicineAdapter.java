/*
 * Renders medication history entries with the list_item_record_take_medical layout.
 * FactoryAdapter's createViewHolder hook creates one ViewHolder per row view. The holder binds its
 * text views in its constructor and copies the model's fields into them each time bind is called.
 */
package com.health.zyyy.patient.record.activity.takeMedicine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.record.activity.takeMedicine.model.ListItemTakeMedicine;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemTakeMedicineAdapter extends FactoryAdapter<ListItemTakeMedicine> {

    /**
     * Static, so every instance shares the context of the adapter created most recently.
     */
    public static Context context;

    public ListItemTakeMedicineAdapter(Context context, List<ListItemTakeMedicine> items) {
        super(context, items);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_record_take_medical;
    }

    @Override
    protected ViewHolderFactory<ListItemTakeMedicine> createViewHolder(View v) {
        return new ViewHolder(v);
    }

    static class ViewHolder implements ViewHolderFactory<ListItemTakeMedicine> {

        @InjectView(R.id.drug_name)
        TextView drug_name;

        @InjectView(R.id.date)
        TextView date;

        @InjectView(R.id.frequency)
        TextView frequency;

        @InjectView(R.id.drug_dose)
        TextView drug_dose;

        @InjectView(R.id.drug_way)
        TextView drug_way;

        @InjectView(R.id.unit)
        TextView unit;

        public ViewHolder(View convertView) {
            ButterKnife.inject(this, convertView);
        }

        @Override
        public void bind(ListItemTakeMedicine model, int position, FactoryAdapter<ListItemTakeMedicine> adapter) {
            // Start and stop times are joined by a spaced dash, so "A" and "B" display as "A  ——
            // B"; a null time is printed as the text "null" by string concatenation.
            date.setText(model.start_time+"  ——  "+model.stop_time);
            drug_name.setText(model.drug_name);
            frequency.setText(model.frequency);
            drug_dose.setText(model.drug_dose);
            drug_way.setText(model.drug_way);
            unit.setText(model.unit);
        }
    }
}
