/*
 * Walks the read-only side of online consultation, from the three main tabs to a doctor's profile.
 * The replies, hot doctor and department lists are each found through the activity's attached
 * fragments and checked once their rows are present. A department leads to its doctors and a
 * doctor to the profile, and the profile's ask button then opens the submit screen. The test
 * checks that this screen is bound to doctor 1.
 */
package com.health.zyyy.patient.service.activity.online;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.health.zyyy.patient.service.activity.ServiceTestSupport;

import org.junit.Test;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;

/**
 * Online consultation from the services tab: new replies, hot doctors, departments, a
 * department's doctors, a doctor's profile with rated questions, and "ask".
 */
public class OnlineConsultTest extends ServiceTestSupport {

    @Test
    public void departmentDoctorProfileAndAsk() {
        signIn(PHONE, PASSWORD);
        OnlineMainActivity online = open(servicesTab(), R.id.service_action_1, OnlineMainActivity.class);

        // Each tab's list is found by fragment class and not by view id, because the tabs share
        // one activity.
        ListView replies = list(online, OnlineMainNewQuestionFragment.class);
        waitForRows(replies, 4);
        // getView with a null convertView inflates a fresh row, so the row text can be read
        // without the list being laid out.
        assertEquals("孩子反复咳嗽两周，夜间加重，需要拍片吗？", text(replies.getAdapter().getView(0, null, replies), R.id.question));
        ListView hot = list(online, OnlineMainHotDoctorFragment.class);
        waitForRows(hot, 7);
        assertEquals("王建国", text(hot.getAdapter().getView(0, null, hot), R.id.name));

        ListView departments = list(online, OnlineMainFacultyFragment.class);
        waitForRows(departments, 6);
        clickRow(departments, 0);
        OnlineFacultyDoctorListActivity doctors = follow(online, OnlineFacultyDoctorListActivity.class);
        ListView doctorList = (ListView) doctors.findViewById(R.id.list_view);
        waitForRows(doctorList, 2);
        clickRow(doctorList, 0);

        // The profile from the department path must show the same name as the first hot-doctor
        // row, and its rated-questions list must hold two entries.
        OnlineHotDoctorDteailActivity profile = follow(doctors, OnlineHotDoctorDteailActivity.class);
        ListView rated = (ListView) profile.findViewById(R.id.list_view);
        waitForRows(rated, 2);
        assertEquals("王建国", text(profile, R.id.name));
        assertEquals("回复及时，建议很实用。", text(rated.getAdapter().getView(0, null, rated), R.id.content));

        profile.findViewById(R.id.ask).performClick();
        waitFor(() -> shadowNext(profile));
        OnlineQuestionSubmitActivity ask = follow(profile, OnlineQuestionSubmitActivity.class);
        // The submit screen's doctorId must be 1, the doctor reached through department 0 and its
        // first doctor.
        assertEquals(1L, ask.doctorId);
    }

    /**
     * Used as the wait condition: it peeks at the next started activity without removing it, so
     * follow can still take it afterwards.
     */
    private static boolean shadowNext(Activity activity) {
        return org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null;
    }

    /**
     * Same lookup as OnlineAskTest.list. It returns the first attached fragment of the class as an
     * ItemListFragment and throws an AssertionError naming the class when none is attached.
     */
    private static ListView list(Activity activity, Class<? extends Fragment> cls) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return ((com.health.zyyy.patient.common.ui.ItemListFragment<?, ?>) fragment).getListView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
