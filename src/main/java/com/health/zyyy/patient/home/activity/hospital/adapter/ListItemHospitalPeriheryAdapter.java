/*
 * Lists places around the hospital with their name, formatted distance and address. The
 * constructor reads the distance format string from resources once and hands it to every
 * ViewHolder it creates, so bindItem can format each item's distance without a Context.
 */
package com.health.zyyy.patient.home.activity.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.hospital.model.ListItemHospitalPeriheryModel;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemHospitalPeriheryAdapter extends FactoryAdapter<ListItemHospitalPeriheryModel> {

    private final String distanceFormat;

    public ListItemHospitalPeriheryAdapter(Context context, List<ListItemHospitalPeriheryModel> items) {
        super(context, items);
        this.distanceFormat = context.getString(R.string.distance);
    }

    @Override
    protected ViewHolderFactory<ListItemHospitalPeriheryModel> createViewHolder(View convertView) {
        return new ViewHolder(convertView, this.distanceFormat);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_hospital_perihery;
    }

    static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter<ListItemHospitalPeriheryModel> {

        private String distanceFormat;
        @InjectView(R.id.hospital_perihery_name)
        TextView name;
        @InjectView(R.id.hospital_perihery_distance)
        TextView distance;
        @InjectView(R.id.hospital_perihery_address)
        TextView address;


        public ViewHolder(View root, String distanceFormat) {
            // Fields are injected before the format is stored, and a missing view stops
            // construction with IllegalStateException.
            ButterKnife.inject(this, root);
            this.distanceFormat = distanceFormat;
        }

        @Override
        public void bindItem(ListItemHospitalPeriheryModel item) {
            name.setText(item.name);
            // String.format fills the format with item.distance, and a format whose specifiers
            // don't fit that value's type throws IllegalFormatException at bind time.
            distance.setText(String.format(distanceFormat, item.distance));
            address.setText(item.address);
        }
    }
}
