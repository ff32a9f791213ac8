/*
 * Checks the rules the app applies before and around asking. A signed-out user is sent to log in,
 * with a toast. A doctor who already has an open question from the user opens that question's
 * thread instead of a new one. A doctor who does not take online questions shows a message and
 * starts nothing. A long list of rated questions loads more when scrolled to its end. Profiles are
 * built directly from an intent carrying the doctor id, so these tests skip the list navigation.
 */
package com.health.zyyy.patient.service.activity.online;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.ScrollView;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.service.activity.ServiceTestSupport;
import com.health.zyyy.patient.user.activity.user.UserLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the asking rests on: an open question to the doctor is continued instead of a new
 * one, a doctor not taking online questions says so; a doctor's rated questions page on.
 */
public class OnlineRulesTest extends ServiceTestSupport {

    @Test
    public void signedOutUserIsSentToLogIn() {
        // AppConfig is a process-wide singleton: an earlier test's sign-in would still hold
        AppConfig.getInstance(RuntimeEnvironment.getApplication()).removeKeys("login_status");
        // With login_status removed, clicking the first service tile must start the login screen
        // rather than online consultation.
        android.app.Activity services = servicesTab();
        services.findViewById(R.id.service_action_1).performClick();
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(services).getNextStartedActivity().getComponent().getClassName());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.common_login_first),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void askOpensTheOpenQuestionOrTellsTheDoctorIsOff() {
        signIn(PHONE, PASSWORD);
        // Doctor 10 already has an open question, number 4, from the signed-in user. Asking this
        // doctor shows the continue-consulting toast and opens that thread, with questionId 4.
        OnlineHotDoctorDteailActivity pediatrician = profile(10);
        pediatrician.findViewById(R.id.ask).performClick();
        waitFor(() -> shadowOf(pediatrician).peekNextStartedActivity() != null);
        assertEquals("您向该医生的提问尚未结束，请继续咨询", ShadowToast.getTextOfLatestToast());
        assertEquals(4L, follow(pediatrician, OnLineQuseationTalkActivity.class).questionId);

        OnlineHotDoctorDteailActivity offline = profile(2);
        offline.findViewById(R.id.ask).performClick();
        // Doctor 2 is not taking online questions. The check waits for a dialog and then confirms
        // that no activity was started.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(message.isShowing());
        assertEquals("李秀英医生暂未开通在线咨询，请选择其他医生", shadowOf(message).getMessage().toString());
        assertEquals(null, shadowOf(offline).peekNextStartedActivity());
    }

    @Test
    public void ratedQuestionsPageOn() {
        // Holding the store's monitor while seeding keeps these inserts from interleaving with any
        // other code that synchronizes on the same store.
        synchronized (server.getStore()) {
            for (int i = 0; i < 25; i++) {
                Map<String, Object> q = new LinkedHashMap<>();
                q.put("user_id", 2L);
                q.put("doctor_id", 6L);
                q.put("question", "头痛问题" + i);
                // Type "2" with a score and a comment makes each seeded row a rated question of
                // doctor 6. The comment dates run from day 01 to day 25 through %02d.
                q.put("type", "2");
                q.put("score", 5L);
                q.put("comment", "评价" + i);
                q.put("comment_date", String.format("2016-07-%02d 10:00:00", i + 1));
                server.getStore().insert("online_questions", q);
            }
        }
        OnlineHotDoctorDteailActivity neurologist = profile(6);
        ListView rated = (ListView) neurologist.findViewById(R.id.list_view);
        // Twenty rows are waited for before scrolling, and 25 comments after it. The scroll to the
        // end must therefore fetch more than the first screen held.
        waitForRows(rated, 20);
        ScrollView scroll = (ScrollView) neurologist.findViewById(R.id.scroll_view);
        // The scroll bottom is the measured height of the ScrollView's only child. Scrolling to
        // half of it first and then to all of it gives two scroll changes.
        int bottom = scroll.getChildAt(0).getMeasuredHeight();
        scroll.scrollTo(0, bottom / 2);
        scroll.scrollTo(0, bottom);
        waitFor(() -> neurologist.doctor.comments.size() == 25);
    }

    /**
     * Builds and resumes the profile activity for the given doctor id through Robolectric's setup,
     * then waits until the doctor field is loaded. Callers can then read doctor data and click ask
     * at once.
     */
    private OnlineHotDoctorDteailActivity profile(long doctorId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineHotDoctorDteailActivity.class).putExtra("id", doctorId);
        OnlineHotDoctorDteailActivity profile = Robolectric.buildActivity(OnlineHotDoctorDteailActivity.class, intent).setup().get();
        waitFor(() -> profile.doctor != null);
        return profile;
    }
}
