/*
 * Shows the result of an expert doctor booking: patient, ID card, department, doctor, date and
 * period, the registration number, and a tip chosen by hospital type. The booking arrives as a
 * parcelable intent extra on first start and comes back from saved state after recreation.
 * Pressing back opens the home screen instead of returning to the booking form.
 */
package com.health.zyyy.patient.home.activity.register;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.health.zyyy.patient.common.utils.SexDateUtils;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.home.activity.home.HomeMainFragment;
import com.health.zyyy.patient.home.activity.register.model.ExpertDoctorRegisterInfo;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import zj.health.zyyy.R;

public class RegisterExpertDoctorDetailActivity extends BaseActivity {
    /**
     * Must be non-null before fillViews runs, because every text shown there is read from it.
     */
    @State ExpertDoctorRegisterInfo registerInfo;

    @InjectView(R.id.name) TextView name;
    @InjectView(R.id.detail_title) TextView detail_title;
    @InjectView(R.id.id_card) TextView id_card;
    @InjectView(R.id.dept_name) TextView dept_name;
    @InjectView(R.id.doct_name) TextView doct_name;
    @InjectView(R.id.date) TextView date;
    @InjectView(R.id.reg_no) TextView reg_no;
    @InjectView(R.id.tip) TextView tip;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_expert_doctor_detail);
        // Loaded before fillViews reads it; ButterKnife.inject must follow setContentView so that
        // the required views exist.
        initRegisterInfo(savedInstanceState);
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(R.string.register_type_3).showHomeButton();
        fillViews();

        flagHomeRefresh();
    }

    private void flagHomeRefresh() {
        // Sets the static newsTaskPending flag on HomeMainFragment each time this screen is
        // created.
        HomeMainFragment.newsTaskPending = true;
    }

    private void fillViews() {
        ViewUtils.setGone(detail_title, false);

        name.setText(registerInfo.userName);
        id_card.setText(registerInfo.idCard);
        dept_name.setText(registerInfo.deptName);
        doct_name.setText(registerInfo.doctName);
        // Date and period label are joined by four spaces, so a date D with period label P shows
        // as "D    P".
        date.setText(registerInfo.date + "    " + SexDateUtils.getDetailSexName(registerInfo.period));
        reg_no.setText(registerInfo.regNo);
        // hospitalType is a static field of RegisterHospitalSelectActivity; only the string "1"
        // picks tip 9, and any other value, null included, picks tip 10.
        if ("1".equals(RegisterHospitalSelectActivity.hospitalType)) {
            tip.setText(R.string.register_pay_tip_9);
        } else {
            tip.setText(R.string.register_pay_tip_10);
        }
    }

    private void initRegisterInfo(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            registerInfo = getIntent().getParcelableExtra("model");
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts HomeActivity and consumes the event by returning true; any other key returns
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityUtils.startActivity((Context) this, HomeActivity.class);
            return true;
        }
        return false;
    }
}
