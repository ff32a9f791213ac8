/*
 * Drives the health-record screens under Robolectric the way a user reaches them, for the test
 * classes that extend it. openRecords builds on openMyPage, which signs in before the home screen
 * is built. follow takes the next intent the parent queued and hands it to start. start records
 * each controller so the @After methods can pause those screens and then drop the process-wide
 * alarm database helper. returnResult, pickDate and rowMenu act on the child screens and dialogs
 * that follow opens, while the static helpers read rows and text.
 */
package com.health.zyyy.patient.record.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.health.zyyy.patient.AppTestSupport;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.home.activity.home.HomeRecordActivity;
import com.health.zyyy.patient.record.activity.medicalReminder.db.helper.AlarmDataBaseHelper;
import com.pelvofen.widget.date.WheelView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zj.health.zyyy.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * The ways into the health records as a user takes them: signed in, the home screen's "my page"
 * tab, its health-record entry (the summary rows) and the screens started from there.
 */
public abstract class RecordTestSupport extends AppTestSupport {

    /**
     * One controller for each screen built through start. JUnit makes a new instance for each
     * test, so the list only ever holds the current test's screens.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /**
     * Pauses the screens the test started: the app's event bus lives as long as the process, and
     * a screen left resumed would still get the next test's events.
     */
    @After
    public void pauseScreens() {
        for (ActivityController<? extends Activity> controller : started) {
            // Screens are paused in the order they were started, and the catch keeps one failing
            // pause from skipping the rest.
            try {
                controller.pause();
            } catch (RuntimeException ignored) {
                // already paused or finished
            }
        }
    }

    @After
    public void closeAlarmDatabase() {
        // The app keeps one helper of alarm.db for the process; each test has a fresh device.
        AlarmDataBaseHelper.getInstance(RuntimeEnvironment.getApplication());
        AlarmDataBaseHelper.releaseInstance();
    }

    /** Starts the activity with the intent, as the system does. */
    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // The controller is recorded before setup, so a screen that throws while starting is still
        // in the list to be paused. setup() takes the activity through create, start and resume,
        // so its views exist when it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        started.add(controller);
        T activity = controller.setup().get();
        // The condition always holds, so waitFor returns after its first check.
        waitFor(() -> true);
        return activity;
    }

    /** Signs in, opens "my page" on the home screen and returns it (the home activity). */
    protected Activity openMyPage() {
        // Signing in comes before the home screen is built, so the home screen starts already
        // signed in.
        signIn(PHONE, PASSWORD);
        Activity home = start(HomeActivity.class, null);
        home.findViewById(R.id.activity_4).performClick();
        // The tab's content appears only after the click. Waiting for the record entry view keeps
        // openRecords from clicking a view that is not there yet.
        waitFor(() -> home.findViewById(R.id.user_home_function_3_4) != null);
        return home;
    }

    /** Signs in and opens the health records from "my page": the summary rows. */
    protected Activity openRecords() {
        Activity home = openMyPage();
        home.findViewById(R.id.user_home_function_3_4).performClick();
        Activity records = follow(home, HomeRecordActivity.class);
        // The wait is on text, not only on the view: the first row's name view can exist while it
        // is still empty.
        waitFor(() -> records.findViewById(R.id.record_item_1_name) != null
                && text(records, R.id.record_item_1_name).length() > 0);
        return records;
    }

    /** Starts the activity that from started last, checking its class. */
    protected <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the queue, so each started screen is
        // followed once and a second call sees the intent queued after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails in three cases: no intent, an intent with no component, or an intent for another
        // class. The message prints the intent, or null.
        if (intent == null || intent.getComponent() == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + intent);
        }
        return start(cls, intent);
    }

    /** Hands the result of the finished child to the parent that started it for a result. */
    protected static void returnResult(Activity parent, Activity child) {
        if (!child.isFinishing()) {
            throw new AssertionError(child.getClass().getSimpleName() + " did not finish");
        }
        // The peek leaves the request queued and yields the intent that receiveResult uses to find
        // the request code. If the parent started nothing for a result, the peek is null and this
        // line throws.
        Intent started = shadowOf(parent).peekNextStartedActivityForResult().intent;
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Picks the date in the wheel date dialog that is showing and confirms it. */
    protected static void pickDate(int year, int month, int day) {
        // Works on the latest dialog, so the date dialog must be the last one shown. The wheels
        // take indexes, not values: the year item is year minus 1990, and month and day count from
        // 0. For example, 2021-03-05 sets items 31, 2 and 4.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wheel_year)).setCurrentItem(year - 1990);
        ((WheelView) dialog.findViewById(R.id.wheel_month)).setCurrentItem(month - 1);
        ((WheelView) dialog.findViewById(R.id.wheel_day)).setCurrentItem(day - 1);
        dialog.findViewById(R.id.submit).performClick();
    }

    /** Long-presses a row of the list and taps an entry (close_type_1 edit, _2 delete) of the dialog. */
    protected static void rowMenu(ListView list, int position, int entry) {
        // The long-press listener is called directly, with a fresh row view from the adapter and
        // the position passed as the id, so the row needn't be on screen.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, position), position, position);
        // The menu opened by the long press is the latest dialog; entry is looked up there and
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
    }

    /** The view of a row of the list as the adapter makes it. */
    protected static View row(ListView list, int position) {
        // Passing null as convertView asks the adapter for a new view rather than a reused one, so
        // the result is not the view shown on screen.
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Returns -1 for a list with no adapter yet, kept apart from 0, which means an adapter with no
     * rows.
     */
    protected static int count(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter == null ? -1 : adapter.getCount();
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if id is
     * not in the activity.
     */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Searches only under view, such as a row built by row().
     */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The items of the stand-in server's collection that belong to the seeded user (id 1). */
    protected List<Map<String, Object>> stored(String collection) {
        // Matches the user_id field against the Integer 1.
        return server.getStore().where(collection, "user_id", 1);
    }
}
