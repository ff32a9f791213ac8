/*
 * Edits an existing medical-history entry. Its fields are marked for extra injection and saved
 * state, and onCreate binds the views, restores state, puts a title and a save button in the
 * header, and fills the views. Click handlers let the user pick a date from a wheel dialog and
 * choose one of three types. submit sends the shown values with the id and type as the
 * api.user.edit.disease.history request. onDataLoaded marks the record list for refresh and
 * returns the edited values as the activity result.
 */
package com.health.zyyy.patient.record.activity.medicalHistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.home.activity.home.HomeRecordFragment;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.widget.date.WheelDateDialog;

import icepick.State;

import org.json.JSONObject;

import zj.health.zyyy.R;

public class MedicalHistoryEditActivity extends BaseLoadingActivity<String> implements
        WheelDateDialog.WheelDateOnClickListener {

    /**
     * The id is sent unchanged with each submit. After a pick, type holds "1", "2" or "3" and
     * decides both the label and the name hint.
     */
    @InjectExtra @State long id;

    @InjectExtra @State String time;

    @InjectExtra @State String type;

    @InjectExtra @State String detail;

    @InjectExtra @State String name;

    @InjectView(R.id.time) TextView time_text;

    @InjectView(R.id.type_layout) LinearLayout type_layout;

    @InjectView(R.id.type) TextView type_text;

    @InjectView(R.id.detail) TextView detail_text;

    @InjectView(R.id.name)TextView name_text;

    @InjectView(R.id.type_1)
    TextView type_1;

    @InjectView(R.id.type_2)
    TextView type_2;

    @InjectView(R.id.type_3)
    TextView type_3;

    /**
     * A new dialog replaces this one on each click of the time field.
     */
    WheelDateDialog dateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_medical_history_add);
        ButterKnife.inject(this);
        restoreState(savedInstanceState);
        HeaderView headerView = new HeaderView(this);
        headerView.setTitleResource(R.string.record_main_item_1).setRightButtonText(R.string.save);
        populateViews();
    }

    private void populateViews() {
        time_text.setText(time);
        detail_text.setText(detail);
        name_text.setText(name);
        // The hint follows the same rule as the type label: "1" gives tip_11, "2" gives tip_12,
        // and anything else, null included, gives tip_13.
        name_text.setHint("1".equals(type) ? R.string.medical_history_tip_11 : "2".equals(type) ? R.string.medical_history_tip_12 : R.string.medical_history_tip_13);
        type_text.setText("1".equals(type) ? R.string.medical_history_tip_2 : "2".equals(
                type) ? R.string.medical_history_tip_3 : R.string.medical_history_tip_4);
    }

    @OnClick(R.id.type)
    public void getType(){
        // A visible list is passed to setGone with true, and any other state with false, so each
        // tap flips it.
        if (type_layout.getVisibility() == View.VISIBLE) {
            ViewUtils.setGone(type_layout, true);
        } else {
            ViewUtils.setGone(type_layout, false);
        }
    }

    @OnClick(R.id.time)
    public void showDateDialog() {
        // The dialog starts from the date text on screen, so a date picked earlier in this session
        // becomes its starting point.
        dateDialog = new WheelDateDialog(this, time_text.getText().toString());
        dateDialog.setDateSelectedListener(this);
        dateDialog.show();
    }

    @Override
    public void onDateSelected(String mTime, int mStyle) {
        // The time field follows the view so that saved state keeps the picked date. submit and
        // onDataLoaded read the date from time_text.
        time_text.setText(mTime);
        time = mTime;
    }

    @OnClick(R.id.type_1)
    public void selectType1(){
        ViewUtils.setGone(type_layout, true);
        type_text.setText(R.string.medical_history_tip_2);
        // The name is cleared and its hint swapped so that an old name does not carry over into
        // the new type.
        name_text.setText(null);
        name_text.setHint(R.string.medical_history_tip_11);
        type = "1";
    }

    @OnClick(R.id.type_2)
    public void selectType2(){
        ViewUtils.setGone(type_layout, true);
        type_text.setText(R.string.medical_history_tip_3);
        name_text.setText(null);
        name_text.setHint(R.string.medical_history_tip_12);
        type = "2";
    }

    @OnClick(R.id.type_3)
    public void selectType3(){
        ViewUtils.setGone(type_layout, true);
        type_text.setText(R.string.medical_history_tip_4);
        name_text.setText(null);
        name_text.setHint(R.string.medical_history_tip_13);
        type = "3";
    }

    @OnClick(R.id.header_right_btn)
    public void submit(){
        // All four shown texts must be non-blank after trimming; otherwise a short toast appears
        // and nothing is sent. A name made only of spaces, for example, blocks the save.
        if (type_text.getText().toString().trim().length() > 0
                && time_text.getText().toString().trim().length() > 0
                && name_text.getText().toString().trim().length() > 0
                && detail_text.getText().toString().trim().length() > 0) {
            // The request sends the untrimmed texts, the id and the type field, not the label
            // text. parse returns an empty string, so onDataLoaded receives no content from the
            // response.
            new RequestBuilder(this)
                    .api("api.user.edit.disease.history")
                    .requestCode(-1)
                    .param("time", time_text.getText().toString())
                    .param("id", id)
                    .param("name", name_text.getText().toString())
                    .param("detail", detail_text.getText().toString())
                    .param("type", type)
                    .setParse(new RequestBuilder.RequestParse<String>() {
                        @Override
                        public String parse(JSONObject response) {
                            return "";
                        }
                    }).request();
        } else {
            Toaster.showShort(this, R.string.medical_history_tip_15);
        }
    }

    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this,savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this,outState);
    }

    @Override
    public void onDataLoaded(String data) {
        // The static refreshPending flag on HomeRecordFragment is set before the result is built
        // and the screen finishes.
        HomeRecordFragment.refreshPending = true;
        Intent intent = new Intent();
        // The result carries the shown time, name and detail plus type, under the same keys as the
        // incoming extras.
        intent.putExtra("time", time_text.getText().toString());
        intent.putExtra("name", name_text.getText().toString());
        intent.putExtra("detail", detail_text.getText().toString());
        intent.putExtra("type", type);
        setResult(RESULT_OK, intent);
        finish();
    }
}
