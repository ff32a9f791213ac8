/*
 * Checks that a user who signs in through the home tab's user entry then sees their photo. The
 * login runs through the login screen with the account with the full profile. Pausing and resuming
 * the home screen then makes it refresh, and the wait holds until Glide's bitmap drawable is
 * showing.
 */
package com.health.zyyy.patient.home.activity.home;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.health.zyyy.patient.user.activity.user.UserLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import zj.health.zyyy.R;

/** The home screen after signing in (HomeActivity.refreshHome). */
public class HomeActivityTest extends HomeTestSupport {

    @Test
    public void signingInFromTheHomeTabShowsTheUsersPhoto() {
        Screens.signedOut();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Activity home = controller.get();
        final ImageView photo = (ImageView) home.findViewById(R.id.home_user);

        // the message entry asks a signed-out user to sign in first
        home.findViewById(R.id.home_user_layout).performClick();
        final Activity login = Robolectric.buildActivity(UserLoginActivity.class, Screens.next(home, UserLoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.psw)).setText(PASSWORD);
        login.findViewById(R.id.login).performClick();
        // Waiting until the login screen finishes ensures the server's answer was handled before
        // home resumes.
        waitFor(login::isFinishing);

        // back on the home tab, the user's photo is loaded
        controller.pause().resume();
        // getCurrent unwraps a state or level drawable to the one shown, so the check sees the
        // loaded bitmap itself.
        waitFor(() -> photo.getDrawable().getCurrent() instanceof GlideBitmapDrawable);
    }
}
