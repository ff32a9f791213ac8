/*
 * Shows one web page in a full-screen WebView whose address comes from the launching Intent's
 * "url" extra. Links stay inside the view, except tel: links, which are handed to the system as a
 * view intent. The hardware back key, the toolbar home item and the goBack handler all follow one
 * rule: step back through the page history while there is any, and close the activity once the
 * first page is reached.
 */
package com.lanbevo.waplink.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lanbevo.waplink.R;

public class WapActivity extends Activity {
	private WebView webView = null;
	String url = "";
	ProgressBar progressBar = null;

	private static final int STATE_BACK_UNUSED = 0;
	private static final int STATE_HOME_UNUSED = 1;
	private static final int STATE_FORWARD_UNUSED = 2;
	private static final int STATE_CLOSE_UNUSED = 3;

	private ValueCallback<Uri> uploadCallback;
	private ValueCallback<Uri[]> uploadCallbackArray;

	private Intent pendingIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_interhos_wap);
		// An absent or empty extra only shows a long toast; the rest of onCreate still runs with
		// that value.
		url = getIntent().getStringExtra("url");
		if (TextUtils.isEmpty(url)) {
			Toast.makeText(this, "网址异常", Toast.LENGTH_LONG).show();
		}
		webView = (WebView) findViewById(R.id.wb_main);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setSupportZoom(true);
		webView.requestFocusFromTouch();
		webView.setWebChromeClient(new WebChromeClient());

		webView.setWebViewClient(new WebViewClient() {
			public void onPageStarted(final WebView view, String url,
					final android.graphics.Bitmap favicon) {
				super.onPageStarted(view, url, favicon);

			}

			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			// Both branches return true, so the WebView never navigates on its own. tel: links
			// leave the app, and every other link is loaded into this same view, where it joins
			// the back history.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("tel:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(url));
					WapActivity.this.startActivity(intent);
					return true;
				}
				view.loadUrl(url);
				return true;
			}
		});
		webView.loadUrl(url);
		Log.e("WapActivity", "url====" + url);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here, so the system never finishes the activity directly. Other
		// keys return false and are left unhandled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 点击返回按钮的时候判断有没有上一页
			if (webView.canGoBack()) {
				webView.goBack(); // goBack()表示返回WebView的上一页面
			} else {
				finish();
			}
			return true;
		}
		return false;
	}

	/**
	 * Public with a View parameter so it can serve as a click handler. It uses the same
	 * back-or-finish rule as the back key.
	 */
	public void goBack(View view) {
		if (webView.canGoBack()) {
			webView.goBack(); // goBack()表示返回WebView的上一页面
		} else {
			finish();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			if (webView.canGoBack()) {
				webView.goBack(); // goBack()表示返回WebView的上一页面
			} else {
				finish();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
