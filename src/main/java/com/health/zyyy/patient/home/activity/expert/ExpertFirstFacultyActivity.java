/*
 * Lists the faculties of one fixed hospital and leads on to the doctors of the chosen faculty.
 * onCreate sets the layout, binds views, restores state, sets up the header search button and the
 * empty view, then requests the faculties. onDataLoaded fills the list, and tapping a row opens
 * ExpertDoctorListActivity with that row's id as the faculty_id extra, which that screen requires.
 * The search button opens a SearchDialog that forwards the typed word to the doctor search screen.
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
import com.health.zyyy.patient.home.activity.register.adapter.ListItemSecondFacultyAdapter;
import com.health.zyyy.patient.home.activity.register.model.ListItemIdName;

import java.util.ArrayList;

import zj.health.zyyy.R;

public class ExpertFirstFacultyActivity extends BaseLoadingActivity<ArrayList<ListItemIdName>> implements SearchDialog.OnDialogSearchListener {

  @InjectView(R.id.list_view) ListView list_view;
  @InjectView(R.id.empty) TextView empty;

  SearchDialog searchDialog;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_register_second_faculty);
    // Injection finds the views in the layout, so it must follow setContentView.
    ButterKnife.inject(this);
    restoreState(savedInstanceState);

    new HeaderView(this).setTitleResource(R.string.home_main_action_5)
        .setRightSmallImageHidden(R.drawable.btn_search_selector);
    setupEmptyView();

    requestFaculties();
  }

  private void setupEmptyView() {
    // The empty TextView stands in for the list while its adapter is missing or has no rows.
    list_view.setEmptyView(empty);
  }

  /**
   * The dialog is created only on the first tap and reused afterwards, so its hint and listener
   * are set once; each tap shows it and raises the keyboard.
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

  @Override public void onDataLoaded(ArrayList<ListItemIdName> result) {
    // Each load replaces the adapter with a new one instead of updating the old one.
    ListItemSecondFacultyAdapter adapter = new ListItemSecondFacultyAdapter(this, result);
    list_view.setAdapter(adapter);

    list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // item.id is sent as faculty_id, the extra that ExpertDoctorListActivity's injector
        // requires and reads as a Long.
        ListItemIdName item = (ListItemIdName) list_view.getItemAtPosition(position);
        startActivity(new Intent(ExpertFirstFacultyActivity.this, ExpertDoctorListActivity.class)
            .putExtra("faculty_id", item.id));
      }
    });
  }

  private void requestFaculties() {
    // Queries api.hospital.faculty.list for hospital_id 623 and parses the response's list array
    // into ListItemIdName items for onDataLoaded.
    new RequestPagerBuilder(this)
        .api("api.hospital.faculty.list")
        .param("hospital_id", Long.valueOf(623L))
        .parse("list", ListItemIdName.class)
        .build()
        .request();
  }

  private void restoreState(Bundle savedInstanceState) {
    BundleUtils.restoreState(this, savedInstanceState);
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    // The framework writes its own state first, then BundleUtils gets the same Bundle.
    super.onSaveInstanceState(outState);
    BundleUtils.saveState(this, outState);
  }

  /**
   * Called by the SearchDialog registered in getType; the word is passed unchanged as the keyword
   * extra.
   */
  @Override public void onSearch(String word) {
    startActivity(new Intent(ExpertFirstFacultyActivity.this, ExpertSearchDoctorActivity.class)
        .putExtra("keyword", word));
  }
}
