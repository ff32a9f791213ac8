/*
 * Shows one check report: its text fields, a save toggle, a header button leading to the send list
 * with an unread badge, and buttons to consult online or send the report. onCreate picks the data
 * source from the intent: it loads by id, or by patient name plus barcode, or binds a model passed
 * in directly. onDataLoaded stores a loaded model and calls bindReport. The public on-methods
 * update the model, the save button and the badge in place without reloading. Setting the public
 * static sendCountStale makes the next onResume fetch the count again.
 */
package com.health.zyyy.patient.home.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.home.activity.report.model.JcdModel;
import com.health.zyyy.patient.home.activity.report.task.JcdDetailByIdTask;
import com.health.zyyy.patient.home.activity.report.task.JcdDetailTask;
import com.health.zyyy.patient.home.activity.report.task.ReportDeleteTask;
import com.health.zyyy.patient.home.activity.report.task.ReportSaveTask;
import com.health.zyyy.patient.home.activity.report.task.ReportSendCountTask;
import com.health.zyyy.patient.service.activity.online.OnlineMainActivity;
import com.health.zyyy.patient.service.activity.sendReport.SendReportMainActivity;
import com.health.zyyy.patient.service.activity.sendReport.task.SaveSendReportTask;
import com.health.zyyy.patient.user.activity.reportHis.UserReportHistoryListActivity;
import com.pelvofen.utils.ViewUtils;

import zj.health.zyyy.R;

public class JcdDetailMainActivity extends BaseLoadingActivity<JcdModel> {
    @InjectView(R.id.tip)
    TextView tip;
    @InjectView(R.id.barcode)
    TextView barcode;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.item_name)
    TextView item_name;
    @InjectView(R.id.result)
    TextView result;
    @InjectView(R.id.conclusion)
    TextView conclusion;
    @InjectView(R.id.check_date)
    TextView check_date;
    @InjectView(R.id.report_bottom)
    LinearLayout report_bottom;
    @InjectView(R.id.detail_save)
    Button detail_save;
    HeaderView header;
    private JcdModel model;
    /**
     * Taken from the boolean extra "show", default false. It decides whether bindReport reveals
     * the bottom bar and loads the unread count.
     */
    private boolean showSend;
    private int unreadCount;
    /**
     * Static, so it is shared by every instance. onCreate and onUnreadCountLoaded both clear it,
     * so onResume refetches the count only when something sets it in between.
     */
    public static boolean sendCountStale;
    /**
     * -1 when the intent has no "id" extra. That value sends onCreate down the name/barcode path
     * or the direct-model path.
     */
    private long reportId;
    private String patientName;
    private String queryBarcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_report_check_2_main);
        // Views are injected before readIntent and before the HeaderView is built. The header must
        // exist before bindReport runs, because bindReport and updateBadge both use it.
        ButterKnife.inject(this);
        readIntent(savedInstanceState);
        sendCountStale = false;
        header = new HeaderView(this).setTitleResource(R.string.report_tip_2);
        // The second branch needs both name and barcode to be non-blank after trim. For example, a
        // name of "  " skips the query and binds the model that came with the intent.
        if (reportId != -1) {
            new JcdDetailByIdTask(this, this).withId(reportId).loadFirstPage();
        } else if (patientName != null && patientName.trim().length() > 0
                && queryBarcode != null && queryBarcode.trim().length() > 0) {
            new JcdDetailTask(this, this).setQuery(patientName, queryBarcode).loadFirstPage();
        } else {
            bindReport();
        }
    }

    @OnClick(R.id.header_right_small)
    public void getType(){
        startActivity(new Intent(this, SendReportMainActivity.class));
    }

    private void bindReport() {

        this.name.setText(model.name);
        this.item_name.setText(model.item_name);
        this.barcode.setText(model.barcode);
        this.result.setText(model.result);
        this.conclusion.setText(model.conclusion);
        this.check_date.setText(getString(R.string.report_2_main_tip_6, model.check_date));

        // Only the exact string "1" counts as saved; any other value gets the unsaved background.
        if (model.is_save.equals("1")) {
            detail_save.setBackgroundResource(R.drawable.btn_report_detail_has_save_selector);
        } else {
            detail_save.setBackgroundResource(R.drawable.btn_report_detail_save_selector);
        }

        // Only when the "show" extra is set does the bottom bar appear, the header get its
        // send-list image, and the unread count get requested.
        if (showSend) {
            ViewUtils.setGone(report_bottom, false);
            header.setRightSmallImageHidden(R.drawable.btn_report_send_list_selector);
            new ReportSendCountTask(this, this).loadFirstPage();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sendCountStale) {
            new ReportSendCountTask(this, this).loadFirstPage();
        }
    }

    @OnClick(R.id.detail_save)
    public void toggleSave() {
        // A saved report is removed by examination_id, and an unsaved one is saved by barcode.
        // Both requests pass the fixed value "1", which openOnlineConsult and sendReport also
        // pass.
        if (model.is_save.equals("1")) {
            new ReportDeleteTask(this, this).setQuery(model.examination_id, "1").loadFirstPage();
        } else {
            new ReportSaveTask(this, this).setQuery("1", model.barcode).loadFirstPage();
        }
    }

    @OnClick(R.id.detail_ask)
    public void openOnlineConsult() {
        startActivity(new Intent(this, OnlineMainActivity.class)
                .putExtra("from", 1)
                .putExtra("id", model.examination_id)
                .putExtra("type", "1"));
    }

    @OnClick(R.id.detail_send)
    public void sendReport() {
        new SaveSendReportTask(this, this).
                setReportParams("1", model.item_name, model.barcode, model.name).loadFirstPage();
    }

    private void readIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            model = (JcdModel) getIntent().getSerializableExtra("model");
            reportId = getIntent().getLongExtra("id", -1);
            showSend = getIntent().getBooleanExtra("show", false);
            patientName = getIntent().getStringExtra("name");
            queryBarcode = getIntent().getStringExtra("barcode");
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    /**
     * Marks the model saved and swaps the button to its saved look, so a later toggleSave takes
     * the delete branch.
     */
    public void onReportSaved(Long report_assay_id) {
        detail_save.setBackgroundResource(R.drawable.btn_report_detail_has_save_selector);
        model.is_save = "1";
    }

    public void onSendCompleted(String message) {
        if (message != null && message.trim().length() > 0) {
            Toaster.showShort(this, message);
        }
        // Pre-increment, so the badge shows the new count: 4 becomes 5 before it is displayed.
        updateBadge(++unreadCount);
    }

    @Override
    public void onDataLoaded(JcdModel data) {
        this.model = data;
        bindReport();
    }

    public void onReportDeleted(String message) {
        model.is_save = "0";
        // Sets the history list's static needRefresh flag so that screen can reload its data.
        UserReportHistoryListActivity.needRefresh = true;
        detail_save.setBackgroundResource(R.drawable.btn_report_detail_save_selector);
    }

    public void onUnreadCountLoaded(Integer count) {
        sendCountStale = false;
        unreadCount = count;
        updateBadge(unreadCount);
    }

    /**
     * The parameter shadows the field, so the 99 cap only changes what is shown. A count of 120
     * stays 120 in unreadCount and displays as "99". A positive count shows the tip text and hides
     * the header's small view; zero or below does the reverse.
     */
    private void updateBadge(int unreadCount) {
        if (unreadCount > 99) {
            unreadCount = 99;
        }
        if (unreadCount > 0) {
            ViewUtils.setInvisible(tip, false);
            header.setRightSmallVisible(false);
            tip.setText(unreadCount + "");
        } else {
            header.setRightSmallVisible(true);
            ViewUtils.setInvisible(tip, true);
        }
    }
}
