/*
 * Follows the expert schedule from home action 5. A department's week table lists the doctors on
 * today's morning, and tapping one opens that doctor's schedule list. The menu of schedule types
 * switches the department list, and the header search starts DoctorSearchActivity with the keyword
 * and search type 1, a start that is checked only by its intent.
 */
package com.health.zyyy.patient.home.activity.expert;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.health.zyyy.patient.common.widget.LinearListView;
import com.health.zyyy.patient.home.activity.expert.model.ListItemExpertSchduleDepart;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.home.activity.register.BookingTestSupport;
import com.health.zyyy.patient.home.activity.register.model.ListItemExpertDoctor;
import com.health.zyyy.patient.service.activity.searchDoctor.DoctorSearchActivity;

import org.junit.Test;

import java.time.LocalDate;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The expert schedule of home action 5. */
public class ExpertScheduleTest extends BookingTestSupport {

    @Test
    public void weekTableLeadsToTheDoctorsScheduleList() {
        HomeActivity home = home();
        ExpertSchedulDepartActivity departments = click(home, R.id.action_5, ExpertSchedulDepartActivity.class);
        tapRow(departments, R.id.list_view, 0);
        ExpertSchedulTableActivity table = next(departments, ExpertSchedulTableActivity.class);
        // Cells are looked up by name as register_schedul_<day>_am, with day 1 for Monday through
        // 7 for Sunday; on a Friday this reads register_schedul_5_am.
        int today = LocalDate.now().getDayOfWeek().getValue();
        LinearListView todayMorning = (LinearListView) table.findViewById(
                table.getResources().getIdentifier("register_schedul_" + today + "_am", "id", table.getPackageName()));
        waitFor(() -> todayMorning.getChildCount() > 0);
        // A cell shows the doctor's name followed by a bracketed number taken from the server's
        // schedule data.
        assertEquals("王建国(30)", ((TextView) todayMorning.getChildAt(0)).getText().toString());
        todayMorning.getChildAt(0).performClick();
        ExpertDoctorSchedulActivity schedules = next(table, ExpertDoctorSchedulActivity.class);

        StickyListHeadersListView list = (StickyListHeadersListView) schedules.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        ListItemExpertDoctor first = (ListItemExpertDoctor) list.getAdapter().getItem(0);
        assertEquals("王建国", first.doctorName);
        // The first doctor's first schedule date is two days after today in the server's data,
        // compared in the yyyy-MM-dd form that LocalDate.toString gives.
        assertEquals(LocalDate.now().plusDays(2).toString(), first.schedules.get(0).date);
    }

    @Test
    public void scheduleTypesListTheirDepartmentsAndTheSearchLooksForDoctors() {
        HomeActivity home = home();
        ExpertSchedulDepartActivity departments = click(home, R.id.action_5, ExpertSchedulDepartActivity.class);
        ListView menu = (ListView) departments.findViewById(R.id.list_view_menu);
        // The click goes to layout_menu_item inside a row view built from the adapter, not through
        // the ListView's item click, and picks the menu's third schedule type.
        menu.getAdapter().getView(2, null, menu).findViewById(R.id.layout_menu_item).performClick();
        ListView list = (ListView) departments.findViewById(R.id.list_view);
        // The wait ends once the department list starts with this schedule type's first
        // department; the type has 4 departments.
        waitFor(() -> list.getAdapter() != null && "妇产科".equals(((ListItemExpertSchduleDepart) list.getItemAtPosition(0)).ksmc));
        assertEquals(4, list.getAdapter().getCount());

        departments.findViewById(R.id.header_right_small).performClick();
        search("王建国");
        // The search screen is not built; only the intent it was started with is checked.
        Intent search = shadowOf(departments).getNextStartedActivity();
        assertEquals(DoctorSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("王建国", search.getStringExtra("keyword"));
        assertEquals(1, search.getIntExtra("search_type", 0));
    }
}
