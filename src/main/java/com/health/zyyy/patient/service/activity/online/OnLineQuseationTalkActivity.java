/*
 * Shows the conversation for one online question. onCreate binds views, restores questionId,
 * questionType and doctorId, and starts a detail task whose model arrives in onDataLoaded to fill
 * the doctor header and the message list. Text, a picked photo or a chosen report all go out
 * through one reused send task. The ask button's action follows questionType: "0" offers the close
 * dialog, "1" opens rating, anything else opens a new question submission. onAnswered and a rating
 * result move the screen into its answered states. While resumed, the activity is registered with
 * the event bus and with AppContext, and onFinish triggers a quiet reload.
 */
package com.health.zyyy.patient.service.activity.online;

import android.Manifest;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.f2prateek.dart.InjectExtra;
import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.AppContext;
import com.health.zyyy.patient.BusProvider;
import butterknife.ButterKnife;
import com.health.zyyy.patient.BundleUtils;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.event.NewsReportAndEducationEvent;
import com.health.zyyy.patient.common.utils.AsynImageLoaderNews;
import com.health.zyyy.patient.common.utils.BitmapUtils;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.CircleImageView;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;
import com.health.zyyy.patient.home.activity.report.JcdDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.JydDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.TjdDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.model.JcdModel;
import com.health.zyyy.patient.home.activity.report.model.JydModel;
import com.health.zyyy.patient.home.activity.report.model.TjdModel;
import com.health.zyyy.patient.home.activity.report.task.JcdDetailByIdTask;
import com.health.zyyy.patient.home.activity.report.task.JydDetailByIdTask;
import com.health.zyyy.patient.home.activity.report.task.TjdDetailByIdTask;
import com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorSingleNewsDetailActivity;
import com.health.zyyy.patient.service.activity.online.adapter.ListItemTalkNewsAdapter;
import com.health.zyyy.patient.service.activity.online.model.ListItemTalkNews;
import com.health.zyyy.patient.service.activity.online.model.TalkNewsDetailModel;
import com.health.zyyy.patient.service.activity.online.task.CloseQuestionTask;
import com.health.zyyy.patient.service.activity.online.task.SendSingleInstantMessageTask;
import com.health.zyyy.patient.service.activity.online.task.TalkNewsDetailTask;
import com.health.zyyy.patient.user.activity.onlineHis.UserOnlineHistoryListActivity;
import com.health.zyyy.patient.user.activity.reportHis.UserReportHistoryListActivity;
import com.squareup.otto.Subscribe;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

import zj.health.zyyy.R;

public class OnLineQuseationTalkActivity extends
        BaseLoadingActivity<TalkNewsDetailModel> implements View.OnClickListener,
        AppContext.ActivityMessageLife {
    /**
     * The extra injector throws if "id" is missing. The value is also kept in saved state and
     * serves as the id for the detail, send and close tasks and as target_id for rating.
     */
    @InjectExtra("id")
    @State
    long questionId;
    @InjectView(R.id.list_view)
    ListView list_view;
    @InjectView(R.id.add_tool)
    Button add_tool;
    @InjectView(R.id.talk_edit)
    EditText input;
    @InjectView(R.id.talk_send)
    Button send;
    @InjectView(R.id.online_input_layout)
    LinearLayout talk_layout;
    @InjectView(R.id.ask)
    Button ask;
    @InjectView(R.id.doctor_photo)
    CircleImageView photo;

    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.position)
    TextView position;
    @InjectView(R.id.ratingBar)
    RatingBar ratingBar;
    /**
     * Holds "0", "1", "2" or another value from model.type. onDataLoaded copies it, onAnswered
     * sets "1" and a rating result sets "2"; onAskClick branches on it.
     */
    @State
    String questionType;

    /**
     * Taken from the loaded model and passed as "doctor_id" when onAskClick opens a new question
     * submission; it stays 0 until a load or restore sets it.
     */
    @State long doctorId;
    /**
     * Not kept in saved state; onDataLoaded sets it and refreshTalkList reads it when it builds the
     * adapter.
     */
    String doctorPhoto;
    /**
     * The same list instance is shared with the adapter, so addNews and the rating result append
     * to it and then only need notifyDataSetChanged. Null until a load supplies it or
     * ensureNewsList creates an empty one.
     */
    private ArrayList<ListItemTalkNews> newsList;
    /**
     * Stays null until a non-empty list loads or the first local append, and refreshTalkList
     * builds it in that case.
     */
    ListItemTalkNewsAdapter adapter;
    private TalkNewsDetailTask detailTask;
    private SendSingleInstantMessageTask sendTask;
    /**
     * Passed to GalleryFinal.a, but the callback below uses only the first entry of the result
     * list.
     */
    public static final int photoSelectLimit = 5;
    /**
     * False only during the quiet reload started by onFinish. Then onLoadStarted skips the loading
     * state and onDataLoaded jumps to the last message, and onDataLoaded sets it back to true.
     */
    private boolean scrollToBottom = true;
    /**
     * Copied from the model and passed to the adapter. Only "1" lets report events load report
     * details; any other value shows a permission toast.
     */
    private String isMe;
    /**
     * Both dialogs are built once in initTasks and reused for each show.
     */
    private Dialog pictureDialog;
    private Dialog closeDialog;
    /**
     * Returned by getType for AppContext.ActivityMessageLife.
     */
    public static final int talkType = 7;

    /**
     * ButterKnife.inject must run before bindInputWatcher and initTasks touch views. restoreState
     * runs before initTasks so the tasks are created with a restored questionId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_online_question_talk);
        ButterKnife.inject(this);
        restoreState(savedInstanceState);
        new HeaderView(this).setTitleResource(R.string.service_action_1);
        bindInputWatcher();
        initTasks();
    }

    private void initTasks() {
        // Mode 1 is ListView.TRANSCRIPT_MODE_NORMAL: the list scrolls to new rows only when the
        // last row is already visible.
        list_view.setTranscriptMode(1); // 将回复列表设置为底部输出
        // Both tasks are created once and bound to questionId. sendTask is reused for text, photo
        // and report sends, so each caller sets its content, file or attachment just before
        // loadFirstPage.
        detailTask = new TalkNewsDetailTask(this, this).setId(questionId);
        sendTask = new SendSingleInstantMessageTask(this, this)
                .setId(questionId);
        detailTask.loadFirstPage();
        initPictureDialog();
        initCloseDialog();
    }

    /**
     * Before the first load questionType is null, so the ask button falls through to a new
     * submission. Branch "1" opens rating under request 1002, which onActivityResult handles.
     */
    @OnClick(R.id.ask)
    public void onAskClick() {
        if ("0".equals(questionType)) {
            closeDialog.show();
        } else if ("1".equals(questionType)) {
            startActivityForResult(
                    new Intent(this, OnlineCommendActivity.class).putExtra("target_id", questionId), 1002);
        } else {
            startActivity(new Intent(this, OnlineQuestionSubmitActivity.class).putExtra("doctor_id",doctorId));
        }
    }

    private void bindInputWatcher() {
        input.addTextChangedListener(inputWatcher);
    }

    /**
     * Copies the doctor, message list, viewer flag and type from the model, then updates the
     * header and the visibility of the ask button and input row. The list's adapter gets
     * model.photo here, while refreshTalkList uses the stored "photo" setting.
     */
    @Override
    public void onDataLoaded(TalkNewsDetailModel model) {
        doctorPhoto = model.doctor_photo;
        doctorId = model.doctor_id;
        newsList = model.newsList;
        isMe = model.is_me;
        // A null or empty list leaves any earlier adapter and list contents in place.
        if (newsList != null && newsList.size() > 0) {
            adapter = new ListItemTalkNewsAdapter(this, newsList,
                    model.doctor_photo, model.photo, isMe);
            list_view.setAdapter(adapter);
            // The jump to the last row happens only on the quiet reload started by onFinish.
            // Example: 12 messages give setSelection(11).
            if (!scrollToBottom) {
                list_view.setSelection(newsList.size() - 1);
            }
        }
        scrollToBottom = true;
        name.setText(model.doctor_name);
        position.setText(model.doctor_position);
        ratingBar.setRating(model.doctor_score);

        AsynImageLoaderNews imageLoader = new AsynImageLoaderNews(this);
        PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
        options.c(80).d(80);
        imageLoader.displayImageWithOptions(photo, model.doctor_photo,
                R.drawable.ico_online_doctor_photo, options);
        questionType = model.type;
        // Only type "0" passes false to ViewUtils.setGone for the input row. Type "1" and any
        // other type pass true, as onAnswered and the rating result also do. The ask button always
        // gets false.
        if ("0".equals(model.type)) {
            ask.setText(R.string.online_talk_detail_tip_1);
            ViewUtils.setGone(talk_layout, false);
        } else if ("1".equals(model.type)) {
            ask.setText(R.string.online_talk_detail_tip_2);
            ViewUtils.setGone(talk_layout, true);
        } else {
            ViewUtils.setGone(talk_layout, true);
        }
        ViewUtils.setGone(ask, false);
    }

    /**
     * TextUtils.isEmpty is true only for null or zero length, so whitespace-only input still
     * enables send; onSendClick then rejects it after trimming.
     */
    private boolean isInputNotEmpty() {
        return !TextUtils.isEmpty(input.getText());
    }

    /**
     * Runs after each edit, so send follows the input's emptiness. Until the first edit, send
     * keeps whatever enabled state the layout gives it.
     */
    private TextWatcher inputWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            send.setEnabled(isInputNotEmpty());
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        AppContext.setActivityMessageLife(this);
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppContext.clearActivityMessageLife();
        BusProvider.getBus().unregister(this);
    }

    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    /**
     * 一条新消息添加至列表。
     */
    public void addNews(ListItemTalkNews newsList) {
        // The parameter is a single message that shadows the list field, so the field is reached
        // through this.newsList. Clearing the input here empties the box only once a message is
        // added, not when send is tapped.
        this.input.setText(null);
        ensureNewsList();
        this.newsList.add(newsList);
        refreshTalkList();
    }

    /**
     * Callers run ensureNewsList first, so newsList is non-null here. Both branches jump to the
     * last row; after an append to 4 rows that is setSelection(3).
     */
    private void refreshTalkList() {
        if (adapter == null) {
            // This path runs when no non-empty load has created an adapter yet. It reads the
            // user's photo from stored config because no model is at hand.
            AppConfig appConfig = AppConfig.getInstance(this);
            adapter = new ListItemTalkNewsAdapter(this, newsList, doctorPhoto,
                    appConfig.getDecryptedValue("photo"), isMe);
            list_view.setAdapter(adapter);
            list_view.setSelection(newsList.size() - 1);
        } else {
            adapter.notifyDataSetChanged();
            list_view.setSelection(newsList.size() - 1);
        }
    }

    private void ensureNewsList() {
        if (this.newsList == null) {
            this.newsList = new ArrayList<>();
        }
    }

    /**
     * During the quiet reload scrollToBottom is false, so the base class's load-start handling is
     * skipped.
     */
    @Override
    public void onLoadStarted() {
        if (scrollToBottom) {
            super.onLoadStarted();
        }
    }

    /**
     * Input that is empty or only whitespace shows a toast and sends nothing.
     */
    @OnClick(R.id.talk_send)
    public void onSendClick() {

        if ("".equals(input.getText().toString().trim())) {
            Toaster.showShort(this, R.string.online_talk_edit_empty);
        } else {
            // The untrimmed text is sent; only the emptiness check trims it.
            sendTask.setContent(input.getText().toString());
            ViewUtils.hideSoftInput(this);
            sendTask.loadFirstPage();
        }
    }

    @OnClick(R.id.add_tool)
    public void onToolsClick() {
        pictureDialog.show();
    }

    /**
     * The 2222/8888 check runs independently of the RESULT_OK switch below, and on a match it
     * reloads the whole conversation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2222 && resultCode == 8888) {
            detailTask.loadFirstPage();
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:// 提交报告
                    // The picker's "type" extra picks the attachment code: "0" sends "02", "1"
                    // sends "03", "2" sends "06"; any other type sends nothing. The id is a long
                    // extra defaulting to 0, turned into text, so 15 becomes "15".
                    if ("0".equals(data.getStringExtra("type"))) {
                        sendTask.setAttachment(data.getLongExtra("id", 0) + "",
                                data.getStringExtra("test_name"), "02")
                                .loadFirstPage();
                    } else if ("1".equals(data.getStringExtra("type"))) {
                        sendTask.setAttachment(data.getLongExtra("id", 0) + "",
                                data.getStringExtra("test_name"), "03")
                                .loadFirstPage();
                    } else if ("2".equals(data.getStringExtra("type"))) {
                        sendTask.setAttachment(data.getLongExtra("id", 0) + "",
                                data.getStringExtra("test_name"), "06")
                                .loadFirstPage();
                    }
                    break;
                case 1002:// 主动评价后对话消息列表处理
                    // Setting "2" makes a later tap on ask fall through to a new submission
                    // instead of rating again.
                    questionType = "2";
                    // Two local rows are appended without a server reload: one carries the float
                    // "score" (default 0), the other the "context" text.
                    ListItemTalkNews object = new ListItemTalkNews(8,
                            data.getFloatExtra("score", 0));
                    ListItemTalkNews object2 = new ListItemTalkNews(9,
                            data.getStringExtra("context"));
                    this.input.setText(null);
                    ensureNewsList();
                    this.newsList.add(object);
                    this.newsList.add(object2);
                    refreshTalkList();
                    ViewUtils.setGone(ask, true);
                    ViewUtils.setGone(talk_layout, true);
                    break;
            }
        }
    }

    /**
     * getType and getDuration answer AppContext.ActivityMessageLife; getDuration reports
     * questionId.
     */
    @Override
    public int getType() {
        return talkType;
    }

    @Override
    public long getDuration() {
        return questionId;
    }

    /**
     * Quiet reload: clearing scrollToBottom first suppresses the loading state and makes
     * onDataLoaded scroll to the end.
     */
    @Override
    public void onFinish() {
        scrollToBottom = false;
        detailTask.loadFirstPage();
    }

    /**
     * Set by the close dialog: 1 for close_type_1, 0 for close_type_2. onAnswered opens rating
     * only when it is 1, and its default 0 means no rating.
     */
    public int closeType;

    /**
     * Builds a bottom-anchored dialog as wide as the screen, with choices for local pictures,
     * reports and cancel. The camera button is wired but hidden, and every button is routed to
     * this activity's onClick.
     */
    @SuppressLint("InflateParams")
    @SuppressWarnings("deprecation")
    public void initPictureDialog() {
        pictureDialog = new Dialog(this, R.style.PhotoDialog);
        View view = LayoutInflater.from(this).inflate(
                R.layout.dailog_online_take_picture, null);
        Button choose_from_local = (Button) view
                .findViewById(R.id.picture_type_1);
        choose_from_local.setOnClickListener(this);
        Button take_from_camera = (Button) view
                .findViewById(R.id.picture_type_2);
        take_from_camera.setOnClickListener(this);
        ViewUtils.setGone(take_from_camera, true);
        Button jian_yan_dan = (Button) view.findViewById(R.id.picture_type_3);
        jian_yan_dan.setOnClickListener(this);
        Button cancle = (Button) view.findViewById(R.id.picture_type_4);
        cancle.setOnClickListener(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        pictureDialog.setContentView(view, new LinearLayout.LayoutParams(
                screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        pictureDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        Window window = pictureDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
    }

    @SuppressLint("InflateParams")
    @SuppressWarnings("deprecation")
    public void initCloseDialog() {
        closeDialog = new Dialog(this, R.style.EditDialog);
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_online_close_question, null);
        TextView close_type_1 = (TextView) view
                .findViewById(R.id.close_type_1);
        close_type_1.setOnClickListener(this);
        TextView close_type_2 = (TextView) view
                .findViewById(R.id.close_type_2);
        close_type_2.setOnClickListener(this);
        TextView close_type_3 = (TextView) view
                .findViewById(R.id.close_type_3);
        close_type_3.setOnClickListener(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int dialogWidth = (int) (dm.widthPixels * 0.9);
        closeDialog.setContentView(view, new LinearLayout.LayoutParams(
                dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        closeDialog.setCanceledOnTouchOutside(true);
        Window window = closeDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
    }

    /**
     * Handles the picture dialog and close dialog buttons. Every branch dismisses its dialog when
     * it is showing, and the close choices differ only in the closeType they record.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.picture_type_1:
                // The first Runnable runs the photo flow; the second is empty, so nothing happens
                // when it runs. The picture dialog is dismissed right after this call, whatever
                // the outcome.
                requestPermission(1,
                        Manifest.permission.CAMERA, new Runnable() {
                    @Override
                    public void run() {

                        GalleryFinal.a(photoSelectLimit,
                                new GalleryFinal.OnHanlderResultCallback() {
                                    @Override
                                    public void a(int reqeustCode,
                                                  List<PhotoInfo> resultList) {
                                        // Only the first returned photo is used. It is compressed
                                        // to a file and sent through the shared sendTask, and the
                                        // soft keyboard is hidden.
                                        if (resultList != null
                                                && resultList
                                                .get(0) != null) {
                                            File imgFile = BitmapUtils.compressAndSaveFile(resultList
                                                    .get(0).getPhotoPath());
                                            sendTask.setFile(imgFile);
                                            sendTask.loadFirstPage();
                                            ViewUtils.hideSoftInput(OnLineQuseationTalkActivity.this);
                                        }
                                    }

                                    @Override
                                    public void a(int requestCode, String errorMsg) {

                                    }
                                });
                    }
                }, new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                if (pictureDialog != null && pictureDialog.isShowing()) {
                    pictureDialog.dismiss();
                }
                break;
            case R.id.picture_type_3:
                // Request 1001 brings the chosen report back to onActivityResult, which attaches
                // it to a send.
                startActivityForResult(new Intent(this, UserReportHistoryListActivity.class).putExtra("type", "2"), 1001);
                if (pictureDialog != null && pictureDialog.isShowing()) {
                    pictureDialog.dismiss();
                }
                break;
            case R.id.picture_type_4:
                if (pictureDialog != null && pictureDialog.isShowing()) {
                    pictureDialog.dismiss();
                }
                break;
            case R.id.close_type_1:
                // Both close choices start a CloseQuestionTask with questionId; close_type_1 also
                // leads onAnswered to open rating.
                closeType = 1;
                new CloseQuestionTask(this, this).setId(questionId)
                        .loadFirstPage();
                if (closeDialog != null && closeDialog.isShowing()) {
                    closeDialog.dismiss();
                }
                break;
            case R.id.close_type_2:
                closeType = 0;
                new CloseQuestionTask(this, this).setId(questionId)
                        .loadFirstPage();
                if (closeDialog != null && closeDialog.isShowing()) {
                    closeDialog.dismiss();
                }
                break;
            case R.id.close_type_3:
                if (closeDialog != null && closeDialog.isShowing()) {
                    closeDialog.dismiss();
                }
                break;

        }
    }

    /**
     * Sets UserOnlineHistoryListActivity.needRefresh, sets questionType to "1" so the ask button
     * opens rating, relabels the ask button and passes true to setGone for the input row. The id
     * argument is not read.
     */
    public void onAnswered(String id) {
        UserOnlineHistoryListActivity.needRefresh = true;
        questionType = "1";
        ask.setText(R.string.online_talk_detail_tip_2);
        ViewUtils.setGone(talk_layout, true);
        // Only close_type_1 sets closeType to 1, so only that choice goes straight to rating under
        // request 1002.
        if (closeType == 1)
            startActivityForResult(
                    new Intent(this, OnlineCommendActivity.class).putExtra("target_id", questionId), 1002);
    }

    /**
     * Bus subscriber; the name does not refer to bus registration. event.title picks the action:
     * "0", "1" and "2" load lab, exam and checkup details only when isMe is "1". "3" and "4" open
     * the single-news screen with type "4" or "5"; any other title is ignored.
     */
    @Subscribe
    public void register(NewsReportAndEducationEvent event) {
        if ("0".equals(event.title)) {
            if ("1".equals(isMe)) {
                new JydDetailByIdTask(this, this).withId(event.newsId)
                        .loadFirstPage();
            } else {
                Toaster.showShort(this, R.string.permission_no_report);
            }
        } else if ("1".equals(event.title)) {
            if ("1".equals(isMe)) {
                new JcdDetailByIdTask(this, this).withId(event.newsId)
                        .loadFirstPage();
            } else {
                Toaster.showShort(this, R.string.permission_no_report);
            }
        } else if ("2".equals(event.title)) {
            if ("1".equals(isMe)) {
                new TjdDetailByIdTask(this, this).setId(event.newsId)
                        .loadFirstPage();
            } else {
                Toaster.showShort(this, R.string.permission_no_report);
            }
        } else if ("3".equals(event.title)) {
            startActivity(new Intent(this,
                    GroupDoctorSingleNewsDetailActivity.class).putExtra("id",
                    event.newsId).putExtra("name", event.summary).putExtra(
                    "type", "4"));
        } else if ("4".equals(event.title)) {
            startActivity(new Intent(this,
                    GroupDoctorSingleNewsDetailActivity.class).putExtra("id",
                    event.newsId).putExtra("name", event.summary).putExtra(
                    "type", "5"));
        }
    }

    /**
     * These three methods open the matching report detail screen and pass the loaded model under
     * the extra "model".
     */
    public void showJcdReport(JcdModel model) {
        startActivity(new Intent(this, JcdDetailMainActivity.class).putExtra(
                "model", model));
    }

    public void showJydReport(JydModel model) {
        startActivity(new Intent(this, JydDetailMainActivity.class).putExtra(
                "model", model));
    }

    public void openTjdDetail(TjdModel model) {
        startActivity(new Intent(this, TjdDetailMainActivity.class).putExtra(
                "model", model));
    }
}
