/*
 * Puts its own WebChromeClient in front of the one a page sets. Title, icon and progress are
 * passed through to the page's client; file choosing and full-screen views are handled here. A
 * file choice launches a system picker from the host Activity. The host must pass its
 * onActivityResult on to this view, which then gives the chosen Uri to the pending page callback.
 * For full screen, the page's view is laid over the activity content while the WebView is hidden.
 * A back press should first check canConsumeBack and call consumeBack to leave full screen.
 */
package com.lanbevo.waplink.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * 网页容器：在页面设置的 WebChromeClient 之外，处理网页的文件选择（选择结果经宿主Activity的
 * onActivityResult 交给 {@link #onActivityResult(int, int, Intent)}）和全屏播放（如视频全屏，
 * 全屏时返回键先退出全屏，见 {@link #canConsumeBack()} / {@link #consumeBack()}）。
 */
public class AdvancedWebView extends WebView {

    /** 文件选择的请求码 */
    public static final int REQUEST_CODE_FILE_PICKER = 51426;

    /**
     * Set while a file choice is pending. It is cleared after every answer, so the page is
     * answered only once.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Non-null exactly while a full-screen view is shown. Both the back handling and
     * showCustomView rely on this.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only onReceivedTitle, onReceivedIcon and onProgressChanged reach the given client. Its other
     * overrides are never called, because the wrapper is what gets registered. A null client is
     * allowed and gets the default behaviour.
     */
    @Override
    public void setWebChromeClient(final WebChromeClient client) {
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (client != null) {
                    client.onReceivedTitle(view, title);
                } else {
                    super.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                if (client != null) {
                    client.onReceivedIcon(view, icon);
                } else {
                    super.onReceivedIcon(view, icon);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (client != null) {
                    client.onProgressChanged(view, newProgress);
                } else {
                    super.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            // onShowFileChooser is only called on Lollipop and later. The pick is limited to one
            // file of any type, whatever the chooser params ask for.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                return startFileChooser(callback);
            }
        });
    }

    /**
     * 是否有需要先于网页后退处理的返回操作（正在全屏显示）
     */
    public boolean canConsumeBack() {
        return customView != null;
    }

    /**
     * 处理返回操作：退出全屏
     */
    public void consumeBack() {
        hideCustomView();
    }

    /**
     * 宿主Activity收到的返回结果，文件选择的结果交给网页
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Ignores other request codes, and results that arrive when no choice is pending.
        if (requestCode != REQUEST_CODE_FILE_PICKER || filePathCallback == null) {
            return;
        }
        Uri[] result = null;
        // Only the single data Uri is read. A cancel or an empty result passes null, which tells
        // the page the choice was cancelled.
        if (resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
            result = new Uri[]{intent.getData()};
        }
        filePathCallback.onReceiveValue(result);
        filePathCallback = null;
    }

    private boolean startFileChooser(ValueCallback<Uri[]> callback) {
        // Starting the picker needs an Activity context. Returning false tells the WebView the
        // request was not handled.
        if (!(getContext() instanceof Activity)) {
            return false;
        }
        // 上一次未完成的选择按取消处理
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        try {
            ((Activity) getContext()).startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_FILE_PICKER);
            return true;
        } catch (ActivityNotFoundException e) {
            // The callback is cleared before returning false, so it is not answered later as well.
            filePathCallback = null;
            return false;
        }
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second full-screen request, or one made without an Activity, is refused by telling the
        // page right away that the view is hidden.
        if (customView != null || !(getContext() instanceof Activity)) {
            callback.onCustomViewHidden();
            return;
        }
        ViewGroup content = (ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content);
        customView = view;
        customViewCallback = callback;
        // Added at full size to the activity's content frame, which is assumed to be a ViewGroup.
        // The WebView itself is then hidden.
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setVisibility(View.GONE);
    }

    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        // The view is detached from whatever parent it has now, and the WebView is shown again
        // before the page is told.
        ViewGroup parent = (ViewGroup) customView.getParent();
        if (parent != null) {
            parent.removeView(customView);
        }
        customView = null;
        setVisibility(View.VISIBLE);
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }
}
