/*
 * Displays a fixed web page in a WebView under a header title. onCreate sets the layout, injects
 * the view, and only then calls loadLawPage, which needs webView already bound.
 */
package com.health.zyyy.patient.service.activity.sendReport;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;

import zj.health.zyyy.R;

public class SendReportLawActivity extends BaseActivity {
	@InjectView(R.id.webView)
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_wap_view);
		ButterKnife.inject(this);
		new HeaderView(this)
				.setTitleResource(R.string.send_report_detail_tip_24);
		loadLawPage();

	}

	@SuppressLint("SetJavaScriptEnabled")
	private void loadLawPage() {
		WebSettings webSettings = webView.getSettings();
		// JavaScript is switched on before the page loads, so scripts on the page can run.
		webSettings.setJavaScriptEnabled(true);
		webView.loadUrl("http://api.example/delivery/deliveryreport.htm?action=clause");
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
	}
}
