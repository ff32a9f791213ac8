/*
 * Lets the user change one stored medication entry and send it to the server. The entry comes from
 * the "model" extra or from saved state and fills the form. Start and stop times are picked in a
 * WheelDateDialog, and the shared wheelFlag tells the single callback which field to fill. Drug
 * routes are picked from a toggled panel of eight options. save checks the name and start time,
 * then sends every field with the entry's id. Its parser builds the returned entry from the
 * response id and the current form text. onDataLoaded hands that entry back to the caller and
 * closes the screen.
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

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.SexDateUtils;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.home.activity.home.HomeRecordFragment;
import com.health.zyyy.patient.record.activity.takeMedicine.model.ListItemTakeMedicine;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.widget.date.WheelDateDialog;

import icepick.State;

import org.json.JSONObject;

import zj.health.zyyy.R;

/**
 * Edits an existing entry passed in the "model" extra. onDataLoaded hands the updated entry
 * back as the "model" result extra with RESULT_OK.
 */
public class TakeMedicineEditActivity extends BaseLoadingActivity<ListItemTakeMedicine> implements WheelDateDialog.WheelDateOnClickListener {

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
     * Replaced on every picker open, so only the latest dialog is kept; both pickers report back
     * through onDateSelected.
     */
    WheelDateDialog dateDialog;
    // 0 while picking the start time, 1 while picking the stop time
    @State
    int wheelFlag;

    /**
     * Set by restoreModel. fillFields reads its text fields and save reads its id, so it must be
     * non-null before either runs.
     */
    ListItemTakeMedicine medicine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_record_take_medical_main_add);
        ButterKnife.inject(this);
        // Must follow ButterKnife.inject and precede fillFields, which dereferences both the
        // widgets and medicine.
        restoreModel(savedInstanceState);

        new HeaderView(this).setTitleResource(R.string.record_main_item_3)
                .setRightButtonText(R.string.save);

        fillFields();
    }

    /**
     * medicine.stop_time must be non-null, since trim is called on it directly.
     */
    private void fillFields() {
        // A stop time is shown only when its trimmed text is longer than six characters. Otherwise
        // the field stays empty, the stop picker opens with empty text, and onDataLoaded puts
        // its own string into the returned model.
        if (medicine.stop_time.trim().length() > 6){
            stop_time.setText(medicine.stop_time);
        }

        drug_name.setText(medicine.drug_name);
        start_time.setText(medicine.start_time);

        frequency.setText(medicine.frequency);
        drug_dose.setText(medicine.drug_dose);
        unit.setText(medicine.unit);
        drug_way.setText(medicine.drug_way);

    }

    /**
     * Calls setGone with true when the panel is currently VISIBLE and with false otherwise, so
     * repeated taps alternate between the two calls.
     */
    @OnClick(R.id.drug_way)
    public void getType() {
        if (type_layout.getVisibility() == View.VISIBLE) {
            ViewUtils.setGone(type_layout, true);
        } else {
            ViewUtils.setGone(type_layout, false);
        }
    }


    @OnClick(R.id.start_time)
    public void onStartTimeClick() {
        // The flag is set before the dialog opens so onDateSelected writes the chosen date into
        // start_time, not stop_time.
        wheelFlag = 0;
        // The dialog starts from the field's current text, which may be empty on a new entry.
        dateDialog = new WheelDateDialog(this, start_time.getText().toString());
        dateDialog.setDateSelectedListener(this);
        dateDialog.show();
    }

    @OnClick(R.id.stop_time)
    public void onStopTimeClick() {
        // A stop date can be picked only after a start date exists, because onDateSelected
        // compares against the parsed start text.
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
    public void onDateSelected(String date, int year) {
        // Only flag 0 is treated as start; any other value goes through the stop-date check.
        if (wheelFlag == 0) {
            start_time.setText(date);
        } else {
            // A stop date earlier than the start is rejected with a toast and the field keeps its
            // previous text.
            if (isStopAfterStart(date)) {
                stop_time.setText(date);
            } else {
                Toaster.showShort(this, R.string.take_medicine_tip_24);
            }
        }
    }

    /**
     * Returns true when the start date is not after the given date. An equal date passes, because
     * after returns false and the negation gives true.
     */
    private boolean isStopAfterStart(String date) {
        return !SexDateUtils.parseDate(start_time.getText().toString()).after(SexDateUtils.parseDate(date));
    }

    /**
     * Every selectTypeN hides the panel and puts a string resource into drug_way; save later sends
     * that displayed text, not an option number.
     */
    @OnClick(R.id.type_1)
    public void selectType1() {
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_9);
    }

    @OnClick(R.id.type_2)
    public void selectType2() {
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_10);
    }

    @OnClick(R.id.type_3)
    public void selectType3() {
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_11);
    }

    @OnClick(R.id.type_4)
    public void selectType4() {
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_12);
    }

    @OnClick(R.id.type_5)
    public void selectType5() {
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_13);
    }

    @OnClick(R.id.type_6)
    public void selectType6() {
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_32);
    }

    @OnClick(R.id.type_7)
    public void selectType7() {
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_33);
    }

    @OnClick(R.id.type_8)
    public void selectType8() {
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_34);
    }

    @OnClick(R.id.header_right_btn)
    public void save() {

        // Only drug name and start time are required, and both are trimmed before the check. The
        // other fields may be empty and are still sent as empty strings.
        if (drug_name.getText().toString().trim().length() > 0 && start_time.getText().toString().trim().length() > 0) {
            new RequestBuilder(this)
                    .api("api.user.edit.medication.history")
                    .requestCode(-1)
                    .param("id", Long.valueOf(medicine.id))
                    .param("start_time", start_time.getText().toString())
                    .param("stop_time", stop_time.getText().toString())
                    .param("drug_name", drug_name.getText().toString())
                    .param("drug_dose", drug_dose.getText().toString())
                    .param("drug_way", drug_way.getText().toString())
                    .param("unit", unit.getText().toString())
                    .param("frequency", frequency.getText().toString())
                    .setParse(new RequestBuilder.RequestParse() {
                        @Override
                        public Object parse(JSONObject jsonObject) {
                            return toMedicine(jsonObject);
                        }

                        // Only the id comes from the response. Every other field is copied from
                        // the widgets' text at the moment parse runs.
                        public ListItemTakeMedicine toMedicine(JSONObject object) {
                            ListItemTakeMedicine medicine = new ListItemTakeMedicine();

                            // optLong returns 0 if the response has no "id" key.
                            medicine.id = object.optLong("id");
                            medicine.start_time = TakeMedicineEditActivity.this.start_time.getText().toString();
                            medicine.stop_time = TakeMedicineEditActivity.this.stop_time.getText().toString();
                            medicine.drug_name = TakeMedicineEditActivity.this.drug_name.getText().toString();
                            medicine.drug_dose = TakeMedicineEditActivity.this.drug_dose.getText().toString();
                            medicine.drug_way = TakeMedicineEditActivity.this.drug_way.getText().toString();
                            medicine.unit = TakeMedicineEditActivity.this.unit.getText().toString();
                            medicine.frequency = TakeMedicineEditActivity.this.frequency.getText().toString();

                            return medicine;
                        }
                    }).request();
        } else {
            // Shown when either required field is blank; no request is made.
            Toaster.showShort(this, R.string.take_medicine_tip_25);
        }
    }

    /**
     * A fresh start reads the intent extra. Recreation reads the model from the saved bundle and
     * leaves the rest of the restoring to BundleUtils.
     */
    private void restoreModel(Bundle bundle) {
        if (bundle == null)
            medicine = (ListItemTakeMedicine) getIntent().getParcelableExtra("model");
        else {
            BundleUtils.restoreState(this, bundle);
            medicine = (ListItemTakeMedicine) bundle.getParcelable("model");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
        // Stored under the key restoreModel reads when recreated with a non-null bundle.
        outState.putParcelable("model", medicine);
    }

    @Override
    public void onDataLoaded(ListItemTakeMedicine model) {
        // The static flag is raised before the result is set and the screen finishes.
        HomeRecordFragment.refreshPending = true;

        // Checks the untrimmed widget text, so a stop field holding only spaces counts as filled.
        if (stop_time.getText().toString().length() == 0) {
            // For a blank stop field, the returned model carries this string resource instead of
            // an empty value.
            model.stop_time = getString(R.string.take_medicine_tip_27);

        }

        Intent intent = new Intent();
        // The caller receives the updated entry under the same "model" key this activity read on
        // start.
        intent.putExtra("model", model);
        setResult(RESULT_OK, intent);
        finish();
    }
}
