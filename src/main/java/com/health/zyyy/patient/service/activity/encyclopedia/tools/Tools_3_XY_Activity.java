/*
 * Takes two numbers and an optional choice among three radio buttons, then opens the result screen
 * with a text built around a computed value. A shared text watcher keeps the submit button enabled
 * only while both fields hold text. Submit parses and range-checks the inputs; it stops with a
 * toast when a value is too large, or silently when input can't be parsed.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;

import zj.health.zyyy.R;

public class Tools_3_XY_Activity extends BaseActivity {
	@InjectView(R.id.text_1)
	EditText text_1;
	@InjectView(R.id.text_2)
	EditText text_2;
	@InjectView(R.id.check_1)
	RadioButton check_1;
	@InjectView(R.id.check_2)
	RadioButton check_2;
	@InjectView(R.id.check_3)
	RadioButton check_3;
	@InjectView(R.id.submit)
	Button submit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_encyclopedia_tools_3_xy_1);
		ButterKnife.inject(this);
		HeaderView header = new HeaderView(this);
		header.setTitleResource(R.string.encyclopedia_main_6_3);
		bindListeners();
	}
	
	/**
	 * One watcher serves both fields; it is created with the activity, but bindListeners must run
	 * after injection because it needs text_1 and text_2 to be set.
	 */
	private TextWatcher textWatcher = new TextWatcherAdapter() {
		@Override
		public void afterTextChanged(Editable s) {
			submit.setEnabled(isInputFilled());
		}
	};
	
	private void bindListeners() {
		text_1.addTextChangedListener(textWatcher);
		text_2.addTextChangedListener(textWatcher);
	}
	
	private boolean isInputFilled() {
		return !(TextUtils.isEmpty(text_1.getText()) || TextUtils.isEmpty(text_2.getText()));
	}

	/**
	 * 提交数据
	 */
	@OnClick(R.id.submit)
	public void submit() {
		Float km;
		try {
			km = Float.parseFloat(text_1.getText().toString());
		} catch (NumberFormatException e) {
			return;
		}
		if (km > 90) {
			Toaster.showShort(this, R.string.toolist_xy_temp2);
			return;
		} else {
			float time;
			try {
				time = Float.parseFloat(text_2.getText().toString());
			} catch (NumberFormatException e) {
				return;
			}
			if (time > 60) {
				Toaster.showShort(this, R.string.toolist_xy_temp4);
				return;
			}
			// 多个选项同时选中时，以靠后的选项为准
			int factor = check_1.isChecked() ? 11 : 1;
			factor = check_2.isChecked() ? 7 : factor;
			factor = check_3.isChecked() ? 5 : factor;
			// Example: km 10, time 30 and check_2 give 7 * (10*365*30/60) / 24 = 7 * 1825 / 24,
			// about 532.29; with no button checked the factor is 1.
			float consumedCal = factor * (km * 365 * time / 60) / 24;
			String temp = getResources().getText(R.string.toolist_xy_temp5).toString();
			temp += getResources().getText(R.string.toolist_xy_temp6).toString();
			// The float is appended in its default string form, so the shown value is not rounded.
			temp += consumedCal;
			temp += getResources().getText(R.string.toolist_xy_temp7).toString();

			String result = getResources().getText(R.string.toolist_xy_temp8).toString();
			result += temp;
			Intent intent = new Intent(this, Tools_Result.class);
			intent.putExtra("result", result);
			startActivity(intent);
		}
	}
}
