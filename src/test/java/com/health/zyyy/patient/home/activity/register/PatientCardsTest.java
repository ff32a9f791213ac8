/*
 * Tests of the patient-card screens against the test server. They cover the list reached from the
 * user's page, adding a card with a duplicate id card refused, editing and deleting through the
 * long-press dialog, choosing a card to fill the booking form, and a result delivered to a
 * recreated list screen. Each change is checked both in the list and in the server's store.
 * Results reach the list only through returnResult.
 */
package com.health.zyyy.patient.home.activity.register;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.home.activity.register.model.PatientInfoModel;
import com.health.zyyy.patient.home.activity.report.ReportHelpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The user's patient cards, kept by the server. */
public class PatientCardsTest extends BookingTestSupport {

    @Test
    public void myPageCardsAreAddedEditedAndDeletedOnTheServer() {
        HomeActivity home = home();
        home.findViewById(R.id.activity_4).performClick();
        waitFor(() -> home.findViewById(R.id.home_user_treate_card) != null);
        PatientManageActivity cards = click(home, R.id.home_user_treate_card, PatientManageActivity.class);
        ListView list = (ListView) cards.findViewById(R.id.list_view);
        // The seeded account starts with 3 cards. The counts below follow from it: 4 after the
        // add, then 3 after the delete.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

        PatientManageAddActivity add = click(cards, R.id.header_right_small, PatientManageAddActivity.class);
        // Opening the help screen leaves the form open, so its fields can still be typed
        // afterwards.
        ReportHelpActivity help = click(add, R.id.get_card, ReportHelpActivity.class);
        assertTrue(((ImageView) help.findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable);
        type(add, R.id.name, "李四");
        type(add, R.id.phone, "13700137000");
        add.findViewById(R.id.card_type).performClick();
        // The card-type chooser is the latest dialog. Choosing type_2 is stored on the server as
        // type 5, as asserted below.
        ShadowDialog.getLatestDialog().findViewById(R.id.type_2).performClick();
        type(add, R.id.treate_card, "0007654321");
        // The id card of a patient already on the list is refused.
        type(add, R.id.id_card, "330102201001011233");
        tap(add, R.id.submit);
        // The refusal comes with the server's answer, so the toast is polled and the form stays
        // open.
        waitFor(() -> "该身份证号的就诊人已添加".equals(ShadowToast.getTextOfLatestToast()));
        type(add, R.id.id_card, "330102199001011234");
        tap(add, R.id.submit);
        // The add screen finishes itself on success. Only then is its result handed back, after
        // which the list shows 4 rows.
        waitFor(add::isFinishing);
        returnResult(cards, add);
        assertEquals(4, list.getAdapter().getCount());
        // The same map is read again after the edit to check the new phone.
        Map<String, Object> added = server.getStore().find("patient_cards", "name", "李四");
        assertEquals("5", added.get("type"));

        // Row 3 is the card just added, the last of the 4.
        edit(list, 3, R.id.close_type_1);
        PatientManageEditActivity edit = next(cards, PatientManageEditActivity.class);
        type(edit, R.id.phone, "13700137001");
        tap(edit, R.id.submit);
        waitFor(edit::isFinishing);
        returnResult(cards, edit);
        assertEquals("13700137001", ((PatientInfoModel) list.getItemAtPosition(3)).phone);
        assertEquals("13700137001", added.get("phone"));

        // close_type_2 removes row 2. The wait covers the server's answer, after which that card's
        // row must be gone from the store.
        edit(list, 2, R.id.close_type_2);
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertNull(server.getStore().find("patient_cards", "name", "王芳"));
    }

    @Test
    public void pickedCardOfTheSiteFillsTheBookingForm() {
        HomeActivity home = home();
        RegisterHospitalSelectActivity site = click(home, R.id.action_1, RegisterHospitalSelectActivity.class);
        RegisterTimeFirstFacultyActivity classes = click(site, R.id.register_ptgh, RegisterTimeFirstFacultyActivity.class);
        // Each list fills only after the server answers, so tapRow waits before tapping the first
        // row.
        tapRow(classes, R.id.list_view, 0);
        RegisterTimeSecondFacultyActivity departments = next(classes, RegisterTimeSecondFacultyActivity.class);
        tapRow(departments, R.id.list_view, 0);
        RegisterTimeFacultyInfoActivity form = next(departments, RegisterTimeFacultyInfoActivity.class);
        PatientManageActivity cards = click(form, R.id.select_card, PatientManageActivity.class);
        // Only the cards of this site's own hospital (type 5) can book here.
        ListView list = (ListView) cards.findViewById(R.id.list_view);
        // Only 2 of the account's cards are listed here, and row 1 is picked.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        tapRow(cards, R.id.list_view, 1);
        // Tapping the row finishes the cards screen, and its result fills the form's name,
        // treatment-card and id-card fields.
        returnResult(form, cards);

        assertEquals("张小明", ((EditText) form.findViewById(R.id.patient_name)).getText().toString());
        assertEquals("0002345678", ((EditText) form.findViewById(R.id.patient_treate)).getText().toString());
        assertEquals("330102201001011233", ((EditText) form.findViewById(R.id.patient_card)).getText().toString());
    }

    @Test
    public void cardAddedWhileTheCardsScreenWasRecreatedIsListedOnceTheListArrives() {
        HomeActivity home = home();
        home.findViewById(R.id.activity_4).performClick();
        waitFor(() -> home.findViewById(R.id.home_user_treate_card) != null);
        PatientManageActivity cards = click(home, R.id.home_user_treate_card, PatientManageActivity.class);
        PatientManageAddActivity add = click(cards, R.id.header_right_small, PatientManageAddActivity.class);
        type(add, R.id.name, "李四");
        type(add, R.id.phone, "13700137000");
        type(add, R.id.id_card, "330102199001011234");
        tap(add, R.id.submit);
        waitFor(add::isFinishing);

        // Android recreated the cards screen meanwhile: the result comes after onStart, before the list's answer.
        ActivityController<PatientManageActivity> again = Robolectric.buildActivity(PatientManageActivity.class, cards.getIntent()).create().start();
        // The result arrives between onStart and onResume, before the list request has answered.
        // The list must still end with 4 rows: the 3 seeded plus the one just added.
        returnResult(again.get(), add);
        again.resume().visible();
        ListView list = (ListView) again.get().findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
    }

    /** Long-presses row i and picks the action of the edit dialog. */
    private static void edit(ListView list, int i, int action) {
        // The long-click listener is called directly with a null view, so it can rely on the
        // position alone.
        list.getOnItemLongClickListener().onItemLongClick(list, null, i, i);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(action).performClick();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
