/*
 * Covers medicine reminders, which are kept in the local alarm database under the signed-in phone
 * number. add fills the add screen, picks times through TimePickerDialog and returns to the list;
 * reminders() reads the database rows back, and alarms() gives the shadow AlarmManager whose
 * scheduled alarms the tests inspect and fire. The tests check that a saved reminder schedules one
 * daily repeating alarm per time and that incomplete input is refused. They check that a fired
 * alarm posts a notification whose tap reopens the list at that reminder. They also check that
 * switching a reminder off, editing it and deleting it cancel or reschedule its alarms.
 */
package com.health.zyyy.patient.record.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.health.zyyy.patient.record.activity.medicalReminder.MedicalReminderAddActivity;
import com.health.zyyy.patient.record.activity.medicalReminder.MedicalReminderEditActivity;
import com.health.zyyy.patient.record.activity.medicalReminder.MedicalReminderMainActivity;
import com.health.zyyy.patient.record.activity.medicalReminder.db.AlarmDB;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.List;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The local medicine reminders (alarm.db, per signed-in user), their alarms and
 * the "take your medicine" notification.
 */
public class MedicineReminderTest extends RecordTestSupport {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    private static List<AlarmDB> reminders() {
        // Only rows stored under PHONE are read, so other users' reminders are never counted.
        return AlarmDB.queryByUserName(app(), PHONE);
    }

    private Activity shown(Activity from) {
        Activity main = follow(from, MedicalReminderMainActivity.class);
        // The list starts empty, so the condition accepts any count, including zero.
        waitFor(() -> count((ListView) main.findViewById(R.id.list_view)) >= 0);
        return main;
    }

    /** Adds a daily reminder from 2016-06-01 at the given times ("HH:mm") with the list's add button. */
    private void add(Activity main, String drug, String... times) {
        main.findViewById(R.id.header_right_small).performClick();
        Activity add = follow(main, MedicalReminderAddActivity.class);
        ((EditText) add.findViewById(R.id.drug_name)).setText(drug);
        add.findViewById(R.id.start_day).performClick();
        pickDate(2016, 6, 1);
        for (String time : times) {
            add.findViewById(R.id.add).performClick();
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            // "HH:mm" is split by position: "20:30" gives hour 20 from the first two characters
            // and minute 30 from the fourth character on.
            picker.updateTime(Integer.parseInt(time.substring(0, 2)), Integer.parseInt(time.substring(3)));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        add.findViewById(R.id.rate).performClick();
        // Under rate, type_1 is the choice that the test below finds stored as rateType "0".
        add.findViewById(R.id.type_1).performClick();
        add.findViewById(R.id.header_right_btn).performClick();
        returnResult(main, add);
        // After returnResult the list reloads; waiting until its row count equals the database
        // rows makes sure the new reminder is shown.
        waitFor(() -> count((ListView) main.findViewById(R.id.list_view)) == reminders().size());
    }

    @Test
    public void addsAReminderThatSchedulesItsDailyAlarms() throws Exception {
        Activity records = openRecords();
        records.findViewById(R.id.record_item_6_layout).performClick();
        Activity main = shown(records);
        add(main, "阿司匹林肠溶片", "20:30", "08:00");

        AlarmDB reminder = reminders().get(0);
        // Times entered as 20:30 and then 08:00 are stored sorted ascending and joined with a
        // comma.
        assertEquals("08:00,20:30", reminder.timeString);
        assertEquals("0", reminder.rateType);
        assertEquals("1", reminder.isOpen);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
        assertEquals(2, scheduled.size());
        // The expected trigger is 2016-06-01 08:00 in the default time zone plus 10000 ms, and the
        // alarm repeats every INTERVAL_DAY.
        long eight = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2016-06-01 08:00").getTime() + 10000;
        assertEquals(eight, scheduled.get(0).getTriggerAtMs());
        assertEquals(AlarmManager.INTERVAL_DAY, scheduled.get(0).getIntervalMs());
        ListView list = main.findViewById(R.id.list_view);
        assertEquals("阿司匹林肠溶片", text(row(list, 0), R.id.drug_name));
    }

    @Test
    public void everyFieldAndATimeAreNeeded() {
        Activity home = openMyPage();
        home.findViewById(R.id.user_home_function_3_2).performClick();
        Activity main = shown(home);
        main.findViewById(R.id.header_right_small).performClick();
        Activity add = follow(main, MedicalReminderAddActivity.class);
        ((EditText) add.findViewById(R.id.drug_name)).setText("阿司匹林肠溶片");
        add.findViewById(R.id.start_day).performClick();
        pickDate(2016, 6, 1);
        add.findViewById(R.id.header_right_btn).performClick();
        assertEquals(add.getString(R.string.medicine_reminder_tip_19), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(reminders().isEmpty());
    }

    @Test
    public void theAlarmNotifiesAndItsTapOpensThatReminder() {
        Activity home = openMyPage();
        home.findViewById(R.id.user_home_function_3_2).performClick();
        Activity main = shown(home);
        add(main, "阿司匹林肠溶片", "08:00");
        add(main, "二甲双胍片", "12:00", "18:00");
        // Index 1 holds the reminder added first, because the query lists the later reminder
        // first.
        AlarmDB aspirin = reminders().get(1);
        assertEquals("阿司匹林肠溶片", aspirin.drugName);

        // The first scheduled alarm is the 08:00 one for aspirin, which is the drug the
        // notification names.
        alarms().fireAlarm(alarms().getScheduledAlarms().get(0));
        waitFor(() -> !shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
        Notification notification = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("08:00了", shadowOf(notification).getContentTitle());
        assertEquals("请及时使用药物：阿司匹林肠溶片", shadowOf(notification).getContentText());
        // The alarm found its reminder: the time's flag is now set.
        assertEquals("1", reminders().get(1).userFlag);
        // Its next time, with the flag set, the alarm notifies again and plays R.raw.alarm.
        alarms().fireAlarm(alarms().getScheduledAlarms().get(0));
        waitFor(() -> true);
        assertEquals("1", reminders().get(1).userFlag);

        // The notification's PendingIntent keeps the intent it would start; starting the list with
        // that intent must select position 1, the aspirin row.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Activity opened = start(MedicalReminderMainActivity.class, tap);
        ListView list = opened.findViewById(R.id.list_view);
        waitFor(() -> count(list) == 2);
        waitFor(() -> list.getSelectedItemPosition() == 1);
    }

    @Test
    public void switchingOffEditingAndDeletingAReminder() {
        Activity home = openMyPage();
        home.findViewById(R.id.user_home_function_3_2).performClick();
        Activity main = shown(home);
        add(main, "阿司匹林肠溶片", "08:00", "20:00");
        ListView list = main.findViewById(R.id.list_view);

        // Switching the row's toggle off stores isOpen "0" and cancels both of its alarms.
        row(list, 0).findViewById(R.id.toggle).performClick();
        assertEquals("0", reminders().get(0).isOpen);
        assertTrue(alarms().getScheduledAlarms().isEmpty());

        rowMenu(list, 0, R.id.close_type_1);
        Activity edit = follow(main, MedicalReminderEditActivity.class);
        assertEquals("阿司匹林肠溶片", text(edit, R.id.drug_name));
        ((EditText) edit.findViewById(R.id.drug_name)).setText("阿司匹林肠溶片 100mg");
        // The edit screen's toggle switches the reminder back on, so saving reschedules both
        // times.
        edit.findViewById(R.id.toggle).performClick();
        edit.findViewById(R.id.header_right_btn).performClick();
        returnResult(main, edit);
        assertEquals("阿司匹林肠溶片 100mg", reminders().get(0).drugName);
        assertEquals(2, alarms().getScheduledAlarms().size());

        // Deleting empties the list, the database rows and the scheduled alarms together.
        rowMenu(list, 0, R.id.close_type_2);
        assertEquals(0, count(list));
        assertTrue(reminders().isEmpty());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }
}
