/*
 * Covers finding a doctor and what a profile offers. The first test searches by keyword from the
 * expert schedule screen. It opens a result's profile, follows and unfollows, opens the share
 * dialog, online consult and the studio chat, and sets a clinic reminder, checking each effect in
 * the test server's store. The second starts from the home scan: a scanned doctor code is returned
 * to home, which opens that doctor's profile. There a doctor not yet followed is followed and the
 * apply screen opens. The third seeds a follow and opens the category tabs by intent action, where
 * the department and followed lists each lead to doctors.
 */
package com.health.zyyy.patient.service.activity.searchDoctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.health.zyyy.patient.common.ui.PagedItemFragment;
import com.health.zyyy.patient.home.activity.expert.ExpertSchedulDepartActivity;
import com.health.zyyy.patient.service.activity.ServiceTestSupport;
import com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorAddApplyActivity;
import com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorTalkActivity;
import com.health.zyyy.patient.service.activity.online.OnlineQuestionSubmitActivity;
import com.health.zyyy.patient.service.activity.searchDoctor.model.ListItemChildModel;
import com.health.zyyy.patient.service.activity.searchDoctor.model.ListItemDepartModel;
import com.lanrelor.umeng.share.widget.ShareDialog;
import com.pelvofen.zxing.BarCodeActivity;
import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Doctor search from the expert schedule screen and the doctor's profile: follow and unfollow,
 * share, online consult, the studio chat, the clinic reminder; the profile from the home scan.
 */
public class DoctorSearchTest extends ServiceTestSupport {

    @Test
    public void searchAndProfileActions() {
        signIn(PHONE, PASSWORD);
        Activity home = home();
        ExpertSchedulDepartActivity schedule = open(home, R.id.action_5, ExpertSchedulDepartActivity.class);
        // The header search opens a dialog. Its edit text and button are looked up in the dialog,
        // not in the activity.
        schedule.findViewById(R.id.header_right_small).performClick();
        ((EditText) dialog().findViewById(R.id.search_edit)).setText("心血管");
        dialog().findViewById(R.id.search_button).performClick();
        DoctorSearchActivity search = follow(schedule, DoctorSearchActivity.class);
        GridView grid = (GridView) search.findViewById(R.id.grid_view);
        waitForRows(grid, 2);
        // Exactly two doctors match the keyword, and the first one opens the profile.
        assertEquals(2, grid.getAdapter().getCount());
        clickRow(grid, 0);

        DoctorDetailActivity profile = follow(search, DoctorDetailActivity.class);
        waitFor(() -> "王建国".equals(text(profile, R.id.name)));
        waitForRows((ListView) profile.findViewById(R.id.list_view), 2);
        // The profile's clinic time text must include a morning session.
        assertTrue(text(profile, R.id.outtime).contains("上午"));

        // Two clicks on the same button toggle the follow. The store first holds one follow row
        // and then none, so the second click removes the row the first added.
        profile.findViewById(R.id.attent).performClick();
        waitFor(() -> server.getStore().list("doctor_follows").size() == 1);
        profile.findViewById(R.id.attent).performClick();
        waitFor(() -> server.getStore().list("doctor_follows").isEmpty());

        profile.findViewById(R.id.header_right_small).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        profile.findViewById(R.id.action_2).performClick();
        waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
        // The consult action must pass doctor_id 1 to the submit screen. The default 0 would mean
        // the extra was missing.
        assertEquals(1L, shadowOf(profile).peekNextStartedActivity().getLongExtra("doctor_id", 0));
        follow(profile, OnlineQuestionSubmitActivity.class);

        profile.findViewById(R.id.action_3).performClick();
        GroupDoctorTalkActivity chat = follow(profile, GroupDoctorTalkActivity.class);
        waitForRows((ListView) chat.findViewById(R.id.list_view), 3);

        // The reminder dialog's positive button stores one reminder row and shows a toast with the
        // doctor's name.
        profile.findViewById(R.id.action_4).performClick();
        AlertDialog remind = ShadowAlertDialog.getLatestAlertDialog();
        remind.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "设置成功，王建国医生放号后将通知您".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.getStore().list("doctor_reminders").size());
    }

    @Test
    public void homeScanOpensProfile() {
        signIn(PHONE, PASSWORD);
        Activity home = home();
        home.findViewById(R.id.home_scan_layout).performClick();
        // The scan intent is peeked before follow removes it, so it can be passed back with the
        // scanner's result.
        Intent scanIntent = shadowOf(home).peekNextStartedActivity();
        BarCodeActivity scan = follow(home, BarCodeActivity.class);
        // The fragment is given the code "doct_id:3" as its scan. The scanner then finishes, and
        // its code and intent are forwarded to home by hand.
        BarCodeScannerFragment.setScannedCode("doct_id:3");
        waitFor(scan::isFinishing);
        shadowOf(home).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());

        DoctorDetailActivity profile = follow(home, DoctorDetailActivity.class);
        waitFor(() -> "陈志明".equals(text(profile, R.id.name)));
        // Doctor 3 is not followed at this point, so the follow button shows. Following hides it
        // and shows a dialog pointing to the followed-doctors list.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.attent_btn).getVisibility());
        profile.findViewById(R.id.attent_btn).performClick();
        waitFor(() -> profile.findViewById(R.id.attent_btn).getVisibility() == View.GONE);
        assertEquals("关注成功！您可以在“找医生-我的关注”中查看已关注的医生。",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        profile.findViewById(R.id.action_3).performClick();
        // After following, the studio action for this doctor opens the apply-to-join screen, not
        // the chat.
        GroupDoctorAddApplyActivity apply = follow(profile, GroupDoctorAddApplyActivity.class);
        waitFor(() -> "陈志明".equals(text(apply, R.id.name)));
    }

    @Test
    public void doctorsByDepartmentAndFollowedFromTheirAction() throws Exception {
        signIn(PHONE, PASSWORD);
        home();
        Map<String, Object> follow = new LinkedHashMap<>();
        // Seeding user 1's follow of doctor 3 before the tabs open gives the followed tab one
        // department group holding one doctor.
        follow.put("user_id", 1);
        follow.put("doctor_id", 3);
        server.getStore().insert("doctor_follows", follow);
        // The tab activity is started by its intent action, not by class.
        DoctorTabCategroryActivity tabs = startByAction(new Intent("zj.health.zyyy.action.DOCTOR_CATEGORY"));
        // Fragment 0 is taken as the by-department page and fragment 1 as the followed page. Both
        // waits check that item 0 is a department model, so the lists are loaded before rows are
        // inflated.
        List<Fragment> pages = tabs.getSupportFragmentManager().getFragments();
        ListView byDept = ((PagedItemFragment<?>) pages.get(0)).getListView();
        ListView mine = ((PagedItemFragment<?>) pages.get(1)).getListView();
        waitFor(() -> byDept.getAdapter() != null && byDept.getAdapter().getItem(0) instanceof ListItemDepartModel);
        waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getItem(0) instanceof ListItemDepartModel);

        // A department class's departments; a department opens its doctors.
        View internal = byDept.getAdapter().getView(0, null, byDept);
        assertEquals("内科", text(internal, R.id.title));
        GridView departments = (GridView) internal.findViewById(R.id.grid_view);
        // The first department class has four departments. performItemClick at position 1 with id
        // 1 opens the doctors of the second, and the first doctor listed is expected to be doctor
        // 3's name.
        assertEquals(4, departments.getAdapter().getCount());
        departments.performItemClick(null, 1, 1);
        DoctorSearchActivity byDepartment = follow(tabs, DoctorSearchActivity.class);
        GridView doctors = (GridView) byDepartment.findViewById(R.id.grid_view);
        waitForRows(doctors, 2);
        assertEquals("陈志明", ((ListItemChildModel) doctors.getAdapter().getItem(0)).name);

        // The followed doctor opens the profile.
        GridView followed = (GridView) mine.getAdapter().getView(0, null, mine).findViewById(R.id.grid_view);
        assertEquals(1, followed.getAdapter().getCount());
        // The single followed doctor, at position 0, opens the profile of the doctor seeded above.
        followed.performItemClick(null, 0, 0);
        DoctorDetailActivity profile = follow(tabs, DoctorDetailActivity.class);
        waitFor(() -> "陈志明".equals(text(profile, R.id.name)));

        // The header search looks for doctors by keyword.
        tabs.findViewById(R.id.header_right_small).performClick();
        ((EditText) dialog().findViewById(R.id.search_edit)).setText("王建国");
        dialog().findViewById(R.id.search_button).performClick();
        DoctorSearchActivity found = follow(tabs, DoctorSearchActivity.class);
        // The keyword search from the tab header must return one result.
        waitForRows((GridView) found.findViewById(R.id.grid_view), 1);
    }
}
