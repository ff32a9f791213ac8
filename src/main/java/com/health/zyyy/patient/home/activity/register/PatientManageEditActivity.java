/*
 * Edits an existing patient record. It takes a PatientInfoModel from the intent extra "model",
 * fills the patient form from it, and posts the changes with the record's id to the update API.
 * onCreate injects the views, then loadPatientInfo sets patientInfo before initViews reads it, so
 * that order is required. cardType starts from the model, the dialog buttons change it, and it is
 * checked on submit and sent with the request. On success, onDataLoaded writes the form back into
 * the same patientInfo object and returns it with RESULT_OK.
 */
package com.health.zyyy.patient.home.activity.register;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.StringUtil;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;
import com.health.zyyy.patient.home.activity.register.model.PatientInfoModel;
import com.health.zyyy.patient.home.activity.report.ReportHelpActivity;
import com.pelvofen.valid.ValidUtils;

import org.json.JSONObject;

import zj.health.zyyy.R;

public class PatientManageEditActivity extends BaseLoadingActivity<Long> implements View.OnClickListener {

    @InjectView(R.id.name)
    EditText name;
    @InjectView(R.id.phone)
    EditText phone;
    @InjectView(R.id.id_card)
    EditText id_card;
    @InjectView(R.id.treate_card)
    EditText treate_card;
    @InjectView(R.id.card_type)
    TextView card_type;
    @InjectView(R.id.patient_sex1)
    RadioButton patient_sex1;
    @InjectView(R.id.patient_sex2)
    RadioButton patient_sex2;
    @InjectView(R.id.get_card)
    TextView get_card;
    @InjectView(R.id.submit)
    Button submit;

    /**
     * Copied from patientInfo in initViews rather than given a default, and overwritten later by
     * the dialog buttons.
     */
    private String cardType;

    /**
     * The record being edited. loadPatientInfo reads it from the intent on every create, and
     * onDataLoaded changes it in place before returning it.
     */
    PatientInfoModel patientInfo;

    private Dialog cardDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_patient_detail);
        ButterKnife.inject(this);
        // Must run before initViews, which reads patientInfo's fields.
        loadPatientInfo(savedInstanceState);
        new HeaderView(this).setTitleResource(R.string.register_patient_tip_1);
        initViews();
    }

    private void initViews() {
        // The watchers are attached before the fields are filled, so the setText calls below fire
        // afterTextChanged and set submit's enabled state from the loaded values. For example, a
        // model with an empty phone leaves submit disabled.
        phone.addTextChangedListener(textWatcher);
        name.addTextChangedListener(textWatcher);
        id_card.addTextChangedListener(textWatcher);
        phone.setText(patientInfo.phone);
        name.setText(patientInfo.name);
        id_card.setText(patientInfo.idCard);
        treate_card.setText(patientInfo.treateCard);
        // Any sex value other than "1" checks patient_sex2.
        if ("1".equals(patientInfo.sex)) {
            patient_sex1.setChecked(true);
        } else {
            patient_sex2.setChecked(true);
        }
        cardType = patientInfo.cardType;
        // Codes "7", "5" and "6" get their labels; any other code, "0" included, leaves the label
        // as the layout set it.
        if ("7".equals(cardType)) {
            card_type.setText(R.string.register_patient_tip_5);
        } else if ("5".equals(cardType)) {
            card_type.setText(R.string.register_patient_tip_6);
        } else if ("6".equals(cardType)) {
            card_type.setText(R.string.register_patient_tip_7);
        }
        // The layout is the one used for adding, so the button text is switched to the edit
        // string.
        submit.setText(R.string.edit);
        initCardDialog();
    }

    private TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            submit.setEnabled(isFormFilled());
        }
    };

    /**
     * Same rule that enables submit: phone, ID number and name must be non-empty, while
     * treate_card may be blank.
     */
    private boolean isFormFilled() {
        if (TextUtils.isEmpty(phone.getText())
                || TextUtils.isEmpty(id_card.getText())
                || TextUtils.isEmpty(name.getText())) {
            return false;
        }
        return true;
    }

    @OnClick(R.id.get_card)
    public void getType() {
        startActivity(new Intent(this, ReportHelpActivity.class));
    }

    @OnClick(R.id.card_type)
    public void showCardTypeDialog() {
        cardDialog.show();
    }

    @OnClick(R.id.submit)
    public void onSubmitClick() {
        // The first failing check toasts and stops. An invalid phone is caught before the card
        // check, and a non-"0" cardType with an empty treatment card field is caught next; only
        // then is the update sent.
        if (!ValidUtils.isPhone(phone.getText().toString())) {
            Toaster.showShort(this, R.string.valid_phone);
        } else if (!("0".equals(cardType)) && StringUtil.isEmpty(treate_card.getText().toString())) {
            Toaster.showShort(this, R.string.valid_treate_card);
        } else {
            submitUpdate();
        }
    }

    private void submitUpdate() {
        // Unlike adding, it also sends patientInfo.id to pick the record to change. The rest
        // mirrors the form, with sex "2" whenever patient_sex1 is unchecked.
        new RequestBuilder(this)
                .api("api.zyyy.update.common.clinic2.0")
                .param("id", patientInfo.id)
                .param("name", name.getText().toString())
                .param("sex", patient_sex1.isChecked() ? "1" : "2")
                .param("phone", phone.getText().toString())
                .param("treate_card", treate_card.getText().toString())
                .param("id_card", id_card.getText().toString())
                .param("source", "1")
                .param("type", cardType)
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject obj) {
                        return obj.optLong("id");
                    }
                })
                .request();
    }

    @Override
    public void onDataLoaded(Long result) {
        Intent intent = new Intent();
        patientInfo.phone = phone.getText().toString();
        patientInfo.name = name.getText().toString();
        patientInfo.treateCard = treate_card.getText().toString();
        patientInfo.idCard = id_card.getText().toString();
        patientInfo.sex = patient_sex1.isChecked() ? "1" : "2";
        patientInfo.cardType = cardType;
        intent.putExtra("model", patientInfo);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * 初始化对话框
     */
    @SuppressLint("InflateParams")
    public void initCardDialog() {
        // The dialog is full screen width and anchored at the bottom; an outside touch dismisses
        // it and leaves cardType as it was.
        cardDialog = new Dialog(this, R.style.PhotoDialog);
        View root = LayoutInflater.from(this).inflate(R.layout.layout_register_patient_card_dialog, null);
        ((Button) root.findViewById(R.id.type_1)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.type_2)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.type_3)).setOnClickListener(this);
        ((Button) root.findViewById(R.id.type_4)).setOnClickListener(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int cxScreen = dm.widthPixels;
        cardDialog.setContentView(root, new ViewGroup.LayoutParams(cxScreen, ViewGroup.LayoutParams.WRAP_CONTENT));
        cardDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = cardDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // type_1 gives "7", type_2 "5", type_3 "6" and type_4 "0" with a cleared label, and each
        // dismisses the dialog. These are the same codes that initViews maps back to labels.
        switch (v.getId()) {
            case R.id.type_1:
                cardType = "7";
                card_type.setText(R.string.register_patient_tip_5);
                cardDialog.dismiss();
                break;
            case R.id.type_2:
                cardType = "5";
                card_type.setText(R.string.register_patient_tip_6);
                cardDialog.dismiss();
                break;
            case R.id.type_3:
                cardType = "6";
                card_type.setText(R.string.register_patient_tip_7);
                cardDialog.dismiss();
                break;
            case R.id.type_4:
                cardType = "0";
                card_type.setText("");
                cardDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * With no saved state the model comes straight from the intent. With saved state, BundleUtils
     * first restores the activity from the bundle.
     */
    private void loadPatientInfo(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            patientInfo = intent.getParcelableExtra("model");
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
            // patientInfo is not part of the saved state, so it is read from the intent again
            patientInfo = getIntent().getParcelableExtra("model");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }
}
