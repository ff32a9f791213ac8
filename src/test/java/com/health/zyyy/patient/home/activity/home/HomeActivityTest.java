package com.health.zyyy.patient.home.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.health.zyyy.patient.AppContext;
import com.health.zyyy.patient.user.activity.user.UserLoginActivity;
import com.lanbevo.waplink.activity.WapLinkMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The home screen after signing in (HomeActivity.refreshHome), and the links it opens. */
public class HomeActivityTest extends HomeTestSupport {

    @Test
    public void signingInFromTheHomeTabShowsTheUsersPhoto() {
        Screens.signedOut();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Activity home = controller.get();
        final ImageView photo = (ImageView) home.findViewById(R.id.home_user);

        // the message entry asks a signed-out user to sign in first
        home.findViewById(R.id.home_user_layout).performClick();
        // Screens.next returns the intent home just started for UserLoginActivity, so the login
        // screen is built exactly as home launched it.
        final Activity login = Robolectric.buildActivity(UserLoginActivity.class, Screens.next(home, UserLoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.psw)).setText(PASSWORD);
        login.findViewById(R.id.login).performClick();
        // Login completes asynchronously; the screen finishing itself is the sign of success.
        waitFor(login::isFinishing);

        // back on the home tab, the user's photo is loaded
        controller.pause().resume();
        // Glide loads the image asynchronously, so the drawable only becomes a GlideBitmapDrawable
        // once the photo has arrived.
        waitFor(() -> photo.getDrawable().getCurrent() instanceof GlideBitmapDrawable);
    }

    @Test
    public void payLinkOpensTheHospitalsPayPageOnly() {
        Screens.signIn(PHONE, PASSWORD);
        String hospital = Uri.parse(server.getStore().url("/")).getHost();
        Activity home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("zyyy://zyhlwToPay/" + hospital + "/zyyy/phone/hlxy/pay.html?id=7"))).setup().get();
        // Expected url: https plus the host and path taken from the link, its query kept, and the
        // app's URL suffix appended.
        assertEquals("https://" + hospital + "/zyyy/phone/hlxy/pay.html?id=7" + AppContext.getInstance().getUrlSuffix(),
                Screens.next(home, WapLinkMainActivity.class).getStringExtra("url"));

        // a link naming another host is not handed the session
        Activity other = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("zyyy://zyhlwToPay/elsewhere.example/pay.html?id=7"))).setup().get();
        // Null means no activity was started at all.
        assertNull(Screens.next(other));
    }
}
