/*
 * Walks the follow-up features reached from the services tab against the test server. scan drives
 * the bar-code screen without a camera: it opens the screen, gives it a code, waits for it to
 * finish and delivers its result to the opening screen, which then starts the group-add screen.
 * join picks a group there and returns the follow-up main screen that submitting opens. The
 * identity test signs in as a second, unverified user to pass the check and complete-info screens,
 * while the verified default user reaches discharge records and plans directly.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.health.zyyy.patient.common.widget.LinearListView;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.service.activity.ServicesTabTestSupport;
import com.pelvofen.zxing.BarCodeActivity;
import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Follow-up from the services tab: chats, joining a group, identity check, records, plans. */
public class FollowUpTest extends ServicesTabTestSupport {

    private static FollowUpMainActivity followUp() {
        return open(servicesTab(), R.id.service_action_11, FollowUpMainActivity.class);
    }

    private static LinearListView chats(Activity main) {
        // chatName reads row text through getChildAt, so the rows must have been bound before any
        // lookup.
        LinearListView list = (LinearListView) main.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static String chatName(LinearListView chats, int position) {
        return ((TextView) ((ViewGroup) chats.getChildAt(position)).findViewById(R.id.list_text_1)).getText().toString();
    }

    /** The scanner started from the screen reads the code and hands it back to the screen. */
    private static void scan(Activity from, int viewId, String code) {
        // The code is set only after the scanner screen is open; the scanner then finishes by
        // itself.
        BarCodeActivity scanner = open(from, viewId, BarCodeActivity.class);
        BarCodeScannerFragment.setScannedCode(code);
        waitFor(scanner::isFinishing);
        // Results are not delivered automatically here, so the scanner's intent, result code and
        // data are passed back to the opening screen by hand.
        shadowOf(from).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    private static FollowUpMainActivity join(FollowUpGroupAddActivity add, int row) {
        ListView groups = (ListView) add.findViewById(R.id.list_view);
        waitFor(() -> groups.getAdapter() != null);
        clickRow(groups, row);
        add.findViewById(R.id.submit).performClick();
        // Submitting finishes the add screen, which has started the follow-up main screen that is
        // returned.
        waitFor(add::isFinishing);
        return follow(add, FollowUpMainActivity.class);
    }

    @Test
    public void joinsGroupsFromScannedDepartmentCodes() {
        signIn(PHONE, PASSWORD);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        scan(home, R.id.home_scan_layout, "group:2");
        FollowUpMainActivity main = join(follow(home, FollowUpGroupAddActivity.class), 0);
        // Joining with group 2's code adds a third chat, 胃病随访群.
        assertEquals(3, chats(main).getAdapter().getCount());
        assertEquals("胃病随访群", chatName(chats(main), 2));

        scan(main, R.id.header_right_small, "group:1");
        FollowUpGroupAddActivity add = follow(main, FollowUpGroupAddActivity.class);
        ListView groups = (ListView) add.findViewById(R.id.list_view);
        waitFor(() -> groups.getAdapter() != null);
        assertEquals(2, groups.getCount());
        // Submitting with no group chosen is refused by toast.
        add.findViewById(R.id.submit).performClick();
        assertEquals(add.getString(R.string.followup_scan_add_tip_5), ShadowToast.getTextOfLatestToast());
        // Row 1 is a group the user is already in, which the server refuses.
        clickRow(groups, 1);
        add.findViewById(R.id.submit).performClick();
        waitFor(() -> "您已在该群组中".equals(ShadowToast.getTextOfLatestToast()));
        clickRow(groups, 1);
        FollowUpMainActivity again = join(add, 0);
        // The group joined from row 0 makes four chats.
        assertEquals(4, chats(again).getAdapter().getCount());
    }

    @Test
    public void verifiesTheIdentityBeforeShowingRecords() {
        // A second user who has not been verified, so item_1 leads to the check screen instead of
        // the records.
        signIn("13900139000", "b123456");
        FollowUpMainActivity main = followUp();
        main.findViewById(R.id.followup_main_item_1).performClick();
        // The next screen is started asynchronously; peek leaves the intent in place for follow to
        // take.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        FollowUpCheckInfoActivity info = follow(main, FollowUpCheckInfoActivity.class);
        FollowUpCompleteInfoActivity form = open(info, R.id.submit, FollowUpCompleteInfoActivity.class);
        ((EditText) form.findViewById(R.id.followup_complete_name)).setText("李四");
        ((EditText) form.findViewById(R.id.followup_complete_id_card)).setText("330102199003150028");
        ((EditText) form.findViewById(R.id.followup_complete_patient_id)).setText("00001234");
        form.findViewById(R.id.submit).performClick();
        // The ID number differs only in its last digit from the one sent next, and this refusal is
        // asserted without waiting, so it comes from the local ID-card check.
        assertEquals(form.getString(R.string.valid_idcard), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.followup_complete_id_card)).setText("330102199003150027");
        form.findViewById(R.id.submit).performClick();
        // A well-formed ID with the wrong patient number is refused by the server's message.
        waitFor(() -> "身份信息与医院登记的不一致，请核对后重新填写".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.followup_complete_patient_id)).setText("00005678");
        form.findViewById(R.id.submit).performClick();
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        // The matching patient number passes, and user 2 is recorded in fp_checked.
        assertNotNull(server.getStore().find("fp_checked", "user_id", 2));

        // Success leads through HomeActivity back to the follow-up main screen, where item_1 now
        // opens the discharge records directly.
        HomeActivity home = follow(form, HomeActivity.class);
        FollowUpMainActivity back = follow(home, FollowUpMainActivity.class);
        back.findViewById(R.id.followup_main_item_1).performClick();
        waitFor(() -> shadowOf(back).peekNextStartedActivity() != null);
        follow(back, FollowUpOutBedListActivity.class);
    }

    @Test
    public void dischargeRecordsAndPlansOfTheVerifiedPatient() {
        signIn(PHONE, PASSWORD);
        FollowUpMainActivity main = followUp();
        main.findViewById(R.id.followup_main_item_1).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        FollowUpOutBedListActivity records = follow(main, FollowUpOutBedListActivity.class);
        ListView list = (ListView) records.findViewById(android.R.id.list);
        // The verified default user has two discharge records; the first opens its detail with
        // diagnosis and age.
        waitFor(() -> list.getAdapter() != null && list.getCount() == 2);
        clickRow(list, 0);
        FollowUpOutBedRecordActivity record = follow(records, FollowUpOutBedRecordActivity.class);
        assertEquals("出院诊断：\n高血压病3级（很高危）", ((TextView) record.findViewById(R.id.followup_outbed_judge)).getText().toString());
        assertEquals("31岁", ((TextView) record.findViewById(R.id.followup_outbed_age)).getText().toString());

        main.findViewById(R.id.followup_main_item_2).performClick();
        // Unlike the records entry, item_2 starts the plans screen without waiting.
        FollowUpFunctionPlansActivity plans = follow(main, FollowUpFunctionPlansActivity.class);
        ListView planList = (ListView) plans.findViewById(android.R.id.list);
        waitFor(() -> planList.getAdapter() != null && planList.getCount() == 3);
        // Row 0 is built from the adapter; its time view id comes from the com.qq.mid R class.
        View first = planList.getAdapter().getView(0, null, planList);
        assertEquals("计划随访时间：2016-03-05", ((TextView) first.findViewById(com.qq.mid.R.id.time)).getText().toString());
        assertEquals("已随访", ((TextView) first.findViewById(R.id.type)).getText().toString());
    }
}
