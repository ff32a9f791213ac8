/*
 * Hosts a configurable web page in a fragment. An entry model passed through the arguments
 * supplies the start, home, share, warning and go-home addresses, and it is saved and restored
 * when the fragment is recreated. After the view is created, the home address is filled in, then
 * the views and dialogs are built, and then loading starts. Each finished page uses the model's
 * address lists to pick a mode for the left header button, and buttonState carries that mode to
 * the button's click listener. Titles are cached per address so a revisited page gets its header
 * text back at once.
 */
package com.lanbevo.waplink.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanbevo.waplink.R;
import com.lanbevo.waplink.a.AppWapLinkConfig;
import com.lanbevo.waplink.model.WaplinkEnterModel;
import com.lanbevo.waplink.utils.ViewUtils;
import com.lanbevo.waplink.utils.WebJSUtils;
import com.lanbevo.waplink.utils.WebViewUtils;
import com.lanbevo.waplink.widget.AdvancedWebView;
import com.lanbevo.waplink.widget.DialogHelper;
import com.lanrelor.umeng.share.widget.ShareDialog;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WapLinkMainFragment extends BaseWapFragment {

  private static final String ACTION_NEW_URL =
      "com.lanbevo.waplink.activity.WapLinkMainActivity.ACTION_NEW_URL";
  /**
   * These are the modes of the left header button. onPageFinished chooses one for each page and
   * the left button's click listener reads it.
   */
  private static final int STATE_BACK = 1;
  private static final int STATE_HOME = 2;
  private static final int STATE_HOME_ONLY = 3;
  private static final int STATE_CONFIRM_EXIT = 4;

  public static final String TAG = "WapLinkMainFragment";

  /** 布局文件中的WebView */
  AdvancedWebView webView;
  /** 标题栏 */
  View headerView;
  /** 加载失败文字 */
  TextView errorView;
  /** 标题文本 */
  TextView titleView;
  /** 左侧缩小按钮 */
  ImageButton leftButton;
  /** 右侧缩小按钮 */
  ImageButton rightButton;

  /** 做为参数接收的实体 */
  WaplinkEnterModel model;
  @Deprecated
  String initialUrl;
  @Deprecated
  String shareUrl;
  @Deprecated
  String shareTitle;
  @Deprecated
  String shareContent;
  @Deprecated
  String[] urlList;
  @Deprecated
  String[] keywordList;

  /** 加载对话框 */
  Dialog loadingDialog;
  /** 确认对话框 */
  Dialog confirmDialog;

  /**
   * This and jsUtils are created only when startLoading finds a non-blank url.
   */
  WebViewUtils webViewUtils;
  WebJSUtils jsUtils;
  /** 页面分享类型：0 fx.html 1 ghfx.html */
  String shareType;
  /** 分享对话框 */
  ShareDialog shareDialog;
  /** 配置 */
  AppWapLinkConfig config;
  /** 用于异常处理 */
  Boolean loadError = false;
  /** 默认按键状态 */
  int buttonState = STATE_BACK;
  /** 页面标题 */
  HashMap<String, String> titles = new HashMap<>();
  /** 关联的activity */
  Activity activity;

  /**
   * 获得新的 {@link WapLinkMainFragment} 实例
   *
   * @param model 入口参数实体
   */
  public static WapLinkMainFragment newInstance(WaplinkEnterModel model) {
    // The model travels in the arguments under "model", the same key that onCreate and
    // onSaveInstanceState use, so the system can recreate the fragment without constructor
    // arguments.
    WapLinkMainFragment fragment = new WapLinkMainFragment();
    Bundle args = new Bundle();
    args.putParcelable("model", model);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // On first creation the model comes from the arguments; after recreation it comes from the
    // state written by onSaveInstanceState.
    if (savedInstanceState == null) {
      Bundle bundle = getArguments();
      if (bundle != null) {
        model = bundle.getParcelable("model");
      }
    } else {
      model = savedInstanceState.getParcelable("model");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.layout_interhos_wap, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    config = AppWapLinkConfig.getInstance();

    // If getActivity returns null, the field keeps whatever it held before; every later init step
    // uses it.
    if (getActivity() != null) {
      activity = getActivity();
    }
    // The order matters: the home address must be set before the right button and startLoading
    // read it, and the dialogs must exist before the page callbacks show them.
    initModelUrls();
    // init webviews
    initViews(view);
    // init dialogs
    initDialogs();
    // start load WebView
    startLoading();
  }

  /**
   * Without an explicit home address, the start url becomes home, so goHome and the right button
   * reload the entry page.
   */
  private void initModelUrls() {
    if (model.homeUrl == null) {
      model.homeUrl = model.url;
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("model", model);
  }

  private void initViews(View view) {
    // storageDirName is static, so this value applies to every user of the config.
    AppWapLinkConfig.storageDirName = activity.getPackageName();
    webView = (AdvancedWebView) view.findViewById(R.id.wb_main);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setBlockNetworkImage(false);
    webView.getSettings().setDomStorageEnabled(true);
    // The app cache is capped at 8 * 1024 * 1024 = 8,388,608 bytes and stored under the activity's
    // cache directory.
    webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024); // 8MB
    String catchDir = activity.getCacheDir().getAbsolutePath();
    webView.getSettings().setAppCachePath(catchDir);
    webView.getSettings().setAllowFileAccess(true);
    webView.getSettings().setAppCacheEnabled(true);
    webView.getSettings().setSaveFormData(false);
    webView.getSettings().setSavePassword(false);

    headerView = view.findViewById(R.id.layout_wap_header);
    errorView = (TextView) view.findViewById(R.id.iv_error);
    titleView = (TextView) view.findViewById(R.id.tv_header_title);
    leftButton = (ImageButton) view.findViewById(R.id.ibtn_left_small);
    rightButton = (ImageButton) view.findViewById(R.id.ibtn_right_small);

    leftButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // The mode set by the last finished page decides the action. STATE_HOME acts only when the
        // config reports the title as visible, and an unknown value falls back to stepping back.
        switch (buttonState) {
          case STATE_BACK:
            goBackIfPossible();
            break;
          case STATE_HOME:
            if (config.isTitleVisible()) {
              goHome();
            }
            break;
          case STATE_HOME_ONLY:
            goHome();
            break;
          case STATE_CONFIRM_EXIT:
            showConfirmDialog();
            break;
          default:
            goBackIfPossible();
            break;
        }
      }
    });
    // A listener from the config takes over the right button. Otherwise the button returns to the
    // home address and drops the history so back cannot pass it.
    if (config.getLeftClickListener() != null) {
      rightButton.setOnClickListener(config.getLeftClickListener());
    } else {
      rightButton.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          webView.loadUrl(model.homeUrl);
          webView.clearHistory();
        }
      });
    }
    // Zero means no resource was configured, so the header keeps its layout background.
    int resId = config.getButtonBackgroundRes();
    if (resId != 0) {
      headerView.setBackgroundResource(resId);
    }
  }

  /**
   * Replaces the current page and clears the history. Nothing happens before the views exist.
   */
  public void loadUrl(String url) {
    if (webView != null) {
      webView.loadUrl(url);
      webView.clearHistory();
    }
  }

  private void initDialogs() {
    // The share data must hold an underscore. Splitting with limit -1 keeps empty parts, so "a_"
    // gives ["a", ""] and share[1] always exists; "a_b_c" gives three parts and only the first two
    // are used.
    if (!isNoShareKey()) {
      shareDialog = new ShareDialog(activity);
      String[] share = model.shareData.split("_", -1);
      shareDialog.shareWithImageResource(getString(R.string.app_name), share[0], share[1], R.drawable.ic_launcher);
    }
    // The loading dialog is shown at once, before the first page starts; onPageFinished dismisses
    // it.
    loadingDialog = DialogHelper.createLoadingDialog(activity);
    loadingDialog.show();
    // Confirming this dialog only steps back in the history and never finishes the activity.
    confirmDialog =
        DialogHelper.createConfirmDialog(activity, getString(R.string.interhos_confirm_mes),
            new DialogInterface.OnClickListener() {

              @Override
              public void onClick(DialogInterface dialog, int which) {
                goBackIfPossible();
              }
            });
  }

  /**
   * The clients are set before any load so the first page's callbacks are caught. With a blank url
   * nothing loads, and webViewUtils and jsUtils stay null.
   */
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  private void startLoading() {
    // WebChromeClient
    setupChromeClient();
    // WebViewClient
    setupWebViewClient();
    // load url
    if (model.url != null && model.url.trim().length() > 0) {
      webViewUtils = new WebViewUtils();
      webViewUtils.configureWebView(webView);
      // uiName holds the home address, and onPageFinished compares each url with it to choose
      // STATE_HOME.
      webViewUtils.uiName = model.homeUrl;
      jsUtils = new WebJSUtils(activity, this, webView);
      webView.loadUrl(model.url);
    }
  }

  /**
   * Returns whether to display the dialog
   * 
   * @return true:don't display false: the other way around
   */
  private boolean isNoShareKey() {
    // Returns true for null, empty or underscore-free share data, which are the cases initDialogs
    // could not split; shareDialog is then never created.
    return model.shareData == null || "".equals(model.shareData) || !model.shareData.contains("_");
  }

  private void setupWebViewClient() {
    webView.setWebViewClient(new WebViewClient() {

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The flag stays set until a later non-share page start resets it, so this load's
        // onPageFinished shows the error text instead of the page.
        loadError = true;
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Any address ending in "ghfx.html" also ends in "fx.html", so the inner test checks the
        // longer suffix first: ".../ghfx.html" gives "1" and ".../fx.html" gives "0". Share pages
        // show the share dialog instead of the loading dialog and leave loadError untouched.
        if (!isNoShareKey() && (url.endsWith("fx.html") || url.endsWith("ghfx.html"))) {
          if (url.endsWith("ghfx.html")) {
            shareType = "1";
          } else {
            shareType = "0";
          }
          shareDialog.show();
        } else {
          loadError = false;
          loadingDialog.show();
        }
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Exactly one of the page and the error text is visible, chosen by the flag for this load.
        webView.setVisibility(loadError ? View.GONE : View.VISIBLE);
        errorView.setVisibility(loadError ? View.VISIBLE : View.GONE);

        // A page seen before gets its cached title at once. An unknown address yields null, which
        // clears the title until onReceivedTitle arrives.
        titleView.setText(titles.get(url));
        ViewUtils.setGone(leftButton, false);

        // Matching is by substring, and later checks win: a warn match overrides a go-home match,
        // and the home address overrides both. For example, with goHomeUrls {"list"} and warnUrls
        // {"pay"}, ".../list/pay" ends as STATE_CONFIRM_EXIT.
        int state = STATE_BACK;
        if (model.goHomeUrls != null && model.goHomeUrls.length > 0) {
          for (int i = 0; i < model.goHomeUrls.length; i++) {
            if (url.contains(model.goHomeUrls[i])) {
              state = STATE_HOME_ONLY;
            }
          }
        }

        if (model.warnUrls != null && model.warnUrls.length > 0) {
          for (int i = 0; i < model.warnUrls.length; i++) {
            if (url.contains(model.warnUrls[i])) {
              state = STATE_CONFIRM_EXIT;
            }
          }
        }

        if (webViewUtils.uiName != null && url.equals(webViewUtils.uiName)) {
          state = STATE_HOME;
        }
        setButtonState(state);

        if (loadingDialog != null && loadingDialog.isShowing() && WapLinkMainFragment.this != null) {
          loadingDialog.dismiss();
        }
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every navigation is routed through webViewUtils, and returning true keeps the WebView
        // from loading it by itself.
        webViewUtils.handleUrl(jsUtils, view, url);
        return true;
      }

      @Override
      public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse response = null;
        // Interception happens only on API level 11 and above; below that, null lets the WebView
        // load normally. If the util throws an IOException, it is logged and the framework
        // response is returned.
        if (Build.VERSION.SDK_INT >= 11) {
          response = super.shouldInterceptRequest(view, url);
          try {
            response = webViewUtils.interceptResponse(activity, response, url);
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        return response;
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Every result is handed on to the web view, whatever its request code.
    webView.onActivityResult(requestCode, resultCode, intent);
  }

  private void setButtonState(int state) {
    // The mode is stored before the buttons are updated so the click listener always reads the
    // mode of the last finished page. Home modes pass true to setGone for the right button and use
    // the home icon on the left; the other modes use the back icon.
    buttonState = state;
    switch (state) {
      case STATE_HOME:
      case STATE_HOME_ONLY:
        ViewUtils.setGone(rightButton, true);
        if (config.isNavigationEnabled()) {
          ViewUtils.setGone(leftButton, true);
        } else {
          ViewUtils.setGone(leftButton, false);
        }
        leftButton.setImageResource(R.drawable.bg_interhos_home_unselect);
        break;
      default:
        if (!config.isCloseEnabled()) {
          ViewUtils.setGone(rightButton, false);
        }
        leftButton.setImageResource(R.drawable.bg_interhos_back_unselect);
        rightButton.setImageResource(R.drawable.bg_interhos_home_unselect);
        break;
    }
  }

  private void setupChromeClient() {
    webView.setWebChromeClient(new WebChromeClient() {

      @Override
      public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The title is cached under the view's current address so onPageFinished can restore it
        // later; a repeated address overwrites the older title.
        titles.put(view.getUrl(), title);
        titleView.setText(title);
      }
    });
  }

  /**
   * On the first page this does nothing and, unlike WapActivity, it never finishes the host.
   */
  private void goBackIfPossible() {
    if (webView.canGoBack()) {
      webView.goBack();
    }
  }

  /**
   * Clearing the history after loading home keeps back from leaving the home page.
   */
  private void goHome() {
    webView.loadUrl(model.homeUrl);
    webView.clearHistory();
  }

  private void showConfirmDialog() {
    if (confirmDialog != null && !confirmDialog.isShowing()) {
      confirmDialog.show();
    }
  }

  /**
   * send picture result
   * 
   * @param message the image url sent back as "imageUrl"
   * @param callBackJS javascript function,use to call h5 javascript function
   */
  public void sendImageResult(String message, String callBackJS) {
    // The reply always carries R = 200 and the address under imageUrl. A JSONException is only
    // logged, and the partly filled object is still sent.
    JSONObject json = new JSONObject();
    try {
      json.put("R", 200);
      json.put("imageUrl", message);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // jsUtils is set only in startLoading, so this needs a non-blank start url to have been
    // loaded.
    jsUtils.callJs(callBackJS, json);
  }
}
