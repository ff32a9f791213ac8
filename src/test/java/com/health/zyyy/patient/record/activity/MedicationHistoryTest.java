/*
 * Covers medication history, whose list is reached through both the fourth health-record item and
 * My Page's function_2_4 button; shown waits for its two seeded drugs. The tests add a drug with
 * start and stop dates, frequency, dose, unit and route, then edit, open and delete drugs. They
 * also keep a drug through activity recreation and check the rules that need a name and a start
 * date. Results come back to the list through returnResult and are checked both on screen and in
 * the store's medication_history rows.
 */
package com.health.zyyy.patient.record.activity;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.health.zyyy.patient.record.activity.takeMedicine.TakeMedicineAddActivity;
import com.health.zyyy.patient.record.activity.takeMedicine.TakeMedicineDetailActivity;
import com.health.zyyy.patient.record.activity.takeMedicine.TakeMedicineEditActivity;
import com.health.zyyy.patient.record.activity.takeMedicine.TakeMedicineMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The medication history from the health records and from "my page". */
public class MedicationHistoryTest extends RecordTestSupport {

    private Activity shown(Activity from) {
        Activity main = follow(from, TakeMedicineMainActivity.class);
        waitFor(() -> count((ListView) main.findViewById(R.id.list_view)) == 2);
        return main;
    }

    @Test
    public void addsADrugWithItsDatesDoseAndRoute() {
        Activity records = openRecords();
        // The fourth item names the first seeded drug, which confirms the seed data is shown
        // before the click.
        assertEquals("苯磺酸氨氯地平片", text(records, R.id.record_item_4_name));
        records.findViewById(R.id.record_item_4_layout).performClick();
        Activity main = shown(records);
        main.findViewById(R.id.header_right_small).performClick();
        Activity add = follow(main, TakeMedicineAddActivity.class);
        ((EditText) add.findViewById(R.id.drug_name)).setText("二甲双胍片");
        add.findViewById(R.id.start_time).performClick();
        pickDate(2016, 6, 1);
        add.findViewById(R.id.stop_time).performClick();
        // A stop date earlier than the start date is refused with take_medicine_tip_24, so a valid
        // stop date is picked next.
        pickDate(2016, 5, 1);
        assertEquals(add.getString(R.string.take_medicine_tip_24), ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.stop_time).performClick();
        pickDate(2016, 6, 30);
        ((EditText) add.findViewById(R.id.frequency)).setText("每日两次");
        ((EditText) add.findViewById(R.id.drug_dose)).setText("0.5");
        ((EditText) add.findViewById(R.id.unit)).setText("g");
        add.findViewById(R.id.drug_way).performClick();
        // The route choice is stored as its label text (take_medicine_tip_9), not as an index.
        add.findViewById(R.id.type_1).performClick();
        add.findViewById(R.id.header_right_btn).performClick();
        waitFor(add::isFinishing);
        returnResult(main, add);

        ListView list = main.findViewById(R.id.list_view);
        assertEquals(3, count(list));
        assertEquals("二甲双胍片", text(row(list, 0), R.id.drug_name));
        // The row joins the start and stop dates with two spaces, a long dash and two spaces.
        assertEquals("2016-06-01  ——  2016-06-30", text(row(list, 0), R.id.date));
        Map<String, Object> stored = server.getStore().find("medication_history", "drug_name", "二甲双胍片");
        assertEquals("0.5", stored.get("drug_dose"));
        assertEquals(add.getString(R.string.take_medicine_tip_9), stored.get("drug_way"));
        assertEquals("2016-06-30", stored.get("stop_time"));
    }

    @Test
    public void editsOpensAndDeletesFromMyPage() {
        Activity home = openMyPage();
        home.findViewById(R.id.user_home_function_2_4).performClick();
        Activity main = shown(home);
        ListView list = main.findViewById(R.id.list_view);
        // close_type_1 opens the edit screen; the dose change then shows at row 0 and in record 1.
        rowMenu(list, 0, R.id.close_type_1);
        Activity edit = follow(main, TakeMedicineEditActivity.class);
        assertEquals("苯磺酸氨氯地平片", text(edit, R.id.drug_name));
        ((EditText) edit.findViewById(R.id.drug_dose)).setText("10");
        edit.findViewById(R.id.header_right_btn).performClick();
        waitFor(edit::isFinishing);
        returnResult(main, edit);
        assertEquals("10", text(row(list, 0), R.id.drug_dose));
        assertEquals("10", server.getStore().find("medication_history", "id", 1).get("drug_dose"));

        list.performItemClick(row(list, 0), 0, 0);
        Activity detail = follow(main, TakeMedicineDetailActivity.class);
        assertEquals("苯磺酸氨氯地平片", text(detail, R.id.drug_name));
        assertEquals("10", text(detail, R.id.drug_dose));

        // Deleting row 1 removes record 2 and leaves one row.
        rowMenu(list, 1, R.id.close_type_2);
        waitFor(() -> count(list) == 1);
        assertNull(server.getStore().find("medication_history", "id", 2));
    }

    @Test
    public void theDetailAndEditScreensKeepTheDrugWhenRecreated() {
        Activity home = openMyPage();
        home.findViewById(R.id.user_home_function_2_4).performClick();
        Activity main = shown(home);
        ListView list = main.findViewById(R.id.list_view);
        list.performItemClick(row(list, 0), 0, 0);
        // The started intent is built into a controller so it can be recreated; the seeded drug's
        // start date of 2016-01-01 must survive on both the detail and the edit screens.
        ActivityController<TakeMedicineDetailActivity> detail = Robolectric.buildActivity(
                TakeMedicineDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        detail.recreate();
        assertEquals("苯磺酸氨氯地平片", text(detail.get(), R.id.drug_name));
        assertEquals("2016-01-01", text(detail.get(), R.id.start_time));
        detail.pause();

        rowMenu(list, 0, R.id.close_type_1);
        ActivityController<TakeMedicineEditActivity> edit = Robolectric.buildActivity(
                TakeMedicineEditActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        edit.recreate();
        assertEquals("苯磺酸氨氯地平片", text(edit.get(), R.id.drug_name));
        assertEquals("2016-01-01", text(edit.get(), R.id.start_time));
        edit.pause();
    }

    @Test
    public void aDrugNameAndStartDateAreNeeded() {
        Activity home = openMyPage();
        home.findViewById(R.id.user_home_function_2_4).performClick();
        Activity main = shown(home);
        main.findViewById(R.id.header_right_small).performClick();
        Activity add = follow(main, TakeMedicineAddActivity.class);
        // Tapping the stop date before any start date is set is refused with take_medicine_tip_23.
        add.findViewById(R.id.stop_time).performClick();
        assertEquals(add.getString(R.string.take_medicine_tip_23), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.drug_name)).setText("二甲双胍片");
        // With a name but no start date, saving stops at take_medicine_tip_25 and nothing is sent:
        // the store still holds two drugs.
        add.findViewById(R.id.header_right_btn).performClick();
        assertEquals(add.getString(R.string.take_medicine_tip_25), ShadowToast.getTextOfLatestToast());
        assertEquals(2, stored("medication_history").size());
    }
}
