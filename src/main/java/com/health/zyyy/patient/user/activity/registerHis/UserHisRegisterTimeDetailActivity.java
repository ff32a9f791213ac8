/*
 * Shows one registration record in detail. onCreate takes flowId from the "flow_id" intent extra
 * or from saved state, binds views, then sends flowId as "flow_id" to the order-number detail API
 * and parses its "obj" field as UserTimeDetail, the type onDataLoaded takes. onDataLoaded writes
 * the record's fields into the text views and calls setGone with false for the title, detail_2 and
 * call_num. Tapping call_num opens the common-number page.
 */
package com.health.zyyy.patient.user.activity.registerHis;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.health.zyyy.patient.common.utils.SexDateUtils;
import com.health.zyyy.patient.user.activity.registerHis.model.UserTimeDetail;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import zj.health.zyyy.R;

public class UserHisRegisterTimeDetailActivity extends BaseLoadingActivity<UserTimeDetail> {
    @InjectView(R.id.detail_title)
    TextView detail_title;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.show_time)
    TextView show_time;
    @InjectView(R.id.treatement_card)
    TextView treatement_card;
    @InjectView(R.id.registered_num)
    TextView registered_num;
    @InjectView(R.id.faculty_location)
    TextView faculty_location;
    @InjectView(R.id.faculty_name)
    TextView faculty_name;
    @InjectView(R.id.his_flow_id)
    TextView his_flow_id;
    @InjectView(R.id.pay_type)
    TextView pay_type;
    @InjectView(R.id.detail_2)
    LinearLayout detail_2;
    @InjectView(R.id.call_num)
    TextView call_num;
    @State
    long flowId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_detail);
        // Runs before loadDetail so the request sends the intent's flowId or the restored one; an
        // absent extra gives 0.
        readFlowId(savedInstanceState);
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(R.string.his_register_title);
        loadDetail();
    }

    private void loadDetail() {
        new RequestBuilder(this)
                .api("api.order.number.detail2.0")
                .param("flow_id", flowId)
                .parse("obj",UserTimeDetail.class)
                .request();
    }

    private void readFlowId(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            flowId = getIntent().getLongExtra("flow_id", 0);
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }
    @OnClick(R.id.call_num)
    public void getType(){
        ActivityUtils.openCommonNumberPage(this);
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }
    @Override
    public void onDataLoaded(UserTimeDetail detail) {
        // The title is the fixed register_pay_tip_5 string, not a value taken from the record.
        detail_title.setText(R.string.register_pay_tip_5);
        ViewUtils.setGone(detail_title,false);
        name.setText(detail.name);
        // show_time and the SexDateUtils name for schedul_type are joined by four spaces.
        show_time.setText(detail.show_time + "    "+SexDateUtils.getDetailSexName(detail.schedul_type));
        treatement_card.setText(detail.treatement_card);
        registered_num.setText(detail.registered_num);
        faculty_location.setText(detail.faculty_location);
        faculty_name.setText(detail.faculty_name);
        // Appending "" yields a String whatever his_flow_id's type, so the CharSequence form of
        // setText is the one used.
        his_flow_id.setText(detail.his_flow_id+"");
        // pay_type "1" gives his_register_tip_12, "2" gives his_register_tip_13, and any other
        // value, null included, gives his_register_tip_14.
        pay_type.setText("1".equals(detail.pay_type) ? getString(R.string.his_register_tip_12) : "2".equals(detail.pay_type) ? getString(R.string.his_register_tip_13) : getString(R.string.his_register_tip_14));
        ViewUtils.setGone(detail_2,false);
        ViewUtils.setGone(call_num,false);
    }
}
