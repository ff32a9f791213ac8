/*
 * Forwards page events to Umeng's MobclickAgent: activities report resume and pause through the
 * first pair, fragments report page start and end through the second. Each start call needs its
 * matching end call, as in onResume and onPause.
 */
package com.health.zyyy.patient.common.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;

/**
 * Page statistics (Umeng): a screen or fragment counts as viewed from resume to pause.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void startPageAnalytics(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void endPageAnalytics(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    /**
     * Starts the fragment's page (named by its class).
     */
    public static void startFragmentAnalytics(Fragment fragment, Activity activity) {
        // The page is named by the simple class name without package, so fragments of the same
        // simple name in different packages count as one page; the end call uses the same
        // expression, so the names match.
        MobclickAgent.onPageStart(fragment.getClass().getSimpleName());
    }

    public static void endFragmentAnalytics(Fragment fragment, Activity activity) {
        MobclickAgent.onPageEnd(fragment.getClass().getSimpleName());
    }
}
