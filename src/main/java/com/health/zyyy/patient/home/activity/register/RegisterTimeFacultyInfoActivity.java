/*
 * Shows a registration form for one faculty: it requests the faculty detail for facultyId and uses
 * the loaded model to label the screen, to set which of the two time buttons can be chosen and to
 * decide whether registering is allowed. It then sends the entered patient data through
 * TimeSocketTask. Patient fields are prefilled from AppConfig values or from a patient picked in
 * PatientManageActivity. Submit is enabled only while all four text fields are non-empty and the
 * loaded status allows registering. The header button and the back key both open the same confirm
 * dialog, and its click finishes the activity.
 */
package com.health.zyyy.patient.home.activity.register;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.DialogHelper;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;
import com.health.zyyy.patient.common.widget.dialog.FacultyInfoDialog;
import com.health.zyyy.patient.home.activity.register.model.FacultyInfoModel;
import com.health.zyyy.patient.home.activity.register.model.PatientInfoModel;
import com.health.zyyy.patient.home.activity.register.model.TimeRegisterInfo;
import com.health.zyyy.patient.home.activity.register.task.TimeSocketTask;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import org.json.JSONObject;

import zj.health.zyyy.R;

/**
 * The parse in loadFacultyDetail builds the same FacultyInfoModel type that onDataLoaded receives;
 * implementing DialogInterface.OnClickListener lets the exit dialog call back into onClick.
 */
public class RegisterTimeFacultyInfoActivity extends BaseLoadingActivity<FacultyInfoModel> implements DialogInterface.OnClickListener {

    @InjectView(R.id.step_type_1)
    LinearLayout step_type_1;
    @InjectView(R.id.type_1_step_2)
    TextView type_1_step_2;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.more_info)
    TextView more_info;
    @InjectView(R.id.now)
    TextView now;
    @InjectView(R.id.m_time)
    TextView m_time;
    @InjectView(R.id.a_time)
    TextView a_time;
    @InjectView(R.id.m_check)
    ImageButton m_check;
    @InjectView(R.id.a_check)
    ImageButton a_check;
    @InjectView(R.id.select_card)
    TextView select_card;
    @InjectView(R.id.patient_name)
    EditText patient_name;
    @InjectView(R.id.man)
    RadioButton man;
    @InjectView(R.id.women)
    RadioButton women;
    @InjectView(R.id.patient_phone)
    EditText patient_phone;
    @InjectView(R.id.patient_treate)
    EditText patient_treate;
    @InjectView(R.id.patient_card)
    EditText patient_card;
    @InjectView(R.id.submit)
    Button submit;
    @InjectView(R.id.header_left_small)
    ImageButton leftSmall;

    /**
     * facultyId is sent in both the detail request and the registration; the Icepick helper keeps
     * it in the saved Bundle under "facultyId".
     */
    @State
    long facultyId;

    /**
     * Stays false until onDataLoaded sees availableStatus "1", so submit cannot be enabled before
     * the detail arrives or when the status is anything else.
     */
    private boolean canRegister = false;
    Dialog exitDialog;
    FacultyInfoDialog facultyDialog;

    /**
     * Re-evaluates the enabled state of submit after every edit of the four patient fields it is
     * attached to in initViews.
     */
    private TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            submit.setEnabled(isFormFilled());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_info);
        // initViews dereferences the injected fields, so binding has to come first;
        // loadFacultyDetail reads facultyId, so it runs after restoreState.
        ButterKnife.inject(this);

        restoreState(savedInstanceState);

        new HeaderView(this).setTitleResource(R.string.register_type_1);

        initViews();

        loadFacultyDetail();
    }

    private void initViews() {
        ViewUtils.setGone(step_type_1, false);
        type_1_step_2.setSelected(true);

        patient_name.addTextChangedListener(textWatcher);
        patient_phone.addTextChangedListener(textWatcher);
        patient_card.addTextChangedListener(textWatcher);
        patient_treate.addTextChangedListener(textWatcher);

        // The dialog is built once here and reused by both the header button and the back key.
        exitDialog = DialogHelper.createConfirmDialog(this, getString(R.string.dialog_register_1), this);

        leftSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.show();
            }
        });

        // Prefill the form with the stored user's data
        AppConfig config = AppConfig.getInstance(this);
        patient_name.setText(config.getDecryptedValue("real_name"));
        patient_phone.setText(config.getDecryptedValue("phone"));
        patient_card.setText(config.getDecryptedValue("id_card"));
        patient_treate.setText(config.getDecryptedValue("treatment_card_number"));
        // Only a stored sex of "1" checks man; any other value, including a missing one, checks
        // women.
        if ("1".equals(config.getDecryptedValue("sex"))) {
            man.setChecked(true);
        } else {
            women.setChecked(true);
        }
    }

    /**
     * Example: all four fields filled but availableStatus "0" still yields false, because
     * canRegister stays false.
     */
    private boolean isFormFilled() {
        return !TextUtils.isEmpty(patient_name.getText()) &&
                !TextUtils.isEmpty(patient_phone.getText()) &&
                !TextUtils.isEmpty(patient_treate.getText()) &&
                !TextUtils.isEmpty(patient_card.getText()) &&
                canRegister;
    }

    private void loadFacultyDetail() {
        // Sends facultyId and the static hospitalType of RegisterHospitalSelectActivity as
        // yuanqu_type; the parse wraps the response's "model" object, which optJSONObject returns
        // as null when it is absent.
        new RequestBuilder(this)
                .api("api.faculty.get.faculty.detail2.0")
                .param("facultyId", facultyId)
                .param("yuanqu_type", RegisterHospitalSelectActivity.hospitalType)
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject j) {
                        return new FacultyInfoModel(j.optJSONObject("model"));
                    }
                })
                .request();
    }

    @Override
    public void onDataLoaded(FacultyInfoModel model) {
        name.setText(model.name);
        now.setText(model.currentTime);
        m_time.setText(model.modifiedTime);
        a_time.setText(model.addedTime);

        facultyDialog = new FacultyInfoDialog(this);
        facultyDialog.showInfo(model.name, model.remark);

        // Any status other than "1" relabels submit with a tip string and keeps registering off.
        if ("1".equals(model.availableStatus)) {
            canRegister = true;
        } else {
            submit.setText(R.string.register_submit_tip_2);
            canRegister = false;
        }

        // Both buttons are re-enabled before the cases below may disable one, so no earlier
        // disable carries over.
        a_check.setEnabled(true);
        m_check.setEnabled(true);

        // Cases: afternoon only selects a_check and disables m_check; morning only selects m_check
        // and disables a_check; both selects m_check; neither leaves both buttons enabled and
        // unselected, which submitRegister then sends as "1".
        if (model.hasAfternoon && !model.hasMorning) {
            // am
            a_check.setSelected(true);
            m_check.setEnabled(false);
        } else if (!model.hasAfternoon && model.hasMorning) {
            m_check.setSelected(true);
            a_check.setEnabled(false);
        } else if (model.hasAfternoon && model.hasMorning) {
            m_check.setSelected(true);
        }

        // Runs after canRegister is set, so the button reflects the loaded status at once, even
        // with no further edits.
        submit.setEnabled(isFormFilled());
    }

    @OnClick(R.id.m_check_layout)
    public void onPmLayoutClick() {
        // m_check is disabled by onDataLoaded when only the other time exists; a tap then shows a
        // toast and leaves the selection as it was.
        if (!m_check.isEnabled()) {
            Toaster.showShort(this, R.string.register_submit_time_am);
        } else {
            m_check.setSelected(true);
            a_check.setSelected(false);
        }
    }

    @OnClick(R.id.a_check_layout)
    public void onAmLayoutClick() {
        if (!a_check.isEnabled()) {
            Toaster.showShort(this, R.string.register_submit_time_pm);
        } else {
            m_check.setSelected(false);
            a_check.setSelected(true);
        }
    }

    @OnClick(R.id.m_check)
    public void selectPm() {
        m_check.setSelected(true);
        a_check.setSelected(false);
    }

    @OnClick(R.id.a_check)
    public void selectAm() {
        m_check.setSelected(false);
        a_check.setSelected(true);
    }

    @OnClick(R.id.more_info)
    public void showFacultyDialog() {
        // Null until the detail has loaded, so taps before then do nothing.
        if (facultyDialog != null) {
            facultyDialog.show();
        }
    }


    @OnClick(R.id.select_card)
    public void openPatientManage() {
        // Request code 1000 is the one onActivityResult checks for.
        startActivityForResult(new Intent(this, PatientManageActivity.class), 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return for request 1000 refills the form; each setText fires the text
        // watcher, so the submit state updates too.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            PatientInfoModel model = data.getParcelableExtra("model");

            patient_name.setText(model.name);
            if ("1".equals(model.sex)) {
                man.setChecked(true);
            } else {
                women.setChecked(true);
            }
            patient_phone.setText(model.phone);
            patient_treate.setText(model.treateCard);
            patient_card.setText(model.idCard);
        }
    }

    @OnClick(R.id.submit)
    public void submitRegister() {
        // Time type is "2" when a_check is selected and "1" otherwise, and sex is "1" for man and
        // "2" otherwise; the remaining arguments are literals plus the static hospitalType.
        new TimeSocketTask(this, this)
                .setRequestParams("1",
                        facultyId,
                        0L,
                        "0",
                        a_check.isSelected() ? "2" : "1",
                        patient_name.getText().toString(),
                        patient_phone.getText().toString(),
                        man.isChecked() ? "1" : "2",
                        patient_treate.getText().toString(),
                        patient_card.getText().toString(),
                        RegisterHospitalSelectActivity.hospitalType)
                .loadFirstPage();
    }

    public void startPayActivity(TimeRegisterInfo model) {
        // Uses the same "2"/"1" mapping as submitRegister, then passes the filled model to
        // RegisterTimePayActivity as the "model" extra.
        model.timeType = a_check.isSelected() ? "2" : "1";
        model.treatementCard = patient_treate.getText().toString();
        model.facultyName = name.getText().toString();
        startActivity(new Intent(this, RegisterTimePayActivity.class).putExtra("model", model));
    }

    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    // The back key asks for confirmation before leaving
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the confirm dialog decides whether to leave; every other key returns
        // false.
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDialog.show();
            handled = true;
        }
        return handled;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored, so any dialog button that routes here dismisses the dialog and
        // finishes the activity.
        exitDialog.dismiss();
        finish();
    }
}
