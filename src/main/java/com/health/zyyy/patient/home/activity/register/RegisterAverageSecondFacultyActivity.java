/*
 * Lists the sub-entries under one parent id. onCreate restores facultyId, sets up the header with
 * a search icon, prepares the empty view and step indicator, then requests the list. The parsed
 * items reach onDataLoaded, where each row opens RegisterAverageFacultyInfoActivity with its id as
 * "facultyId". The header's search icon opens a SearchDialog, and a submitted keyword starts
 * RegisterAverageSearchFacultyActivity.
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

/**
 * 平均分配-科室列表页（二级）
 */
public class RegisterAverageSecondFacultyActivity extends BaseLoadingActivity<ArrayList<ListItemIdName>> implements SearchDialog.OnDialogSearchListener {
    /**
     * Filled from the required "id" extra and saved under the bundle key "id". It is sent as the
     * "id" parameter of the list request.
     */
    @State
    long facultyId;

    @InjectView(R.id.type_2_step_1)
    TextView type_2_step_1;

    @InjectView(R.id.step_type_2)
    LinearLayout step_type_2;

    @InjectView(R.id.list_view)
    ListView list_view;

    @InjectView(R.id.empty)
    TextView empty;

    /**
     * Built on first use and reused, so repeated clicks show the same dialog.
     */
    SearchDialog searchDialog;

    /**
     * Opens the search dialog; the view binder calls this for clicks on header_right_small.
     */
    @OnClick(R.id.header_right_small)
    public void getType() {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_second_faculty);
        ButterKnife.inject(this);
        // Restore must come before loadSubFaculties, which sends facultyId.
        restoreState(savedInstanceState);

        // The search icon set here is header_right_small, the view wired to getType.
        new HeaderView(this).setTitleResource(R.string.register_type_2).setRightSmallImageHidden(R.drawable.btn_search_selector);
        initView();
        loadSubFaculties();
    }

    private void initView() {
        // Until an adapter with items is set, the list shows the empty text view.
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
                startActivity(new Intent(RegisterAverageSecondFacultyActivity.this, RegisterAverageFacultyInfoActivity.class)
                        .putExtra("facultyId", id.id));
            }
        });
    }

    private void loadSubFaculties() {
        // Request parameters: id is facultyId, yuanqu_type comes from
        // RegisterHospitalSelectActivity's static field, and type is the fixed string "2". The
        // response's "list" array is parsed into ListItemIdName items.
        new RequestPagerBuilder(this)
                .api("api.hot.class.department.list2.0")
                .param("id", facultyId)
                .param("yuanqu_type", RegisterHospitalSelectActivity.hospitalType)
                .param("type", "2")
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
        super.onSaveInstanceState(outState);
        // BundleUtils writes the @State field facultyId after the parent has saved its state.
        BundleUtils.saveState(this, outState);
    }

    @Override
    public void onSearch(String s) {
        // Uses the same target activity and extra key as the first-level screen's search, so both
        // entry points open the same search screen.
        startActivity(new Intent(this, RegisterAverageSearchFacultyActivity.class).putExtra("keyword", s));
    }
}
