/*
 * Runs each Robolectric test of the app against its own HospitalServer. Before every test it
 * grants the app's runtime permissions, resets the screens' static flags, and starts a server
 * whose address the app's HTTP config then points at. After every test it waits until no thread is
 * inside the app's HTTP client, then stops that server. The static helpers drive the app the way
 * Android and a user would: they run requested services, sign in through the login screen and
 * start screens by intent action. All of them lean on waitFor, which pumps the main looper in step
 * with real time so that background answers reach the screens.
 */
package com.health.zyyy.patient;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.home.activity.home.HomeArticleFragment;
import com.health.zyyy.patient.home.activity.home.HomeMainFragment_1;
import com.health.zyyy.patient.record.activity.medicalReminder.db.helper.AlarmDataBaseHelper;
import com.health.zyyy.patient.user.activity.user.UserLoginActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import hospitalserver.HospitalServer;

import zj.health.zyyy.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a fresh stand-in hospital server on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    /**
     * Set by startServer before each test and stopped by stopServer; subclasses read its port and
     * its store.
     */
    protected HospitalServer server;

    /**
     * The user granted the app's runtime permissions (as a user does at the first prompt), so no
     * screen stops to ask.
     */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
    }

    /**
     * The screens' statics as a freshly started app has them: all tests run in one process, and
     * the home screen's tabs load their pictures and article classes only while these are set.
     */
    @Before
    public void freshScreens() {
        HomeMainFragment_1.needRefreshPictures = true;
        HomeActivity.needRefresh = false;
        // The reminders' database helper is a static: a fresh process opens this test's own alarm.db.
        AlarmDataBaseHelper.getInstance(RuntimeEnvironment.getApplication());
        AlarmDataBaseHelper.releaseInstance();
        HomeArticleFragment.needsLoad = true;
        HomeArticleFragment.tabsChanged = false;
        HomeArticleFragment.cachedTitles = new ArrayList<>();
    }

    @Before
    public void startServer() {
        server = HospitalServer.start(0);
        AppContext.getInstance().getHttpConfig()
                .setBaseUrl("http://127.0.0.1:" + server.getPort() + "/api/exec.htm");
    }

    @After
    public void stopServer() {
        // The requests still under way end in this test, whose screens hear of them, not in the next.
        waitFor(() -> Thread.getAllStackTraces().values().stream().noneMatch(AppTestSupport::inRequest));
        // The server is stopped only after the wait, so a request sent late in the test is still
        // answered by it; if a request thread never leaves the client, waitFor fails after 30
        // seconds.
        server.stop();
    }

    /**
     * A thread counts as in a request when any frame of its stack names the app's HttpClient class
     * exactly; frames of its inner classes have other names and do not count.
     */
    private static boolean inRequest(StackTraceElement[] stack) {
        for (StackTraceElement frame : stack) {
            if (frame.getClassName().equals("com.pelvofen.httpclient.client.HttpClient")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does what Android does with the services the app asked to start: creates each and hands it
     * its start command (Robolectric only records the requests).
     */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Each getNextStartedService call removes the request it returns, so the loop ends once
        // none remain, including any that a started service added meanwhile.
        for (Intent intent; (intent = app.getNextStartedService()) != null; ) {
            try {
                // The intent must carry an explicit component; a class name missing from the test
                // classpath becomes an assertion failure.
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                // Every service gets no flags and start id 1.
                Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The seeded account with a full profile (stubs/hospitalserver/seed.json). */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "a123456";

    /**
     * Signs in through the app's own login screen, as a user does, and waits until the app holds
     * the session.
     */
    public static void signIn(String phone, String password) {
        // setup() takes the login screen through create, start and resume, so its fields exist
        // before they are filled.
        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        ((EditText) login.findViewById(R.id.psw)).setText(password);
        login.findViewById(R.id.login).performClick();
        // The session counts as held once AppConfig's stored login_status decrypts to "1", which
        // happens only after the server's answer is delivered on the main looper.
        waitFor(() -> "1".equals(AppConfig.getInstance(login).getDecryptedValue("login_status")));
    }

    /**
     * Starts the screen Android resolves for the intent's action among the manifest's default ones
     * (as {@code adb shell am start -a}), with the intent's extras; the caller names its class.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startByAction(Intent intent) throws ClassNotFoundException {
        ActivityInfo screen = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        // Making the intent explicit lets the built screen see the resolved component, as a screen
        // started by the system would; a null resolveActivity result surfaces above as a
        // NullPointerException.
        intent.setClassName(screen.packageName, screen.name);
        T activity = Robolectric.buildActivity((Class<T>) Class.forName(screen.name), intent).setup().get();
        // A condition that holds at once still idles the looper for 20 ms, so the screen's first
        // posted work and any answered requests run before the caller inspects it.
        waitFor(() -> true);
        return activity;
    }

    /**
     * Polled by waitFor after each 20 ms step of the main looper.
     */
    public interface Condition {
        boolean holds();
    }

    /**
     * Runs the main looper, its clock going on with the real time, until the condition holds
     * (requests answer on background threads and deliver on the main looper); fails after 30
     * seconds.
     */
    public static void waitFor(Condition condition) {
        // The deadline is in wall-clock time because the looper's clock moves only when idleFor
        // advances it.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // idleFor advances the looper's clock by 20 ms and runs everything due by then, so
            // posted delays pass along with the real time slept below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.holds()) {
                return;
            }
            // The condition is tested before the deadline, so one that holds on the last step
            // still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The sleep gives background request threads real time to answer before the next
                // step.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
