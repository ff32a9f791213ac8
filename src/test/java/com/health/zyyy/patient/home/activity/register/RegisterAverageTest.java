/*
 * Drives an ordinary appointment through the screens in a fixed order: the home tile, the site
 * chooser, the department class, the department, and then the department's form. On the form it
 * picks the first day in the date dialog and submits twice. The afternoon attempt is refused with
 * a toast, and the morning attempt opens the receipt. Each screen is taken from the one before it
 * with click or next, so the steps cannot be reordered. The booking the fake server stored is then
 * read back.
 */
package com.health.zyyy.patient.home.activity.register;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.health.zyyy.patient.home.activity.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;

/** An ordinary appointment on a day of the department's schedule. */
public class RegisterAverageTest extends BookingTestSupport {

    @Test
    public void appointmentOnAScheduledHalfDayIsStoredAndAnUnscheduledOneRefused() {
        HomeActivity home = home();
        RegisterHospitalSelectActivity site = click(home, R.id.action_1, RegisterHospitalSelectActivity.class);
        RegisterAverageFirstFacultyActivity classes = click(site, R.id.register_pthyy, RegisterAverageFirstFacultyActivity.class);
        tapRow(classes, R.id.list_view, 0);
        RegisterAverageSecondFacultyActivity departments = next(classes, RegisterAverageSecondFacultyActivity.class);
        tapRow(departments, R.id.list_view, 0);
        RegisterAverageFacultyInfoActivity form = next(departments, RegisterAverageFacultyInfoActivity.class);
        // The form fills in its department name later, so the test waits for it before using the
        // date button.
        waitFor(() -> "心血管内科".equals(text(form, R.id.name)));
        form.findViewById(R.id.date_pick).performClick();
        Dialog days = ShadowDialog.getLatestDialog();
        ListView dayList = (ListView) days.findViewById(R.id.list);
        dayList.performItemClick(null, 0, 0);
        // The first row of the date dialog must be tomorrow; computing it from the real clock
        // keeps the test valid on any day.
        String tomorrow = LocalDate.now().plusDays(1).toString();
        assertEquals(tomorrow, text(form, R.id.now));

        // Tomorrow the department sees patients only in the morning.
        form.findViewById(R.id.a_check_layout).performClick();
        submit(form);
        // The refusal text is the chosen date followed by a fixed message, so it only matches if
        // the date picked in the dialog is tomorrow.
        waitFor(() -> (tomorrow + "下午心血管内科无门诊安排，请重新选择").equals(ShadowToast.getTextOfLatestToast()));
        form.findViewById(R.id.m_check_layout).performClick();
        submit(form);
        RegisterAverageDetailActivity receipt = next(form, RegisterAverageDetailActivity.class);

        assertEquals(tomorrow + "        上午", text(receipt, R.id.show_time));
        assertEquals("心血管内科", text(receipt, R.id.faculty_name));
        Map<String, Object> booking = newestBooking();
        // Type "2" is the ordinary booking (the expert test expects "3"), and schedul_type "1" is
        // the morning that the receipt shows as 上午.
        assertEquals("2", booking.get("type"));
        assertEquals(tomorrow, booking.get("schedul_date"));
        assertEquals("1", booking.get("schedul_type"));
    }

    /**
     * Submitting asks for confirmation first; only the dialog's positive button sends the request,
     * so without that click neither the refusal toast nor the receipt would appear.
     */
    private static void submit(RegisterAverageFacultyInfoActivity form) {
        tap(form, R.id.submit);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
