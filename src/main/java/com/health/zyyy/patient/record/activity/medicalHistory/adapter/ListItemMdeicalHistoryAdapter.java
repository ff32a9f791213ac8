/*
 * Fills list rows for medical history entries. The parent FactoryAdapter takes the row layout from
 * getLayoutId and a holder from createViewHolder, and the holder's bind writes one entry's fields
 * into that row's views.
 */
package com.health.zyyy.patient.record.activity.medicalHistory.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.record.activity.medicalHistory.model.ListItemMedicalHistory;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemMdeicalHistoryAdapter extends FactoryAdapter<ListItemMedicalHistory> {

    /**
     * Each new adapter overwrites this, so it holds the context passed to the most recent one.
     */
    public static Context appContext;
    public ListItemMdeicalHistoryAdapter(Context context, List<ListItemMedicalHistory> items) {
        super(context, items);
        appContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_record_medical_history;
    }

    @Override
    protected ViewHolderFactory<ListItemMedicalHistory> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder implements ViewHolderFactory<ListItemMedicalHistory> {

        @InjectView(R.id.type)
        TextView type;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.date)
        TextView date;
        @InjectView(R.id.context)
        TextView context;

        /**
         * Views are found once per holder, so bind only has to set text.
         */
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemMedicalHistory item, int position, FactoryAdapter<ListItemMedicalHistory> adapter) {
            // Type "1" picks tip_2 and "2" picks tip_3; any other value, null included, falls to
            // tip_4. Calling equals on the literal means a null type does not throw.
            type.setText("1".equals(item.type) ? R.string.medical_history_tip_2 : ("2".equals(item.type) ?R.string.medical_history_tip_3 : R.string.medical_history_tip_4));
            name.setText(item.name);
            context.setText(item.detail);
            date.setText(item.time);
        }
    }
}
