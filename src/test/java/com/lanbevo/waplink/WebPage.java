/*
 * Drives a WebView's clients the way a loading page would. load fetches the last loaded url,
 * records it in history, then calls onPageStarted, onReceivedTitle when the html has a title, and
 * onPageFinished, in that order. click and call both enter through the view client's
 * shouldOverrideUrlLoading, and answered reads back the javascript: url the app loaded last. All
 * methods are static and keep no state of their own; what they read lives on the view's shadow.
 */
package com.lanbevo.waplink;

import android.webkit.WebView;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.health.zyyy.patient.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the page engine of a WebView, which Robolectric has not: fetches the page the view was
 * told to load (from the stand-in server; other hosts are not served here, their pages stay
 * empty), enters it in the history and tells the view's clients, as a browser does. What the page
 * does is done through the view's own entry points: a link is handed to shouldOverrideUrlLoading,
 * a call of the JS bridge is a "rubik-x:" url.
 */
final class WebPage {

    /**
     * Non-greedy and without DOTALL, so only the first title is used, and a title broken over
     * lines is not matched.
     */
    private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>");

    private WebPage() {
    }

    /** Loads the page the view was last told to load; returns its html ("" when not served). */
    static String load(WebView view) {
        ShadowWebView shadow = shadowOf(view);
        String url = shadow.getLastLoadedUrl();
        String html = fetch(url);
        // The entry is pushed before the clients are told, so a client checking history in
        // onPageStarted already sees this url.
        shadow.pushEntryToHistory(url);
        shadow.getWebViewClient().onPageStarted(view, url, null);
        Matcher title = TITLE.matcher(html);
        if (title.find()) {
            shadow.getWebChromeClient().onReceivedTitle(view, title.group(1));
        }
        shadow.getWebViewClient().onPageFinished(view, url);
        waitFor(() -> true);
        return html;
    }

    /** The user taps a link of the page: the view decides, a page it loads is loaded. */
    static void click(WebView view, String href) {
        String before = shadowOf(view).getLastLoadedUrl();
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, href);
        waitFor(() -> true);
        String now = shadowOf(view).getLastLoadedUrl();
        // Only a new http url is fetched. A javascript: answer or an unchanged url leaves the page
        // as it was, and null means the client loaded nothing.
        if (now != null && !now.equals(before) && now.startsWith("http")) {
            load(view);
        }
    }

    /** The page calls a plugin of the JS bridge. */
    static void call(WebView view, String method, JSONObject params, String callback) {
        try {
            // method and plugin carry the same name. A null params becomes an empty object, so the
            // bridge always finds a params field.
            JSONObject call = new JSONObject().put("method", method).put("plugin", method)
                    .put("params", params == null ? new JSONObject() : params).put("callback", callback);
            // The json is url-encoded, so quotes, braces and non-ASCII text survive inside the
            // url.
            shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                    "rubik-x:" + URLEncoder.encode(call.toString(), "UTF-8"));
        } catch (Exception e) {
            // Checked exceptions from JSONObject and URLEncoder are wrapped as AssertionError, so
            // a bad call fails the test at once.
            throw new AssertionError(e);
        }
        waitFor(() -> true);
    }

    /** What the app last answered the page: the javascript the view was told to run. */
    static String answered(WebView view) {
        String url = shadowOf(view).getLastLoadedUrl();
        // Returns null when the last url is an ordinary page, so an equality assertion fails when
        // the app did not answer.
        return url != null && url.startsWith("javascript:") ? url.substring("javascript:".length()) : null;
    }

    /** The page's html at url, "" when the url is not of this machine's stand-in server. */
    static String fetch(String url) {
        // Null, https and any other host give empty html without opening a connection.
        if (url == null || !url.startsWith("http://127.0.0.1:")) {
            return "";
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // A status of 400 or above is read from the error stream, so an error page still
            // yields its html.
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
