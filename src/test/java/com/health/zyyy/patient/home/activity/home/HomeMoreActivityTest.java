/*
 * Checks that every tile on HomeMoreActivity starts its expected screen, reaching the page through
 * the home tab's action_6 the way a user would. All tiles are clicked in turn on one activity
 * instance. The helper returns each started intent so callers can check its extras. Tiles that
 * show a web page are followed into HomeWebClientActivity to check title and loaded URL, and the
 * phone tile is checked for a dial intent.
 */
package com.health.zyyy.patient.home.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.health.zyyy.patient.home.activity.hospital.HospitalWebDetailActivity;
import com.health.zyyy.patient.service.activity.education.EducationContextActivity;
import com.health.zyyy.patient.service.activity.education.EducationMainActivity;
import com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaMainActivity;
import com.health.zyyy.patient.service.activity.followUp.FollowUpMainActivity;
import com.health.zyyy.patient.service.activity.online.OnlineMainActivity;
import com.health.zyyy.patient.service.activity.operation.OperationMainActivity;
import com.health.zyyy.patient.service.activity.reservation.ReservationMainActivity;
import com.health.zyyy.patient.service.activity.sendReport.SendReportMainActivity;
import com.health.zyyy.patient.user.activity.question.QuestionMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The "more" page from the home tab; each tile opens its screen. */
public class HomeMoreActivityTest extends HomeTestSupport {

    @Test
    public void eachTileOpensItsScreen() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.action_6).performClick();
        // Building the activity from the intent Home started, rather than a bare one, keeps
        // whatever extras HomeActivity passed along.
        Activity more = Robolectric.buildActivity(HomeMoreActivity.class, Screens.next(home, HomeMoreActivity.class)).setup().get();

        assertOpens(more, R.id.server_home_function_1_1, HospitalWebDetailActivity.class);
        assertOpens(more, R.id.server_home_function_1_2, SendReportMainActivity.class);
        assertOpens(more, R.id.server_home_function_1_3, ReservationMainActivity.class);
        assertOpens(more, R.id.server_home_function_1_4, EncyclopediaMainActivity.class);
        assertOpens(more, R.id.server_home_function_1_5, OnlineMainActivity.class);
        assertOpens(more, R.id.server_home_function_1_6, FollowUpMainActivity.class);
        assertOpens(more, R.id.server_home_function_1_7, OperationMainActivity.class);
        assertOpens(more, R.id.server_home_function_1_8, EducationMainActivity.class);
        // The three education tiles open the same screen and differ only in notebook_id;
        // getLongExtra defaults to 0, so a missing extra fails the check rather than matching by
        // chance.
        assertEquals(28L, assertOpens(more, R.id.server_home_function_2_1, EducationContextActivity.class).getLongExtra("notebook_id", 0));
        assertEquals(16L, assertOpens(more, R.id.server_home_function_2_2, EducationContextActivity.class).getLongExtra("notebook_id", 0));
        assertEquals(15L, assertOpens(more, R.id.server_home_function_2_3, EducationContextActivity.class).getLongExtra("notebook_id", 0));
        assertOpens(more, R.id.server_home_function_4_1, QuestionMainActivity.class);
        assertOpens(more, R.id.server_home_function_4_3, HomeNewsActivity.class);

        // the three web pages open in HomeWebClientActivity with their titles
        assertWebPage(more, R.id.server_home_function_2_4, HomeMoreActivity.INSPECTION_NOTICE_URL, R.string.service_function_more_13);
        assertWebPage(more, R.id.server_home_function_3_1, HomeMoreActivity.PRICE_MENU_URL, R.string.service_function_more_8);
        assertWebPage(more, R.id.server_home_function_3_2, HomeMoreActivity.MEDICAL_INSURANCE_URL, R.string.service_function_more_9);

        // the phone tile opens the dialer with the hospital's number
        more.findViewById(R.id.server_home_function_4_2).performClick();
        // The dialer is started as a plain intent, read back from the activity that started it.
        Intent dial = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is compared as the whole tel: URI string, so any change in its formatting
        // fails the check.
        assertEquals("tel:4000000000", dial.getDataString());
    }

    /**
     * Clicks the tile and hands back the intent Screens.next returns for the expected screen
     * class, so callers can go on to check its extras.
     */
    private static Intent assertOpens(Activity more, int tile, Class<?> screen) {
        more.findViewById(tile).performClick();
        return Screens.next(more, screen);
    }

    /**
     * Reaches the web page through assertOpens, builds HomeWebClientActivity from that intent,
     * then compares the header text with the string resource and the WebView's last loaded URL
     * with the given one.
     */
    private static void assertWebPage(Activity more, int tile, String url, int title) {
        Intent intent = assertOpens(more, tile, HomeWebClientActivity.class);
        Activity page = Robolectric.buildActivity(HomeWebClientActivity.class, intent).setup().get();
        // The title is read through getString on the resource id, so the check holds whatever
        // language the strings are in.
        assertEquals(more.getString(title), ((TextView) page.findViewById(R.id.header_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
