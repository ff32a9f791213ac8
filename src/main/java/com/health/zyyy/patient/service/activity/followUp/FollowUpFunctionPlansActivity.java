/*
 * Hosts one follow-up plans list fragment showing all plans under a titled header, and registers
 * with the event bus only while resumed.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.os.Bundle;

import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseFragmentActivity;

import zj.health.zyyy.R;

public class FollowUpFunctionPlansActivity extends BaseFragmentActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_list_fragment);
    new HeaderView(this).setTitleResource(R.string.followup_main_item_2);
    addPlansFragment();
  }

  private void addPlansFragment() {
    // Every onCreate, recreation included, replaces whatever fragment the container holds with a
    // fresh all-plans instance.
    getSupportFragmentManager().beginTransaction()
            .replace(R.id.list_container, FollowUpFunctionPlansFragment.newInstanceForAll()).commit();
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
}
