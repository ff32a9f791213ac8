/*
 * Lets a user change their password. After each edit, the submit button is enabled exactly when
 * all three fields are non-empty, and a click checks the entries before sending the old and new
 * passwords to the server. A successful reply, reduced to an empty string, sends the user back to
 * HomeActivity. The watcher added in bindWatchers drives the button state, while onSubmitClick
 * does the format and match checks.
 */
package com.health.zyyy.patient.user.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.pelvofen.valid.ValidUtils;

import org.json.JSONObject;

import zj.health.zyyy.R;

public class UserSettingPasswordActivity extends BaseLoadingActivity<String> {

	@InjectView(R.id.new_again)
	EditText new_again;

	@InjectView(R.id.new_password)
	EditText new_password;

	@InjectView(R.id.old_password)
	EditText old_password;

	@InjectView(R.id.submit)
	Button submit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_user_setting_password);
		ButterKnife.inject(this);

		new HeaderView(this).setTitleResource(R.string.user_setting_4);

		// Watchers are added after inject, so the fields and the submit button they touch are
		// already bound.
		bindWatchers();
	}

	@OnClick(R.id.old_password)
	public void onOldPasswordClick() {

	}

	private void bindWatchers() {
		old_password.addTextChangedListener(watcher);
		new_password.addTextChangedListener(watcher);
		new_again.addTextChangedListener(watcher);
	}

	/**
	 * One watcher serves all three fields, and any edit re-evaluates the whole form; for example,
	 * clearing new_again disables submit even when the other two are filled.
	 */
	private TextWatcherAdapter watcher = new TextWatcherAdapter() {

		@Override
		public void afterTextChanged(Editable s) {
			submit.setEnabled(isFormFilled());
		}
	};

	private boolean isFormFilled() {
		return !TextUtils.isEmpty(old_password.getText())
				&& !TextUtils.isEmpty(new_password.getText())
				&& !TextUtils.isEmpty(new_again.getText());
	}

	@OnClick(R.id.submit)
	public void onSubmitClick() {
		// Each of the three entries must pass the password format check; any failure shows the
		// same valid_pass toast, without saying which field failed.
		if (ValidUtils.isPassword(old_password.getText().toString())
				&& ValidUtils.isPassword(new_password.getText().toString())
				&& ValidUtils.isPassword(new_again.getText().toString())) {
			// Only new_password and new_again are compared; the old password is sent as typed.
			if (!ValidUtils.isSame(new_password.getText().toString(),
					new_again.getText().toString())) {
				Toaster.showShort(this, R.string.user_setting_4_tip_5);
			} else {
				new RequestBuilder(this)
						.api("api.user.user.change.psw.new")
						.param("psw_old", old_password.getText().toString())
						.param("psw_new", new_password.getText().toString())
						.requestCode(-1)
						.setParse(new RequestBuilder.RequestParse() {

							@Override
							public Object parse(JSONObject response) {
								// The response body is ignored, and onDataLoaded receives this
								// empty string.
								return "";
							}
						}).request();
			}
		} else {
			Toaster.showShort(this, R.string.valid_pass);
		}
	}

	@Override
	public void onDataLoaded(String result) {
		// Passes flag 1 to HomeActivity. CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity
		// in the task and removes the activities above it.
		startActivity(new Intent(this, HomeActivity.class)
				.putExtra("flag", 1)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
}
