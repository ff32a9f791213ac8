/*
 * Collects patient details for a chosen expert doctor's time slot and books a registration number.
 * onCreate binds the views and reads the doctor name, department and schedule from the intent or
 * from saved state. initViews then fills the slot summary, builds a pickable list of registration
 * numbers and prefills the patient from stored account values, which the patient picker can later
 * overwrite. A text watcher enables submit only while the required fields are filled; onDataLoaded
 * passes the booked result to RegisterExpertDoctorDetailActivity, and back or the small header
 * button asks for confirmation before finishing.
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
import android.widget.AdapterView;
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
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.common.utils.SexDateUtils;
import com.health.zyyy.patient.common.widget.DialogHelper;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;
import com.health.zyyy.patient.home.activity.register.adapter.ListItemExpertSchdulNoAdapter;
import com.health.zyyy.patient.home.activity.register.model.DoctorSchedulModel;
import com.health.zyyy.patient.home.activity.register.model.ExpertDoctorRegisterInfo;
import com.health.zyyy.patient.home.activity.register.model.PatientInfoModel;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import java.util.ArrayList;

import zj.health.zyyy.R;

/**
 * 名医专家详情
 */
public class RegisterExpertDoctorInfoActivity extends BaseLoadingActivity<ExpertDoctorRegisterInfo>
        implements DialogInterface.OnClickListener {
    @InjectView(R.id.step_type_3) LinearLayout step_type_3;
    @InjectView(R.id.type_3_step_3) TextView type_3_step_3;
    @InjectView(R.id.name) TextView name;
    @InjectView(R.id.date) TextView date;
    @InjectView(R.id.fee) TextView fee;
    @InjectView(R.id.reg_no) TextView reg_no;
    @InjectView(R.id.list_view) ScrollListView list_view;
    @InjectView(R.id.select_card) TextView select_card;
    @InjectView(R.id.patient_name) EditText patient_name;
    @InjectView(R.id.man) RadioButton man;
    @InjectView(R.id.women) RadioButton women;
    @InjectView(R.id.patient_phone) EditText patient_phone;
    @InjectView(R.id.patient_treate) EditText patient_treate;
    @InjectView(R.id.patient_card) EditText patient_card;
    @InjectView(R.id.submit) Button submit;
    @InjectView(R.id.header_left_small) ImageButton leftSmall;

    /**
     * Kept across recreation; scheduleId is the id sent with the booking and follows the
     * registration number currently chosen.
     */
    @State long scheduleId;
    @State String doctorName;
    @State String deptName;

    /**
     * Parcelable from the intent extra "model"; initViews and submitReservation both read it, so
     * it must be set before either runs.
     */
    DoctorSchedulModel schedulModel;
    Dialog exitDialog;

    /**
     * Re-checks the required fields after each edit of name, phone, ID card or registration
     * number, and enables submit only when all four are non-empty.
     */
    private TextWatcher inputWatcher = new TextWatcherAdapter() {
        @Override public void afterTextChanged(Editable s) {
            submit.setEnabled(isFormComplete());
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_expert_doctor_info);
        // Views are bound before initViews uses them, and initArguments must also run first
        // because initViews reads schedulModel and doctorName.
        ButterKnife.inject(this);
        initArguments(savedInstanceState);
        new HeaderView(this).setTitleResource(R.string.register_type_3);
        initViews();
    }

    private void initViews() {
        ViewUtils.setGone(step_type_3, false);
        type_3_step_3.setSelected(true);
        // Watchers are added before any setText below, so the prefilled values also run
        // isFormComplete and set submit's initial state.
        patient_name.addTextChangedListener(inputWatcher);
        patient_phone.addTextChangedListener(inputWatcher);
        patient_card.addTextChangedListener(inputWatcher);
        reg_no.addTextChangedListener(inputWatcher);
        name.setText(doctorName);
        // Date, time and period label are joined by four spaces each, so D, T and P show as "D
        // T    P".
        date.setText(schedulModel.date + "    " + schedulModel.time + "    " + SexDateUtils.getDetailSexName(schedulModel.period));
        fee.setText(schedulModel.fee + getString(R.string.yuan));
        reg_no.setHint(R.string.register_doctor_tip_5);

        ArrayList<String> lst = new ArrayList<>();
        // Builds the reg_no strings in the same order as regNoList, so a list row's position is
        // also its index in the JSON array.
        for (int i = 0; i < schedulModel.regNoList.length(); i++) {
            lst.add(schedulModel.regNoList.optJSONObject(i).optString("reg_no"));
        }
        // The first entry is chosen by default: with entries {reg_no 5, schedule_id 11} and
        // {reg_no 6, schedule_id 12}, the text shows 5 and scheduleId becomes 11; an empty array
        // leaves both unchanged.
        if (schedulModel.regNoList.length() > 0) {
            scheduleId = schedulModel.regNoList.optJSONObject(0).optLong("schedule_id");
        }
        if (lst != null) {
            if (lst.size() > 0) {
                reg_no.setText(lst.get(0));
            }
        }
        final ListItemExpertSchdulNoAdapter adapter = new ListItemExpertSchdulNoAdapter(this, lst);
        list_view.setAdapter(adapter);

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = (String) list_view.getItemAtPosition(position);
                reg_no.setText(item);
                // Picking row 1 in the example above shows 6, sets scheduleId to 12 and hides the
                // list again.
                scheduleId = schedulModel.regNoList.optJSONObject(position).optLong("schedule_id");
                ViewUtils.setGone(list_view, true);
            }
        });
        // This activity is the dialog's click listener, so the confirm answer reaches onClick
        // below.
        exitDialog = DialogHelper.createConfirmDialog(this, getString(R.string.dialog_register_2), this);
        leftSmall.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                exitDialog.show();
            }
        });

        AppConfig config = AppConfig.getInstance(this);
        // Prefills the form from values stored in AppConfig and read through getDecryptedValue; a
        // sex value of "1" checks man, and anything else, a missing value included, checks women.
        patient_name.setText(config.getDecryptedValue("real_name"));
        patient_phone.setText(config.getDecryptedValue("phone"));
        patient_card.setText(config.getDecryptedValue("id_card"));
        patient_treate.setText(config.getDecryptedValue("treatment_card_number"));
        if ("1".equals(config.getDecryptedValue("sex"))) {
            man.setChecked(true);
        } else {
            women.setChecked(true);
        }
    }

    @OnClick(R.id.reg_no) public void getType() {
        // A visible list is hidden; any other visibility shows it.
        if (list_view.getVisibility() == View.VISIBLE) {
            ViewUtils.setGone(list_view, true);
        } else {
            ViewUtils.setGone(list_view, false);
        }
    }

    private boolean isFormComplete() {
        // patient_treate is not checked, so the treatment card is optional; only length counts, so
        // text made of spaces passes.
        return !TextUtils.isEmpty(patient_name.getText())
                && !TextUtils.isEmpty(patient_phone.getText())
                && !TextUtils.isEmpty(reg_no.getText())
                && !TextUtils.isEmpty(patient_card.getText());
    }

    @OnClick(R.id.select_card) public void selectPatient() {
        startActivityForResult(new Intent(this, PatientManageActivity.class), 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful answer to request 1000, the code selectPatient uses, is taken; a
        // cancelled picker leaves the form as it is, and each setText below reruns the watcher.
        if (1000 == requestCode && RESULT_OK == resultCode) {
            PatientInfoModel patientInfoModel = data.getParcelableExtra("model");
            patient_name.setText(patientInfoModel.name);
            if ("1".equals(patientInfoModel.sex)) {
                man.setChecked(true);
            } else {
                women.setChecked(true);
            }
            patient_phone.setText(patientInfoModel.phone);
            patient_treate.setText(patientInfoModel.treateCard);
            patient_card.setText(patientInfoModel.idCard);
        }
    }

    /**
     * scheduleId is sent as "schedul_id". patient_card text goes out as both "id_card" and
     * "card_no", and patient_treate is not sent. The answer's "obj" is the booked number.
     */
    @OnClick(R.id.submit) public void submitReservation() {
        new RequestBuilder(this).api("api.zyyy.reservation")
                .param("schedul_id", scheduleId)
                .param("user_name", patient_name.getText().toString())
                .param("id_card", patient_card.getText().toString())
                .param("phone", patient_phone.getText().toString())
                .param("reg_id", schedulModel.regId)
                .param("reg_no", reg_no.getText().toString())
                .param("card_no", patient_card.getText().toString())
                .param("doct_name", doctorName)
                .param("dept_name", deptName)
                .parse("obj", ExpertDoctorRegisterInfo.class)
                .request();
    }

    @Override public void onDataLoaded(ExpertDoctorRegisterInfo result) {
        // The booked result goes out as the "model" extra, the key
        // RegisterExpertDoctorDetailActivity reads on first start.
        startActivity(new Intent(RegisterExpertDoctorInfoActivity.this, RegisterExpertDoctorDetailActivity.class)
                .putExtra("model", result));
    }

    private void initArguments(Bundle savedInstanceState) {
        // On a fresh start doctorName, deptName and schedulModel come from the intent, while
        // scheduleId stays 0 until initViews picks the first number.
        if (savedInstanceState == null) {
            doctorName = getIntent().getStringExtra("name");
            deptName = getIntent().getStringExtra("dept_name");
            schedulModel = getIntent().getParcelableExtra("model");
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
            // the schedule is not part of the saved state, so it is read from the intent again
            schedulModel = getIntent().getParcelableExtra("model");
        }
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any dialog button that reaches this listener dismisses
        // the dialog and finishes the activity.
        exitDialog.dismiss();
        finish();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the confirmation instead of leaving at once and consumes the event; other
        // keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDialog.show();
            return true;
        }
        return false;
    }
}
