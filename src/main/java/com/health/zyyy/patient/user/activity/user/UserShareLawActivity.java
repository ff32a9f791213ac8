/*
 * Shows the share terms page in a WebView under a header titled from user_share_tip_2. onCreate
 * sets the layout and binds webView before loadLawPage uses it, and the page loads with JavaScript
 * turned on.
 */
package com.health.zyyy.patient.user.activity.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;

import zj.health.zyyy.R;

public class UserShareLawActivity extends BaseActivity {

    @InjectView(R.id.webView)
    WebView webView; // 分享协议页面

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wap_view);
        ButterKnife.inject(this);

        new HeaderView(this).setTitleResource(R.string.user_share_tip_2);

        loadLawPage();
    }

    @SuppressLint("SetJavaScriptEnabled") private void loadLawPage() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("http://wap.example/hospital.htm?action=peopleDisclaimer");
        // Loading the URL in the same view and returning true keeps every link tapped on the page
        // inside this WebView, so no other app is asked to open it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
