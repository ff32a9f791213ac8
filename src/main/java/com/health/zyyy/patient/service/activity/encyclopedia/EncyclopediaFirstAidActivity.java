/*
 * Shows one first-aid entry as HTML. onCreate binds the web view, restores name and detailId, and
 * sets the header title. It then calls getType, which requests the entry by id. onDataLoaded
 * renders the parsed model's content into the web view.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.service.activity.encyclopedia.model.FirstAidDetailModel;

import icepick.State;

import zj.health.zyyy.R;

public class EncyclopediaFirstAidActivity extends BaseLoadingActivity<FirstAidDetailModel> {

    @Nullable
    @State
    String name;
    /**
     * Sent as the request's "id" parameter. Being a primitive, it is 0 until an extra or saved
     * state supplies a value.
     */
    @Nullable
    @State
    long detailId;

    @InjectView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wap_view);
        ButterKnife.inject(this);
        // Restoring has to come before setupHeader and getType, because they read name and
        // detailId.
        restoreState(savedInstanceState);
        setupHeader();
        getType();
    }

    private void getType() {
        // The id is boxed for the parameter, and the response's "firstaid" element is parsed as
        // FirstAidDetailModel.
        new RequestBuilder(this)
                .api("api.firstaid.detail")
                .param("id", Long.valueOf(detailId))
                .parse("firstaid", FirstAidDetailModel.class)
                .request();
    }

    private void setupHeader() {
        new HeaderView(this)
                .setTitle(name);
    }

    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @Override
    public void onDataLoaded(FirstAidDetailModel model) {
        // With a null base URL, content is loaded as UTF-8 text/html and relative links have no
        // base to resolve against.
        webView.loadDataWithBaseURL(null, model.content, "text/html", "utf-8", null);

    }
}
