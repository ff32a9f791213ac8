/*
 * Lists the doctors of one department. The department id and name come from the "id" and "name"
 * intent extras or from saved state. onCreate binds the views, attaches the empty view and
 * requests the doctors for that id. When the list arrives, onDataLoaded builds the adapter with
 * the department name and makes each row open that doctor's detail screen.
 */
package com.health.zyyy.patient.service.activity.online;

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
import com.health.zyyy.patient.service.activity.online.adapter.ListItemFacultyDoctorListAdapter;
import com.health.zyyy.patient.service.activity.online.model.ListItemFacultyDoctor;

import icepick.State;

import java.util.ArrayList;

import zj.health.zyyy.R;

public class OnlineFacultyDoctorListActivity extends BaseLoadingActivity<ArrayList<ListItemFacultyDoctor>> {
    @InjectView(R.id.list_view)
    ListView list_view;
    @InjectView(R.id.empty)
    TextView empty;

    @State
    String departmentName;

    @State
    long facultyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview_header);
        ButterKnife.inject(this);
        loadArguments(savedInstanceState);
        new HeaderView(this).setTitleResource(R.string.service_action_1);

        setupEmptyView();
        loadDoctors();
    }

    private void setupEmptyView() {
        // The ListView shows this text whenever it has no adapter or an empty one, so it is also
        // visible before the first response arrives.
        list_view.setEmptyView(empty);
    }

    private void loadDoctors() {
        // Requests the doctors of facultyId with paging and parses the "list" array of the
        // response into ListItemFacultyDoctor items.
        new RequestPagerBuilder(this)
                .api("api.zsht.yhwd.doctor.list")
                .param("faculty_id", facultyId)
                .paging()
                .parse("list", ListItemFacultyDoctor.class)
                .request();
    }

    private void loadArguments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // A missing "id" extra gives 0 and a missing "name" gives null; after recreation the
            // saved values are used instead.
            facultyId = getIntent().getLongExtra("id",0);
            departmentName = getIntent().getStringExtra("name");
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @Override
    public void onDataLoaded(ArrayList<ListItemFacultyDoctor> data) {
        // Each load sets a new adapter and click listener, replacing any earlier ones.
        ListItemFacultyDoctorListAdapter listItemFacultyDoctorListAdapter = new ListItemFacultyDoctorListAdapter(this, data, departmentName);
        list_view.setAdapter(listItemFacultyDoctorListAdapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked item is read back from the list by position. Its user_id goes to the
                // detail screen as the "id" extra, together with the department name.
                ListItemFacultyDoctor listItemFacultyDoctor = (ListItemFacultyDoctor) list_view.getItemAtPosition(position);
                Intent intent = new Intent(OnlineFacultyDoctorListActivity.this, OnlineHotDoctorDteailActivity.class);
                intent.putExtra("id",listItemFacultyDoctor.user_id);
                intent.putExtra("department", departmentName);
                startActivity(intent);
            }
        });
    }
}
