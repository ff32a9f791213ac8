/*
 * Shows a message that names the patient and barcode with two parts coloured, and lets the user
 * send a set-push request for that patient, barcode and type. On success it opens
 * ReportPushSuccessActivity and closes itself. The three @State fields must hold values before
 * onCreate builds the message.
 */
package com.health.zyyy.patient.home.activity.report;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;

import icepick.State;

import org.json.JSONObject;

import zj.health.zyyy.R;

public class ReportSettingPushActivity extends BaseLoadingActivity<String> {
    @InjectView(R.id.tip) TextView tip;
    @State String patientName;
    @State String barcode;
    @State String reportType;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_report_none);
        ButterKnife.inject(this);

        // Must run before the message is built, because the message reads patientName and barcode.
        restoreState(savedInstanceState);

        new HeaderView(this).setTitleResource(R.string.home_main_action_3);

        // The two values are joined with no separator, and a null field prints as "null".
        String showName = patientName + barcode;
        String result = getString(R.string.report_none_tip_1, showName);

        final SpannableString ss = new SpannableString(result);
        final ForegroundColorSpan fb7d0d = new ForegroundColorSpan(Color.parseColor("#fb7d0d"));//前景色
        final ForegroundColorSpan f25a8bb = new ForegroundColorSpan(Color.parseColor("#25a8bb"));//前景色
        // The first span assumes the formatted string places the name at index 5. With showName
        // "Li12" it covers indexes 5 through 8.
        ss.setSpan(fb7d0d, 5, 5 + showName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span covers the two characters before the last one; for a 30-character result
        // that is indexes 27 and 28. A result shorter than 3 characters makes setSpan throw.
        ss.setSpan(f25a8bb, result.length() - 3, result.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tip.setText(ss);
    }

    private void restoreState(Bundle savedInstanceState){
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @OnClick(R.id.submit)
    public void submit(){

        // The parser returns an empty string, so the response content is never used; only a
        // successful reply matters.
        new RequestBuilder(this).api("api.zyyy.user.set.push")
                .param("name", patientName)
                .param("type", reportType)
                .param("barcode", barcode)
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject obj) {
                        return "";
                    }
                }).request();
    }


    @Override
    public void onDataLoaded(String data) {
        // The data is ignored. Finishing removes this screen, so pressing back on the success
        // screen skips it.
        startActivity(new Intent(this, ReportPushSuccessActivity.class));
        finish();
    }
}
