/*
 * Shows the doctor or group behind a scanned invitation code and lets the user send a join request
 * with a message. onCreate takes the code from the launching Intent or from saved state and asks
 * the server for the matching details. onDataLoaded fills in the photo and name. submit posts the
 * code and the typed message through DoctorAddApplyTask, and onApplySuccess shows a toast and
 * returns to GroupDoctorMainActivity.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.AsynImageLoaderNews;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.CircleImageView;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;
import com.health.zyyy.patient.service.activity.groupDoctor.model.BarcodeDoctorModel;
import com.health.zyyy.patient.service.activity.groupDoctor.task.DoctorAddApplyTask;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

import zj.health.zyyy.R;

public class GroupDoctorAddApplyActivity extends BaseLoadingActivity<BarcodeDoctorModel>
{
	@InjectView(R.id.photo)
	CircleImageView photo;

	@InjectView(R.id.name)
	TextView        name;
	@InjectView(R.id.content)
	EditText        content;
	@InjectView(R.id.submit)
	Button          submit;

	@State
	String barcode;//二维码内容

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_group_doctor_add_submit);
		ButterKnife.inject(this);
		// Must come before loadDoctorPhoto, which sends barcode as the invitation_code parameter.
		restoreBarcode(savedInstanceState);
		new HeaderView(this).setTitleResource(R.string.service_action_5);
		// Submit is enabled only while the message box has text; until the first edit, the button
		// keeps the state set in the layout.
		addContentWatcher();
		loadDoctorPhoto();
	}

	private void addContentWatcher()
	{
		content.addTextChangedListener(contentWatcher);
	}

	private void loadDoctorPhoto()
	{
		// The parse target matches the type parameter of BaseLoadingActivity, which is the type
		// onDataLoaded receives.
		new RequestBuilder(this)
				.api("api.get.doctor.photo")
				.param("invitation_code", barcode)
				.parse("model", BarcodeDoctorModel.class)
				.request();
	}

	/**
	 * This field initialiser runs before onCreate, but the listener only touches submit after a
	 * text change, and by then injection has set it.
	 */
	private TextWatcher contentWatcher = new TextWatcherAdapter()
	{
		@Override
		public void afterTextChanged(Editable editable)
		{
			submit.setEnabled(hasContent());
		}
	};

	private void restoreBarcode(Bundle savedInstanceState)
	{
		// On a fresh launch the code comes from the barcode extra put by
		// GroupDoctorAddByBarCodeFragment; on recreation it is restored from the bundle instead.
		if (savedInstanceState == null)
		{
			barcode = getIntent().getStringExtra("barcode");
		}
		else
		{
			BundleUtils.restoreState(this, savedInstanceState);
		}
	}

	private boolean hasContent()
	{
		// isEmpty treats only zero-length text as empty, so a message made only of spaces still
		// enables submit.
		return !TextUtils.isEmpty(content.getText());
	}

	@OnClick(R.id.submit)
	public void submit()
	{
		// The message is sent untrimmed, whereas GroupDoctorAddByDoctorActivity trims its code.
		new DoctorAddApplyTask(this, this).setApplyParams(barcode, content.getText().toString()).loadFirstPage();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Runs after super so the barcode is written into the same bundle the framework is
		// filling.
		BundleUtils.saveState(this, outState);
	}

	@Override
	public void onDataLoaded(final BarcodeDoctorModel model)
	{
		ViewUtils.setGone(content, false);
		ViewUtils.setGone(submit, false);

		// Type "1" loads the doctor's photo from model.url, with the doctor placeholder shown
		// meanwhile. Any other type, including null, shows the fixed group icon.
		if ("1".equals(model.type))
		{
			AsynImageLoaderNews imageLoader = new AsynImageLoaderNews(this);
			//类型为1时显示医生头像
			PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
			options.c(80).d(80);
			imageLoader.displayImageWithOptions(photo, model.url, R.drawable.ico_group_doctor_defont_doctor,options);
		}
		else
		{
			photo.setImageResource(R.drawable.ico_group_doctor_defont_group);
		}

		name.setText(model.name);
	}

	public void onApplySuccess(String response)
	{
		Toaster.showShort(this, R.string.group_doctor_add_tip_11);
		// CLEAR_TOP together with SINGLE_TOP removes the activities above an existing
		// GroupDoctorMainActivity and delivers this Intent, with update set to true, to that
		// instance instead of creating a new one.
		startActivity(new Intent(this, GroupDoctorMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent
				.FLAG_ACTIVITY_SINGLE_TOP).putExtra("update", true));
	}
}
