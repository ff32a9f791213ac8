/*
 * Shows the doctors that match a search keyword. onCreate sets up the layout and views, restores
 * keyword, builds an empty-state message from it and issues a paged request for matching doctors.
 * The list passed to onDataLoaded fills the list view, and tapping a row opens the doctor detail
 * screen with that doctor's id. keyword is saved to and restored from instance state through
 * BundleUtils.
 */
package com.health.zyyy.patient.home.activity.expert;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.home.activity.expert.adapter.ListItemExpertDoctorAdapter;
import com.health.zyyy.patient.home.activity.expert.model.ListItemExpertDoctorModel;

import icepick.State;

import java.util.ArrayList;

import zj.health.zyyy.R;

/**
 * 医生搜索结果
 */
public class ExpertSearchDoctorActivity extends BaseLoadingActivity<ArrayList<ListItemExpertDoctorModel>> {

    @InjectView(R.id.list_view)
    ListView list_view;
    @State
    String keyword;
    @InjectView(R.id.empty)
    TextView empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_second_faculty);
        // Injection must follow setContentView, because the injector looks up both views and
        // throws if either is missing.
        ButterKnife.inject(this);
        // getType and searchDoctors both read keyword, so it has to be restored before they run.
        restoreState(savedInstanceState);
        new HeaderView(this).setTitleResource(R.string.home_main_action_5);
        getType();
        searchDoctors(keyword);
    }

    private void getType() {
        // Formats keyword into the empty-state string, which the list view shows in place of the
        // rows whenever its adapter has none.
        empty.setText(getString(R.string.search_list_empty, keyword));
        list_view.setEmptyView(empty);
    }

    @Override
    public void onDataLoaded(ArrayList<ListItemExpertDoctorModel> date) {
        final ListItemExpertDoctorAdapter facultyAdapter = new ListItemExpertDoctorAdapter(this, date);
        list_view.setAdapter(facultyAdapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The model is read back from the adapter at the tapped position, and its id is
                // the only extra passed to the detail screen.
                ListItemExpertDoctorModel item = (ListItemExpertDoctorModel) list_view.getItemAtPosition(position);
                startActivity(new Intent(ExpertSearchDoctorActivity.this, ExpertDoctorDteailActivity.class)
                        .putExtra("id", item.id));
            }
        });
    }

    private void searchDoctors(String keyword) {
        // Asks for the "list" field of the response, parsed as doctor models, and sends keyword as
        // given together with a fixed hospital_id.
        RequestPagerBuilder builder = new RequestPagerBuilder(this)
                .api("api.doctor.list.name")
                .param("keyword", keyword)
                .param("hospital_id", 623L)
                .parse("list", ListItemExpertDoctorModel.class);
        builder.build().request();
    }

    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The base class writes its state first, then this activity's saved fields are added to
        // the same bundle.
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }
}
