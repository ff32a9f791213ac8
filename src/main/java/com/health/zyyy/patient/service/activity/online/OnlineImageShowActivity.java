/*
 * Shows one image, given by imagePath, under the header title. onCreate inflates the layout, binds
 * image_view and restores saved state, then hands imagePath and the image options to the view for
 * loading.
 */
package com.health.zyyy.patient.service.activity.online;

import android.os.Bundle;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

public class OnlineImageShowActivity extends BaseActivity {
	
	@InjectView(R.id.image_view)
	NetworkedCacheableImageView image_view;
	
	String imagePath;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_online_image_show);
		ButterKnife.inject(this);
		// imagePath must be set by this point, since the load below reads it.
		readArguments(savedInstanceState);
		
		HeaderView header = new HeaderView(this);
		header.setTitleResource(R.string.service_action_1);
		
		PicassoBitmapOptions options = new PicassoBitmapOptions(image_view);
		options.c(1000).d(1000);
		options.a(R.drawable.ico_record_check_defont);
		//异步加载图片
		
		image_view.a(imagePath, options, null);
	}
	
	/**
	 * Restores state whenever onCreate runs, passing the bundle through even on a fresh start,
	 * when it is null.
	 */
	private void readArguments(Bundle savedInstanceState) {
		BundleUtils.restoreState(this, savedInstanceState);
	}
	


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		BundleUtils.saveState(this, outState);
	}
	
	
}
