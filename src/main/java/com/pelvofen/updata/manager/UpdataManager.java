/*
 * Runs one version check at a time and turns its result into a dialog or a toast. The instance is
 * shared per application and remembers the context of the last a(Context) call, on which dialogs
 * are shown. parseInfoListener is read on the background thread and onDialogListener on the main
 * thread once the answer arrives. Offer fields are cleared at each check and filled by the parse
 * listener through a/b/c/d(String).
 */
package com.pelvofen.updata.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.pelvofen.httpclient.client.HttpClient;
import com.pelvofen.httpclient.client.HttpConfig;
import com.pelvofen.httpclient.client.HttpContext;

import org.json.JSONObject;

import java.util.Map;

import zj.health.zyyy.R;

/**
 * Checks the hospital's server for a newer version of the app and offers it.
 * <p>
 * b(boolean) posts {"api_name":"api.app.version.check","version":installed version name,
 * "app_type":"android"} (with the session and client id) and hands the raw answer to the
 * ParseInfoListener, which fills in the offered version (a), download link (b), description (c)
 * and force flag (d, "1" = must update). When the offered version is newer than the installed
 * one, the OnDialogListener's dialog is shown: a(context) for a forced update, b(context) for an
 * optional one. OnExitListener is what a forced update runs when the user declines.
 */
public final class UpdataManager {

    /** Api name of the version check. */
    public static final String API_NAME = "api.app.version.check";

    /** Reads the server's answer into the manager (a/b/c/d(String)). */
    public interface ParseInfoListener {
        void a(UpdataManager manager, String jsonData);
    }

    /** Leaves the app (forced update declined). */
    public interface OnExitListener {
        void a();
    }

    /** Builds the update dialogs. */
    public interface OnDialogListener {
        /** Dialog of a forced update. */
        Dialog a(Context context);

        /** Dialog of an optional update. */
        Dialog b(Context context);
    }

    private static UpdataManager instance;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Context context;
    private ParseInfoListener parseInfoListener;
    private OnExitListener onExitListener;
    private OnDialogListener onDialogListener;

    private String version;
    private String link;
    private String content;
    private String force;
    /**
     * True from the start of b(boolean) until its answer is handled on the main thread.
     */
    private boolean checking;

    private UpdataManager() {
    }

    /**
     * The manager of the running application, now working for context (dialogs are shown on it,
     * so pass the current activity).
     */
    public static synchronized UpdataManager a(Context context) {
        // A new manager, with no listeners or offer, is made only the first time or when the
        // application changes. Otherwise the same one is kept and pointed at the new context.
        if (instance == null || instance.context.getApplicationContext() != context.getApplicationContext()) {
            instance = new UpdataManager();
        }
        instance.context = context;
        return instance;
    }

    public void a(ParseInfoListener listener) {
        this.parseInfoListener = listener;
    }

    public void a(OnExitListener listener) {
        this.onExitListener = listener;
    }

    public void a(OnDialogListener listener) {
        this.onDialogListener = listener;
    }

    /** The exit listener set with a(OnExitListener). */
    public OnExitListener b() {
        return onExitListener;
    }

    /** Sets the offered version name. */
    public void a(String version) {
        this.version = version;
    }

    /** Sets the download link of the offered version. */
    public void b(String link) {
        this.link = link;
        // Also stored in UpdataConfig, so download code can read the link through l() without this
        // manager.
        UpdataConfig.c(context).setDownloadUrl(link);
    }

    /** Sets the description of the offered version. */
    public void c(String content) {
        this.content = content;
    }

    /** Sets the force flag ("1" = the update is required). */
    public void d(String force) {
        this.force = force;
    }

    /** The offered version name. */
    public String d() {
        return version;
    }

    /** The description of the offered version. */
    public String e() {
        return content;
    }

    /** File name (without extension) for the downloaded installer, e.g. "zj.health.zyyy_2.1.0". */
    public String c() {
        // A null version, as before any offer, gives the package name followed by "_new".
        return context.getPackageName() + "_" + (version == null ? "new" : version);
    }

    /**
     * Checks for a newer version in the background. With showTip the user is also told when the
     * app is up to date or the check failed.
     */
    public void b(final boolean showTip) {
        // A second call while a check is running is ignored, and its showTip is lost.
        if (checking) {
            return;
        }
        checking = true;
        // Cleared first so a failed or empty answer cannot reuse the previous check's offer.
        version = null;
        link = null;
        content = null;
        force = null;
        final Context appContext = context.getApplicationContext();
        final String installed = installedVersion(appContext);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String answer = request(appContext, installed);
                if (parseInfoListener != null) {
                    // Runs on the background thread even with a null answer, so the listener must
                    // accept null, and its setters run off the main thread.
                    parseInfoListener.a(UpdataManager.this, answer);
                }
                final boolean failed = answer == null;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        checking = false;
                        offer(failed, installed, showTip);
                    }
                });
            }
        }, "UpdataManager").start();
    }

    private void offer(boolean failed, String installed, boolean showTip) {
        // A refused answer still counts as received; unless the parse listener set a version from
        // it, it is reported like a failure.
        if (failed || version == null || version.length() == 0) {
            if (showTip) {
                Toast.makeText(context.getApplicationContext(), R.string.common_update_failed, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // An offer is made only when the version is strictly newer: "2.1" against installed
        // "2.1.0" compares equal and gives the up-to-date tip.
        if (compareVersions(version, installed) <= 0) {
            if (showTip) {
                Toast.makeText(context.getApplicationContext(), R.string.common_update_latest, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // With no dialog listener or a finishing activity, nothing is shown, not even with
        // showTip.
        if (onDialogListener == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // Any force value other than "1", including null, gets the optional dialog.
        Dialog dialog = "1".equals(force) ? onDialogListener.a(context) : onDialogListener.b(context);
        if (dialog != null) {
            dialog.show();
        }
    }

    private static String request(Context appContext, String installed) {
        // Without an HttpContext application there is no client, and the check is treated as
        // failed.
        if (!(appContext instanceof HttpContext)) {
            return null;
        }
        HttpContext app = (HttpContext) appContext;
        HttpClient client = app.getHttpClient();
        try {
            JSONObject body = new JSONObject();
            HttpConfig config = client.getConfig();
            // Same body layout as AppHttpRequest.build, plus version and app_type, but without
            // page or per-request parameters.
            for (Map.Entry<String, String> common : config.getCommonParams().entrySet()) {
                body.put(common.getKey(), common.getValue());
            }
            body.put("api_name", API_NAME);
            body.put("session_id", app.getSession());
            body.put("client_mobile", config.getClientMobile());
            body.put("version", installed);
            body.put("app_type", "android");
            // The whole answer, return_code included, is passed on as text; any exception gives
            // null, which counts as a failed check.
            return client.post(body, null).toString();
        } catch (Exception e) {
            return null;
        }
    }

    private static String installedVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // With "0" as the installed version, any offered version above 0 counts as newer.
            return "0";
        }
    }

    /**
     * Compares dotted version names part by part numerically ("2.10" > "2.9"); a missing part
     * counts as 0 and non-digits are ignored.
     */
    static int compareVersions(String first, String second) {
        // For "2.10" and "2.9", the parts are [2,10] and [2,9]; the second parts differ and 10 >
        // 9, so the result is 1. A null name compares as all zeros.
        String[] a = first == null ? new String[0] : first.trim().split("\\.");
        String[] b = second == null ? new String[0] : second.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? number(a[i]) : 0;
            long y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static long number(String part) {
        // "1-beta" keeps "1"; a part with no digits, such as "rc", counts as 0.
        String digits = part.replaceAll("[^0-9]", "");
        if (digits.length() == 0) {
            return 0;
        }
        try {
            // A long always holds 18 digits, so longer runs keep only their first 18; for digit
            // strings this short the catch is not reached.
            return Long.parseLong(digits.length() > 18 ? digits.substring(0, 18) : digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
