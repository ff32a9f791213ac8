/*
 * Exercises the saved-report list in three roles: opened from my page to view a report, started
 * with type 2 to pick one for the caller, and started with type 1 to choose one for delivery. Two
 * records are added before each test beside the seeded ones, which gives four rows. Where a task's
 * answer is needed, the test builds the task with the screen as its target and calls onSuccess
 * itself.
 */
package com.health.zyyy.patient.user.activity.reportHis;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.health.zyyy.patient.home.activity.report.JydDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.model.JydModel;
import com.health.zyyy.patient.home.activity.report.task.JydDetailTask;
import com.health.zyyy.patient.service.activity.sendReport.task.SaveSendReportTask;
import com.health.zyyy.patient.user.activity.SubscribeUserTestSupport;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The saved reports. Viewing one asks the report look-up and choosing one for delivery
 * asks the delivery cart, apis of the report and delivery areas: where a test goes on past them it
 * hands the screen what those answer.
 */
public class ReportHistoryTest extends SubscribeUserTestSupport {

    /**
     * Besides the seeded lab and examination reports, a physical exam and an HCY lab report the
     * user saved in the report screens, as they keep them.
     */
    @Before
    public void savedReports() {
        // Report 6 is a physical exam (type 2) and report 8 an HCY lab report (type 3), both
        // marked unread.
        saved(6, "2", "入职体检", "TJ16060001", "2016-05-28 15:00");
        saved(8, "3", "同型半胱氨酸", "2606010008", "2016-06-03 16:00");
    }

    /**
     * Inserts one report_record row for user 1 straight into the server store, where the list
     * reads it like any other saved report.
     */
    private void saved(long reportId, String type, String testName, String reportNo, String time) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("user_id", 1);
        record.put("report_id", reportId);
        record.put("name", "张三");
        record.put("test_name", testName);
        record.put("report_type", type);
        record.put("report_no", reportNo);
        record.put("entry_time", time);
        record.put("is_read", "0");
        server.getStore().insert("report_record", record);
    }

    @Test
    public void savedReportsAreListedAndAViewedOneOpens() {
        // The four rows are the two added and the two seeded. The HCY report, with the latest
        // entry time, comes first and the physical exam last.
        UserReportHistoryListActivity history = open(myPage(), R.id.user_home_function_3_1, UserReportHistoryListActivity.class);
        ListView list = rows(history, R.id.list_view);
        assertEquals(4, list.getCount());
        assertEquals("同型半胱氨酸", rowText(list, 0, R.id.test_name));
        assertEquals("检查单", rowText(list, 1, R.id.type));
        assertEquals("检验单", rowText(list, 2, R.id.type));
        assertEquals("1606010001", rowText(list, 2, R.id.report_no));
        assertEquals("体检单", rowText(list, 3, R.id.type));

        // Row 2 is the seeded lab report. The look-up's success is played with an empty model, yet
        // the model that reaches the detail carries the row's name and report number.
        tapRow(list, 2);
        // The look-up's answer, as its task hands it to the screen.
        new JydDetailTask(history, history).onSuccess(new JydModel(new JSONObject()));
        Intent report = shadowOf(history).getNextStartedActivity();
        assertEquals(JydDetailMainActivity.class.getName(), report.getComponent().getClassName());
        JydModel model = (JydModel) report.getSerializableExtra("model");
        assertEquals("张三", model.name);
        assertEquals("1606010001", model.barcode);
        assertTrue(report.getBooleanExtra("show", false));
    }

    /** As the question screens start it: a report is picked and handed back, also after recreation. */
    @Test
    public void pickedReportGoesBackToTheCaller() {
        // The test signs in without a home screen and then starts the list directly with type 2.
        signIn(PHONE, PASSWORD);
        ActivityController<UserReportHistoryListActivity> controller = Robolectric.buildActivity(
                UserReportHistoryListActivity.class, new Intent().putExtra("type", "2")).setup();
        rows(controller.get(), R.id.list_view);
        // Recreating rebuilds the activity, and controller.get() returns the new instance, which
        // must still hand back the picked report.
        controller.recreate();
        UserReportHistoryListActivity history = controller.get();
        // Row 0 is report 8. Picking it finishes the screen at once with RESULT_OK, the id, the
        // test name and the type, where the stored type 3 is sent back as 1.
        tapRow(rows(history, R.id.list_view), 0);
        assertTrue(history.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        Intent picked = shadowOf(history).getResultIntent();
        assertEquals(8L, picked.getLongExtra("id", 0));
        assertEquals("同型半胱氨酸", picked.getStringExtra("test_name"));
        // An HCY lab report goes back as type "1".
        assertEquals("1", picked.getStringExtra("type"));
    }

    /** As the delivery screen starts it: an HCY lab report cannot be sent, another one goes to the cart. */
    @Test
    public void reportChosenForDeliveryGoesToTheCart() {
        signIn(PHONE, PASSWORD);
        UserReportHistoryListActivity history = Robolectric.buildActivity(
                UserReportHistoryListActivity.class, new Intent().putExtra("type", "1")).setup().get();
        // In type 1 mode, row 0, the HCY report, is refused with a toast and the screen stays
        // open.
        ListView list = rows(history, R.id.list_view);
        tapRow(list, 0);
        assertEquals("该报告不支持送检", ShadowToast.getTextOfLatestToast());
        assertFalse(history.isFinishing());

        // Row 1 is accepted, and the cart's success, played by hand, makes the screen finish with
        // RESULT_OK.
        tapRow(list, 1);
        // The cart's answer, as its task hands it to the screen.
        new SaveSendReportTask(history, history).onSuccess("添加成功");
        assertTrue(history.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
    }
}
