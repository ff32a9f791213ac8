/*
 * Drives the app's start and its home screen: the guide that shows once and then hands over to
 * home, and the four tabs with a login gate on the last. It also covers the home tab's server
 * banners and tiles, the article tab's titles matched against the server's store, and the service
 * tiles with their login gates. Each test builds screens with Robolectric and follows each click
 * through opened, which checks the started class and then builds that screen as Android would.
 * home() builds the home screen and lets its first requests be delivered.
 */
package com.health.zyyy.patient;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.health.zyyy.patient.common.utils.SharedPresUtils;
import com.health.zyyy.patient.home.activity.call.CallMainOfAllActivity;
import com.health.zyyy.patient.home.activity.expert.ExpertSchedulDepartActivity;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.home.activity.home.HomeGuideActivity;
import com.health.zyyy.patient.home.activity.home.HomeMoreActivity;
import com.health.zyyy.patient.home.activity.hospital.HospitalWebDetailActivity;
import com.health.zyyy.patient.home.activity.register.RegisterHospitalSelectActivity;
import com.health.zyyy.patient.home.activity.report.ReportHospitalSelectActivity;
import com.health.zyyy.patient.home.activity.symptom.SymptomCheckActivity;
import com.health.zyyy.patient.service.activity.education.EducationMainActivity;
import com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaMainActivity;
import com.health.zyyy.patient.service.activity.followUp.FollowUpMainActivity;
import com.health.zyyy.patient.service.activity.operation.OperationMainActivity;
import com.health.zyyy.patient.service.activity.reservation.ReservationMainActivity;
import com.health.zyyy.patient.user.activity.user.UserLoginActivity;
import com.lanbevo.waplink.activity.WapLinkMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the guide, the home screen and its four tabs.
 */
public class StartTest extends AppTestSupport {

    /** Asserts that the activity asked to start cls, and starts it as Android would. */
    static Activity opened(Activity from, Class<? extends Activity> cls) {
        // getNextStartedActivity removes the intent it returns, so each call checks the start
        // caused by the latest click; a click that started nothing gives null and throws on
        // getComponent below.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // An implicit intent has no component and is compared as null, so the assertion fails with
        // the intent printed.
        assertEquals(String.valueOf(intent), cls.getName(), intent.getComponent() == null ? null : intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        waitFor(() -> true);
        return activity;
    }

    static HomeActivity home() {
        // Each call builds a new HomeActivity and idles it once, so its tabs' first requests and
        // posted work run before the test looks at it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> true);
        return home;
    }

    @Test
    public void firstStartShowsTheGuideThenHomeAndTheNextStartGoesHome() {
        // Robolectric gives each test empty shared preferences, so the guide counts as unseen and
        // stays open.
        HomeGuideActivity guide = Robolectric.buildActivity(HomeGuideActivity.class).setup().get();
        assertFalse(guide.isFinishing());
        ViewPager pages = (ViewPager) guide.findViewById(R.id.guidePages);
        // The guide jumps to page index 2 without animation, and the button is then sought among
        // the pager's created children. Every child must contain a go_to view, and the last
        // visible one wins. If none is visible, go stays null and the click throws.
        pages.setCurrentItem(2, false);
        View go = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            View button = pages.getChildAt(i).findViewById(R.id.go_to);
            if (button.getVisibility() == View.VISIBLE) {
                go = button;
            }
        }
        go.performClick();
        opened(guide, HomeActivity.class);
        // Leaving the guide recorded it as seen, so the next start below finishes the guide at
        // once and still opens home.
        assertFalse(SharedPresUtils.isGuideOutdated(guide));

        HomeGuideActivity again = Robolectric.buildActivity(HomeGuideActivity.class).setup().get();
        assertTrue(again.isFinishing());
        opened(again, HomeActivity.class);
    }

    @Test
    public void tabsSwitchAndMyPageAsksToLogInThenShowsTheUser() {
        HomeActivity home = home();
        FragmentTabHost tabs = (FragmentTabHost) home.findViewById(android.R.id.tabhost);
        // activity_2, activity_3 and activity_1 select tabs 1, 2 and 0; each wait is for a view
        // only that tab's content has, so the tab index is checked after the content is in place.
        home.findViewById(R.id.activity_2).performClick();
        waitFor(() -> home.findViewById(R.id.service_action_1) != null);
        assertEquals(1, tabs.getCurrentTab());
        home.findViewById(R.id.activity_3).performClick();
        waitFor(() -> home.findViewById(R.id.tabs) != null);
        assertEquals(2, tabs.getCurrentTab());
        home.findViewById(R.id.activity_1).performClick();
        assertEquals(0, tabs.getCurrentTab());

        home.findViewById(R.id.activity_4).performClick();
        // Signed out, the fourth tab stays unselected and the login screen is started instead; the
        // tab switches only after the login result comes back.
        assertEquals(0, tabs.getCurrentTab());
        assertEquals(home.getString(R.string.login_enable), ShadowToast.getTextOfLatestToast());
        Intent loginIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        ActivityController<UserLoginActivity> login = Robolectric.buildActivity(UserLoginActivity.class, loginIntent).setup();
        ((TextView) login.get().findViewById(R.id.phone)).setText(PHONE);
        ((TextView) login.get().findViewById(R.id.psw)).setText(PASSWORD);
        login.get().findViewById(R.id.login).performClick();
        waitFor(() -> login.get().isFinishing());
        // Robolectric does not return a finished screen's result to its starter, so it is handed
        // back by hand; home then selects tab 3 and shows the signed-in user's name from the
        // server.
        shadowOf(home).receiveResult(loginIntent, shadowOf(login.get()).getResultCode(), shadowOf(login.get()).getResultIntent());
        waitFor(() -> home.findViewById(R.id.home_user_name) != null
                && "张三".equals(((TextView) home.findViewById(R.id.home_user_name)).getText().toString()));
        assertEquals(3, tabs.getCurrentTab());
    }

    @Test
    public void homeTabShowsTheServersBannersAndItsTilesOpenTheirScreens() {
        HomeActivity home = home();
        // Runs the services home asked to start, which Robolectric only records, before waiting on
        // the banner.
        runStartedServices();
        ImageView banner = (ImageView) home.findViewById(R.id.home_page_1);
        // The wait ends once the banner's drawable is a TransitionDrawable; the stored URL must
        // then carry this test's server port, under top_pic_1 in the pictrue_config preferences.
        waitFor(() -> banner.getDrawable() instanceof TransitionDrawable);
        assertEquals("http://127.0.0.1:" + server.getPort() + "/files/banner1.png",
                home.getSharedPreferences("pictrue_config", 0).getString("top_pic_1", null));

        // Each row pairs a home tile with the screen its click must start; because opened consumes
        // each start, a tile that starts nothing or the wrong screen fails at its own row.
        Object[][] tiles = {
                {R.id.action_1, RegisterHospitalSelectActivity.class},
                {R.id.action_2, CallMainOfAllActivity.class},
                {R.id.action_3, ReportHospitalSelectActivity.class},
                {R.id.action_4, SymptomCheckActivity.class},
                {R.id.action_5, ExpertSchedulDepartActivity.class},
                {R.id.action_6, HomeMoreActivity.class},
                {R.id.action_7, WapLinkMainActivity.class},
        };
        for (Object[] tile : tiles) {
            home.findViewById((Integer) tile[0]).performClick();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) tile[1];
            opened(home, cls);
        }
    }

    @Test
    public void articlesTabHasATabPerArticleClassOfTheServer() {
        HomeActivity home = home();
        home.findViewById(R.id.activity_3).performClick();
        waitFor(() -> home.findViewById(R.id.pager) != null
                && ((ViewPager) home.findViewById(R.id.pager)).getAdapter() != null
                && ((ViewPager) home.findViewById(R.id.pager)).getAdapter().getCount() > 0);
        ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
        List<String> expected = new ArrayList<>();
        // The expected titles are rebuilt from the server's store: the first article class is
        // always kept, then each later one whose is_select is "1", in store order. For example,
        // classes A (0), B (1) and C (0) give [A, B].
        for (Map<String, Object> cls : server.getStore().list("article_classes")) {
            if (expected.isEmpty() || "1".equals(String.valueOf(cls.get("is_select")))) {
                expected.add(String.valueOf(cls.get("name")));
            }
        }
        List<String> shown = new ArrayList<>();
        // Titles are read through the adapter, so pages the pager has not created yet still count.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            shown.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        assertEquals(expected, shown);
    }

    @Test
    public void servicesTabTilesOpenTheirScreensOrTheLoginWhenGated() {
        HomeActivity home = home();
        home.findViewById(R.id.activity_2).performClick();
        waitFor(() -> home.findViewById(R.id.service_action_1) != null);
        // Rows naming UserLoginActivity are tiles that need a signed-in user; the others open
        // their own screen directly.
        Object[][] tiles = {
                {R.id.service_action_1, UserLoginActivity.class},
                {R.id.service_action_2, UserLoginActivity.class},
                {R.id.service_action_4, ReservationMainActivity.class},
                {R.id.service_action_5, UserLoginActivity.class},
                {R.id.service_action_6, EducationMainActivity.class},
                {R.id.service_action_8, EncyclopediaMainActivity.class},
                {R.id.service_action_9, OperationMainActivity.class},
                {R.id.service_action_11, FollowUpMainActivity.class},
                {R.id.service_action_13, HospitalWebDetailActivity.class},
                {R.id.service_action_14, WapLinkMainActivity.class},
        };
        for (Object[] tile : tiles) {
            home.findViewById((Integer) tile[0]).performClick();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) tile[1];
            opened(home, cls);
        }
        // The medical-record copy page asks AppConfig only; signed out, the tile opens nothing.
        home.findViewById(R.id.service_action_15).performClick();
        // Null means nothing was started after the last row's start was consumed.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
