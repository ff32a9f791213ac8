/*
 * Runs PushService against a local PushServer and follows the whole client path. PushInit.start
 * queues start commands, and deliverStartCommands feeds them to one ServiceController. The service
 * then connects, sends its register line, stores KEY_CONNECTED in PushInit's preferences and
 * rebroadcasts each pushed message under the MESSAGE_RECVIER action. The server takes port 0, so
 * it gets a free port, and stopPush destroys the service before stopping the server.
 */
package com.lanrelor.push;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.health.zyyy.patient.AppTestSupport;
import com.lanrelor.push.service.PushService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;

import pushserver.PushServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's own socket push (com.lanrelor.push): configured and started with PushInit, PushService
 * connects to the push server, registers, keeps the connection alive on its alarm and rebroadcasts
 * each message.
 */
public class PushServiceTest extends AppTestSupport {

    /**
     * A field initializer, so the fresh instance JUnit makes for each test gets its own server.
     */
    private final PushServer push = PushServer.start(0);
    private ServiceController<PushService> service;

    @After
    public void stopPush() {
        if (service != null) {
            service.destroy();
        }
        push.stop();
    }

    /** Hands the service the start commands the app sent it (Robolectric only records them). */
    private void deliverStartCommands(Application app) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            // The first intent builds and creates the service; later intents reuse it with
            // withIntent, so onCreate runs only once.
            service = service == null ? Robolectric.buildService(PushService.class, intent).create() : service.withIntent(intent);
            // The startId is 1 for every command.
            service.startCommand(0, 1);
        }
    }

    @Test
    public void connectsRegistersKeepsAliveAndRebroadcastsMessages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushConfig config = new PushConfig("http://127.0.0.1", "127.0.0.1", push.getPort());
        config.setPre("zyyy");
        config.setId("13800138000");
        config.setDriverId("android-1");
        PushInit.start(app, config);
        deliverStartCommands(app);

        // Two seconds of main looper time let delayed work posted to the main thread run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> app.getSharedPreferences(PushInit.PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PushInit.KEY_CONNECTED, false));
        // The register line carries pre, id and push_driver_id from the config, in that order.
        assertEquals("{\"pre\":\"zyyy\",\"id\":\"13800138000\",\"push_driver_id\":\"android-1\"}", push.getRegisterLines().get(0));

        push.send("{\"title\":\"预约提醒\",\"content\":\"您明天上午9:00在心内科就诊\"}");
        waitFor(() -> message(app) != null);
        assertEquals("{\"title\":\"预约提醒\",\"content\":\"您明天上午9:00在心内科就诊\"}", message(app));

        // the keep alarm, five minutes on: a keep-alive goes out once the line has been quiet a while
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm keep = alarms.getNextScheduledAlarm();
        // The keep alarm must be set more than four minutes past the current elapsed realtime.
        assertTrue(keep.getTriggerAtMs() - android.os.SystemClock.elapsedRealtime() > 4 * 60 * 1000);
        // Over five seconds of real time pass before the alarm's PendingIntent is fired by hand,
        // so the line has been quiet first.
        Thread.sleep(5100);
        keep.operation.send();
        waitFor(() -> true);
        // Firing the alarm only queues another start command, and that command has to be delivered
        // to the service again.
        deliverStartCommands(app);
        waitFor(() -> push.getKeepAlives() == 1);
    }

    @Test
    public void registrationTheServerRefusesStopsTheClient() {
        Application app = RuntimeEnvironment.getApplication();
        // A config with no pre, id or driver id registers as {}. KEY_CONNECTED is read with a
        // default of true, so the wait passes only once false has actually been stored.
        PushInit.start(app, new PushConfig("http://127.0.0.1", "127.0.0.1", push.getPort()));
        deliverStartCommands(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> !app.getSharedPreferences(PushInit.PREFS_NAME, Context.MODE_PRIVATE).getBoolean(PushInit.KEY_CONNECTED, true));
        assertEquals("{}", push.getRegisterLines().get(0));
        assertEquals(0, push.getRegisteredCount());
    }

    private static String message(Application app) {
        String found = null;
        // Keeps the last matching broadcast, so the newest message wins. null means none was sent.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.lanrelor.push.action.MESSAGE_RECVIER".equals(intent.getAction())) {
                found = intent.getStringExtra("push_message");
            }
        }
        return found;
    }
}
