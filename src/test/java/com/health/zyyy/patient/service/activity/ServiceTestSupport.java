/*
 * Gives the service screens' tests a path from a fresh home screen to the screen under test. home
 * builds the home activity and, when it asks for permissions, grants them all and reports the
 * grant back as the system would. servicesTab then switches tabs, and open and follow click a view
 * and build the screen its intent names, checking the class with JUnit assertions. waitForRows,
 * clickRow, text and dialog read the lists, views and latest dialog of screens built this way;
 * these screens are not tracked or paused afterwards.
 */
package com.health.zyyy.patient.service.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.TextView;

import com.health.zyyy.patient.AppTestSupport;
import com.health.zyyy.patient.home.activity.home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks the app as a user does for the service screens' tests: the home screen, its services
 * tab, the screens each click starts.
 */
public abstract class ServiceTestSupport extends AppTestSupport {

    /**
     * The home screen (its first tab); the user allows the permissions it asks for (storage,
     * phone state, camera, microphone), which gives the app its client id.
     */
    protected static Activity home() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowActivity.PermissionsRequest ask = shadowOf(home).getLastRequestedPermission();
        if (ask != null) {
            // Discards the next intent the home screen queued, if any, so a later follow from home
            // does not pick it up.
            shadowOf(home).getNextStartedActivity();
            // Granting in the shadow application first makes later permission checks agree with
            // the result passed below.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
            // The results array must match requestedPermissions in length, with one
            // PERMISSION_GRANTED per permission; four permissions give {0, 0, 0, 0}.
            int[] granted = new int[ask.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            home.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
        }
        // Waits for the first tab's content, whether or not a permission request came.
        waitFor(() -> home.findViewById(R.id.home_scan_layout) != null);
        return home;
    }

    /** The home screen, switched to the services tab. */
    protected static Activity servicesTab() {
        Activity home = home();
        home.findViewById(R.id.activity_2).performClick();
        waitFor(() -> home.findViewById(R.id.service_action_1) != null);
        return home;
    }

    /** Clicks the view and builds the activity the click started, which must be of class cls. */
    protected static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        from.findViewById(id).performClick();
        return follow(from, cls);
    }

    /** Builds the activity that from started last, which must be of class cls. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from.getClass().getSimpleName(), next);
        // An intent with no component is compared by its toString, so the failure shows the whole
        // intent instead of throwing NullPointerException.
        assertEquals(cls.getName(), next.getComponent() == null ? next.toString() : next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        waitFor(() -> true);
        return activity;
    }

    /** Waits until the list shows at least count rows (headers included). */
    protected static void waitForRows(AbsListView list, int count) {
        // A null adapter counts as not ready, so the wait also covers lists whose adapter is set
        // after loading.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= count);
    }

    /** Clicks row position of the list as a user's tap does. */
    protected static void clickRow(AbsListView list, int position) {
        Adapter adapter = list.getAdapter();
        // The row view is built anew by the adapter and the id is the adapter's, so item-click
        // listeners get the arguments a real tap passes.
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The dialog shown last. */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails the test with a message instead of returning null when no dialog has been shown.
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }
}
