/*
 * Base for the booking tests. It signs in with the seeded account, then moves through screens by
 * clicking views and building each started activity from its intent, and checks the server's
 * store. home() empties the started-intent queue, so later next calls see only screens started by
 * the test's own clicks. Results are not delivered on their own: a test calls returnResult once a
 * started screen has finished.
 */
package com.health.zyyy.patient.home.activity.register;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.health.zyyy.patient.AppTestSupport;
import com.health.zyyy.patient.home.activity.home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import hospitalserver.Store;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the booking, expert and queue screens the way a user does: from the home screen, one
 * started screen after the other.
 */
public abstract class BookingTestSupport extends AppTestSupport {

    /** Signs in with the seeded account and opens the home screen. */
    protected static HomeActivity home() {
        signIn(PHONE, PASSWORD);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // action_1 appears once the home screen has loaded, so the queue is drained only after
        // loading is done.
        waitFor(() -> home.findViewById(R.id.action_1) != null);
        // This drains whatever the home screen started while loading, such as permission requests,
        // so nothing is mistaken for the next screen.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // only the screens started from here on count
        }
        return home;
    }

    /** Clicks the view (which must be enabled) and opens the screen it starts, which must be of class cls. */
    protected static <T extends Activity> T click(Activity from, int id, Class<T> cls) {
        tap(from, id);
        return next(from, cls);
    }

    /** Clicks the view, which must be enabled, as a user's tap can only click an enabled view. */
    protected static void tap(Activity activity, int id) {
        // performClick would fire on a disabled view too. The assertion keeps a test from doing
        // what a user's tap cannot.
        assertTrue(activity.findViewById(id).isEnabled());
        activity.findViewById(id).performClick();
    }

    /** Opens the next screen started (waiting for the server's answers it follows), which must be of class cls. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        // peek leaves the intent in the queue, and it is taken only once the wait ends. Unlike the
        // hospital Screens, nothing is skipped, so the first intent taken must already be of cls.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(cls, intent).setup().get();
        waitFor(() -> true);
        return started;
    }

    /** Taps row i of the list once the server's rows are in. */
    protected static void tapRow(Activity activity, int listId, int i) {
        ListView list = (ListView) activity.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > i);
        ListAdapter adapter = list.getAdapter();
        // The row view is built fresh from the adapter and passed with its position and item id,
        // as a tap on a laid-out row would be.
        list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    protected static void returnResult(Activity caller, Activity started) {
        assertTrue(started.isFinishing());
        // The started screen's own intent, result code and result data are passed to
        // receiveResult, which pairs them with the caller's pending request for a result.
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    /** Types the word into the open search dialog and searches. */
    protected static void search(String word) {
        // This uses the most recently shown dialog, so the search dialog must be the last one
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.search_edit)).setText(word);
        dialog.findViewById(R.id.search_button).performClick();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The signed-in user's newest booking in the server's history. */
    protected Map<String, Object> newestBooking() {
        // This takes the register_history rows of user 1, newest first by flow_id. get(0) throws
        // when the user has no booking.
        List<Map<String, Object>> history = Store.newestFirst(server.getStore().where("register_history", "user_id", 1), "flow_id");
        return history.get(0);
    }
}
