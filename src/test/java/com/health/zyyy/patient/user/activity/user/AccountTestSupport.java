package com.health.zyyy.patient.user.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.health.zyyy.patient.AppTestSupport;
import com.health.zyyy.patient.home.activity.home.HomeActivity;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens as a user reaches them: from the home screen, following each screen the
 * app starts.
 */
public abstract class AccountTestSupport extends AppTestSupport {

    /** The app's home screen, as the launcher opens it. */
    protected static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> true);
        return home;
    }

    /** Starts the screen from just started, which must be of class cls. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        waitFor(() -> true);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        waitFor(() -> true);
        return activity;
    }

    /** Hands the result child finished with to from, which started it for a result. */
    protected static void returnResult(Activity from, Activity child) {
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        waitFor(() -> true);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
