/*
 * Hosts the barcode scanner screen for joining a doctor group and offers a manual route. The
 * scanner fragment is declared in the layout, and the add button opens
 * GroupDoctorAddByDoctorActivity so the user can type a code instead.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment;

import zj.health.zyyy.R;

public class GroupDoctorAddByBarCodeActivity extends FragmentActivity
{
	BarCodeScannerFragment scannerFragment;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_group_doctor_add_by_code);
		ButterKnife.inject(this);
		// Looked up after setContentView, because the fragment only exists once the layout has
		// been inflated.
		scannerFragment = (BarCodeScannerFragment) getSupportFragmentManager().findFragmentById(R.id.scanner_fragment);
		new HeaderView(this).setTitleResource(R.string.group_doctor_add_tip_1);
	}

	@OnClick(R.id.add)
	public void add()
	{
		startActivity(new Intent(this, GroupDoctorAddByDoctorActivity.class));
	}
}
