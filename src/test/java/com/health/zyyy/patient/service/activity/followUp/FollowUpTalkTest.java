/*
 * Checks the follow-up chat screens against the test server's store. openChat signs in, waits for
 * the follow-up main list and opens one chat by position; in the seeded data 1 is the doctor chat
 * and 0 the group chat. talk reads the model behind a row, and lastMessage reads the newest stored
 * row for a relation. The doctor test sends text and a photo, then stores a reply itself and
 * broadcasts a push, so the open chat has to reload to show that reply.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.health.zyyy.patient.common.widget.LinearListView;
import com.health.zyyy.patient.service.activity.ServicesTabTestSupport;
import com.health.zyyy.patient.service.activity.followUp.model.ListItemFpDoctorTalk;
import com.tencent.android.tpush.XGPushBaseReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.finalteam.galleryfinal.GalleryFinal;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import hospitalserver.Store;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Follow-up chats with a doctor and a group. */
public class FollowUpTalkTest extends ServicesTabTestSupport {

    private FollowUpDoctorTalkActivity openChat(int position) {
        signIn(PHONE, PASSWORD);
        FollowUpMainActivity main = open(servicesTab(), R.id.service_action_11, FollowUpMainActivity.class);
        LinearListView chats = (LinearListView) main.findViewById(R.id.list_view);
        // Rows exist only once the adapter is set; clicking before that would find no child at the
        // position.
        waitFor(() -> chats.getAdapter() != null);
        chats.getChildAt(position).performClick();
        return follow(main, FollowUpDoctorTalkActivity.class);
    }

    private static ListItemFpDoctorTalk talk(ListView list, int position) {
        return (ListItemFpDoctorTalk) list.getAdapter().getItem(position);
    }

    /** The last message the server stored in the chat. */
    private Map<String, Object> lastMessage(int relationId) {
        // Throws IndexOutOfBoundsException when the relation has no stored messages, since the
        // index is then -1; otherwise returns the last row in the store's order.
        List<Map<String, Object>> messages = server.getStore().where("fp_messages", "relation_id", relationId);
        return messages.get(messages.size() - 1);
    }

    @Test
    public void chatWithTheDoctorSendsTextAndPhotoAndReloadsOnPush31() throws Exception {
        FollowUpDoctorTalkActivity chat = openChat(1);
        ListView list = (ListView) chat.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null);
        // Three seeded messages; the first is a text from the doctor with typeCode 10.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("张先生，出院后血压控制得怎么样？", talk(list, 0).content);
        assertEquals(10, talk(list, 0).typeCode);

        ((EditText) chat.findViewById(R.id.talk_edit)).setText("好的，谢谢王医生");
        chat.findViewById(R.id.talk_send).performClick();
        // The sent text shows as a fourth row and is stored under relation 1.
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("好的，谢谢王医生", lastMessage(1).get("content"));

        File photo = File.createTempFile("photo", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // setNextPhoto makes the next gallery pick return this file, so pressing add_tool sends it
        // without any picker screen.
        GalleryFinal.setNextPhoto(photo);
        chat.findViewById(R.id.add_tool).performClick();
        waitFor(() -> list.getAdapter().getCount() == 5);
        assertEquals(1, talk(list, 4).typeCode);
        Map<String, Object> sent = lastMessage(1);
        assertEquals("01", sent.get("type"));
        String content = (String) sent.get("content");
        // The stored content holds the photo's URL; the part after "/files/" must name an upload
        // the server received.
        assertTrue(server.getStore().upload(content.substring(content.indexOf("/files/") + "/files/".length())) != null);

        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("relation_id", 1);
        reply.put("send_type", "1");
        reply.put("sender_id", 1);
        reply.put("type", "00");
        reply.put("content", "照片收到了，恢复得不错。");
        reply.put("create_time", Store.now());
        // The reply goes straight into the store, so the app can learn of it only through the push
        // below.
        server.getStore().insert("fp_messages", reply);
        // A push of msg_type 31 for target 1, addressed to this app's package, makes the open chat
        // fetch its messages again, and the sixth row is the reply.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "王建国医生回复了您")
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"msg_type\":\"31\",\"target_id\":1}"));
        waitFor(() -> list.getAdapter().getCount() == 6);
        assertEquals("照片收到了，恢复得不错。", talk(list, 5).content);
    }

    @Test
    public void groupChatShowsTheGroupsDoctors() {
        FollowUpDoctorTalkActivity chat = openChat(0);
        ListView list = (ListView) chat.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("各位患者，本周五下午有冠心病康复讲座。", talk(list, 0).content);
        // header_right_small on the group chat opens the group's info, which lists its single
        // doctor.
        FollowUpGroupInfoActivity info = open(chat, R.id.header_right_small, FollowUpGroupInfoActivity.class);
        ListView members = (ListView) info.findViewById(R.id.list_view);
        waitFor(() -> members.getAdapter() != null);
        assertEquals("群组：冠心病随访群", ((TextView) info.findViewById(R.id.followup_group_name)).getText().toString());
        assertEquals(1, members.getCount());
    }
}
