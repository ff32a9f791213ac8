/*
 * Lists the faculties, each with its diseases, that fit the chosen symptoms and answers. onCreate
 * gets the two id lists from the intent or the saved state, then loadFaculties sends them, with
 * the stored sex and age, to the faculty-list API. The parse callback turns each entry into a
 * faculty with its diseases, and onDataLoaded wraps the result in a new adapter. While resumed,
 * bus events redraw the rows or, for a logged-in user, open a registration, online or encyclopedia
 * screen.
 */
package com.health.zyyy.patient.home.activity.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.event.SymptomDiseaseEvent;
import com.health.zyyy.patient.common.event.SymptomDiseaseRegisterEvent;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.common.utils.SharedPresUtils;
import com.health.zyyy.patient.home.activity.register.RegisterAverageFacultyInfoActivity;
import com.health.zyyy.patient.home.activity.register.RegisterExpertDoctorSchedulActivity;
import com.health.zyyy.patient.home.activity.register.RegisterTimeFacultyInfoActivity;
import com.health.zyyy.patient.home.activity.symptom.adapter.ListItemPossibleDoseaseAdapter;
import com.health.zyyy.patient.home.activity.symptom.model.ListItemPossibleDiesease;
import com.health.zyyy.patient.home.activity.symptom.model.ListItemPossibleDiseaseFaculty;
import com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaDiseaseDetailActivity;
import com.health.zyyy.patient.service.activity.online.OnlineMainActivity;
import com.squareup.otto.Subscribe;
import com.pelvofen.utils.NumberUtils;

import icepick.State;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.R;

/**
 * 诊断列表
 */
public class SymptomPossibleDiseaseListActivity extends BaseLoadingActivity<ArrayList<ListItemPossibleDiseaseFaculty>> {

    @InjectView(R.id.layout_network_hospital)
    LinearLayout layout_network_hospital;
    @InjectView(R.id.tv_network_hospital_des)
    TextView tv_network_hospital_des;
    @InjectView(R.id.list_view)
    ListView list_view;
    @InjectView(R.id.empty)
    TextView empty;

    /**
     * Both id lists are passed to the request as they are, and they survive recreation under their
     * request parameter names.
     */
    @State String symptomIds;
    @State String questionOptionIds;
    ListItemPossibleDoseaseAdapter facultyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_symptom_possible_disease);
        ButterKnife.inject(this);
        // Until onDataLoaded sets an adapter, the ListView shows the empty view.
        list_view.setEmptyView(empty);
        new HeaderView(this).setTitleResource(R.string.symptom_possible_disease).setTargetActivityAndGoHome(SymptomCheckActivity.class,true);
        // readArguments must run before loadFaculties, because the request reads symptomIds and
        // questionOptionIds.
        readArguments(savedInstanceState);
        setupViews();
        loadFaculties();
    }

    /**
     * Back starts SymptomCheckActivity, and returning true consumes the key. Other keys return
     * false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            ActivityUtils.startActivity(this, SymptomCheckActivity.class);
            return true;
        }
        return false;
    }

    private void loadFaculties(){
        new RequestPagerBuilder(this)
                .build()
                .api("api.get.faculty.list")
                .param("sex", (SharedPresUtils.getSymptomSex(this) ? "M" : "F"))
                .param("age", NumberUtils.toInt(SharedPresUtils.getSymptomAge(this)))
                .param("symptom_id_list", symptomIds)
                .param("question_option_id_list", questionOptionIds)
                .setParse(new RequestPagerBuilder.RequestPagerParse() {
                    @Override
                    public ArrayList<Object> parse(JSONObject object) {
                        ArrayList<Object> arrayList = new ArrayList<>();
                        JSONArray array = object.optJSONArray("list");
                        for(int i = 0;i<array.length();i++){
                            ListItemPossibleDiseaseFaculty faculty = new ListItemPossibleDiseaseFaculty(array.optJSONObject(i));
                            JSONArray diseaseArray = array.optJSONObject(i).optJSONArray("disease_list");
                            ArrayList<ListItemPossibleDiesease> dieseases = new ArrayList<>();
                            ParseUtil.parseList(dieseases, diseaseArray, ListItemPossibleDiesease.class);
                            faculty.diseases = dieseases;
                            arrayList.add(faculty);
                        }
                        return  arrayList;
                    }
                }).request();
    }

    /**
     * On a fresh start the fields come from the intent extras. On recreation they come only from
     * the saved state, so the intent is not read again.
     */
    private void readArguments(Bundle savedInstanceState) {
        if(savedInstanceState == null) {
            symptomIds = getIntent().getStringExtra("symptom_id_list");
            questionOptionIds = getIntent().getStringExtra("question_option_id_list");
        }else{
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    private void setupViews() {
        // Centers the network-hospital banner's content and sets its text from a string resource.
        layout_network_hospital.setGravity(Gravity.CENTER);
        tv_network_hospital_des.setText(R.string.network_hospital_header_title_2);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @OnClick(R.id.layout_network_hospital)
    public void getType() {
        // Tapping the network-hospital banner opens the link through
        // ActivityUtils.openWapLinkHome.
        ActivityUtils.openWapLinkHome(this);
    }

    @Subscribe
    public void update(SymptomDiseaseEvent event){
        // facultyAdapter is assigned only in onDataLoaded. This redraws the current rows in place
        // after a SymptomDiseaseEvent.
        facultyAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void register(SymptomDiseaseRegisterEvent event){
        // Nothing opens unless ActivityUtils.checkLogin returns true. Types 0 to 2 pass event.id
        // as facultyId to three registration screens, 3 opens OnlineMainActivity with from set to
        // 2, and 4 opens the disease detail with id and name. Any other type is ignored.
        if(ActivityUtils.checkLogin(this)) {
            switch (event.type) {
                case 0:
                    startActivity(new Intent(this, RegisterTimeFacultyInfoActivity.class).putExtra("facultyId", event.id));
                    break;
                case 1:
                    startActivity(new Intent(this, RegisterAverageFacultyInfoActivity.class).putExtra("facultyId", event.id));
                    break;
                case 2:
                    startActivity(new Intent(this, RegisterExpertDoctorSchedulActivity.class).putExtra("facultyId", event.id));
                    break;
                case 3:
                    startActivity(new Intent(this, OnlineMainActivity.class).putExtra("from", 2));
                    break;
                case 4:
                    startActivity(new Intent(this, EncyclopediaDiseaseDetailActivity.class).putExtra("id", event.id).putExtra("name", event.name));
                    break;
            }
        }
    }

    @Override
    public void onDataLoaded(ArrayList<ListItemPossibleDiseaseFaculty> datas) {
        // Each load builds a fresh adapter over the new list and replaces the previous one on the
        // ListView.
        facultyAdapter = new ListItemPossibleDoseaseAdapter(this,datas);
        list_view.setAdapter(facultyAdapter);
    }
}
