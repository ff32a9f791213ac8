/*
 * Shows one inspection report: patient name, barcode, test name, a list of result rows, send and
 * entry times, and save, send and consult actions. onCreate chooses how to get the model: by id,
 * by a non-blank name and barcode, or straight from the intent. Loaded data arrives in
 * onDataLoaded, which calls bindReport. The report's source_type decides the values passed to the
 * save and delete tasks, and whether the send button and unread count appear. A static
 * sendCountStale flag, reset in onCreate and onUnreadCountLoaded, makes onResume fetch the unread
 * count again when it is set.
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
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.home.activity.report.adapter.ListItemReportJydMainListAdapter;
import com.health.zyyy.patient.home.activity.report.model.JydModel;
import com.health.zyyy.patient.home.activity.report.task.JydDetailByIdTask;
import com.health.zyyy.patient.home.activity.report.task.JydDetailTask;
import com.health.zyyy.patient.home.activity.report.task.ReportDeleteTask;
import com.health.zyyy.patient.home.activity.report.task.ReportSaveTask;
import com.health.zyyy.patient.home.activity.report.task.ReportSendCountTask;
import com.health.zyyy.patient.service.activity.online.OnlineMainActivity;
import com.health.zyyy.patient.service.activity.sendReport.SendReportMainActivity;
import com.health.zyyy.patient.service.activity.sendReport.task.SaveSendReportTask;
import com.health.zyyy.patient.user.activity.reportHis.UserReportHistoryListActivity;
import com.pelvofen.utils.ViewUtils;

import zj.health.zyyy.R;

public class JydDetailMainActivity extends BaseLoadingActivity<JydModel> {

    @InjectView(R.id.tip)
    TextView tip;
    @InjectView(R.id.barcode)
    TextView barcode;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.test_name)
    TextView test_name;
    @InjectView(R.id.list_view)
    ScrollListView list_view;
    @InjectView(R.id.send_time)
    TextView send_time;
    @InjectView(R.id.entry_time)
    TextView entry_time;
    @InjectView(R.id.report_bottom)
    LinearLayout report_bottom;
    @InjectView(R.id.detail_send)
    Button detail_send;
    @InjectView(R.id.detail_save)
    Button detail_save;
    HeaderView header;
    private JydModel model;
    private boolean showSend;
    private int unreadCount;
    /**
     * One flag for all instances. Any code may set it so that the next onResume reloads the unread
     * count.
     */
    public static boolean sendCountStale;
    /**
     * Holds -1 unless an "id" extra was passed. Any other value makes onCreate load the report by
     * id.
     */
    private long reportId;
    private String patientName;
    private String queryBarcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_report_check_1_main);
        ButterKnife.inject(this);
        readIntent(savedInstanceState);
        header = new HeaderView(this).setTitleResource(R.string.report_tip_1);
        sendCountStale = false;

        // The branches are tried in order. An id wins even if name and barcode are also present,
        // and bindReport runs directly only when neither query is possible.
        if (reportId != -1) {
            new JydDetailByIdTask(this, this).withId(reportId).loadFirstPage();
        } else if (patientName != null && patientName.trim().length() > 0
                && queryBarcode != null && queryBarcode.trim().length() > 0) {
            new JydDetailTask(this, this).setQuery(patientName, queryBarcode).loadFirstPage();
        } else {
            bindReport();
        }

    }


    @OnClick(R.id.header_right_small)
    public void getType() {
        startActivity(new Intent(this, SendReportMainActivity.class));
    }

    private void bindReport() {

        // The adapter is built from model.list_model, so the result rows reflect the model at bind
        // time. A later onDataLoaded builds a fresh adapter.
        ListItemReportJydMainListAdapter adapter = new ListItemReportJydMainListAdapter(this, model.list_model);

        list_view.setAdapter(adapter);

        name.setText(model.name);
        barcode.setText(model.barcode);
        test_name.setText(model.test_name);
        send_time.setText(getString(R.string.report_1_main_tip_14, model.send_time));
        entry_time.setText(getString(R.string.report_1_main_tip_15, model.entry_time));

        // requestFocus has no effect on a view that is not focusable in touch mode on a touch
        // device, so both flags are set first.
        barcode.setFocusable(true);
        barcode.setFocusableInTouchMode(true);
        barcode.requestFocus();

        // With the "show" extra set, the bottom bar is revealed. source_type "2" then hides the
        // send button and skips the header image and unread-count request. Any other source_type
        // shows the send button and loads the count.
        if (showSend) {
            ViewUtils.setGone(report_bottom, false);

            if (model.source_type.equals("2")) {
                ViewUtils.setGone(detail_send, true);
            } else {
                ViewUtils.setGone(detail_send, false);
                header.setRightSmallImageHidden(R.drawable.btn_report_send_list_selector);
                new ReportSendCountTask(this, this).loadFirstPage();
            }
        }

        // Only "1" counts as saved. The background chosen here must agree with what toggleSave
        // will do on the next tap.
        if (model.is_save.equals("1")) {
            detail_save.setBackgroundResource(R.drawable.btn_report_detail_has_save_selector);
        } else {
            detail_save.setBackgroundResource(R.drawable.btn_report_detail_save_selector);
        }
    }

    private void readIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            model = (JydModel) getIntent().getSerializableExtra("model");
            reportId = getIntent().getLongExtra("id", -1);
            showSend = getIntent().getBooleanExtra("show", false);
            patientName = getIntent().getStringExtra("name");
            queryBarcode = getIntent().getStringExtra("barcode");
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (sendCountStale) {
            new ReportSendCountTask(this, this).loadFirstPage();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @OnClick(R.id.detail_save)
    public void toggleSave() {
        // The save state picks delete (by assay_id) or save (by barcode). source_type picks the
        // value passed along: "3" for source_type "2", and "0" otherwise. For example, an unsaved
        // report with source_type "1" sends "0" plus its barcode to the save task.
        if (model.is_save.equals("1")) {
            if (model.source_type.equals("2")) {
                new ReportDeleteTask(this, this).setQuery(model.assay_id, "3").loadFirstPage();
            } else {
                new ReportDeleteTask(this, this).setQuery(model.assay_id, "0").loadFirstPage();
            }
        } else {
            if (model.source_type.equals("2")) {
                new ReportSaveTask(this, this).setQuery("3", model.barcode).loadFirstPage();
            } else {
                new ReportSaveTask(this, this).setQuery("0", model.barcode).loadFirstPage();
            }
        }
    }

    @OnClick(R.id.detail_send)
    public void sendReport() {
        // Passes the fixed value "0" together with test_name, barcode and name. The check-report
        // screen passes "1" and its item_name here instead.
        new SaveSendReportTask(this, this).
                setReportParams("0", model.test_name, model.barcode, model.name).loadFirstPage();
    }

    /**
     * Opens the online consult screen with the extras from=1, id=assay_id and type="0", whatever
     * the source_type is.
     */
    @OnClick(R.id.detail_ask)
    public void openOnlineConsult() {
        if (model.source_type.equals("2")) {
            startActivity(new Intent(this, OnlineMainActivity.class)
                    .putExtra("from", 1)
                    .putExtra("id", model.assay_id)
                    .putExtra("type", "0"));
        } else {
            startActivity(new Intent(this, OnlineMainActivity.class)
                    .putExtra("from", 1)
                    .putExtra("id", model.assay_id)
                    .putExtra("type", "0"));
        }
    }


    public void onReportSaved(Long report_assay_id) {
        detail_save.setBackgroundResource(R.drawable.btn_report_detail_has_save_selector);
        model.is_save = "1";
    }

    public void onSendCompleted(String message) {
        if (message != null && message.trim().length() > 0) {
            Toaster.showShort(this, message);
        }
        // The count is raised locally after a send instead of being fetched again. A count of 7
        // shows "8".
        updateBadge(++unreadCount);
    }

    @Override
    public void onDataLoaded(JydModel data) {
        this.model = data;
        bindReport();
    }

    public void onReportDeleted(String message) {
        model.is_save = "0";
        UserReportHistoryListActivity.needRefresh = true;
        detail_save.setBackgroundResource(R.drawable.btn_report_detail_save_selector);
    }

    public void onUnreadCountLoaded(Integer count) {
        sendCountStale = false;
        unreadCount = count;
        updateBadge(unreadCount);
    }

    /**
     * The local parameter hides the field, so clamping to 99 never alters unreadCount. 150 shows
     * "99", while the field keeps 150 for the next increment. A count of 0 or less hides the tip
     * and shows the header's small view again.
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
