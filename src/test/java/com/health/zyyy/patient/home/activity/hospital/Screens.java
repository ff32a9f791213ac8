/*
 * Helpers shared by the guide, report and symptom tests for following started activities. started
 * reads the intent queue, next waits for a started screen and builds it, and tap sends a touch
 * sequence. Each read from the queue consumes the intent, so started and next must not both be
 * called for the same screen.
 */
package com.health.zyyy.patient.home.activity.hospital;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;

import java.time.Duration;

import static com.health.zyyy.patient.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Following the app from screen to screen in the tests of the hospital guide, reports and symptom
 * checker.
 */
public final class Screens {

    private Screens() {
    }

    /** The screen started last, or null (the platform's permission requests left aside). */
    public static Intent started(Activity from) {
        // Intents without a component, such as the platform's permission request, are consumed and
        // skipped. An empty queue gives null.
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }

    /** Waits until a screen is started (requests answer first) and brings it up. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        final Intent[] intent = new Intent[1];
        // The one-slot array lets the lambda keep the intent it found. The wait lets any server
        // answer that starts the screen arrive first.
        waitFor(() -> (intent[0] = started(from)) != null);
        assertEquals(cls.getName(), intent[0].getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent[0]).setup().get();
        // This wait's condition already holds. It gives the freshly built screen's pending work a
        // turn before the screen is returned.
        waitFor(() -> true);
        return activity;
    }

    /** A finger's tap at x, y of the view: down, up, and the wait for a single tap to be confirmed. */
    public static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The up event comes 50 ms after the down, a short press. Idling 400 ms on the main looper
        // then runs the delayed single-tap confirmation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
