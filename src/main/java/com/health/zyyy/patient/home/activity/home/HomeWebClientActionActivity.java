/*
 * Shows a web page in a WebView and intercepts some links to close the screen, start a barcode
 * scan or open another page. onCreate binds the views, takes title, url and finishUrl from the
 * Intent or, after recreation, from the saved Bundle, then configures the WebView and loads url.
 * Both web clients share loadError: it is cleared when a page starts, set on an error, and read
 * when the page finishes to swap the WebView and the error text. Full-screen video goes into a
 * black holder on the window decor. Back first leaves the video, then goes back in history, then
 * finishes.
 */
package com.health.zyyy.patient.home.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadViewActivity;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.umeng.analytics.MobclickAgent;
import com.pelvofen.httpclient.client.HttpConstants;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.zxing.BarCodeActivity;

import icepick.Icepick;
import icepick.State;

import zj.health.zyyy.R;

/**
 * Loading is reported to the BaseLoadViewActivity base through onLoadStarted and onLoadError; its
 * Void data type carries nothing, so onDataLoaded is empty.
 */
@SuppressLint("SetJavaScriptEnabled")
public class HomeWebClientActionActivity extends BaseLoadViewActivity<Void> {

    private HeaderView headerView;

    /**
     * Non-null only while a page's full-screen view is shown; handleBack and both custom-view
     * methods test it.
     */
    private View customView;
    private FrameLayout fullscreenHolder;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Restored through Icepick after recreation; on first start they come from the Intent and may
     * be null.
     */
    @State
    String title;
    @State
    String url;
    @State
    String finishUrl;
    /**
     * Not saved, so it is false after recreation; onProgressChanged also reads it.
     */
    boolean loadError = false;

    @InjectView(R.id.layout_header_view)
    View header_view;
    @InjectView(R.id.layout_header_view)
    View layout_header;
    @InjectView(R.id.header_left_small)
    View header_back;
    @InjectView(R.id.webView)
    WebView mWebView;
    @InjectView(R.id.webview_error)
    TextView webview_error;

    public static final int SCAN_REQUEST_CODE = 100;
    public static final int PDF_REQUEST_CODE = 101;
    /**
     * Set by goHomePage; the next doUpdateVisitedHistory clears it, wipes the history and reloads
     * url.
     */
    boolean pendingHistoryReset = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wap_view);
        initHeader();
        // inject must run before the views are used, and loadArguments must run before initWebView
        // so url is set when it is loaded.
        ButterKnife.inject(this);
        loadArguments(savedInstanceState);
        initWebView();
    }

    private void loadArguments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            title = getIntent().getStringExtra("name");
            url = getIntent().getStringExtra("url");
            finishUrl = getIntent().getStringExtra("finish_url");
        } else {
            Icepick.restoreInstanceState(this, savedInstanceState);
        }
    }

    private void initHeader() {
        headerView = new HeaderView(this);
        if (title == null || title.isEmpty()) {
            ViewUtils.setGone(header_view, true);
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {

        // JavaScript and file access are on, the page is fitted to the screen, and the cache is
        // bypassed so each load goes to the network.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        loadInitialUrl();

        mWebView.setWebViewClient(new WebViewClient() {

            // Only marks the failure; onPageFinished swaps the views, and the next onPageStarted
            // clears the flag.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadError = true;
            }

            // Returning true stops the WebView from loading the link. The tests run in order. A
            // url containing finishUrl closes the activity, even if it also ends in action=scan. A
            // url ending in action=scan opens the barcode activity, and one containing
            // action=gohlwyy calls ActivityUtils.openWapLinkHome. Anything else returns false and
            // loads normally.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (HttpConstants.DEBUG) Log.v("HttpClient", "shouldOverrideUrlLoading url : " + url);
                boolean handled = true;
                if (finishUrl != null && url.contains(finishUrl)) {
                    finish();
                } else if (url.endsWith("action=scan")) {
                    Intent intent = new Intent(HomeWebClientActionActivity.this, BarCodeActivity.class);
                    startActivityForResult(intent, SCAN_REQUEST_CODE);
                } else if (url.contains("action=gohlwyy")) {
                    ActivityUtils.openWapLinkHome(HomeWebClientActionActivity.this);
                } else {
                    handled = false;
                }
                return handled;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                onLoadStarted();
                loadError = false;
            }

            // With loadError set, the error text replaces the WebView, otherwise the reverse, so a
            // successful reload from the error text brings the page back.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (HttpConstants.DEBUG) Log.v("HttpClient", "onPageFinished url : " + url);
                if (loadError) {
                    ViewUtils.setGone(webview_error, false);
                    ViewUtils.setGone(mWebView, true);
                } else {
                    ViewUtils.setGone(webview_error, true);
                    ViewUtils.setGone(mWebView, false);
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // once requested by goHomePage, drop the history and load the start page again
                if (pendingHistoryReset) {
                    // Cleared before loadUrl so the history update that this load causes does not
                    // trigger another reset.
                    pendingHistoryReset = false;
                    try {
                        mWebView.clearHistory();
                        // The activity's start url, not this callback's url parameter.
                        mWebView.loadUrl(HomeWebClientActionActivity.this.url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            // At 100 percent with no error, onLoadError gets a message with what 200; while
            // loadError is set, every report sends 500. The two never happen together, since the
            // first needs loadError to be false.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100 && loadError == false) {
                    Message msg = Message.obtain();
                    msg.what = 200;
                    onLoadError(msg);
                }
                if (loadError) {
                    Message msg = Message.obtain();
                    msg.what = 500;
                    onLoadError(msg);
                }
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // This resolves to the three-argument onConsoleMessage inherited from
                // WebChromeClient, not to a method of the activity.
                onConsoleMessage(consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId());
                return false;
            }

            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(HomeWebClientActionActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
    }

    /**
     * A second request while one view is shown is refused at once through its callback. Otherwise
     * the view fills a black holder over the decor, the window goes full screen, the callback is
     * kept for hideCustomView and the screen turns landscape.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenHolder = new FullscreenHolder(this);
        fullscreenHolder.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenHolder, COVER_SCREEN_PARAMS);
        customView = view;
        setFullscreen(false);
        customViewCallback = callback;
        int orientation = getRequestedOrientation();
        if (orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Does nothing when no view is shown. customView is cleared before the callback runs, so an
     * onHideCustomView that the callback triggers returns at the first check.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        setFullscreen(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenHolder);
        fullscreenHolder = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
        int orientation = getRequestedOrientation();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    // true clears the fullscreen flag, false sets it
    private void setFullscreen(boolean enabled) {
        Window window = getWindow();
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        int flagValue = enabled ? 0 : flag;
        // setFlags changes only the masked bit, so flagValue 0 clears FLAG_FULLSCREEN and other
        // window flags stay as they are.
        window.setFlags(flagValue, flag);
    }

    private void setBackActionHidden(boolean hidden) {
        boolean currentlyHidden = header_back.getVisibility() == View.VISIBLE ? false : true;
        if (currentlyHidden != hidden) {
            if (HttpConstants.DEBUG)
                Log.v("HttpClient", "setBackActionHide : " + currentlyHidden + " , " + hidden);
            ViewUtils.setInvisible(header_back, hidden);
        }
    }

    /**
     * Only a null title hides the header here; an empty title keeps it.
     */
    private void loadInitialUrl() {
        if (title == null) {
            ViewUtils.setGone(layout_header, true);
        }
        headerView.setTitle(title);
        mWebView.loadUrl(url);
    }

    @OnClick(R.id.webview_error)
    public void reloadPage() {
        mWebView.reload();
    }

    @OnClick(R.id.header_left_small)
    public void onBackClick() {
        handleBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return false;
    }

    /**
     * Setting the flag after loadUrl still works, because the load and its history update happen
     * later.
     */
    private void goHomePage() {
        if (HttpConstants.DEBUG) Log.v("HttpClient", "goHomePage");
        mWebView.loadUrl(url);
        pendingHistoryReset = true;
    }

    /**
     * For example, with video showing and one earlier page, the first press leaves the video, the
     * second shows the earlier page and the third closes the activity.
     */
    private void handleBack() {
        if (customView != null) {
            hideCustomView();
        } else if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * onTouchEvent returns true, so touches that reach the holder are consumed rather than passed
     * to the views beneath it.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    @Override
    public void onDataLoaded(Void aVoid) {

    }

    // escapes a value for use inside a single-quoted JavaScript string
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so those added for quotes and line breaks are not escaped
        // again; for example, a'b\ becomes a\'b\\.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Only resultCode 200 is acted on. The barcode is escaped so a quote in it cannot end the
     * JavaScript string; pdf_read_result defaults to 0 when missing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCAN_REQUEST_CODE) {
            if (resultCode == 200) {
                String code = data.getStringExtra("barcode");
                Log.v("HttpClient", "code = " + code);
                mWebView.loadUrl("javascript:getCourseId('" + escapeJsString(code) + "')");
            }
        } else if (requestCode == PDF_REQUEST_CODE) {
            if (resultCode == 200) {
                int result = data.getIntExtra("pdf_read_result", 0);
                Log.v("HttpClient", "result = " + result);
                mWebView.loadUrl("javascript:changPdfStatus('" + result + "')");
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    protected int getLoadViewId() {
        return R.id.pb_rotate_loading;
    }

    @Override
    protected int getContentViewId() {
        return R.id.webView;
    }

    /**
     * The WebView pauses and resumes with the activity, and each change is reported to
     * MobclickAgent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
        MobclickAgent.onPause(this);
    }
}
