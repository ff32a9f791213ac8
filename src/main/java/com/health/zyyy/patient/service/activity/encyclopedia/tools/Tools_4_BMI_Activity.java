/*
 * Reads a height and a weight, rejects values outside fixed bounds with a toast, and opens the
 * result screen with one of several texts chosen by the body mass index. As in the other tool
 * screens, a text watcher enables submit only while both fields are non-empty, and bindListeners
 * has to run after injection.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;

import zj.health.zyyy.R;

public class Tools_4_BMI_Activity extends BaseActivity {
	@InjectView(R.id.text_1)
	EditText text_1;
	@InjectView(R.id.text_2)
	EditText text_2;
	@InjectView(R.id.submit)
	Button submit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_encyclopedia_tools_4_bmi_1);
		ButterKnife.inject(this);
		HeaderView header = new HeaderView(this);
		header.setTitleResource(R.string.encyclopedia_main_6_4);
		bindListeners();
	}
	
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
		Float high;
		try {
			// An unparsable height, including empty text, shows the same toast as a height under
			// 100.
			high = Float.parseFloat(text_1.getText().toString());
		} catch (NumberFormatException e) {
			Toaster.showShort(this, R.string.toolist_bmi_temp2);
			return;
		}
		// Height is in centimetres; values from 100 to 234 inclusive pass.
		if (high < 100) {
			Toaster.showShort(this, R.string.toolist_bmi_temp2);
			return;
		} else if (high > 234) {
			Toaster.showShort(this, R.string.toolist_bmi_temp3);
			return;
		}
		String weightStr = text_2.getText().toString();
		// Empty weight is caught here. Empty height would already have been rejected above.
		if (weightStr.length() == 0) {
			Toaster.showShort(this, R.string.toolist_bmi_temp4);
			return;
		}
		Float weight;
		try {
			weight = Float.parseFloat(weightStr);
		} catch (NumberFormatException e) {
			Toaster.showShort(this, R.string.toolist_bmi_temp4);
			return;
		}
		// Weights from 30 to 100 inclusive pass; a weight below 30 reuses the toast shown for a
		// low height.
		if (weight < 30) {
			Toaster.showShort(this, R.string.toolist_bmi_temp2);
			return;
		} else if (weight > 100) {
			Toaster.showShort(this, R.string.toolist_bmi_temp5);
			return;
		}
		// Height is converted to metres before squaring; e.g. 170 and 65 give 65 / 1.7 / 1.7,
		// about 22.49.
		Float bmi = weight / (high / 100) / (high / 100);
		Intent intent = new Intent(this, Tools_Result.class);
		// The first matching range wins, so values from 18.5 up to 24 get temp7, values above 24
		// and below 28 get temp8, and 28 or more get temp9.
		if (bmi < 18.5) {
			intent.putExtra("result", getResources().getText(R.string.toolist_bmi_temp6).toString());
			startActivity(intent);
		} else if (bmi >= 18 && bmi <= 24) {
			intent.putExtra("result", getResources().getText(R.string.toolist_bmi_temp7).toString());
			startActivity(intent);
		} else if (bmi > 24 && bmi < 28) {
			intent.putExtra("result", getResources().getText(R.string.toolist_bmi_temp8).toString());
			startActivity(intent);
		} else if (bmi >= 28) {
			intent.putExtra("result", getResources().getText(R.string.toolist_bmi_temp9).toString());
			startActivity(intent);
		} else {
			intent.putExtra("result", getResources().getText(R.string.toolist_bmi_temp10).toString());
			startActivity(intent);
		}
	}
}
