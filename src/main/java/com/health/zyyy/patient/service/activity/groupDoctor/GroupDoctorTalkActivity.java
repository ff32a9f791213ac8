/*
 * Chat screen for one group-doctor consultation. newsDetailTask loads the conversation into
 * onDataLoaded, and sendMessageTask sends text, a photo or a report link. addNews appends one
 * message to the same list, and the close dialog starts CloseQuestionTask. newsId and newsType
 * identify the consultation for all of these tasks, so they must hold their values before initData
 * runs. While resumed, the activity is registered on the event bus and as AppContext's
 * message-life listener, whose onFinish reloads the conversation without the loading indicator.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.health.zyyy.patient.home.activity.report.JcdDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.JydDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.TjdDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.model.JcdModel;
import com.health.zyyy.patient.home.activity.report.model.JydModel;
import com.health.zyyy.patient.home.activity.report.model.TjdModel;
import com.health.zyyy.patient.home.activity.report.task.JcdDetailByIdTask;
import com.health.zyyy.patient.home.activity.report.task.JydDetailByIdTask;
import com.health.zyyy.patient.home.activity.report.task.TjdDetailByIdTask;
import com.health.zyyy.patient.service.activity.groupDoctor.adapter.ListItemGroupDoctorNewsAdapter;
import com.health.zyyy.patient.service.activity.groupDoctor.task.GroupDoctorNewsDetailTask;
import com.health.zyyy.patient.service.activity.groupDoctor.task.GroupSendMessageTask;
import com.health.zyyy.patient.service.activity.online.model.ListItemTalkNews;
import com.health.zyyy.patient.service.activity.online.task.CloseQuestionTask;
import com.health.zyyy.patient.user.activity.reportHis.UserReportHistoryListActivity;
import com.squareup.otto.Subscribe;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.R;

/**
 * 工作室-聊天界面
 */
public class GroupDoctorTalkActivity
    extends BaseLoadingActivity<ArrayList<ListItemTalkNews>> implements
    View.OnClickListener, AppContext.ActivityMessageLife {

  /**
   * Passed to GalleryFinal.a, but the result callback only ever sends the first entry of the
   * returned list.
   */
  public static final int MAX_PHOTO_COUNT = 5;
  @InjectView(R.id.list_view) ListView list_view;
  @InjectView(R.id.add_tool) Button add_tool;
  @InjectView(R.id.talk_edit) EditText input;
  @InjectView(R.id.talk_send) Button send;
  @InjectView(R.id.online_input_layout) LinearLayout talk_layout;

  /**
   * Consultation id: it keys the detail, send and close tasks, and getDuration also returns it.
   */
  @State long newsId;
  @State String newsType;
  @State String title;
  @State String status;
  @State String questionType;

  private GroupDoctorNewsDetailTask newsDetailTask;
  private GroupSendMessageTask sendMessageTask;
  /**
   * False only from onFinish until the next onDataLoaded; during that time onLoadStarted skips the
   * base class's loading display.
   */
  private boolean loadEnabled = true;
  /**
   * The list shown by the adapter: onDataLoaded replaces it with each result, and addNews appends
   * to it, creating it first if needed.
   */
  private ArrayList<ListItemTalkNews> newsList;

  ListItemGroupDoctorNewsAdapter adapter;
  AppConfig appConfig;
  /**
   * Set to 1 by close_type_1 or 0 by close_type_2, just before CloseQuestionTask is started.
   */
  public int closeType;

  /**
   * The order matters: views are injected before addInputWatcher touches input, and the state is
   * restored before the header title and initData read title, newsId and newsType.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_group_doctor_talk);
    ButterKnife.inject(this);
    restoreState(savedInstanceState);
    new HeaderView(this).setTitle(title);
    addInputWatcher();
    initData();
  }

  /**
   * TRANSCRIPT_MODE_NORMAL makes the list jump to new bottom items only when the last item is
   * already visible. The two dialogs are built here but only shown elsewhere.
   */
  private void initData() {
    list_view.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
    newsDetailTask =
        new GroupDoctorNewsDetailTask(this, this).setConsultationParams(newsId,
            newsType);
    sendMessageTask =
        new GroupSendMessageTask(this, this).setIdAndType(newsId, newsType);
    newsDetailTask.loadFirstPage();
    showPictureDialog();
    showCloseDialog();
    // Must be assigned before onDataLoaded or addNews builds an adapter, since the adapter reads
    // the "photo" value from it.
    appConfig = AppConfig.getInstance(this);
  }

  private void addInputWatcher() {
    input.addTextChangedListener(inputWatcher);
  }

  /**
   * Each non-empty result gets a fresh adapter and scrolls to the last item; for example, 12
   * messages select index 11. A null or empty result leaves the current adapter on screen.
   */
  @Override public void onDataLoaded(ArrayList<ListItemTalkNews> result) {
    newsList = result;
    if (newsList != null && newsList.size() > 0) {
      adapter =
          new ListItemGroupDoctorNewsAdapter(this, newsList, newsType,
              appConfig.getDecryptedValue("photo"));
      list_view.setAdapter(adapter);
      list_view.setSelection(newsList.size() - 1);
    }
    // Re-enables the loading display that onFinish switched off.
    loadEnabled = true;
    if ("1".equals(status)) {
      ViewUtils.setGone(talk_layout, false);
    }
  }

  private boolean isInputNotEmpty() {
    return !TextUtils.isEmpty(input.getText());
  }

  /**
   * Enables send only while the box has text. Whitespace-only text still counts as text here, and
   * sendTalk rejects it separately.
   */
  private TextWatcher inputWatcher = new TextWatcherAdapter() {
    @Override public void afterTextChanged(Editable s) {
      send.setEnabled(isInputNotEmpty());
    }
  };

  /**
   * Registration here is paired with unregistration in onPause, so bus events and message-life
   * callbacks only reach this screen while it is in the foreground.
   */
  @Override protected void onResume() {
    super.onResume();
    AppContext.setActivityMessageLife(this);
    BusProvider.getBus().register(this);
  }

  @Override protected void onPause() {
    super.onPause();
    AppContext.clearActivityMessageLife();
    BusProvider.getBus().unregister(this);
  }

  private void restoreState(Bundle savedInstanceState) {
    BundleUtils.restoreState(this, savedInstanceState);
  }

  @Override protected void onSaveInstanceState(Bundle outstate) {
    super.onSaveInstanceState(outstate);
    BundleUtils.saveState(this, outstate);
  }

  /**
   * Clears the input box and shows the new message at the bottom. This also works before any page
   * has loaded, because the list and adapter are created on demand.
   */
  public void addNews(ListItemTalkNews news) {
    input.setText(null);
    ensureNewsList();
    newsList.add(news);
    refreshAdapter();
  }

  /**
   * The first message builds the adapter, and later calls only notify it. Both paths then select
   * the last index.
   */
  private void refreshAdapter() {
    if (adapter == null) {
      adapter =
          new ListItemGroupDoctorNewsAdapter(this, newsList, newsType,
              appConfig.getDecryptedValue("photo"));
      list_view.setAdapter(adapter);
      list_view.setSelection(newsList.size() - 1);
    } else {
      adapter.notifyDataSetChanged();
      list_view.setSelection(newsList.size() - 1);
    }
  }

  private void ensureNewsList() {
    if (newsList == null) {
      newsList = new ArrayList<>();
    }
  }

  /**
   * Skips the base loading display while loadEnabled is false, that is, during the silent reload
   * started by onFinish.
   */
  @Override public void onLoadStarted() {
    if (loadEnabled)
      super.onLoadStarted();
  }

  /**
   * A text such as "   " trims to empty and only shows a toast. Otherwise the untrimmed text goes
   * to sendMessageTask, and the keyboard is hidden.
   */
  @OnClick(R.id.talk_send) public void sendTalk() {
    if ("".equals(input.getText().toString().trim())) {
      Toaster.showShort(this, R.string.online_talk_edit_empty);
    } else {
      sendMessageTask.setText(input.getText().toString());
      sendMessageTask.loadFirstPage();
      ViewUtils.hideSoftInput(this);
    }
  }

  /**
   * Asks for the camera permission with request code 1. Only when it is granted is GalleryFinal.a
   * called; the denial callback does nothing.
   */
  @OnClick(R.id.add_tool) public void choosePhoto() {
    requestPermission(1, Manifest.permission.CAMERA, new Runnable() {
      @Override public void run() {
        GalleryFinal.a(MAX_PHOTO_COUNT, new GalleryFinal.OnHanlderResultCallback() {
          @Override public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Sends nothing when the list or its first entry is null.
            if (resultList == null || resultList.get(0) == null)
              return;
            // The first photo is compressed to a file, and that file is sent through the same task
            // used for text.
            File file = BitmapUtils.compressAndSaveFile(resultList.get(0).getPhotoPath());
            sendMessageTask.setFile(file);
            ViewUtils.hideSoftInput(GroupDoctorTalkActivity.this);
            sendMessageTask.loadFirstPage();
          }

          @Override public void onHanlderFailure(int requestCode, String errorMsg) {
          }
        });
      }
    }, new Runnable() {
      @Override public void run() {
      }
    });
  }

  /**
   * A 2222/8888 result reloads the conversation. A RESULT_OK for 1001 comes from the report
   * history screen started in onClick.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 2222 && resultCode == 8888) {
      newsDetailTask.loadFirstPage();
    }
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 1001:
          // Report type "0", "1" or "2" is sent with content type "7", "8" or "9". For example,
          // type "1" with id 42 sends ("42", test_name, "8"). Any other type sends nothing.
          if ("0".equals(data.getStringExtra("type"))) {
            sendMessageTask.setContentParams("" + data.getLongExtra("id", 0),
                data.getStringExtra("test_name"), "7").loadFirstPage();
          } else if ("1".equals(data.getStringExtra("type"))) {
            sendMessageTask.setContentParams("" + data.getLongExtra("id", 0),
                data.getStringExtra("test_name"), "8").loadFirstPage();
          } else if ("2".equals(data.getStringExtra("type"))) {
            sendMessageTask.setContentParams("" + data.getLongExtra("id", 0),
                data.getStringExtra("test_name"), "9").loadFirstPage();
          }
          break;
      }
    }
  }

  /**
   * getType and getDuration answer the AppContext message-life hook set in onResume; getDuration
   * returns the consultation id, not a time.
   */
  @Override public int getType() {
    return 4;
  }

  @Override public long getDuration() {
    return newsId;
  }

  /**
   * Reloads the conversation with loadEnabled off, so no loading display appears until
   * onDataLoaded turns it back on.
   */
  @Override public void onFinish() {
    loadEnabled = false;
    newsDetailTask.loadFirstPage();
  }

  /** 选择图片对话框 */
  Dialog pictureDialog;

  /**
   * Builds the picture dialog without showing it: buttons 2 and 3 are hidden, and clicks go to
   * onClick. It spans the full screen width and sits at the bottom of the screen.
   */
  @SuppressLint("InflateParams") public void showPictureDialog() {
    pictureDialog = new Dialog(this, R.style.PhotoDialog);
    View inflate =
        LayoutInflater.from(this).inflate(R.layout.dailog_online_take_picture, null);
    Button button1 = (Button) inflate.findViewById(R.id.picture_type_1);
    button1.setOnClickListener(this);
    Button button2 = (Button) inflate.findViewById(R.id.picture_type_2);
    button2.setOnClickListener(this);
    ViewUtils.setGone(button2, true);
    Button button3 = (Button) inflate.findViewById(R.id.picture_type_3);
    button3.setOnClickListener(this);
    ViewUtils.setGone(button3, true);
    Button button4 = (Button) inflate.findViewById(R.id.picture_type_4);
    button4.setOnClickListener(this);
    DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(dm);
    int screenWidth = dm.widthPixels;
    pictureDialog.setContentView(inflate, new LinearLayout.LayoutParams(
        screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
    pictureDialog.setCanceledOnTouchOutside(true);
    Window window = pictureDialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    window.setGravity(Gravity.BOTTOM);
    window.setAttributes(lp);
  }

  /** 问诊关闭对话框 */
  private Dialog closeDialog;

  /**
   * Builds the close-question dialog without showing it. It is 90% of the screen width and
   * centered; for example, 1080 px gives 972.
   */
  @SuppressLint("InflateParams") public void showCloseDialog() {
    closeDialog = new Dialog(this, R.style.EditDialog);
    View inflate =
        LayoutInflater.from(this).inflate(R.layout.dialog_online_close_question, null);
    TextView close_type_1 = (TextView) inflate.findViewById(R.id.close_type_1);
    close_type_1.setOnClickListener(this);
    TextView close_type_2 = (TextView) inflate.findViewById(R.id.close_type_2);
    close_type_2.setOnClickListener(this);
    TextView close_type_3 = (TextView) inflate.findViewById(R.id.close_type_3);
    close_type_3.setOnClickListener(this);
    DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(dm);
    int screenWidth = (int) (dm.widthPixels * 0.9);
    closeDialog.setContentView(inflate, new LinearLayout.LayoutParams(
        screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
    closeDialog.setCanceledOnTouchOutside(true);
    Window window = closeDialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    window.setGravity(Gravity.CENTER);
    window.setAttributes(lp);
  }

  /**
   * One handler serves the buttons of both dialogs; each handled button dismisses its dialog if it
   * is showing.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
        case R.id.picture_type_3:
            // Opens the report history with type "2" under request code 1001, and onActivityResult
            // turns the chosen report into a message.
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
            closeType = 1;
            new CloseQuestionTask(this, this).setId(newsId).loadFirstPage();
            if (closeDialog != null && closeDialog.isShowing()) {
                closeDialog.dismiss();
            }
            break;
        case R.id.close_type_2:
            closeType = 0;
            new CloseQuestionTask(this, this).setId(newsId).loadFirstPage();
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
   * Event bus handler, active only while resumed. Titles "0", "1" and "2" fetch a lab, exam or
   * check-up report by id. Titles "3" and "4" open the single news detail with type "4" or "5".
   * Any other title is ignored.
   */
  @Subscribe public void register(NewsReportAndEducationEvent event) {
    if ("0".equals(event.title)) {
      new JydDetailByIdTask(this, this).withId(event.newsId).loadFirstPage();
    } else if ("1".equals(event.title)) {
      new JcdDetailByIdTask(this, this).withId(event.newsId).loadFirstPage();
    } else if ("2".equals(event.title)) {
      new TjdDetailByIdTask(this, this).setId(event.newsId).loadFirstPage();
    } else if ("3".equals(event.title)) {
      startActivity(new Intent(this, GroupDoctorSingleNewsDetailActivity.class).putExtra("id",
          event.newsId).putExtra("name", event.summary).putExtra("type", "4"));
    } else if ("4".equals(event.title)) {
      startActivity(new Intent(this, GroupDoctorSingleNewsDetailActivity.class).putExtra("id",
          event.newsId).putExtra("name", event.summary).putExtra("type", "5"));
    }
  }

  /**
   * Opens the matching report detail screen, passing the model under the "model" extra; the two
   * methods below do the same for their report kinds.
   */
  public void showJcdReport(JcdModel item) {
    startActivity(new Intent(this, JcdDetailMainActivity.class).putExtra("model", item));
  }

  public void showJydReport(JydModel item) {
    startActivity(new Intent(this, JydDetailMainActivity.class).putExtra("model", item));
  }

  public void openTjdDetail(TjdModel tag) {
    startActivity(new Intent(this, TjdDetailMainActivity.class).putExtra("model", tag));
  }

}
