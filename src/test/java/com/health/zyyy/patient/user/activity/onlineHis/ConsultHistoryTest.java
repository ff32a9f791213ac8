/*
 * Checks the consultation history that "my page" opens. The store's questions for user 1 are
 * replaced by three written through asked(), which adds each question and, when a reply is given,
 * a reply row tied to it by fid. The list must show them newest first with their status and unread
 * mark, and a row must start the talk screen with that question's id.
 */
package com.health.zyyy.patient.user.activity.onlineHis;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.health.zyyy.patient.service.activity.online.OnLineQuseationTalkActivity;
import com.health.zyyy.patient.user.activity.SubscribeUserTestSupport;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;

/** The consultation history from "my page"; a row opens its thread. */
public class ConsultHistoryTest extends SubscribeUserTestSupport {

    /**
     * A question the user asked in the online consultation screens, as they keep it (type "0"
     * open, "2" rated), with the doctor's reply when given.
     */
    private void asked(long id, int doctor, String question, String time, String type, String reply) {
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("id", id);
        q.put("user_id", 1);
        q.put("doctor_id", doctor);
        q.put("question", question);
        q.put("create_time", time);
        q.put("type", type);
        // A rated question (type "2") carries score 5 and the others 0.
        q.put("score", "2".equals(type) ? 5 : 0);
        server.getStore().insert("online_questions", q);
        if (reply != null) {
            Map<String, Object> c = new LinkedHashMap<>();
            // fid links the reply row to the question id.
            c.put("fid", id);
            c.put("is_ask", "1");
            c.put("type", "00");
            c.put("content", reply);
            c.put("create_time", time);
            server.getStore().insert("online_consults", c);
        }
    }

    @Test
    public void consultationsAreListedNewestFirstAndARowOpensItsThread() {
        // Only these three questions are the user's.
        server.getStore().list("online_questions").removeIf(q -> "1".equals(String.valueOf(q.get("user_id"))));
        asked(21, 3, "胃炎需要做胃镜复查吗？", "2016-05-25 19:40:00", "2", "症状缓解后可不急于复查。");
        asked(22, 1, "降压药早上吃还是晚上吃好？", "2016-06-13 08:20:00", "0", "一般建议早上服用。");
        asked(23, 5, "咳嗽两周需要拍片吗？", "2016-06-20 21:00:00", "0", null);
        UserOnlineHistoryListActivity history = open(myPage(), R.id.user_home_function_1_2, UserOnlineHistoryListActivity.class);
        // Row order follows create_time from newest: 23, 22, then 21.
        ListView list = rows(history, R.id.list_view);
        assertEquals(3, list.getCount());
        // Row 0 is question 23, asked of doctor 5; without a reply it reads as awaiting a reply
        // and has its mark hidden.
        assertEquals("赵伟", rowText(list, 0, R.id.doctor_name));
        assertEquals("待回复", rowText(list, 0, R.id.status));
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.is_read).getVisibility());
        assertEquals("降压药早上吃还是晚上吃好？", rowText(list, 1, R.id.content));
        assertEquals("已回复", rowText(list, 1, R.id.status));
        // The replied question 22 shows its unread mark.
        assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.is_read).getVisibility());
        assertEquals("已评价", rowText(list, 2, R.id.status));

        tapRow(list, 1);
        Intent thread = next(history, OnLineQuseationTalkActivity.class);
        // The talk screen is checked only through the intent's "id" extra, without being built.
        assertEquals(22L, thread.getLongExtra("id", 0));
    }
}
