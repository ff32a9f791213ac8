/*
 * Shows the details of one AverageRegisterInfo record. onCreate takes the record from the
 * launching Intent's "model" extra on a fresh start, or from the saved Bundle after recreation,
 * then binds the views, fills them and sets HomeMainFragment.newsTaskPending. onSaveInstanceState
 * writes the @State field back through BundleUtils. The back key opens HomeActivity instead of
 * getting the default handling.
 */
package com.health.zyyy.patient.home.activity.register;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.home.activity.home.HomeMainFragment;
import com.health.zyyy.patient.home.activity.register.model.AverageRegisterInfo;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import zj.health.zyyy.R;

public class RegisterAverageDetailActivity extends BaseActivity {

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

	@State
	AverageRegisterInfo averageRegisterInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_register_detail);

		// This must run before fillDetails, which dereferences averageRegisterInfo, so a fresh
		// start needs the "model" extra present.
		restoreState(savedInstanceState);
		ButterKnife.inject(this);

		new HeaderView(this).setTitleResource(R.string.register_type_2)
				.showHomeButton();

		fillDetails();
		markHomeRefresh();
	}

	private void markHomeRefresh() {
		// This is set on every onCreate, including recreation from saved state.
		HomeMainFragment.newsTaskPending=true;
	}

	private void fillDetails() {
		name.setText(averageRegisterInfo.name);
		// Eight spaces separate the time from the period label: a timeType of "1" picks
		// register_detail_tip_26, and any other value, null included, picks
		// register_detail_tip_27.
		show_time.setText(averageRegisterInfo.showTime
				+ "        "
				+ ("1".equals(averageRegisterInfo.timeType) ? getString(R.string.register_detail_tip_26)
						: getString(R.string.register_detail_tip_27)));
		treatement_card.setText(averageRegisterInfo.treatmentCard);
		faculty_name.setText(averageRegisterInfo.facultyName);
		pay_type.setText(R.string.register_pay_tip_8);
		tip.setText(R.string.register_pay_tip_6);
		detail_title.setText(R.string.register_step_5);

		// The title passes false to setGone, while detail_2 and call_num pass true.
		ViewUtils.setGone(detail_title, false);
		ViewUtils.setGone(detail_2, true);
		ViewUtils.setGone(call_num, true);
	}

	private void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState == null)
			averageRegisterInfo = getIntent().getParcelableExtra("model");
		else
			BundleUtils.restoreState(this, savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		BundleUtils.saveState(this, outState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed by returning true after opening HomeActivity; other keys return false
		// without calling the superclass handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ActivityUtils.startActivity((Context) this, HomeActivity.class);
			return true;
		}
		return false;
	}
}
