/*
 * Displays one report held in a TjdModel and lets the user open its PDF, save or unsave it, send
 * it and ask about it online. onCreate reads intent extras or restored state, then hands reportId
 * to TjdDetailByIdTask, or a name and barcode to TjdDetailTask, or draws the model that came with
 * the intent. onDataLoaded stores a model and draws it through showReport. Button taps start small
 * tasks, and onReportSaved, onReportDeleted, onSendFinished and onUnreadCountLoaded keep
 * model.is_save, the save button's look and the send-count badge in step. startDownload passes a
 * URL and a target path to the download library and tracks the download in one system
 * notification.
 */
package com.health.zyyy.patient.home.activity.report;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.github.snowdream.android.app.downloader.DownloadListener;
import com.github.snowdream.android.app.downloader.DownloadManager;
import com.github.snowdream.android.app.downloader.DownloadTask;
import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.utils.FileOpenUtils;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.home.activity.report.model.TjdModel;
import com.health.zyyy.patient.home.activity.report.task.PDFDownLoadTask;
import com.health.zyyy.patient.home.activity.report.task.ReportDeleteTask;
import com.health.zyyy.patient.home.activity.report.task.ReportSaveTask;
import com.health.zyyy.patient.home.activity.report.task.ReportSendCountTask;
import com.health.zyyy.patient.home.activity.report.task.TjdDetailByIdTask;
import com.health.zyyy.patient.home.activity.report.task.TjdDetailTask;
import com.health.zyyy.patient.service.activity.online.OnlineMainActivity;
import com.health.zyyy.patient.service.activity.sendReport.SendReportMainActivity;
import com.health.zyyy.patient.service.activity.sendReport.task.SaveSendReportTask;
import com.health.zyyy.patient.user.activity.reportHis.UserReportHistoryListActivity;
import com.pelvofen.utils.ViewUtils;

import java.io.File;

import zj.health.zyyy.R;

/**
 * 体检单明细
 */
public class TjdDetailMainActivity extends BaseLoadingActivity<TjdModel> {
    @InjectView(R.id.tip)
    TextView tip;
    @InjectView(R.id.zhenduanhuizong)
    TextView zhenduanhuizong;
    @InjectView(R.id.zongjianxiaojie)
    TextView zongjianxiaojie;
    @InjectView(R.id.zongjianriqi)
    TextView zongjianriqi;
    @InjectView(R.id.name)
    TextView patient_name;
    @InjectView(R.id.tijianbianma)
    TextView tijianbianma;
    @InjectView(R.id.pdf)
    TextView pdf;
    @InjectView(R.id.report_bottom)
    LinearLayout report_bottom;
    @InjectView(R.id.detail_send)
    Button detail_send;
    @InjectView(R.id.detail_save)
    Button detail_save;
    /**
     * Built in onCreate after injection; showReport and updateSendTip use it to change the
     * right-hand header button.
     */
    HeaderView headerView;
    /**
     * Comes from the "model" extra or from onDataLoaded; every display step and every button task
     * reads it.
     */
    private   TjdModel model;
    /**
     * Holds -1 when the intent has no "id" extra, which makes onCreate take the name and barcode
     * path instead.
     */
    private   long reportId;
    private   String queryName;
    private   String barcode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_report_check_3_main);
        // Injection must run before any code below touches the view fields, including showReport.
        ButterKnife.inject(this);
        //依赖注入
        readArguments(savedInstanceState);
        headerView =new HeaderView(this).setTitleResource(R.string.report_tip_3);
        ViewUtils.setGone(detail_send, true);
        needRefreshSendCount =false;

        // Example: with no "id" extra, a name of " " and any barcode, the trimmed name is empty,
        // so the report is drawn straight from the intent's model.
        if(reportId!=-1){
            new TjdDetailByIdTask(this,this).setId(reportId).loadFirstPage();
        }else{
            if (queryName!=null && queryName.trim().length()>0
                    && barcode!=null && barcode.trim().length()>0) {
                new TjdDetailTask(this,this).setQuery(queryName, barcode).loadFirstPage();
            } else {
                showReport();
            }

        }

    }

    @OnClick(R.id.header_right_small)
    public void getType(){
        startActivity(new Intent(this, SendReportMainActivity.class));
    }

    @Override protected void onResume() {
        super.onResume();
        //需要时刷新发送数量
        if(needRefreshSendCount){
            new ReportSendCountTask(this,this).loadFirstPage();
        }
    }

    private void showReport(){
        zhenduanhuizong.setText(model.zhenduanhuizong);
        zongjianxiaojie.setText(model.zongjianxiaojie);
        zongjianriqi.setText(model.zongjianriqi);
        patient_name.setText(model.name);
        tijianbianma.setText(model.tijianbianma);
        // setFlags replaces every paint flag, so anti-aliasing is switched back on after it rather
        // than before.
        pdf.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        pdf.getPaint().setAntiAlias(true);//抗锯齿
        // "1" is the saved marker; onReportSaved writes "1" and onReportDeleted writes "0", so
        // this choice and onSaveClick follow the same value.
        if(model.is_save.equals("1")) {
            detail_save.setBackgroundResource(R.drawable.btn_report_detail_has_save_selector);
        }else{
            detail_save.setBackgroundResource(R.drawable.btn_report_detail_save_selector);
        }
        // Only when the "show" extra was true are the send-list header icon and the bottom bar
        // revealed and the send count fetched.
        if(showSendEntry){
            headerView.setRightSmallImageHidden(R.drawable.btn_report_send_list_selector);
            ViewUtils.setGone(report_bottom,false);
            new ReportSendCountTask(this,this).loadFirstPage();
        }
    }

    /**
     * Read from the "show" extra and defaults to false when the extra is absent.
     */
    private boolean showSendEntry;
    private void readArguments(Bundle savedInstanceState) {
        // A fresh start reads the intent extras. A recreated activity instead delegates to
        // BundleUtils.restoreState, which is paired with saveState in onSaveInstanceState.
        if (savedInstanceState == null) {
            model= (TjdModel) getIntent().getSerializableExtra("model");
            reportId = getIntent().getLongExtra("id",-1);
            showSendEntry = getIntent().getBooleanExtra("show",false);
            queryName= getIntent().getStringExtra("name");
            barcode = getIntent().getStringExtra("barcode");
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @OnClick(R.id.pdf)
    public void onPdfClick(){//查看报告
        // Uses the same model name and tijianbianma that startDownload later joins into the PDF
        // file name.
        new PDFDownLoadTask(this,this).setQuery(model.name, model.tijianbianma, "3").loadFirstPage();
    }

    @Override
    public void onDataLoaded(TjdModel model) {
        this.model = model;
        showReport();
    }

    //后台下载pdf
    DownloadManager downloadManager ;
    DownloadTask downloadTask;
    private NotificationManager notificationManager = null;  //通知管理器
    private NotificationCompat.Builder notificationBuilder;
    private RemoteViews notificationView = null;
    private Notification notification = null;
    private Intent placeholderIntent = null;
    private PendingIntent contentPendingIntent = null;
    //生成一个id号如果多个通知不能用同一个id,否则无法单独控制进度
    private int notificationId;
    File pdfFile;

    /**
     * createDownloadListener must run first so the listener field is set before it is handed to
     * the manager.
     */
    public void startDownload(String url){
        createDownloadListener();
        downloadManager = new DownloadManager(this);
        downloadTask =new DownloadTask(this);
        downloadTask.d(url);
        // Example: name X and code A1 give RECORD_PATH/X_A1_ followed by the report_tip_3 text and
        // .pdf.
        downloadTask.c(AppConfig.RECORD_PATH + File.separator
                + model.name+"_"+model.tijianbianma+"_"
                + getString(R.string.report_tip_3)+".pdf");
        downloadManager.a(downloadTask, downloadListener);
        downloadManager.d(downloadTask, downloadListener);

        // Progress handling reads this file's current length, so it wraps the path string that
        // downloadTask.g() returns.
        pdfFile = new File(downloadTask.g());
        showDownloadNotification();
    }

    private void showDownloadNotification(){
        // The cast keeps only the low 32 bits of the clock value; the id is stored so later
        // updates target the same notification.
        notificationId= (int) System.currentTimeMillis();
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);  //获得系统的通知服务
        placeholderIntent = new Intent();  //初始化一个Intent
        //初始化一个延期通知padingintent
        contentPendingIntent = PendingIntent.getActivity(this, 0, placeholderIntent,  PendingIntent.FLAG_CANCEL_CURRENT);
        notificationBuilder = new NotificationCompat.Builder(this);;
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher);// icon
        notificationBuilder.setContentIntent(contentPendingIntent);
        notificationView = new RemoteViews(getPackageName(), R.layout.layout_notification_item);
        notificationView.setTextViewText(R.id.notification_progress_layout_tv_title,
                getString(R.string.app_downloading, model.name+"_" +model.tijianbianma+"_"+
                        getString(R.string.report_tip_3)));
        //第四个参数是用于查看进度需要的
        notificationView.setProgressBar(R.id.notification_progress_layout_number_progress_bar, 100, 1, false);
        notificationView.setTextViewText(R.id.notification_progress_layout_tv_progress,"1%");

        // 给通知绑定到layout中
        notificationBuilder.setContent(notificationView);
        //刷新notification
        notification = notificationBuilder.build();
        // Keeps the built notification object; the handlers below change its RemoteViews and post
        // it again under the same id.
        notificationManager.notify(notificationId, notification);

        Toaster.showShort(this, R.string.report_3_main_tip_8);
    }

    private DownloadListener<Integer,DownloadTask> downloadListener;
    public void createDownloadListener() {
        downloadListener=new DownloadListener<Integer, DownloadTask>() {
            @Override
            public void a(DownloadTask downloadTask) {
                super.a(downloadTask);

            }

            @Override
            public void b(DownloadTask downloadTask) {
                super.b(downloadTask);
            }

            @Override
            public void c(DownloadTask downloadTask) {
                super.c(downloadTask);

            }

            @Override
            public void a() {
                super.a();

            }

            @Override
            public void a(Integer... progress) {
                super.a(progress);
                // No size known yet, no percentage.
                if (downloadTask.h() <= 0) return;
                // The percent is file length times 100 divided by downloadTask.h(), multiplied
                // first in long arithmetic so integer division keeps precision; for example, 512
                // bytes against 2048 gives 25.
                notificationView.setProgressBar(R.id.notification_progress_layout_number_progress_bar, 100, (int)((pdfFile.length() * 100) / downloadTask.h()), false);
                notificationView.setTextViewText(R.id.notification_progress_layout_tv_progress, ((int)((pdfFile.length() * 100) / downloadTask.h()) )+ "%");
                notificationManager.notify(notificationId, notification);
            }

            @Override
            public void d(DownloadTask downloadTask) {
                super.d(downloadTask);

                // This handler turns the notification into a finished entry: tapping it opens the
                // saved file with an intent from FileOpenUtils, in a new task because it starts
                // outside an activity stack.
                Intent intent = FileOpenUtils.getOpenFileIntent(downloadTask.g());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                contentPendingIntent = PendingIntent.getActivity(TjdDetailMainActivity.this, 0, intent, 0);

                notification.contentIntent = contentPendingIntent;
                // Assigning DEFAULT_SOUND replaces any earlier defaults with sound only for this
                // update.
                notification.defaults = Notification.DEFAULT_SOUND;

                notificationView.setImageViewResource(R.id.notification_progress_layout_iv, R.drawable.ic_launcher);
                notificationView.setViewVisibility(R.id.notification_progress_layout_tv_content, View.VISIBLE);
                notificationView.setViewVisibility(R.id.notification_progress_layout_progress, View.GONE);
                notificationView.setTextViewText(R.id.notification_progress_layout_tv_title,model.name+"_" +model.tijianbianma+"_"+
                        getString(R.string.report_tip_3));
                notificationView.setTextViewText(R.id.notification_progress_layout_tv_content,getString(R.string.app_download_open));
                notificationBuilder.setContent(notificationView);
                notificationManager.notify(notificationId, notification);
            }

            @Override
            public void b() {
                super.b();

            }

            // Takes a Throwable and switches the same notification to the error text, hiding the
            // progress area.
            @Override
            public void a(Throwable throwable) {
                super.a(throwable);
                notificationView.setImageViewResource(R.id.notification_progress_layout_iv, R.drawable.ic_launcher);
                notificationView.setViewVisibility(R.id.notification_progress_layout_progress, View.GONE);
                notificationView.setViewVisibility(R.id.notification_progress_layout_tv_content, View.VISIBLE);
                notificationView.setTextViewText(R.id.notification_progress_layout_tv_title,model.name+"_" +model.tijianbianma+"_"+
                        getString(R.string.report_tip_3));
                notificationView.setTextViewText(R.id.notification_progress_layout_tv_content,getString(R.string.app_download_error));
                notificationBuilder.setContent(notificationView);

                // Keeps whatever contentPendingIntent currently holds, which is the placeholder
                // unless the finishing handler already replaced it.
                notification.contentIntent = contentPendingIntent;
                // 通知
                notificationManager.notify(notificationId, notification);
            }

            @Override
            public void c() {
                super.c();

            }
        };
    }

    @OnClick(R.id.detail_save)
    public void onSaveClick(){
        // Acts as a toggle: a saved report is deleted by bgfm_id, and an unsaved one is saved by
        // tijianbianma.
        if(model.is_save.equals("1")){
            new ReportDeleteTask(this,this).setQuery(model.bgfm_id,"2").loadFirstPage();
        }else{
            new ReportSaveTask(this,this).setQuery("2", model.tijianbianma).loadFirstPage();
        }
    }
    @OnClick(R.id.detail_send)
    public void onSendClick(){
        new SaveSendReportTask(this,this).setReportParams( "2", model.test_name, model.tijianbianma,model.name).loadFirstPage();
    }

    @OnClick(R.id.detail_ask)
    public void onAskClick(){
        // Passes from 1, the report's bgfm_id and type "2" to the online screen.
        startActivity(new Intent(this, OnlineMainActivity.class)
                .putExtra("from", 1).putExtra("id", model.bgfm_id).putExtra("type", "2"));
    }

    /**
     * Marking the model saved makes the next tap on the save button take the delete path in
     * onSaveClick.
     */
    public void onReportSaved(Long value){
        detail_save.setBackgroundResource(R.drawable.btn_report_detail_has_save_selector);
        model.is_save = "1";
    }
    /**
     * Pre-increment updates the field before drawing it, so a count of 4 shows 5 after one send.
     */
    public void onSendFinished(String msg) {
        if (msg!=null && msg.trim().length()>0){
            Toaster.showShort(this,msg);
        }
        updateSendTip(++sendCount);
    }

    /**
     * Resetting is_save to "0" sends the next save tap back to ReportSaveTask.
     */
    public void onReportDeleted(String msg) {
        //取消保存时要设置刷新列表。保存状态要及时更新
        model.is_save = "0";
        UserReportHistoryListActivity.needRefresh = true;
        detail_save.setBackgroundResource(R.drawable.btn_report_detail_save_selector);
    }

    public static boolean needRefreshSendCount=false;
    private int sendCount;
    /**
     * Replaces the local count with the fetched one and clears the static refresh flag, so
     * onResume does not refetch until something sets it again.
     */
    public void onUnreadCountLoaded(Integer count) {
        needRefreshSendCount=false;
        sendCount = count;
        updateSendTip(sendCount);
    }

    private void updateSendTip(int cnt) {
        // Caps the badge at 99, so a count of 150 shows "99". A count of zero or less takes the
        // other branch and shows the header button instead of the number.
        if(cnt > 99)
            cnt = 99;
        if (cnt > 0) {
            ViewUtils.setInvisible(tip, false);
            headerView.setRightSmallVisible(false);
            tip.setText(cnt+"");
        } else {
            headerView.setRightSmallVisible(true);
            ViewUtils.setInvisible(tip,true);
        }
    }
}
