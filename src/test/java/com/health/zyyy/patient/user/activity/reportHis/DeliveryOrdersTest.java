/*
 * Puts two delivery orders straight into the test server's store and opens the delivery order list
 * from my page. It checks the order of the rows, the joined test names and the status labels. It
 * then taps a row and plays the order screen itself: it checks only the intent the list sends and
 * answers it with RESULT_OK, after which the row must show the cancelled label.
 */
package com.health.zyyy.patient.user.activity.reportHis;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.health.zyyy.patient.service.activity.sendReport.SendReportDetailActivity;
import com.health.zyyy.patient.user.activity.SubscribeUserTestSupport;

import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The delivery orders from "my page"; a row opens the order, a cancelled one shows so. */
public class DeliveryOrdersTest extends SubscribeUserTestSupport {

    /** An order the user placed in the report delivery screens, as they keep it. */
    private void ordered(long id, String orderId, String time, String status, String... tests) {
        // Each test name becomes a one-field item map under items, and the list joins them with 、,
        // so order 1's two items show as one line.
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", id);
        order.put("order_id", orderId);
        order.put("user_id", 1);
        order.put("delivery_status", status);
        order.put("create_time", time);
        Object[] items = new Object[tests.length];
        for (int i = 0; i < tests.length; i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("test_name", tests[i]);
            items[i] = item;
        }
        order.put("items", Arrays.asList(items));
        server.getStore().insert("delivery_orders", order);
    }

    @Test
    public void ordersAreListedAndOneCancelledOnItsScreenShowsSo() {
        // Order 2, the later one, is expected at row 0. Status 0 shows as tip 14 and status 2 as
        // tip 16.
        ordered(1, "YJ201606030001", "2016-06-03 09:00:00", "2", "胸部CT平扫", "肝功能");
        ordered(2, "YJ201606150002", "2016-06-15 10:20:00", "0", "血常规");
        UserSendReportHistoryListActivity orders = open(myPage(), R.id.user_home_function_1_3, UserSendReportHistoryListActivity.class);
        ListView list = rows(orders, R.id.list_view);
        assertEquals(2, list.getCount());
        assertEquals("YJ201606150002", rowText(list, 0, R.id.order_id));
        assertEquals("血常规", rowText(list, 0, R.id.test_name));
        assertEquals(orders.getString(R.string.send_report_detail_tip_14), rowText(list, 0, R.id.delivery_status));
        assertEquals("胸部CT平扫、肝功能", rowText(list, 1, R.id.test_name));
        assertEquals(orders.getString(R.string.send_report_detail_tip_16), rowText(list, 1, R.id.delivery_status));

        tapRow(list, 0);
        // Started for a result, so the list waits for the order screen's answer. The intent
        // carries the order id 2 as a long, and type 1.
        Intent order = shadowOf(orders).getNextStartedActivityForResult().intent;
        assertEquals(SendReportDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(2L, order.getLongExtra("id", 0));
        assertEquals(1, order.getIntExtra("type", 0));
        // The order screen answers RESULT_OK once the order is cancelled there.
        shadowOf(orders).receiveResult(order, Activity.RESULT_OK, null);
        // The same list now reports tip 17 for row 0.
        assertEquals(orders.getString(R.string.send_report_detail_tip_17), rowText(list, 0, R.id.delivery_status));
    }
}
