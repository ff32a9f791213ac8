/*
 * Intro step of the follow-up flow: it shows its layout and title, and a tap on submit opens
 * FollowUpCompleteInfoActivity. No "flag" extra is added, so that screen's flag keeps its default
 * of 0 and its onDataLoaded takes the HomeActivity branch rather than just finishing.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;

import zj.health.zyyy.R;

public class FollowUpCheckInfoActivity extends BaseLoadingActivity<String> {


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_followup_checkinfo);
        ButterKnife.inject(this);
        new HeaderView(FollowUpCheckInfoActivity.this).setTitleResource(R.string.followup_check_title);

    }

    @Override
    public void onDataLoaded(String data) {

    }

    @OnClick(R.id.submit)
    void getType() {
        startActivity(new Intent(this,FollowUpCompleteInfoActivity.class));
    }
}
