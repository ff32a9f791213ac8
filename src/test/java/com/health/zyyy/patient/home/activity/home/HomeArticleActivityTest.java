/*
 * Drives the article screen two ways: a home banner click, once the started services have saved
 * the banner data to the pictrue_config preferences, and the floating action for a signed-in user.
 * Each test takes the intent HomeActivity started, builds HomeArticleActivity from it and checks
 * the URL its WebView loaded. The second test also opens the share dialog, picks its third target,
 * and checks both the chooser intent and the share row kept by the test server.
 */
package com.health.zyyy.patient.home.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.health.zyyy.patient.AppContext;
import com.health.zyyy.patient.common.utils.UserDataUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import hospitalserver.Store;

import java.util.List;
import java.util.Map;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The article page from a banner and from the floating action, with its share. */
public class HomeArticleActivityTest extends HomeTestSupport {

    @Test
    public void bannerOpensItsArticle() {
        final Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Banner data only arrives through the services HomeActivity starts, so without running
        // them the preference key below never appears and the wait cannot end.
        runStartedServices();
        // the banner opens its article once the pictures have come
        waitFor(() -> home.getSharedPreferences("pictrue_config", 0).contains("top_article_1"));
        home.findViewById(R.id.home_page_1).performClick();
        Intent intent = Screens.next(home, HomeArticleActivity.class);
        Activity article = Robolectric.buildActivity(HomeArticleActivity.class, intent).setup().get();
        String url = server.getStore().url("/wap/article/30.htm");
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(url, shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void floatingActionSharesAndReportsTheShare() {
        Screens.signIn(PHONE, PASSWORD);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.fab_action).performClick();
        Activity article = Robolectric.buildActivity(HomeArticleActivity.class, Screens.next(home, HomeArticleActivity.class)).setup().get();
        // The expected URL is the signed-in user's stored yycj_url with the app's URL suffix
        // appended, so this test depends on the user data written by signIn.
        assertEquals(UserDataUtils.getUserDataValue(home, "yycj_url") + AppContext.getInstance().getUrlSuffix(),
                shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadedUrl());

        article.findViewById(R.id.header_right_small).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // share_3 is the target that hands off to the platform chooser, which is what the next
        // assertion reads.
        share.findViewById(R.id.share_3).performClick();

        // the share went to the platform (Android's share sheet) and the server recorded it
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(article).getNextStartedActivity().getAction());
        final List<Map<String, Object>> shares = server.getStore().list("shares");
        waitFor(() -> shares.size() == 1);
        // Only one share row is expected, and it must name the signed-in user, whose id the server
        // stores as 1.
        assertEquals("1", Store.text(shares.get(0).get("user_id")));
    }
}
