/*
 * Shows a profile form prefilled from AppConfig, validates it, submits it to the server, then
 * stores the server's reply and closes. onCreate restores state, inflates and binds the views and
 * calls fillViews, which reads mostly decrypted values. onSaveClick checks name, phone and ID card
 * before sending a RequestBuilder call whose parsed UserInfoModel arrives in onDataLoaded.
 * onDataLoaded writes the reply back with encrypted puts and finishes the screen. completeFlag is
 * the only state kept across recreation.
 */
package com.health.zyyy.patient.user.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.user.activity.user.model.UserInfoModel;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.valid.ValidUtils;

import icepick.State;

import zj.health.zyyy.R;

public class UserSettingInfoActivity extends BaseLoadingActivity<UserInfoModel> {

	@InjectView(R.id.header_left_small)
	View back;

	@InjectView(R.id.real_name)
	EditText real_name;

	@InjectView(R.id.merry_un)
	RadioButton merry_un;

	@InjectView(R.id.merry_has)
	RadioButton merry_has;

	@InjectView(R.id.phone)
	EditText phone;

	@InjectView(R.id.id_card)
	EditText id_card;

	@InjectView(R.id.work)
	EditText work;

	@InjectView(R.id.nation)
	EditText nation;

	@InjectView(R.id.birth_addr)
	EditText birth_addr;

	@InjectView(R.id.address)
	EditText address;

	@InjectView(R.id.work_addr)
	EditText work_addr;

	/**
	 * Null when neither an extra nor saved state set it; only the value "1" changes behaviour, by
	 * hiding the back view.
	 */
	@State
	@Nullable
	String completeFlag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs before fillViews, which reads completeFlag; the matching saveState call is in
		// onSaveInstanceState.
		BundleUtils.restoreState(this, savedInstanceState);

		setContentView(R.layout.layout_user_setting_info);
		// Binding must follow setContentView, because the views are looked up in the inflated
		// layout. It must also precede fillViews, which dereferences them.
		ButterKnife.inject(this);

		new HeaderView(this).setTitleResource(R.string.user_setting_1).setRightButtonText(R.string.save);

		fillViews();
	}

	private void fillViews() {
		// Calling equals on the literal keeps a null completeFlag from throwing; for null or any
		// other value back stays visible.
		if ("1".equals(completeFlag)) {
			ViewUtils.setGone(back, true);
		}

		AppConfig config = AppConfig.getInstance(this);

		real_name.setText(config.getDecryptedValue("real_name"));
		// Any stored value other than "0", including null, checks merry_has.
		if ("0".equals(config.getDecryptedValue("marriage"))) {
			merry_un.setChecked(true);
		} else merry_has.setChecked(true);

		// The phone field is filled from the plain user_name entry, not from a decrypted one.
		phone.setText(config.getValue("user_name"));
		id_card.setText(config.getDecryptedValue("id_card"));
		work.setText(config.getDecryptedValue("work"));
		nation.setText(config.getDecryptedValue("nation"));
		// The key is spelled "brith_addr" and must match the key onDataLoaded writes.
		birth_addr.setText(config.getDecryptedValue("brith_addr"));
		address.setText(config.getDecryptedValue("address"));
		work_addr.setText(config.getDecryptedValue("work_addr"));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		BundleUtils.saveState(this, outState);
	}

	/**
	 * Short-circuits in order: an empty name skips the phone and ID checks. The other six fields
	 * may be empty.
	 */
	private boolean isInputValid() {
		return !TextUtils.isEmpty(real_name.getText())
				&& ValidUtils.isPhone(phone.getText().toString())
				&& ValidUtils.isIdCard(id_card.getText().toString());
	}

	@OnClick(R.id.header_right_btn)
	public void onSaveClick() {
		if (isInputValid()) {
			// Marriage is sent as "0" for unmarried and "1" otherwise, the same coding fillViews
			// reads back. The reply's "model" member is parsed into UserInfoModel, the type
			// onDataLoaded takes.
			new RequestBuilder(this).api("api.user.update.info2.0").requestCode(-1)
					.param("real_name", real_name.getText().toString())
					.param("phone", phone.getText().toString())
					.param("id_card", id_card.getText().toString())
					.param("marriage", merry_un.isChecked() ? "0" : "1")
					.param("work", work.getText().toString())
					.param("work_addr", work_addr.getText().toString())
					.param("nation", nation.getText().toString())
					.param("birth_addr", birth_addr.getText().toString())
					.param("address", address.getText().toString())
					.parse("model", UserInfoModel.class)
					.request();
		} else {
			// Invalid input sends nothing; only a toast is shown and the form keeps what was
			// typed.
			Toaster.showShort(this, R.string.user_setting_1_tip_18);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Refreshes the form only when a result with this request code reports RESULT_OK; any
		// other result leaves the views as they are.
		if (requestCode == 2222 && resultCode == RESULT_OK) {
			fillViews();
		}
	}

	@Override
	public void onDataLoaded(UserInfoModel result) {
		AppConfig config = AppConfig.getInstance(this);
		// Values are stored encrypted, matching the getDecryptedValue reads in fillViews; birthday
		// is stored although this screen does not show it.
		config.putEncryptedValue("real_name", result.realName);
		config.putEncryptedValue("phone", result.phone);
		config.putEncryptedValue("id_card", result.idCard);
		config.putEncryptedValue("birthday", result.birthday);
		config.putEncryptedValue("work", result.work);
		config.putEncryptedValue("work_addr", result.workAddr);
		config.putEncryptedValue("marriage", result.marriage);
		config.putEncryptedValue("nation", result.nation);
		config.putEncryptedValue("brith_addr", result.birthAddr);
		config.putEncryptedValue("address", result.address);
		// finish runs only after every value is stored, so anything reading AppConfig afterwards
		// sees the update.
		finish();
	}
}
