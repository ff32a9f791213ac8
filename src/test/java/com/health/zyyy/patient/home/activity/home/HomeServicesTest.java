/*
 * Checks the background services behind the home tab. The first test lets the banner service store
 * banner texts in pictrue_config and adds a banner with sort 0 on the server. It then pulls the
 * refresh view, runs the services again and checks that the first banner opens the new article.
 * The second test starts HomeNewsTaskService directly with a main-looper Handler and checks the
 * HomeNewsModel it posts in msg.obj.
 */
package com.health.zyyy.patient.home.activity.home;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import com.handmark.pulltorefresh.library.sun.PullToRefreshView;
import com.health.zyyy.patient.common.services.HomeNewsTaskService;
import com.health.zyyy.patient.home.activity.home.model.HomeNewsModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The background services that refresh the home banners and the home news. */
public class HomeServicesTest extends HomeTestSupport {

    @Test
    public void pullingTheHomeTabRefreshesTheBanners() {
        final Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Services started by HomeActivity run only when the test runs them, so the wait below
        // depends on this call.
        runStartedServices();
        final SharedPreferences pictures = home.getSharedPreferences("pictrue_config", 0);
        waitFor(() -> pictures.contains("top_text_1"));
        assertEquals("掌上医院全新上线，预约挂号更便捷", pictures.getString("top_text_1", null));

        // the hospital puts up a new first banner; the user pulls the home tab down
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("title", "夏季健康讲座报名中");
        banner.put("imgurl", "/files/banner9.png");
        banner.put("article_url", "/wap/article/29.htm");
        // With sort 0 the new banner comes first, which is why its title replaces top_text_1.
        banner.put("sort", 0);
        banner.put("status", "1");
        server.getStore().insert("banners", banner);
        pull((PullToRefreshView) home.findViewById(R.id.refreshLayout));
        // The pull starts the service again, and it must be run for the new banner to reach the
        // preferences.
        runStartedServices();
        waitFor(() -> "夏季健康讲座报名中".equals(pictures.getString("top_text_1", null)));

        // the home tab heard of it over the bus: its first banner opens the new article
        waitFor(() -> true);
        home.findViewById(R.id.home_page_1).performClick();
        assertEquals(server.getStore().url("/wap/article/29.htm"),
                Screens.next(home, HomeArticleActivity.class).getStringExtra("url"));
    }

    @Test
    public void newsServiceHandsTheHomeCardsToItsCaller() {
        Screens.signIn(PHONE, PASSWORD);
        // A one-element array lets the anonymous Handler store the model where the wait can read
        // it.
        final HomeNewsModel[] delivered = new HomeNewsModel[1];
        HomeNewsTaskService.startService(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                delivered[0] = (HomeNewsModel) msg.obj;
            }
        });
        runStartedServices();
        waitFor(() -> delivered[0] != null);
        // The model is expected to hold three top cards, and the second card's text must begin
        // with the number of saved reports.
        assertEquals(3, delivered[0].topNews.size());
        assertTrue(delivered[0].topNews.get(1).content.startsWith("您已保存2份报告"));
        assertEquals("王建国", delivered[0].normalNews.get(0).name);
        // The normal-news type is compared as the text "3", not a number.
        assertEquals("3", delivered[0].normalNews.get(2).type);
    }

    /** The user's pull: down, a long move down, up. */
    private static void pull(PullToRefreshView view) {
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state. The drag
        // from y 10 to 600 goes through onInterceptTouchEvent so the view takes the gesture, then
        // the move to 610 and the release go through onTouchEvent.
        view.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.onInterceptTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 600, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_MOVE, 100, 610, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 80, MotionEvent.ACTION_UP, 100, 610, 0));
    }
}
