/*
 * Lists vaccines for one date. onCreate binds the views, restores state, sets the empty view and
 * header, then sends a paged api.bacterin.search.list request with scope 12 and the year, month
 * and day fields. onDataLoaded shows a list of ListItemVaccine through an adapter and opens the
 * detail screen for a tapped row, passing its id and name.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import com.health.zyyy.patient.HeaderView;
import butterknife.ButterKnife;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemVaccineAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemVaccine;

import icepick.State;

import java.util.ArrayList;

import zj.health.zyyy.R;

public class EncyclopediaVaccineListActivity extends BaseLoadingActivity<ArrayList<ListItemVaccine>> {

    @State
    int year, month, day;

    @InjectView(R.id.list_view)
    ListView list_view;
    @InjectView(R.id.empty)
    TextView empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_encyclopedia_vaccine_list);
        ButterKnife.inject(this);
        restoreState(savedInstanceState);
        setupViews();
        // Runs after restoreState, so the request uses whatever year, month and day hold at that
        // point.
        loadVaccines();

    }

    private void loadVaccines() {
        new RequestPagerBuilder(this)
                .api("api.bacterin.search.list")
                .paging()
                .param("scope", 12)
                .param("year", year)
                .param("month", month)
                .param("day", day)
                .parse("list", ListItemVaccine.class)
                .request();
    }

    private void setupViews() {
        // While list_view has no adapter or an empty one, the ListView shows this text instead.
        // That covers both the time before data arrives and an empty result.
        list_view.setEmptyView(empty);
        HeaderView header = new HeaderView(this);
        header.setTitleResource(R.string.encyclopedia_main_5_tip_3);
    }

    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @Override
    public void onDataLoaded(ArrayList<ListItemVaccine> listItemVaccines) {
        // Each call sets a new adapter and a new listener, replacing any earlier ones.
        ListItemVaccineAdapter adapter = new ListItemVaccineAdapter(this, listItemVaccines);
        list_view.setAdapter(adapter);

        //add param id
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row is read back from the list view by position, not from the method's
                // argument list.
                ListItemVaccine itemVaccine = (ListItemVaccine) list_view.getItemAtPosition(i);
                startActivity(new Intent(EncyclopediaVaccineListActivity.this, EncyclopediaVaccineDetailActivity.class)
                .putExtra("id",itemVaccine.id).putExtra("name",itemVaccine.name));
            }
        });
    }
}
