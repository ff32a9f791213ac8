/*
 * Shows one report list chosen by an int type. On first creation the type comes from the launching
 * Intent, and after recreation it is brought back from saved state. showReportFragment turns it
 * into a header title and a ReportMainFragment placed in list_container. onDataLoaded is left
 * empty.
 */
package com.health.zyyy.patient.home.activity.report;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingFragmentActivity;

import icepick.State;

import zj.health.zyyy.R;

public class ReportMainActivity extends BaseLoadingFragmentActivity<String> {

	@InjectView(R.id.list_container)
	FrameLayout list_container;

	@State
	int reportType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list_fragment);
		ButterKnife.inject(this);
		// readType must run before showReportFragment, since the switch there reads reportType.
		readType(savedInstanceState);
		showReportFragment();
	}

	@Override
	public void onDataLoaded(String data) {
	}

	private void showReportFragment() {
		switch (reportType) {
		case 1:
			new HeaderView(this).setTitleResource(R.string.report_tip_1);
			// After recreation the FragmentManager re-adds the earlier fragment by itself. This
			// check keeps that restored fragment and avoids replacing it with a fresh one.
			if (getSupportFragmentManager().findFragmentById(R.id.list_container) == null)
			getSupportFragmentManager()
					.beginTransaction()
					.replace(
							R.id.list_container,
							ReportMainFragment.newInstance(1)).commit();
			break;
		case 2:
			new HeaderView(this).setTitleResource(R.string.report_tip_2);
			if (getSupportFragmentManager().findFragmentById(R.id.list_container) == null)
			getSupportFragmentManager()
					.beginTransaction()
					.replace(
							R.id.list_container,
							ReportMainFragment.newInstance(2)).commit();
			break;
		case 3:
			new HeaderView(this).setTitleResource(R.string.report_tip_3);
			if (getSupportFragmentManager().findFragmentById(R.id.list_container) == null)
			getSupportFragmentManager()
					.beginTransaction()
					.replace(
							R.id.list_container,
							ReportMainFragment.newInstance(3)).commit();
			break;
		case 4:
			// Type 4 reuses the title of type 1, but the fragment still receives 4.
			new HeaderView(this).setTitleResource(R.string.report_tip_1);
			if (getSupportFragmentManager().findFragmentById(R.id.list_container) == null)
			getSupportFragmentManager()
					.beginTransaction()
					.replace(
							R.id.list_container,
							ReportMainFragment.newInstance(4)).commit();
			break;
		// Any other value, including -1 from a missing extra, sets no title and adds no fragment.
		default:
			break;
		}

	}

	private void readType(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			reportType = getIntent().getIntExtra("type", -1);
		}else{
			// With saved state the Intent is not read again, so reportType depends only on what
			// the bundle restores.
			BundleUtils.restoreState(this, savedInstanceState);
		}

	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes this activity's state after the superclass has written its own, so reportType is
		// in the bundle for readType on recreation.
		BundleUtils.saveState(this, outState);
	}
}
