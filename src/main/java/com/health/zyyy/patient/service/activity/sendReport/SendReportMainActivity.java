/*
 * Lists the reports the user has queued for sending and lets them add, delete or submit them.
 * onCreate loads the list through a paged request, and onDataLoaded switches between an
 * empty-state layout and the list. Both add buttons open one bottom dialog whose choices start
 * hospital selection or a report-history picker; the picker returns with request code 1000, which
 * triggers a reload. Delete events arrive over the event bus only while the activity is resumed,
 * and the delete task's success callback removes the row. Submitting hands the whole list to
 * SendReportUserInfoActivity.
 */
package com.health.zyyy.patient.service.activity.sendReport;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.event.SendReportDeleteEvent;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.home.activity.report.JcdDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.JydDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.ReportHospitalSelectActivity;
import com.health.zyyy.patient.home.activity.report.TjdDetailMainActivity;
import com.health.zyyy.patient.service.activity.sendReport.adapter.ListItemSendReportMainAdapter;
import com.health.zyyy.patient.service.activity.sendReport.model.ListItemSendReport;
import com.health.zyyy.patient.service.activity.sendReport.task.DeleteSendReportTask;
import com.health.zyyy.patient.user.activity.reportHis.UserReportHistoryListActivity;
import com.squareup.otto.Subscribe;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;

import zj.health.zyyy.R;

/**
 * Implements OnClickListener for the dialog buttons wired in setupPictureDialog; the loading base
 * class is typed to the same list that onDataLoaded receives.
 */
public class SendReportMainActivity extends BaseLoadingActivity<ArrayList<ListItemSendReport>>
        implements View.OnClickListener {

    @InjectView(R.id.layout_main_1)
    RelativeLayout layout_main_1;

    @InjectView(R.id.layout_main_2)
    LinearLayout layout_main_2;

    @InjectView(R.id.layout_1_add)
    TextView layout_1_add;

    @InjectView(R.id.layout_2_add)
    LinearLayout layout_2_add;

    @InjectView(R.id.list_view)
    ScrollListView list_view;

    /**
     * Null until the first load and replaced by each later one; submitReports, delete and
     * onDeleteSuccess all read it, and delete indexes into it directly.
     */
    public ArrayList<ListItemSendReport> reports;
    /**
     * Created only when a load returns a non-empty list, so onDeleteSuccess leaves the list alone
     * while this is null.
     */
    ListItemSendReportMainAdapter adapter;

    private Dialog pictureDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_send_report_main);
        // Injection must follow setContentView so the ids resolve in the inflated layout.
        ButterKnife.inject(this);

        new HeaderView(this)
                .setTitleResource(R.string.service_action_2)
                .setRightButtonText(R.string.send_report_detail_tip_19)
        ;
        loadReports();

        setupPictureDialog();
    }

    @SuppressLint("InflateParams")
    public void setupPictureDialog() {
        pictureDialog = new Dialog(this, R.style.PhotoDialog);

        View view = LayoutInflater.from(this).inflate(R.layout.dailog_online_take_picture, null);

        Button album = (Button) view.findViewById(R.id.picture_type_1);
        album.setText(R.string.report_his_main_tip_6);
        album.setOnClickListener(this);

        Button camera = (Button) view.findViewById(R.id.picture_type_2);
        camera.setText(R.string.report_his_main_tip_7);
        camera.setOnClickListener(this);

        Button photograph = (Button) view.findViewById(R.id.picture_type_3);
        // The third option is hidden, leaving two choices plus cancel.
        ViewUtils.setGone(photograph, true);

        Button cancle = (Button) view.findViewById(R.id.picture_type_4);
        cancle.setOnClickListener(this);
        // 获取屏幕完整宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // The dialog content spans the full screen width in pixels and wraps its height; on a
        // 1080-pixel-wide screen the content is laid out 1080 wide.
        pictureDialog.setContentView(view, new LinearLayout.LayoutParams(screenWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        pictureDialog.setCanceledOnTouchOutside(true);

        Window window = pictureDialog.getWindow();
        // The attributes are read and written back unchanged after the gravity is set, which
        // anchors the dialog to the bottom edge.
        WindowManager.LayoutParams wl = window.getAttributes();
        // 设置显示位置
        window.setGravity(Gravity.BOTTOM);
        // 设置生效
        window.setAttributes(wl);
    }

    @Override
    public void onClick(View v) {
        // Only the dialog buttons are registered with this listener; each choice closes the dialog
        // after starting its screen, guarded so dismiss runs only while it is showing.
        switch (v.getId()) {
            case R.id.picture_type_1:
                startActivity(new Intent(this, ReportHospitalSelectActivity.class));
                if (pictureDialog != null && pictureDialog.isShowing())
                    pictureDialog.dismiss();
                break;
            case R.id.picture_type_2:
                // Request code 1000 is the one onActivityResult checks; the hospital-selection
                // route uses startActivity and so never triggers a reload here.
                startActivityForResult(new Intent(this, UserReportHistoryListActivity.class)
                        .putExtra("type", "1"), 1000);

                if (pictureDialog != null && pictureDialog.isShowing())
                    pictureDialog.dismiss();
                break;
            case R.id.picture_type_4:
                if (pictureDialog != null && pictureDialog.isShowing())
                    pictureDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.header_right_btn)
    public void openLaw() {
        startActivity(new Intent(this, SendReportLawActivity.class));
    }

    private void loadReports() {
        // Requests the queued reports and parses the listItems array into ListItemSendReport
        // entries, the element type onDataLoaded receives.
        new RequestPagerBuilder(this)
                .build()
                .api("api.report.look.ordercar")
                .parse("listItems", ListItemSendReport.class)
                .request();
    }

    @OnClick(R.id.submit)
    public void submitReports() {
        // Null and empty lists both end in a toast without navigating; otherwise the whole list
        // travels as a parcelable extra under the key SendReportUserInfoActivity reads.
        if (reports != null && reports.size() > 0) {
            startActivity(new Intent(this, SendReportUserInfoActivity.class)
                    .putParcelableArrayListExtra("reports", reports));
        } else {
            Toaster.showShort(this, R.string.send_report_detail_tip_25);
        }
    }

    @OnClick(R.id.layout_1_add)
    public void showPictureDialogFromLayout1() {
        if (pictureDialog != null && !pictureDialog.isShowing()) {
            pictureDialog.show();
        }
    }

    @OnClick(R.id.layout_2_add)
    public void showPictureDialogFromLayout2() {
        if (pictureDialog != null && !pictureDialog.isShowing()) {
            pictureDialog.show();
        }
    }


    /**
     * Index of the row being deleted, written by delete and read back by onDeleteSuccess to remove
     * that same row.
     */
    int position;

    @Subscribe
    public void delete(SendReportDeleteEvent event) {
        // reportId is used as a list position, not an id: a value of 2 sends the ordercar_id of
        // the third row.
        position = event.reportId;

        new DeleteSendReportTask(SendReportMainActivity.this, this)
                .setOrderCarId(reports.get(position).ordercar_id)
                .loadFirstPage();
    }

    public void onDeleteSuccess(String status) {
        // The stale flags are set before the list check, so the detail screens refresh their
        // counts even when no local row is removed.
        JcdDetailMainActivity.sendCountStale = true;
        JydDetailMainActivity.sendCountStale = true;
        TjdDetailMainActivity.needRefreshSendCount = true;

        if (reports != null && reports.size() > 0 && adapter != null) {
            reports.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the history picker reloads and marks the counts stale; a
        // cancelled pick leaves both untouched.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            loadReports();
            JcdDetailMainActivity.sendCountStale = true;
            JydDetailMainActivity.sendCountStale = true;
            TjdDetailMainActivity.needRefreshSendCount = true;
        }
    }

    @Override
    public void onDataLoaded(ArrayList<ListItemSendReport> reports) {
        this.reports = reports;

        // A null or empty result shows layout_main_1 and hides layout_main_2; any rows reverse
        // that and bind a fresh adapter to the list view.
        if (this.reports == null || this.reports.size() == 0) {
            ViewUtils.setGone(layout_main_1, false);
            ViewUtils.setGone(layout_main_2, true);
        } else {
            ViewUtils.setGone(layout_main_1, true);
            ViewUtils.setGone(layout_main_2, false);

            adapter = new ListItemSendReportMainAdapter(this, this.reports);
            list_view.setAdapter(adapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registering here and unregistering in onPause limits delete events to the resumed
        // activity and pairs each register with one unregister.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }
}
