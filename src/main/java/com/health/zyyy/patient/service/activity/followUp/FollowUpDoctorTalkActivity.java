/*
 * Shows a follow-up conversation with a doctor or group: it loads the message history into a list
 * and lets the patient send text or a photo. onCreate binds the views and restores the saved ids,
 * then calls loadData. loadData builds the history task and the send task from relationId,
 * doctorId, groupId and type. Loaded and newly sent messages meet in talkList and the adapter,
 * through onDataLoaded and addTalk. While resumed, the activity registers with AppContext and the
 * event bus, and routes report and education events by their title. A dialog offers options for
 * closing the question through onClick.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.AppContext;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.event.NewsReportAndEducationEvent;
import com.health.zyyy.patient.common.utils.BitmapUtils;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;
import com.health.zyyy.patient.home.activity.report.task.JcdDetailByIdTask;
import com.health.zyyy.patient.home.activity.report.task.JydDetailByIdTask;
import com.health.zyyy.patient.home.activity.report.task.TjdDetailByIdTask;
import com.health.zyyy.patient.service.activity.followUp.adapter.ListItemFpTalkAdapter;
import com.health.zyyy.patient.service.activity.followUp.model.ListItemFpDoctorTalk;
import com.health.zyyy.patient.service.activity.followUp.task.FpDoctorNewsDetailTask;
import com.health.zyyy.patient.service.activity.followUp.task.FpSendMessageTask;
import com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorSingleNewsDetailActivity;
import com.health.zyyy.patient.service.activity.online.model.PhotoSubmitModel;
import com.health.zyyy.patient.service.activity.online.task.CloseQuestionTask;
import com.health.zyyy.patient.service.activity.online.task.PhotoUploadTask;
import com.squareup.otto.Subscribe;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.R;

/**
 * The type argument is the list type that onDataLoaded receives. The View.OnClickListener side
 * handles the three options of the close dialog.
 */
public class FollowUpDoctorTalkActivity extends BaseLoadingActivity<ArrayList<ListItemFpDoctorTalk>> implements View.OnClickListener, AppContext.ActivityMessageLife {
    @InjectView(R.id.list_view)
    ListView list_view;
    @InjectView(R.id.header_right_small)
    ImageButton group_info;
    @InjectView(R.id.add_tool)
    Button add_tool;
    @InjectView(R.id.talk_edit)
    EditText input;
    @InjectView(R.id.talk_send)
    Button send;
    @InjectView(R.id.online_input_layout)
    LinearLayout talk_layout;
    /**
     * Saved and restored under doctor_id, group_id and relation_id. relationId is also the id sent
     * in close requests and the value getDuration returns.
     */
    @Nullable
    @State
    int doctorId;
    @Nullable
    @State
    int groupId;
    @Nullable
    @State
    int relationId;
    /**
     * A type of "1" hides the group info button. The type is also passed to both tasks and to the
     * adapter.
     */
    @Nullable
    @State
    String type;
    @Nullable
    @State
    String name;
    String pendingText;
    /**
     * A status of "1" makes the input bar visible once history has loaded.
     */
    @Nullable
    @State
    String status;
    //关闭方式
    public int closeType;
    /**
     * Shared by onDataLoaded, which replaces it, and addTalk, which appends to it. It is null
     * until one of them runs.
     */
    private ArrayList<ListItemFpDoctorTalk> talkList;
    ListItemFpTalkAdapter adapter;
    private FpDoctorNewsDetailTask doctorNewsTask;
    private FpSendMessageTask sendMessageTask;
    /**
     * Cleared by onFinish so that its reload skips the base class's load-start handling.
     * onDataLoaded sets it back.
     */
    private boolean loadEnabled = true;
    AppConfig appConfig;
    String photoUrl;
    String photoPath;
    //常量定义
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_SEVEN = 7;
    //结束会话对话框
    private Dialog closeQuestionDialog;
    /**
     * Enables send only while the input holds text, re-checked after every edit, including
     * programmatic ones.
     */
    private TextWatcher textWatcher = new TextWatcherAdapter() {
        public void afterTextChanged(Editable gitText) {
            send.setEnabled(isInputNotEmpty());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_group_doctor_talk);
        // Views must be bound before setupInputListener uses input and group_info. State is
        // restored before the header so the title uses a restored name.
        ButterKnife.inject(this);
        restoreState(savedInstanceState);
        new HeaderView(this).setTitle(name)
                .setRightSmallImageHidden(R.drawable.btn_groupinfo_selector);
        setupInputListener();
        loadData();
    }

    private void loadData() {
        // In TRANSCRIPT_MODE_NORMAL the list scrolls to new rows only when it is already showing
        // the bottom.
        list_view.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        doctorNewsTask = new FpDoctorNewsDetailTask(this, this).configureRequest(relationId, doctorId, groupId, type);
        // Both tasks are created here, so onSendClick and onPhotoSelected rely on loadData having
        // run.
        sendMessageTask = new FpSendMessageTask(this, this).configureRequest(doctorId, groupId, type, relationId);
        doctorNewsTask.loadFirstPage();
        initCloseDialog();
        appConfig = AppConfig.getInstance(this);
    }

    private void setupInputListener() {
        input.addTextChangedListener(textWatcher);
        // Only type "1" hides the button. A null or any other type shows it; equals on the literal
        // also tolerates null.
        if ("1".equals(type)) {
            ViewUtils.setGone(group_info, true);
        } else {
            ViewUtils.setGone(group_info, false);
        }
    }

    @Override
    public void onDataLoaded(ArrayList<ListItemFpDoctorTalk> list) {
        talkList = list;
        // A null or empty result creates no adapter. A non-empty one gets a fresh adapter and is
        // scrolled to its last row; for example, 12 messages select position 11.
        if (talkList != null && talkList.size() > 0) {
            adapter = new ListItemFpTalkAdapter(this, talkList, type, appConfig.getDecryptedValue("photo"));
            list_view.setAdapter(adapter);
            list_view.setSelection(talkList.size() - 1);
        }
        loadEnabled = true;
        if ("1".equals(status)) {
            ViewUtils.setGone(talk_layout, false);
        }
    }

    private boolean isInputNotEmpty() {
        return !TextUtils.isEmpty(input.getText());
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppContext.setActivityMessageLife((AppContext.ActivityMessageLife) this);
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
     * Clearing the input fires the text watcher, which disables send again before the message is
     * appended.
     */
    public void addTalk(ListItemFpDoctorTalk result) {
        input.setText(null);
        ensureTalkList();
        talkList.add(result);
        refreshAdapter();
    }


    /**
     * Creates the adapter when the first message arrives after an empty load, and otherwise
     * notifies the existing one. Either way the list is scrolled to the last message.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new ListItemFpTalkAdapter(this, talkList, type, appConfig.getDecryptedValue("photo"));
            list_view.setAdapter(adapter);
            list_view.setSelection(talkList.size() - 1);
        } else {
            adapter.notifyDataSetChanged();
            list_view.setSelection(talkList.size() - 1);
        }
    }

    private void ensureTalkList() {
        if (talkList == null) {
            talkList = new ArrayList<ListItemFpDoctorTalk>();
        }
    }

    @Override
    public void onLoadStarted() {
        if (loadEnabled) {
            super.onLoadStarted();
        }
    }

    @OnClick(R.id.header_right_small)
    public void onGroupInfoClick() {
        startActivity(new Intent(this, FollowUpGroupInfoActivity.class)
                .putExtra("group_id", groupId));
    }

    @OnClick(R.id.talk_send)
    public void onSendClick() {
        // Whitespace-only text counts as empty and shows a toast, but non-empty text is sent
        // untrimmed.
        if ("".equals(input.getText().toString().trim())) {
            Toaster.showShort(this, R.string.online_talk_edit_empty);
        } else {
            sendMessageTask.sendText(input.getText().toString());
            // The text is handed to the task before loadFirstPage starts the request.
            sendMessageTask.loadFirstPage();
            ViewUtils.hideSoftInput(this);
        }
    }

    @OnClick(R.id.add_tool)
    public void onAddToolClick() {
        // The first Runnable gives GalleryFinal a callback that uploads the first returned photo;
        // the second Runnable does nothing.
        requestPermission(1, Manifest.permission.CAMERA, new Runnable() {
            @Override
            public void run() {
                GalleryFinal.a(5, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void a(int reqeustCode, List<PhotoInfo> resultList) {
                        // Only the first photo is used, and a null list or null first entry ends
                        // the callback.
                        if (resultList == null || resultList.get(0) == null) {
                            return;
                        }
                        resultList.get(0).getPhotoPath();
                        // The photo is compressed into a file before the upload task receives it.
                        File file = BitmapUtils.compressAndSaveFile(resultList.get(0).getPhotoPath());
                        new PhotoUploadTask(FollowUpDoctorTalkActivity.this, FollowUpDoctorTalkActivity.this).setFile(file).loadFirstPage();
                        ViewUtils.hideSoftInput(FollowUpDoctorTalkActivity.this);
                    }

                    @Override
                    public void a(int reqeustCode, String errorMsg) {

                    }
                });
            }

        }, new Runnable() {
            @Override
            public void run() {

            }
        });
        // The keyboard is hidden right away, as well as again after an upload starts.
        ViewUtils.hideSoftInput(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact pair of request and result codes reloads the history; any other result
        // is ignored.
        if (requestCode == 2222 && resultCode == 8888) {
            doctorNewsTask.loadFirstPage();
        }
    }

    @Override
    public int getType() {
        return 4;
    }

    /**
     * Reports the conversation's relationId, widened to long, through the
     * AppContext.ActivityMessageLife interface.
     */
    @Override
    public long getDuration() {
        return relationId;
    }

    /**
     * Reloads the history with load-start handling suppressed; onDataLoaded re-enables it
     * afterwards.
     */
    @Override
    public void onFinish() {
        loadEnabled = false;
        doctorNewsTask.loadFirstPage();
    }

    @SuppressLint("InflateParams")
    public void initCloseDialog() {
        // Builds the close dialog, whose three options all send their clicks to onClick.
        closeQuestionDialog = new Dialog(this, R.style.EditDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_online_close_question, null);
        ((TextView) view.findViewById(R.id.close_type_1)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.close_type_2)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.close_type_3)).setOnClickListener(this);
        DisplayMetrics d = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(d);
        // The dialog takes 90% of the screen width, truncated: a 720-pixel screen gives 648.
        final int width = (int) (d.widthPixels * 0.9);
        closeQuestionDialog.setContentView(view, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        closeQuestionDialog.setCanceledOnTouchOutside(true);
        Window editWindow = closeQuestionDialog.getWindow();
        WindowManager.LayoutParams e = editWindow.getAttributes();
        editWindow.setGravity(Gravity.CENTER);
        editWindow.setAttributes(e);
    }


    @Override
    public void onClick(View paramView) {
        // The first two options both send a close request for relationId and differ only in
        // closeType. The third only dismisses the dialog, and any other view id is ignored.
        switch (paramView.getId()) {
            case R.id.close_type_1:
                closeType = TYPE_ONE;
                new CloseQuestionTask(this, this).setId(relationId).loadFirstPage();
                // Dismissal is guarded because the dialog may be null or already hidden.
                if (null != closeQuestionDialog && closeQuestionDialog.isShowing()) {
                    closeQuestionDialog.dismiss();
                }
                break;
            case R.id.close_type_2:
                closeType = 0;
                new CloseQuestionTask(this, this).setId(relationId).loadFirstPage();
                if (null != closeQuestionDialog && closeQuestionDialog.isShowing()) {
                    closeQuestionDialog.dismiss();
                }
                break;
            case R.id.close_type_3:
                if (null != closeQuestionDialog && closeQuestionDialog.isShowing()) {
                    closeQuestionDialog.dismiss();
                }
                break;
        }
    }


    @Subscribe
    public void register(NewsReportAndEducationEvent event) {
        if ("0".equals(event.title)) {
            //检验单
            new JydDetailByIdTask(this, this).withId(event.newsId).loadFirstPage();

        } else if ("1".equals(event.title)) {
            //检查单
            new JcdDetailByIdTask(this, this).withId(event.newsId).loadFirstPage();
        } else if ("2".equals(event.title)) {
            //体检单
            new TjdDetailByIdTask(this, this).setId(event.newsId).loadFirstPage();
        } else if ("3".equals(event.title)) {
            //跳转单条患教
            startActivity(new Intent(this, GroupDoctorSingleNewsDetailActivity.class)
                    .putExtra("id", event.newsId)
                    .putExtra("name", event.summary)
                    .putExtra("type", "4"));
        } else if ("4".equals(event.title)) {
            startActivity(new Intent(this, GroupDoctorSingleNewsDetailActivity.class)
                    .putExtra("id", event.newsId)
                    .putExtra("name", event.summary)
                    .putExtra("type", "5"));
        }
    }

    public void onPhotoSelected(ArrayList<PhotoSubmitModel> selected) {
        // A null or empty selection does nothing. Otherwise only the first photo is sent: its path
        // and realPath go to sendMedia before loadFirstPage issues the request, and the fields
        // keep the last photo sent.
        if (selected != null && selected.size() > 0) {
            photoUrl = selected.get(0).realPath;
            photoPath = selected.get(0).path;
            sendMessageTask.sendMedia(photoPath, photoUrl);
            sendMessageTask.loadFirstPage();
        }
    }
}
