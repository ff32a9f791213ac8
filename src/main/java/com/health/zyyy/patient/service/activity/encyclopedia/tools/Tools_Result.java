/*
 * Result screen that shows the string the calculator chose. onCreate inflates the layout, binds
 * result and restores saved fields from the Bundle. Only then does it write info into result, so
 * after recreation the saved text is shown. onSaveInstanceState writes the fields back after the
 * base class has saved its own state.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.tools;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;

import icepick.State;

import zj.health.zyyy.R;

public class Tools_Result extends BaseActivity {

    @InjectView(R.id.result)
    TextView result;
    @State
    String info;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_encyclopedia_tools_result);
        ButterKnife.inject(this);
        restoreState(savedInstanceState);
        new HeaderView(this).setTitleResource(R.string.encyclopedia_main_6_result);
        result.setText(info);
    }

    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this,savedInstanceState);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this,outState);
    }
}
