/*
 * Test helpers that drop any sign-in an earlier test left in AppConfig before signing in again,
 * and read which activity a screen started while skipping the platform's permission-request
 * intents. next(from) takes intents off Robolectric's started-activity queue, so each call
 * consumes what it returns, and next(from, screen) adds its assertions on top.
 */
package com.health.zyyy.patient.home.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.AppTestSupport;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Follows the screens the app starts (HomeActivity's runtime permission request is passed over),
 * and signs in afresh.
 */
final class Screens {

    private Screens() {
    }

    /**
     * Signs in through the login screen. AppConfig is a singleton that outlives each test's
     * application (and its server), so an earlier test's sign-in is dropped first, else the wait
     * for the new one would end at once.
     */
    static void signIn(String phone, String password) {
        // This must come first: clearing the status after the sign-in would leave the app signed
        // out.
        signedOut();
        AppTestSupport.signIn(phone, password);
    }

    /** Nobody is signed in (whatever an earlier test left in AppConfig). */
    static void signedOut() {
        AppConfig.getInstance(RuntimeEnvironment.getApplication()).putEncryptedValue("login_status", "0");
    }

    /** The next activity that from started, which must be screen. */
    static Intent next(Activity from, Class<?> screen) {
        Intent intent = next(from);
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next activity that from started, or null. */
    static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Permission requests carry ACTION_REQUEST_PERMISSIONS and are dropped, so the caller sees
        // the first real screen. An empty queue ends the loop with null.
        while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }
}
