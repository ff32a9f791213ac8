/*
 * Walks from the services tab to the screens reached from it, without the permission step.
 * servicesTab clears earlier intents, builds the home screen and waits for the services tab's
 * content. open and follow then click a view and build the screen its queued intent names. follow
 * consumes each intent, so a second follow from the same screen takes the next one.
 */
package com.health.zyyy.patient.service.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;

import com.health.zyyy.patient.AppTestSupport;
import com.health.zyyy.patient.home.activity.home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app's home screen, switches to the services tab and follows the screens a user
 * opens from there.
 */
public abstract class ServicesTabTestSupport extends AppTestSupport {

    /** The home screen with the services tab shown (screens asked for before are not followed). */
    protected static Activity servicesTab() {
        // Clearing before the home screen is built leaves follow only the intents queued from now
        // on.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.activity_2).performClick();
        waitFor(() -> home.findViewById(R.id.service_action_8) != null);
        return home;
    }

    /** Clicks the view and starts the screen the click asked for, which must be of class cls. */
    protected static <T extends Activity> T open(Activity from, int viewId, Class<T> cls) {
        from.findViewById(viewId).performClick();
        return follow(from, cls);
    }

    /** Starts the screen that from asked for last, which must be of class cls. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        // An intent with no component makes getComponent() return null, which throws here before
        // assertEquals runs.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        waitFor(() -> true);
        return activity;
    }

    /** Clicks the list's row at position (as a tap on it does). */
    protected static void clickRow(AbsListView list, int position) {
        // Passes a new row view from the adapter, not the one on screen, together with the
        // adapter's id.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }
}
