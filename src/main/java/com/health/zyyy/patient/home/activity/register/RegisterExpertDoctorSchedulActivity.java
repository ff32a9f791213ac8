/*
 * Shows the expert doctors of one faculty, as step 2 of the step_type_3 indicator. onCreate binds
 * the views, restores state and sends one request to "zjyy.doctor.list.api" with facultyId as
 * "id". The inline parser flattens the nested date, doctor and schedule JSON into one
 * ListItemExpertDoctor per doctor per date. onDataLoaded shows a list through a new
 * ListItemExpertSchdulAdapter.
 */
package com.health.zyyy.patient.home.activity.register;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.f2prateek.dart.InjectExtra;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.home.activity.register.adapter.ListItemExpertSchdulAdapter;
import com.health.zyyy.patient.home.activity.register.model.DoctorSchedulModel;
import com.health.zyyy.patient.home.activity.register.model.ListItemExpertDoctor;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import zj.health.zyyy.R;

public class RegisterExpertDoctorSchedulActivity extends BaseLoadingActivity<ArrayList<ListItemExpertDoctor>> {

    @InjectView(R.id.step_type_3)
    LinearLayout step_type_3;
    @InjectView(R.id.type_3_step_2)
    TextView type_3_step_2;
    @InjectView(R.id.list_view)
    StickyListHeadersListView list_view;
    @InjectView(R.id.empty)
    TextView empty;

    /**
     * Required launch extra "facultyId", which must arrive as a Long, and also saved state.
     * loadDoctorList sends it as the "id" param.
     */
    @InjectExtra("facultyId") @State long facultyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.inject, since the injector searches the
        // inflated layout and throws on any missing view.
        setContentView(R.layout.layout_register_doctor_schedul);
        ButterKnife.inject(this);
        restoreState(savedInstanceState);
        new HeaderView(this).setTitleResource(R.string.register_type_3);
        setupViews();
        // Runs last so the request uses the facultyId restored just above, and the empty view is
        // already attached when results arrive.
        loadDoctorList();
    }

    private void setupViews() {
        // While the adapter has no rows, the empty TextView is shown in place of the list.
        list_view.setEmptyView(empty);
        ViewUtils.setGone(step_type_3, false);
        type_3_step_2.setSelected(true);
    }

    @Override
    public void onDataLoaded(ArrayList<ListItemExpertDoctor> data) {
        // Each delivered list gets a fresh adapter instead of updating an existing one.
        ListItemExpertSchdulAdapter adapter = new ListItemExpertSchdulAdapter(this, data);
        list_view.setAdapter(adapter);
    }

    private void loadDoctorList() {
        RequestPagerBuilder requestBuilder = new RequestPagerBuilder(this);
        requestBuilder.api("zjyy.doctor.list.api")
                .param("id", facultyId)
                .setParse(new RequestPagerBuilder.RequestPagerParse() {
                    @Override
                    public ArrayList<Object> parse(JSONObject jsonObject) {
                        // Example: a "list" of two date entries holding 3 and 1 doctors yields 4
                        // items, and the first three share the first entry's show_date and date. A
                        // missing or empty "list" returns an empty result.
                        ArrayList<Object> result = new ArrayList<>();
                        // parse list
                        JSONArray jsonArray = jsonObject.optJSONArray("list");
                        if (jsonArray == null || jsonArray.length() <= 0) {
                            return result;
                        }
                        // parse doctor
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String showDate = jsonArray.optJSONObject(i).optString("show_date");
                            String date = jsonArray.optJSONObject(i).optString("date");
                            JSONArray doctorArray = jsonArray.optJSONObject(i).optJSONArray("doctor");
                            for (int j = 0; j < doctorArray.length(); j++) {
                                // parse schedul
                                JSONArray schedulArray = doctorArray.optJSONObject(j).optJSONArray("schedulList");
                                ArrayList schedulList = new ArrayList<>();
                                // Each doctor's "schedulList" array is parsed into
                                // DoctorSchedulModel objects and attached to that doctor as
                                // schedules.
                                ParseUtil.parseList(schedulList, schedulArray, DoctorSchedulModel.class);
                                ListItemExpertDoctor doctor = new ListItemExpertDoctor(doctorArray.optJSONObject(j));
                                doctor.showDate = showDate;
                                doctor.date = date;
                                doctor.schedules = schedulList;
                                result.add(doctor);
                            }
                        }
                        return result;
                    }
                }).build().request();
    }

    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

}
