/*
 * Lists the user's send-report records from "api.report.list.deliveryorder" and parses the "list"
 * array into ListItemHisSendReport rows. Tapping a row stores its position and opens
 * SendReportDetailActivity with the row id and type 1, expecting a result under request code 1000.
 * On RESULT_OK the stored row's delivery_status is set to "4" and the adapter redraws.
 * selectedPosition survives recreation through @State, and reports and adapter are refilled by the
 * next load.
 */
package com.health.zyyy.patient.user.activity.reportHis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.service.activity.sendReport.SendReportDetailActivity;
import com.health.zyyy.patient.user.activity.reportHis.adapter.ListItemUerSendReportAdapter;
import com.health.zyyy.patient.user.activity.reportHis.model.ListItemHisSendReport;

import icepick.State;

import java.util.ArrayList;

import zj.health.zyyy.R;

/**
 * 送检报告历史记录页面
 */
public class UserSendReportHistoryListActivity extends BaseLoadingActivity<ArrayList<ListItemHisSendReport>> {

    @InjectView(R.id.list_view)
    ListView list_view;

    @InjectView(R.id.empty)
    TextView empty;

    /**
     * Index of the last tapped row. It is saved and restored so that onActivityResult can still
     * find the row after the activity is recreated.
     */
    @State
    int selectedPosition;


    /**
     * The list from the latest load, null until the first one arrives. The adapter wraps this same
     * list object, so changing a row here shows up on screen.
     */
    ArrayList<ListItemHisSendReport> reports;
    ListItemUerSendReportAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview_header);
        ButterKnife.inject(this);
        restoreState(savedInstanceState);

        new HeaderView(this).setTitleResource(R.string.send_report_his_main);

        initViews();

        getType();
    }

    private void restoreState(Bundle savedInstanceState) {

        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    private void getType() {

        new RequestPagerBuilder(this).api("api.report.list.deliveryorder")
                .paging().parse("list", ListItemHisSendReport.class).request();
    }

    private void initViews() {
        //设置默认
        empty.setText(R.string.list_empty);
        list_view.setEmptyView(empty);

    }

    @Override
    public void onDataLoaded(ArrayList<ListItemHisSendReport> reports) {
        this.reports = reports;
         adapter = new ListItemUerSendReportAdapter(this,this.reports);
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListItemHisSendReport rModel = (ListItemHisSendReport) list_view.getItemAtPosition(position);
                // Stored before the detail screen opens, because onActivityResult receives no row
                // index back.
                selectedPosition = position;
                // 查看报告详情

                startActivityForResult(new Intent(UserSendReportHistoryListActivity.this, SendReportDetailActivity.class)
                        .putExtra("id", rModel.id).putExtra("type", 1), 1000);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // reports can still be null if the screen was recreated and the result arrives before the
        // list has loaded again.
        if(requestCode == 1000&&resultCode== Activity.RESULT_OK&&reports != null){
            // For example, after tapping row 2 and getting RESULT_OK back from the detail screen,
            // reports.get(2).delivery_status becomes "4", and invalidating the adapter redraws the
            // rows with that status.
            reports.get(selectedPosition).delivery_status = "4";
            adapter.notifyDataSetInvalidated();
        }
    }
}
