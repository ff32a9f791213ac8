/*
 * Lets a user look up one kind of report by name and code, with the kind chosen by reportType (1
 * to 4). onViewCreated adjusts the hints for that kind and watches both inputs so that submit is
 * enabled only when both are filled. submit starts the matching detail task and passes this
 * fragment to it. The show/open methods take a loaded model, open its detail screen and record the
 * lookup in ReportDB with a type string equal to the kind number.
 */
package com.health.zyyy.patient.home.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.common.base.BaseLoadingFragment;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.health.zyyy.patient.common.utils.SexDateUtils;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;
import com.health.zyyy.patient.home.activity.register.PatientGetTreateCardActivity;
import com.health.zyyy.patient.home.activity.report.db.ReportDB;
import com.health.zyyy.patient.home.activity.report.model.JcdModel;
import com.health.zyyy.patient.home.activity.report.model.JydModel;
import com.health.zyyy.patient.home.activity.report.model.TjdModel;
import com.health.zyyy.patient.home.activity.report.task.JcdDetailTask;
import com.health.zyyy.patient.home.activity.report.task.JydDetailTask;
import com.health.zyyy.patient.home.activity.report.task.JydHCYDetailTask;
import com.health.zyyy.patient.home.activity.report.task.TjdDetailTask;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.zxing.BarCodeActivity;

import icepick.State;

import zj.health.zyyy.R;

public class ReportMainFragment extends BaseLoadingFragment<String> {
    @InjectView(R.id.name) EditText name;
    @InjectView(R.id.code) EditText code;
    @InjectView(R.id.submit) Button submit;
    @InjectView(R.id.card_tip) TextView card_tip;
    @InjectView(R.id.tip_1) TextView tip_1;
    @InjectView(R.id.tip) TextView tip;
    @InjectView(R.id.code_scan) TextView code_scan;
    @InjectView(R.id.tip_more) LinearLayout tip_more;
    /**
     * Read in onViewCreated and submit. A value outside 1 to 4 leaves the default layout and makes
     * submit do nothing.
     */
    @State int reportType;

    public static ReportMainFragment newInstance(int reportType){
        ReportMainFragment instance = new ReportMainFragment();

        Bundle args = new Bundle();
        // "type" is the same key the state injector uses for this field.
        args.putInt("type", reportType);

        instance.setArguments(args);

        return instance;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read only on a fresh start; on recreation reportType comes from the saved
        // bundle instead. If there are no arguments, reportType stays 0 and no kind is selected.
        if(savedInstanceState == null){
            final Bundle args = getArguments();

            if(args != null){
                reportType = args.getInt("type");
            }
        }else{
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @Override public void onDataLoaded(String data) {

    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_report_main, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the branch below touches them, or the fields are still null.
        ButterKnife.inject(this, view);

        // Kinds 1 and 4 make the same tip_1 change, and kind 2 changes tip_more. Kind 3 swaps the
        // card tip text and passes true to setGone for the scan link and the tip.
        if(reportType == 1) {
            ViewUtils.setGone(tip_1, false);
        }else if(reportType == 2){
            ViewUtils.setGone(tip_more, false);
        }else if(reportType == 3){
            card_tip.setText(R.string.report_tip_12);

            ViewUtils.setGone(code_scan, true);
            ViewUtils.setGone(tip, true);
        }else if(reportType == 4){
            ViewUtils.setGone(tip_1, false);
        }

        // One shared watcher covers both fields, so editing either one re-evaluates the pair.
        name.addTextChangedListener(textWatcher);
        code.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.layout_network_hospital) public void goNetworkHospital(){
        ActivityUtils.openWapLinkHome(getActivity());
    }

    @OnClick(R.id.tip_1) public void tip_1(){
        // Each tip method opens PatientGetTreateCardActivity with its own type extra, from 0 for
        // tip_1 up to 4 for tip_5.
        startActivity(new Intent(getActivity(), PatientGetTreateCardActivity.class).putExtra("type", 0));
    }
    @OnClick(R.id.tip_2) public void tip_2(){
        startActivity(new Intent(getActivity(), PatientGetTreateCardActivity.class).putExtra("type", 1));
    }
    @OnClick(R.id.tip_3) public void tip_3(){
        startActivity(new Intent(getActivity(), PatientGetTreateCardActivity.class).putExtra("type", 2));
    }
    @OnClick(R.id.tip_4) public void tip_4(){
        startActivity(new Intent(getActivity(), PatientGetTreateCardActivity.class).putExtra("type", 3));
    }
    @OnClick(R.id.tip_5) public void tip_5(){
        startActivity(new Intent(getActivity(), PatientGetTreateCardActivity.class).putExtra("type", 4));
    }

    @OnClick(R.id.code_scan) public void code_scan(){
        // Request code 100 is the value onActivityResult checks before it accepts the scanned
        // value.
        startActivityForResult(new Intent(getActivity(), BarCodeActivity.class), 100);
    }

    @OnClick(R.id.submit) public void submit(){
        // The inputs are sent untrimmed even though isInputValid trims them, so a code of " 12 "
        // goes out with its spaces.
        if(reportType == 1) {
            new JydDetailTask(getActivity(), this).setQuery(name.getText().toString(), code.getText().toString()).loadFirstPage();
        }else if(reportType == 2){
            new JcdDetailTask(getActivity(), this).setQuery(name.getText().toString(), code.getText().toString()).loadFirstPage();
        }else if(reportType == 3){
            new TjdDetailTask(getActivity(), this).setQuery(name.getText().toString(), code.getText().toString()).loadFirstPage();
        }else if(reportType == 4){
            new JydHCYDetailTask(getActivity(), this).setQuery(name.getText().toString(), code.getText().toString()).loadFirstPage();
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match: 100 from code_scan and a result of 200 from the scanner; any
        // other pair leaves the field unchanged. Setting the text fires the watcher, so submit
        // becomes enabled if name is already filled.
        if(requestCode == 100 && resultCode == 200){
            code.setText(data.getStringExtra("barcode"));
        }
    }

    /**
     * Created with the fragment, before any view exists. It reads submit only when text changes,
     * which can only happen after binding.
     */
    private TextWatcher textWatcher = new TextWatcherAdapter(){
        @Override public void afterTextChanged(Editable s) {
            submit.setEnabled(isInputValid());
        }
    };

    /**
     * Example: name "  " with code "A1" trims name to empty, so the result is false and submit is
     * disabled.
     */
    private boolean isInputValid(){
        return !(TextUtils.isEmpty(name.getText().toString().trim())
                || TextUtils.isEmpty(code.getText().toString().trim()));
    }

    public void showJcdReport(JcdModel bean){
        // The model's name and barcode are overwritten with the current input, so the detail
        // screen and the saved row show what was typed.
        bean.name = name.getText().toString();
        bean.barcode = code.getText().toString();

        getActivity().startActivity(new Intent(getActivity(), JcdDetailMainActivity.class).putExtra("model", bean).putExtra("show", true));

        final AppConfig appConfig = AppConfig.getInstance(getActivity());
        // The history row is written after the detail screen starts. Type "2" matches the kind
        // that runs JcdDetailTask in submit.
        saveReport(bean.name, bean.barcode, SexDateUtils.getNowDateTime(), "2", appConfig.getUserName());
    }
    public void showJydReport(JydModel bean){
        bean.name = name.getText().toString();
        bean.barcode = code.getText().toString();

        getActivity().startActivity(new Intent(getActivity(), JydDetailMainActivity.class).putExtra("model", bean).putExtra("show", true));

        final AppConfig appConfig = AppConfig.getInstance(getActivity());
        // Same flow as showJcdReport with type "1", matching kind 1.
        saveReport(bean.name, bean.barcode, SexDateUtils.getNowDateTime(), "1", appConfig.getUserName());
    }
    /**
     * Unlike the other methods, this keeps the model's own name and tijianbianma instead of
     * copying the input fields, and saves those values.
     */
    public void openTjdDetail(TjdModel bean){
        getActivity().startActivity(new Intent(getActivity(), TjdDetailMainActivity.class).putExtra("model", bean).putExtra("show", true));

        final AppConfig appConfig = AppConfig.getInstance(getActivity());
        saveReport(bean.name, bean.tijianbianma, SexDateUtils.getNowDateTime(), "3", appConfig.getUserName());
    }
    /**
     * Opens the same screen as showJydReport but stores type "4", so history keeps the two kinds
     * apart.
     */
    public void showHcyReport(JydModel bean){
        bean.name = name.getText().toString();
        bean.barcode = code.getText().toString();

        getActivity().startActivity(new Intent(getActivity(), JydDetailMainActivity.class).putExtra("model", bean).putExtra("show", true));

        final AppConfig appConfig = AppConfig.getInstance(getActivity());
        saveReport(bean.name, bean.barcode, SexDateUtils.getNowDateTime(), "4", appConfig.getUserName());
    }

    private void saveReport(String name, String barcode, String time, String type, String user){
        // Arguments pass straight through in the order name, barcode, time, type, user; the
        // callers supply the time from SexDateUtils.getNowDateTime().
        ReportDB.insert(getActivity(), new ReportDB(name, barcode, time, type, user));
    }
}
