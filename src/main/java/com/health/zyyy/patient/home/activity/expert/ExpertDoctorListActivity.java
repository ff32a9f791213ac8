/*
 * Shows the doctors of one faculty, chosen by facultyId, which is held as @State. onCreate
 * inflates the layout, binds views, restores state, sets up the header and empty view, then
 * requests the doctors for facultyId; onDataLoaded fills the ListView, and tapping a row opens the
 * detail screen with that doctor's id. The header search button opens a SearchDialog whose
 * submitted word starts the doctor search screen.
 */
package com.health.zyyy.patient.home.activity.expert;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.health.zyyy.patient.home.activity.expert.adapter.ListItemExpertDoctorAdapter;
import com.health.zyyy.patient.home.activity.expert.model.ListItemExpertDoctorModel;

import icepick.State;

import java.util.ArrayList;

import zj.health.zyyy.R;

public class ExpertDoctorListActivity extends BaseLoadingActivity<ArrayList<ListItemExpertDoctorModel>> implements SearchDialog.OnDialogSearchListener {
  @State long facultyId;

  @InjectView(R.id.list_view) ListView list_view;
  @InjectView(R.id.empty) TextView empty;

  SearchDialog searchDialog;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_register_second_faculty);
    // Injection looks the views up in the layout, so it must follow setContentView.
    ButterKnife.inject(this);
    // State has to be restored before requestDoctors below, because that request sends facultyId.
    restoreState(savedInstanceState);

    new HeaderView(this)
        .setTitleResource(R.string.home_main_action_5)
        .setRightSmallImageHidden(R.drawable.btn_search_selector)
    ;
    setupEmptyView();

    requestDoctors();
  }

  private void setupEmptyView() {
    // The empty TextView stands in for the list while its adapter is missing or has no rows.
    list_view.setEmptyView(empty);
  }

  /**
   * The dialog is built only on the first tap and reused afterwards, so its hint and listener are
   * set once; every tap shows it and raises the keyboard.
   */
  @OnClick(R.id.header_right_small) public void getType() {
    if (searchDialog != null) {
      searchDialog.show();
      searchDialog.showKeyboard();
    } else {
      searchDialog = new SearchDialog(this);
      searchDialog.setHint(R.string.search_doctor_edit_hint);
      searchDialog.setSearchListener(this);
      searchDialog.show();
      searchDialog.showKeyboard();
    }
  }

  @Override public void onDataLoaded(ArrayList<ListItemExpertDoctorModel> result) {
    // Each load builds a new adapter and replaces the old one instead of updating it.
    ListItemExpertDoctorAdapter adapter = new ListItemExpertDoctorAdapter(this, result);
    list_view.setAdapter(adapter);
    list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read back through the list's adapter by position, not from the result
        // parameter.
        ListItemExpertDoctorModel item = (ListItemExpertDoctorModel) list_view.getItemAtPosition(position);
        startActivity(new Intent(ExpertDoctorListActivity.this, ExpertDoctorDteailActivity.class)
            .putExtra("id", item.id));
      }
    });
  }

  private void requestDoctors() {
    // Asks api.doctor.list.faculty for this faculty's doctors and parses the response's list array
    // into ListItemExpertDoctorModel objects, the element type onDataLoaded receives.
    new RequestPagerBuilder(this)
        .api("api.doctor.list.faculty")
        .param("faculty_id", Long.valueOf(facultyId))
        .parse("list", ListItemExpertDoctorModel.class)
        .build()
        .request();
  }

  private void restoreState(Bundle savedInstanceState) {
    BundleUtils.restoreState(this, savedInstanceState);
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    // The framework writes its own state first, then BundleUtils is given the same Bundle.
    super.onSaveInstanceState(outState);
    BundleUtils.saveState(this, outState);
  }


  /**
   * Called by the SearchDialog registered in getType; the word is passed on unchanged as the
   * keyword extra.
   */
  @Override public void onSearch(String word) {
    startActivity(new Intent(this, ExpertSearchDoctorActivity.class)
        .putExtra("keyword", word));
  }
}
