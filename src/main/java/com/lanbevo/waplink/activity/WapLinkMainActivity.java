/*
 * Hosts a web app in an AdvancedWebView and turns the URLs its pages load into native actions: a
 * header, dialogs, barcode scanning, PDF download and viewing, sharing and video actions. onCreate
 * builds the entry model from the launch intent or saved state, sets up the WebView and header,
 * then loads the start URL. Later intents arrive through onNewIntent and use the same handleIntent
 * path. Each finished page is matched against URL fragments and the entry model to pick a
 * left-button mode in homeStatus, which the header buttons and the hardware back key both read
 * through handleBack.
 */
package com.lanbevo.waplink.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.mdp.collect.download.FileDownloadUtils;
import com.mdp.collect.download.inter.DownloadListener;
import com.lanbevo.waplink.R;
import com.lanbevo.waplink.a.AppWapLinkConfig;
import com.lanbevo.waplink.model.WaplinkEnterModel;
import com.lanbevo.waplink.updata.UpdataUtils;
import com.lanbevo.waplink.utils.SharePreUtils;
import com.lanbevo.waplink.utils.WebJSUtils;
import com.lanbevo.waplink.utils.WebViewUtils;
import com.lanbevo.waplink.widget.AdvancedWebView;
import com.lanbevo.waplink.widget.DialogHelper;
import com.lanbevo.waplink.widget.InterHosHeader;
import com.tencent.qcloud.suixinbo.manager.ActionManager;
import com.lanrelor.umeng.share.widget.ShareDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the download callbacks for PDFs that shouldOverrideUrlLoading starts with this activity
 * as listener.
 */
public class WapLinkMainActivity extends BaseWapActivity implements DownloadListener {
    /**
     * Intent action whose "new_url" extra handleIntent loads straight into the WebView, replacing
     * the current page.
     */
    public static final String ACTION_NEW_URL = "com.lanbevo.waplink.activity.WapLinkMainActivity.ACTION_NEW_URL";
    private static final String TAG = WapLinkMainActivity.class.getSimpleName();
    /**
     * Right-button modes passed through setRightStatus to header.applyStyle; onPageFinished resets
     * the right button only while rightStatus holds RIGHT_STATUS_DEFAULT.
     */
    public final static int RIGHT_STATUS_DEFAULT = 50;
    public final static int RIGHT_STATUS_ALT = 51;
    public final static int RIGHT_STATUS_EXTRA = 52;
    /**
     * Left-button modes kept in homeStatus and read by the left-button listener and by handleBack;
     * setHomeStatus also passes them to header.applyStyle as styles.
     */
    public final static int LEFT_STATUS_BACK = 1;
    public final static int LEFT_STATUS_CLOSE = 2;
    public final static int LEFT_STATUS_MENU = 3;
    /**
     * Internal modes: 4 sends the left button and back key to the confirm dialog, 5 hides the
     * right button, 6 keeps the left button visible and stops handleBack from going back in
     * history, 7 shows the header.
     */
    private static final int STATUS_DIALOG = 4;
    private static final int STATUS_HIDE_RIGHT = 5;
    private static final int STATUS_NONE = 6;
    private static final int STATUS_HIDDEN = 7;
    /**
     * Request codes onActivityResult uses to tell scanner results from PDF viewer results.
     */
    public static final int REQUEST_SCAN_CODE = 100;
    public static final int REQUEST_PDF_READ = 101;
    private final int initState = 0;
    InterHosHeader header;

    AdvancedWebView webView;
    TextView errorView;
    WebViewUtils webViewUtils;
    WebJSUtils webJsUtils;
    private long lastBackPressTime;
    /**
     * Entry parameters (URLs, share data, match lists) that the rest of the class reads; saved as
     * "model" in onSaveInstanceState and restored from it.
     */
    WaplinkEnterModel enterModel;
    /**
     * Holds the "target_url" extra. When set, it replaces both the start URL and the home URL, and
     * it turns off the double-press exit in handleBack.
     */
    String targetUrl;
    AppWapLinkConfig config;
    Dialog confirmDialog;

    /**
     * These legacy fields are read only inside initModel, which copies them into enterModel; all
     * later logic reads enterModel instead.
     */
    @Deprecated
    String finishUrl;
    /**
     * URL the activity first opened, taken before any target_url override. A finished page equal
     * to it gets close mode unless the action-URL rule changes it.
     */
    String initialUrl;
    /**
     * Set by either onReceivedError overload and cleared in onPageStarted; onPageFinished uses it
     * to show either the WebView or the error view.
     */
    Boolean loadError = false;
    Dialog loadingDialog;
    @Deprecated
    String[] warnUrls;
    @Deprecated
    String[] goHomeUrls;
    /**
     * One-shot URL from setPendingUrl. handleBack loads it when the WebView cannot consume back
     * itself, then clears it.
     */
    String pendingUrl;
    /**
     * True while a PDF download runs. It blocks a second download and also blocks opening a cached
     * copy until a download callback clears it.
     */
    boolean downloadingPdf = false;

    /**
     * Starts at LEFT_STATUS_BACK (1) and is rewritten by setHomeStatus after each page finishes.
     */
    int homeStatus = 1;
    int rightStatus = RIGHT_STATUS_DEFAULT;
    /**
     * Name of the page's JavaScript function that the right button calls with {"R":"200"}.
     */
    String rightCallbackName;

    @Deprecated
    String url;
    @Deprecated
    String homeUrl;
    /**
     * Titles keyed by the URL the WebView reports in onReceivedTitle, so onPageFinished can
     * restore the title for a URL seen before.
     */
    HashMap<String, String> pageTitles = new HashMap<String, String>();
    @Deprecated
    String actionUrl;
    @Deprecated
    String shareData;
    ShareDialog shareDialog;
    /**
     * Records which share page opened the dialog: "1" for ghfx.html, "0" for other fx.html pages.
     */
    String shareType;
    /**
     * Set by goHome. The next doUpdateVisitedHistory clears the WebView history once and resets
     * the flag, so back cannot reach pages behind the home page.
     */
    boolean clearHistoryPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_interhos_wap);
        // initModel must run first because the share dialog, header and web view all read
        // enterModel or config. It throws IllegalArgumentException when no URL can be found.
        initModel(savedInstanceState);
        initShareDialog();
        initWebSettings();
        initHeader();

        if (getIntent() != null) {
            // Runs after initWebSettings, because the ACTION_NEW_URL path needs webView. It runs
            // before initWebView, so a deep-link URL written into enterModel becomes the first
            // page loaded.
            handleIntent(getIntent());
        }
        // Dialogs must exist before loading starts, since onPageStarted shows loadingDialog.
        initDialogs();
        initWebView();
        checkPermissions();
        // Shows the prompt dialog only when the stored login state is 0.
        showLoadingDialog();
        UpdataUtils.checkUpdate(this);
    }

    /**
     * On API 23 and later, collects whichever of the camera, external-storage write and phone-call
     * permissions are not yet granted and asks for them in one request with code 0. Below API 23
     * nothing is requested.
     */
    void checkPermissions() {
        List<String> mPermissionList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.CALL_PHONE);
            }
            if (mPermissionList.size() != 0) {
                String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);
                requestPermissions(permissions, 0);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }
                break;
        }
    }

    private void showLoadingDialog() {
        int loginState = SharePreUtils.getLoginState(this);
        if (loginState == 0) {
            DialogHelper.createPromptDialog(this).show();
        }
    }

    /**
     * Builds enterModel from the saved state's "model" if there is one, else from the intent's
     * "model" parcel, else from the separate legacy extras. An empty URL falls back to
     * "target_url", then to "new_url". homeUrl defaults to the URL and goHomeUrls to the single
     * fragment "action=gohome". Finally a "target_url" extra overrides both URL and home URL;
     * initialUrl is captured just before that override.
     */
    private void initModel(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            enterModel = intent.getParcelableExtra("model");
            if (enterModel == null) {
                url = intent.getStringExtra("url");
                homeUrl = intent.getStringExtra("home_url");
                actionUrl = intent.getStringExtra("action_url");
                finishUrl = intent.getStringExtra("finish_url");
                shareData = intent.getStringExtra("share_data");
                warnUrls = intent.getStringArrayExtra("warn_urls");
                goHomeUrls = intent.getStringArrayExtra("go_home_urls");

                enterModel = new WaplinkEnterModel();
                enterModel.url = url;
                enterModel.homeUrl = homeUrl;
                enterModel.actionUrl = actionUrl;
                enterModel.shareData = shareData;
                enterModel.warnUrls = warnUrls;
                enterModel.goHomeUrls = goHomeUrls;
                enterModel.finishUrl = finishUrl;
            }
        } else {
            enterModel = savedInstanceState.getParcelable("model");
        }

        if (enterModel.url == null || enterModel.url.isEmpty()) {
            // started with only target_url (patient list) or only new_url (evaluation, push message)
            enterModel.url = getIntent().getStringExtra("target_url");
            if (enterModel.url == null) {
                enterModel.url = getIntent().getStringExtra("new_url");
            }
        }
        if (enterModel.url == null || enterModel.url.isEmpty()) {
            throw new IllegalArgumentException("please input url first !");
        }
        if (enterModel.homeUrl == null) {
            enterModel.homeUrl = enterModel.url;
        }

        initialUrl = enterModel.url;

        if (enterModel.goHomeUrls == null) {
            enterModel.goHomeUrls = new String[1];
            enterModel.goHomeUrls[0] = "action=gohome";
        }

        targetUrl = getIntent().getStringExtra("target_url");
        if (targetUrl != null) {
            enterModel.url = targetUrl;
            enterModel.homeUrl = targetUrl;
        }

        config = AppWapLinkConfig.getInstance();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            handleIntent(intent);
        }
    }

    /**
     * Takes one of three routes. ACTION_NEW_URL loads its "new_url" extra. Type 2 parses the
     * "data" extra as JSON and starts a video action for its classid. Anything else is read from
     * the intent's data URI.
     */
    private void handleIntent(Intent intent) {

        if (ACTION_NEW_URL.equals(intent.getAction())) {
            String newUrl = intent.getStringExtra("new_url");
            webView.loadUrl(newUrl);
        } else {
            int type = intent.getIntExtra("type", -1);
            String data = intent.getStringExtra("data");
            if (type == 2) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optInt gives 0 when classid is absent, so a missing id still starts the
                    // action with class 0.
                    int classid = jsonObject.optInt("classid");
                    ActionManager actionManager = ActionManager.getInstance(this);
                    actionManager.setData(jsonObject);
                    actionManager.setRecordClassId(classid);
                    actionManager.startVideoAction();
                    System.out.println("jsonObject:" + jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                String scheme = intent.getScheme();
                Uri uri = intent.getData();
                System.out.println("scheme:" + scheme);
                if (uri != null) {
                    String query = uri.getQuery();
                    uri.getPathSegments();

                    int flag = uri.toString().lastIndexOf("http");
                    int flag1 = uri.toString().length();
                    if (flag != -1 && flag1 != -1 && flag < flag1) {
                        String endUrl = uri.toString().substring(flag, flag1);
                        if (enterModel == null) {
                            enterModel = new WaplinkEnterModel();
                        }

                        enterModel.url = endUrl;
                        enterModel.homeUrl = endUrl;
                        // not yet created when called from onCreate; initWebView takes the home url from the model then
                        if (webViewUtils != null) {
                            webViewUtils.uiName = endUrl;
                            webView.loadUrl(endUrl);
                        }
                    } else if (query != null) {
                        // Without an embedded URL, backslashes are stripped from the query and the
                        // text from the first "{" to the last "}" is parsed. For example,
                        // d={\"classid\":3} becomes {"classid":3} and starts a video action for
                        // class 3. Malformed JSON is only printed.
                        String uriTemp = query.replace("\\", "");
                        int start = uriTemp.indexOf("{");
                        int end = uriTemp.lastIndexOf("}");
                        if (start != -1 && end != -1 && start < end) {
                            String subUriTemp = uriTemp.substring(start, end + 1);
                            try {
                                JSONObject jsonObject = new JSONObject(subUriTemp);
                                int classid = jsonObject.optInt("classid");
                                ActionManager actionManager = ActionManager.getInstance(this);
                                actionManager.setData(jsonObject);
                                actionManager.setRecordClassId(classid);
                                actionManager.startVideoAction();
                                System.out.println("jsonObject:" + jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets initModel rebuild from saved state instead of re-reading the intent extras after
        // recreation.
        outState.putParcelable("model", enterModel);
    }

    private void initShareDialog() {
        if (!isShareDataMissing()) {
            shareDialog = new ShareDialog(this);
            // isShareDataMissing guarantees an underscore, so splitting with limit -1 always
            // yields at least two parts. "Title_Text_x" uses Title and Text and ignores x;
            // "Title_" gives an empty second part.
            String[] shareData = enterModel.shareData.split("_", -1);
            shareDialog.shareWithImageResource(getString(R.string.app_name), shareData[0], shareData[1], R.drawable.ic_launcher);
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initWebSettings() {
        AppWapLinkConfig.storageDirName = getPackageName();
        webView = (AdvancedWebView) findViewById(R.id.wb_main);
        errorView = (TextView) findViewById(R.id.iv_error);
        //设置WebView访问
        webView.getSettings().setJavaScriptEnabled(true);
        // Network images stay blocked until the first onPageFinished unblocks them for the rest of
        // the activity's life.
        webView.getSettings().setBlockNetworkImage(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The application cache is capped at 8 MB (1024 * 1024 * 8 bytes) and kept in the app's
        // cache directory.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCacheDir);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);
    }

    private void initHeader() {
        header = new InterHosHeader(this);
        if (config.isProgressEnabled()) {
            header.setHeaderVisible(true);
        }
        if (config.getLeftClickListener() != null) {
            header.setRightSmallClickListener(config.getLeftClickListener());
        }

        if (config.getButtonBackgroundRes() != 0) {
            header.setHeaderBackgroundResource(config.getButtonBackgroundRes());
        }

        // The left button acts on the mode the last finished page set. Back mode goes through
        // handleBack. Close mode goes home when back is enabled in config, otherwise it finishes.
        // Menu mode goes home and dialog mode asks for confirmation. Any other mode, such as none
        // or hide-right, falls back to handleBack.
        header.setLeftSmallClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (homeStatus) {
                    case LEFT_STATUS_BACK:
                        handleBack();
                        break;
                    case LEFT_STATUS_CLOSE:
                        if (config.isBackEnabled()) {
                            goHome();
                        } else {
                            finish();
                        }
                        break;
                    case LEFT_STATUS_MENU:
                        goHome();
                        break;
                    case STATUS_DIALOG:
                        showConfirmDialog();
                        break;
                    default:
                        handleBack();
                }
            }
        });

        header.setRightSmallClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The JSONException catch exists only because put declares it; the payload is
                // always {"R":"200"}.
                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject1.put("R", "200");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WapLinkMainActivity.this.webJsUtils.callJs(rightCallbackName, jsonObject1);
            }
        });

        // The navigation flag picks both the visibility and which of two labels the extra button
        // shows.
        if (config.isNavigationEnabled()) {
            header.setLeftExtraVisible(true);
            header.setLeftExtraText(getString(R.string.interhos_header_left_extra));
        } else {
            header.setLeftExtraVisible(false);
            header.setLeftExtraText(getString(R.string.interhos_header_left_extra_1));
        }

        // Follows the same flag as the label: home when navigation is enabled, otherwise the
        // activity closes.
        header.setLeftExtraClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config.isNavigationEnabled()) {
                    goHome();
                } else {
                    finish();
                }
            }
        });
    }

    private void initDialogs() {
        // Confirming runs the same handleBack chain as the back key.
        confirmDialog = DialogHelper.createConfirmDialog(this, getString(R.string.interhos_confirm_mes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handleBack();
            }
        });
        loadingDialog = DialogHelper.createLoadingDialog(this);
        // Shown at once and dismissed in onPageFinished, after which onPageStarted shows it again
        // for each new page.
        loadingDialog.show();
    }

    /**
     * Clients must be set before the first loadUrl so the first page's callbacks reach them.
     * webViewUtils.uiName holds the home URL that goHome loads and onPageFinished compares
     * against; setHomeUrl and deep links can change it later.
     */
    private void initWebView() {
        initChromeClient();
        initWebViewClient();
        initErrorView();

        webViewUtils = new WebViewUtils();
        webViewUtils.configureWebView(webView);
        webViewUtils.uiName = enterModel.homeUrl;
        webJsUtils = new WebJSUtils(this, webView);
        webView.setFindListener(new TestFindListener(this));
        webView.loadUrl(enterModel.url);
    }

    /**
     * True unless shareData is non-empty and contains an underscore. shareDialog is created only
     * when this is false, so every use of it sits behind this check.
     */
    private boolean isShareDataMissing() {
        return enterModel.shareData == null || enterModel.shareData.isEmpty() || !enterModel.shareData.contains("_");
    }

    private void initWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadError = true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                loadError = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (AppWapLinkConfig.verboseLog)
                    Log.v("InternetHospital", "onPageStarted'url  = " + url);
                // ghfx.html also ends with fx.html, so this outer test matches both kinds of share
                // page and the inner test tells them apart. URLs containing chat-record skip the
                // loading dialog and finishUrl check entirely.
                if (!isShareDataMissing() && (url.endsWith("fx.html") || url.endsWith("ghfx.html"))) {
                    if (url.endsWith("ghfx.html")) {
                        shareType = "1";
                    } else {
                        shareType = "0";
                    }
                    shareDialog.show();
                } else if (!url.contains("chat-record")) {
                    // A URL containing finishUrl closes the activity instead of loading; any other
                    // URL clears the previous error and shows the loading dialog.
                    if (enterModel.finishUrl != null && url.contains(enterModel.finishUrl)) {
                        finish();
                    } else {
                        loadError = false;
                        loadingDialog.show();
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Restores a cached title, toggles the error view and dismisses the loading
                // dialog, then picks the left-button mode for this URL.
                String cookieStr = CookieManager.getInstance().getCookie(url);
                Log.v(TAG, "CookieStr = " + cookieStr);
                super.onPageFinished(view, url);
                if (AppWapLinkConfig.verboseLog)
                    Log.v("InternetHospital", "onPageFinished'url  = " + url);

                webView.getSettings().setBlockNetworkImage(false);
                webView.setVisibility(loadError ? View.GONE : View.VISIBLE);
                errorView.setVisibility(loadError ? View.VISIBLE : View.GONE);
                if (pageTitles.get(url) != null && !"".equals(pageTitles.get(url).trim())) {
                    header.setTitle(pageTitles.get(url));
                }
                if (loadingDialog != null && loadingDialog.isShowing() && WapLinkMainActivity.this != null && !WapLinkMainActivity.this.isFinishing()) {
                    loadingDialog.dismiss();
                }
                if (config.isProgressEnabled()) {
                    header.setHeaderVisible(true);
                }

                // A custom right status from setRightStatus survives exactly one page finish. It
                // skips this reset and is then set back to default on the next line.
                if (rightStatus == RIGHT_STATUS_DEFAULT) {
                    if (!config.isCloseEnabled()) {
                        header.setRightSmallVisible(false);
                    } else {
                        header.setRightSmallVisible(true);
                    }
                    header.setRightSmallImageResource(R.drawable.bg_interhos_action_unselect);
                }

                rightStatus = RIGHT_STATUS_DEFAULT;

                // Rules run in order, and later setHomeStatus calls overwrite earlier ones:
                // hidden, none, go-home fragments (menu, returns), warn fragments (dialog,
                // returns), home URL match (close or back), initial URL (close), action URL
                // (hide-right when close is enabled).
                if (url.contains("action=hidden")) {
                    setHomeStatus(STATUS_HIDDEN);
                } else {
                    // The header hides when progress display is disabled or the URL asks for
                    // action=show.
                    if (!config.isProgressEnabled() || url.contains("action=show")) {
                        header.setHeaderVisible(false);
                    }

                    if (url.contains("action=none")) {
                        setHomeStatus(STATUS_NONE);
                    } else {
                        if (enterModel.goHomeUrls != null && enterModel.goHomeUrls.length > 0) {
                            for (int i = 0; i < enterModel.goHomeUrls.length; i++) {
                                if (url.contains(enterModel.goHomeUrls[i])) {
                                    setHomeStatus(LEFT_STATUS_MENU);
                                    return;
                                } else {
                                    setHomeStatus(LEFT_STATUS_BACK);
                                }
                            }
                        }
                        if (enterModel.warnUrls != null && enterModel.warnUrls.length > 0) {
                            for (int i = 0; i < enterModel.warnUrls.length; i++) {
                                if (url.contains(enterModel.warnUrls[i])) {
                                    setHomeStatus(STATUS_DIALOG);
                                    return;
                                } else {
                                    setHomeStatus(LEFT_STATUS_BACK);
                                }
                            }
                        }

                        if (config.isHomeUrlExactMatch()) {
                            if (webViewUtils.uiName != null && url.equals(webViewUtils.uiName)) {
                                setHomeStatus(LEFT_STATUS_CLOSE);
                            } else {
                                setHomeStatus(LEFT_STATUS_BACK);
                            }
                        } else {
                            if (webViewUtils.uiName != null && url.contains(webViewUtils.uiName)) {
                                setHomeStatus(LEFT_STATUS_CLOSE);
                            } else {
                                setHomeStatus(LEFT_STATUS_BACK);
                            }
                        }

                        if (initialUrl != null && url.equals(initialUrl)) {
                            setHomeStatus(LEFT_STATUS_CLOSE);
                        }

                        if (enterModel.actionUrl != null && url.contains(enterModel.actionUrl)) {
                            if (config.isCloseEnabled()) {
                                setHomeStatus(STATUS_HIDE_RIGHT);
                            }
                        }
                    }
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // The flag is reset before clearing, so history is cleared only once per goHome
                // even if clearHistory throws.
                if (clearHistoryPending) {
                    clearHistoryPending = false;
                    try {
                        webView.clearHistory();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean flag = true;
                if (AppWapLinkConfig.verboseLog)
                    Log.v(TAG, "shouldOverrideUrlLoading  = " + url);
                if (url.toLowerCase().endsWith("pdf")) {
                    String[] arrStr = url.split("PDFurl=");
                    if (arrStr.length < 1) {
                        flag = false;
                    } else {
                        url = arrStr[arrStr.length - 1];
                        String pdfName = url.substring(url.lastIndexOf("/") + 1, url.length());
                        File pdfFile = new File(FileDownloadUtils.getDownloadDir(), pdfName);
                        // A cached file opens only when no download is running; while one runs,
                        // PDF links are ignored.
                        if (pdfFile.exists() && !downloadingPdf) {
                            openPdfViewer(pdfFile.getAbsolutePath());
                        } else if (!downloadingPdf) {
                            FileDownloadUtils utils = FileDownloadUtils.getInstance(WapLinkMainActivity.this);
                            utils.addTask(url, pdfName).setDownloadListener(WapLinkMainActivity.this);
                            utils.start();
                            downloadingPdf = true;
                        }
                    }
                } else if (url.endsWith("action=scan")) {
                    // The scanner's result returns to onActivityResult under REQUEST_SCAN_CODE.
                    Intent intent = new Intent(WapLinkMainActivity.this, BarCodeActivity.class);
                    startActivityForResult(intent, REQUEST_SCAN_CODE);
                } else {
                    webViewUtils.handleUrl(webJsUtils, view, url);
                }
                return flag;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                WebResourceResponse webResourceResponse = null;
                if (Build.VERSION.SDK_INT >= 11) {
                    webResourceResponse = super.shouldInterceptRequest(view, url);
                    try {
                        webResourceResponse = webViewUtils.interceptResponse(WapLinkMainActivity.this, webResourceResponse, url);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return webResourceResponse;
            }
        });
    }

    /**
     * Registered as the WebView's find-in-page listener; it receives each match count and ignores
     * it.
     */
    @TargetApi(16)
    public class TestFindListener implements WebView.FindListener {
        private Context context;

        public TestFindListener(Context context) {
            this.context = context;
        }

        @Override
        public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
        }
    }

    private void initErrorView() {
        // Tapping the error text reloads the page; onPageStarted then clears loadError, and
        // onPageFinished decides which view to show again.
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When the top task's activity is the assist activity named in isAssistActivityOnTop, this
        // class is started again with CLEAR_TOP and no animation. This removes the activities
        // stacked above it and brings it to the front.
        if (isAssistActivityOnTop()) {
            Intent intent = new Intent(this, this.getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     * Looks only at the most recent task and returns true when its top activity belongs to this
     * package and has the class name given here.
     */
    private boolean isAssistActivityOnTop() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity.getPackageName().equals(getPackageName())) {
                if (topActivity.getClassName().equals("com.tencent.connect.common.AssistActivity")) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1002) {
            Log.v(TAG, "refreshing");
            String url = webView.getUrl();
            webView.loadUrl(url);
        } else {
            if (requestCode == REQUEST_SCAN_CODE) {
                if (resultCode == 200) {
                    String code = data.getStringExtra("barcode");
                    Log.v("HttpClient", "code = " + code);
                    // scanned content is passed as a quoted JS string literal
                    webView.loadUrl("javascript:getCourseId(" + JSONObject.quote(code) + ")");
                }
            } else if (requestCode == REQUEST_PDF_READ) {
                if (resultCode == 200) {
                    // Defaults to 0 when the viewer sends no pdf_read_result; the number is
                    // wrapped in quotes, e.g. changPdfStatus('1').
                    int code = data.getIntExtra("pdf_read_result", 0);
                    Log.v("HttpClient", "result = " + code);
                    webView.loadUrl("javascript:changPdfStatus('" + code + "')");
                }
            } else {
                webView.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Stores the mode before touching the header, so handleBack and the left button see it even
     * for modes that only change visibility. The none, hidden and hide-right modes leave the style
     * alone. Menu, close and the default branch also apply a style. LEFT_STATUS_BACK and any value
     * without its own case take the default branch.
     */
    private void setHomeStatus(int status) {
        if (AppWapLinkConfig.verboseLog)
            Log.v("InternetHospital", "setHomeStatus = " + status);
        homeStatus = status;
        switch (status) {
            case STATUS_NONE:
                header.setLeftSmallVisible(true);
                break;
            case LEFT_STATUS_MENU:
                header.setLeftSmallVisible(false);
                header.applyStyle(config.getHeaderStyle(), LEFT_STATUS_MENU);
                break;
            case STATUS_HIDDEN:
                header.setHeaderVisible(true);
                break;
            case STATUS_HIDE_RIGHT:
                header.setRightSmallVisible(false);
                break;
            case LEFT_STATUS_CLOSE:
                // Close mode shows the left button only when navigation is enabled.
                if (config.isNavigationEnabled()) {
                    header.setLeftSmallVisible(true);
                } else {
                    header.setLeftSmallVisible(false);
                }
                header.applyStyle(config.getHeaderStyle(), this.LEFT_STATUS_CLOSE);
                break;
            default:
                header.setLeftSmallVisible(false);
                header.applyStyle(config.getHeaderStyle(), LEFT_STATUS_BACK);
                break;
        }
    }


    /**
     * Hides the right small button and applies the style for the given right mode. onPageFinished
     * keeps this mode through the next page finish only.
     */
    public void setRightStatus(int status, String callbackName) {
        if (AppWapLinkConfig.verboseLog)
            Log.v("InternetHospital", "setHomeRightStatus = " + status);
        rightStatus = status;
        rightCallbackName = callbackName;
        header.setRightSmallVisible(false);
        header.applyStyle(config.getHeaderStyle(), status);
    }

    public void setRightCallbackName(String callbackName) {
        rightCallbackName = callbackName;
    }

    /**
     * Kept until a handleBack call reaches it in its order of checks.
     */
    public void setPendingUrl(String url) {
        pendingUrl = url;
    }

    private void initChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The raw title is cached even when blank; onPageFinished skips blank cached
                // titles, and the header falls back to the default title string.
                pageTitles.put(view.getUrl(), title);
                header.setTitle(title);
                if ("".equals(header.getTitle().trim())) {
                    header.setTitle(R.string.interhos_header_title);
                }
            }
        });
    }

    /**
     * Tries, in order: the WebView's own back handling, the pending URL, going home in menu mode,
     * the confirm dialog in dialog mode, WebView history unless in none mode, and finally leaving.
     * Leaving needs two presses within 3000 ms when navigation is enabled and no target_url was
     * given. Presses at 10000 and 12500 ms finish, while a second press at 14000 ms only shows the
     * tip again and restarts the window.
     */
    private void handleBack() {
        if (AppWapLinkConfig.verboseLog)
            Log.v("InternetHospital", "homeActionFalg = " + homeStatus);
        if (webView.canConsumeBack()) {
            webView.consumeBack();
        } else if (pendingUrl != null) {
            webView.loadUrl(pendingUrl);
            pendingUrl = null;
        } else if (homeStatus == LEFT_STATUS_MENU) {
            goHome();
        } else if (homeStatus == STATUS_DIALOG && confirmDialog != null && !confirmDialog.isShowing()) {
            showConfirmDialog();
        } else if (webView.canGoBack() && homeStatus != STATUS_NONE) {
            webView.goBack();
        } else {
            if (config.isNavigationEnabled() && targetUrl == null) {
                if ((System.currentTimeMillis() - lastBackPressTime) < 3000) {
                    finish();
                } else {
                    lastBackPressTime = System.currentTimeMillis();
                    Toast.makeText(this, R.string.interhos_exit_tip, Toast.LENGTH_LONG).show();
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Null or empty values are ignored, keeping the previous home URL.
     */
    public void setHomeUrl(String url) {
        if (url != null && !url.isEmpty()) {
            webViewUtils.uiName = url;
        }
    }

    /**
     * Loads the current home URL and arms history clearing, so once that load is recorded, back
     * cannot return to earlier pages.
     */
    private void goHome() {
        clearHistoryPending = true;
        webView.loadUrl(webViewUtils.uiName);
    }

    /**
     * Guards against showing the same dialog twice.
     */
    private void showConfirmDialog() {
        if (confirmDialog != null && !confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    //下载回调
    @Override
    public void onDownloadProgress(float progress) {
    }

    @Override
    public void onDownloadFinished(String path) {
        openPdfViewer(path);
        downloadingPdf = false;
    }

    @Override
    public void onDownloadFailed() {
        downloadingPdf = false;
    }

    @Override
    public void onDownloadCancelled() {
        downloadingPdf = false;
    }

    /**
     * Started for a result so REQUEST_PDF_READ reaches onActivityResult. CLEAR_TOP with SINGLE_TOP
     * reuses an existing viewer instance instead of stacking another.
     */
    private void openPdfViewer(String path) {
        Intent intent = new Intent(WapLinkMainActivity.this, PDFClientActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("pdf_file_path", path);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, REQUEST_PDF_READ);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key press goes through handleBack, and the method returns false for all keys,
        // including back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
        }
        return false;
    }
}
