/*
 * Covers the medical-history entries reached through the first health-record item. The tests add
 * an entry with a type, a date picked on the wheel, a name and a detail, and refuse an incomplete
 * one. They also edit and delete entries, check a delete the server rejects, and open a detail.
 * openList waits for the two seeded entries (高血压, then 阑尾炎), so later counts start from two. Each
 * change is checked on the list after returnResult and in the store's disease_history rows.
 */
package com.health.zyyy.patient.record.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.health.zyyy.patient.record.activity.medicalHistory.MedicalHistoryAddActivity;
import com.health.zyyy.patient.record.activity.medicalHistory.MedicalHistoryDetailActivity;
import com.health.zyyy.patient.record.activity.medicalHistory.MedicalHistoryEditActivity;
import com.health.zyyy.patient.record.activity.medicalHistory.MedicalHistoryMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The medical history from the health records of "my page". */
public class MedicalHistoryTest extends RecordTestSupport {

    private Activity openList() {
        Activity records = openRecords();
        assertEquals("高血压", text(records, R.id.record_item_1_name));
        records.findViewById(R.id.record_item_1_layout).performClick();
        Activity main = follow(records, MedicalHistoryMainActivity.class);
        waitFor(() -> count((ListView) main.findViewById(R.id.list_view)) == 2);
        return main;
    }

    @Test
    public void addsAnEntryWithTheWheelDate() {
        Activity main = openList();
        main.findViewById(R.id.header_right_small).performClick();
        Activity add = follow(main, MedicalHistoryAddActivity.class);
        add.findViewById(R.id.type).performClick();
        // type_3 is the third choice in the type picker, and it is stored as the string "3".
        add.findViewById(R.id.type_3).performClick();
        add.findViewById(R.id.time).performClick();
        // With the one-based month this becomes the stored "2014-05-20".
        pickDate(2014, 5, 20);
        ((EditText) add.findViewById(R.id.name)).setText("青霉素过敏");
        ((EditText) add.findViewById(R.id.detail)).setText("注射后出现皮疹");
        add.findViewById(R.id.header_right_btn).performClick();
        waitFor(add::isFinishing);
        returnResult(main, add);

        ListView list = main.findViewById(R.id.list_view);
        // The new entry is listed first, and the list now holds three rows.
        assertEquals(3, count(list));
        assertEquals("青霉素过敏", text(row(list, 0), R.id.name));
        Map<String, Object> stored = server.getStore().find("disease_history", "name", "青霉素过敏");
        assertEquals("2014-05-20", stored.get("time"));
        assertEquals("3", stored.get("type"));
    }

    @Test
    public void anEmptyFieldIsNotSent() {
        Activity main = openList();
        main.findViewById(R.id.header_right_small).performClick();
        Activity add = follow(main, MedicalHistoryAddActivity.class);
        ((EditText) add.findViewById(R.id.name)).setText("青霉素过敏");
        // Only the name is filled, so saving stops at medical_history_tip_15, the screen stays
        // open and nothing is sent: the store still holds two rows.
        add.findViewById(R.id.header_right_btn).performClick();
        waitFor(() -> true);
        assertEquals(add.getString(R.string.medical_history_tip_15), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(2, stored("disease_history").size());
    }

    @Test
    public void editsAndDeletesEntries() {
        Activity main = openList();
        ListView list = main.findViewById(R.id.list_view);
        rowMenu(list, 0, R.id.close_type_1);
        Activity edit = follow(main, MedicalHistoryEditActivity.class);
        assertEquals("高血压", text(edit, R.id.name));
        ((EditText) edit.findViewById(R.id.detail)).setText("2012年确诊，已停药观察。");
        edit.findViewById(R.id.header_right_btn).performClick();
        waitFor(edit::isFinishing);
        returnResult(main, edit);
        // The row shows the entry's detail text in its context view.
        assertEquals("2012年确诊，已停药观察。", text(row(list, 0), R.id.context));
        assertEquals("2012年确诊，已停药观察。", server.getStore().find("disease_history", "id", 1).get("detail"));

        rowMenu(list, 1, R.id.close_type_2);
        waitFor(() -> count(list) == 1);
        List<Map<String, Object>> left = stored("disease_history");
        assertEquals(1, left.size());
        assertEquals("高血压", left.get(0).get("name"));
    }

    @Test
    public void aRefusedDeleteKeepsTheRow() {
        Activity main = openList();
        ListView list = main.findViewById(R.id.list_view);
        // Removing record 2 from the store first makes the delete request fail; the server's error
        // text becomes the toast, and the list keeps both rows.
        server.getStore().remove("disease_history", "id", 2);
        rowMenu(list, 1, R.id.close_type_2);
        waitFor(() -> "记录不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, count(list));
    }

    @Test
    public void aRowOpensItsDetail() {
        Activity main = openList();
        ListView list = main.findViewById(R.id.list_view);
        View row = row(list, 1);
        list.performItemClick(row, 1, 1);
        Activity detail = follow(main, MedicalHistoryDetailActivity.class);
        assertEquals("阑尾炎", text(detail, R.id.name));
        assertEquals("2008-09-10", text(detail, R.id.time));
        // The stored type is shown as its label string, here medical_history_tip_3 for record 2.
        assertEquals(detail.getString(R.string.medical_history_tip_3), text(detail, R.id.type));
    }
}
