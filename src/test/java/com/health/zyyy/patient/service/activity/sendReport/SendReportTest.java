/*
 * Drives the report delivery screens end to end in a signed-in session, against the test server
 * whose store the assertions read. The delivery screen is opened from the services tab and its
 * terms page and add dialog are checked. Two lab reports are then sent to the delivery list from
 * their detail screens, one of them twice. From the list, one report is deleted, the other is
 * ordered with a picked address, and the resulting order is shown and cancelled. The store's
 * "ordercar" and "delivery_orders" lists are checked at each step. The private report() builds
 * each detail screen the way the report look-up opens it.
 */
package com.health.zyyy.patient.service.activity.sendReport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.health.zyyy.patient.home.activity.report.JydDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.ReportHospitalSelectActivity;
import com.health.zyyy.patient.home.activity.report.model.JydModel;
import com.health.zyyy.patient.home.activity.report.model.ListItemJydModel;
import com.health.zyyy.patient.service.activity.ServiceTestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Report delivery (services tab, signed in): reports found by the report look-up go to the
 * delivery list, one is deleted, the other ordered with receiver and address (province picker),
 * the order shown and cancelled; the terms page.
 */
public class SendReportTest extends ServiceTestSupport {

    @Test
    public void addOrderAndCancel() throws Exception {
        signIn(PHONE, PASSWORD);
        Activity services = servicesTab();
        // The services tab's second action starts the delivery screen; the next line builds that
        // screen from the intent the click produced.
        services.findViewById(R.id.service_action_2).performClick();
        ActivityController<SendReportMainActivity> first = Robolectric.buildActivity(SendReportMainActivity.class,
                shadowOf(services).getNextStartedActivity()).setup();
        SendReportMainActivity empty = first.get();
        // Waits for the server's answer, since the empty-list layout only turns visible once the
        // delivery list has been read.
        waitFor(() -> empty.findViewById(R.id.layout_main_1).getVisibility() == View.VISIBLE);
        open(empty, R.id.header_right_btn, SendReportLawActivity.class);
        empty.findViewById(R.id.layout_1_add).performClick();
        // Picking the first type in the add dialog must start the report hospital picker, which
        // the next assertion checks by class name.
        dialog().findViewById(R.id.picture_type_1).performClick();
        assertEquals(ReportHospitalSelectActivity.class.getName(),
                shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
        // The empty delivery screen is paused and stopped rather than destroyed, as it is when the
        // look-up covers it.
        first.pause().stop();

        // the look-up finds two lab reports and shows each, as the report screen hands them on
        JydDetailMainActivity blood = report("张三", "1606010001", "血常规");
        blood.findViewById(R.id.detail_send).performClick();
        // The first send shows the toast for a report added to the list.
        waitFor(() -> "已加入报告邮寄列表".equals(ShadowToast.getTextOfLatestToast()));
        // Sending the same report again must not add a second row; the next line waits for the
        // other toast that the detail screen shows for a duplicate.
        blood.findViewById(R.id.detail_send).performClick();
        waitFor(() -> "该报告已在邮寄列表中".equals(ShadowToast.getTextOfLatestToast()));
        JydDetailMainActivity liver = report("张三", "1606010002", "肝功能");
        liver.findViewById(R.id.detail_send).performClick();
        // Two entries in the store's "ordercar" list, one per barcode, confirm that the repeated
        // send of the blood report added nothing.
        waitFor(() -> server.getStore().list("ordercar").size() == 2);

        SendReportMainActivity cart = open(liver, R.id.header_right_small, SendReportMainActivity.class);
        ListView list = (ListView) cart.findViewById(R.id.list_view);
        waitForRows(list, 2);
        // Presses the delete control in a freshly built view of row 0, the blood report, so only
        // the liver report is left.
        list.getAdapter().getView(0, null, list).findViewById(R.id.delete).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The store is checked too, so the deletion reached the server and not just the adapter.
        assertEquals("肝功能", server.getStore().list("ordercar").get(0).get("test_name"));

        SendReportUserInfoActivity receiver = open(cart, R.id.submit, SendReportUserInfoActivity.class);
        // The receiver screen starts with the name from the reports.
        assertEquals("张三", text(receiver, R.id.name));
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // The picker is opened again on each pass until a dialog other than the one recorded
        // before appears, so an earlier dialog is never taken for it.
        waitFor(() -> {  // the picker opens once the province list is read
            receiver.findViewById(R.id.detail_select).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != before;
        });
        // Accepts the picker with the choices it opens on; these give the address text waited for
        // next.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "北京市北京市东城区".equals(text(receiver, R.id.detail_select)));
        ((CheckBox) receiver.findViewById(R.id.check)).setChecked(true);
        // Submitting is checked only after the check box is ticked.
        assertTrue(receiver.findViewById(R.id.submit).isEnabled());
        receiver.findViewById(R.id.submit).performClick();
        // Peeks rather than takes the started intent, so follow() can still read it.
        waitFor(() -> shadowOf(receiver).peekNextStartedActivity() != null);

        SendReportDetailActivity order = follow(receiver, SendReportDetailActivity.class);
        waitFor(() -> "待处理".equals(text(order, R.id.delivery_status)));
        // The first stored delivery order is the one just placed; its id must be the one the order
        // screen shows.
        Map<String, Object> stored = server.getStore().list("delivery_orders").get(0);
        assertEquals(stored.get("order_id"), text(order, R.id.order_id));
        // Placing the order empties the delivery list in the store.
        assertTrue(server.getStore().list("ordercar").isEmpty());
        order.findViewById(R.id.exit).performClick();
        // The exit button asks for confirmation; the positive button cancels the order.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "已取消".equals(text(order, R.id.delivery_status)));
        // Checks the map read before cancelling, so the store must change that entry in place for
        // the value to be "4".
        assertEquals("4", stored.get("delivery_status"));
    }

    /** The lab report's screen as the report look-up opens it for a report found. */
    private static JydDetailMainActivity report(String name, String barcode, String test) throws Exception {
        // The fields the detail screen needs, set as the look-up hands them on: patient name,
        // report barcode, test name, source type and assay id.
        JydModel model = new JydModel(new JSONObject().put("name", name).put("report_barcode", barcode)
                .put("test_name", test).put("source_type", "1").put("assay_id", 1));
        // An empty item list, since only the send button of the screen is used.
        model.list_model = new ArrayList<ListItemJydModel>();
        // The model is passed as a parcelable extra together with the "show" flag, in the intent
        // the look-up starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JydDetailMainActivity.class)
                .putExtra("model", model).putExtra("show", true);
        JydDetailMainActivity activity = Robolectric.buildActivity(JydDetailMainActivity.class, intent).setup().get();
        // The condition is already true; this is called only for what waitFor does before it
        // checks it.
        waitFor(() -> true);
        return activity;
    }
}
