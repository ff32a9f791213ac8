/*
 * Covers the discomfort records reached through the fifth health-record item. The tests add a
 * record with date, symptom, detail and an uploaded photo, check the rules that keep an empty
 * record from being sent, and edit, open and delete records. They also check that the detail and
 * edit screens keep their record when recreated. Add and edit screens hand their result to the
 * list through returnResult, which makes it reload before its rows are read. The seed data has two
 * records: 头晕 first, then 胃胀 dated 2016-04-11.
 */
package com.health.zyyy.patient.record.activity;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ListView;

import com.health.zyyy.patient.record.activity.common.ImageShowActivity;
import com.health.zyyy.patient.record.activity.unwell.UnwellAddActivity;
import com.health.zyyy.patient.record.activity.unwell.UnwellDetailActivity;
import com.health.zyyy.patient.record.activity.unwell.UnwellEditActivity;
import com.health.zyyy.patient.record.activity.unwell.UnwellMainActivity;

import cn.finalteam.galleryfinal.GalleryFinal;

import hospitalserver.Upload;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The discomfort records from the health records of "my page". */
public class DiscomfortTest extends RecordTestSupport {

    private Activity openList() {
        Activity records = openRecords();
        assertEquals("头部", text(records, R.id.record_item_5_name));
        records.findViewById(R.id.record_item_5_layout).performClick();
        Activity main = follow(records, UnwellMainActivity.class);
        // Exactly two seeded rows must load first, so later counts after an add or delete start
        // from a known number.
        waitFor(() -> count((ListView) main.findViewById(R.id.list_view)) == 2);
        return main;
    }

    @Test
    public void addsARecordWithAPhotoUpload() throws Exception {
        Activity main = openList();
        main.findViewById(R.id.header_right_small).performClick();
        // follow returns the typed activity here, so the test can read its hasPhoto field.
        UnwellAddActivity add = follow(main, UnwellAddActivity.class);
        add.findViewById(R.id.time).performClick();
        pickDate(2016, 6, 8);
        ((EditText) add.findViewById(R.id.sympton)).setText("皮疹");
        ((EditText) add.findViewById(R.id.detail)).setText("手臂出现红色皮疹，伴瘙痒。");
        File image = new File(add.getCacheDir(), "rash.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The image is queued for the next gallery pick and the camera permission is granted
        // before the photo tap, so the tap completes with this file.
        GalleryFinal.setNextPhoto(image);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        add.findViewById(R.id.photo).performClick();
        // hasPhoto turns 1 once the image is taken; saving earlier would send no photo.
        waitFor(() -> add.hasPhoto == 1);
        add.findViewById(R.id.header_right_btn).performClick();
        waitFor(add::isFinishing);
        // Handing the add screen's result to the list makes it reload, which produces the third
        // row asserted below.
        returnResult(main, add);

        Map<String, Object> stored = server.getStore().find("discomfort_history", "sympton", "皮疹");
        assertEquals("2016-06-08", stored.get("time"));
        String path = (String) stored.get("url");
        // The stored url starts with "/files/"; stripping that prefix gives the upload's name
        // ("/files/a.png" gives "a.png"), and its non-empty bytes show the photo was sent.
        Upload upload = server.getStore().upload(path.substring("/files/".length()));
        assertTrue(upload.bytes.length > 0);
        ListView list = main.findViewById(R.id.list_view);
        assertEquals(3, count(list));
        assertEquals("皮疹", text(row(list, 0), R.id.sympton));
        // The new row's photo opens the zoom screen with a path that ends in the same stored url.
        row(list, 0).findViewById(R.id.photo).performClick();
        Activity zoom = follow(main, ImageShowActivity.class);
        assertTrue(zoom.getIntent().getStringExtra("path").endsWith(path));
    }

    @Test
    public void anEmptyRecordIsNotSent() {
        Activity main = openList();
        main.findViewById(R.id.header_right_small).performClick();
        Activity add = follow(main, UnwellAddActivity.class);
        add.findViewById(R.id.header_right_btn).performClick();
        // With no date set, saving stops at unwell_tip_7.
        assertEquals(add.getString(R.string.unwell_tip_7), ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.time).performClick();
        pickDate(2016, 6, 8);
        add.findViewById(R.id.header_right_btn).performClick();
        // With only a date set, the empty symptom stops saving at unwell_tip_10 and the screen
        // stays open.
        assertEquals(add.getString(R.string.unwell_tip_10), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void editsOpensAndDeletesRecords() {
        Activity main = openList();
        ListView list = main.findViewById(R.id.list_view);
        rowMenu(list, 0, R.id.close_type_1);
        Activity edit = follow(main, UnwellEditActivity.class);
        assertEquals("头晕", text(edit, R.id.sympton));
        ((EditText) edit.findViewById(R.id.sympton)).setText("头晕、恶心");
        edit.findViewById(R.id.header_right_btn).performClick();
        waitFor(edit::isFinishing);
        returnResult(main, edit);
        // After returnResult the change shows at row 0, and the store's record 1 holds it as well.
        assertEquals("头晕、恶心", text(row(list, 0), R.id.sympton));
        assertEquals("头晕、恶心", server.getStore().find("discomfort_history", "id", 1).get("sympton"));

        list.performItemClick(row(list, 1), 1, 1);
        Activity detail = follow(main, UnwellDetailActivity.class);
        assertEquals("胃胀", text(detail, R.id.sympton));
        assertEquals("2016-04-11", text(detail, R.id.time));

        // Deleting row 1 removes record 2 and leaves one row.
        rowMenu(list, 1, R.id.close_type_2);
        waitFor(() -> count(list) == 1);
        assertNull(server.getStore().find("discomfort_history", "id", 2));
    }

    @Test
    public void theDetailAndEditScreensKeepTheRecordWhenRecreated() {
        Activity main = openList();
        ListView list = main.findViewById(R.id.list_view);
        list.performItemClick(row(list, 1), 1, 1);
        // Instead of follow, the intent the list just started is built into a controller; setup
        // runs the activity to resumed so it can be recreated as after a configuration change.
        ActivityController<UnwellDetailActivity> detail = Robolectric.buildActivity(
                UnwellDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // After recreation the fields must still show record 2's symptom and date, so the screen
        // has to restore the record rather than lose it.
        detail.recreate();
        assertEquals("胃胀", text(detail.get(), R.id.sympton));
        assertEquals("2016-04-11", text(detail.get(), R.id.time));
        detail.pause();

        rowMenu(list, 1, R.id.close_type_1);
        // The edit screen for the same row gets the same recreation check.
        ActivityController<UnwellEditActivity> edit = Robolectric.buildActivity(
                UnwellEditActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        edit.recreate();
        assertEquals("胃胀", text(edit.get(), R.id.sympton));
        assertEquals("2016-04-11", text(edit.get(), R.id.time));
        edit.pause();
    }
}
