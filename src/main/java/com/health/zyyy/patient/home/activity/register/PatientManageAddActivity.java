/*
 * Collects a new patient's name, phone, ID number, treatment card number, sex and card type, and
 * posts them to the add-clinic API. onCreate sets the layout and injects the views before
 * initViews, which attaches the text watcher and builds the card-type dialog; both need the
 * injected fields. cardType is shared state: the dialog's onClick sets it, onSubmitClick checks
 * it, and both the request and the result model carry it. When the parsed id comes back,
 * onDataLoaded packs the form into a PatientInfoModel and returns it to the caller with RESULT_OK.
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

/**
 * Typed on Long to match the id that the request parse returns and that onDataLoaded receives; the
 * listener interface serves only the four dialog buttons.
 */
public class PatientManageAddActivity extends BaseLoadingActivity<Long> implements View.OnClickListener {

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
     * Code sent as the request's type. It starts at "0", the one value for which submit does not
     * demand a treatment card number, and only the dialog buttons change it.
     */
    private String cardType = "0";

    /**
     * Built once in initCardDialog and reused for every show, so showCardTypeDialog relies on
     * initViews having run.
     */
    private Dialog cardDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_patient_detail);
        // Has to precede initViews, which dereferences the injected fields.
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(R.string.register_patient_tip_1);
        initViews();
    }

    private void initViews() {
        // Only phone, name and id_card are watched, so treate_card never affects whether submit is
        // enabled. Until one of these changes, submit keeps the enabled state the layout gives it.
        phone.addTextChangedListener(textWatcher);
        name.addTextChangedListener(textWatcher);
        id_card.addTextChangedListener(textWatcher);
        initCardDialog();
    }

    /**
     * The field initializer runs before onCreate, so the watcher already exists when initViews
     * attaches it. It reads submit only on text changes, which come after injection.
     */
    private TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            submit.setEnabled(isFormFilled());
        }
    };

    /**
     * True only when phone, ID number and name are all non-empty. Format checks such as the phone
     * pattern wait for onSubmitClick.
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
        // Checks run in order, and the first failure shows one toast and sends nothing. For
        // example, a valid phone with cardType "5" and an empty treatment card shows
        // valid_treate_card, while cardType "0" lets an empty card field through.
        if (!ValidUtils.isPhone(phone.getText().toString())) {
            Toaster.showShort(this, R.string.valid_phone);
        } else if (!("0".equals(cardType)) && StringUtil.isEmpty(treate_card.getText().toString())) {
            Toaster.showShort(this, R.string.valid_treate_card);
        } else {
            submitRegistration();
        }
    }

    /**
     * sex is "1" when patient_sex1 is checked and "2" otherwise, including when neither is
     * checked; source is fixed at "1". The parse reads id with optLong, which yields 0 when id is
     * missing or not numeric.
     */
    private void submitRegistration() {
        new RequestBuilder(this)
                .api("api.zyyy.add.common.clinic")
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
        // Builds the model from the fields as they read now, not as they were sent, attaches the
        // returned id, and hands it back under the key "model".
        Intent intent = new Intent();
        PatientInfoModel m = new PatientInfoModel(name.getText().toString(),
                patient_sex1.isChecked() ? "1" : "2",
                phone.getText().toString(),
                treate_card.getText().toString(),
                id_card.getText().toString(),
                cardType);
        m.id = result;
        intent.putExtra("model", m);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * 初始化对话框
     */
    @SuppressLint("InflateParams")
    public void initCardDialog() {
        // The content is inflated with no parent, hence the lint suppression. Its width is forced
        // to the screen width in pixels and its height wraps, so the sheet spans the screen.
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
        // A touch outside the dialog dismisses it without changing cardType or the label.
        cardDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = cardDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Gravity BOTTOM anchors the dialog to the bottom edge; the attributes read just before
        // are written back after it.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Each button sets cardType and the label, then dismisses the dialog: type_1 gives "7",
        // type_2 "5", type_3 "6", and type_4 gives "0" with an empty label, which also drops the
        // treatment card requirement. Any other id changes nothing.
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

}
