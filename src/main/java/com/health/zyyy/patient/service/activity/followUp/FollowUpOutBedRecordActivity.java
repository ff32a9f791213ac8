/*
 * Shows one admission and discharge record that the caller passes in the "detail" intent extra.
 * onCreate reads the extra, sets the layout, binds the TextViews, sets the header title and then
 * hands the record straight to onDataLoaded, which writes each field into its view. Instance state
 * goes through BundleUtils on save and restore.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.service.activity.followUp.model.FpOutBedDetail;
import com.health.zyyy.patient.common.utils.TextUtils;

import zj.health.zyyy.R;

/**
 * The type argument fixes FpOutBedDetail as the parameter type of onDataLoaded.
 */
public class FollowUpOutBedRecordActivity extends BaseLoadingActivity<FpOutBedDetail> {

    @InjectView(R.id.followup_outbed_name)
    TextView followupOutbedName;
    @InjectView(R.id.followup_outbed_sex)
    TextView followupOutbedSex;
    @InjectView(R.id.followup_outbed_age)
    TextView followupOutbedAge;
    @InjectView(R.id.followup_outbed_birthtime)
    TextView followupOutbedBirthtime;
    @InjectView(R.id.followup_outbed_in_time)
    TextView followupOutbedInTime;
    @InjectView(R.id.followup_outbed_time)
    TextView followupOutbedTime;
    @InjectView(R.id.followup_outbed_reason)
    TextView followupOutbedReason;
    @InjectView(R.id.followup_outbed_in_judge)
    TextView followupOutbedInJudge;
    @InjectView(R.id.followup_outbed_in_status)
    TextView followupOutbedInStatus;
    @InjectView(R.id.followup_outbed_treating)
    TextView followupOutbedTreating;
    @InjectView(R.id.followup_outbed_judge)
    TextView followupOutbedJudge;
    @InjectView(R.id.followup_outbed_status)
    TextView followupOutbedStatus;
    @InjectView(R.id.followup_outbed_suggest)
    TextView followupOutbedSuggest;

    // Filled from the "detail" intent extra
    FpOutBedDetail detail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BundleUtils.restoreState(this, savedInstanceState);
        // A missing extra leaves detail null, and onDataLoaded then throws NullPointerException on
        // its first field read.
        detail = getIntent().getParcelableExtra("detail");
        // The layout must be in place before injection, so the ids can be found in it.
        setContentView(R.layout.layout_followup_outbed_detail);

        ButterKnife.inject(this);
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(R.string.followup_outbed_record_title);

        // Must run after injection, because onDataLoaded writes into the injected TextViews.
        loadDetail();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the BundleUtils.restoreState call in onCreate.
        BundleUtils.saveState(this, outState);
    }


    /**
     * Uses the record already held from the intent, with no request, so the screen is filled
     * synchronously inside onCreate.
     */
    private void loadDetail() {
        onDataLoaded(detail);
    }


    @Override
    public void onLoadError(Message msg) {
        super.onLoadError(msg);
    }

    @Override
    public void onDataLoaded(FpOutBedDetail detail) {
        followupOutbedName.setText(detail.PATIENT_NAME);
        followupOutbedSex.setText(detail.SEX);
        followupOutbedAge.setText(getString(R.string.age, detail.Age));
        // Keeps only the text before the first space, so "1980-01-02 08:30" shows as "1980-01-02";
        // a value with no space is shown whole.
        followupOutbedBirthtime.setText(TextUtils.createSpannable(R.string.followup_outbed_record_tip_10,detail.DATE_OF_BIRTH.split(" ")[0]));
        followupOutbedInTime.setText(TextUtils.createSpannable(R.string.followup_outbed_record_tip_5,detail.ADMISSION_DATETIME.split(" ")[0]));
        followupOutbedTime.setText(TextUtils.createSpannable(R.string.followup_outbed_record_tip_1,detail.DISCHARGE_DATETIME.split(" ")[0]));

        // Each line pairs a label string resource with one record field through
        // TextUtils.createSpannable.
        followupOutbedReason.setText(TextUtils.createSpannable(R.string.followup_outbed_record_tip_6,detail.ADMISSION_REASON));
        followupOutbedInJudge.setText(TextUtils.createSpannable(R.string.followup_outbed_record_tip_7,detail.ADMITTING_DIAGNOSIS));
        followupOutbedInStatus.setText(TextUtils.createSpannable(R.string.followup_outbed_record_tip_8,detail.ADMISSION_SITUATION));
        // The remaining four fields pass an extra true, which selects the other createSpannable
        // overload.
        followupOutbedTreating.setText(TextUtils.createSpannable(R.string.followup_outbed_record_tip_9,detail.HOSPITAL_COURSE, true));
        followupOutbedJudge.setText(TextUtils.createSpannable(R.string.followup_outbed_record_tip_2,detail.DISCHARGE_DIAGNOSIS, true));
        followupOutbedStatus.setText(TextUtils.createSpannable(R.string.followup_outbed_record_tip_3,detail.DISCHARGE_SITUATION, true));
        followupOutbedSuggest.setText(TextUtils.createSpannable(R.string.followup_outbed_record_tip_4,detail.DISCHARGE_DOCTOR_ORDER, true));
    }

}
