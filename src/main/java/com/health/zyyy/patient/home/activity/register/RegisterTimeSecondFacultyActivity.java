/*
 * Lists the hot departments under one department id and lets the user open a department's detail
 * screen or search by keyword. onCreate binds views, restores departmentId, adds a search icon to
 * the header, sets up the empty view and requests the list, which arrives in onDataLoaded. The
 * header button calls getType, which shows one lazily created SearchDialog. That dialog's onSearch
 * callback starts the keyword search screen with the entered text.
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
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.common.widget.dialog.SearchDialog;
import com.health.zyyy.patient.home.activity.register.adapter.ListItemSecondFacultyAdapter;
import com.health.zyyy.patient.home.activity.register.model.ListItemIdName;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import java.util.ArrayList;

import zj.health.zyyy.R;

public class RegisterTimeSecondFacultyActivity extends BaseLoadingActivity<ArrayList<ListItemIdName>>
        implements SearchDialog.OnDialogSearchListener {
   @InjectView(R.id.step_type_1) LinearLayout step_type_1;
   @InjectView(R.id.type_1_step_1) TextView type_1_step_1;
   @InjectView(R.id.list_view) ListView list_view;
   @InjectView(R.id.empty) TextView empty;

    @State  long departmentId;
    /**
     * Created on the first header tap and reused after that. It is not part of the saved state, so
     * a recreated activity builds a new dialog.
     */
    SearchDialog searchDialog;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_second_faculty);
        ButterKnife.inject(this);
        // departmentId must be restored here, before loadHotDepartments sends it as the request's
        // "id" parameter.
        injectState(savedInstanceState);
        HeaderView headerView = new HeaderView(this);
        headerView.setTitleResource(R.string.register_type_1).setRightSmallImageHidden(R.drawable.btn_search_selector);
        setupEmptyView();
        loadHotDepartments();
    }

    private void setupEmptyView() {
        list_view.setEmptyView(empty);
        ViewUtils.setGone(step_type_1, false);
        type_1_step_1.setSelected(true);
    }

    @OnClick(R.id.header_right_small)
    public void getType() {
        // Reusing the dialog keeps one per activity. Only the first tap sets the hint and
        // registers this activity as the search listener before the dialog is shown.
        if (searchDialog != null) {
            searchDialog.show();
            searchDialog.showKeyboard();
        } else {
            searchDialog = new SearchDialog(this);
            searchDialog.setHint(R.string.search_faculty_edit_hint);
            searchDialog.setSearchListener(this);
            searchDialog.show();
            searchDialog.showKeyboard();
        }
    }

    /**
     * Each result replaces the adapter. The click handler reads the tapped item back from the list
     * and passes its id to the detail screen as "facultyId".
     */
    @Override public void onDataLoaded(ArrayList<ListItemIdName> result) {
        ListItemSecondFacultyAdapter adapter = new ListItemSecondFacultyAdapter(this, result);
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListItemIdName idName = (ListItemIdName) list_view.getItemAtPosition(position);
                Intent intent = new Intent(RegisterTimeSecondFacultyActivity.this , RegisterTimeFacultyInfoActivity.class);
                intent.putExtra("facultyId", idName.id);
                startActivity(intent);
            }
        });
    }

    private void loadHotDepartments() {
        // The hospital area is read from a static field at request time, and "type" is always sent
        // as the string "1". The "list" field of the response is parsed into ListItemIdName
        // objects for onDataLoaded.
        new RequestPagerBuilder(this).api("api.hot.class.department.list2.0")
                .param("id", Long.valueOf(departmentId))
                .param("yuanqu_type", RegisterHospitalSelectActivity.hospitalType)
                .param("type", "1")
                .parse("list", ListItemIdName.class)
                .build()
                .request();
    }

    private void injectState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    /**
     * The extra key matches the "keyword" that RegisterTimeSearchFacultyActivity$$ExtraInjector
     * requires, and that injector throws if the value is null.
     */
    @Override public void onSearch(String keyword) {
        startActivity(new Intent(this, RegisterTimeSearchFacultyActivity.class).putExtra("keyword", keyword));
    }
}
