/*
 * Lists a doctor's schedules in a department in a StickyListHeadersListView. On a first launch it
 * reads doctor_name, dept_name and an optional prebuilt schedule list from the intent. A non-empty
 * list is shown at once; otherwise the schedules are requested and ReqquestPagerParse turns the
 * response into one ListItemExpertDoctor per doctor per date, which onDataLoaded hands to the
 * adapter.
 */
package com.health.zyyy.patient.home.activity.expert;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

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

public class ExpertDoctorSchedulActivity extends BaseLoadingActivity<ArrayList<ListItemExpertDoctor>> {
  @Nullable @State String doctorName;
  @Nullable @State String deptName;

  @InjectView(R.id.step_type_3) LinearLayout step_type_3;
  @InjectView(R.id.type_3_step_2) TextView type_3_step_2;

  @InjectView(R.id.list_view) StickyListHeadersListView list_view;
  @InjectView(R.id.empty) TextView empty;

  /**
   * Schedules passed in by the caller; when this is null or empty they are requested instead.
   */
  ArrayList<ListItemExpertDoctor> schedules;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_register_doctor_schedul);
    ButterKnife.inject(this);
    // The names must be set before loadSchedules sends them as request parameters.
    restoreState(savedInstanceState);

    new HeaderView(this).setTitleResource(R.string.register_type_3);

    getType();
    loadSchedules();
  }

  private void getType() {
    // Sets the sticky list's empty view, passes step_type_3 to ViewUtils.setGone with false, and
    // marks type_3_step_2 as selected.
    list_view.setEmptyView(empty);
    ViewUtils.setGone(step_type_3, false);
    type_3_step_2.setSelected(true);
  }

  @Override public void onDataLoaded(ArrayList<ListItemExpertDoctor> result) {
    // Only the requested path reaches this method; the prebuilt list in loadSchedules builds its
    // own adapter.
    ListItemExpertSchdulAdapter adapter = new ListItemExpertSchdulAdapter(this, result);
    list_view.setAdapter(adapter);
  }

  private void loadSchedules() {
    // schedules handed over by the caller are shown directly, otherwise they are requested
    if (schedules != null && schedules.size() > 0) {
      ListItemExpertSchdulAdapter adapter = new ListItemExpertSchdulAdapter(this, schedules);
      list_view.setAdapter(adapter);
    } else {
      // Either name may be null when its extra was absent; both are sent as given, with
      // yuanqu_type fixed at "1".
      new RequestPagerBuilder(this)
          .api("api.dept.doctor.schedul.detail.list")
          .param("dept_name", deptName)
          .param("doctor_name", doctorName)
          .param("yuanqu_type", "1")
          .setParse(new ReqquestPagerParse())
          .build()
          .request();
    }
  }

  private void restoreState(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      Intent intent = getIntent();
      // A fresh launch reads the extras directly, and schedules stays null when the caller passed
      // no list.
      schedules = intent.getParcelableArrayListExtra("list");
      doctorName = intent.getStringExtra("doctor_name");
      deptName = intent.getStringExtra("dept_name");
    } else {
      // On recreation the intent is not read again, and schedules, unlike the two names, carries
      // no @State mark.
      BundleUtils.restoreState(this, savedInstanceState);
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    BundleUtils.saveState(this, outState);
  }

  /**
   * Flattens the response's list of dates, each carrying a doctor array, into one item per doctor,
   * and copies that date's show_date and date into each item.
   */
  public class ReqquestPagerParse implements RequestPagerBuilder.RequestPagerParse {

    @Override public ArrayList<Object> parse(JSONObject content) {
      ArrayList<Object> list = new ArrayList<>();
      JSONArray array = content.optJSONArray("list");

      // A missing or empty list array yields an empty result rather than an error.
      if (array != null && array.length() > 0) {
        for (int i = 0; i < array.length(); i++) {
          String show_date = array.optJSONObject(i).optString("show_date");
          String date = array.optJSONObject(i).optString("date");

          JSONArray doctorList = array.optJSONObject(i).optJSONArray("doctor");

          // For example, two dates with three and one doctors give four items, ordered by date and
          // then by doctor.
          for (int k = 0; k < doctorList.length(); k++) {
            JSONArray schedulList = doctorList.optJSONObject(k).optJSONArray("schedulList");

            ArrayList<DoctorSchedulModel> schedulModels = new ArrayList<>();
            // Each doctor's schedulList becomes its own DoctorSchedulModel list, which is attached
            // to that doctor's item below.
            ParseUtil.parseList(schedulModels, schedulList, DoctorSchedulModel.class);

            ListItemExpertDoctor item = new ListItemExpertDoctor(doctorList.optJSONObject(k));
            item.showDate = show_date;
            item.date = date;
            item.schedules = schedulModels;

            list.add(item);
          }
        }
      }

      return list;
    }
  }
}
