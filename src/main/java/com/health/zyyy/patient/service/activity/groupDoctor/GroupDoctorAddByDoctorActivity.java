/*
 * Lets the user type a doctor or group invitation code by hand and send a join request without a
 * message. A watcher keeps submit enabled only while the box has text, and submit rejects blank
 * input with a toast. onDataLoaded then returns to GroupDoctorMainActivity, asking it to update.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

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
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;
import com.health.zyyy.patient.service.activity.groupDoctor.task.DoctorAddApplyTask;

import zj.health.zyyy.R;

public class GroupDoctorAddByDoctorActivity extends BaseLoadingActivity<String>
{
	@InjectView(R.id.code)
	EditText code;

	@InjectView(R.id.submit)
	Button   submit;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_group_doctor_add_by_doctor);
		ButterKnife.inject(this);
		new HeaderView(this).setTitleResource(R.string.group_doctor_add_tip_3);
		addCodeWatcher();
	}

	private TextWatcher codeWatcher = new TextWatcherAdapter()
	{
		@Override
		public void afterTextChanged(Editable s)
		{
			submit.setEnabled(isCodeNotEmpty());
		}
	};

	@OnClick(R.id.submit)
	public void submit()
	{
		// The watcher counts spaces as content, so this trim check is what catches a code made
		// only of whitespace; for example, "  " trims to "" and the tip toast is shown.
		if("".equals(code.getText().toString().trim()))
		{
			Toaster.showShort(GroupDoctorAddByDoctorActivity.this, R.string.group_doctor_add_tip_13);
		}else
		{
			// Sends the same trimmed code, with an empty string as the message.
			new DoctorAddApplyTask(this, this).setApplyParams(code.getText().toString().trim(), "").loadFirstPage();
		}
	}

	private void addCodeWatcher()
	{
		code.addTextChangedListener(codeWatcher);
	}


	private boolean isCodeNotEmpty()
	{
		return !TextUtils.isEmpty(code.getText());
	}


	@Override
	public void onDataLoaded(String response)
	{
		// Uses the same flags and update extra as the apply screen, so the existing main screen is
		// reused rather than a new one being stacked.
		startActivity(new Intent(this, GroupDoctorMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent
				.FLAG_ACTIVITY_SINGLE_TOP).putExtra("update", true));
	}
}
