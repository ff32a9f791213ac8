/*
 * Shows a payment page that arrives as an HTML string and turns the page's navigation into
 * activity results. onCreate binds views and restores the html state, then initWebView loads the
 * markup into a JavaScript-enabled WebView whose client watches every page start. A merchant
 * callback URL ends the screen with result 1000 for success or 1001 otherwise. Backing out past
 * the first page ends it with 1003. Other pages flagged with IcbcAppFlag=1 have their comment
 * parameter shown as a toast.
 */
package com.health.zyyy.patient.home.activity.register;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.common.utils.Toaster;

import icepick.State;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import zj.health.zyyy.R;

@SuppressLint("SetJavaScriptEnabled")
public class IcbcPayActivity extends BaseActivity {
    @InjectView(R.id.webView)
    WebView webView;
    @State
    String html;
    WebSettings webSettings;
    /**
     * Counts page starts; from the second start onwards, the default text encoding is switched to
     * GBK.
     */
    int pageCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wap_view);
        ButterKnife.inject(this);
        // Runs before initWebView, which reads html when it loads the page.
        restoreState(savedInstanceState);
        new HeaderView(this).setTitleResource(R.string.register_type_1);
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @OnClick(R.id.header_left_small)
    public void back() {
        // The header back control steps back through web history first. Only when no history is
        // left does it report failure with result code 1003 and close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            Toaster.showShort(IcbcPayActivity.this, R.string.pay_false);
            setResult(1003);
            finish();
        }
    }

    /**
     * Mirrors back(): the back key walks web history and then ends the screen with result 1003.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                Toaster.showShort(IcbcPayActivity.this, R.string.pay_false);
                setResult(1003);
                finish();
            }
        }
        return false;
    }

    private void initWebView() {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webSettings.setTextZoom(150);
        webView.requestFocus();

        // The base URL and history URL are both null, and the markup is read as UTF-8 text/html.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Example: on the first call pageCount is 0, so the encoding is left alone and the
                // count becomes 1; on the second call GBK is set.
                if (pageCount != 0) {
                    webSettings.setDefaultTextEncodingName("GBK");
                }
                pageCount++;
                // Merchant callback: a first parameter value of "1" means the payment succeeded
                if (url.indexOf("http://hospital.example/goMerchant.htm") != -1) {
                    webView.stopLoading();
                    // Takes the text between the first '=' and the first '&' in the whole URL; for
                    // a URL ending in ?x=1&y=2 this gives "1", which counts as success.
                    String type = url.substring(url.indexOf("=") + 1, url.indexOf("&"));
                    if (type.equals("1")) {
                        Toaster.showShort(IcbcPayActivity.this, R.string.pay_success);
                        setResult(1000);
                        finish();
                        // Returning here on success skips the IcbcAppFlag check below.
                        return;
                    } else {
                        Toaster.showShort(IcbcPayActivity.this, R.string.pay_false);
                        setResult(1001);
                        finish();
                    }
                }
                // Pages carrying IcbcAppFlag=1 never reach the superclass onPageStarted. Instead,
                // the name=value pairs after the '#' are scanned for a name of comment.
                if (url.indexOf("IcbcAppFlag=1") != -1) {
                    // Keeps everything from the first '#' to the end; splitting that on '&' gives
                    // pairs such as x=1, and each pair is then split on '='.
                    String chainUrl = url.substring(url.indexOf("#"));
                    String[] urls = chainUrl.split("&");
                    for (int i = 0; i < urls.length; i++) {
                        String[] temp = urls[i].split("=");
                        String valueName = temp[0];
                        String value = temp[1];
                        if (valueName.equals("comment")) {
                            try {
                                // The comment value is URL-decoded with the GBK charset before it
                                // is shown as a long toast.
                                Toast.makeText(IcbcPayActivity.this, URLDecoder.decode(value, "GBk"), Toast.LENGTH_LONG).show();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    super.onPageStarted(view, url, favicon);
                }
            }

        });
    }

    private void restoreState(Bundle savedInstanceState) {
        // Hands this activity and the Bundle to BundleUtils.restoreState.
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after the superclass save, so this activity's state goes into the same outState
        // Bundle.
        BundleUtils.saveState(this, outState);
    }
}
