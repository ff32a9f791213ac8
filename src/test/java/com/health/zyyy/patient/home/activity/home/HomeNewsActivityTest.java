/*
 * Exercises HomeNewsActivity, the message list fed from the test server's patient_messages table.
 * It covers the first page, the older page loaded by fb_btn_2, sending from talk_edit, and
 * reloading on a type 99 push. Each test signs in, builds the activity through an
 * ActivityController and waits on the adapter of the list inside the PullToRefreshListView,
 * because loading is asynchronous. Each test then drives the controller to destroy. The content
 * helper reads the content field of the ListItemHomePushNews at a position.
 */
package com.health.zyyy.patient.home.activity.home;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.health.zyyy.patient.common.push.NotificationHelper;
import com.health.zyyy.patient.home.activity.home.model.ListItemHomePushNews;

import com.tencent.android.tpush.XGPushBaseReceiver;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The message centre, from the home tab's message entry. */
public class HomeNewsActivityTest extends HomeTestSupport {

    @Test
    public void listsPagesAndSendsAMessage() {
        Screens.signIn(PHONE, PASSWORD);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_user_layout).performClick();
        ActivityController<HomeNewsActivity> controller = Robolectric.buildActivity(HomeNewsActivity.class, Screens.next(home, HomeNewsActivity.class)).setup();
        Activity news = controller.get();
        // The waits and checks read the adapter of the ListView wrapped by PullToRefreshListView,
        // not the wrapper itself.
        final ListView list = ((PullToRefreshListView) news.findViewById(R.id.list_view)).getRefreshableView();

        // the first page: the 20 newest messages, the newest at the bottom
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
        assertEquals("您的随访计划已更新，请按时复诊。", content(list.getAdapter(), 19));

        // "more" loads the older page above them
        news.findViewById(R.id.fb_btn_2).performClick();
        // 22 is the 20 of the first page plus 2 older messages; because the older page goes above,
        // position 0 now holds the oldest.
        waitFor(() -> list.getAdapter().getCount() == 22);
        assertEquals("欢迎使用掌上医院，您可以在这里向医院留言。", content(list.getAdapter(), 0));

        // an empty text is not sent
        EditText edit = (EditText) news.findViewById(R.id.talk_edit);
        // A text of only spaces gets the same empty-text toast, so nothing is sent and the list
        // stays at 22.
        edit.setText("  ");
        news.findViewById(R.id.talk_send).performClick();
        assertEquals(news.getString(R.string.online_talk_edit_empty), ShadowToast.getTextOfLatestToast());

        // a text is stored by the server and shows as the newest message
        edit.setText("请问体检报告什么时候出？");
        news.findViewById(R.id.talk_send).performClick();
        // 23 is the 22 already shown plus the one sent, which lands at the bottom as position 22.
        waitFor(() -> list.getAdapter().getCount() == 23);
        assertEquals("请问体检报告什么时候出？", content(list.getAdapter(), 22));
        // The store held 22 rows before the send, so the new row is at index 22; the size check
        // below confirms no second row was added.
        Map<String, Object> stored = server.getStore().list("patient_messages").get(22);
        assertEquals("请问体检报告什么时候出？", stored.get("content"));
        assertEquals("01", stored.get("msg_type"));
        assertEquals(23, server.getStore().list("patient_messages").size());
        // Ends the activity lifecycle before the test returns.
        controller.pause().stop().destroy();
    }

    @Test
    public void aMessagePushedWhileItIsOpenReloadsTheListOnce() throws Exception {
        Screens.signIn(PHONE, PASSWORD);
        ActivityController<HomeNewsActivity> controller = Robolectric.buildActivity(HomeNewsActivity.class).setup();
        Activity news = controller.get();
        final ListView list = ((PullToRefreshListView) news.findViewById(R.id.list_view)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
        news.findViewById(R.id.fb_btn_2).performClick();
        waitFor(() -> list.getAdapter().getCount() == 22);

        // the hospital answers; its push (type 99) reloads the open list instead of notifying
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("user_id", 1);
        answer.put("content", "体检报告一般在三个工作日后可查。");
        answer.put("msg_type", "99");
        answer.put("create_time", "2016-06-30 10:00:00");
        answer.put("user_type", "1");
        server.getStore().insert("patient_messages", answer);
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast is limited to the app's package and carries msg_type 99 in the
        // custom-content JSON.
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(app.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "您有一条新消息")
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, new JSONObject().put("msg_type", "99").toString()));
        // After the reload the count is back to 20: only the newest page is fetched, the 2 older
        // messages from "more" drop out, and the answer is the newest, at position 19.
        waitFor(() -> list.getAdapter().getCount() == 20 && "体检报告一般在三个工作日后可查。".equals(content(list.getAdapter(), 19)));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The push carried no target_id, so the id checked is hashId of "99" + 0, which gives
        // "990"; null means no notification was posted for it.
        assertNull(shadowOf(manager).getNotification(NotificationHelper.hashId("99" + 0)));
        controller.pause().stop().destroy();
    }

    @Test
    public void theListStaysLaidOutWhileAPushReloadsIt() {
        Screens.signIn(PHONE, PASSWORD);
        ActivityController<HomeNewsActivity> controller = Robolectric.buildActivity(HomeNewsActivity.class).setup();
        HomeNewsActivity news = controller.get();
        final ListView list = ((PullToRefreshListView) news.findViewById(R.id.list_view)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);

        // onFinish is called directly, then the list is laid out 100 pixels shorter; the list must
        // still hold 20 items with the newest last.
        news.onFinish();
        // laid out in less height, as when the keyboard opens
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom() - 100);
        waitFor(() -> list.getAdapter().getCount() == 20);
        assertEquals("您的随访计划已更新，请按时复诊。", content(list.getAdapter(), 19));
        controller.pause().stop().destroy();
    }

    private static String content(ListAdapter adapter, int position) {
        // The item is cast to ListItemHomePushNews, so an item of any other type throws
        // ClassCastException.
        return ((ListItemHomePushNews) adapter.getItem(position)).content;
    }
}
