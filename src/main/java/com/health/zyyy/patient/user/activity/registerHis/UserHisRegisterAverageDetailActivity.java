/*
 * Shows one registration record fetched by flow id and lets the user confirm an exit for it.
 * onCreate reads flowId from the intent or from saved state, binds the views and requests the
 * detail. onDataLoaded then fills the views, keeps the record's id in appointmentId and styles the
 * views by status. The submit button opens a confirm dialog whose listener is this activity, and
 * its onClick runs UserRegisterAverageExitTask with appointmentId. Both ids are @State fields,
 * saved in onSaveInstanceState.
 */
package com.health.zyyy.patient.user.activity.registerHis;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.SexDateUtils;
import com.health.zyyy.patient.common.widget.DialogHelper;
import com.health.zyyy.patient.user.activity.registerHis.model.UserHisAverageDetail;
import com.health.zyyy.patient.user.activity.registerHis.task.UserRegisterAverageExitTask;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import zj.health.zyyy.R;

public class UserHisRegisterAverageDetailActivity extends BaseLoadingActivity<UserHisAverageDetail> implements DialogInterface.OnClickListener{
    @State
    long flowId;
    @State
    long appointmentId;

    @InjectView(R.id.detail_title)
    TextView detail_title;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.treatement_card)
    TextView treatement_card;
    @InjectView(R.id.faculty_name)
    TextView faculty_name;
    @InjectView(R.id.show_time)
    TextView show_time;
    @InjectView(R.id.pay_type)
    TextView pay_type;
    @InjectView(R.id.detail_2)
    LinearLayout detail_2;
    @InjectView(R.id.tip)
    TextView tip;
    @InjectView(R.id.call_num)
    TextView call_num;

    @InjectView(R.id.status_layout)
    LinearLayout status_layout;
    @InjectView(R.id.status)
    TextView status;
    @InjectView(R.id.submit)
    Button submit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_detail);
        // Runs before loadDetail because loadDetail sends flowId. inject must also come before
        // loadDetail, which touches status_layout.
        readArguments(savedInstanceState);
        ButterKnife.inject(this);

        new HeaderView(this).setTitleResource(R.string.his_register_title_1);
        loadDetail();
    }

    private void loadDetail() {
        ViewUtils.setGone(status_layout, false);

        // Sends flow_id to the detail api and asks for the reply's appointment entry to be parsed
        // as UserHisAverageDetail, the type this activity's base class is parameterized with.
        new RequestBuilder(this)
                .api("api.appointment.register.detail")
                .param("flow_id", flowId)
                .parse("appointment", UserHisAverageDetail.class)
                .request();
    }

    private void readArguments(Bundle savedInstanceState) {
        // First start reads the flow id from the intent; later starts restore the saved state.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // A missing extra falls back to 0, which is then sent as flow_id.
            flowId = intent.getLongExtra("flow_id", 0);
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    /**
     * Only shows the confirmation dialog; the exit itself starts in onClick once the dialog
     * reports a click.
     */
    @OnClick(R.id.submit)
    public void getType() {
        DialogHelper.createConfirmDialog(this, getString(R.string.his_register_tip_15), this).show();
    }

    @Override
    public void onDataLoaded(UserHisAverageDetail v) {
        // Kept for the exit task in onClick. Until this runs, it holds 0 or the restored value.
        appointmentId = v.id;

        submit.setText(R.string.his_register_tip_11);
        name.setText(v.name);
        // The appointment time and the label that getDetailSexName returns for schedul_type are
        // joined by eight spaces.
        show_time.setText(v.appointment_time + "        " + SexDateUtils.getDetailSexName(v.schedul_type));
        faculty_name.setText(v.faculty_name);
        pay_type.setText(R.string.register_pay_tip_8);
        tip.setText(R.string.register_pay_tip_6);

        detail_title.setText(R.string.register_step_5);
        ViewUtils.setGone(detail_title, false);
        treatement_card.setText(v.treatment_card);
        ViewUtils.setGone(detail_2, true);
        ViewUtils.setGone(call_num, true);

        // Statuses 1 and 2 use the ok title style and also call setGone on submit with false.
        // Statuses 4 and 5 change only the title style and the status text, and 6 uses the other
        // title style. Any other value, null included, leaves detail_title showing register_step_5
        // and the status text as it was.
        if("1".equals(v.status)){
            setDetailStatus(true);
            status.setText(R.string.his_register_tip_6);
            ViewUtils.setGone(submit, false);
        }else if("2".equals(v.status)){
            setDetailStatus(true);
            ViewUtils.setGone(submit, false);
            status.setText(R.string.his_register_tip_7);
        }else if("4".equals(v.status)){
            setDetailStatus(true);
            status.setText(R.string.his_register_tip_8);
        }else if("5".equals(v.status)){
            setDetailStatus(true);
            status.setText(R.string.his_register_tip_9);
        }else if("6".equals(v.status)){
            status.setText(R.string.his_register_tip_10);
            setDetailStatus(false);
        }

    }

    private void setDetailStatus(boolean is_ok){
        // The true branch shows his_register_tip_6 in color #fb7d0d; the false branch shows
        // his_register_tip_16 in black.
        if(is_ok){
            detail_title.setTextColor(Color.parseColor("#fb7d0d"));
            detail_title.setText(R.string.his_register_tip_6);
        }else{
            detail_title.setText(R.string.his_register_tip_16);
            detail_title.setTextColor(Color.parseColor("#000000"));
        }
    }

    /**
     * Sets the same status text and title style as status 6, then calls setGone on submit with
     * true.
     */
    public void showError(String message) {
        status.setText(R.string.his_register_tip_10);
        setDetailStatus(false);
        ViewUtils.setGone(submit, true);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is not read. The task gets this activity in both arguments and the appointmentId
        // taken from the loaded detail, and loadFirstPage then starts it.
        new UserRegisterAverageExitTask(this, this).setId(appointmentId).loadFirstPage();
    }
}
