/*
 * Lists departments, and each row shows the department name above a nested grid of its
 * ListItemChildModel entries. GridItemChildAdapter draws that grid in its default, non-circular
 * mode. Tapping a grid cell opens DoctorSearchActivity with that child's doctorId as the "id"
 * extra and search_type set to 2. The adapter's context goes to each ViewHolder, which uses it
 * both for the nested adapter and to start the activity.
 */
package com.health.zyyy.patient.service.activity.searchDoctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.searchDoctor.DoctorSearchActivity;
import com.health.zyyy.patient.service.activity.searchDoctor.model.ListItemChildModel;
import com.health.zyyy.patient.service.activity.searchDoctor.model.ListItemDepartModel;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.R;

public class ListItemDoctorByDeptAdapter extends FactoryAdapter<ListItemDepartModel> {

    Context context;

    public ListItemDoctorByDeptAdapter(Context context, List<ListItemDepartModel> source) {
        super(context, source);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_doctor_dept;
    }

    @Override
    protected ViewHolderFactory<ListItemDepartModel> createViewHolder(View convertView) {
        return new ViewHolder(convertView, context);
    }


    static class ViewHolder implements ViewHolderFactory<ListItemDepartModel> {

        @InjectView(com.qq.mid.R.id.title) TextView title;
        @InjectView(R.id.grid_view) GridView gridView;
        @InjectView(R.id.empty) View empty;

        Context context;

        public ViewHolder(View convertView,  Context context) {
            ButterKnife.inject(this, convertView);
            this.context = context;
        }

        @Override
        public void bind(ListItemDepartModel model, int position, FactoryAdapter<ListItemDepartModel> adapter) {
            title.setText(model.departmentName);
            final ArrayList<ListItemChildModel> children = model.children;
            // Set before the nested adapter so the grid can show the empty view whenever the
            // department has no children.
            gridView.setEmptyView(empty);
            // A fresh nested adapter is built on every bind, because a recycled row may now show a
            // different department.
            gridView.setAdapter(new GridItemChildAdapter(context, children));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                       Intent intent = new Intent(context, DoctorSearchActivity.class);
                      // position here is the cell index inside this grid, not the row position
                      // passed to bind; the final children reference ties the listener to the
                      // department bound at that moment.
                      intent.putExtra("id",children.get(position).doctorId);
                      intent.putExtra("search_type",2);
                    context.startActivity(intent);
                }
            });
        }

    }
}
