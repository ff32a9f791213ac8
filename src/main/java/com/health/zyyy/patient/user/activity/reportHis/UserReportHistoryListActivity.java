/*
 * Lists the user's saved report records from "api.save.report.record.list2.0" and reacts to a
 * tapped row according to the "type" extra held in reportType. In mode "0" it starts a detail task
 * picked by the row's report_type, and the task's callback (showJcdReport, showJydReport,
 * showHcyReport or openTjdDetail) opens the matching detail screen. In mode "1" it submits the row
 * through SaveSendReportTask. In mode "2" it returns the row's id, test name and type to the
 * caller and finishes. The static needRefresh flag makes onResume fetch the list again.
 */
package com.health.zyyy.patient.user.activity.reportHis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.home.activity.report.JcdDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.JydDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.TjdDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.model.JcdModel;
import com.health.zyyy.patient.home.activity.report.model.JydModel;
import com.health.zyyy.patient.home.activity.report.model.TjdModel;
import com.health.zyyy.patient.home.activity.report.task.JcdDetailTask;
import com.health.zyyy.patient.home.activity.report.task.JydDetailTask;
import com.health.zyyy.patient.home.activity.report.task.JydHCYDetailTask;
import com.health.zyyy.patient.home.activity.report.task.TjdDetailTask;
import com.health.zyyy.patient.service.activity.sendReport.task.SaveSendReportTask;
import com.health.zyyy.patient.user.activity.reportHis.adapter.ListItemUerReportAdapter;
import com.health.zyyy.patient.user.activity.reportHis.model.ListItemHisReport;

import icepick.State;

import java.util.ArrayList;

import zj.health.zyyy.R;

/**
 * 检查单/报告单历史记录页面
 */
public class UserReportHistoryListActivity extends BaseLoadingActivity<ArrayList<ListItemHisReport>> {

    /**
     * These three fields stay null until ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.list_view)
    ScrollListView list_view;

    @InjectView(R.id.empty)
    TextView empty;

    @InjectView(R.id.tip)
    TextView tip;

    /**
     * 类型 0, 查看报告详情
     * 1，选择送检报告
     * 2，选择后返回结果
     */
    @State
    String reportType;
    /**
     * Read from the "show" extra, false by default, and passed unchanged as "show" to every detail
     * screen this page opens.
     */
    @State
    boolean showDetail;
    /**
     * Name and report number of the last tapped row, kept until the detail request answers.
     * showJcdReport, showJydReport and showHcyReport copy them into the model as name and
     * barcode.
     */
    private String selectedName;
    private String selectedReportNo;

    /**
     * Static so that any screen can set it to force a reload on the next onResume. onDataLoaded clears
     * it once a list arrives.
     */
    public static boolean needRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview_header);
        // Has to come before initViews, which uses list_view, empty and tip.
        ButterKnife.inject(this);
        // On first creation this reads the intent extras. On recreation it restores the @State
        // fields from the bundle and does not read the extras again.
        initArgs(savedInstanceState);

        new HeaderView(this).setTitleResource(R.string.report_his_main);

        initViews();

        getType();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            getType();
        }
    }

    private void initArgs(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            reportType = getIntent().getStringExtra("type");
            showDetail = getIntent().getBooleanExtra("show", false);
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    private void getType() {

        // Asks for the record list with paging and parses its "arr" array into ListItemHisReport
        // rows, the element type that onDataLoaded receives.
        new RequestPagerBuilder(this).api("api.save.report.record.list2.0").paging().parse("arr", ListItemHisReport.class).request();
    }

    private void initViews() {
        //设置默认
        list_view.setEmptyView(empty);
        // The tip text is set only once, here, and is not changed by later loads.
        tip.setText(R.string.report_his_main_tip_4);
    }

    @Override
    public void onDataLoaded(ArrayList<ListItemHisReport> list) {
        // Cleared here so that onResume does not reload again until another screen sets the flag.
        needRefresh = false;
        // Each load builds a new adapter and click listener and replaces the ones from the
        // previous load.
        final ListItemUerReportAdapter adapter = new ListItemUerReportAdapter(this, list);
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListItemHisReport rModel = (ListItemHisReport) list_view.getItemAtPosition(position);
                // 查看报告详情
                if ("0".equals(reportType)) {
                    // report_type "0" goes to JydDetailTask, "1" to JcdDetailTask, "2" to
                    // TjdDetailTask and "3" to JydHCYDetailTask, and any other value does nothing.
                    // The name and report number are stored before each request so the callback
                    // can copy them into the model.
                    if ("0".equals(rModel.report_type)) {
                        selectedName = rModel.name;
                        selectedReportNo = rModel.report_no;
                        new JydDetailTask(UserReportHistoryListActivity.this, UserReportHistoryListActivity.this).setQuery(rModel.name,
                                rModel.report_no).loadFirstPage();
                    } else if ("1".equals(rModel.report_type)) {
                        selectedName = rModel.name;
                        selectedReportNo = rModel.report_no;
                        new JcdDetailTask(UserReportHistoryListActivity.this, UserReportHistoryListActivity.this).setQuery(rModel.name,
                                rModel.report_no).loadFirstPage();
                    } else if ("2".equals(rModel.report_type)) {
                        selectedName = rModel.name;
                        selectedReportNo = rModel.report_no;
                        new TjdDetailTask(UserReportHistoryListActivity.this, UserReportHistoryListActivity.this).setQuery(rModel.name,
                                rModel.report_no).loadFirstPage();
                    } else if ("3".equals(rModel.report_type)) {
                        selectedName = rModel.name;
                        selectedReportNo = rModel.report_no;
                        new JydHCYDetailTask(UserReportHistoryListActivity.this, UserReportHistoryListActivity.this).setQuery(rModel.name,
                                rModel.report_no).loadFirstPage();
                    }

                } else if ("1".equals(reportType)) {
                    // 选择送检报告
                    if ("3".equals(rModel.report_type)) {
                        // Rows with report_type "3" cannot be chosen for sending, so a toast is
                        // shown instead of a request.
                        Toaster.showShort(UserReportHistoryListActivity.this, R.string.report_tip_13);
                    } else {
                        // Passes the row's report_type, test_name, report_no and name to the
                        // send-report request.
                        new SaveSendReportTask(UserReportHistoryListActivity.this, UserReportHistoryListActivity.this)
                                .setReportParams(rModel.report_type,rModel.test_name,rModel.report_no,rModel.name)
                                .loadFirstPage();
                    }
                } else if ("2".equals(reportType)) {
                    // This changes the row object itself, so a row with report_type "3" is
                    // returned, and afterwards shown in the list, as type "1".
                    if ("3".equals(rModel.report_type)) {
                        rModel.report_type = "1";
                    }
                    // The caller reads the result through the keys "id", "test_name" and "type",
                    // and "type" is never "3" at this point.
                    Intent intent = new Intent();
                    intent.putExtra("id", rModel.report_id);
                    intent.putExtra("test_name", rModel.test_name);
                    intent.putExtra("type", rModel.report_type);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Called with the fetched check-report model. The name and barcode come from the row tapped
     * last, not from the response.
     */
    public void showJcdReport(JcdModel model) {
        model.name = selectedName;
        model.barcode = selectedReportNo;
        startActivity(new Intent(this, JcdDetailMainActivity.class).putExtra("model", model)
                .putExtra("show", showDetail));
    }

    public void showJydReport(JydModel model) {
        model.name = selectedName;
        model.barcode = selectedReportNo;
        startActivity(new Intent(this, JydDetailMainActivity.class).putExtra("model", model)
                .putExtra("show", showDetail));
    }

    /**
     * Opens the same JydDetailMainActivity as showJydReport, after the same name and barcode
     * overwrite.
     */
    public void showHcyReport(JydModel model) {
        model.name = selectedName;
        model.barcode = selectedReportNo;
        startActivity(new Intent(this, JydDetailMainActivity.class).putExtra("model", model)
                .putExtra("show", showDetail));
    }

    /**
     * Unlike the other detail callbacks, this does not copy the selected name or report number
     * into the model.
     */
    public void openTjdDetail(TjdModel model) {
        startActivity(new Intent(this, TjdDetailMainActivity.class).putExtra("model", model)
                .putExtra("show", showDetail));
    }

    /**
     * Ends the screen with RESULT_OK and no data intent.
     */
    public void finishWithResult(String reportId) {
        setResult(Activity.RESULT_OK);
        finish();
    }

}
