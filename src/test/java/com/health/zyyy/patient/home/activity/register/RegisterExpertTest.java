/*
 * Books an expert's numbered slot by two routes. The first test searches a doctor by name from the
 * expert screen and takes the first result's slot. It moves the form's number from 13 to 14
 * through the number list and checks the receipt, the booking type and the schedule's remaining
 * count in the fake server's store. The second test reaches a doctor through the second class of
 * the menu. It writes the form's number into the schedule's taken list in the store before
 * submitting, so the server refuses it. Both tests use slot to go from a schedule list to the
 * doctor's form.
 */
package com.health.zyyy.patient.home.activity.register;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.health.zyyy.patient.home.activity.register.model.ListItemIdName;

import com.health.zyyy.patient.home.activity.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;

/** An expert's number from the doctors' schedules. */
public class RegisterExpertTest extends BookingTestSupport {

    @Test
    public void searchedDoctorsSlotBooksThePickedNumber() {
        HomeActivity home = home();
        RegisterHospitalSelectActivity site = click(home, R.id.action_1, RegisterHospitalSelectActivity.class);
        RegisterExpertFirstFacultyActivity first = click(site, R.id.register_zjhyy, RegisterExpertFirstFacultyActivity.class);
        first.findViewById(R.id.header_right_small).performClick();
        search("李秀英");
        RegisterExpertSearchFacultyActivity found = next(first, RegisterExpertSearchFacultyActivity.class);
        RegisterExpertDoctorInfoActivity form = slot(found, 0, RegisterExpertDoctorInfoActivity.class);
        assertEquals("李秀英", text(form, R.id.name));
        // The form preselects number 13; tapping the field opens a list whose row 1 is 14, and 14
        // is what the receipt has to show.
        assertEquals("13", text(form, R.id.reg_no));
        tap(form, R.id.reg_no);
        tapRow(form, R.id.list_view, 1);
        RegisterExpertDoctorDetailActivity receipt = click(form, R.id.submit, RegisterExpertDoctorDetailActivity.class);

        assertEquals("14", text(receipt, R.id.reg_no));
        assertEquals("李秀英", text(receipt, R.id.doct_name));
        assertEquals("3", newestBooking().get("type"));
        // One booking takes schedule 4's left count down to 7; String.valueOf lets the check work
        // whatever number type the store holds.
        assertEquals("7", String.valueOf(server.getStore().find("schedules", "id", 4).get("left")));
    }

    @Test
    public void numberBookedMeanwhileIsRefused() {
        HomeActivity home = home();
        RegisterHospitalSelectActivity site = click(home, R.id.action_1, RegisterHospitalSelectActivity.class);
        RegisterExpertFirstFacultyActivity first = click(site, R.id.register_zjhyy, RegisterExpertFirstFacultyActivity.class);
        // The menu's second class (外科) lists its departments.
        ListView menu = (ListView) first.findViewById(R.id.list_view_menu);
        // At least two menu rows must be loaded, because row 1 is clicked next.
        waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getCount() > 1);
        // The first class's departments are in first (else its answer may come after the second's).
        ListView departments = (ListView) first.findViewById(R.id.list_view);
        waitFor(() -> departments.getAdapter() != null && departments.getCount() > 0);
        // The click goes to layout_menu_item inside the row view that the adapter builds for
        // position 1.
        menu.getAdapter().getView(1, null, menu).findViewById(R.id.layout_menu_item).performClick();
        // Checking the first row's name, not just the count, tells the second class's departments
        // apart from the first class's, which were already listed.
        waitFor(() -> departments.getCount() > 0
                && "普外科".equals(((ListItemIdName) departments.getItemAtPosition(0)).name));
        tapRow(first, R.id.list_view, 0);
        RegisterExpertDoctorSchedulActivity schedules = next(first, RegisterExpertDoctorSchedulActivity.class);
        RegisterExpertDoctorInfoActivity form = slot(schedules, 0, RegisterExpertDoctorInfoActivity.class);
        assertEquals("周强", text(form, R.id.name));
        @SuppressWarnings("unchecked")
        List<String> taken = (List<String>) server.getStore().find("schedules", "id", 17).get("taken");
        taken.add(text(form, R.id.reg_no));
        tap(form, R.id.submit);
        waitFor(() -> "该序号已被预约，请选择其他序号".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the (only) time slot of the doctor in row i of the schedule list. */
    private static <T extends Activity> T slot(Activity activity, int i, Class<T> cls) {
        // Waits until row i exists, builds that row through the sticky list's adapter with the
        // wrapped ListView as parent, and clicks its layout_2 area; the activity that click starts
        // must be of class cls.
        StickyListHeadersListView list = (StickyListHeadersListView) activity.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > i);
        ListAdapter adapter = list.getAdapter();
        View row = adapter.getView(i, null, list.getWrappedList());
        row.findViewById(R.id.layout_2).performClick();
        return next(activity, cls);
    }
}
