/*
 * Changes the login phone number using a verification code. onGetCodeClick checks the number, asks
 * the server for a code through requestCode and starts a 60-second countdown that locks the
 * get-code button; onSubmitClick passes phone and code to UserSettingPhoneTask. Replies to the
 * code request arrive in onDataLoaded, which either toasts the message or, for flag "1" on a first
 * request, shows a confirm dialog. That dialog's positive button sets tempCode to "1" and repeats
 * the request, so tempCode records whether the user has confirmed, while isRunning mirrors the
 * countdown for state saving.
 */
package com.health.zyyy.patient.user.activity.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.AppConfig;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.DialogHelper;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.user.activity.user.model.UserRegisterModel;
import com.health.zyyy.patient.user.activity.user.task.UserSettingPhoneTask;
import com.pelvofen.valid.ValidUtils;

import icepick.State;

import org.json.JSONObject;

import zj.health.zyyy.R;

public class UserSettingPhoneActivity extends BaseLoadingActivity<UserRegisterModel> implements DialogInterface.OnClickListener {

	@InjectView(R.id.phone)
	EditText phone;

	@InjectView(R.id.code)
	EditText code;

	@InjectView(R.id.get_code)
	Button get_code;

	@InjectView(R.id.submit)
	Button submit;

	@InjectView(R.id.tip)
	TextView tip;

	@State
	boolean isRunning = false;

	/**
	 * Kept so onClick can tell its own dialog apart from any other dialog sending clicks to this
	 * listener.
	 */
	Dialog dialog;

	/**
	 * Empty until the user confirms in the dialog; it is sent as the "temp" parameter and decides
	 * how onDataLoaded treats a reply.
	 */
	String tempCode = "";

	/**
	 * Null until the first get-code click, so onDestroy checks it before cancelling.
	 */
	private TimeCount timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_usre_setting_phone);
		ButterKnife.inject(this);

		new HeaderView(this).setTitleResource(R.string.user_setting_3);

		initViews();
	}

	private void initViews() {
		String name = AppConfig.getInstance(this).getUserName();
		String desc = getString(R.string.user_setting_3_tip_1, name);
		// Highlight the current user name inside the tip text
		SpannableString span = new SpannableString(desc);
		// The span starts at the fixed offset 11 and runs for the name's length, so it colours the
		// name only if the formatted text puts it there; for example, an 11-character name colours
		// offsets 11 to 21.
		span.setSpan(new ForegroundColorSpan(Color.parseColor("#fb7d0d")), 11, 11 + name.length(), 33);
		tip.setText(span);

		phone.addTextChangedListener(watcher);
		code.addTextChangedListener(watcher);
	}

	@OnClick(R.id.submit)
	public void onSubmitClick() {
		// Only the phone format is checked here; the code is passed on as typed.
		if (!ValidUtils.isPhone(phone.getText().toString())) {
			Toaster.showShort(this, R.string.valid_phone);
		} else {
			new UserSettingPhoneTask(this, this).setPhoneAndCode(phone.getText().toString(), code.getText().toString())
					.loadFirstPage();
		}
	}

	@OnClick(R.id.get_code)
	public void onGetCodeClick() {
		if (!ValidUtils.isPhone(phone.getText().toString())) {
			Toaster.showShort(this, R.string.valid_phone);
		} else {
			requestCode();
			// The countdown starts right after sending, before any reply arrives, so the button
			// locks whatever the server answers.
			startTimer();
		}
	}

	private void requestCode() {
		new RequestBuilder(this).api("api.change.login.name.msg").param("phone", phone.getText().toString()).param("temp", tempCode)
				.setParse(new RequestBuilder.RequestParse() {

					@Override
					public Object parse(JSONObject response) {
						return new UserRegisterModel(response);
					}
				}).request();
	}

	private TextWatcher watcher = new TextWatcherAdapter() {

		@Override
		public void afterTextChanged(Editable s) {
			submit.setEnabled(isInputFilled());
		}
	};

	private boolean isInputFilled() {
		return !TextUtils.isEmpty(phone.getText()) && !TextUtils.isEmpty(code.getText());
	}

	public void startTimer() {
		// 60000 ms in 1000 ms steps gives about sixty ticks, each relabelling the button with the
		// whole seconds left.
		timer = new TimeCount(60000, 1000);
		timer.start();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops ticks that would otherwise touch get_code after the activity is gone.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Re-enables the button and restores its label; setting isRunning to false records the
			// idle state.
			get_code.setEnabled(true);
			get_code.setText(R.string.user_register_3);
			isRunning = false;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			get_code.setEnabled(false);
			isRunning = true;
			// Integer division gives whole seconds; for example, 59400 ms shows 59.
			get_code.setText(getString(R.string.user_register_8, String.valueOf(millisUntilFinished / 1000)));
		}
	}

	@Override
	public void onDataLoaded(UserRegisterModel result) {
		// True while the user has not yet confirmed; a blank or null tempCode counts as
		// unconfirmed.
		if ("".equals(tempCode) || tempCode == null || tempCode.trim().length() == 0) {
			// Flag "0" only reports the server message and flag "1" asks the user to confirm; any
			// other flag on a first request shows nothing.
			if ("0".equals(result.flag)) {
				Toaster.showShort(this, result.retInfo);
			} else if ("1".equals(result.flag)) {
				dialog = DialogHelper.createTwoButtonDialog(this, result.retInfo, getString(R.string.dialog_cancle),
						getString(R.string.user_setting_3_tip_4), this);
				dialog.show();
			}
		} else {
			// After confirmation every reply is just toasted, whatever its flag.
			Toaster.showShort(this, result.retInfo);
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Clicks from any other dialog are ignored.
		if (dialog == this.dialog) {
			if (which == Dialog.BUTTON_NEGATIVE) {
				this.dialog.dismiss();
			} else if (which == Dialog.BUTTON_POSITIVE) {
				this.dialog.dismiss();
				// Confirmed by the user: request the code again with the confirmation flag
				tempCode = "1";
				requestCode();
			}
		}
	}

	/**
	 * Stores the typed number as the user name, then returns home with flag 2, clearing the
	 * activities above an existing HomeActivity.
	 */
	public void saveAndGoHome(String result) {
		AppConfig.getInstance(this).setUserName(phone.getText().toString());
		startActivity(new Intent(this, HomeActivity.class).putExtra("flag", 2)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
}
