/*
 * Walks the symptom checker from the home tab. It taps the head on the body figure and answers a
 * symptom's two questions. It then adds a second symptom through the list of body parts, deletes
 * it again and submits. The possible diseases are grouped by faculty and lead on to booking,
 * consultation and a disease page. rows reads row texts through a list's adapter, fragmentList
 * finds the list inside the fragment container, and answer completes one question page.
 */
package com.health.zyyy.patient.home.activity.symptom;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.health.zyyy.patient.AppContext;
import com.health.zyyy.patient.AppTestSupport;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.home.activity.register.RegisterTimeFacultyInfoActivity;
import com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaDiseaseDetailActivity;
import com.health.zyyy.patient.service.activity.online.OnlineMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zj.health.zyyy.R;

import static com.health.zyyy.patient.home.activity.hospital.Screens.next;
import static com.health.zyyy.patient.home.activity.hospital.Screens.started;
import static com.health.zyyy.patient.home.activity.hospital.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The symptom checker from the home tab: body part -> symptoms -> questions -> collected
 * symptoms -> possible diseases by faculty -> booking, consultation, disease page.
 */
public class SymptomCheckerTest extends AppTestSupport {

    /**
     * Each row view is built through the adapter and the text view textId is read from it; rows
     * without that view are skipped. A missing adapter gives an empty list, so waitFor can poll
     * the size.
     */
    static List<String> rows(ListView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            TextView text = (TextView) list.getAdapter().getView(i, null, list).findViewById(textId);
            if (text != null) {
                // (not the list's loading row)
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    static ListView fragmentList(Activity activity) {
        // The lists sit in a fragment inside list_container, and the fragment's ListView has
        // Android's standard list id.
        return (ListView) activity.findViewById(R.id.list_container).findViewById(android.R.id.list);
    }

    /** Picks the option of the question page showing title, then goes on. */
    static void answer(SymptomQuestionListActivity questions, String title, String option) {
        // Null fragments and fragments without views are skipped, the first page whose title
        // matches is used, and an AssertionError is thrown if none matches; the option must be
        // among the page's rows.
        for (Fragment f : questions.getSupportFragmentManager().getFragments()) {
            View page = f == null ? null : f.getView();
            if (page != null && title.equals(((TextView) page.findViewById(R.id.symptom_question_title)).getText().toString())) {
                ListView options = (ListView) page.findViewById(R.id.listView);
                int at = rows(options, R.id.text).indexOf(option);
                options.performItemClick(options.getAdapter().getView(at, null, options), at, at);
                page.findViewById(R.id.next).performClick();
                return;
            }
        }
        throw new AssertionError("no page " + title);
    }

    @Test
    public void symptomsOfBodyPartsLeadToPossibleDiseasesByFacultyAndOnToBooking() {
        signIn(PHONE, PASSWORD);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.action_4) != null);
        home.findViewById(R.id.action_4).performClick();
        SymptomCheckActivity check = next(home, SymptomCheckActivity.class);

        // The body figure: a tap on the head (115,10-185,90 of its 300x500 map).
        ImageView figure = (ImageView) check.findViewById(R.id.image);
        // Point (0.5w, 0.1h) of the drawable is (150, 50) on the 300x500 map, inside the head box;
        // mapPoints turns it into view coordinates, so the tap hits the head however the image is
        // scaled.
        float[] head = {0.5f * figure.getDrawable().getIntrinsicWidth(), 0.1f * figure.getDrawable().getIntrinsicHeight()};
        figure.getImageMatrix().mapPoints(head);
        tap(figure, head[0], head[1]);
        SymptomPossibleSymptomListActivity headSymptoms = next(check, SymptomPossibleSymptomListActivity.class);
        ListView symptoms = fragmentList(headSymptoms);
        // The head has three symptoms, loaded later, so the test polls until three texts are
        // present.
        waitFor(() -> rows(symptoms, R.id.list_text).size() == 3);
        assertEquals(Arrays.asList("头痛", "头晕", "视物模糊"), rows(symptoms, R.id.list_text));

        // 头痛 has two questions.
        symptoms.performItemClick(symptoms.getChildAt(0), 0, 0);
        SymptomQuestionListActivity questions = next(headSymptoms, SymptomQuestionListActivity.class);
        // 头痛 has two question pages, and both must exist before answer looks for them by title.
        waitFor(() -> questions.getSupportFragmentManager().getFragments() != null
                && questions.getSupportFragmentManager().getFragments().size() >= 2);
        answer(questions, "头痛的部位？", "一侧头痛");
        answer(questions, "头痛时伴有哪些情况？", "恶心、怕光");
        SymptomSelectResultListAcvity chosen = next(questions, SymptomSelectResultListAcvity.class);
        ListView chosenList = (ListView) chosen.findViewById(R.id.list_view);
        assertEquals(Arrays.asList("头痛"), rows(chosenList, R.id.list_item_delete_text));

        // Add more: back to the body parts, this time as a list; 头晕 has no questions.
        chosen.findViewById(R.id.header_right_small).performClick();
        SymptomCheckActivity more = next(chosen, SymptomCheckActivity.class);
        // header_right_small switches the body-part screen to a list of 7 parts; row 0 opens the
        // same three symptoms as the head.
        more.findViewById(R.id.header_right_small).performClick();
        waitFor(() -> rows(fragmentList(more), R.id.list_text).size() == 7);
        fragmentList(more).performItemClick(null, 0, 0);
        SymptomPossibleSymptomListActivity again = next(more, SymptomPossibleSymptomListActivity.class);
        waitFor(() -> rows(fragmentList(again), R.id.list_text).size() == 3);
        // Row 1 (头晕) has no questions, so it goes straight to the collected symptoms, which now
        // hold both.
        fragmentList(again).performItemClick(null, 1, 1);
        SymptomSelectResultListAcvity both = next(again, SymptomSelectResultListAcvity.class);
        ListView bothList = (ListView) both.findViewById(R.id.list_view);
        assertEquals(Arrays.asList("头痛", "头晕"), rows(bothList, R.id.list_item_delete_text));
        // Deleted again.
        bothList.getAdapter().getView(1, null, bothList).findViewById(R.id.list_item_delete).performClick();
        // The same adapter is read again after the delete click, so the check sees the list after
        // 头晕 was removed.
        assertEquals(Arrays.asList("头痛"), rows(bothList, R.id.list_item_delete_text));

        both.findViewById(R.id.submit).performClick();
        // Submitting empties the app-wide collected symptoms in AppContext, so the next check
        // starts with none.
        assertTrue(AppContext.getInstance().getPossibleSymptoms().isEmpty());
        SymptomPossibleDiseaseListActivity diseases = next(both, SymptomPossibleDiseaseListActivity.class);
        ListView faculties = (ListView) diseases.findViewById(R.id.list_view);
        waitFor(() -> faculties.getAdapter() != null);
        assertEquals(Arrays.asList("神经内科", "心血管内科"), rows(faculties, R.id.faculty_name));
        View neurology = faculties.getAdapter().getView(0, null, faculties);
        GridView grid = (GridView) neurology.findViewById(R.id.grideView);
        // The answers put 偏头痛 first; the urgent one is marked.
        assertEquals("偏头痛", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.list_text_2)).getText().toString());
        // The first disease's name is read from list_text_2 but the urgent third one's from
        // list_text_1, the marked form of the cell.
        assertEquals("蛛网膜下腔出血", ((TextView) grid.getAdapter().getView(2, null, grid).findViewById(R.id.list_text_1)).getText().toString());

        // Clicking the faculty opens its more_layout, which is checked on a newly built row view
        // for position 0.
        neurology.findViewById(R.id.faculty_layout).performClick();
        assertEquals(View.VISIBLE, faculties.getAdapter().getView(0, null, faculties).findViewById(R.id.more_layout).getVisibility());
        neurology.findViewById(R.id.action_1).performClick();
        Intent booking = started(diseases);
        assertEquals(RegisterTimeFacultyInfoActivity.class.getName(), booking.getComponent().getClassName());
        // Booking from neurology opens the same-day form with facultyId 4.
        assertEquals(4L, booking.getLongExtra("facultyId", 0));
        neurology.findViewById(R.id.action_4).performClick();
        assertEquals(OnlineMainActivity.class.getName(), started(diseases).getComponent().getClassName());
        // A disease cell opens the encyclopedia page, passing the disease by name.
        grid.performItemClick(null, 0, 0);
        Intent page = started(diseases);
        assertEquals(EncyclopediaDiseaseDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("偏头痛", page.getStringExtra("name"));
    }
}
