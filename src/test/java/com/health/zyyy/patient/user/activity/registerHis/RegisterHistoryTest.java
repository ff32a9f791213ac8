/*
 * Covers the registration history reached from the my-page tab: the listing of same-day, expert
 * and ordinary records, each kind's detail screen, and cancelling. The booking tests first make a
 * record through the real booking screens, then open the history and its newest row. The test
 * reads the map newestBooking returns after a cancel and edits its schedul_date before reopening,
 * so the assertions rely on that map being the stored record itself. Every cancel goes through
 * submitAndConfirm, which presses submit and then the positive button of the confirmation dialog.
 */
package com.health.zyyy.patient.user.activity.registerHis;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.home.activity.register.BookingTestSupport;
import com.health.zyyy.patient.home.activity.register.RegisterAverageDetailActivity;
import com.health.zyyy.patient.home.activity.register.RegisterAverageFacultyInfoActivity;
import com.health.zyyy.patient.home.activity.register.RegisterAverageFirstFacultyActivity;
import com.health.zyyy.patient.home.activity.register.RegisterAverageSecondFacultyActivity;
import com.health.zyyy.patient.home.activity.register.RegisterExpertDoctorDetailActivity;
import com.health.zyyy.patient.home.activity.register.RegisterExpertDoctorInfoActivity;
import com.health.zyyy.patient.home.activity.register.RegisterExpertFirstFacultyActivity;
import com.health.zyyy.patient.home.activity.register.RegisterExpertSearchFacultyActivity;
import com.health.zyyy.patient.home.activity.register.RegisterHospitalSelectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The registration history from "my page", each kind's detail, cancelling. */
public class RegisterHistoryTest extends BookingTestSupport {

    /**
     * Switches to the fourth bottom tab and waits until its function entries exist. It then opens
     * the registration history and returns only once the list has an adapter with at least one
     * row, so callers can read rows at once. Each call builds a new list screen, which is how a
     * booking made in between shows up.
     */
    private static UserRegisterHistoryListActivity history(HomeActivity home) {
        home.findViewById(R.id.activity_4).performClick();
        waitFor(() -> home.findViewById(R.id.user_home_function_1_1) != null);
        UserRegisterHistoryListActivity history = click(home, R.id.user_home_function_1_1, UserRegisterHistoryListActivity.class);
        ListView list = (ListView) history.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null && list.getCount() > 0);
        return history;
    }

    /**
     * Asks the adapter for a new view of row i instead of the list's laid-out children, so a row
     * can be read whatever the list has drawn.
     */
    private static String row(UserRegisterHistoryListActivity history, int i, int id) {
        ListView list = (ListView) history.findViewById(R.id.list_view);
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    /**
     * The submit press only raises a confirmation dialog and the action runs on its positive
     * button, so both steps are needed. The dialog must also be the latest one shown.
     */
    private static void submitAndConfirm(android.app.Activity screen) {
        tap(screen, R.id.submit);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Books an ordinary appointment for tomorrow morning in the booking screens; the booking's record. */
    private Map<String, Object> bookAppointment(HomeActivity home) {
        // The ordinary booking path runs through hospital select, the register_pthyy entry, the
        // first class row and the first department row, then the faculty form. The department name
        // appearing shows the form has loaded.
        RegisterHospitalSelectActivity site = click(home, R.id.action_1, RegisterHospitalSelectActivity.class);
        RegisterAverageFirstFacultyActivity classes = click(site, R.id.register_pthyy, RegisterAverageFirstFacultyActivity.class);
        tapRow(classes, R.id.list_view, 0);
        RegisterAverageSecondFacultyActivity departments = next(classes, RegisterAverageSecondFacultyActivity.class);
        tapRow(departments, R.id.list_view, 0);
        RegisterAverageFacultyInfoActivity form = next(departments, RegisterAverageFacultyInfoActivity.class);
        waitFor(() -> "心血管内科".equals(text(form, R.id.name)));
        // Item 0 of the day dialog is the day the cancel test later expects as today plus one.
        form.findViewById(R.id.date_pick).performClick();
        Dialog days = ShadowDialog.getLatestDialog();
        ((ListView) days.findViewById(R.id.list)).performItemClick(null, 0, 0);
        submitAndConfirm(form);
        // Waiting for the detail screen shows the booking went through before the stored record is
        // looked up.
        next(form, RegisterAverageDetailActivity.class);
        return newestBooking();
    }

    /**
     * Row 0 is the newest record, which after bookAppointment is the booking just made, and
     * waiting on the faculty name shows the detail has loaded. Calling it again on the same list
     * builds a new detail screen, which is how the tests see a record that has changed.
     */
    private static UserHisRegisterAverageDetailActivity openNewest(UserRegisterHistoryListActivity history) {
        tapRow(history, R.id.list_view, 0);
        UserHisRegisterAverageDetailActivity detail = next(history, UserHisRegisterAverageDetailActivity.class);
        waitFor(() -> "心血管内科".equals(text(detail, R.id.faculty_name)));
        return detail;
    }

    @Test
    public void historyListsEachKindNewestFirstAndOpensItsDetail() {
        UserRegisterHistoryListActivity history = history(home());
        // The three seeded records are listed newest first: a same-day number at row 0 and an
        // expert appointment at row 1.
        assertEquals(3, ((ListView) history.findViewById(R.id.list_view)).getCount());
        assertEquals("当日挂号", row(history, 0, R.id.type));
        assertEquals("2016-06-20 上午", row(history, 0, R.id.clinic_time));
        assertEquals("专家预约", row(history, 1, R.id.type));

        tapRow(history, R.id.list_view, 1);
        UserHisRegisterExpertDoctorDetailActivity expert = next(history, UserHisRegisterExpertDoctorDetailActivity.class);
        waitFor(() -> "陈志明".equals(text(expert, R.id.doct_name)));
        assertEquals("消化内科", text(expert, R.id.dept_name));
        // The expert and same-day details put four spaces between the date and the half day, while
        // the ordinary detail uses eight.
        assertEquals("2016-06-22    下午", text(expert, R.id.date));
        assertEquals("15", text(expert, R.id.reg_no));
        assertEquals("预约成功", text(expert, R.id.status));
        // Its day is past: no cancelling.
        assertEquals(View.GONE, expert.findViewById(R.id.submit).getVisibility());

        // Row 0 is a same-day number, and it opens the time detail screen rather than the ordinary
        // one.
        tapRow(history, R.id.list_view, 0);
        UserHisRegisterTimeDetailActivity number = next(history, UserHisRegisterTimeDetailActivity.class);
        waitFor(() -> "心血管内科".equals(text(number, R.id.faculty_name)));
        assertEquals("2016-06-20    上午", text(number, R.id.show_time));
        assertEquals("870001", text(number, R.id.his_flow_id));
    }

    @Test
    public void appointmentMadeInTheBookingScreensIsCancelledBeforeItsDay() {
        HomeActivity home = home();
        Map<String, Object> booking = bookAppointment(home);
        UserRegisterHistoryListActivity history = history(home);
        assertEquals("预约挂号", row(history, 0, R.id.type));
        UserHisRegisterAverageDetailActivity detail = openNewest(history);
        assertEquals("预约成功", text(detail, R.id.status));
        // The half day comes from schedul_type.
        assertEquals(LocalDate.now().plusDays(1) + "        上午", text(detail, R.id.show_time));
        // After the confirmed cancel the open screen updates in place: the status turns to
        // cancelled, submit is hidden, and the stored status goes from 1 to 6.
        submitAndConfirm(detail);
        waitFor(() -> "已取消".equals(text(detail, R.id.status)));
        assertEquals(View.GONE, detail.findViewById(R.id.submit).getVisibility());
        assertEquals("6", booking.get("status"));

        // Opened again, the record shows as cancelled.
        UserHisRegisterAverageDetailActivity again = openNewest(history);
        // A new detail of the same record also shows the cancelled title, so the change outlives
        // the screen that made it.
        assertEquals("已取消", text(again, R.id.status));
        assertEquals("预约已取消", text(again, R.id.detail_title));
    }

    @Test
    public void appointmentOnItsDayIsNotCancelledAndAPastOneHasExpired() {
        HomeActivity home = home();
        Map<String, Object> booking = bookAppointment(home);
        UserRegisterHistoryListActivity history = history(home);
        // The test moves the stored date to today after booking. The detail still reads as
        // successful, but the cancel is refused with a toast and the status stays 1.
        booking.put("schedul_date", LocalDate.now().toString());
        UserHisRegisterAverageDetailActivity detail = openNewest(history);
        assertEquals("预约成功", text(detail, R.id.status));
        submitAndConfirm(detail);
        waitFor(() -> "就诊当天及已过期的预约不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("预约成功", text(detail, R.id.status));
        assertEquals("1", booking.get("status"));

        // Moved one day back, the record reopens as expired and has no cancel button.
        booking.put("schedul_date", LocalDate.now().minusDays(1).toString());
        UserHisRegisterAverageDetailActivity past = openNewest(history);
        assertEquals("已过期", text(past, R.id.status));
        assertEquals(View.GONE, past.findViewById(R.id.submit).getVisibility());
    }

    @Test
    public void expertNumberCancelledGoesBackToTheSchedule() {
        HomeActivity home = home();
        // The expert path runs through hospital select and register_zjhyy, then the header's
        // search button and a search for the doctor by name. The results come back as a
        // sticky-header list.
        RegisterHospitalSelectActivity site = click(home, R.id.action_1, RegisterHospitalSelectActivity.class);
        RegisterExpertFirstFacultyActivity first = click(site, R.id.register_zjhyy, RegisterExpertFirstFacultyActivity.class);
        first.findViewById(R.id.header_right_small).performClick();
        search("李秀英");
        RegisterExpertSearchFacultyActivity found = next(first, RegisterExpertSearchFacultyActivity.class);
        StickyListHeadersListView slots = (StickyListHeadersListView) found.findViewById(R.id.list_view);
        waitFor(() -> slots.getAdapter() != null && slots.getAdapter().getCount() > 0);
        // Builds the first result row from the adapter against the wrapped ListView and clicks its
        // layout_2 part, which opens the doctor's booking form.
        slots.getAdapter().getView(0, null, slots.getWrappedList()).findViewById(R.id.layout_2).performClick();
        RegisterExpertDoctorInfoActivity form = next(found, RegisterExpertDoctorInfoActivity.class);
        click(form, R.id.submit, RegisterExpertDoctorDetailActivity.class);
        // Schedule 4 is the one booked. After the submit it has 7 left and number 13 in taken, and
        // the later cancel must bring it back to 8 left without 13.
        Map<String, Object> schedule = server.getStore().find("schedules", "id", 4);
        assertEquals("7", String.valueOf(schedule.get("left")));
        assertTrue(((List<?>) schedule.get("taken")).contains("13"));

        UserRegisterHistoryListActivity history = history(home);
        assertEquals("专家预约", row(history, 0, R.id.type));
        tapRow(history, R.id.list_view, 0);
        UserHisRegisterExpertDoctorDetailActivity detail = next(history, UserHisRegisterExpertDoctorDetailActivity.class);
        waitFor(() -> "李秀英".equals(text(detail, R.id.doct_name)));
        assertEquals("13", text(detail, R.id.reg_no));
        assertEquals("预约成功", text(detail, R.id.status));
        submitAndConfirm(detail);
        waitFor(() -> "已取消".equals(text(detail, R.id.status)));
        assertEquals("8", String.valueOf(schedule.get("left")));
        assertFalse(((List<?>) schedule.get("taken")).contains("13"));
    }
}
