/*
 * Runs a registration form for one faculty. On create it binds views, restores facultyId,
 * pre-fills patient details from AppConfig and requests the faculty detail. When the detail
 * arrives, onDataLoaded fills the labels, builds the dialog of bookable dates and allows
 * submission; until then detailLoaded keeps submit disabled and the time-list dialog stays null.
 * Submission goes through a confirmation dialog, and its click is handled in onClick, which sends
 * the form values through AverageSocketTask. The back key and the header's left button both show
 * an exit confirmation, handled by the same onClick.
 */
package com.health.zyyy.patient.home.activity.register;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.common.widget.DialogHelper;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;
import com.health.zyyy.patient.common.widget.dialog.FacultyInfoDialog;
import com.health.zyyy.patient.home.activity.register.adapter.ListItemDialogAdapter;
import com.health.zyyy.patient.home.activity.register.model.AverageRegisterInfo;
import com.health.zyyy.patient.home.activity.register.model.FacultyInfoModel;
import com.health.zyyy.patient.home.activity.register.model.ListItemDate;
import com.health.zyyy.patient.home.activity.register.model.PatientInfoModel;
import com.health.zyyy.patient.home.activity.register.task.AverageSocketTask;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.zyyy.R;

public class RegisterAverageFacultyInfoActivity extends BaseLoadingActivity<FacultyInfoModel> implements DialogInterface.OnClickListener {


    @InjectView(R.id.step_type_2)
    LinearLayout step_type_2;
    @InjectView(R.id.type_2_step_2)
    TextView type_2_step_2;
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
    @InjectView(R.id.date_pick)
    ImageView date_pick;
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

    @State
    long facultyId;

    /**
     * exitDialog and submitDialog are created in initViews. timeListDialog stays null until
     * onDataLoaded creates it, which is why its show calls are null-checked.
     */
    Dialog timeListDialog, exitDialog, submitDialog;
    FacultyInfoDialog facultyInfoDialog;

    /**
     * Set only in onDataLoaded. It stops the form from counting as complete before the faculty
     * detail and its dates exist.
     */
    private boolean detailLoaded = false;


    /**
     * The order matters: views must be injected before restoreState and initViews touch them, and
     * facultyId must be restored before requestFacultyDetail sends it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_info);
        ButterKnife.inject(this);
        restoreState(savedInstanceState);

        new HeaderView(this).setTitleResource(R.string.register_type_2);

        initViews();
        requestFacultyDetail();
    }

    /**
     * The text watchers are added before the AppConfig pre-fill. Each setText therefore re-runs
     * the completeness check, which stays false while detailLoaded is false.
     */
    private void initViews() {

        ViewUtils.setGone(step_type_2, false);
        ViewUtils.setGone(date_pick, false);
        type_2_step_2.setSelected(true);
        submit.setText(R.string.register_submit_tip_3);

        now.addTextChangedListener(inputWatcher);
        patient_name.addTextChangedListener(inputWatcher);
        patient_phone.addTextChangedListener(inputWatcher);
        patient_treate.addTextChangedListener(inputWatcher);

        exitDialog = DialogHelper.createConfirmDialog(this, getString(R.string.dialog_register_2), this);
        submitDialog = DialogHelper.createConfirmDialog(this, getString(R.string.dialog_register_3), this);

        leftSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.show();
            }
        });

        //user info
        AppConfig config = AppConfig.getInstance(this);
        patient_name.setText(config.getDecryptedValue("real_name"));
        patient_phone.setText(config.getDecryptedValue("phone"));
        patient_card.setText(config.getDecryptedValue("id_card"));
        patient_treate.setText(config.getDecryptedValue("treatment_card_number"));
        // Any sex value other than "1", including null, checks the women button.
        if ("1".equals(config.getDecryptedValue("sex")))
            man.setChecked(true);
        else
            women.setChecked(true);
    }


    /**
     * Re-computes the submit button's enabled state after any change to now, patient name, phone
     * or treatment card. Changes to patient_card are not watched.
     */
    private TextWatcher inputWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            submit.setEnabled(isFormComplete());
        }
    };

    /**
     * All four texts must be non-empty and the detail must be loaded. patient_card is not
     * required, and neither is a morning or afternoon choice, because onDataLoaded always selects
     * morning.
     */
    private boolean isFormComplete() {
        return !TextUtils.isEmpty(patient_name.getText()) &&
                !TextUtils.isEmpty(patient_phone.getText()) &&
                !TextUtils.isEmpty(now.getText()) &&
                !TextUtils.isEmpty(patient_treate.getText()) &&
                detailLoaded;
    }

    /**
     * The parser returns a FacultyInfoModel, the type this activity's onDataLoaded takes. The
     * yuanqu_type parameter is read from a static field of the hospital-select activity at request
     * time.
     */
    private void requestFacultyDetail() {
        new RequestBuilder(this)
                .api("api.faculty.get.faculty.detail2.0")
                .param("facultyId", Long.valueOf(facultyId))
                .param("yuanqu_type", RegisterHospitalSelectActivity.hospitalType)
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject result) {

                        // optJSONObject and optJSONArray return null instead of throwing when a
                        // key is missing, so a missing "model" or "time_list" still reaches these
                        // constructors.
                        FacultyInfoModel model = new FacultyInfoModel(result.optJSONObject("model"));

                        ArrayList<ListItemDate> dates = new ArrayList<>();
                        ParseUtil.parseList(dates, result.optJSONArray("time_list"), ListItemDate.class);
                        model.dates = dates;

                        return model;
                    }
                }).request();
    }

    /**
     * Runs on every successful load. It replaces the info dialog and the time-list dialog,
     * defaults the choice to morning, and re-checks submit because the earlier watcher calls saw
     * detailLoaded as false.
     */
    @Override
    public void onDataLoaded(FacultyInfoModel model) {
        name.setText(model.name);
        m_time.setText(model.modifiedTime);
        a_time.setText(model.addedTime);
        facultyInfoDialog = new FacultyInfoDialog(this);
        facultyInfoDialog.showInfo(model.name, model.remark);
        detailLoaded = true;

        a_check.setEnabled(true);
        m_check.setEnabled(true);

        m_check.setSelected(true);

        createTimeListDialog(model.dates);

        submit.setEnabled(isFormComplete());
    }

    /**
     * Selects the morning option and clears the afternoon one. On submit, a_check's state decides
     * the period code, so morning is sent whenever a_check is not selected.
     */
    @OnClick(R.id.m_check_layout)
    public void getType(){
        m_check.setSelected(true);
        a_check.setSelected(false);
    }

    /**
     * Same effect as selectAfternoonCheck, reached through the afternoon row's layout rather than
     * its button.
     */
    @OnClick(R.id.a_check_layout)
    public void selectAfternoonLayout(){
        m_check.setSelected(false);
        a_check.setSelected(true);
    }

    @OnClick(R.id.m_check)
    public void selectMorningCheck() {
        m_check.setSelected(true);
        a_check.setSelected(false);
    }

    @OnClick(R.id.a_check)
    public void selectAfternoonCheck() {
        m_check.setSelected(false);
        a_check.setSelected(true);
    }

    @OnClick(R.id.more_info)
    public void showFacultyInfoDialog() {
        if (facultyInfoDialog != null)
            facultyInfoDialog.show();
    }

    /**
     * Request code 1000 must match the check in onActivityResult. Otherwise the picked patient is
     * ignored.
     */
    @OnClick(R.id.select_card)
    public void startPatientSelect() {
        startActivityForResult(new Intent(this,
                PatientManageActivity.class), 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Assumes that a RESULT_OK reply carries a non-null Intent with a "model" Parcelable
        // extra. If not, the field reads below throw a NullPointerException.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            PatientInfoModel model = data.getParcelableExtra("model");

            patient_name.setText(model.name);
            if ("1".equals(model.sex))
                man.setChecked(true);
            else
                women.setChecked(true);

            patient_phone.setText(model.phone);
            patient_treate.setText(model.treateCard);
            patient_card.setText(model.idCard);
        }
    }

    @OnClick(R.id.date_pick)
    public void showDatePickDialog() {
        if (timeListDialog != null)
            timeListDialog.show();
    }

    /**
     * Shares the date dialog with showDatePickDialog. Before the detail loads, this does nothing.
     */
    @OnClick(R.id.now)
    public void showNowTimeDialog() {
        if (timeListDialog != null)
            timeListDialog.show();
    }

    @OnClick(R.id.submit)
    public void showSubmitDialog() {
        submitDialog.show();
    }

    /**
     * Opens the detail screen, passing the given model as the "model" extra. No code in this class
     * calls it.
     */
    public void openAverageDetail(AverageRegisterInfo model) {
        startActivity(new Intent(this, RegisterAverageDetailActivity.class).putExtra("model", model));
    }

    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    /**
     * Saving after super.onSaveInstanceState lets the BundleUtils entries go into the same Bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);

    }

    /**
     * Builds a bottom-aligned, screen-wide dialog listing the given dates. Picking an item
     * dismisses the dialog and writes that item's date into now, and the text watcher then
     * re-checks submit.
     */
    @SuppressLint("InflateParams")
    private void createTimeListDialog(ArrayList<ListItemDate> dates) {

        timeListDialog = new Dialog(this, R.style.PhotoDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View framView = inflater.inflate(R.layout.dialog_list, null);

        ListItemDialogAdapter adapter = new ListItemDialogAdapter(this, dates);
        final ListView listView = (ListView) framView.findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != timeListDialog && timeListDialog.isShowing()) {
                    timeListDialog.dismiss();
                }

                // The item is read from the ListView by position, so it is the same ListItemDate
                // object the adapter was built from.
                ListItemDate object = (ListItemDate) listView.getItemAtPosition(position);
                now.setText(object.date);
            }
        });

        // The width is read from the display metrics so that the dialog content spans the whole
        // screen.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        timeListDialog.setContentView(framView, new ViewGroup.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        timeListDialog.setCanceledOnTouchOutside(true);

        Window photoDialogWindow = timeListDialog.getWindow();
        // The attributes are read, the gravity is set on the window, and then the same attributes
        // object is written back.
        WindowManager.LayoutParams properties = photoDialogWindow.getAttributes();
        photoDialogWindow.setGravity(Gravity.BOTTOM);
        photoDialogWindow.setAttributes(properties);
    }

    /**
     * Any dialog other than exitDialog is handled as the submit confirmation, so only these two
     * dialogs may use this activity as their listener.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (dialog == exitDialog) {
            exitDialog.dismiss();
            finish();
        } else {
            submitDialog.dismiss();

            // The period code is "2" when a_check is selected and "1" otherwise. The sex code is
            // "1" for man and "2" otherwise. For example, an afternoon slot for a woman sends "2"
            // and "2", while the third parameter is always "1".
            new AverageSocketTask(this, this)
                    .setRequestParams(facultyId, now.getText().toString(), "1",
                            a_check.isSelected() ? "2" : "1",
                            patient_name.getText().toString(), patient_phone.getText().toString(), man.isChecked() ? "1" : "2",
                            patient_treate.getText().toString(), patient_card.getText().toString())
                    .loadFirstPage();
        }
    }

    /**
     * Back is consumed so that leaving goes through the exit confirmation. Every other key returns
     * false without calling the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDialog.show();
            return true;
        }
        return false;
    }
}
