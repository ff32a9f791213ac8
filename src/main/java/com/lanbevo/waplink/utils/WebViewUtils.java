/*
 * Prepares a WebView and routes its traffic. configureWebView sets JavaScript, caching, zoom and
 * the user agent; interceptResponse serves requests under a fixed resource prefix from the local
 * resource directory; handleUrl sorts navigations into plugin calls, web loads and external
 * intents. Plugin calls arrive as a rubik-x URL carrying JSON, are parsed into PGMethodModel and
 * dispatched by method name to a WebJSUtils instance, which later answers the page through callJs.
 */
package com.lanbevo.waplink.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanbevo.waplink.a.AppWapLinkConfig;
import com.lanbevo.waplink.model.PGMethodModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewUtils {

    public static final String TAG = "WebViewUtils";

    /**
     * Its length is used to cut the prefix from intercepted URLs, so it must keep the same text as
     * the prefix tested in interceptResponse.
     */
    public String resourceBaseUrl = "http://resources.webapp.example";
    /**
     * Replaces every "Android" in the default user agent string.
     */
    public String userAgentTag = "rubikui";

    public String uiName = "rubikui";

    /**
     * 编辑webview配置项
     * @param webView 待编辑的webview对象
     */
    public void configureWebView(WebView webView) {
        // String.replace swaps every occurrence, e.g. "Linux; Android 8.0" becomes "Linux; rubikui
        // 8.0". With LOAD_NO_CACHE every page load goes to the network.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        String userAgent = webView.getSettings().getUserAgentString();
        userAgent = userAgent.replace("Android", userAgentTag);
        webView.getSettings().setUserAgentString(userAgent);
        webView.getSettings().setBuiltInZoomControls(true);
    }

    /**
     * 拦截资源请求，以加载本地资源
     */
    public WebResourceResponse interceptResponse(Context context, WebResourceResponse response, String url) throws IOException {
        if (url.startsWith("http://resources.webapp.example")){
            String relUrl = url.substring(resourceBaseUrl.length());
            String resourceDir = String.valueOf(AppWapLinkConfig.getResourceDir());
            File file = new File(resourceDir + relUrl);
            if (file.exists() && isInsideDir(new File(resourceDir), file)) {
                InputStream is = new FileInputStream(file);
                response = new WebResourceResponse("text/css", "UTF-8", is);
            }
        }
        return response;
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links, so /res/../etc/x is rejected.
     * The trailing separator keeps a sibling such as /res2/a from matching the directory /res.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.startsWith(prefix);
    }

    /**
     * 加载URL, 根据类型不同进行不同操作
     * @param jsUtils JSUtil对象
     * @param view WebView对象
     * @param url 待加载的URL
     */
    public void handleUrl(WebJSUtils jsUtils, WebView view, String url) {
        // 协议调用（rubik-x:后接插件调用的json对象）
        if (url.startsWith("rubik-x")) {
            // Decoding also turns + into a space, and substring(8) drops the eight characters of
            // "rubik-x:". If decoding fails, text keeps the prefix, so the JSON parse below fails
            // and is only logged.
            String text = url;
            try {
                text = URLDecoder.decode(url, "UTF-8");
                // 去头
                text = text.substring(8);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                JSONObject jsonObject = new JSONObject(text);
                dispatchPluginMethod(jsUtils, new PGMethodModel(jsonObject));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Url跳转
        else if (url.startsWith("http:") || url.startsWith("https:")) {
            // Web links stay inside this same view.
            view.loadUrl(url);
        }
        // 其他逻辑
        else {
            try {
                // Any other scheme, such as tel: or mailto:, goes to the system; a missing handler
                // throws, which is caught and logged.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据插件名分发到具体的JS插件
     * @param jsUtils JSUtil对象
     * @param pgMethodModel 插件方法Model
     */
    private void dispatchPluginMethod(WebJSUtils jsUtils, PGMethodModel pgMethodModel) {
        // Matches method names exactly, in order; an unknown name falls through and is ignored, so
        // the page gets no callback. Some plugins take only the callback name, others also the
        // params object.
        if (AppWapLinkConfig.verboseLog)
            Log.v("InternetHospital", TAG + " : "+"method = " + pgMethodModel.method.toString() + ", params = " + pgMethodModel.params.toString() +
                    ", plugin = " + pgMethodModel.plugin.toString() + ", callback = " + pgMethodModel.callback.toString());

        if ("PluginLoadingDialogShowArrayArgu".equals(pgMethodModel.method))
            jsUtils.showLoadingDialog(pgMethodModel.callback);
        else if ("PluginLoadingDialogDismissArrayArgu".equals(pgMethodModel.method))
            jsUtils.dismissLoadingDialog(pgMethodModel.callback);
        else if ("PluginAlertDialogConfirmShowArrayArgu".equals(pgMethodModel.method))
            jsUtils.showConfirmDialog(pgMethodModel.callback, pgMethodModel.params);
        else if ("PluginAlertDialogSelectBoxShowArrayArgu".equals(pgMethodModel.method))
            jsUtils.showSelectDialog(pgMethodModel.callback, pgMethodModel.params);
        else if ("PluginQRCodeScanningArrayArgu".equals(pgMethodModel.method))
            jsUtils.scanQRCode(pgMethodModel.callback);
        else if ("PluginDateSelectorArrayArgu".equals(pgMethodModel.method))
            jsUtils.showDateSelector(pgMethodModel.callback);
        else if ("PluginTimeSelectorArrayArgu".equals(pgMethodModel.method))
            jsUtils.showTimeSelector(pgMethodModel.callback);
        else if ("PluginGetUserOpenIDArrayArgu".equals(pgMethodModel.method))
            jsUtils.getUserOpenId(pgMethodModel.callback);
        else if ("PluginWXPayArrayArgu".equals(pgMethodModel.method))
            jsUtils.wxPay(pgMethodModel.params, pgMethodModel.callback);
        else if ("PluginRightBarArgu".equals(pgMethodModel.method))
            jsUtils.setRightBar(pgMethodModel.params, pgMethodModel.callback);
        else if ("PluginShareArgu".equals(pgMethodModel.method))
            jsUtils.share(pgMethodModel.params, pgMethodModel.callback);
        else if ("PluginJumpUrlArgu".equals(pgMethodModel.method))
            jsUtils.jumpUrl(pgMethodModel.params, pgMethodModel.callback);
        else if ("PluginVideoArrayArgu".equals(pgMethodModel.method))
            jsUtils.startVideo(pgMethodModel.params, pgMethodModel.callback);
        else if ("PluginLoginErrorArrayArgu".equals(pgMethodModel.method))
            jsUtils.handleLoginError(pgMethodModel.callback);
        else if ("PluginCallTelArrayArgu".equals(pgMethodModel.method))
            jsUtils.callTel(pgMethodModel.params, pgMethodModel.callback);
        else if ("PluginIMLoginArrayArgu".equals(pgMethodModel.method))
            jsUtils.imLogin(pgMethodModel.params, pgMethodModel.callback);
        else if ("PluginTextArrayArgu".equals(pgMethodModel.method))
            jsUtils.startTextChat(pgMethodModel.params, pgMethodModel.callback);
        else if ("PluginHealthForceArrayArgu".equals(pgMethodModel.method))
            jsUtils.startHealthForce(pgMethodModel.params, pgMethodModel.callback);
        else if ("PluginImageSaveArgu".equals(pgMethodModel.method))
            jsUtils.saveImage(pgMethodModel.params, pgMethodModel.callback);
        else if ("PluginSetWebHomeUrlArgu".equals(pgMethodModel.method))
            jsUtils.setWebHomeUrl(pgMethodModel.params, pgMethodModel.callback);
        else if ("PluginChoosePatientArgus".equals(pgMethodModel.method))
            jsUtils.choosePatient(pgMethodModel.params, pgMethodModel.callback);
        else if ("PluginFinishWeb".equals(pgMethodModel.method))
            jsUtils.finishWeb(pgMethodModel.params, pgMethodModel.callback);
    }
}
