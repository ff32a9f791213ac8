package com.health.zyyy.patient;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hospitalserver.HospitalServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a fresh stand-in hospital server on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected HospitalServer server;

    @Before
    public void startServer() {
        server = HospitalServer.start(0);
        AppContext.getInstance().getHttpConfig()
                .setBaseUrl("http://127.0.0.1:" + server.getPort() + "/api/exec.htm");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    public interface Condition {
        boolean holds();
    }

    /**
     * Runs the main looper until the condition holds (requests answer on background threads and
     * deliver on the main looper); fails after 10 seconds.
     */
    public static void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
