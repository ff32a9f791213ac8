/*
 * Lists ListItemDepartModel groups as grids of round doctor photos, reusing the department row
 * layout. Each holder hides that layout's title area and gets its context from the adapter passed
 * to bind rather than storing it. bind builds a circular GridItemChildAdapter for the group's
 * children. Tapping a cell opens DoctorDetailActivity with that child's number as the "id" extra.
 */
package com.health.zyyy.patient.service.activity.searchDoctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.searchDoctor.DoctorDetailActivity;
import com.health.zyyy.patient.service.activity.searchDoctor.model.ListItemDepartModel;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemDoctorByMineAdapter extends FactoryAdapter<ListItemDepartModel> {

    /**
     * Context passed to this adapter; its ViewHolders read it through the adapter they are bound
     * with.
     */
    Context context;

    public ListItemDoctorByMineAdapter(Context context, List<ListItemDepartModel> source) {
        super(context, source);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_doctor_dept;
    }

    @Override
    protected ViewHolderFactory<ListItemDepartModel> createViewHolder(View convertView) {
        // No context is passed here; bind reads it from the adapter instead.
        return new ViewHolder(convertView);
    }


    static class ViewHolder implements ViewHolderFactory<ListItemDepartModel> {

        @InjectView(R.id.layout_title) View layout_title;
        @InjectView(R.id.grid_view) GridView gridView;

        public ViewHolder(View convertView) {
            ButterKnife.inject(this, convertView);
            // Calls ViewUtils.setGone on the title area once, when the row view is first inflated,
            // so bind never has to touch it.
            ViewUtils.setGone(layout_title, true);
        }

        @Override
        public void bind(final ListItemDepartModel model, int position, FactoryAdapter<ListItemDepartModel> adapter) {
            // The cast relies on bind receiving a ListItemDoctorByMineAdapter, which holds for
            // holders made by this adapter's createViewHolder.
            final Context context = ((ListItemDoctorByMineAdapter) adapter).context;
            // A new circular nested adapter is built on each bind, so a recycled row always shows
            // the group it is now bound to.
            gridView.setAdapter(new GridItemChildAdapter(context, model.children).setCircular(true));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A cell whose child or number is null is ignored and no activity starts;
                    // position indexes model.children by grid cell, not by row.
                    if(null != model.children.get(position) && null != model.children.get(position).number){
                        Intent intent = new Intent(context, DoctorDetailActivity.class);
                        intent.putExtra("id",model.children.get(position).number);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
