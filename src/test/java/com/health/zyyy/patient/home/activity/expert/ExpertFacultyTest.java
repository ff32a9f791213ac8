/*
 * Starts the expert faculty list through the EXPERT_FACULTY action, after checking that the
 * manifest resolves this action to ExpertFirstFacultyActivity. The test then follows a faculty to
 * its two doctors and a header search to a found doctor. From there it opens that doctor's detail,
 * with the name, the position and today's morning star shown, and finally the doctor's schedule
 * list with two entries.
 */
package com.health.zyyy.patient.home.activity.expert;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ListView;

import com.health.zyyy.patient.home.activity.register.BookingTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;

/** The hospital's faculties and their experts, started by the action the manifest declares. */
public class ExpertFacultyTest extends BookingTestSupport {

    @Test
    public void facultiesLeadToDoctorsTheSearchTheDetailAndTheSchedules() {
        home();
        Intent start = new Intent("zj.health.zyyy.action.EXPERT_FACULTY");
        // Flags of 0 resolve the action without the default-category filter that startByAction
        // applies.
        ActivityInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(start, 0).activityInfo;
        assertEquals(ExpertFirstFacultyActivity.class.getName(), screen.name);
        ExpertFirstFacultyActivity faculties = Robolectric.buildActivity(ExpertFirstFacultyActivity.class, start).setup().get();
        tapRow(faculties, R.id.list_view, 0);
        ExpertDoctorListActivity doctors = next(faculties, ExpertDoctorListActivity.class);
        ListView doctorList = (ListView) doctors.findViewById(R.id.list_view);
        waitFor(() -> doctorList.getCount() == 2);

        doctors.findViewById(R.id.header_right_small).performClick();
        search("王建国");
        ExpertSearchDoctorActivity found = next(doctors, ExpertSearchDoctorActivity.class);
        tapRow(found, R.id.list_view, 0);
        ExpertDoctorDteailActivity detail = next(found, ExpertDoctorDteailActivity.class);
        waitFor(() -> "王建国".equals(text(detail, R.id.name)));
        assertEquals("主任医师", text(detail, R.id.position));
        // getValue numbers Monday as 1 through Sunday as 7, and today's morning star is
        // star_(2d-1); for example, Wednesday (3) gives star_5.
        int mondayFirst = LocalDate.now().getDayOfWeek().getValue();
        View todayMorning = detail.findViewById(detail.getResources().getIdentifier("star_" + (mondayFirst * 2 - 1), "id", detail.getPackageName()));
        assertEquals(View.VISIBLE, todayMorning.getVisibility());

        ExpertDoctorSchedulActivity schedules = click(detail, R.id.ask, ExpertDoctorSchedulActivity.class);
        assertEquals(2, ((StickyListHeadersListView) schedules.findViewById(R.id.list_view)).getAdapter().getCount());
    }
}
