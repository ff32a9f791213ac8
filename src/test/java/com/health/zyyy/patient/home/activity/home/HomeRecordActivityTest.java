/*
 * Checks HomeRecordActivity's six summary rows against two sources: the signed-in user's records
 * on the test server and a medication alarm inserted locally through AlarmDB. The first test
 * reaches the screen from my page (activity_4, then user_home_function_3_4) and waits for both
 * sources to fill their rows. It then clicks each row layout and checks the screen it starts. The
 * second test signs in as a user without records and checks the empty texts.
 */
package com.health.zyyy.patient.home.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.record.activity.check.CheckMainActivity;
import com.health.zyyy.patient.record.activity.medicalHistory.MedicalHistoryMainActivity;
import com.health.zyyy.patient.record.activity.medicalReminder.MedicalReminderMainActivity;
import com.health.zyyy.patient.record.activity.medicalReminder.db.AlarmDB;
import com.health.zyyy.patient.record.activity.takeMedicine.TakeMedicineMainActivity;
import com.health.zyyy.patient.record.activity.unwell.UnwellMainActivity;
import com.health.zyyy.patient.user.activity.reportHis.UserReportHistoryListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The health-record summary from "my page"; each row opens its record screen. */
public class HomeRecordActivityTest extends HomeTestSupport {

    @Test
    public void rowsShowTheLatestRecordsAndOpenTheirScreens() {
        Screens.signIn(PHONE, PASSWORD);
        final Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The alarm carries the signed-in user's name from AppConfig, so it has to be built after
        // signIn for row 6 to show it.
        AlarmDB alarm = new AlarmDB();
        alarm.userName = AppConfig.getInstance(home).getUserName();
        alarm.drugName = "二甲双胍片";
        alarm.startDay = "2016-06-10";
        AlarmDB.insert(home, alarm);

        home.findViewById(R.id.activity_4).performClick();
        // The my-page views appear only after the tab switch, so the row is waited for before it
        // is clicked.
        waitFor(() -> home.findViewById(R.id.user_home_function_3_4) != null);
        home.findViewById(R.id.user_home_function_3_4).performClick();
        final Activity records = Robolectric.buildActivity(HomeRecordActivity.class, Screens.next(home, HomeRecordActivity.class)).setup().get();

        // The wait covers both row 1 and row 6 because they come from different sources and may
        // fill in either order.
        waitFor(() -> "高血压".equals(text(records, R.id.record_item_1_name)) && "二甲双胍片".equals(text(records, R.id.record_item_6_name)));
        assertEquals("2012-03-15", text(records, R.id.record_item_1_date));
        assertEquals("血压", text(records, R.id.record_item_2_name));
        assertEquals("胸部CT平扫", text(records, R.id.record_item_3_name));
        assertEquals("苯磺酸氨氯地平片", text(records, R.id.record_item_4_name));
        assertEquals("头部", text(records, R.id.record_item_5_name));
        assertEquals("2016-06-10", text(records, R.id.record_item_6_date));

        opens(records, R.id.record_item_1_layout, MedicalHistoryMainActivity.class);
        opens(records, R.id.record_item_2_layout, CheckMainActivity.class);
        Intent reports = opens(records, R.id.record_item_3_layout, UserReportHistoryListActivity.class);
        // The report list is opened with type "0" and show set to true; getBooleanExtra defaults
        // to false, so a missing extra fails.
        assertEquals("0", reports.getStringExtra("type"));
        assertTrue(reports.getBooleanExtra("show", false));
        opens(records, R.id.record_item_4_layout, TakeMedicineMainActivity.class);
        opens(records, R.id.record_item_5_layout, UnwellMainActivity.class);
        opens(records, R.id.record_item_6_layout, MedicalReminderMainActivity.class);
    }

    @Test
    public void aUserWithoutRecordsSeesSo() {
        Screens.signIn("13900139000", "b123456");
        final Activity records = Robolectric.buildActivity(HomeRecordActivity.class).setup().get();
        waitFor(() -> "暂无记录".equals(text(records, R.id.record_item_1_name)));
        assertEquals("暂无记录", text(records, R.id.record_item_5_name));
        // Row 6 shows a string resource rather than the record text, and it has its own wait
        // because it may be filled at another time than rows 1 to 5.
        waitFor(() -> records.getString(R.string.home_main_without_news).equals(text(records, R.id.record_item_6_name)));
    }

    /**
     * Clicks the row and returns the intent Screens.next gives back for the expected screen.
     */
    private static Intent opens(Activity records, int row, Class<?> screen) {
        records.findViewById(row).performClick();
        return Screens.next(records, screen);
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
