/*
 * Loading dialog that cannot be closed by touching outside it; its RotateLoading spinner starts on
 * show and stops on dismiss.
 */
package com.health.zyyy.patient.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.health.zyyy.patient.common.ui.RotateLoading;

import zj.health.zyyy.R;

public class LoadingDialog extends Dialog {

	RotateLoading rotateLoading;

	private Context context;

	private ImageView loadingImage;

	private TextView messageView;

	private int messageResId;
	
	public LoadingDialog(Context context) {
		super(context, R.style.loading_dialog);
		this.context = context;
		// Outside touches are ignored, so only code or the back key can close it.
		setCanceledOnTouchOutside(false);
	}

	public void setMessageResId(int messageResId) {
		this.messageResId = messageResId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loading);
		// Dialog runs onCreate during the first show, so the spinner view exists before show()
		// starts it.
		rotateLoading = (RotateLoading) findViewById(R.id.pb_rotate_loading);
	}

	@Override
	public void show() {
		super.show();
		// super.show() comes first because it triggers onCreate, which assigns rotateLoading.
		rotateLoading.start();
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// A dialog dismissed before it was first shown has no view yet.
		if (rotateLoading != null) {
			rotateLoading.stop();
		}
	}
}
