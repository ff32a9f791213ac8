/*
 * Shows a web page in a WebView under a header with a fixed title. The url comes from the
 * launching Intent's "url" extra on first creation and from saved state after recreation.
 * onSaveInstanceState writes it back, so a recreated screen loads the same page.
 */
package com.health.zyyy.patient.user.activity.question;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;

import icepick.State;

import zj.health.zyyy.R;

public class QuestionDetailActivity extends BaseActivity {

    @InjectView(R.id.webView)
    WebView   webView;

    @State
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_wap_view);

        // Must follow setContentView, because the webView lookup runs against the inflated layout
        // and throws when the view is not there.
        ButterKnife.inject(this);

        // Must run before loadUrl, which reads the url field.
        restoreUrl(savedInstanceState);

        new HeaderView(this).setTitleResource(R.string.user_title_tip_2_action_1);

        webView.loadUrl(url);
    }

    private void restoreUrl(Bundle savedInstanceState) {

        // A null bundle means a fresh start, so the url comes from the intent; otherwise the saved
        // value is used instead of rereading the intent.
        if (savedInstanceState == null) {

            url = getIntent().getStringExtra("url");
        } else {

            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Runs after the superclass so the url is added to the same outState bundle.
        BundleUtils.saveState(this, outState);
    }
}
