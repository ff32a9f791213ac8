/*
 * Shows a page in a WebView with a header title and a spinning loader. onCreate binds views, takes
 * title and url from the Intent extras on first start or hands the saved Bundle to BundleUtils
 * after recreation, then sets up the WebView and loads url. The loader starts before the load and
 * stops when progress reaches 100. The header back button and the system back key both step back
 * through WebView history and finish when no earlier page is left.
 */
package com.health.zyyy.patient.home.activity.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.common.ui.RotateLoading;

import icepick.State;

import zj.health.zyyy.R;

public class HomeWebClientActivity extends BaseActivity {

    HeaderView header;
    @State
    String title;
    @State
    String url;
    @InjectView(R.id.webView)
    WebView webView;
    @InjectView(R.id.pb_rotate_loading)
    RotateLoading pb_loading;
    boolean pageFailed = false;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wap_view);
        ButterKnife.inject(this);
        loadArguments(savedInstanceState);
        initWebView();
    }

    private void loadArguments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            title = getIntent().getStringExtra("title");
            url = getIntent().getStringExtra("url");
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    private void initWebView() {
        // The header title is set here, after loadArguments, so it shows the extra or the restored
        // value.
        header = new HeaderView(this).setTitle(title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only a report of 100 stops the loader; lower progress values change nothing.
                if (newProgress == 100) {
                    Message msg = Message.obtain();
                    msg.what = 200;
                    pb_loading.stop();
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            // Only logs the url; the WebViewClient default decides whether the WebView loads it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.v("HttpClient", url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // The loader starts before loadUrl so it is already running when the first progress report
        // arrives.
        pb_loading.start();
        webView.loadUrl(url);
    }

    @OnClick(R.id.header_left_small)
    public void onBackClick(){
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }
}
