/*
 * Shows the first step of choosing where to register: a grid and a list, both filled from one
 * request, plus entry points to symptom checking and to search. onCreate sets the layout, injects
 * views, configures the header, prepares the empty view and step indicator, and then calls
 * loadFacultyList. The request's parse callback builds a FirstFacultyModel, which onDataLoaded
 * turns into the two adapters. Tapping a grid item opens RegisterAverageFacultyInfoActivity with
 * "facultyId", and tapping a list item opens RegisterAverageSecondFacultyActivity with "id". A
 * search submitted in the dialog opens RegisterAverageSearchFacultyActivity with "keyword".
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

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.ui.ScrollGridView;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.common.widget.dialog.SearchDialog;
import com.health.zyyy.patient.home.activity.register.adapter.GridItemMyFacultyAdapter;
import com.health.zyyy.patient.home.activity.register.adapter.ListItemFirstFacultyAdapter;
import com.health.zyyy.patient.home.activity.register.model.FirstFacultyModel;
import com.health.zyyy.patient.home.activity.register.model.ListItemIdName;
import com.health.zyyy.patient.home.activity.symptom.SymptomCheckActivity;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.R;

/**
 * 医院挂号选择科目，一级页面
 */
public class RegisterAverageFirstFacultyActivity extends BaseLoadingActivity<FirstFacultyModel> implements SearchDialog.OnDialogSearchListener {
    @InjectView(R.id.my_faculty)
    TextView my_faculty;

    @InjectView(R.id.gride_view)
    ScrollGridView gride_view;

    @InjectView(R.id.hospital_faculty)
    TextView hospital_faculty;

    @InjectView(R.id.list_view)
    ListView list_view;

    @InjectView(R.id.empty)
    TextView empty;


    @InjectView(R.id.step_type_2)
    LinearLayout step_type_2;

    @InjectView(R.id.type_2_step_1)
    TextView type_2_step_1;

//症状查询
    @OnClick(R.id.symptom)
    public void getType(){
        // Opens SymptomCheckActivity with no extras; the view injector binds this method to clicks
        // on the symptom view.
        startActivity(new Intent(this,SymptomCheckActivity.class));
    }

    /**
     * Created on the first search click and reused afterwards, so the hint and listener are set
     * only once.
     */
    SearchDialog searchDialog;

    @OnClick(R.id.header_right_small)
    public void showSearchDialog() {
        // Both branches end with show and showKeyboard. Only the first call constructs and
        // configures the dialog, with this activity as the listener whose onSearch receives the
        // keyword.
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
        setContentView(R.layout.layout_register_first_faculty);
        // Injection must follow setContentView, because the injector looks views up in the layout
        // just set and throws if any required id is missing.
        ButterKnife.inject(this);

        // The search icon placed on the header's small right image is the view wired to
        // showSearchDialog.
        new HeaderView(this).setTitleResource(R.string.register_type_2).setRightSmallImageHidden(R.drawable.btn_search_selector);

        initView();
        // initView runs before the load, so the empty view and step indicator are in place while
        // the request is pending.
        loadFacultyList();
    }

    private void initView() {
        // Until an adapter with items is set, the list shows the empty text view instead.
        list_view.setEmptyView(empty);
        ViewUtils.setGone(step_type_2, false);
        // Marks the first step label as selected in the step indicator.
        type_2_step_1.setSelected(true);
    }

    @Override
    public void onDataLoaded(FirstFacultyModel
                                      firstFacultyModel) {
        // hospital_faculty is un-hidden on every load. my_faculty and the grid are un-hidden only
        // when departments has at least one entry, so an empty or missing "list" array leaves them
        // as the layout set them.
        ViewUtils.setGone(hospital_faculty, false);
        if (firstFacultyModel.departments != null && firstFacultyModel.departments.size() > 0) {
            ViewUtils.setGone(my_faculty, false);
            ViewUtils.setGone(gride_view, false);
        }
        // The grid adapter gets departments, parsed from the response's "list" array; the list
        // adapter below gets doctors, parsed from "class_list".
        final GridItemMyFacultyAdapter gridItemMyFacultyAdapter = new GridItemMyFacultyAdapter(this, firstFacultyModel.departments);
        gride_view.setAdapter(gridItemMyFacultyAdapter);
        gride_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item is read back from the grid's adapter by position, and its id is passed
                // on under the key "facultyId".
                ListItemIdName listItemFristFacultyModel = (ListItemIdName) gride_view.getItemAtPosition(i);
                startActivity(new Intent(RegisterAverageFirstFacultyActivity.this, RegisterAverageFacultyInfoActivity.class)
                        .putExtra("facultyId", listItemFristFacultyModel.id));
            }
        });
        final ListItemFirstFacultyAdapter listItemFirstFacultyAdapter = new ListItemFirstFacultyAdapter(this, firstFacultyModel.doctors);
        list_view.setAdapter(listItemFirstFacultyAdapter);

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The id is sent under the key "id", which RegisterAverageSecondFacultyActivity's
                // extra injector requires and casts to Long.
                ListItemIdName id = (ListItemIdName) list_view.getItemAtPosition(i);
                startActivity(new Intent(RegisterAverageFirstFacultyActivity.this, RegisterAverageSecondFacultyActivity.class)
                        .putExtra("id", id.id));
            }
        });
    }


    private void loadFacultyList() {

        // yuanqu_type is read from a static field of RegisterHospitalSelectActivity, so the
        // request uses whatever value that field holds when this screen loads.
        new RequestBuilder(this)
                .api("api.user.history.department.list2.0")
                .param("yuanqu_type", RegisterHospitalSelectActivity.hospitalType)
                .setParse(new RequestBuilder.RequestParse<FirstFacultyModel>() {
                    @Override
                    public FirstFacultyModel parse(JSONObject jsonObject) {
                        FirstFacultyModel firstFacultyModel = new FirstFacultyModel();
                        ArrayList<ListItemIdName> list = new ArrayList<>();
                        ArrayList<ListItemIdName> gridList = new ArrayList<>();
                        // optJSONArray returns null rather than throwing when a key is missing or
                        // is not an array.
                        JSONArray jsonArray = jsonObject.optJSONArray("list");
                        JSONArray class_list = jsonObject.optJSONArray("class_list");
                        ParseUtil.parseList(list, class_list, ListItemIdName.class);
                        ParseUtil.parseList(gridList, jsonArray, ListItemIdName.class);
                        firstFacultyModel.doctors = list;
                        firstFacultyModel.departments = gridList;
                        return firstFacultyModel;
                    }
                }).request();
    }

    @Override
    public void onSearch(String key) {
        // Passes the dialog's keyword to RegisterAverageSearchFacultyActivity, whose extra
        // injector throws if "keyword" is missing.
        startActivity(new Intent(this, RegisterAverageSearchFacultyActivity.class).putExtra("keyword", key));
    }
}
