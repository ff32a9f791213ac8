/*
 * Screen that shows a HomeRecordFragment under a titled header.
 */
package com.health.zyyy.patient.home.activity.home;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseFragmentActivity;

import zj.health.zyyy.R;

public class HomeRecordActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);

        new HeaderView(this).setTitleResource(R.string.user_home_function_12);

        // replace removes any fragment already in list_container, so a recreated activity gets a
        // new fragment instead of the restored one.
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, new HomeRecordFragment()).commit();
    }
}
