/*
 * Shows a paged list of follow-up plans from api.fp.patient.plan.list, starting at page 0 and
 * parsing the list field into ListItemFpPlans. The factory methods set the all flag in the
 * arguments. onCreate reads the flag from the arguments on first creation and from saved state
 * after recreation. createPagerListener adds two zero-valued filters only when the flag is true.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.health.zyyy.patient.BundleUtils;
import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.PagedItemFragment;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.followUp.adapter.ListItemFpPlansAdapter;
import com.health.zyyy.patient.service.activity.followUp.model.ListItemFpPlans;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.R;

public class FollowUpFunctionPlansFragment extends PagedItemFragment<ListItemFpPlans> {

  /**
   * Restored by Icepick under "all", and decides whether the request carries the two filter
   * parameters.
   */
  @State
  boolean allPlans;

  @State
  String type;

  public static FollowUpFunctionPlansFragment newInstanceForType(String type) {
    FollowUpFunctionPlansFragment fragment = new FollowUpFunctionPlansFragment();
    Bundle args = new Bundle();
    args.putString("type", type);
    args.putBoolean("all", false);
    fragment.setArguments(args);
    return fragment;
  }

  public static FollowUpFunctionPlansFragment newInstanceForAll() {
    FollowUpFunctionPlansFragment fragment = new FollowUpFunctionPlansFragment();
    Bundle args = new Bundle();
    args.putBoolean("all", true);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // First creation reads only the all flag from the arguments, defaulting to false. After
    // recreation, both fields come from the saved Bundle instead.
    if (savedInstanceState == null) {
      allPlans = getArguments().getBoolean("all", false);
    } else {
      BundleUtils.restoreState(this, savedInstanceState);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Set after the activity exists, so the empty-list text is ready before any page is shown.
    setEmptyTextResId(R.string.list_empty);
  }

  @Override
  protected List<ListItemFpPlans> createItems() {
    return new ArrayList<ListItemFpPlans>();
  }

  @Override
  protected ListPagerRequestListener createPagerListener() {
    RequestPagerBuilder builder = new RequestPagerBuilder(getActivity(), this).startPage(0).api("api.fp.patient.plan.list").parse("list", ListItemFpPlans.class);
    // When allPlans is true, followup_type and followUp_status are both sent as "0"; otherwise
    // neither parameter is sent.
    if (allPlans) {
      builder.param("followup_type","0");
      builder.param("followUp_status","0");
    }
    return builder;
  }

  @Override
  protected FactoryAdapter<ListItemFpPlans> createAdapter(List<ListItemFpPlans> items) {
    return new ListItemFpPlansAdapter(getActivity(), items);
  }

  @Override
  public void handleItemClick(ListView l, View v, int position, long id) {
    // The superclass handles the click first, and any further handling runs only while items are
    // clickable.
    super.handleItemClick(l, v, position, id);
    if (isItemClickable()) {
      ListItemFpPlans item = (ListItemFpPlans) l.getItemAtPosition(position);
    }
  }
}
