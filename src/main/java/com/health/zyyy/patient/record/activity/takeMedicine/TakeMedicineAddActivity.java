/*
 * Shows a form for adding one medication-history entry, checks it locally, sends it with the
 * api.user.add.medication.history request, and returns the saved entry to the caller. ButterKnife
 * binds the views in onCreate, and wheelFlag, kept across recreation through BundleUtils, tells
 * onDateSelected whether the shared WheelDateDialog is picking the start or the stop date. The
 * request's parse callback builds a ListItemTakeMedicine from the returned id and the form's
 * current text. When onDataLoaded receives that model, it marks HomeRecordFragment for refresh,
 * fills an empty stop time with a placeholder string, and finishes with RESULT_OK.
 */
package com.health.zyyy.patient.record.activity.takeMedicine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.SexDateUtils;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.home.activity.home.HomeRecordFragment;
import com.health.zyyy.patient.record.activity.takeMedicine.model.ListItemTakeMedicine;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.widget.date.WheelDateDialog;

import icepick.State;

import java.util.Date;

import org.json.JSONObject;

import zj.health.zyyy.R;

public class TakeMedicineAddActivity extends BaseLoadingActivity<ListItemTakeMedicine> implements WheelDateDialog.WheelDateOnClickListener {

    @InjectView(R.id.drug_name)
    EditText drug_name;

    @InjectView(R.id.start_time)
    TextView start_time;

    @InjectView(R.id.stop_time)
    TextView stop_time;

    @InjectView(R.id.frequency)
    EditText frequency;

    @InjectView(R.id.drug_dose)
    EditText drug_dose;

    @InjectView(R.id.unit)
    EditText unit;

    @InjectView(R.id.drug_way)
    TextView drug_way;

    @InjectView(R.id.type_layout)
    LinearLayout type_layout;

    /**
     * 0 means the open date dialog belongs to start_time, and 1 means it belongs to stop_time. It
     * is saved under "wheel_flag" so the routing survives recreation while a dialog is open.
     */
    @State
    int wheelFlag;

    /**
     * One field is reused for both pickers; each click replaces it with a new dialog.
     */
    WheelDateDialog dateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_take_medical_main_add);
        // Views are injected before restoreState and before the header is configured, so both can
        // rely on bound fields.
        ButterKnife.inject(this);
        restoreState(savedInstanceState);

        new HeaderView(this)
                .setTitleResource(R.string.record_main_item_3)
                .setRightButtonText(R.string.save);
    }

    @OnClick(R.id.drug_way)
    public void onDrugWayClick() {
        // Clicking drug_way hides the method panel when it is visible and shows it otherwise.
        if (type_layout.getVisibility() == View.VISIBLE) {
            ViewUtils.setGone(type_layout, true);
        } else {
            ViewUtils.setGone(type_layout, false);
        }
    }

    @OnClick(R.id.start_time)
    public void onStartTimeClick() {
        // Set before show so that the callback in onDateSelected writes the result to start_time.
        wheelFlag = 0;
        // The dialog is seeded with the field's current text so it opens on the date already
        // chosen.
        dateDialog = new WheelDateDialog(this, start_time.getText().toString());
        dateDialog.setDateSelectedListener(this);
        dateDialog.show();
    }

    @OnClick(R.id.stop_time)
    public void onStopTimeClick() {
        // A stop date needs a start date to compare with; with an empty or blank start, a tip is
        // shown and no dialog opens.
        if (start_time.getText().toString().trim().length() > 0) {
            wheelFlag = 1;
            dateDialog = new WheelDateDialog(this, stop_time.getText().toString());
            dateDialog.setDateSelectedListener(this);
            dateDialog.show();
        } else {
            Toaster.showShort(this, R.string.take_medicine_tip_23);
        }
    }

    @Override
    public void onDateSelected(String dateString, int requestCode) {
        // Any wheelFlag other than 0 is treated as the stop date.
        if (wheelFlag == 0) {
            start_time.setText(dateString);
        } else {
            // A stop date earlier than the start is rejected with a tip, and the previous stop
            // text stays in place.
            if (isValidStopTime(dateString)) {
                stop_time.setText(dateString);
            } else {
                Toaster.showShort(this, R.string.take_medicine_tip_24);
            }
        }
    }

    private boolean isValidStopTime(String dateString) {
        Date start = SexDateUtils.parseDate(start_time.getText().toString());
        Date stop = SexDateUtils.parseDate(dateString);
        // Equal dates pass because after returns false, so a single-day course is accepted.
        return !start.after(stop);
    }

    @OnClick(R.id.type_1)
    public void onType1Click() {
        // Each type handler follows the same two steps: close the panel, then write its fixed
        // string resource into drug_way, which is what gets sent and stored.
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_9);
    }

    @OnClick(R.id.type_2)
    public void onType2Click() {
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_10);
    }

    @OnClick(R.id.type_3)
    public void onType3Click() {
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_11);
    }

    @OnClick(R.id.type_4)
    public void onType4Click() {
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_12);
    }

    @OnClick(R.id.type_5)
    public void onType5Click() {
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_13);
    }

    @OnClick(R.id.type_6)
    public void onType6Click() {
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_32);
    }

    @OnClick(R.id.type_7)
    public void onType7Click() {
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_33);
    }

    @OnClick(R.id.type_8)
    public void onType8Click() {
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_34);
    }

    @OnClick(R.id.header_right_btn)
    public void onSaveClick() {
        // Only drug name and start time are required; empty stop time, dose, unit, route and
        // frequency are still sent as empty strings.
        if (drug_name.getText().toString().trim().length() > 0 && start_time.getText().toString().trim().length() > 0) {
            new RequestBuilder(this)
                    .api("api.user.add.medication.history")
                    .requestCode(-1)
                    .param("start_time", start_time.getText().toString())
                    .param("stop_time", stop_time.getText().toString())
                    .param("drug_name", drug_name.getText().toString())
                    .param("drug_dose", drug_dose.getText().toString())
                    .param("drug_way", drug_way.getText().toString())
                    .param("unit", unit.getText().toString())
                    .param("frequency", frequency.getText().toString())
                    .setParse(new RequestBuilder.RequestParse<ListItemTakeMedicine>() {
                        @Override
                        public ListItemTakeMedicine parse(JSONObject object) {
                            ListItemTakeMedicine takeMedicine = new ListItemTakeMedicine();
                            // optLong gives 0 when the response has no id.
                            takeMedicine.id = object.optLong("id");
                            takeMedicine.start_time = start_time.getText().toString();
                            takeMedicine.stop_time = stop_time.getText().toString();
                            takeMedicine.drug_name = drug_name.getText().toString();
                            takeMedicine.drug_dose = drug_dose.getText().toString();
                            takeMedicine.drug_way = drug_way.getText().toString();
                            takeMedicine.unit = unit.getText().toString();
                            takeMedicine.frequency = frequency.getText().toString();
                            return takeMedicine;
                        }
                    })
                    .request();
        } else {
            // Shown when drug name or start time is blank; nothing is sent.
            Toaster.showShort(this, R.string.take_medicine_tip_25);
        }
    }

    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The parent saves its state first, then BundleUtils adds this activity's saved fields
        // such as wheelFlag.
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @Override
    public void onDataLoaded(ListItemTakeMedicine model) {
        // The home record screen reads this static flag to know it should reload.
        HomeRecordFragment.refreshPending = true;

        // Only the returned model gets the placeholder; the request already sent an empty
        // stop_time.
        if (stop_time.getText().toString().length() == 0) {
            model.stop_time = getString(R.string.take_medicine_tip_27);
        }

        Intent it = new Intent();
        it.putExtra("model", model);
        // The caller receives the new entry under the "model" extra together with RESULT_OK, and
        // finish closes the form.
        setResult(RESULT_OK, it);
        finish();
    }
}
