/*
 * Searches doctors or teams by keyword and lists the results, showing the empty text when nothing
 * matches. onCreate binds views, restores the saved keyword, sets the header and attaches the
 * empty view. It then sends the request with keyword as the "key" parameter. The parsed list
 * arrives in onDataLoaded, which builds a new adapter each time. onSaveInstanceState writes
 * keyword back to the saved state.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.service.activity.groupDoctor.adapter.ListItemDoctorAdapter;
import com.health.zyyy.patient.service.activity.groupDoctor.model.ListItemAllDoctor;

import icepick.State;

import java.util.ArrayList;

import zj.health.zyyy.R;

public class GroupDoctorSearchListActivity extends BaseLoadingActivity<ArrayList<ListItemAllDoctor>> {
    @InjectView(R.id.list_view)
    ListView list_view;
    @InjectView(R.id.empty)
    TextView empty;
    @State
    String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview_header);
        ButterKnife.inject(this);

        // State is restored before loadSearchResults, so that after recreation the request uses
        // the saved keyword.
        injectState(savedInstanceState);

        HeaderView headerView = new HeaderView(this);
        headerView.setTitleResource(R.string.service_action_5);

        bindEmptyView();

        loadSearchResults();
    }

    private void loadSearchResults() {
        //查找或搜索组队数据
        new RequestPagerBuilder(this).build()
                .api("api.get.doctor.or.team.list")
                .param("key", keyword)
                .parse("list", ListItemAllDoctor.class)
                .request();
    }

    private void bindEmptyView() {
        // ListView shows this view whenever its adapter is missing or empty, which covers the time
        // before results arrive and a search with no matches.
        list_view.setEmptyView(empty);
    }

    @Override
    public void onDataLoaded(final ArrayList<ListItemAllDoctor> doctors) {
        ListItemDoctorAdapter adapter = new ListItemDoctorAdapter(this, doctors);
        list_view.setAdapter(adapter);
    }

    private void injectState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        BundleUtils.saveState(this, state);
    }
}
