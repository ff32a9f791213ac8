/*
 * Shows the departments that match a search keyword and opens a department's detail screen when
 * one is tapped. onCreate inflates the layout, binds views, restores saved fields, sets up the
 * empty view and step indicator, then sends a search request whose parsed list arrives in
 * onDataLoaded. keyword is a @State field that onSaveInstanceState writes and onCreate reads back
 * through BundleUtils.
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

public class RegisterTimeSearchFacultyActivity extends BaseLoadingActivity<ArrayList<ListItemIdName>> {
   @InjectView(R.id.step_type_1) LinearLayout step_type_1;
   @InjectView(R.id.type_1_step_1) TextView type_1_step_1;
   @InjectView(R.id.list_view) ListView list_view;
   @InjectView(R.id.empty) TextView empty;

    @State  String keyword;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_second_faculty);
        ButterKnife.inject(this);
        // This runs before getType and searchFaculties because both read keyword.
        injectState(savedInstanceState);
        HeaderView headerView = new HeaderView(this);
        headerView.setTitleResource(R.string.register_type_1);
        getType();
        searchFaculties(keyword);
    }

    private void getType() {
        // The keyword is put into the formatted empty message. For example, a search for "eye"
        // shows that message built with "eye". setEmptyView then shows this text instead of the
        // list while the adapter has no items.
        empty.setText(getString(R.string.search_list_empty, keyword));
        list_view.setEmptyView(empty);
        ViewUtils.setGone(step_type_1, false);
        type_1_step_1.setSelected(true);
    }

    /**
     * Gets the items parsed from the response's "list" field. Each call replaces both the adapter
     * and the click listener.
     */
    @Override public void onDataLoaded(ArrayList<ListItemIdName> result) {
        ListItemSecondFacultyAdapter adapter = new ListItemSecondFacultyAdapter(this, result);
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read back from the list, not from result, so it follows the adapter
                // in place when the tap happens. Its id goes to the detail screen as the
                // "facultyId" extra.
                ListItemIdName idName = (ListItemIdName) list_view.getItemAtPosition(position);
                Intent intent = new Intent(RegisterTimeSearchFacultyActivity.this , RegisterTimeFacultyInfoActivity.class);
                intent.putExtra("facultyId", idName.id);
                startActivity(intent);
            }
        });
    }

    private void searchFaculties(String keys) {
        // The hospital area is read from a static field of RegisterHospitalSelectActivity when the
        // request is built. The response's "list" field is parsed into ListItemIdName objects for
        // onDataLoaded.
        new RequestPagerBuilder(this).api("api.search.hot.department.list2.0")
                .param("yuanqu_type", RegisterHospitalSelectActivity.hospitalType)
                .param("keyword", keys)
                .parse("list", ListItemIdName.class)
                .build()
                .request();
    }

    private void injectState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        // super writes the base state first, and keyword is added on top of it.
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }
}
