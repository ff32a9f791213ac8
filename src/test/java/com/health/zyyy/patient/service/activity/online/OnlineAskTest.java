/*
 * Drives one question to a doctor from start to end. It goes from the services tab to the hot
 * doctors list, then the first doctor's profile and the submit screen, then the new question's
 * thread. It then checks the stored question and its attachments against what was typed and
 * attached. Each screen is reached with follow from the screen that started it, so the order of
 * clicks and waits is the order the app starts its activities. The static list helper is also used
 * by the thread test in this package.
 */
package com.health.zyyy.patient.service.activity.online;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.health.zyyy.patient.common.ui.ItemListFragment;
import com.health.zyyy.patient.service.activity.ServiceTestSupport;
import com.health.zyyy.patient.user.activity.reportHis.UserReportHistoryListActivity;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import cn.finalteam.galleryfinal.GalleryFinal;
import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Asking a doctor (hot doctors tab -> profile -> ask): text, a gallery photo uploaded to the
 * server and a report picked from the report history; the new question's thread opens.
 */
public class OnlineAskTest extends ServiceTestSupport {

    @Test
    public void askWithPhotoAndReport() throws Exception {
        signIn(PHONE, PASSWORD);
        OnlineMainActivity online = open(servicesTab(), R.id.service_action_1, OnlineMainActivity.class);
        ListView hot = list(online, OnlineMainHotDoctorFragment.class);
        // The first hot doctor is clicked only after all seven rows are present, so the click
        // lands on a loaded row rather than an empty list.
        waitForRows(hot, 7);
        clickRow(hot, 0);
        OnlineHotDoctorDteailActivity profile = follow(online, OnlineHotDoctorDteailActivity.class);
        // The ask button is clicked only once it is visible, and the next wait holds until an
        // activity has been started, so follow has an intent to take.
        waitFor(() -> profile.findViewById(R.id.ask).getVisibility() == View.VISIBLE);
        profile.findViewById(R.id.ask).performClick();
        waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
        OnlineQuestionSubmitActivity ask = follow(profile, OnlineQuestionSubmitActivity.class);

        ((EditText) ask.findViewById(R.id.content)).setText("最近头晕，血压160/100，需要加药吗？");
        // A real 64×48 PNG is written to the cache directory, so the upload sends a decodable
        // image file.
        File photo = new File(ask.getCacheDir(), "bp.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The file is handed to GalleryFinal before picture_type_1 is clicked, so the pick that
        // follows uses this file.
        GalleryFinal.setNextPhoto(photo);
        ask.findViewById(R.id.add_pictuer).performClick();
        dialog().findViewById(R.id.picture_type_1).performClick();
        waitFor(() -> ask.findViewById(R.id.frm1).getVisibility() == View.VISIBLE);
        OnlineImageShowActivity shown = open(ask, R.id.img1, OnlineImageShowActivity.class);
        // The path handed to the full-screen viewer must point at the local server, which shows
        // that the photo was uploaded and not only kept as the cache file.
        assertTrue(shown.getIntent().getStringExtra("path").startsWith("http://127.0.0.1:"));

        ask.findViewById(R.id.add_pictuer).performClick();
        dialog().findViewById(R.id.picture_type_3).performClick();
        // getNextStartedActivity removes the recorded intent, and the same intent is then passed
        // to receiveResult so the result is matched to this request.
        Intent pick = shadowOf(ask).getNextStartedActivity();
        assertEquals(UserReportHistoryListActivity.class.getName(), pick.getComponent().getClassName());
        // The report picker is asked for report type "2".
        assertEquals("2", pick.getStringExtra("type"));
        // what the report history hands back for the chosen report
        shadowOf(ask).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("id", 1L).putExtra("test_name", "血常规").putExtra("type", "0"));
        // frm2 is visible right after receiveResult with no wait, so the report slot is filled
        // while the result is delivered.
        assertEquals(View.VISIBLE, ask.findViewById(R.id.frm2).getVisibility());

        ask.findViewById(R.id.submit).performClick();
        waitFor(() -> shadowOf(ask).peekNextStartedActivity() != null);
        OnLineQuseationTalkActivity talk = follow(ask, OnLineQuseationTalkActivity.class);
        ListView thread = (ListView) talk.findViewById(R.id.list_view);
        waitForRows(thread, 3);

        // The question just submitted is taken as the newest row of online_questions.
        Map<String, Object> question = last(server.getStore().list("online_questions"));
        assertEquals("最近头晕，血压160/100，需要加药吗？", question.get("question"));
        assertEquals(question.get("id"), talk.questionId);
        // Attachments are read in store order: index 0 is the photo with type "01" and a server
        // URL, and index 1 is the report with type "02". Its file_address "1" is the id 1L
        // returned by the picker, stored as text.
        List<Map<String, Object>> attachments = server.getStore().where("online_consults", "fid", question.get("id"));
        assertEquals("01", attachments.get(0).get("type"));
        assertTrue(attachments.get(0).get("file_address").toString().startsWith("http://127.0.0.1:"));
        assertEquals("02", attachments.get(1).get("type"));
        assertEquals("1", attachments.get(1).get("file_address"));
        // Submitting finishes the submit screen, so back navigation does not return to a filled-in
        // form.
        assertTrue(ask.isFinishing());
    }

    /**
     * Returns the list view of the first fragment of the given class. It throws an AssertionError
     * naming the class if no such fragment is attached. A match that is not an ItemListFragment
     * fails the cast.
     */
    static ListView list(Activity activity, Class<? extends Fragment> cls) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return ((ItemListFragment<?, ?>) fragment).getListView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Returns the final element. For a list of three rows it returns index 2, and an empty list
     * makes get(-1) throw.
     */
    private static Map<String, Object> last(List<Map<String, Object>> list) {
        return list.get(list.size() - 1);
    }
}
