/*
 * Hosts the discharge-record list fragment under a titled header. onCreate inflates the container
 * layout and replaces list_container with a new FollowUpOutBedListFragment. The activity registers
 * with the shared event bus in onResume and unregisters in onPause, so it receives bus events only
 * while in the foreground.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.os.Bundle;

import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseFragmentActivity;

import zj.health.zyyy.R;

public class FollowUpOutBedListActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        new HeaderView(this).setTitleResource(R.string.followup_main_item_1);
        addListFragment();
    }

    private void addListFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, FollowUpOutBedListFragment.initItems()).commit();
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
