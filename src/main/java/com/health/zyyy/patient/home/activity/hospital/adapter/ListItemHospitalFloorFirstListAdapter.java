/*
 * Lists buildings by name and marks the expanded one through the TextView's selected state. Each
 * row view gets a ViewHolder filled by ButterKnife, and bind copies buildingName and the expanded
 * flag onto it, so a change to expanded shows only once that row is bound again.
 */
package com.health.zyyy.patient.home.activity.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.hospital.model.HospitalBulidMainModel;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemHospitalFloorFirstListAdapter extends FactoryAdapter<HospitalBulidMainModel> {

    public ListItemHospitalFloorFirstListAdapter(Context context) {
        super(context);
    }

    public ListItemHospitalFloorFirstListAdapter(Context context, List<HospitalBulidMainModel> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderFactory<HospitalBulidMainModel> createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_hospital_build;
    }

    static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter<HospitalBulidMainModel> {

        @InjectView(R.id.list_text)
        TextView list_text;

        public ViewHolder(View root) {
            ButterKnife.inject(this, root);
        }

        @Override
        public void bind(HospitalBulidMainModel model, int position, FactoryAdapter<HospitalBulidMainModel> adapter) {
            list_text.setText(model.buildingName);
            // Both branches set selected, because a reused row view would otherwise keep the state
            // of the building it showed before.
            if(model.expanded){
                list_text.setSelected(true);
            }else{
                list_text.setSelected(false);
            }
        }
    }
}
