/*
 * Helpers for tests that walk the app as a user does, starting from the home screen. home() builds
 * the home screen and keeps its controller, so backHome() can bring that same instance to the
 * front again. open(), follow() and next() carry a test from one screen to the screen it started:
 * next() takes the started intent, follow() builds that screen, and open() clicks first. rows(),
 * tapRow(), rowText(), text() and shown() read and drive lists and views the way the app draws
 * them.
 */
package com.health.zyyy.patient.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.health.zyyy.patient.AppTestSupport;
import com.health.zyyy.patient.home.activity.home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The articles and the user's histories as a user reaches them: from the home screen (or "my
 * page" after signing in), following each screen the app starts.
 */
public abstract class SubscribeUserTestSupport extends AppTestSupport {

    /**
     * Set by home(); backHome() needs home() to have run first.
     */
    protected ActivityController<HomeActivity> homeController;

    /** The app's home screen, as the launcher opens it. */
    protected HomeActivity home() {
        // setup() takes the home screen through create, start and resume, as a launch does.
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> true);
        return homeController.get();
    }

    /** Signs in with the seeded account, opens the home screen and shows "my page". */
    protected HomeActivity myPage() {
        signIn(PHONE, PASSWORD);
        HomeActivity home = home();
        // The fourth bottom action shows "my page", and its first function button appearing marks
        // it as built.
        home.findViewById(R.id.activity_4).performClick();
        waitFor(() -> home.findViewById(R.id.user_home_function_1_1) != null);
        return home;
    }

    /** The home screen back in front (after the screen on top of it finished). */
    protected HomeActivity backHome() {
        // Pausing and resuming the kept controller runs the home screen's resume work again, as
        // when a screen on top of it finishes.
        homeController.pause().resume();
        waitFor(() -> true);
        return homeController.get();
    }

    /** Clicks the view and opens the screen it starts, which must be of class cls. */
    protected static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        from.findViewById(id).performClick();
        return follow(from, cls);
    }

    /** Opens the screen that from started (waiting for it), which must be of class cls. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        T started = Robolectric.buildActivity(cls, next(from, cls)).setup().get();
        waitFor(() -> true);
        return started;
    }

    /** The next screen that from started (waiting for it, past its permission requests), of class cls. */
    protected static Intent next(Activity from, Class<?> cls) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // Drains the started intents and skips those without a component, such as permission
            // requests, keeping the first that names a class.
            for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null) {
                    next[0] = intent;
                    return true;
                }
            }
            return false;
        });
        // Fails if the screen started is of a different class than the caller expects.
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The list of the screen once the server's rows are in. */
    protected static ListView rows(Activity activity, int listId) {
        ListView list = (ListView) activity.findViewById(listId);
        // The adapter must exist and hold at least one row before the list counts as loaded.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /** Taps row i of the list, as a user's tap does. */
    protected static void tapRow(ListView list, int i) {
        ListAdapter adapter = list.getAdapter();
        // Passes the adapter's own item id, so a listener that reads the id gets the value a real
        // tap would give.
        list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
    }

    /** The text of view id in row i of the list, as the list draws it. */
    protected static String rowText(ListView list, int i, int id) {
        // Builds a fresh view for row i from the adapter, so the row need not be on screen.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
