/*
 * Lists floors as rows that show only each item's faculty_name in the list_item_hospital_floor
 * layout. Each row view is wrapped by a ViewHolder, which ButterKnife fills from the view's
 * list_text, and bind then writes the model's text into it.
 */
package com.health.zyyy.patient.home.activity.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.hospital.model.ListItemHospitalFloor;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemHospiatlFloorSecondListAdapter extends FactoryAdapter<ListItemHospitalFloor> {

    /**
     * Passes only the context to FactoryAdapter, so no item list is given at construction.
     */
    public ListItemHospiatlFloorSecondListAdapter(Context context) {
        super(context);
    }

    public ListItemHospiatlFloorSecondListAdapter(Context context, List<ListItemHospitalFloor> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderFactory<ListItemHospitalFloor> createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_hospital_floor;
    }

    static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter<ListItemHospitalFloor> {

        @InjectView(R.id.list_text)
        TextView list_text;

        /**
         * ButterKnife.inject fills list_text from root and throws if the view is missing, so the
         * row layout must contain that id.
         */
        public ViewHolder(View root) {
            ButterKnife.inject(this, root);
        }

        @Override
        public void bind(ListItemHospitalFloor model, int position, FactoryAdapter<ListItemHospitalFloor> adapter) {
            list_text.setText(model.faculty_name);
        }
    }
}
