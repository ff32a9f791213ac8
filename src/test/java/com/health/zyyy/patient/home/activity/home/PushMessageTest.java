/*
 * Sends push broadcasts with a custom JSON payload to the app, then checks the notification posted
 * under NotificationHelper.hashId of msg_type + target_id and what its content intent starts. send
 * builds and broadcasts the message. deliver also fires the notification and returns the intent
 * started on the application. opens follows that intent into HomeActivity and returns the screen
 * HomeActivity starts. The application is read before each test, and all system services come from
 * it.
 */
package com.health.zyyy.patient.home.activity.home;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.health.zyyy.patient.common.push.NotificationClickReceiver;
import com.health.zyyy.patient.common.push.NotificationHelper;
import com.health.zyyy.patient.home.activity.call.CallMainOfAllActivity;
import com.health.zyyy.patient.home.activity.report.JcdDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.JydDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.TjdDetailMainActivity;
import com.health.zyyy.patient.service.activity.education.EducationContextActivity;
import com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorMainActivity;
import com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorTalkActivity;
import com.health.zyyy.patient.service.activity.online.OnLineQuseationTalkActivity;
import com.health.zyyy.patient.subscribe.activity.article.ArticleDetailActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.qcloud.timchat.ui.ChatActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages delivered by the XG push stand-in post their notification; tapping it opens
 * HomeActivity with the message's type, which opens the screen of that type.
 */
public class PushMessageTest extends HomeTestSupport {

    private Application app;

    @Before
    public void application() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void eachMessageTypeOpensItsScreen() throws Exception {
        // Arguments are msg_type, target_id and tmp1; opens always passes tmp3 as 1606010001,
        // which type 07 hands on as barcode.
        opens("03", 31, "", OnLineQuseationTalkActivity.class);
        assertEquals("1606010001", opens("07", 1, "1", JydDetailMainActivity.class).getStringExtra("barcode"));
        // For type 07, tmp1 alone chooses between JydDetail (1), JcdDetail (2) and TjdDetail (3).
        opens("07", 3, "2", JcdDetailMainActivity.class);
        opens("07", 4, "3", TjdDetailMainActivity.class);
        // For type 98, tmp1 is passed on as class_name.
        assertEquals("健康资讯", opens("98", 12, "健康资讯", ArticleDetailActivity.class).getStringExtra("class_name"));
        opens("99", 0, "", HomeNewsActivity.class);
        // Types 25 and 31 both open GroupDoctorTalkActivity: 25 sets type "0", while 31 passes
        // tmp1 as type and also sets status "1".
        assertEquals("0", opens("25", 5, "", GroupDoctorTalkActivity.class).getStringExtra("type"));
        Intent talk = opens("31", 6, "2", GroupDoctorTalkActivity.class);
        assertEquals("2", talk.getStringExtra("type"));
        assertEquals("1", talk.getStringExtra("status"));
        // Types 33, 40 and 29 all lead to GroupDoctorMainActivity.
        opens("33", 7, "", GroupDoctorMainActivity.class);
        opens("40", 8, "", GroupDoctorMainActivity.class);
        opens("29", 9, "", GroupDoctorMainActivity.class);
        // For type 37 the target id becomes notebook_id, read as a long.
        assertEquals(28L, opens("37", 28, "", EducationContextActivity.class).getLongExtra("notebook_id", 0));
        opens("97", 10, "", CallMainOfAllActivity.class);
    }

    @Test
    public void sharedDataMessageRingsAndOpensTheVideoConsultation() throws Exception {
        // the host plays no sound files: its media player is told the ring's length
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Intent open = deliver("90", 1, "1", "");
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        // HomeActivity gets an int type derived from msg_type: 90 arrives as 9 here, and 07
        // arrives as 1 in the test below.
        assertEquals(9, open.getIntExtra("type", 0));
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());

        // the home screen fetches the consultation (api.wlzj.not.login.detail) and starts the call,
        // which the video stand-in refuses
        Robolectric.buildActivity(HomeActivity.class, open).setup();
        // The failure shows only as a toast, so the test waits for that text.
        waitFor(() -> "视频服务不可用".equals(ShadowToast.getTextOfLatestToast()));

        // the video screen's broadcast stops the ringing
        app.sendBroadcast(new Intent(NotificationClickReceiver.VIDEO_ACTION).setPackage(app.getPackageName()));
        // The ringing stops asynchronously after the broadcast, so the check waits instead of
        // asserting at once.
        waitFor(() -> !shadowOf(vibrator).isVibrating());
    }

    @Test
    public void anOlderNotificationOpensItsOwnMessage() throws Exception {
        // Two notifications are posted with different ids, from "07" + 1 and "98" + 12, and the
        // earlier one is tapped after the later one exists.
        send("07", 1, "1", "1606010001", "您有一条新消息");
        send("98", 12, "健康资讯", "", "您有一条新消息");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // hashId is given the string concatenation, so "07" + 1 becomes "071".
        shadowOf(manager).getNotification(NotificationHelper.hashId("07" + 1)).contentIntent.send();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("type", 0));
        // Type 07 arrives as 1, and tmp3 arrives as temp3, so the tapped notification kept its own
        // message's extras.
        assertEquals("1606010001", open.getStringExtra("temp3"));
    }

    @Test
    public void messagesWithoutAScreenStillShow() throws Exception {
        // types 95 and 100 name no screen: they show, and a tap opens no screen of the app
        assertNull(deliver("95", 1, "", "").getComponent());
        assertNull(deliver("100", 2, "", "").getComponent());

        // a chat message while the chat is open goes back to the chat (was built and dropped)
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, ChatActivity.class);
        // Robolectric's ActivityManager is told that ChatActivity is on top, which is what makes
        // type 100 lead back to the chat.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        assertEquals(ChatActivity.class.getName(), deliver("100", 3, "", "").getComponent().getClassName());

        // an unknown type and a message without text post nothing
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Type 12 is not handled and the 07 message has empty text; neither may post a
        // notification.
        send("12", 4, "", "", "有新消息");
        send("07", 5, "1", "", "");
        assertNull(shadowOf(manager).getNotification(NotificationHelper.hashId("12" + 4)));
        assertNull(shadowOf(manager).getNotification(NotificationHelper.hashId("07" + 5)));
    }

    /** Delivers a message through the XG stand-in, then taps its notification: the intent started. */
    private Intent deliver(String msgType, long targetId, String tmp1, String tmp3) throws Exception {
        // Always sends the same content text, so the check below can compare it exactly.
        send(msgType, targetId, tmp1, tmp3, "您有一条新消息");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by the same hashId key the app derives from msg_type and
        // target_id.
        Notification notification = shadowOf(manager).getNotification(NotificationHelper.hashId(msgType + targetId));
        assertEquals("您有一条新消息", shadowOf(notification).getContentText().toString());
        // Firing the PendingIntent makes Robolectric record the started activity on the
        // application, where the next line reads it.
        notification.contentIntent.send();
        return shadowOf(app).getNextStartedActivity();
    }

    private void send(String msgType, long targetId, String tmp1, String tmp3, String content) throws JSONException {
        // target_id goes into the JSON as a number and the tmp fields as strings; tmp2 is the same
        // for every message.
        JSONObject custom = new JSONObject().put("msg_type", msgType).put("target_id", targetId)
                .put("tmp1", tmp1).put("tmp2", "张三").put("tmp3", tmp3);
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(app.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, "掌上医院")
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content)
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, custom.toString()));
        // send's callers read the posted notification right after it returns, so it ends with this
        // wait rather than returning straight after the broadcast.
        waitFor(() -> true);
    }

    /** Delivers, taps, and follows HomeActivity to the screen it opens. */
    private Intent opens(String msgType, long targetId, String tmp1, Class<?> screen) throws Exception {
        Intent open = deliver(msgType, targetId, tmp1, "1606010001");
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        // HomeActivity is built from the tapped intent so it reads the type and extras and starts
        // the matching screen.
        Activity home = Robolectric.buildActivity(HomeActivity.class, open).setup().get();
        return Screens.next(home, screen);
    }
}
