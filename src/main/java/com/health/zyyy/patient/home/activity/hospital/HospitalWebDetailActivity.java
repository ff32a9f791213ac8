/*
 * Shows one fixed hospital detail web page in a WebView inside an observable scroll view, with a
 * parallax image and a header that move with the scroll offset. onCreate inflates the layout,
 * binds the views, and sets the title. It then loads the page and its clients in initViews and
 * copies a location from BaiduMapInit in initLocation. Scroll callbacks feed updateLayout, which
 * shifts the image and header and resizes the scroll view's top margin. Three buttons open other
 * hospital activities, two of them carrying the copied location.
 */
package com.health.zyyy.patient.home.activity.hospital;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadViewActivity;
import com.health.zyyy.patient.common.widget.SquareImageView;
import com.health.zyyy.patient.home.activity.hospital.model.HospitalDetail;
import com.health.zyyy.patient.home.activity.hospital.model.HospitalLocationModel;
import com.health.zyyy.patient.home.activity.hospital.utils.BaiduMapInit;
import com.nineoldandroids.view.ViewHelper;
import com.pelvofen.utils.Utils;

import icepick.Icepick;

import zj.health.zyyy.R;

public class HospitalWebDetailActivity extends BaseLoadViewActivity<HospitalDetail> implements
		ObservableScrollViewCallbacks {

	public static final String TAG = "HospitalWebDetailActivity";

	public static final int DEFAULT_DELAY_MS = 1000;

	@InjectView(R.id.observale_scrollview)
	ObservableScrollView scrollView;

	@InjectView(R.id.hospital_detail_description)
	SquareImageView image;

	@InjectView(R.id.webview)
	WebView myWebView;

	/**
	 * Pixel height of the image area, read in initViews and used by updateLayout and
	 * getHeaderTranslationY.
	 */
	protected int imageHeight;

	protected int titleHeight;

	protected int intersectionHeight;

	@InjectView(R.id.header)
	View mHeader;
	@InjectView(R.id.header_bar)
	View mHeaderBar;
	@InjectView(R.id.header_background)
	View mHeaderBackground;
	@InjectView(R.id.hospital_detail_description)
	View mImage;
	private HospitalLocationModel location;
	/**
	 * Stays false until initLocation runs; each click handler does nothing while it is false.
	 */
	private boolean locationReady;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hospital_description_2);

		// Must come before initViews, which dereferences scrollView and myWebView and would throw
		// NullPointerException on unbound fields.
		ButterKnife.inject(this);

		new HeaderView(this).setTitleResource(R.string.home_main_action_6);
		initViews();
		initLocation();
	}

	private void initViews() {
		imageHeight = getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height);
		titleHeight = getResources().getDimensionPixelSize(R.dimen.flexible_space_title_height);
		intersectionHeight = getResources().getDimensionPixelSize(R.dimen.intersection_height);

		// Once the scroll view has been laid out, applies the layout for its current offset
		// without animation, so the header and margin match the starting position.
		ScrollUtils.addOnGlobalLayoutListener(scrollView, new Runnable() {
			@Override
			public void run() {
				layoutEnabled = true;
				updateLayout(scrollView.getCurrentScrollY(), false);
			}
		});
		scrollView.setScrollViewCallbacks(this);
		WebSettings webSettings = myWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Enters the base class's loading state before the page request starts; the chrome client
		// below ends it.
		onLoadStarted();
		myWebView.loadUrl("http://wap.health.example/hospitalDetail.htm?hospitalId=623");
		myWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links leaving the detail page are handed off outside the WebView
				if (!url.equals("http://wap.health.example/hospitalDetail.htm?hospitalId=623")) {
					Utils.openUrl(HospitalWebDetailActivity.this, url);
					return true;
				}
				// Returning the default lets the WebView load the detail page itself.
				return super.shouldOverrideUrlLoading(view, url);
			}
		});

		myWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Only a progress of 100 reacts: a Message with what set to 200 goes to the base
				// class's onLoadError, and every other progress value is ignored.
				if (newProgress == 100) {
					Message message = Message.obtain();
					message.what = 200;
					onLoadError(message);
				}
			}
		});
	}

	private void initLocation() {
		location = new HospitalLocationModel();
		// The static values are copied once here, so later changes in BaiduMapInit are not seen;
		// the city is stored as the location's name.
		location.latitude = BaiduMapInit.latitude;
		location.longitude = BaiduMapInit.longitude;
		location.name = BaiduMapInit.city;
		location.address = BaiduMapInit.address;
		locationReady = true;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Icepick writes this activity's state fields into outState after the superclass has
		// written its own.
		Icepick.saveInstanceState(this, outState);
	}

	@Override
	protected int getLoadViewId() {
		return R.id.hospital_detail_loading;
	}

	@Override
	protected int getContentViewId() {
		return R.id.webview;
	}

	@OnClick(R.id.hospital_detail_navigation_perihery)
	public void openPeriphery() {
		if (locationReady) {
			Intent intent = new Intent(this, HospitalperiheryActivity.class);
			// The location goes under the key "model"; this putExtra overload compiles only if
			// HospitalLocationModel is Serializable or Parcelable.
			intent.putExtra("model", location);
			startActivity(intent);
		}
	}

	@OnClick(R.id.hospital_detail_navigation)
	public void openNavigation() {
		if (locationReady) {
			Intent intent = new Intent(this, HospitalLocationActivity.class);
			intent.putExtra("model", location);
			startActivity(intent);
		}
	}

	@OnClick(R.id.hospital_detail_floor_navigation)
	public void openFloorNavigation() {
		if (locationReady) {
			// Floor navigation starts its activity without extras.
			Intent intent = new Intent(this, HospitalViewActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void onDataLoaded(HospitalDetail data) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the image's drawable after the superclass teardown.
		image.setImageDrawable(null);
	}

	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
		// Every scroll change reruns the layout with the new offset.
		updateLayout(scrollY, true);
	}

	@Override
	public void onDownMotionEvent() {

	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {

	}

	/**
	 * Checked first in updateLayout; it starts true and is set true again by the global layout
	 * runnable.
	 */
	private boolean layoutEnabled = true;

	protected void updateLayout(int scrollY, boolean animated) {
		if (!layoutEnabled) {
			return;
		}

		// Move the image at half the scroll speed
		ViewHelper.setTranslationY(mImage, -scrollY / 2);

		ViewHelper.setTranslationY(mHeader, getHeaderTranslationY(scrollY));
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
		// With imageHeight 300 and titleHeight 60, scrollY 100 gives 260 and scrollY 280 gives 80;
		// from scrollY 300 upward the clamp holds it at 60, below the title band.
		int topMargin = imageHeight + titleHeight - scrollY;
		if (topMargin <= titleHeight) {
			topMargin = titleHeight;
		}
		lp.topMargin = topMargin;
		// Without this request, the changed topMargin would not take effect until some later
		// layout pass.
		scrollView.requestLayout();
	}

	/**
	 * 获取header的Y坐标值
	 */
	protected float getHeaderTranslationY(int scrollY) {
		// The header follows the image's bottom edge. With imageHeight 300, scrollY 100 gives 200,
		// and any scrollY of 300 or more gives 0, which pins the header at the top.
		int distance = imageHeight - scrollY;
		return distance <= 0 ? 0 : distance;
	}
}
