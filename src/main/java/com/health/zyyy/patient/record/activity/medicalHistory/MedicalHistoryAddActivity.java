/*
 * Lets the user add one medical-history entry by choosing a date, one of three types, a name and
 * details, then posting them to the server. Choosing a type updates the type label, clears the
 * name, swaps its hint and stores the type code in recordType. recordType is kept through
 * recreation via the saved-state Bundle. submitRecord checks all four texts before sending.
 * onDataLoaded takes the returned ListItemMedicalHistory, sets HomeRecordFragment.refreshPending,
 * returns the entry's fields as the result and closes.
 */
package com.health.zyyy.patient.record.activity.medicalHistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.home.activity.home.HomeRecordFragment;
import com.health.zyyy.patient.record.activity.medicalHistory.model.ListItemMedicalHistory;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.widget.date.WheelDateDialog;

import icepick.State;

import zj.health.zyyy.R;

public class MedicalHistoryAddActivity extends
        BaseLoadingActivity<ListItemMedicalHistory> implements
        WheelDateDialog.WheelDateOnClickListener {

    /**
     * Null until a type option is picked or state is restored; after that it holds "1", "2" or
     * "3".
     */
    @State
    String recordType;

    @InjectView(R.id.time)
    TextView time_text;

    @InjectView(R.id.type)
    TextView type_text;

    @InjectView(R.id.detail)
    EditText detail_text;

    @InjectView(R.id.name)
    EditText name_text;

    @InjectView(R.id.type_layout)
    LinearLayout type_layout;

    @InjectView(R.id.type_1)
    TextView type_1;

    @InjectView(R.id.type_2)
    TextView type_2;

    @InjectView(R.id.type_3)
    TextView type_3;

    /**
     * A new dialog replaces this one on each tap of the time field.
     */
    WheelDateDialog dateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_medical_history_add);
        ButterKnife.inject(this);
        restoreState(savedInstanceState);

        new HeaderView(this).setTitleResource(R.string.record_main_item_1)
                .setRightButtonText(R.string.save);

    }

    @OnClick(R.id.type)
    public void getType() {

        // Each tap flips the option list: it is hidden when visible and shown otherwise.
        if (type_layout.getVisibility() == View.VISIBLE) {
            ViewUtils.setGone(type_layout, true);
        } else {
            ViewUtils.setGone(type_layout, false);
        }
    }

    @OnClick(R.id.time)
    public void showDatePicker() {
        // Passes whatever time_text currently shows as the dialog's starting text.
        dateDialog = new WheelDateDialog(this, time_text.getText().toString());
        dateDialog.setDateSelectedListener(this);
        dateDialog.show();
    }

    @Override
    public void onDateSelected(String date, int dialogId) {
        // dialogId is not checked; any selected date goes into time_text.
        time_text.setText(date);
    }

    // ---------------选择健康状况----------------
    @OnClick(R.id.type_1)
    public void selectType1() {
        ViewUtils.setGone(type_layout, true);
        type_text.setText(R.string.medical_history_tip_2);
        // Clearing the name stops text typed under one type from carrying over to another, and the
        // hint changes with the type.
        name_text.setText(null);
        name_text.setHint(R.string.medical_history_tip_11);
        recordType = "1";
    }

    @OnClick(R.id.type_2)
    public void selectType2() {
        ViewUtils.setGone(type_layout, true);
        type_text.setText(R.string.medical_history_tip_3);
        name_text.setText(null);
        name_text.setHint(R.string.medical_history_tip_12);
        recordType = "2";
    }

    @OnClick(R.id.type_3)
    public void selectType3() {
        ViewUtils.setGone(type_layout, true);
        type_text.setText(R.string.medical_history_tip_4);
        name_text.setText(null);
        name_text.setHint(R.string.medical_history_tip_13);
        recordType = "3";
    }

    @OnClick(R.id.header_right_btn)
    public void submitRecord() {
        // All four fields must hold non-whitespace text, but the untrimmed originals are what get
        // sent; for example " Flu " passes and is posted with its spaces.
        if (type_text.getText().toString().trim().length() > 0
                && time_text.getText().toString().trim().length() > 0
                && name_text.getText().toString().trim().length() > 0
                && detail_text.getText().toString().trim().length() > 0) {

            // Posts to api.user.add.disease.history with requestCode -1, asking for the reply's
            // "model" to be parsed as a ListItemMedicalHistory, the type that onDataLoaded
            // receives.
            new RequestBuilder(this)
                    .api("api.user.add.disease.history")
                    .requestCode(-1)
                    .param("time", time_text.getText().toString())
                    .param("name", name_text.getText().toString())
                    .param("detail", detail_text.getText().toString())
                    .param("type", recordType).parse("model", ListItemMedicalHistory.class)
                    .request();
        } else {
            // Nothing is sent when any field is blank; only a short toast appears.
            Toaster.showShort(this, R.string.medical_history_tip_15);
        }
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
    public void onDataLoaded(ListItemMedicalHistory respModel) {
        // Raises the static refreshPending flag on HomeRecordFragment before this screen closes.
        HomeRecordFragment.refreshPending = true;
        // The result carries the entry's fields as the server returned them, not the local text
        // values.
        Intent intent = new Intent();
        intent.putExtra("time", respModel.time);
        intent.putExtra("name", respModel.name);
        intent.putExtra("detail", respModel.detail);
        intent.putExtra("type", respModel.type);
        intent.putExtra("id", respModel.id);
        // RESULT_OK is set before finish so the caller receives it with the intent.
        setResult(RESULT_OK, intent);
        finish();
    }
}
