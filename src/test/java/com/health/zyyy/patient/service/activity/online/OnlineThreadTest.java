/*
 * Follows a question thread through sending, receiving, closing and rating. The user's open
 * question number 4 is opened from the new replies tab. Text, a gallery photo and a report are
 * sent, and each must add one thread row. A doctor answer is then inserted straight into the store
 * and announced through the push receiver, which must reload the thread. Finally the question is
 * closed and rated. The rating result is handed back to the thread by hand, and the stored
 * question type and the thread's final rows and inputs are checked.
 */
package com.health.zyyy.patient.service.activity.online;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.health.zyyy.patient.common.push.MessageReceiver;
import com.health.zyyy.patient.service.activity.ServiceTestSupport;
import com.health.zyyy.patient.user.activity.reportHis.UserReportHistoryListActivity;
import com.tencent.android.tpush.XGPushTextMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import cn.finalteam.galleryfinal.GalleryFinal;
import hospitalserver.Store;
import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A question's thread (new replies tab -> the user's open question): text, photo and report
 * sent; the photo opens full screen; a pushed doctor answer reloads the thread; close, then rate.
 */
public class OnlineThreadTest extends ServiceTestSupport {

    @Test
    public void sendPushCloseAndRate() throws Exception {
        signIn(PHONE, PASSWORD);
        OnlineMainActivity online = open(servicesTab(), R.id.service_action_1, OnlineMainActivity.class);
        ListView replies = OnlineAskTest.list(online, OnlineMainNewQuestionFragment.class);
        waitForRows(replies, 4);
        clickRow(replies, 0);
        OnLineQuseationTalkActivity talk = follow(online, OnLineQuseationTalkActivity.class);
        ListView thread = (ListView) talk.findViewById(R.id.list_view);
        // The thread opens with two rows, and each send below must add exactly one. Text gives 3,
        // the photo 4, the report 5, the pushed answer 6, and closing plus rating bring it to 8.
        waitForRows(thread, 2);
        assertEquals(4L, talk.questionId);

        ((EditText) talk.findViewById(R.id.talk_edit)).setText("好的，明天带孩子来做肺功能");
        talk.findViewById(R.id.talk_send).performClick();
        waitForRows(thread, 3);

        // A real 40×40 PNG is written and handed to GalleryFinal before picture_type_1 is clicked,
        // so the photo send has a decodable file.
        File photo = new File(talk.getCacheDir(), "throat.png");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
        GalleryFinal.setNextPhoto(photo);
        talk.findViewById(R.id.add_tool).performClick();
        dialog().findViewById(R.id.picture_type_1).performClick();
        waitForRows(thread, 4);

        talk.findViewById(R.id.add_tool).performClick();
        dialog().findViewById(R.id.picture_type_3).performClick();
        // The recorded picker intent is taken off the queue and reused in receiveResult, which
        // matches the result to this request.
        Intent pick = shadowOf(talk).getNextStartedActivity();
        assertEquals(UserReportHistoryListActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(talk).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("id", 3L).putExtra("test_name", "胸部CT平扫").putExtra("type", "1"));
        waitForRows(thread, 5);

        // Rows for question 4 are read in store order. Index 0 was there before the test, and
        // indexes 1 to 3 are the text, the photo and the report, in the order sent. The report's
        // file_address "3" is the id 3L returned by the picker.
        List<Map<String, Object>> sent = server.getStore().where("online_consults", "fid", 4);
        assertEquals("好的，明天带孩子来做肺功能", sent.get(1).get("content"));
        assertEquals("01", sent.get(2).get("type"));
        assertEquals("03", sent.get(3).get("type"));
        assertEquals("3", sent.get(3).get("file_address"));

        // Row 3 is the photo: two starting rows, then the text at index 2 and the photo at index
        // 3. Its image opens the full-screen viewer, whose header "1/1" means one image.
        View image = thread.getAdapter().getView(3, null, thread).findViewById(R.id.image);
        image.performClick();
        ImagesActivity images = follow(talk, ImagesActivity.class);
        assertEquals("1/1", text(images, R.id.header_title));

        // the doctor answers; the push of that answer reloads the open thread
        Map<String, Object> answer = new LinkedHashMap<>();
        // Type "00" and is_ask "1" mark the row as a plain text answer. Inserting it under the
        // store's monitor keeps it from interleaving with code that locks the same store.
        answer.put("fid", 4L);
        answer.put("is_ask", "1");
        answer.put("type", "00");
        answer.put("content", "好的，检查后把结果发给我。");
        answer.put("create_time", Store.now());
        synchronized (server.getStore()) {
            server.getStore().insert("online_consults", answer);
        }
        // The push payload carries msg_type "03" and target_id 4. Delivering it to a fresh
        // MessageReceiver must make the open thread for question 4 fetch again, which gives the
        // sixth row.
        new MessageReceiver().onTextMessage(RuntimeEnvironment.getApplication(), new XGPushTextMessage("新回复",
                "冯婷医生回复了您的咨询", "{\"msg_type\":\"03\",\"target_id\":4}"));
        waitForRows(thread, 6);

        talk.findViewById(R.id.ask).performClick();
        dialog().findViewById(R.id.close_type_1).performClick();
        waitFor(() -> shadowOf(talk).peekNextStartedActivity() != null);
        // The intent is peeked before follow takes it, so it can later be passed to receiveResult
        // for the rating result.
        Intent rateIntent = shadowOf(talk).peekNextStartedActivity();
        OnlineCommendActivity rate = follow(talk, OnlineCommendActivity.class);
        // Closing has already set the question's type to "1" before the rating is sent.
        assertEquals("1", server.getStore().find("online_questions", "id", 4).get("type"));
        ((RatingBar) rate.findViewById(R.id.RatingBarBig)).setRating(4);
        ((EditText) rate.findViewById(R.id.content)).setText("很耐心，谢谢冯医生");
        rate.findViewById(R.id.submit).performClick();
        waitFor(rate::isFinishing);
        // The rating screen's result is delivered to the thread by hand, once the rating screen
        // has finished.
        shadowOf(talk).receiveResult(rateIntent, Activity.RESULT_OK, shadowOf(rate).getResultIntent());

        Map<String, Object> question = server.getStore().find("online_questions", "id", 4);
        // After rating, the type is "2" and the comment is stored. The thread then has 8 rows, and
        // both the close button and the input area are gone, so a rated question takes no more
        // messages.
        assertEquals("2", question.get("type"));
        assertEquals("很耐心，谢谢冯医生", question.get("comment"));
        assertEquals(8, thread.getAdapter().getCount());
        assertEquals(View.GONE, talk.findViewById(R.id.ask).getVisibility());
        assertTrue(talk.findViewById(R.id.online_input_layout).getVisibility() == View.GONE);
    }
}
