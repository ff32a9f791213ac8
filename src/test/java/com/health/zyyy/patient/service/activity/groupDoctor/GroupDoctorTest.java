/*
 * Drives the My doctors grid and its screens against the test server's store. mainScreen opens the
 * grid through the services tab's service_action_5 entry and waits for its four seeded cells.
 * Screens that end by returning to the grid are checked by backToMain, which hands their intent to
 * the same controller so the grid view the test holds keeps refreshing. In the seeded data cell 0
 * opens the scanner, cell 1 the full doctor list and cell 2 is a doctor. The store's
 * studio_members and studio_messages rows are compared with what the screens show.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.health.zyyy.patient.common.push.MessageReceiver;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.service.activity.ServiceTestSupport;
import com.tencent.android.tpush.XGPushTextMessage;
import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import cn.finalteam.galleryfinal.GalleryFinal;
import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My doctors (services tab): the grid of the user's doctors and teams; adding one by its scanned
 * code, by invitation code and from the searched list; removing and leaving by long press; the
 * chat with a doctor (history, text, photo, an education row's detail).
 */
public class GroupDoctorTest extends ServiceTestSupport {

    @Test
    public void addAndRemoveDoctors() {
        signIn(PHONE, PASSWORD);
        ActivityController<GroupDoctorMainActivity> main = mainScreen();
        GridView grid = (GridView) main.get().findViewById(R.id.grid_view);
        assertEquals("扫码添加", text(grid.getAdapter().getView(0, null, grid), R.id.text));
        assertEquals("王建国", text(grid.getAdapter().getView(2, null, grid), R.id.text));

        // scan a doctor's code, give a reason
        clickRow(grid, 0);
        GroupDoctorAddByBarCodeActivity scan = follow(main.get(), GroupDoctorAddByBarCodeActivity.class);
        // The code is given once the scan screen is open, and it leads to the apply screen for
        // that doctor.
        BarCodeScannerFragment.setScannedCode("CZM003");
        waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        GroupDoctorAddApplyActivity apply = follow(scan, GroupDoctorAddApplyActivity.class);
        // The doctor's name arrives asynchronously, so the form is filled only after it shows.
        waitFor(() -> "陈志明".equals(text(apply, R.id.name)));
        ((EditText) apply.findViewById(R.id.content)).setText("胃病复查");
        apply.findViewById(R.id.submit).performClick();
        waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        assertEquals("申请已提交，请等待医生确认", ShadowToast.getTextOfLatestToast());
        backToMain(main, apply);
        // The doctor applied for adds a cell, five in all.
        waitForRows(grid, 5);

        // an invitation code typed in: a wrong one is refused, the right one adds the team
        GroupDoctorAddByDoctorActivity byCode = open(scan, R.id.add, GroupDoctorAddByDoctorActivity.class);
        ((EditText) byCode.findViewById(R.id.code)).setText("NOPE99");
        // The invitation screen is opened from the scan screen's add button; a wrong code is
        // refused by the server, and the team code then adds a sixth cell.
        byCode.findViewById(R.id.submit).performClick();
        waitFor(() -> "邀请码无效，请核对后重新输入".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) byCode.findViewById(R.id.code)).setText("TEAM02");
        byCode.findViewById(R.id.submit).performClick();
        waitFor(() -> shadowOf(byCode).peekNextStartedActivity() != null);
        backToMain(main, byCode);
        waitForRows(grid, 6);

        // the list, searched
        clickRow(grid, 1);
        // Cell 1 opens the full list of four doctors; its header button opens the search dialog.
        GroupDoctorListActivity all = follow(main.get(), GroupDoctorListActivity.class);
        waitForRows((ListView) all.findViewById(R.id.list_view), 4);
        all.findViewById(R.id.header_right_small).performClick();
        ((EditText) dialog().findViewById(R.id.search_edit)).setText("王建国");
        dialog().findViewById(R.id.search_button).performClick();
        GroupDoctorSearchListActivity found = follow(all, GroupDoctorSearchListActivity.class);
        ListView foundList = (ListView) found.findViewById(R.id.list_view);
        waitForRows(foundList, 1);
        assertEquals(1, foundList.getAdapter().getCount());
        // The add button inside the found row opens the apply screen again, and the server refuses
        // a doctor the user already has.
        foundList.getAdapter().getView(0, null, foundList).findViewById(R.id.add).performClick();
        GroupDoctorAddApplyActivity again = follow(found, GroupDoctorAddApplyActivity.class);
        waitFor(() -> "王建国".equals(text(again, R.id.name)));
        ((EditText) again.findViewById(R.id.content)).setText("再次添加");
        again.findViewById(R.id.submit).performClick();
        waitFor(() -> "您已添加过王建国".equals(ShadowToast.getTextOfLatestToast()));

        // long press: delete my doctor, leave the team a doctor put me in
        List<Map<String, Object>> mine = server.getStore().where("studio_members", "user_id", 1);
        // Six cells minus the two entry cells 0 and 1 leave the four memberships counted here.
        assertEquals(4, mine.size());
        // The first confirmed long press deletes the doctor and moves the team up to cell 2. The
        // second leaves the team, so the grid ends at four cells and the store at two memberships.
        longPress(grid, 2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> grid.getAdapter().getCount() == 5);
        assertEquals("高血压管理团队", text(grid.getAdapter().getView(2, null, grid), R.id.text));
        longPress(grid, 2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> grid.getAdapter().getCount() == 4);
        assertEquals(2, server.getStore().where("studio_members", "user_id", 1).size());
    }

    @Test
    public void chatWithDoctor() throws Exception {
        signIn(PHONE, PASSWORD);
        GroupDoctorMainActivity main = mainScreen().get();
        GridView grid = (GridView) main.findViewById(R.id.grid_view);
        View doctorCell = grid.getAdapter().getView(2, null, grid);
        // The news badge shows before the click and is gone in a freshly built view after it, and
        // the server then marks membership 1 as read.
        assertEquals(View.VISIBLE, doctorCell.findViewById(R.id.news).getVisibility());
        clickRow(grid, 2);
        assertEquals(View.GONE, grid.getAdapter().getView(2, null, grid).findViewById(R.id.news).getVisibility());
        GroupDoctorTalkActivity talk = follow(main, GroupDoctorTalkActivity.class);
        ListView chat = (ListView) talk.findViewById(R.id.list_view);
        waitForRows(chat, 3);
        assertEquals("您好，我是王建国医生，最近血压控制得怎么样？", text(chat.getAdapter().getView(0, null, chat), R.id.content));
        assertEquals(View.VISIBLE, talk.findViewById(R.id.online_input_layout).getVisibility());
        assertEquals("1", server.getStore().find("studio_members", "id", 1).get("is_read"));

        ((EditText) talk.findViewById(R.id.talk_edit)).setText("这周血压在130/85左右");
        talk.findViewById(R.id.talk_send).performClick();
        waitForRows(chat, 4);
        // A blank 30×30 PNG in the cache directory; setNextPhoto makes add_tool send this file.
        File photo = new File(talk.getCacheDir(), "record.png");
        ImageIO.write(new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        GalleryFinal.setNextPhoto(photo);
        talk.findViewById(R.id.add_tool).performClick();
        waitForRows(chat, 5);
        // Studio 1 already holds three messages, so the text just sent is at index 3 and the photo
        // at index 4.
        List<Map<String, Object>> sent = server.getStore().where("studio_messages", "studio_id", 1);
        assertEquals("这周血压在130/85左右", sent.get(3).get("content"));
        assertEquals("2", sent.get(4).get("msg_type"));

        // the education row opens its text
        chat.getAdapter().getView(1, null, chat).findViewById(R.id.content_layout).performClick();
        // Row 1 is an education item; its content area opens the article, whose text loads
        // asynchronously.
        GroupDoctorSingleNewsDetailActivity education = follow(talk, GroupDoctorSingleNewsDetailActivity.class);
        waitFor(() -> text(education, R.id.content).startsWith("每日食盐不超过6克"));
        assertEquals("高血压患者的饮食建议", text(education, R.id.header_title));
    }

    @Test
    public void pushedDoctorMessageOpensTheChat() {
        signIn(PHONE, PASSWORD);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        new MessageReceiver().onTextMessage(RuntimeEnvironment.getApplication(), new XGPushTextMessage("新消息",
                "高血压管理团队发来一条消息", "{\"msg_type\":\"25\",\"target_id\":3}"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's intent reaches the running home screen as a new intent, and the home
        // screen then opens the chat for target 3 with its single message.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        home.newIntent(shadowOf(notification.contentIntent).getSavedIntent());
        GroupDoctorTalkActivity talk = follow(home.get(), GroupDoctorTalkActivity.class);
        ListView chat = (ListView) talk.findViewById(R.id.list_view);
        waitForRows(chat, 1);
        assertEquals("家庭自测血压的正确方法", text(chat.getAdapter().getView(0, null, chat), R.id.content));
    }

    /**
     * Must run after signIn; it relies on the home screen set by servicesTabClick and consumes the
     * intent that the click started.
     */
    private ActivityController<GroupDoctorMainActivity> mainScreen() {
        servicesTabClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(GroupDoctorMainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<GroupDoctorMainActivity> main = Robolectric.buildActivity(GroupDoctorMainActivity.class, intent).setup();
        GridView grid = (GridView) main.get().findViewById(R.id.grid_view);
        waitForRows(grid, 4);
        return main;
    }

    /**
     * Home screen from the last servicesTabClick; mainScreen takes its started activity.
     */
    private android.app.Activity home;

    private void servicesTabClick() {
        home = servicesTab();
        home.findViewById(R.id.service_action_5).performClick();
    }

    /** The screen sent the user back to the grid (CLEAR_TOP, "update"): the grid gets the intent. */
    private static void backToMain(ActivityController<GroupDoctorMainActivity> main, android.app.Activity from) {
        // Delivering to the same controller instead of building a new activity keeps the test's
        // grid references pointing at the live screen.
        Intent back = shadowOf(from).getNextStartedActivity();
        assertEquals(GroupDoctorMainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("update", false));
        main.newIntent(back);
    }

    private static void longPress(GridView grid, int position) {
        // Calls the long-click listener directly with a freshly built cell, passing the position
        // as the row id too.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(position, null, grid), position, position);
    }
}
