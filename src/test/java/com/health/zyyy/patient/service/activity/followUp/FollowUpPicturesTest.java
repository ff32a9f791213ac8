/*
 * Exercises the follow-up picture albums against the test server's store. Albums are listed when
 * reached from the follow-up screen or the My page, added with a date, a class and a generated
 * photo, edited and deleted; the tests also cover the dismissable example banner and paging. The
 * helpers wait for the list adapter, count only ListItemFpPicture rows and cast rows back to the
 * model. Each check pairs what the screens show with the rows and uploads held by
 * server.getStore(), so the tests rely on the signed-in user's two seeded albums.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.service.activity.ServicesTabTestSupport;
import com.health.zyyy.patient.service.activity.followUp.model.ListItemFpPicture;
import com.pelvofen.widget.date.WheelView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import cn.finalteam.galleryfinal.GalleryFinal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The follow-up picture albums: list, add, edit, delete, the example page. */
public class FollowUpPicturesTest extends ServicesTabTestSupport {

    /**
     * Waits until the first page has been bound to the list, then returns the list view.
     */
    private static ListView albums(Activity list) {
        ListView view = (ListView) list.findViewById(R.id.list_view);
        waitFor(() -> view.getAdapter() != null);
        return view;
    }

    /** The albums the list shows (without its loading footer). */
    private static int count(ListView list) {
        int albums = 0;
        for (int i = 0; i < list.getCount(); i++) {
            albums += list.getItemAtPosition(i) instanceof ListItemFpPicture ? 1 : 0;
        }
        return albums;
    }

    private static ListItemFpPicture album(ListView list, int position) {
        // Throws ClassCastException if the position holds the footer or any other non-album row.
        return (ListItemFpPicture) list.getItemAtPosition(position);
    }

    @Test
    public void addsEditsAndDeletesAnAlbum() throws Exception {
        signIn(PHONE, PASSWORD);
        FollowUpMainActivity main = open(servicesTab(), R.id.service_action_11, FollowUpMainActivity.class);
        FollowUpPictureListActivity list = open(main, R.id.followup_main_item_3, FollowUpPictureListActivity.class);
        ListView albums = albums(list);
        assertEquals(2, count(albums));
        assertEquals("出院小结", album(albums, 0).class_name);

        FollowUpPictureAddActivity add = open(list, R.id.followup_pictures_add, FollowUpPictureAddActivity.class);
        // Submitting with nothing filled in is refused by toast, and the screen stays open.
        add.findViewById(R.id.submit).performClick();
        assertEquals(add.getString(R.string.followup_pictures_add_tip_4), ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.askonline_fp_picture_add_time_action).performClick();
        Dialog dateDialog = ShadowDialog.getLatestDialog();
        ((WheelView) dateDialog.findViewById(R.id.wheel_day)).setCurrentItem(0);
        WheelView year = (WheelView) dateDialog.findViewById(R.id.wheel_year);
        // Day index 0 and the year wheel one step back. The expected text assumes index 0 is the
        // 1st and that the year wheel starts on the current year, so a run in any month gives the
        // 1st of that month one year earlier.
        year.setCurrentItem(year.getCurrentItem() - 1);
        dateDialog.findViewById(R.id.submit).performClick();
        String date = LocalDate.now().withDayOfMonth(1).minusYears(1).toString();
        assertEquals(date, ((TextView) add.findViewById(R.id.askonline_fp_picture_add_time)).getText().toString());
        // The classes pop up once their list has arrived; until then a tap asks for it again.
        add.findViewById(R.id.askonline_fp_picture_add_type_action).performClick();
        waitFor(() -> {
            // No popup has been shown yet at this point, so any latest popup is the class list.
            if (shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null) {
                add.findViewById(R.id.askonline_fp_picture_add_type_action).performClick();
            }
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        PopupWindow classes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 2 is the 检验报告 class, later stored as class_id 3.
        clickRow((ListView) classes.getContentView().findViewById(R.id.list_view), 2);
        assertEquals("检验报告", ((TextView) add.findViewById(R.id.askonline_fp_picture_add_type)).getText().toString());

        // A real 40×30 PNG gives the upload actual bytes; setNextPhoto hands it to the gallery
        // pick that picture_type_1 starts.
        File photo = File.createTempFile("report", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GalleryFinal.setNextPhoto(photo);
        add.findViewById(R.id.askonline_fp_picture_add_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.picture_type_1).performClick();
        GridView photos = (GridView) add.findViewById(R.id.grid_view);
        // The picked photo reaches the grid asynchronously, so submit waits for exactly one cell.
        waitFor(() -> photos.getCount() == 1);
        add.findViewById(R.id.submit).performClick();
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Finds the new row by its date, the one field set uniquely here; the stored URL's last
        // path segment names the upload on the server.
        Map<String, Object> added = server.getStore().find("fp_pictures", "time", date);
        assertEquals(3L, ((Number) added.get("class_id")).longValue());
        String url = (String) ((List<?>) added.get("urls")).get(0);
        assertTrue(url, server.getStore().upload(url.substring(url.lastIndexOf('/') + 1)) != null);

        // Hands the add screen's result back to the list by hand so that it reloads; the new album
        // then sits at the top of three.
        shadowOf(list).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        waitFor(() -> count(albums) == 3);
        assertEquals("检验报告", album(albums, 0).class_name);

        // Builds row 0 from the adapter and clicks its name view, which opens the album in the add
        // screen for editing, with its date and photo filled in.
        albums.getAdapter().getView(0, null, albums).findViewById(R.id.askonline_fp_picture_name).performClick();
        FollowUpPictureAddActivity edit = follow(list, FollowUpPictureAddActivity.class);
        assertEquals(date, ((TextView) edit.findViewById(R.id.askonline_fp_picture_add_time)).getText().toString());
        waitFor(() -> ((GridView) edit.findViewById(R.id.grid_view)).getCount() == 1);
        // The popup from the add screen is still the latest one, so the retry loop waits for a
        // different popup rather than any non-null one.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        edit.findViewById(R.id.askonline_fp_picture_add_type_action).performClick();
        waitFor(() -> {
            if (shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == before) {
                edit.findViewById(R.id.askonline_fp_picture_add_type_action).performClick();
            }
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before;
        });
        clickRow((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list_view), 3);
        edit.findViewById(R.id.submit).performClick();
        waitFor(edit::isFinishing);
        // Reads the map fetched after adding, so this check holds only if the store's update shows
        // through that same map; row 3 becomes class_id 4.
        assertEquals(4L, ((Number) added.get("class_id")).longValue());

        // The edit screen is already finishing, so a fresh instance is built from its intent to
        // reach the delete button in the header.
        FollowUpPictureAddActivity delete = Robolectric.buildActivity(FollowUpPictureAddActivity.class, edit.getIntent()).setup().get();
        delete.findViewById(R.id.header_right_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(delete::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.getStore().find("fp_pictures", "time", date));
    }

    @Test
    public void fromMyPageWithTheExamplePage() {
        signIn(PHONE, PASSWORD);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.activity_4).performClick();
        // The My page fills in its functions after the tab click, so the entry is looked up until
        // it exists.
        waitFor(() -> home.findViewById(R.id.user_home_function_3_3) != null);
        FollowUpPictureListActivity list = open(home, R.id.user_home_function_3_3, FollowUpPictureListActivity.class);
        albums(list);
        View example = list.findViewById(R.id.followup_pictures_example);
        assertEquals(View.VISIBLE, example.getVisibility());
        FollowUpPictureExampleActivity page = open(list, R.id.followup_pictures_example, FollowUpPictureExampleActivity.class);
        assertEquals(4, ((ListView) page.findViewById(R.id.list_view)).getCount());
        list.findViewById(R.id.followup_pictures_example_close).performClick();
        assertEquals(View.GONE, example.getVisibility());
        // A brand-new list screen still hides the banner, so closing it is remembered beyond the
        // activity that closed it.
        FollowUpPictureListActivity again = Robolectric.buildActivity(FollowUpPictureListActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.followup_pictures_example).getVisibility());
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() {
        // Twenty-two extra albums from January 2015 for user 1 make 24 with the two seeded ones,
        // more than the first page of 20.
        for (int i = 1; i <= 22; i++) {
            Map<String, Object> album = new java.util.LinkedHashMap<>();
            album.put("user_id", 1);
            album.put("time", String.format("2015-01-%02d", i));
            album.put("class_id", 2);
            album.put("urls", java.util.Collections.singletonList("/files/old" + i + ".png"));
            server.getStore().insert("fp_pictures", album);
        }
        signIn(PHONE, PASSWORD);
        FollowUpMainActivity main = open(servicesTab(), R.id.service_action_11, FollowUpMainActivity.class);
        FollowUpPictureListActivity list = open(main, R.id.followup_main_item_3, FollowUpPictureListActivity.class);
        ListView albums = albums(list);
        assertEquals(20, count(albums));
        View root = list.getWindow().getDecorView();
        // Selecting the last row and laying the window out at 480×800 lets the list see that it
        // reached the end; it tries at most three times and stops once more than 20 albums show.
        for (int i = 0; i < 3 && count(albums) == 20; i++) {
            albums.setSelection(albums.getCount() - 1);
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            waitFor(() -> true);
        }
        waitFor(() -> count(albums) == 24);
        assertEquals("出院小结", album(albums, 0).class_name);
        // The oldest date ends the list, while the seeded 出院小结 keeps the top.
        assertEquals("2015-01-01", album(albums, 23).time);
    }
}
