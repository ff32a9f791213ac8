/*
 * Hosts the online service's pages in a ViewPager with a tab strip. onCreate reads "type", "from"
 * and "id" from the intent or saved state. setupPager then builds the pages and, based on
 * fromType, picks the starting tab and sets pending-picture values on
 * OnlineQuestionSubmitActivity.
 */
package com.health.zyyy.patient.service.activity.online;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseFragmentActivity;
import com.health.zyyy.patient.common.widget.PagerSlidingTabStrip;
import com.health.zyyy.patient.service.activity.online.adapter.OnlineMainPagerAdapter;

import icepick.State;

import zj.health.zyyy.R;

public class OnlineMainActivity extends BaseFragmentActivity {

	@InjectView(R.id.pager)
	ViewPager pager;
	@InjectView(R.id.tabs)
	PagerSlidingTabStrip tabs;
	
	private OnlineMainPagerAdapter pagerAdapter;
	
	@Nullable
	@State
	String type;
	@Nullable
	@State
	int fromType;
	@Nullable
	@State
	long itemId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_pager_tabs);
		ButterKnife.inject(this);
		readArguments(savedInstanceState);
		HeaderView header = new HeaderView(this);
		header.setTitleResource(R.string.service_action_1);
		
		setupPager();
	}
	
	private void setupPager(){
		pagerAdapter = new OnlineMainPagerAdapter(getSupportFragmentManager());
		tabs.setShouldExpand(true);
		pager.setAdapter(pagerAdapter);
		// Keeps up to three pages on each side of the current one alive, instead of recreating
		// them when the user switches tabs.
		pager.setOffscreenPageLimit(3);
		tabs.setViewPager(pager);
		
		// fromType 1 opens tab index 1 and leaves the picture id and type in
		// OnlineQuestionSubmitActivity's static fields. fromType 2 opens the same tab without
		// touching those fields. Any other value, including the default 0, clears
		// hasPendingPicture.
		if(fromType == 1){
			pager.setCurrentItem(1);
			OnlineQuestionSubmitActivity.hasPendingPicture = true;
			OnlineQuestionSubmitActivity.pendingPictureId = itemId;
			OnlineQuestionSubmitActivity.pendingPictureType = type;
		}else if(fromType == 2){
			pager.setCurrentItem(1);
		}else{
			OnlineQuestionSubmitActivity.hasPendingPicture = false;
		}
	}
	private void readArguments(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			type = getIntent().getStringExtra("type");
			fromType = getIntent().getIntExtra("from", 0);
			itemId = getIntent().getLongExtra("id", 0);
		} else {
			BundleUtils.restoreState(this, savedInstanceState);
		}
	}
	

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		BundleUtils.saveState(this, outState);
	}
	
}
