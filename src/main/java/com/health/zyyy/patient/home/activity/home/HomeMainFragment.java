/*
 * Runs the app's home screen: an image pager with three dots, three action cards, a user photo,
 * seven navigation buttons and a barcode-scan result router. Static pending flags, shared by all
 * instances, decide in onResume which work runs: pager setup or reload, resetting the cards,
 * loading news through HomeNewsTaskService, and loading the photo. News arrives on newsHandler and
 * fills cards 1 and 3, while card 2 is filled by a background ReportDB query for the logged-in
 * user. Tapping card 2 starts a detail task chosen by report type, and awaitingReportDetail
 * controls whether super.onLoadStarted runs until an open...Detail method clears it.
 */
package com.health.zyyy.patient.home.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.AppContext;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.common.base.BaseLoadingFragment;
import com.health.zyyy.patient.common.services.HomeNewsTaskService;
import com.health.zyyy.patient.common.services.HomePicTaskService;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.health.zyyy.patient.common.utils.AsynImageLoaderNews;
import com.health.zyyy.patient.common.utils.DESCoderUtil;
import com.health.zyyy.patient.common.utils.ScreenUtils;
import com.health.zyyy.patient.common.widget.CatchViewPager;
import com.health.zyyy.patient.common.widget.CircleImageView;
import com.health.zyyy.patient.home.activity.expert.ExpertSchedulDepartActivity;
import com.health.zyyy.patient.home.activity.home.adapter.HomePagerAdapter;
import com.health.zyyy.patient.home.activity.home.model.HomeNewsModel;
import com.health.zyyy.patient.home.activity.hospital.HospitalWebDetailActivity;
import com.health.zyyy.patient.home.activity.register.PatientManageActivity;
import com.health.zyyy.patient.home.activity.register.RegisterHospitalSelectActivity;
import com.health.zyyy.patient.home.activity.report.JcdDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.JydDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.ReportHospitalSelectActivity;
import com.health.zyyy.patient.home.activity.report.TjdDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.db.ReportDB;
import com.health.zyyy.patient.home.activity.report.model.JcdModel;
import com.health.zyyy.patient.home.activity.report.model.JydModel;
import com.health.zyyy.patient.home.activity.report.model.TjdModel;
import com.health.zyyy.patient.home.activity.report.task.JcdDetailTask;
import com.health.zyyy.patient.home.activity.report.task.JydDetailTask;
import com.health.zyyy.patient.home.activity.report.task.JydHCYDetailTask;
import com.health.zyyy.patient.home.activity.report.task.TjdDetailTask;
import com.health.zyyy.patient.home.activity.symptom.SymptomCheckActivity;
import com.health.zyyy.patient.service.activity.followUp.FollowUpGroupAddActivity;
import com.health.zyyy.patient.service.activity.online.OnLineQuseationTalkActivity;
import com.health.zyyy.patient.service.activity.searchDoctor.DoctorDetailActivity;
import com.health.zyyy.patient.user.activity.registerHis.UserHisRegisterExpertDoctorDetailActivity;
import com.health.zyyy.patient.user.activity.registerHis.UserHisRegisterTimeDetailActivity;
import com.tencent.qcloud.suixinbo.manager.ActionManager;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.zxing.BarCodeActivity;

import java.util.List;

import org.json.JSONObject;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

import zj.health.zyyy.R;

public class HomeMainFragment extends BaseLoadingFragment<String> {

    @InjectView(R.id.home_news_flag)
    ImageView home_news_flag = null;
    @InjectView(R.id.home_info_flag)
    ImageView home_info_flag = null;

    @InjectView(R.id.pager)
    CatchViewPager pager = null;
    @InjectView(R.id.home_header_dot_1)
    ImageView dot1;
    @InjectView(R.id.home_header_dot_2)
    ImageView dot2;
    @InjectView(R.id.home_header_dot_3)
    ImageView dot3;
    @InjectView(R.id.home_header_text)
    TextView note;
    @InjectView(R.id.my_action_layout_1)
    LinearLayout my_action_layout_1;
    @InjectView(R.id.my_action_layout_1_delete)
    ImageView my_action_layout_1_delete;
    @InjectView(R.id.my_action_layout_1_delete_more)
    TextView my_action_layout_1_delete_more;
    @InjectView(R.id.my_action_layout_1_context)
    LinearLayout my_action_layout_1_context;
    @InjectView(R.id.my_action_layout_1_context_title)
    TextView my_action_layout_1_context_title;
    @InjectView(R.id.my_action_layout_1_context_code)
    TextView my_action_layout_1_context_code;
    @InjectView(R.id.my_action_layout_1_context_info)
    TextView my_action_layout_1_context_info;
    @InjectView(R.id.my_action_layout_1_context_date)
    TextView my_action_layout_1_context_date;
    @InjectView(R.id.my_action_layout_1_other)
    LinearLayout my_action_layout_1_other;
    @InjectView(R.id.my_action_layout_1_tip)
    TextView my_action_layout_1_tip;

    /**
     * Static so that static loadUserPhoto can reach it. onViewCreated assigns it, and it must be
     * set before loadUserPhoto runs; onResume always follows onViewCreated, so the normal order
     * meets this.
     */
    public static CircleImageView userPhotoView;

    @InjectView(R.id.my_action_layout_2)
    LinearLayout my_action_layout_2;
    @InjectView(R.id.my_action_layout_2_delete)
    ImageView my_action_layout_2_delete;
    @InjectView(R.id.my_action_layout_2_delete_more)
    TextView my_action_layout_2_delete_more;
    @InjectView(R.id.my_action_layout_2_context)
    LinearLayout my_action_layout_2_context;
    @InjectView(R.id.my_action_layout_2_context_title)
    TextView my_action_layout_2_context_title;
    @InjectView(R.id.my_action_layout_2_context_info)
    TextView my_action_layout_2_context_info;
    @InjectView(R.id.my_action_layout_2_context_date)
    TextView my_action_layout_2_context_date;
    @InjectView(R.id.my_action_layout_2_other)
    LinearLayout my_action_layout_2_other;
    @InjectView(R.id.my_action_layout_2_tip)
    TextView my_action_layout_2_tip;

    @InjectView(R.id.my_action_layout_3)
    LinearLayout my_action_layout_3;
    @InjectView(R.id.my_action_layout_3_delete)
    ImageView my_action_layout_3_delete;
    @InjectView(R.id.my_action_layout_3_delete_more)
    TextView my_action_layout_3_delete_more;
    @InjectView(R.id.my_action_layout_3_context)
    LinearLayout my_action_layout_3_context;
    @InjectView(R.id.my_action_layout_3_context_title)
    TextView my_action_layout_3_context_title;
    @InjectView(R.id.my_action_layout_3_context_info)
    TextView my_action_layout_3_context_info;
    @InjectView(R.id.my_action_layout_3_context_date)
    TextView my_action_layout_3_context_date;
    @InjectView(R.id.my_action_layout_3_other)
    LinearLayout my_action_layout_3_other;
    @InjectView(R.id.my_action_layout_3_tip)
    TextView my_action_layout_3_tip;

    /**
     * Copied from card 2's first report when it is tapped, then written into the Jcd and Jyd
     * models before their detail screens open.
     */
    private String reportBarcode, patientName;
    /**
     * Static, filled by createLoadingDialog, which every reader of this field calls first.
     */
    public static AppConfig appConfig;

    HomePagerAdapter pagerAdapter;

    /**
     * Request code that ties the scanner result in onActivityResult to onScanClick.
     */
    public static final int REQUEST_SCAN_CODE = 100;

    private View rootView;

    /**
     * Holds the most recent news model delivered through newsHandler, shared across instances.
     */
    public static HomeNewsModel newsModel;

    /**
     * Receives the news model from HomeNewsTaskService; it is created in onActivityCreated.
     */
    Handler newsHandler;

    /**
     * True only while a report-detail load or the utility link is in progress; onLoadStarted reads
     * it to decide whether to call the base class.
     */
    private Boolean awaitingReportDetail = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores whatever BundleUtils saved in onSaveInstanceState for this fragment.
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Asks the next onResume to build the pager once, unless pagerReloadPending takes
        // precedence.
        pagerSetupPending = true;

        createLoadingDialog();

        // A Handler created with no Looper argument binds to the current thread's Looper. This
        // method runs on the main thread, so handleMessage can touch views.
        newsHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // msg.obj must be a HomeNewsModel; any other object fails this cast.
                HomeNewsModel newsModel = (HomeNewsModel) msg.obj;
                onNewsLoaded(newsModel);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();

        // startPicTasks also calls setupPager, so both branches build the pager. In the reload
        // branch pagerSetupPending is left as it is; for example, on the first resume both flags
        // are true, the reload branch runs, and pagerSetupPending stays true.
        if (pagerReloadPending) {
            startPicTasks();
        } else if (pagerSetupPending) {
            pagerSetupPending = false;
            setupPager();
        }

        // The flag is static and cleared after the first reset, so later resumes keep whatever
        // bindActionLayouts or the report query has shown.
        if (actionLayoutsPending) {

            showActionLayout1();
            showActionLayout2();
            showActionLayout3();

            actionLayoutsPending = false;
        }

        // newsTaskPending is cleared only in onNewsLoaded, so each resume restarts the news
        // service until a news model has arrived.
        if (newsTaskPending) {
            //启动消息通知Task
            loadNews();
        }

        if (userPhotoPending) {
            loadUserPhoto();
            userPhotoPending = false;
        }

        // Runs on every resume, so card 2 shows the newest stored report after returning from
        // other screens.
        queryLatestReport();

    }

    @Override
    public void onDestroy() {
        // Stops both services that onResume may have started, before the base class tears the
        // fragment down.
        HomeNewsTaskService.stopService(getActivity());
        HomePicTaskService.stopService(getActivity());

        super.onDestroy();
    }

    /**
     * Static Boolean flags live as long as the process, across fragment instances; all but
     * pagerSetupPending start true, so the first resume does every kind of setup.
     */
    public static Boolean pagerReloadPending = true;
    public static Boolean newsTaskPending = true;
    public static Boolean userPhotoPending = true;
    public static Boolean actionLayoutsPending = true;
    public static Boolean pagerSetupPending = false;

    /**
     * Only loads the AppConfig singleton for the application context into appConfig; the static
     * loaders call it first so appConfig is not null when they read it.
     */
    public static void createLoadingDialog() {

        appConfig = AppConfig.getInstance(AppContext.getInstance());

    }

    public static void loadUserPhoto() {

        createLoadingDialog();

        // Comparing from the literal "1" keeps a null decrypted login_status from throwing; any
        // value other than "1" falls back to the default drawable.
        if ("1".equals(appConfig.getDecryptedValue("login_status"))) {
            // Loads the decrypted photo value into userPhotoView, passing the default drawable as
            // the image resource and the options built on the next lines.
            new AsynImageLoaderNews(AppContext.getInstance()).displayImageWithOptions(
                    userPhotoView, appConfig.getDecryptedValue("photo"),
                    R.drawable.ico_home_user_photo,
                    new PicassoBitmapOptions(userPhotoView)
                            .b("HomeMainFragment")
                            .c(120)
                            .d(120));
        } else {
            userPhotoView.setImageResource(R.drawable.ico_home_user_photo);
        }
    }

    private void queryLatestReport() {

        createLoadingDialog();

        if ("1".equals(appConfig.getDecryptedValue("login_status"))) {
            // The query runs off the main thread; the user name comes from AppConfig for the
            // current activity, and the result reaches card 2 in onPostExecute.
            new QueryReportDBContact().execute(AppConfig.getInstance(getActivity()).getUserName());
        }
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root view is inflated only once and reused when the view is created again.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.layout_home_fragment_activity_1_1, container, false);

        // A View can have only one parent, so a reused root still attached to its old container is
        // detached first; otherwise the new container's addView would throw IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs HomeMainFragment$$ViewInjector.inject on this view, so every @InjectView field is
        // set before onResume uses them.
        ButterKnife.inject(this, view);

        userPhotoView = (CircleImageView) view.findViewById(R.id.home_user);
    }

    private void loadNews() {
        // Cleared so that a load started for news does not make onLoadStarted call the base class.
        awaitingReportDetail = false;
        HomeNewsTaskService.startService(getActivity(), newsHandler);
    }

    private void startPicTasks() {
        // Cleared for the same reason as in loadNews, then the pager is rebuilt before the picture
        // service starts.
        awaitingReportDetail = false;
        setupPager();
        //启动图片Task
        HomePicTaskService.startService(getActivity());
    }

    private void setupPager() {
        // The height is screen width scaled by 205/522 with integer math; for example, a width of
        // 1080 gives 1080 * 205 / 522 = 221400 / 522 = 424.
        pager.getLayoutParams().height = ScreenUtils.getScreenWidth((Context) getActivity()) * 205 / 522;
        pagerAdapter = new HomePagerAdapter(getActivity());
        pager.setAdapter(pagerAdapter);
        // Indicators are cleared before the dots are added again, so repeated setups do not
        // register the same dots twice; the add order fixes which dot marks which page.
        pager.clearIndicators();
        pager.addIndicator(dot1);
        pager.addIndicator(dot2);
        pager.addIndicator(dot3);
        pager.setFocused(R.drawable.bg_dot_focused);
        pager.setNormal(R.drawable.bg_dot_normal);
        pager.resetIndicators();
        pager.setChange(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the scanner's request code with result code 200 and non-null data; all
        // other results are ignored.
        if (requestCode == REQUEST_SCAN_CODE && resultCode == 200 && data != null) {
            String code = data.getStringExtra("barcode");
            if (AppConfig.debug)
                Log.v("HttpClient", code);
            if (code == null || "".equals(code))
                return;
            // For example, "group:12" starts FollowUpGroupAddActivity with dept_id "12", and
            // "doct_id:5" opens DoctorDetailActivity with flag 1 and id "5". "group:" splits to
            // one part, because trailing empty strings are dropped, so it falls through to the
            // v1/v2 check.
            String[] doctCodes = code.split(":");
            if (doctCodes.length > 1 && !"".equals(doctCodes[0]) && !"".equals(doctCodes[1])) {
                if (doctCodes[0].equals("group")) {
                    startActivity(new Intent(getActivity(), FollowUpGroupAddActivity.class).putExtra("dept_id", doctCodes[1]));
                    return;
                }
                if (doctCodes[0].equals("doct_id")) {
                    startActivity(new Intent(getActivity(), DoctorDetailActivity.class).putExtra("flag", 1).putExtra("id", doctCodes[1]));
                }
            } else if (code.contains("v1") && code.contains("v2")) {
                // A code that contains both "v1" and "v2" is Base64-decoded into JSON and handed
                // to ActionManager to start a video action; any exception from decoding or parsing
                // is caught, so a malformed code does nothing.
                try {
                    JSONObject jsonObject = new JSONObject(DESCoderUtil.decodeBase64(code));
                    ActionManager actionManager = ActionManager.getInstance(getActivity());
                    actionManager.setData(jsonObject);
                    actionManager.startVideoAction();
                } catch (Exception e) {
                }
            }
        }
    }

    @OnClick(R.id.home_scan_layout)
    public void onScanClick() {
        Intent intent = new Intent(getActivity(), BarCodeActivity.class);
        // Sends flag 1 to the scanner, and startActivityForResult with REQUEST_SCAN_CODE routes
        // the result back to onActivityResult.
        intent.putExtra("flag", 1);
        startActivityForResult(intent, REQUEST_SCAN_CODE);
    }

    @OnClick(R.id.action_1)
    public void onRegisterClick() {
        // Sets the shared static sourceType to 0 before starting registration; onSymptomCheckClick
        // sets it to 1.
        PatientManageActivity.sourceType = 0;
        startActivity(new Intent(getActivity(), RegisterHospitalSelectActivity.class));
    }

    @OnClick(R.id.action_2)
    public void onHealthFileClick() {
        ActivityUtils.openCommonNumberPage(getActivity());
    }

    @OnClick(R.id.action_3)
    public void onReportSelectClick() {
        startActivity(new Intent(getActivity(), ReportHospitalSelectActivity.class));
    }

    @OnClick(R.id.action_4)
    public void onSymptomCheckClick() {
        PatientManageActivity.sourceType = 1;
        startActivity(new Intent(getActivity(), SymptomCheckActivity.class));
    }

    @OnClick(R.id.action_5)
    public void onExpertScheduleClick() {
        startActivity(new Intent(getActivity(), ExpertSchedulDepartActivity.class));
    }

    @OnClick(R.id.action_6)
    public void onHospitalWebClick() {
        startActivity(new Intent(getActivity(),HospitalWebDetailActivity.class));
    }

    @OnClick(R.id.action_7)
    public void onUtilityClick() {
        ActivityUtils.openWapLinkHome(getActivity());

        // Set after opening the link, so the next onLoadStarted call reaches the base class.
        awaitingReportDetail = true;
    }

    @OnClick(R.id.my_action_layout_1_delete)
    public void onLayout1DeleteClick() {
        // Only restores card 1's default view state; no stored data is removed.
        showActionLayout1();
    }

    @OnClick(R.id.my_action_layout_2_delete)
    public void onLayout2DeleteClick() {
        // Calls ReportDB.deleteByLoginName for the current user before resetting card 2, so the
        // following queryLatestReport works on what is left.
        ReportDB.deleteByLoginName(getActivity(), AppConfig.getInstance(getActivity()).getUserName());
        showActionLayout2();
    }

    @OnClick(R.id.my_action_layout_3_delete)
    public void onLayout3DeleteClick() {
        showActionLayout3();
    }

    public void onNewsLoaded(HomeNewsModel newsModel) {
        // Clearing this stops later resumes from restarting the news service.
        newsTaskPending = false;

        // Qualified with the class name because the parameter hides the static field of the same
        // name.
        HomeMainFragment.newsModel = newsModel;
        bindActionLayouts(HomeMainFragment.newsModel);
    }

    private void bindActionLayouts(final HomeNewsModel newsModel) {

        // The tips are set only when there are exactly three top news items; with two or four, all
        // three tips keep their previous text.
        if (newsModel.topNews != null && newsModel.topNews.size() == 3) {
            my_action_layout_1_tip.setText(newsModel.topNews.get(0).content);
            my_action_layout_2_tip.setText(newsModel.topNews.get(1).content);
            my_action_layout_3_tip.setText(newsModel.topNews.get(2).content);
        }

        if (newsModel.normalNews != null && newsModel.normalNews.size() > 0) {

            // Entries of type "1" and "2" both write card 1, so the last such entry in the list
            // wins; type "3" writes card 3, and other types are skipped. For example, types [1, 3,
            // 2] leave card 1 showing entry 2 and card 3 showing entry 1.
            for (int i = 0; i < newsModel.normalNews.size(); i++) {

                if (newsModel.normalNews.get(i) != null && "1".equals(newsModel.normalNews.get(i).type)) {
                    ViewUtils.setGone(my_action_layout_1_delete_more, true);
                    ViewUtils.setGone(my_action_layout_1_delete, false);
                    ViewUtils.setGone(my_action_layout_1_context, false);
                    ViewUtils.setGone(my_action_layout_1_other, true);
                    my_action_layout_1_context_title.setText(newsModel.normalNews.get(i).departmentName + "/" + newsModel.normalNews.get(i).name);
                    // The number goes into the home_main_tip_3 format string; the id is joined to
                    // "" so it is passed as a string.
                    my_action_layout_1_context_code.setText(getString(R.string.home_main_tip_3, newsModel.normalNews.get(i).number));
                    my_action_layout_1_context_info.setText(getString(R.string.home_main_tip_1, "" + newsModel.normalNews.get(i).id));
                    my_action_layout_1_context_date.setText(newsModel.normalNews.get(i).time);
                    // Copied into a final local so each listener keeps the index of the entry it
                    // was created for.
                    final int position = i;
                    my_action_layout_1_context.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            startActivity(new Intent(getActivity(), UserHisRegisterTimeDetailActivity.class)
                                    .putExtra("flow_id", newsModel.normalNews.get(position).id));
                        }
                    });

                } else if (newsModel.normalNews.get(i) != null && "2".equals(newsModel.normalNews.get(i).type)) {
                    // Same card state as type "1", but the code text is hidden and the click opens
                    // the expert-doctor detail screen instead.
                    ViewUtils.setGone(my_action_layout_1_delete_more, true);
                    ViewUtils.setGone(my_action_layout_1_delete, false);
                    ViewUtils.setGone(my_action_layout_1_context, false);
                    ViewUtils.setGone(my_action_layout_1_other, true);
                    ViewUtils.setGone(my_action_layout_1_context_code, true);
                    my_action_layout_1_context_title.setText(newsModel.normalNews.get(i).departmentName + "/" + newsModel.normalNews.get(i).name);
                    my_action_layout_1_context_info.setText(getString(R.string.home_main_tip_2, "" + newsModel.normalNews.get(i).id));
                    my_action_layout_1_context_date.setText(newsModel.normalNews.get(i).time);
                    final int position = i;
                    my_action_layout_1_context.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), UserHisRegisterExpertDoctorDetailActivity.class).putExtra("flow_id", newsModel.normalNews.get(position).id));
                        }
                    });
                }

                // A separate if, not an else, so card 3 is checked for every entry whatever it did
                // to card 1.
                if (newsModel.normalNews.get(i) != null && "3".equals(newsModel.normalNews.get(i).type)) {

                    ViewUtils.setGone(my_action_layout_3_delete_more, true);
                    ViewUtils.setGone(my_action_layout_3_delete, false);
                    ViewUtils.setGone(my_action_layout_3_context, false);
                    ViewUtils.setGone(my_action_layout_3_other, true);

                    my_action_layout_3_context_title.setText(newsModel.normalNews.get(i).departmentName);
                    my_action_layout_3_context_info.setText(newsModel.normalNews.get(i).name);
                    my_action_layout_3_context_date.setText(newsModel.normalNews.get(i).time);

                    final int position = i;

                    my_action_layout_3_context.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            startActivity(new Intent(getActivity(), OnLineQuseationTalkActivity.class)
                                    .putExtra("id", newsModel.normalNews.get(position).id));
                        }
                    });
                }
            }
        }
    }

    /**
     * Left empty.
     */
    @Override
    public void onDataLoaded(String exception) {
    }

    public void openJcdDetail(JcdModel jcdModel) {
        // Clears the flag, then fills the model with the patient name and barcode saved when card
        // 2 was tapped before opening the detail screen.
        awaitingReportDetail = false;
        jcdModel.name = patientName;
        jcdModel.barcode = reportBarcode;
        getActivity().startActivity(new Intent(getActivity(), JcdDetailMainActivity.class).putExtra("model", jcdModel));
    }

    public void openJydDetail(JydModel jydModel) {
        awaitingReportDetail = false;
        jydModel.name = patientName;
        jydModel.barcode = reportBarcode;
        getActivity().startActivity(new Intent(getActivity(), JydDetailMainActivity.class).putExtra("model", jydModel));
    }

    /**
     * Same steps as openJydDetail.
     */
    public void openJydReportDetail(JydModel jydModel) {
        awaitingReportDetail = false;
        jydModel.name = patientName;
        jydModel.barcode = reportBarcode;
        getActivity().startActivity(new Intent(getActivity(), JydDetailMainActivity.class).putExtra("model", jydModel));
    }

    /**
     * Unlike the Jcd and Jyd methods, this passes the model on without setting name or barcode.
     */
    public void openTjdDetail(TjdModel tjdModel) {
        awaitingReportDetail = false;
        getActivity().startActivity(new Intent(getActivity(), TjdDetailMainActivity.class).putExtra("model", tjdModel));
    }

    @Override
    public void onLoadStarted() {
        // Calls the base class only while a report detail or the utility link is pending; loads
        // started at other times skip it.
        if (awaitingReportDetail)
            super.onLoadStarted();
    }

    /**
     * Passes the reverse flags of the bind path, hiding context and delete while showing other and
     * delete_more, which returns card 1 to its default state; used on the first resume and by its
     * delete click.
     */
    private void showActionLayout1() {

        ViewUtils.setGone(my_action_layout_1_context, true);
        ViewUtils.setGone(my_action_layout_1_other, false);
        ViewUtils.setGone(my_action_layout_1_delete_more, false);
        ViewUtils.setGone(my_action_layout_1_delete, true);

    }

    private void showActionLayout2() {

        ViewUtils.setGone(my_action_layout_2_context, true);
        ViewUtils.setGone(my_action_layout_2_other, false);
        ViewUtils.setGone(my_action_layout_2_delete_more, false);
        ViewUtils.setGone(my_action_layout_2_delete, true);

    }

    private void showActionLayout3() {

        ViewUtils.setGone(my_action_layout_3_context, true);
        ViewUtils.setGone(my_action_layout_3_other, false);
        ViewUtils.setGone(my_action_layout_3_delete_more, false);
        ViewUtils.setGone(my_action_layout_3_delete, true);

    }

    /**
     * 显示报告单
     */
    class QueryReportDBContact extends AsyncTask<String, Void, List<ReportDB>> {

        /**
         * Runs on a background thread and returns the rows for onPostExecute.
         */
        @Override
        protected List<ReportDB> doInBackground(String... params) {
            return queryReportDb(params);
        }

        protected List<ReportDB> queryReportDb(String... params) {
            // params[0] is the user name passed by queryLatestReport.
            return ReportDB.findLatestByLoginName(getActivity(), params[0]);
        }

        @Override
        protected void onPostExecute(final List<ReportDB> reports) {

            // Runs on the main thread, which is required because the next step changes views.
            showLayout2Report(reports);
        }

        protected void showLayout2Report(final List<ReportDB> reports) {
            super.onPostExecute(reports);

            // Skips the update when there are no rows or the fragment is no longer added to its
            // activity; only the first row is shown.
            if (reports != null && reports.size() > 0 && HomeMainFragment.this.isAdded()) {
                ViewUtils.setGone(my_action_layout_2_delete_more, true);
                ViewUtils.setGone(my_action_layout_2_delete, false);
                ViewUtils.setGone(my_action_layout_2_context, false);
                ViewUtils.setGone(my_action_layout_2_other, true);
                my_action_layout_2_context_title.setText(reports.get(0).name);
                my_action_layout_2_context_info.setText(reports.get(0).barcode);
                my_action_layout_2_context_date.setText(reports.get(0).date);

                // The listener reads the captured list when it is tapped, not when it is created.
                my_action_layout_2_context.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        patientName = reports.get(0).name;
                        reportBarcode = reports.get(0).barcode;
                        // Type "1" starts JydDetailTask, "2" JcdDetailTask, "3" TjdDetailTask and
                        // "4" JydHCYDetailTask; any other type does nothing and leaves
                        // awaitingReportDetail unchanged.
                        if ("1".equals(reports.get(0).type)) {
                            //显示检测单
                            awaitingReportDetail = true;
                            new JydDetailTask(getActivity(), HomeMainFragment.this).setQuery(reports.get(0).name, reports.get(0).barcode).loadFirstPage();
                        } else if ("2".equals(reports.get(0).type)) {
                            //显示影像单
                            awaitingReportDetail = true;
                            new JcdDetailTask(getActivity(), HomeMainFragment.this).setQuery(reports.get(0).name, reports.get(0).barcode).loadFirstPage();
                        } else if ("3".equals(reports.get(0).type)) {
                            //显示体检单
                            awaitingReportDetail = true;
                            new TjdDetailTask(getActivity(), HomeMainFragment.this).setQuery(reports.get(0).name, reports.get(0).barcode).loadFirstPage();
                        } else if ("4".equals(reports.get(0).type)) {
                            //显示检验单
                            awaitingReportDetail = true;
                            new JydHCYDetailTask(getActivity(), HomeMainFragment.this).setQuery(reports.get(0).name, reports.get(0).barcode).loadFirstPage();
                        }
                    }
                });
            }

        }
    }

}
