/*
 * Lets the user pick one of two hospitals and then open one of three report kinds, each of which
 * starts ReportMainActivity with an int "type" extra. The chosen hospital is kept in the static
 * selectedType, which each tap on hospital_1 or hospital_2 rewrites and onCreate resets to "1";
 * only openJyReport reads it. Each report opener first calls ActivityUtils.checkLogin and does
 * nothing when that returns false.
 */
package com.health.zyyy.patient.home.activity.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.pelvofen.utils.ViewUtils;

import zj.health.zyyy.R;

public class ReportHospitalSelectActivity extends BaseActivity {

	@InjectView(R.id.hospital_logo)
	ImageView hospital_logo;
	@InjectView(R.id.hospital_1)
	ImageButton hospital_1;
	@InjectView(R.id.hospital_2)
	ImageButton hospital_2;
	@InjectView(R.id.layout_type_2)
	LinearLayout layout_type_2;
	@InjectView(R.id.layout_type_3)
	LinearLayout layout_type_3;
	/**
	 * Static, so the value is shared by every instance of this activity. "1" stands for the first
	 * hospital and "2" for the second.
	 */
	public static String selectedType = "1";
	String hospitalTag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_report_hospital_type);
		// Injection must come after setContentView, because the views are looked up in the layout
		// it installs, and before initDefaultSelection, which dereferences hospital_1.
		ButterKnife.inject(this);
		new HeaderView(this).setTitleResource(R.string.home_main_action_3);
		initDefaultSelection();
	}

	private void initDefaultSelection() {
		// keep the stored selection in line with the freshly shown first hospital
		selectedType = "1";
		hospital_1.setSelected(true);
	}

	@OnClick(R.id.hospital_1)
	public void selectHospital1() {
		selectedType = "1";
		hospital_1.setSelected(true);
		hospital_2.setSelected(false);
		// Passes false for both layouts here, while selectHospital2 passes true, so the two
		// choices leave the layouts in opposite states.
		ViewUtils.setGone(layout_type_2, false);
		ViewUtils.setGone(layout_type_3, false);
		hospital_logo.setImageResource(R.drawable.btn_register_type_1_logo);
	}

	@OnClick(R.id.hospital_2)
	public void selectHospital2() {
		selectedType = "2";
		hospital_1.setSelected(false);
		hospital_2.setSelected(true);
		ViewUtils.setGone(layout_type_2, true);
		ViewUtils.setGone(layout_type_3, true);
		hospital_logo.setImageResource(R.drawable.btn_register_type_2_logo);
	}

	/**
	 * 检验报告
	 */
	@OnClick(R.id.report_jy)
	public void openJyReport() {
		if (ActivityUtils.checkLogin((Context) this)) {
			// Example: after selectHospital2, selectedType is "2", the test fails and the extra
			// becomes 4; after selectHospital1 it is 1.
			if ("1".equals(selectedType)) {
				startActivity(new Intent(this, ReportMainActivity.class)
						.putExtra("type", 1));
			} else {
				startActivity(new Intent(this, ReportMainActivity.class)
						.putExtra("type", 4));
			}
		}
	}

	/**
	 * 检查报告
	 */
	@OnClick(R.id.report_jc)
	public void openJcReport() {
		if (ActivityUtils.checkLogin((Context) this)) {
			// Unlike openJyReport, this sends type 2 whichever hospital is selected.
			startActivity(new Intent(this, ReportMainActivity.class).putExtra(
					"type", 2));
		}
	}
	
	/**
	 * 体检报告
	 */
	@OnClick(R.id.report_tj)
	public void openTjReport() {
		if (ActivityUtils.checkLogin((Context) this)) {
			// Sends type 3 regardless of selectedType.
			startActivity(new Intent(this, ReportMainActivity.class).putExtra(
					"type", 3));
		}
	}
	

}
