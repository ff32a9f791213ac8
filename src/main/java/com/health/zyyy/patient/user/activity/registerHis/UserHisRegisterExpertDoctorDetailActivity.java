/*
 * Shows one expert-doctor registration record. onCreate reads flowId from the "flow_id" intent
 * extra or from saved state, binds views, and then sends flowId to the schedul.detail API, parsing
 * its "obj" field as UserHisExpertDoctorDetail, the type onDataLoaded takes. onDataLoaded fills
 * the text views, keeps the record's id in detailId, and picks the title, status and submit
 * visibility from is_revocation and is_today. Tapping submit opens a confirm dialog whose click
 * starts the exit task with detailId.
 */
package com.health.zyyy.patient.user.activity.registerHis;

import android.content.DialogInterface;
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
import com.health.zyyy.patient.user.activity.registerHis.model.UserHisExpertDoctorDetail;
import com.health.zyyy.patient.user.activity.registerHis.task.UserRegisterExpertDoctorExitTask;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import zj.health.zyyy.R;

public class UserHisRegisterExpertDoctorDetailActivity extends BaseLoadingActivity<UserHisExpertDoctorDetail> implements DialogInterface.OnClickListener {
    @InjectView(R.id.detail_title)
    TextView detail_title;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.id_card)
    TextView id_card;
    @InjectView(R.id.dept_name)
    TextView dept_name;
    @InjectView(R.id.doct_name)
    TextView doct_name;
    @InjectView(R.id.date)
    TextView date;
    @InjectView(R.id.reg_no)
    TextView reg_no;
    @InjectView(R.id.status_layout)
    LinearLayout status_layout;
    @InjectView(R.id.status)
    TextView status;
    @InjectView(R.id.submit)
    Button submit;
    @InjectView(R.id.tip)
    TextView tip;
    @State
    long flowId;
    @State
    long detailId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_expert_doctor_detail);
        // readFlowId runs before loadDetail so the request sends the intent's flowId or the
        // restored one; an absent extra gives 0.
        readFlowId(savedInstanceState);
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(R.string.his_register_title_1);
        loadDetail();
    }

    private void loadDetail() {
        ViewUtils.setGone(status_layout,false);
        // flowId is sent under the key "id", not "flow_id", for this API.
        new RequestBuilder(this)
                .api("api.zyyy.zjyy.schedul.detail")
                .param("id",flowId)
                .parse("obj",UserHisExpertDoctorDetail.class)
                .request();
    }
    @OnClick(R.id.submit)
    public void getType(){
        // This activity is passed as the dialog's listener, so the confirm click arrives in
        // onClick below.
        DialogHelper.createConfirmDialog(this,getString(R.string.his_register_tip_15),this).show();
    }
    private void readFlowId(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            flowId = getIntent().getLongExtra("flow_id", 0);
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }
    @Override
    public void onDataLoaded(UserHisExpertDoctorDetail detail) {
        submit.setText(R.string.his_register_tip_11);
        // Kept for the exit task started in onClick and written with the saved instance state;
        // until a record loads it is 0 unless restored.
        detailId = detail.id;
        ViewUtils.setGone(detail_title,false);
        name.setText(detail.name);
        id_card.setText(detail.id_card);
        dept_name.setText(detail.dept_name);
        doct_name.setText(detail.doct_name);
        date.setText(detail.date + "    "+SexDateUtils.getDetailSexName(detail.am_pm_flag));
        reg_no.setText(detail.reg_no);
        // Comparing from the constant side is null-safe: a null is_revocation is not "0" and takes
        // the else branch, which uses the same texts and black title as showErrorStatus.
        if("0".equals(detail.is_revocation)){
            status.setText(R.string.his_register_tip_6);
            detail_title.setTextColor(Color.parseColor("#fb7d0d"));
            detail_title.setText(R.string.his_register_tip_6);
        } else {
            status.setText(R.string.his_register_tip_10);
            detail_title.setTextColor(Color.parseColor("#000000"));
            detail_title.setText(R.string.his_register_tip_16);
        }
        // setGone gets false only when is_today is "1" and is_revocation is "0"; any other pair,
        // nulls included, gives true.
        if("1".equals(detail.is_today) && "0".equals(detail.is_revocation)){
            ViewUtils.setGone(submit,false);
        } else {
            ViewUtils.setGone(submit,true);
        }
        // Only yuanquType "1" picks register_pay_tip_9; any other value, or null, picks
        // register_pay_tip_10.
        if("1".equals(detail.yuanquType)){
            tip.setText(R.string.register_pay_tip_9);
        } else {
            tip.setText(R.string.register_pay_tip_10);
        }
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Starts the exit task with detailId whatever value arrives in which; detailId is 0 if no
        // record has loaded and none was restored.
        new UserRegisterExpertDoctorExitTask(this,this).setId(detailId).loadFirstPage();
    }
    /**
     * Uses the same texts and black title as the else branch of onDataLoaded and hides the button.
     * The message is not displayed.
     */
    public void showErrorStatus(String message){
        detail_title.setText(R.string.his_register_tip_16);
        status.setText(R.string.his_register_tip_10);
        detail_title.setTextColor(Color.parseColor("#000000"));
        ViewUtils.setGone(submit,true);
    }
}
