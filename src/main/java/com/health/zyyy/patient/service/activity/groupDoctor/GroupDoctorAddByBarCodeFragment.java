/*
 * Turns each result delivered to a(Result) into a launch of GroupDoctorAddApplyActivity, carrying
 * the decoded text as the barcode extra that the activity reads on a fresh start.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.Result;
import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment;

public class GroupDoctorAddByBarCodeFragment extends BarCodeScannerFragment implements BarCodeScannerFragment.IResultCallback
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		a(this);
	}

	@Override
	public void a(Result result)
	{
		String barcode = result.getText();
		startActivity(new Intent(getActivity(), GroupDoctorAddApplyActivity.class).putExtra("barcode", barcode));
	}
}
