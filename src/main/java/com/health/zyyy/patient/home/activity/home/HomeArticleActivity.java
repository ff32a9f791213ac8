/*
 * Shows one web page in a WebView with a spinning loader, a header back button and a share button.
 * onCreate inflates the layout, binds views, takes the title, image, page address and share flag
 * from the intent or from saved state, then builds the share dialog and starts loading. The flag
 * picks what gets shared and whether a finished share is reported to the server in onComplete.
 * Back walks the WebView's history before closing the activity.
 */
package com.health.zyyy.patient.home.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.common.ui.OnSettingLoadFinishListener;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.ui.RotateLoading;
import com.health.zyyy.patient.common.utils.UserDataUtils;
import com.lanrelor.umeng.share.Listener.ShareListener;
import com.lanrelor.umeng.share.widget.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

import icepick.State;

import org.json.JSONObject;

import zj.health.zyyy.R;

public class HomeArticleActivity extends BaseActivity implements ShareListener{
	
	ShareDialog shareDialog;
	HeaderView headerView;
	
	@InjectView(R.id.webView) WebView webView;
	boolean loaded = false;
	@InjectView(R.id.pb_rotate_loading) RotateLoading pb_loading;
	
	/** 标题 */
	@State String title;
	/** 分享图标 */
	@State String imgUrl;
	/** 页面地址(分享URL) */
	@State String url;
	/** 分享类型 0:分享当前页面 1:分享fx_url地址并上报分享结果 */
	@State int flag;
	/**
	 * Passed unchanged as the is_gh_share parameter when a share is reported.
	 */
	@State String isGhShare;
	
	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_wap_view);
		// Views must be bound before setupViews, which uses webView and pb_loading right away.
		ButterKnife.inject(this);
		loadArguments(savedInstanceState);
		setupViews();
	}
	
	/**
	 * On a fresh start the values come from the intent extras ("title", "imgurl", "url", "flag",
	 * which defaults to 0, and "is_gh_share"); on recreation they come from the saved bundle
	 * instead.
	 */
	private void loadArguments(Bundle savedInstanceState){
		if (savedInstanceState == null){
			title = getIntent().getStringExtra("title");
			imgUrl = getIntent().getStringExtra("imgurl");
			url = getIntent().getStringExtra("url");
			flag = getIntent().getIntExtra("flag", 0);
			isGhShare = getIntent().getStringExtra("is_gh_share");
		}else{
			// Restores the fields written by onSaveInstanceState through BundleUtils.saveState.
			BundleUtils.restoreState(this, savedInstanceState);
		}
	}
	
	private void setupViews(){
		headerView = new HeaderView(this);
		shareDialog = new ShareDialog(this);
		// flag 0 shares the shown page with its remote image; any other value shares the address
		// stored as fx_url in user data with the bundled icon.
		if (flag == 0) {
			shareDialog.shareWithImageUrl(
				getString(com.qq.mid.R.string.app_name),
				title,
				url,
				imgUrl);
			headerView.setTitle(title).setRightSmallImageHidden(
				R.drawable.btn_show_unselect);
		} else {
			String shareUrl = UserDataUtils.getUserDataValue(this, "fx_url");
			shareDialog.shareWithImageResource(
				getString(com.qq.mid.R.string.app_name),
				title,
				shareUrl,
				R.drawable.ic_launcher_f);
			headerView.setTitle(title);
		}
		// Registers this activity as the ShareListener, so share results come back through
		// onComplete.
		shareDialog.setListener(this);
		// 设置内容
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int newProgress) {
				// Only a value of exactly 100 stops the spinner; lower progress values do nothing.
				if (newProgress == 100) {
					Message message = Message.obtain();
					message.what = 200;
					pb_loading.stop();
				}
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true keeps the WebView from following any link, so only the first url
				// is shown in it and every other link goes to an outside app.
				try {
					// 页面内的跳转都交给外部应用打开
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(url));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
				} catch (Exception e) {
					// If no app can open the link, the error is printed and the link is still
					// dropped.
					e.printStackTrace();
				}
				return true;
			}
		});
		// The spinner starts before loading and is stopped by the progress callback above.
		pb_loading.start();
		webView.loadUrl(url);
	}
	
	@OnClick(R.id.header_right_small)
	public void share() {
		// The null and isShowing checks stop a second tap from showing the dialog twice.
		if (shareDialog != null && !shareDialog.isShowing()) {
			shareDialog.show();
		}
	}

	@OnClick(R.id.header_left_small)
	public void back() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}
	
	protected void onSaveInstanceState(Bundle outState){
		super.onSaveInstanceState(outState);
		// Writes the @State fields so loadArguments can rebuild them after recreation.
		BundleUtils.saveState(this, outState);
	}
	
	@Override
	public void onShareStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA arg0, int arg1, SocializeEntity arg2) {
		// Only flag 1 reports a share, and only when the status code is 200; other codes and flag
		// 0 do nothing. The parsed ret_info is handed to a listener that ignores it.
		if (flag == 1) {
			if (arg1 == 200) {
				// 分享成功
				new RequestBuilder(this)
				.api("api.share.add")
				.param("is_gh_share", isGhShare)
				.setParse(new RequestBuilder.RequestParse() {
					@Override
					public Object parse(JSONObject json) {
						return json.optString("ret_info");
					}
				})
				.setListener(new OnSettingLoadFinishListener() {
					@Override
					public void onSettingLoadFinished(Object obj) {}
				})
				.request();
			} else {
				return;
			}
		}
	}

}
