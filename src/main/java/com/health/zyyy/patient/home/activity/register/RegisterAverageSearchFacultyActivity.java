/*
 * Lists the matches for a keyword so the user can pick one to register with. onCreate restores
 * saved state, puts the keyword into the empty-list message, and sends a paged search request
 * whose parsed list is passed to onDataLoaded. Each result row opens
 * RegisterAverageFacultyInfoActivity with its id as "facultyId". keyword is a @State field, saved
 * in onSaveInstanceState and read back through BundleUtils.
 */
package com.health.zyyy.patient.home.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.home.activity.register.adapter.ListItemSecondFacultyAdapter;
import com.health.zyyy.patient.home.activity.register.model.ListItemIdName;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import java.util.ArrayList;

import zj.health.zyyy.R;

/**
 * 搜索-科室列表页（二级）
 */
public class RegisterAverageSearchFacultyActivity extends BaseLoadingActivity<ArrayList<ListItemIdName>> {
    /**
     * The matching extra injector fills this from the "keyword" extra, and it is saved under
     * "keyword". It is used both in the empty message and as the search term.
     */
    @State
    String keyword;

    @InjectView(R.id.type_2_step_1)
    TextView type_2_step_1;

    @InjectView(R.id.step_type_2)
    LinearLayout step_type_2;

    @InjectView(R.id.list_view)
    ListView list_view;

    @InjectView(R.id.empty)
    TextView empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_second_faculty);
        ButterKnife.inject(this);
        // restoreState runs before getType and search, because both of them read keyword.
        restoreState(savedInstanceState);

        new HeaderView(this).setTitleResource(R.string.register_type_2);

        getType();
        search(keyword);
    }

    private void getType(){
        // search_list_empty is formatted with the keyword. A search for "eye", for example, shows
        // that word inside the empty message.
        empty.setText(getString(R.string.search_list_empty, keyword));
        list_view.setEmptyView(empty);
        ViewUtils.setGone(step_type_2, false);

        type_2_step_1.setSelected(true);
    }

    @Override
    public void onDataLoaded(ArrayList<ListItemIdName> idNames) {
        // A new adapter and click listener replace the previous ones each time data is loaded.
        ListItemSecondFacultyAdapter listItemSecondFacultyAdapter = new ListItemSecondFacultyAdapter(this, idNames);
        list_view.setAdapter(listItemSecondFacultyAdapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ListItemIdName id = (ListItemIdName) list_view.getItemAtPosition(i);
                startActivity(new Intent(RegisterAverageSearchFacultyActivity.this, RegisterAverageFacultyInfoActivity.class)
                        .putExtra("facultyId", id.id));
            }
        });
    }

    /**
     * Sends the keyword and the static yuanqu_type from RegisterHospitalSelectActivity. The
     * response's "list" array is parsed into ListItemIdName items, the element type that
     * onDataLoaded receives.
     */
    private void search(String key) {
        new RequestPagerBuilder(this)
                .api("api.search.regesit.appointment.dept.list")
                .param("yuanqu_type", RegisterHospitalSelectActivity.hospitalType)
                .param("keyword", key)
                .parse("list", ListItemIdName.class)
                .build()
                .request();
    }

    // 持久化Activity数据
    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The parent saves first, then BundleUtils adds this activity's @State field.
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }
}
