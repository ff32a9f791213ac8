/*
 * Walks from my page to the outpatient record list, checks its seeded rows, and opens the first
 * record's detail. It then uses the same home screen to open the prescription list.
 * SubscribeUserTestSupport's helpers (myPage, open, rows, rowText, tapRow, follow, waitFor) do the
 * navigating, so the counts and texts asserted here must match the data the test server holds.
 */
package com.health.zyyy.patient.user.activity.recordHis;

import android.widget.ListView;
import android.widget.TextView;

import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.user.activity.SubscribeUserTestSupport;
import com.health.zyyy.patient.common.widget.LinearListView;

import org.junit.Test;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;

/** The outpatient records with their detail, and the prescriptions, from "my page". */
public class RecordHistoryTest extends SubscribeUserTestSupport {

    @Test
    public void outpatientRecordsOpenTheirDetailAndPrescriptionsAreListed() {
        HomeActivity home = myPage();
        UserSurgeryHistoryListActivity records = open(home, R.id.user_home_function_2_1, UserSurgeryHistoryListActivity.class);
        ListView list = rows(records, R.id.list_view);
        assertEquals(2, list.getCount());
        assertEquals("原发性高血压", rowText(list, 0, R.id.record_title));
        assertEquals("心血管内科 | 王建国", rowText(list, 0, R.id.record_division));
        assertEquals("2016-05-20", rowText(list, 1, R.id.record_date));

        tapRow(list, 0);
        UserSurgeryHistoryDetailActivity detail = follow(records, UserSurgeryHistoryDetailActivity.class);
        // The detail fills its views after it starts, so the test waits for the name before
        // reading age, department and the rows.
        waitFor(() -> "张三".equals(text(detail, R.id.name)));
        assertEquals("31", text(detail, R.id.age));
        assertEquals("心血管内科", text(detail, R.id.department));
        LinearListView rows = (LinearListView) detail.findViewById(R.id.list_view);
        // The detail shows its fields as key/value child rows, and index 4, the fifth row, is the
        // present-illness entry.
        assertEquals(5, rows.getChildCount());
        assertEquals("现病史", ((TextView) rows.getChildAt(4).findViewById(R.id.key)).getText().toString());
        assertEquals("一周前无明显诱因出现头晕，测血压偏高", ((TextView) rows.getChildAt(4).findViewById(R.id.value)).getText().toString());

        // The same home instance opens the second list, so the test does not navigate again from
        // launch.
        UserPrescriptionHistoryListActivity prescriptions = open(home, R.id.user_home_function_2_2, UserPrescriptionHistoryListActivity.class);
        ListView pList = rows(prescriptions, R.id.list_view);
        assertEquals(3, pList.getCount());
        assertEquals("西药处方", rowText(pList, 0, R.id.record_title));
        assertEquals("皮肤科 | 许静", rowText(pList, 2, R.id.record_division));
    }
}
