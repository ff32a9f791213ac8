package com.health.zyyy.patient.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.AppContext;
import com.health.zyyy.patient.home.activity.call.CallMainOfAllActivity;
import com.health.zyyy.patient.home.activity.call.CallMainOfMineActivity;
import com.health.zyyy.patient.user.activity.user.UserLoginActivity;
import com.lanbevo.waplink.activity.WapLinkMainActivity;

import java.util.List;

import zj.health.zyyy.R;

/**
 * Starts screens: plain, behind the sign-in gate, and the hosted web app (WapLinkMainActivity).
 */
public final class ActivityUtils {

    /**
     * Path of the internet hospital's home page on the hospital's web host (the host of the
     * server address in res/raw/http_config).
     */
    public static final String WAP_HOME_PATH = "/zyyy/phone/hlxy/index.html";

    private ActivityUtils() {
    }

    /**
     * Lets a caller add extras to the intent before the gated screen starts.
     */
    public interface OnIntentPutListener {
        void onIntentPut(Intent intent);
    }

    public static void startActivity(Context context, Class<? extends Activity> target) {
        Intent intent = new Intent(context, target);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * True when the user is signed in (AppConfig login_status is "1").
     */
    public static boolean checkLogin(Context context) {
        return "1".equals(AppConfig.getInstance(context).getDecryptedValue("login_status"));
    }

    /**
     * Starts target when signed in; otherwise tells the user to sign in and opens the login
     * screen.
     */
    public static void startActivityIfLoggedIn(Activity activity, Class<? extends Activity> target) {
        startActivityIfLoggedInWithListener(activity, target, null);
    }

    /**
     * As startActivityIfLoggedIn; listener (may be null) adds extras to the intent first.
     */
    public static void startActivityIfLoggedInWithListener(Activity activity, Class<? extends Activity> target,
                                                           OnIntentPutListener listener) {
        if (activity == null) {
            return;
        }
        if (checkLogin(activity)) {
            Intent intent = new Intent(activity, target);
            if (listener != null) {
                listener.onIntentPut(intent);
            }
            activity.startActivity(intent);
        } else {
            Toaster.showShort(activity, R.string.common_login_first);
            activity.startActivity(new Intent(activity, UserLoginActivity.class));
        }
    }

    /**
     * Opens url in the hosted web app.
     */
    public static void openWapLink(Activity activity, String url) {
        activity.startActivity(new Intent(activity, WapLinkMainActivity.class).putExtra("url", url));
    }

    /**
     * Opens url in the hosted web app; the page closes itself when it navigates to a URL that
     * contains finishUrl (e.g. "action=finishWeb").
     */
    public static void openWapLinkWithExtra(Activity activity, String url, String finishUrl) {
        activity.startActivity(new Intent(activity, WapLinkMainActivity.class)
                .putExtra("url", url)
                .putExtra("finish_url", finishUrl));
    }

    /**
     * Opens the internet hospital's home page (WAP_HOME_PATH on the hospital's host) with the
     * session and client id, as the other web entries pass them.
     */
    public static void openWapLinkHome(Activity activity) {
        String home = getWapHomeUrl(activity);
        activity.startActivity(new Intent(activity, WapLinkMainActivity.class)
                .putExtra("url", home)
                .putExtra("home_url", home));
    }

    /**
     * The queue-number page: the user's own numbers when signed in, else every department's
     * queue.
     */
    public static void openCommonNumberPage(Activity activity) {
        Class<? extends Activity> target = checkLogin(activity)
                ? CallMainOfMineActivity.class : CallMainOfAllActivity.class;
        activity.startActivity(new Intent(activity, target));
    }

    /**
     * Class name of the activity on top of this app's task, or "" when none is known.
     */
    @SuppressWarnings("deprecation")
    public static String getTopActivityName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return "";
        }
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return "";
        }
        ComponentName top = tasks.get(0).topActivity;
        return top == null ? "" : top.getClassName();
    }

    /**
     * True when url is on the hospital's web host (that of its home page), the only pages that
     * are handed the session.
     */
    public static boolean isHospitalUrl(Context context, String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(getWapHomeUrl(context)).getHost());
    }

    private static String getWapHomeUrl(Context context) {
        String base = AppContext.getInstance().getHttpConfig().getBaseUrl();
        if (base == null || base.length() == 0) {
            base = UrlLoadUtils.getUrl(context, UrlLoadUtils.TargetUrl.ZYYY_URL);
        }
        Uri uri = Uri.parse(base);
        String suffix = AppContext.getInstance().getUrlSuffix();
        return uri.getScheme() + "://" + uri.getEncodedAuthority() + WAP_HOME_PATH
                + "?" + suffix.substring(1);
    }
}
