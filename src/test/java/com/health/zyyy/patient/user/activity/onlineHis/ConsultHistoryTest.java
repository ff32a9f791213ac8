package com.health.zyyy.patient.user.activity.onlineHis;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.health.zyyy.patient.service.activity.online.OnLineQuseationTalkActivity;
import com.health.zyyy.patient.user.activity.SubscribeUserTestSupport;

import org.junit.Test;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;

/** Job 4: the consultation history from "my page"; a row opens its thread. */
public class ConsultHistoryTest extends SubscribeUserTestSupport {

    @Test
    public void consultationsAreListedNewestFirstAndARowOpensItsThread() {
        UserOnlineHistoryListActivity history = open(myPage(), R.id.user_home_function_1_2, UserOnlineHistoryListActivity.class);
        ListView list = rows(history, R.id.list_view);
        assertEquals(2, list.getCount());
        assertEquals("王建国", rowText(list, 0, R.id.doctor_name));
        assertEquals("降压药早上吃还是晚上吃好？", rowText(list, 0, R.id.content));
        assertEquals("已回复", rowText(list, 0, R.id.status));
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.is_read).getVisibility());
        assertEquals("陈志明", rowText(list, 1, R.id.doctor_name));
        assertEquals("已评价", rowText(list, 1, R.id.status));

        tapRow(list, 0);
        Intent thread = next(history, OnLineQuseationTalkActivity.class);
        assertEquals(11L, thread.getLongExtra("id", 0));
    }
}
