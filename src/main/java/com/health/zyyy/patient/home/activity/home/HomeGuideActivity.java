/*
 * Decides at start whether to show the guide pages or go straight to HomeActivity. When
 * SharedPresUtils reports the guide outdated, it builds three pages from the same item layout,
 * each with a different background, and pages through them in a ViewPager. The adapter adds and
 * removes these same page views. The go_to button opens HomeActivity, stores the current version
 * name as guide_version and finishes this activity.
 */
package com.health.zyyy.patient.home.activity.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.health.zyyy.patient.common.utils.AndroidUtil;
import com.health.zyyy.patient.common.utils.SharedPresUtils;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;

import zj.health.zyyy.R;

public class HomeGuideActivity extends Activity{
	
	/** ViewPager */
	private ViewPager guidePager;
	/** 页面列表 */
	private ArrayList<View> pageViews;
	/** 主体 */
	private ViewGroup rootLayout;

	@SuppressLint("InflateParams")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The app's start: the guide once per version, else straight to the home screen.
		if (!SharedPresUtils.isGuideOutdated(this)) {
			startActivity(new Intent(this, HomeActivity.class));
			finish();
			return;
		}
		// Pages are inflated without a parent because the adapter adds each one to the pager
		// later, in instantiateItem.
		LayoutInflater lif = getLayoutInflater(); 
		pageViews = new ArrayList<View>(); 
		View itemview1 = lif.inflate(R.layout.layout_home_guide_item, null);
		ImageView img1 = (ImageView) itemview1.findViewById(R.id.guide_img);
		img1.setBackgroundResource(R.drawable.bg_guide_1);
		pageViews.add(itemview1);
		View itemview2 = lif.inflate(R.layout.layout_home_guide_item, null);
		ImageView img2 = (ImageView) itemview2.findViewById(R.id.guide_img);
		img2.setBackgroundResource(R.drawable.bg_guide_2);
		pageViews.add(itemview2); 
		View itemview3 = lif.inflate(R.layout.layout_home_guide_item, null);
		ImageView img3 = (ImageView) itemview3.findViewById(R.id.guide_img);
		img3.setBackgroundResource(R.drawable.bg_guide_3);
		pageViews.add(itemview3);
		rootLayout = (ViewGroup) lif.inflate(R.layout.layout_home_guide_page,null);
		guidePager = (ViewPager) rootLayout.findViewById(R.id.guidePages);
		for (int i = 0; i < pageViews.size(); ++i) {
		}
		setContentView(rootLayout);
		// The adapter reads pageViews, so the list is filled before the adapter is set.
		guidePager.setAdapter(new GuidePageAdapter());
		guidePager.setOnPageChangeListener(new GuidePageChangeListener());
	}
	
	/**
	 * 保存已显示引导页的版本
	 */
	private void saveGuideVersion() {
		// Version name comes from AndroidUtil and is written to settings under the key
		// guide_version.
		SharedPresUtils.setSettingString(this, "guide_version", AndroidUtil.getVersionName(this));
	}
	
	/**
	 * 引导页面适配器
	 */
	class GuidePageAdapter extends PagerAdapter {

		/**
		 * Only removes the view from the pager; the list keeps it, so the page can be added again
		 * later.
		 */
		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(pageViews.get(arg1));
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public int getCount() {
			// Always 3, since onCreate adds exactly three pages.
			return pageViews.size();
		}

		@Override
		public Object instantiateItem(View arg0, int arg1) {
			// Each page has its own go_to button, because each page is a separate copy of the same
			// layout.
			ImageButton bt = (ImageButton) pageViews.get(arg1).findViewById(R.id.go_to);
			// Position 2 is the last of the three pages; setGone gets false there and true on
			// pages 0 and 1.
			if (arg1 == 2) {
				ViewUtils.setGone(bt, false);
				bt.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(new Intent(HomeGuideActivity.this, HomeActivity.class));
						saveGuideVersion();
						HomeGuideActivity.this.finish();
					}
				});
			} else {
				ViewUtils.setGone(bt, true);
			}
			// Every page gets this listener, doing the same as the one above: open HomeActivity,
			// store the guide version, then finish.
			bt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(HomeGuideActivity.this, HomeActivity.class));
					saveGuideVersion();
					HomeGuideActivity.this.finish();
				}
			});
			((ViewPager) arg0).addView(pageViews.get(arg1));
			// The page view itself is the key object, which is what isViewFromObject compares.
			return pageViews.get(arg1);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// An identity check is enough because instantiateItem returns the exact view it added.
			return arg0 == arg1;
		}

		@Override
		public void startUpdate(View arg0) {
		}
		
		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// Returning null keeps no adapter state, and restoreState ignores what it gets, so the
			// pages are rebuilt from the list each time.
			return null;
		}
	}
	
	/**
	 * 引导页改变监听器
	 */
	class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
		}
	}

}
