/*
 * Shows the details of a time registration from a TimeRegisterInfo. The model arrives as the
 * "model" intent extra on a fresh start or comes back from saved state after recreation. onCreate
 * loads the model, binds the views, fills them, and sets a static flag on HomeMainFragment. The
 * back key opens HomeActivity instead of returning to the previous screen.
 */
package com.health.zyyy.patient.home.activity.register;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.health.zyyy.patient.common.utils.SexDateUtils;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.home.activity.home.HomeMainFragment;
import com.health.zyyy.patient.home.activity.register.model.TimeRegisterInfo;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import zj.health.zyyy.R;

public class RegisterTimeDetailActivity extends BaseActivity {
    /**
     * Must be set before populateViews, which reads its fields directly; onSaveInstanceState
     * carries it across recreation.
     */
    @State
    TimeRegisterInfo registerInfo;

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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_detail);
        loadState(savedInstanceState);
        ButterKnife.inject(this);

        new HeaderView(this).setTitleResource(R.string.register_type_1).showHomeButton();
        populateViews();
        markHomeRefresh();
    }

    /**
     * Sets HomeMainFragment's static newsTaskPending flag every time this screen is created,
     * including after recreation.
     */
    private void markHomeRefresh() {
        HomeMainFragment.newsTaskPending = true;
    }


    private void populateViews() {
        detail_title.setText(R.string.register_pay_tip_5);
        ViewUtils.setGone(detail_title, false);

        name.setText(registerInfo.name);
        // Four spaces separate the date from the label SexDateUtils returns for timeType.
        show_time.setText(registerInfo.date + "    " + SexDateUtils.getDetailSexName(registerInfo.timeType));
        treatement_card.setText(registerInfo.treatementCard);
        registered_num.setText(registerInfo.registeredNum);
        faculty_location.setText(registerInfo.facultyLocation);
        faculty_name.setText(registerInfo.facultyName);
        // Concatenating with "" makes setText receive a CharSequence whatever hisFlowId's type is;
        // a bare int would be read as a string resource id.
        his_flow_id.setText("" + registerInfo.hisFlowId);
        pay_type.setText(registerInfo.payWayCode);
        ViewUtils.setGone(detail_2, false);
        // setGone is called on the call button only when the shared hospital choice is "1";
        // otherwise its visibility is left as the layout defines it.
        if (RegisterHospitalSelectActivity.hospitalType.equals("1")) {
            ViewUtils.setGone(call_num, false);
        }
    }

    @OnClick(R.id.call_num)
    public void callNumber() {
        ActivityUtils.openCommonNumberPage(this);
    }

    /**
     * A fresh start reads the "model" extra; after recreation the intent is ignored and
     * registerInfo comes from the Bundle instead.
     */
    private void loadState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            registerInfo = (TimeRegisterInfo) getIntent().getParcelableExtra("model");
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityUtils.startActivity((Context) this, HomeActivity.class);
            return true;
        } else {
            return false;
        }
    }
}
