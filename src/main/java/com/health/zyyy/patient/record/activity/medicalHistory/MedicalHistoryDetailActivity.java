/*
 * Shows one medical-history entry without editing: its time, detail, name and a label for its
 * type, taken from four string fields marked for extra injection and saved state. onCreate sets
 * the layout, binds the views, restores the fields, sets the header title and then fills the
 * views.
 */
package com.health.zyyy.patient.record.activity.medicalHistory;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.f2prateek.dart.InjectExtra;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;

import icepick.State;

import zj.health.zyyy.R;

public class MedicalHistoryDetailActivity extends BaseActivity {

    @InjectExtra @State String time;

    @InjectExtra @State String type;

    @InjectExtra @State String detail;

    @InjectExtra @State String name;

    @InjectView(R.id.time) TextView time_text;

    @InjectView(R.id.type) TextView type_text;

    @InjectView(R.id.detail) TextView detail_text;

    @InjectView(R.id.name) TextView name_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_medical_history_main);
        // Binding and restoring both come before showDetails, which needs the views set and the
        // fields at their final values.
        ButterKnife.inject(this);
        restoreState(savedInstanceState);
        HeaderView header = new HeaderView(this);
        header.setTitleResource(R.string.record_main_item_1);

        showDetails();

    }

    private void showDetails() {
        time_text.setText(time);
        detail_text.setText(detail);
        name_text.setText(name);
        // The type picks the label: "1" gives tip_2, "2" gives tip_3, and anything else, including
        // null, gives tip_4.
        type_text.setText("1".equals(type) ? R.string.medical_history_tip_2 : "2".equals(
                type) ? R.string.medical_history_tip_3 : R.string.medical_history_tip_4);
    }

    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this,savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this,outState);
    }
}
