/*
 * Runs the app's main screen. Four radio buttons switch a FragmentTabHost between four fragments,
 * the fourth opens only after login, and the chosen index is kept in position across state saves.
 * On creation it binds views and builds the tabs, then routes the launching intent: either a deep
 * link URI (decrypted ids, payment links, video sessions) or notification extras (logout flags, or
 * a type code naming a screen); onNewIntent routes later intents the same way. Runtime permissions
 * come next, and once they are granted the client id goes into the shared HTTP config and push
 * registration starts. onResume rechecks login state, the base URL and the refresh flag each time
 * the screen returns.
 */
package com.health.zyyy.patient.home.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.AppContext;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.common.base.BaseLoadingFragmentActivity;
import com.health.zyyy.patient.common.ui.OnSettingLoadFinishListener;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.health.zyyy.patient.common.utils.AndroidUtil;
import com.health.zyyy.patient.common.utils.DESCoderUtil;
import com.health.zyyy.patient.common.utils.PushInit;
import com.health.zyyy.patient.common.utils.SharedPresUtils;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.utils.UpdateUitl;
import com.health.zyyy.patient.common.utils.UrlLoadUtils;
import com.health.zyyy.patient.common.utils.UserDataUtils;
import com.health.zyyy.patient.home.activity.report.JcdDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.JydDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.TjdDetailMainActivity;
import com.health.zyyy.patient.service.activity.education.EducationContextActivity;
import com.health.zyyy.patient.service.activity.followUp.FollowUpMainActivity;
import com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorMainActivity;
import com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorTalkActivity;
import com.health.zyyy.patient.service.activity.online.OnLineQuseationTalkActivity;
import com.health.zyyy.patient.subscribe.activity.article.ArticleDetailActivity;
import com.health.zyyy.patient.subscribe.activity.article.task.GetArticleTitleTask;
import com.health.zyyy.patient.user.activity.user.UserLoginActivity;
import com.health.zyyy.patient.user.activity.user.UserSettingInfoActivity;
import com.lanbevo.waplink.a.AppWapLinkConfig;
import com.lanbevo.waplink.a.ConfigBuilder;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.cache.CacheManager;
import com.tencent.qcloud.suixinbo.manager.ActionManager;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zj.health.zyyy.R;

/**
 * 首页 网络医院，咨询 答疑解惑
 * 设置相关
 */
public class HomeActivity extends BaseLoadingFragmentActivity<String> implements View.OnClickListener, OnSettingLoadFinishListener {

    /**
     * Created in initTabs. Tab indices 0 to 3 follow the addTab order there and match buttons
     * activity_1 to activity_4.
     */
    private FragmentTabHost tabHost;

    /**
     * Request code for logins started from handleIntent; a RESULT_OK for it refreshes the home
     * data in onActivityResult.
     */
    public static final int REQUEST_CODE_LOGIN = 1000;

    /**
     * Request code for the login opened when the personal tab is tapped while logged out; a
     * RESULT_OK for it switches to tab index 3.
     */
    public static final int REQUEST_CODE_TAB_LOGIN = 1003;

    public static final int TAB_SERVICE = 1;


    private final int defaultTab = 0;

    /**
     * The values 1 to 9 and 20 are matched against the "type" int extra in handleIntent, where 0
     * means nothing to route.
     */
    public static final int TYPE_REPORT = 1;

    public static final int TYPE_ARTICLE = 2;

    public static final int TYPE_GROUP_DOCTOR_CONSULT = 3;

    @InjectView(R.id.activity_1)
    RadioButton activity_1;

    @InjectView(R.id.activity_2)
    RadioButton activity_2;

    @InjectView(R.id.activity_3)
    RadioButton activity_3;

    @InjectView(R.id.activity_4)
    RadioButton activity_4;

    @InjectView(R.id.container)
    FrameLayout mContainer;

    @InjectView(R.id.home_help_page)
    View home_help_page;

    /**
     * Index of the selected tab, 0 to 3; BundleUtils saves and restores it so the button states
     * survive recreation.
     */
    @State
    int position;

    @InjectView(R.id.fab_action)
    ImageView lucky_action;

    @InjectView(R.id.activity_3_unread)
    View unReadNewArticle;


    public static final int TYPE_GROUP_DOCTOR_TALK = 4;

    public static final int TYPE_GROUP_DOCTOR_MAIN = 5;

    public static final int TYPE_EDUCATION = 6;

    public static final int TYPE_ONLINE_QUESTION = 7;

    public static final int TYPE_NETWORK_HOSPITAL = 8;

    public static final int TYPE_SHARE_DATA = 9;

    public static final int TYPE_NEWS = 20;

    /**
     * Static, so any code can ask for a refresh; onResume calls refreshHome when it is set, and
     * refreshHome clears it.
     */
    public static boolean needRefresh = false;

    AppConfig appConfig;

    /**
     * Read once in initTabs; onResume resets the HTTP base URL to it when the shared config
     * reports a URL change.
     */
    String zyyyUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the @State fields, such as position, before any view is built.
        BundleUtils.restoreState(this, savedInstanceState);
        setContentView(R.layout.layout_home);

        // Must run before the listeners below, since the RadioButton fields are only filled by
        // injection.
        ButterKnife.inject(this);

        activity_1.setOnClickListener(this);
        activity_2.setOnClickListener(this);
        activity_3.setOnClickListener(this);
        activity_4.setOnClickListener(this);

        // Tabs are built before handleIntent because refreshHome, which handleIntent can reach,
        // reads the current tab tag.
        initTabs();

        // A disabled button marks the selected tab, here tab 0; a disabled button also does not
        // fire onClick, so tapping the current tab does nothing.
        activity_1.setEnabled(false);

        if (getIntent() != null) {
            // 插入通知处理
            handleIntent(getIntent());
        }

        createLoadingDialog();

        UpdateUitl.checkUpdate(this, false);
    }

    /**
     * Also caches appConfig and the URL that onResume uses, so it has to run in onCreate before
     * the first onResume.
     */
    private void initTabs() {
        appConfig = AppConfig.getInstance(this);
        zyyyUrl = UrlLoadUtils.getUrl(this, UrlLoadUtils.TargetUrl.ZYYY_URL);
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.container);
        // The tag "HomeMainFragment_1" is compared in refreshHome and selected in onResume;
        // renaming it here breaks both.
        tabHost.addTab(tabHost.newTabSpec("HomeMainFragment_1").setIndicator("HomeMainFragment_1"), HomeMainFragment_1.class, null);
        tabHost.addTab(tabHost.newTabSpec("HomeServiceFragment").setIndicator("HomeServiceFragment"), HomeServiceFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("HomeArticleFragment").setIndicator("HomeArticleFragment"), HomeArticleFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("HomeUserFragment").setIndicator("HomeUserFragment"), HomeUserFragment.class, null);
    }

    /**
     * Re-enables all four buttons and disables only the one at position; a value outside 0 to 3
     * leaves all four enabled.
     */
    private void updateTabEnabled() {
        activity_1.setEnabled(true);
        activity_2.setEnabled(true);
        activity_3.setEnabled(true);
        activity_4.setEnabled(true);
        switch (position) {
            case 0:
                activity_1.setEnabled(false);
                break;
            case 1:
                activity_2.setEnabled(false);
                break;
            case 2:
                activity_3.setEnabled(false);
                break;
            case 3:
                activity_4.setEnabled(false);
                break;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        BundleUtils.restoreState(this, savedInstanceState);
        // onRestoreInstanceState runs after onCreate, which always disabled activity_1, so the
        // buttons are corrected here for the restored position.
        updateTabEnabled();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    /**
     * Collects the runtime permissions not yet held, requests them together under request code 0,
     * and otherwise starts push setup directly.
     */
    void createLoadingDialog() {
        List<String> permissionList = new ArrayList<>();
        // Below API 23 the list stays empty, so the direct call further down always runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.RECORD_AUDIO);
            }
            if (permissionList.size() != 0) {
                // The answer arrives in onRequestPermissionsResult with request code 0.
                requestPermissions(permissionList.toArray(new String[permissionList.size()]), 0);
            }
        }
        // Granted before (or at install): the client id and push are set up as on a grant.
        if (permissionList.isEmpty()) {
            onRequestPermissionsResult(0, new String[0], new int[]{PackageManager.PERMISSION_GRANTED});
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The same client id goes into the HTTP config, the common request parameters
                    // and the push registration account.
                    String clientId = PushInit.getOrCreateClientId(getApplicationContext());
                    AppContext.getInstance().getHttpConfig().setClientMobile(clientId);
                    // A failure to add the common parameter is only logged, so push registration
                    // still follows.
                    try {

                        AppContext.getInstance().getHttpConfig().getCommonParams().put("client_mobile", clientId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    registerPush();
                }
                break;
        }
    }

    /**
     * Registers with XG push using the client id as the account. Success and failure are only
     * logged, and success also reads back the cached registration info.
     */
    private void registerPush() {
        XGPushConfig.enableDebug(this, false);
        XGPushManager.registerPush(getApplicationContext(), PushInit.getOrCreateClientId(getApplicationContext()), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.v("XGPush onSuccess", data.toString() + "--" + flag);
                CacheManager.getRegisterInfo(getApplicationContext());
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.v("XGPush onFail", errCode + msg);
            }
        });

    }

    @OnClick(R.id.activity_5)
    public void goNetworkHospital() {
        ActivityUtils.openWapLinkHome(this);
    }

    @Override
    public void onClick(View v) {
        // Read before the switch, although only the personal tab case uses it.
        String loginStatus = AppConfig.getInstance(this).getDecryptedValue("login_status");


        // All buttons are re-enabled first so that only the newly tapped one ends up disabled
        // below.
        activity_1.setEnabled(true);
        activity_2.setEnabled(true);
        activity_3.setEnabled(true);
        activity_4.setEnabled(true);
        // Every tab tap passes true to setGone for the floating action image.
        ViewUtils.setGone(lucky_action, true);
        switch (v.getId()) {
            case R.id.activity_1:
                position = 0;
                tabHost.setCurrentTab(position);
                v.setEnabled(false);
                break;
            case R.id.activity_2:
                position = 1;
                tabHost.setCurrentTab(position);
                v.setEnabled(false);
                break;
            case R.id.activity_3:
                position = 2;
                tabHost.setCurrentTab(position);
                v.setEnabled(false);
                // Opening the article tab zeroes the stored unread count and hides the badge that
                // updateUnreadBadge shows.
                SharedPresUtils.setUnreadArticleCount(this, 0);
                ViewUtils.setGone(unReadNewArticle, true);
                break;
            case R.id.activity_4:
                // 个人中心需要登录后才能进入
                if ("1".equals(loginStatus)) {
                    position = 3;
                    tabHost.setCurrentTab(position);
                    v.setEnabled(false);
                } else {
                    Toaster.showShort(this, R.string.login_enable);
                    // position is left unchanged here; onActivityResult selects tab 3 only when
                    // the login returns RESULT_OK.
                    startActivityForResult(new Intent(this, UserLoginActivity.class).putExtra("from", 0), REQUEST_CODE_TAB_LOGIN);
                }

                break;
        }
    }

    // 点开幸运浮标去抢红包
    @OnClick(R.id.fab_action)
    public void openHongbao() {
        // The page URL is the user data value "yycj_url" followed by the app's URL suffix, and
        // flag 1 is passed to HomeArticleActivity.
        Intent intent = new Intent(this, HomeArticleActivity.class);
        intent.putExtra("url", UserDataUtils.getUserDataValue(this, "yycj_url") + AppContext.getInstance().getUrlSuffix());
        intent.putExtra("title", UserDataUtils.getUserDataValue(this, "fx_title"));
        intent.putExtra("flag", 1);
        startActivity(intent);
    }

    /**
     * Calls setGone with false for the help overlay unless "first_in_homehelp" is exactly "1"; any
     * other value, null included, leads to that call.
     */
    private void hideHelpPage() {
        if (!"1".equals(appConfig.getValue("first_in_homehelp"))) {
            ViewUtils.setGone(home_help_page, false);
        }
    }

    /**
     * With checkUserInfo true, the main fragment's loading runs at once if its tab is showing;
     * otherwise a static flag is set on HomeMainFragment_1 instead. With false, only needRefresh
     * is cleared.
     */
    private void refreshHome(boolean checkUserInfo) {
        if (checkUserInfo) {
            if (tabHost.getCurrentTabTag().equals("HomeMainFragment_1")) {
                HomeMainFragment_1.createLoadingDialog();
            } else {
                HomeMainFragment_1.needLoadUserPhoto = true;
            }
        }
        needRefresh = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Intents with a data URI are treated as deep links. Intents without one are read by their
     * extras, checked in order: flags 1 to 5, then exit, then type.
     */
    private void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            List<String> params = uri.getPathSegments();
            // The first path segment carries the encrypted id; a URI with no path segment is
            // ignored.
            if (params.size() >= 1) {
                // Each @ in the segment is turned into + before decryption.
                String id = params.get(0).replace("@", "+");
                // Stays empty when decryption throws, so both id-based host checks below skip the
                // request.
                String desId = "";
                try {
                    desId = DESCoderUtil.decrypt(id, "REPLACE_WITH_DES_KEY");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if ("clinic.example".equals(host) && !desId.isEmpty()) {
                    // Type "1" makes requestPatientDetail use the not-logged-in detail action with
                    // key "id"; "2" uses the patient detail action with key "patient_id".
                    requestPatientDetail("1", Long.valueOf(desId));
                } else if ("clinic-followup.example".equals(host) && !desId.isEmpty()) {
                    requestPatientDetail("2", Long.valueOf(desId));
                } else if ("zyhlwToPay".equals(host) && ActivityUtils.isHospitalUrl(this, "https://" + uri.toString().replace(scheme + "://" + host + "/", ""))) {
                    //缴费跳转到缴费详情
                    ActivityUtils.openWapLink(this, "https://" + uri.toString().replace(scheme + "://" + host + "/", "") + "&session=" + AppConfig.getInstance(this).getDecryptedValue("session_id") + "&client_mobile=" + PushInit.getOrCreateClientId(this));
                } else if ("hlxy".equals(host)) {
                    String finalAuth = uri.toString();
                    int index = finalAuth.indexOf("hlxy/");
                    final String path = finalAuth.substring(index + 5);
                    // Posted to the main thread queue, so the video start runs after the current
                    // intent handling returns.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (path != null && !path.toString().isEmpty()) {
                                try {
                                    // The path is Base64 text of a JSON object whose "classid"
                                    // becomes the record class id; any decode or parse failure is
                                    // only logged.
                                    String str = DESCoderUtil.decodeBase64(path);
                                    JSONObject value = new JSONObject(str);
                                    if (AppConfig.debug) {
                                        Log.v("HttpClient", "path = " + path);
                                        Log.v("HttpClient", "hlxy value = " + str);
                                    }
                                    ActionManager manager = ActionManager.getInstance(HomeActivity.this);
                                    manager.setData(value);
                                    manager.setRecordClassId(value.optInt("classid"));
                                    manager.startVideoAction();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }
        } else {
            AppConfig appConfig = AppConfig.getInstance(this);
            // Flags 1 and 2 both clear the session, mark the user logged out, set re_pass to "0",
            // refresh and open the login screen. Flag 3 does the same without touching re_pass or
            // opening login.
            if ((intent.getIntExtra("flag", 0) == 1)) {
                // 保存登录状态
                appConfig.putEncryptedValue("session_id", "");
                appConfig.putEncryptedValue("login_status", "0");
                appConfig.putValue("re_pass", "0");
                refreshHome(true);
                startActivityForResult(new Intent(this, UserLoginActivity.class), REQUEST_CODE_LOGIN);
            } else if ((intent.getIntExtra("flag", 0) == 2)) {
                // 将状态改为未登录状态，并重新登录
                appConfig.putEncryptedValue("session_id", "");
                appConfig.putEncryptedValue("login_status", "0");
                appConfig.putValue("re_pass", "0");
                refreshHome(true);
                startActivityForResult(new Intent(this, UserLoginActivity.class), REQUEST_CODE_LOGIN);
            } else if (intent.getIntExtra("flag", 0) == 3) {
                // 保存登录状态
                appConfig.putEncryptedValue("session_id", "");
                appConfig.putEncryptedValue("login_status", "0");
                refreshHome(true);
            } else if (intent.getIntExtra("flag", 0) == 4) {
                // 登录且补充资料
                refreshHome(true);
                // The settings screen opens only when "complete" is exactly "1".
                if ("1".equals(intent.getStringExtra("complete"))) {
                    startActivity(new Intent(this, UserSettingInfoActivity.class).putExtra("complete", "1"));
                }
            } else if (intent.getIntExtra("flag", 0) == 5) {
                // 跳转到随访
                startActivity(new Intent(this, FollowUpMainActivity.class));
            } else if (intent.getBooleanExtra("exit", false)) {
                // An exit request finishes the activity unless the update download service is
                // still running, in which case the activity stays open.
                refreshHome(true);
                if (!AndroidUtil.isServiceRunning(this, "com.pelvofen.updata.manager.service.UpdataService")) {
                    finish();
                }
            } else {
                // 检查intent中是否有需要解析的业务
                int type = intent.getIntExtra("type", 0);
                if (type == 0)
                    return;
                // A missing target_id reads as 0.
                long id = intent.getLongExtra("target_id", 0);
                // temp1 carries the report kind for TYPE_REPORT, the talk type for
                // TYPE_GROUP_DOCTOR_TALK, the class name for TYPE_ARTICLE and the request type for
                // TYPE_SHARE_DATA.
                String className = intent.getStringExtra("temp1");
                switch (type) {
                    case TYPE_REPORT:
                        // 1 检验单
                        // 2 检查单
                        // 3 体检单
                        if ("1".equals(intent.getStringExtra("temp1"))) {
                            // temp2 supplies the name and temp3 the barcode for all three report
                            // screens; a temp1 other than "1", "2" or "3" opens nothing.
                            startActivity(new Intent(this, JydDetailMainActivity.class).putExtra("name", intent.getStringExtra("temp2")).putExtra("barcode", intent.getStringExtra("temp3")).putExtra("show", true));
                        } else if ("2".equals(intent.getStringExtra("temp1"))) {
                            startActivity(new Intent(this, JcdDetailMainActivity.class).putExtra("name", intent.getStringExtra("temp2")).putExtra("barcode", intent.getStringExtra("temp3")).putExtra("show", true));
                        } else if ("3".equals(intent.getStringExtra("temp1"))) {
                            startActivity(new Intent(this, TjdDetailMainActivity.class).putExtra("name", intent.getStringExtra("temp2")).putExtra("barcode", intent.getStringExtra("temp3")).putExtra("show", true));
                        }
                        break;
                    case TYPE_GROUP_DOCTOR_MAIN:
                        // 医生组主页
                        startActivity(new Intent(this, GroupDoctorMainActivity.class));
                        break;
                    case TYPE_GROUP_DOCTOR_CONSULT:
                        // Consult uses a fixed talk type "0" and a name from resources, while
                        // TYPE_GROUP_DOCTOR_TALK takes both from extras.
                        startActivity(new Intent(this, GroupDoctorTalkActivity.class).putExtra("id", id).putExtra("type", "0")
                                .putExtra("name", getString(R.string.service_action_5)).putExtra("status", "1"));
                        break;
                    case TYPE_GROUP_DOCTOR_TALK:
                        startActivity(new Intent(this, GroupDoctorTalkActivity.class).putExtra("id", id).putExtra("type", intent.getStringExtra("temp1"))
                                .putExtra("name", intent.getStringExtra("temp3")).putExtra("status", "1"));
                        break;
                    case TYPE_ONLINE_QUESTION:
                        startActivity(new Intent(this, OnLineQuseationTalkActivity.class).putExtra("id", id));
                        break;
                    case TYPE_EDUCATION:
                        startActivity(new Intent(this, EducationContextActivity.class).putExtra("notebook_id", id));
                        break;
                    case TYPE_ARTICLE:
                        startActivity(new Intent(this, ArticleDetailActivity.class).putExtra("id", id).putExtra("class_name", className));
                        break;
                    case TYPE_NETWORK_HOSPITAL:
                        ActivityUtils.openCommonNumberPage(this);
                        break;
                    case TYPE_NEWS:
                        //跳转到健康新闻首页
                        startActivity(new Intent(this, HomeNewsActivity.class));
                        break;
                    // Here temp1 picks the request: "1" uses the id-keyed action, and any other
                    // non-null value uses the patient_id one.
                    case TYPE_SHARE_DATA:
                        //共享数据
                        if (className != null)
                            requestPatientDetail(className, id);
                        break;
                }
            }
        }

    }

    /**
     * Only "1" selects the not-logged-in detail action with key "id"; every other type, "2"
     * included, selects the patient detail action with key "patient_id". The parse step hands back
     * the response JSON unchanged.
     */
    private void requestPatientDetail(String type, long id) {
        String dataKey;
        String action;
        if ("1".equals(type)) {
            dataKey = "id";
            action = "api.wlzj.not.login.detail";
        } else {
            dataKey = "patient_id";
            action = "api.gdy.patient.detail";
        }
        new RequestBuilder(this, this)
                .api(action)
                .param(dataKey, Long.valueOf(id))
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject jsonObject) {
                        return jsonObject;
                    }
                }).setTarget(this).request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled login, change nothing.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == RESULT_OK) {
            refreshHome(true);
        } else if (requestCode == REQUEST_CODE_TAB_LOGIN && resultCode == RESULT_OK) {
            // Completes the personal tab tap that needed a login first.
            position = 3;
            tabHost.setCurrentTab(position);
            activity_4.setEnabled(false);
        }
    }

    private long lastBackPressTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // lastBackPressTime starts at 0, so the first press only shows the tip. For example,
            // two presses 2500 ms apart finish the activity, while a 3500 ms gap shows the tip
            // again and restarts the window.
            if (System.currentTimeMillis() - lastBackPressTime < 3000) {
                // After finish the method still returns false, leaving the key to default
                // handling.
                finish();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                Toaster.showShort(this, R.string.exit_tip);
                return true;
            }
        }
        // Keys other than back are not consumed here.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A pending wap link reload flag is only cleared here.
        ConfigBuilder builder = AppWapLinkConfig.getInstance().getConfigBuilder();
        if(builder.isNeedReload()){
            builder.setNeedReload(false);
        }

        // The flag is cleared before the base URL is reset to the value cached in initTabs.
        if (AppContext.getInstance().getHttpConfig().urlChanged) {
            AppContext.getInstance().getHttpConfig().urlChanged = false;
            AppContext.getInstance().getHttpConfig().setBaseUrl(zyyyUrl);
        }

        // When logged out, the main tab is selected by tag and the button states are set directly;
        // position keeps its value.
        if (!"1".equals(appConfig.getDecryptedValue("login_status"))) {
            tabHost.setCurrentTabByTag("HomeMainFragment_1");
            activity_1.setEnabled(false);
            activity_2.setEnabled(true);
            activity_3.setEnabled(true);
            activity_4.setEnabled(true);
        }

        if (needRefresh) {
            refreshHome(true);
        }

        // Article titles are requested silently on every resume.
        new GetArticleTitleTask(this, this).setSilent().loadFirstPage();
    }

    /**
     * The floating image is shown only when "fx_img_url" is non-empty and the user is logged in,
     * and then only while isCjTime reports true; otherwise it is hidden.
     */
    private void loadLuckyImage() {
        String url = UserDataUtils.getUserDataValue(this, "fx_img_url");

        if (url != null && !"".equals(url) && ActivityUtils.checkLogin((Context) this)) {
            Glide.with(this).load(url).placeholder(R.drawable.bg_patient_photo_defult).centerCrop().into(lucky_action);
            ViewUtils.setGone(lucky_action, !UserDataUtils.isCjTime(this));
        } else {
            ViewUtils.setGone(lucky_action, true);
        }
    }

    @Override
    public void onDataLoaded(String data) {
    }

    /**
     * Any count above 0 shows the article badge; 0 or less hides it.
     */
    public void updateUnreadBadge(int unReadCount) {
        if (unReadCount > 0) {
            ViewUtils.setGone(unReadNewArticle, false);
        } else {
            ViewUtils.setGone(unReadNewArticle, true);
        }
    }

    @Override
    public void onSettingLoadFinished(Object data) {
        JSONObject obj = ((JSONObject)data).optJSONObject("model");
        String phone = obj.optString("phone");
        String name = obj.optString("name");
        int room = Integer.valueOf(obj.optString("room"));
        String sig = obj.optString("sig");
        String appId = obj.optString("appId");
        String appType = obj.optString("appType");
        // has() checks for the key, not its content. A model with department_id "12" and no
        // doctor_id gives doctorId "12", but a doctor_id present as "" gives "".
        String doctorId = obj.has("doctor_id")? obj.optString("doctor_id"): obj.optString("department_id");
        String doctorName = obj.has("doctor_name")? obj.optString("doctor_name"): obj.optString("department");

        ActionManager manager = ActionManager.getInstance(this);
        manager.setData(phone, name, doctorId, doctorName, room, sig,
                        appId, appType);
        manager.startVideoAction();
    }
}
