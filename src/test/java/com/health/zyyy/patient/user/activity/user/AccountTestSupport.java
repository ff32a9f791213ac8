/*
 * Lets the account tests drive screens as a user does: build the home screen, click a view, then
 * take the next started intent and build the activity it names. The home controller is kept in a
 * field so that backHome can give it the new intent through pause, newIntent and resume instead of
 * building a second home. backHome therefore needs an earlier home() call in the same test.
 */
package com.health.zyyy.patient.user.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.health.zyyy.patient.AppTestSupport;
import com.health.zyyy.patient.home.activity.home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens as a user reaches them: from the home screen, following each screen the
 * app starts.
 */
public abstract class AccountTestSupport extends AppTestSupport {

    /**
     * Set by home() and reused by backHome, so a test works with a single home activity.
     */
    private ActivityController<HomeActivity> homeController;

    /** The app's home screen, as the launcher opens it. */
    protected HomeActivity home() {
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        // Given a condition that is already true, waitFor is used only for whatever settling it
        // does before it checks.
        waitFor(() -> true);
        return homeController.get();
    }

    /** Brings the home screen back with the intent from just started (CLEAR_TOP, SINGLE_TOP). */
    protected HomeActivity backHome(Activity from) {
        Intent next = next(from, HomeActivity.class);
        // Delivering the intent through the existing controller keeps the same HomeActivity
        // instance, as the intent's CLEAR_TOP and SINGLE_TOP flags would.
        homeController.pause().newIntent(next).resume();
        waitFor(() -> true);
        return homeController.get();
    }

    /** Signs in from the "my page" tab and shows that tab. */
    protected HomeActivity signInFromMyPage(String phone, String password, boolean remember) {
        HomeActivity home = home();
        click(home, R.id.activity_4);
        UserLoginActivity login = follow(home, UserLoginActivity.class);
        type(login, R.id.phone, phone);
        type(login, R.id.psw, password);
        ((android.widget.CheckBox) login.findViewById(R.id.rember)).setChecked(remember);
        click(login, R.id.login);
        waitFor(login::isFinishing);
        // The login screen was built on its own, so its result code and data are handed to home by
        // hand, keyed by the login's own intent.
        shadowOf(home).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // The name view appearing shows that home has handled the login result.
        waitFor(() -> home.findViewById(R.id.home_user_name) != null);
        return home;
    }

    /** The screen from started (waiting for it), past the home screen's permission requests. */
    private static Intent next(Activity from, Class<?> cls) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null) {
                    next[0] = intent;
                    return true;
                }
            }
            return false;
        });
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Starts the screen from just started, which must be of class cls. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // The new activity gets the very intent the app started, so it sees the extras the caller
        // put in.
        T activity = Robolectric.buildActivity(cls, next(from, cls)).setup().get();
        waitFor(() -> true);
        return activity;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
