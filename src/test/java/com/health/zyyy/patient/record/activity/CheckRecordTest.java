/*
 * Drives the check-record screens end to end under Robolectric, asserting both on what the screens
 * show and on the rows held by the test server's store. openList and shown lead from the health
 * records to the main list and wait for its records to load. pickClass continues from that list's
 * add button through the class search to the chosen entry screen, and newestRecord reads back the
 * row the last save created. The tests rely on seeded data: eight check classes and three records
 * listed newest first, where row 0 holds two indicator values and row 2 holds text and a photo.
 */
package com.health.zyyy.patient.record.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.health.zyyy.patient.record.activity.check.CheckClassListActivity;
import com.health.zyyy.patient.record.activity.check.CheckMainActivity;
import com.health.zyyy.patient.record.activity.check.CheckType1AddActivity;
import com.health.zyyy.patient.record.activity.check.CheckType1DetailActivity;
import com.health.zyyy.patient.record.activity.check.CheckType1EditActivity;
import com.health.zyyy.patient.record.activity.check.CheckType2AddActivity;
import com.health.zyyy.patient.record.activity.check.CheckType2DetailActivity;
import com.health.zyyy.patient.record.activity.check.CheckType2EditActivity;
import com.health.zyyy.patient.record.activity.common.ImageShowActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The check records from the health records of "my page". */
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CheckRecordTest extends RecordTestSupport {

    /**
     * The second item's name is checked before the click, so missing or reordered seed data fails
     * here rather than later as a wrong screen.
     */
    private Activity openList() {
        Activity records = openRecords();
        assertEquals("血压", text(records, R.id.record_item_2_name));
        records.findViewById(R.id.record_item_2_layout).performClick();
        return shown(records);
    }

    /** The check list the activity started, once its records are there. */
    private Activity shown(Activity from) {
        Activity main = follow(from, CheckMainActivity.class);
        // Waiting for at least one row keeps callers from reading rows before the list request has
        // answered.
        waitFor(() -> count((ListView) main.findViewById(R.id.list_view)) > 0);
        return main;
    }

    /** From the list's add button: the check classes, filtered by the search text, and the one picked. */
    private Activity pickClass(Activity main, String search, Class<? extends Activity> screen) {
        main.findViewById(R.id.header_right_small).performClick();
        Activity classes = follow(main, CheckClassListActivity.class);
        StickyListHeadersListView list = classes.findViewById(R.id.list_view);
        // Eight is the full seeded class list; waiting for it makes sure the filter below works on
        // loaded data and not on an empty adapter.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 8);
        ((EditText) classes.findViewById(R.id.search_edit)).setText(search);
        // Each search string used by the tests must match exactly one class, so the wanted class
        // is always at position 0.
        assertEquals(1, list.getAdapter().getCount());
        // The only filtered row is clicked at position 0 of the wrapped ListView that holds the
        // sticky list's rows.
        list.getWrappedList().performItemClick(null, 0, 0);
        return follow(classes, screen);
    }

    private Map<String, Object> newestRecord() {
        // Ids are handed out in sequence, so one less than the next free id is the row inserted
        // last; with a next id of 5 it looks up record 4.
        return server.getStore().find("check_record", "id", server.getStore().nextId("check_record", "id") - 1);
    }

    @Test
    public void addsADatedRecordWithTextAndPhoto() throws Exception {
        Activity main = openList();
        Activity add = pickClass(main, "胸部", CheckType1AddActivity.class);
        add.findViewById(R.id.time).performClick();
        // The helper takes a one-based month, as the stored "2016-07-01" shows.
        pickDate(2016, 7, 1);
        ((EditText) add.findViewById(R.id.content)).setText("双肺纹理清晰");
        // The camera permission is granted before the photo tap so the tap is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        takePhoto(add);
        // photoSelected turns 1 once the picked image reaches the screen; saving earlier would
        // store the record without a picture.
        waitFor(() -> ((CheckType1AddActivity) add).photoSelected == 1);
        add.findViewById(R.id.header_right_btn).performClick();
        waitFor(add::isFinishing);

        Map<String, Object> record = newestRecord();
        assertEquals("胸部X线", record.get("name"));
        assertEquals("2016-07-01", record.get("check_time"));
        assertEquals("双肺纹理清晰", record.get("content"));
        // Stored fields come back as strings; is_picture "1" records that the photo was attached.
        assertEquals("1", record.get("is_picture"));
        ListView list = shown(add).findViewById(R.id.list_view);
        // The three seeded records plus the new one make four, and the newest sits at row 0.
        assertEquals(4, count(list));
        assertEquals("胸部X线", text(row(list, 0), R.id.name));
    }

    @Test
    public void addsIndicatorValues() {
        Activity main = openList();
        Activity add = pickClass(main, "血压", CheckType2AddActivity.class);
        ListView indicators = add.findViewById(R.id.list_view);
        // The chosen class brings two indicator rows; only the first gets a value and the second
        // stays empty.
        waitFor(() -> count(indicators) == 2);
        ((EditText) row(indicators, 0).findViewById(R.id.jyd_1_value)).setText("135");
        add.findViewById(R.id.time).performClick();
        pickDate(2016, 7, 2);
        add.findViewById(R.id.header_right_btn).performClick();
        waitFor(add::isFinishing);

        Map<String, Object> record = newestRecord();
        assertEquals("血压", record.get("name"));
        // The record's first value row is the one typed into the first indicator row.
        Map<String, Object> systolic = server.getStore().where("check_values", "record_id", record.get("id")).get(0);
        assertEquals("135", systolic.get("value"));
        // The unit id comes back as a Long, so the expected value needs the L suffix to compare
        // equal.
        assertEquals(71L, systolic.get("unit_id"));
        // Reaching the loaded list again confirms that the save returned to it.
        shown(add);
    }

    @Test
    public void aRecordNeedsADateAndAValueOrPhoto() {
        Activity add = pickClass(openList(), "血压", CheckType2AddActivity.class);
        waitFor(() -> count((ListView) add.findViewById(R.id.list_view)) == 2);
        // No date is set yet, so saving stops at check_tip_12.
        add.findViewById(R.id.header_right_btn).performClick();
        assertEquals(add.getString(R.string.check_tip_12), ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.time).performClick();
        pickDate(2016, 7, 2);
        add.findViewById(R.id.header_right_btn).performClick();
        waitFor(() -> true);
        // With a date but no value or photo, saving stops at check_tip_18 instead and the screen
        // stays open.
        assertEquals(add.getString(R.string.check_tip_18), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void theClearButtonShowsAllClassesAgain() {
        Activity main = openList();
        main.findViewById(R.id.header_right_small).performClick();
        Activity classes = follow(main, CheckClassListActivity.class);
        StickyListHeadersListView list = classes.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 8);
        ((EditText) classes.findViewById(R.id.search_edit)).setText("血");
        // The single character matches three of the eight classes.
        assertEquals(3, list.getAdapter().getCount());
        classes.findViewById(R.id.search_quit).performClick();
        // The clear button restores all eight classes and hides itself.
        assertEquals(8, list.getAdapter().getCount());
        assertEquals(View.GONE, classes.findViewById(R.id.search_quit).getVisibility());
    }

    @Test
    public void detailsShowValuesAndThePhotoOpensZoomed() {
        Activity main = openList();
        ListView list = main.findViewById(R.id.list_view);
        // Row 0 is a value-type record, so it opens the type-2 detail with its two indicator rows.
        list.performItemClick(row(list, 0), 0, 0);
        Activity values = follow(main, CheckType2DetailActivity.class);
        ListView indicators = values.findViewById(R.id.list_view);
        waitFor(() -> count(indicators) == 2);
        assertEquals("血压", text(values, R.id.name));
        assertEquals("128", text(row(indicators, 0), R.id.jyd_1_value));

        // Row 2 holds text and a photo, so the same list opens the type-1 detail instead.
        list.performItemClick(row(list, 2), 2, 2);
        Activity photo = follow(main, CheckType1DetailActivity.class);
        waitFor(() -> text(photo, R.id.content).length() > 0);
        assertEquals("肝胆胰脾未见明显异常。", text(photo, R.id.content));
        photo.findViewById(R.id.photo).performClick();
        Activity zoom = follow(photo, ImageShowActivity.class);
        Intent intent = zoom.getIntent();
        // The zoom screen receives the picture's location as the "path" extra, ending in the
        // stored file name.
        assertTrue(intent.getStringExtra("path").endsWith("/files/check_ultrasound.png"));
        assertNotNull(zoom.findViewById(R.id.image_view));
    }

    @Test
    public void editsValuesAndTextThenDeletes() {
        Activity main = openList();
        ListView list = main.findViewById(R.id.list_view);
        // The row menu's close_type_1 action opens that row's edit screen; close_type_2 further
        // down deletes the row.
        rowMenu(list, 0, R.id.close_type_1);
        Activity values = follow(main, CheckType2EditActivity.class);
        ListView indicators = values.findViewById(R.id.list_view);
        waitFor(() -> count(indicators) == 2);
        ((EditText) row(indicators, 1).findViewById(R.id.jyd_1_value)).setText("85");
        values.findViewById(R.id.header_right_btn).performClick();
        waitFor(values::isFinishing);
        // Item 702 is the indicator in the second row, which was changed above.
        Map<String, Object> diastolic = server.getStore().where("check_values", "item_id", 702).get(0);
        assertEquals("85", diastolic.get("value"));
        assertEquals(71L, diastolic.get("unit_id"));

        rowMenu(list, 2, R.id.close_type_1);
        Activity text = follow(main, CheckType1EditActivity.class);
        waitFor(() -> text(text, R.id.content).length() > 0);
        ((EditText) text.findViewById(R.id.content)).setText("脂肪肝（轻度）");
        text.findViewById(R.id.header_right_btn).performClick();
        waitFor(text::isFinishing);
        // Row 2 of the list is record 3, as the lookup by id shows.
        assertEquals("脂肪肝（轻度）", server.getStore().find("check_record", "id", 3).get("content"));

        rowMenu(list, 1, R.id.close_type_2);
        // Deleting row 1 removes record 2, leaving two rows on screen and no row with that id in
        // the store.
        waitFor(() -> count(list) == 2);
        assertNull(server.getStore().find("check_record", "id", 2));
    }

    private static void takePhoto(Activity activity) throws Exception {
        // Writes a 64 by 48 PNG to the cache directory and queues it with
        // GalleryFinal.setNextPhoto, so the photo tap that follows returns this file as the picked
        // image.
        java.io.File image = new java.io.File(activity.getCacheDir(), "xray.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        cn.finalteam.galleryfinal.GalleryFinal.setNextPhoto(image);
        activity.findViewById(R.id.photo).performClick();
    }
}
