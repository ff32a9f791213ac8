/*
 * Shows the first step of registration by time: one request fills a grid of departments and a list
 * of department classes, with extra entry points to symptom checking and department search.
 * onCreate inflates the layout, binds views, sets the header and step bar, then calls
 * loadFaculties, whose parser turns the response into a FirstFacultyModel. onDataLoaded, the base
 * class callback, builds an adapter for each collection and wires taps. A grid tap opens
 * RegisterTimeFacultyInfoActivity with a facultyId extra, a list tap opens
 * RegisterTimeSecondFacultyActivity with an id extra, and a search submits its keyword to
 * RegisterTimeSearchFacultyActivity.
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
 * 首个科室页面
 */
public class RegisterTimeFirstFacultyActivity extends BaseLoadingActivity<FirstFacultyModel> implements
        SearchDialog.OnDialogSearchListener {

    @InjectView(R.id.step_type_1)
    LinearLayout step_type_1;
    @InjectView(R.id.type_1_step_1)
    TextView type_1_step_1;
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
    @InjectView(R.id.symptom)
    TextView symptom;

    /**
     * Created on the first search tap and reused afterwards, so the hint and listener are set only
     * once for the life of the activity.
     */
    SearchDialog searchDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because the injector looks each view
        // up in the inflated content and throws IllegalStateException for any it cannot find.
        setContentView(R.layout.layout_register_first_faculty);
        ButterKnife.inject(this);

        new HeaderView(this)
                .setTitleResource(R.string.register_type_1)
                .setRightSmallImageHidden(R.drawable.btn_search_selector);
        // Views are prepared before the request starts, so the empty view and step bar are in
        // place whatever the response timing.
        initViews();
        loadFaculties();
    }

    @OnClick(R.id.header_right_small)
    public void onSearchClick() {
        // Reuse path: the existing dialog keeps its earlier text state and is just shown again
        // with the keyboard.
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

    private void initViews() {
        // The ListView shows the empty text instead of rows whenever its adapter has no items,
        // including before data arrives.
        list_view.setEmptyView(empty);
        //步骤条
        ViewUtils.setGone(step_type_1, false);
        // The first step label is put in the selected state so the step bar marks step one as
        // current.
        type_1_step_1.setSelected(true);
    }

    @OnClick(R.id.symptom)
    public void onSymptomClick() {
        startActivity(new Intent(this, SymptomCheckActivity.class));
    }

    @Override
    public void onDataLoaded(FirstFacultyModel model) {
        // The list header is revealed for every result, while the grid header and grid below are
        // revealed only when departments is non-null and non-empty.
        ViewUtils.setGone(hospital_faculty, false);
        //我的科室
        if (model.departments != null && model.departments.size() > 0) {
            // Reached only for one or more departments; with a null or empty list these views keep
            // the visibility the layout gave them, yet the grid adapter below is still built from
            // that list.
            ViewUtils.setGone(my_faculty, false);
            ViewUtils.setGone(gride_view, false);
        }
        GridItemMyFacultyAdapter gridViewLetadapter = new GridItemMyFacultyAdapter(this, model.departments);
        gride_view.setAdapter(gridViewLetadapter);
        gride_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the grid adapter and is cast to ListItemIdName, so the
                // adapter must yield that type; its id is sent as facultyId.
                ListItemIdName listItemIdName = (ListItemIdName) gride_view.getItemAtPosition(position);
                startActivity(new Intent(RegisterTimeFirstFacultyActivity.this, RegisterTimeFacultyInfoActivity.class)
                        .putExtra("facultyId", listItemIdName.id));
            }
        });
        //ListView
        ListItemFirstFacultyAdapter adapter = new ListItemFirstFacultyAdapter(this, model.doctors);
        // The list is driven by model.doctors, which buildModel fills from the class_list array,
        // not from list.
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This path sends the item's id under the key id, unlike the grid, which uses
                // facultyId.
                ListItemIdName listItemIdName = (ListItemIdName) list_view.getItemAtPosition(position);
                startActivity(new Intent(RegisterTimeFirstFacultyActivity.this, RegisterTimeSecondFacultyActivity.class)
                        .putExtra("id", listItemIdName.id));
            }
        });
    }

    /**
     * The yuanqu_type parameter is read from the static
     * RegisterHospitalSelectActivity.hospitalType when the request is built, so that value must
     * already be set when this screen opens.
     */
    private void loadFaculties() {
        new RequestBuilder(this)
                .api("api.user.history.department.list2.0")
                .param("yuanqu_type", RegisterHospitalSelectActivity.hospitalType)
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject json) {
                        // parse only delegates; the returned Object is the FirstFacultyModel that
                        // onDataLoaded later receives.
                        return buildModel(json);
                    }

                    public FirstFacultyModel buildModel(JSONObject json) {
                        FirstFacultyModel model = new FirstFacultyModel();
                        ArrayList<ListItemIdName> departments2 = new ArrayList<>();
                        ArrayList<ListItemIdName> departments = new ArrayList<>();
                        // Two arrays feed two lists: class_list becomes departments2 and ends up
                        // in model.doctors for the ListView, and list becomes departments for the
                        // grid.
                        JSONArray departmentArray = json.optJSONArray("list");
                        ParseUtil.parseList(departments2, json.optJSONArray("class_list"), ListItemIdName.class);
                        ParseUtil.parseList(departments, departmentArray, ListItemIdName.class);
                        model.doctors = departments2;
                        model.departments = departments;
                        return model;
                    }
                })
                .request();
    }

    @Override
    public void onSearch(String keyword) {
        // The keyword is forwarded unchanged, so an empty search still opens the search screen
        // with an empty keyword extra.
        startActivity(new Intent(this, RegisterTimeSearchFacultyActivity.class).putExtra("keyword", keyword));
    }
}
