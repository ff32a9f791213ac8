/*
 * Shows the push-setup confirmation layout under a header title. The submit button only finishes
 * the activity, which returns the user to the screen beneath it.
 */
package com.health.zyyy.patient.home.activity.report;

import android.os.Bundle;

import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;

import zj.health.zyyy.R;

public class ReportPushSuccessActivity extends BaseActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_report_set_push);
        ButterKnife.inject(this);

        new HeaderView(this).setTitleResource(R.string.home_main_action_3);
    }

    @OnClick(R.id.submit) public void submit(){
        finish();
    }
}
