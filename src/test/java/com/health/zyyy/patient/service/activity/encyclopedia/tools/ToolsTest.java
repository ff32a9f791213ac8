/*
 * Drives each of the encyclopedia's eight calculators through Robolectric, starting every test
 * from a freshly opened encyclopedia main screen. A test opens one tool by its entry id and fills
 * its two text fields with type, or presses answers with click, and then taps submit. It then
 * either reads the toast that refused the input or follows the tool to Tools_Result and compares
 * the shown text with a string resource. Expected texts come from the app's own resources, so the
 * assertions follow whatever wording those resources hold.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.tools;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.health.zyyy.patient.service.activity.ServicesTabTestSupport;
import com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaMainActivity;
import com.pelvofen.widget.date.WheelView;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The eight health calculators of the encyclopedia, each to its result screen. */
public class ToolsTest extends ServicesTabTestSupport {

    /**
     * Encyclopedia main screen; every tool is opened from it, so it must be set before any test
     * body runs.
     */
    private Activity main;

    /**
     * Runs before each test, so every test starts from its own encyclopedia screen, reached
     * through the services tab's service_action_8 entry.
     */
    @Before
    public void openEncyclopedia() {
        main = open(servicesTab(), R.id.service_action_8, EncyclopediaMainActivity.class);
    }

    /**
     * Moves from the tool to its Tools_Result screen with follow and returns the shown result as a
     * string, so it belongs right after the action that should have led there.
     */
    private static String result(Activity tool) {
        return ((TextView) follow(tool, Tools_Result.class).findViewById(R.id.result)).getText().toString();
    }

    /**
     * Fills the two inputs the numeric tools share, text_1 then text_2, with raw strings, so
     * malformed input such as a lone point reaches the tool's own checks.
     */
    private static void type(Activity activity, String first, String second) {
        ((EditText) activity.findViewById(R.id.text_1)).setText(first);
        ((EditText) activity.findViewById(R.id.text_2)).setText(second);
    }

    /**
     * Presses the view the given number of times, looking it up again for each press; a count of
     * zero presses nothing.
     */
    private static void click(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
    }

    @Test
    public void hepatitisBMarkersPickTheirText() {
        Activity tool = open(main, R.id.tool_1, Tools_1_ZG_Activity.class);
        // Only the first two markers get the right-hand choice before submit, and that combination
        // alone must select one fixed text.
        tool.findViewById(R.id.button_1_right).performClick();
        tool.findViewById(R.id.button_2_right).performClick();
        tool.findViewById(R.id.submit).performClick();
        assertEquals(tool.getString(R.string.toolist_yg_temp14), result(tool));
    }

    @Test
    public void dueDateIs280DaysAfterTheLastPeriodWhichMayNotBeAhead() {
        Activity tool = open(main, R.id.tool_2, Tools_2_YCQ_Activity.class);
        // Submitting untouched expects the wheels to open on today's date, so the expected due
        // date is today plus 280 days in LocalDate's yyyy-MM-dd form, after the prefix text.
        tool.findViewById(R.id.submit).performClick();
        assertEquals(tool.getString(R.string.toolist_ycq_temp2) + LocalDate.now().plusDays(280), result(tool));
        WheelView year = (WheelView) tool.findViewById(R.id.wheel_year);
        // One year ahead puts the last period in the future, which the tool answers with a message
        // on the result screen instead of a date.
        year.setCurrentItem(year.getCurrentItem() + 1);
        tool.findViewById(R.id.submit).performClick();
        assertEquals(tool.getString(R.string.toolist_ycq_temp1), result(tool));
    }

    @Test
    public void smokingCostsDaysByTheChosenFactor() {
        Activity tool = open(main, R.id.tool_3, Tools_3_XY_Activity.class);
        // The pair 95 and 10 is refused by toast without a result screen, before a valid pair is
        // tried.
        type(tool, "95", "10");
        tool.findViewById(R.id.submit).performClick();
        assertEquals(tool.getString(R.string.toolist_xy_temp2), ShadowToast.getTextOfLatestToast());
        type(tool, "10", "30");
        ((RadioButton) tool.findViewById(R.id.check_2)).setChecked(true);
        tool.findViewById(R.id.submit).performClick();
        // Recomputed in float arithmetic so the concatenated number matches digit for digit:
        // 10·365·30/60 = 1825, times 7 = 12775, over 24 ≈ 532.29.
        float days = 7 * (10f * 365 * 30f / 60) / 24;
        assertEquals(tool.getString(R.string.toolist_xy_temp8) + tool.getString(R.string.toolist_xy_temp5)
                + tool.getString(R.string.toolist_xy_temp6) + days + tool.getString(R.string.toolist_xy_temp7), result(tool));
    }

    @Test
    public void bmiBands() {
        Activity tool = open(main, R.id.tool_4, Tools_4_BMI_Activity.class);
        // The first pair is refused by toast; the next two pairs each reach the result screen, in
        // two different bands.
        type(tool, "170", "120");
        tool.findViewById(R.id.submit).performClick();
        assertEquals(tool.getString(R.string.toolist_bmi_temp5), ShadowToast.getTextOfLatestToast());
        type(tool, "170", "65");
        tool.findViewById(R.id.submit).performClick();
        assertEquals(tool.getString(R.string.toolist_bmi_temp7), result(tool));
        type(tool, "160", "80");
        tool.findViewById(R.id.submit).performClick();
        assertEquals(tool.getString(R.string.toolist_bmi_temp9), result(tool));
    }

    @Test
    public void hypertensionRiskCountsYesAnswers() {
        Activity tool = open(main, R.id.tool_5, Tools_5_GXY_Activity.class);
        // Thirteen answers, five on button_1 and eight on button_2; the last one ends the
        // questionnaire and opens the result screen without any submit.
        click(tool, R.id.button_1, 5);
        click(tool, R.id.button_2, 8);
        assertEquals(tool.getString(R.string.toolist_gxy_temp16), result(tool));
    }

    @Test
    public void fattyLiverRiskAddsThreeOrOnePerAnswer() {
        Activity tool = open(main, R.id.tool_6, Tools_6_ZFG_Activity.class);
        click(tool, R.id.button_1, 1);
        // Checks progress partway through: after one answer the prompt has already changed. The
        // info id comes from the com.qq.mid R class.
        assertEquals(tool.getString(R.string.toolist_zfg_temp2), ((TextView) tool.findViewById(com.qq.mid.R.id.info)).getText().toString());
        // Twenty answers in all (8 + 2 + 10), after which the result screen must be open.
        click(tool, R.id.button_1, 7);
        click(tool, R.id.button_3, 2);
        click(tool, R.id.button_2, 10);
        assertEquals(tool.getString(R.string.toolist_zfg_temp22), result(tool));
    }

    @Test
    public void anxietyScoreNeedsAnAnswerPerQuestion() {
        Activity tool = open(main, R.id.tool_7, Tools_7_QLX_Activity.class);
        // Pressing next with no radio checked is refused by toast and does not advance.
        tool.findViewById(R.id.button_1).performClick();
        assertEquals(tool.getString(R.string.encyclopedia_main_6_7_2), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 7; i++) {
            ((RadioButton) tool.findViewById(i < 4 ? R.id.radio_3 : R.id.radio_1)).setChecked(true);
            tool.findViewById(R.id.button_1).performClick();
        }
        assertEquals(tool.getString(R.string.toolist_qlx_temp22), result(tool));
    }

    @Test
    public void waistToHipRatioBandsBySex() {
        Activity tool = open(main, R.id.tool_8, Tools_8_YTB_Activity.class);
        // 80 and 100 stay fixed, a ratio of 0.8; only the sex choice changes between the two
        // submits, and each choice must give its own band.
        type(tool, "80", "100");
        ((RadioButton) tool.findViewById(R.id.check_1)).setChecked(true);
        tool.findViewById(R.id.submit).performClick();
        assertEquals(tool.getString(R.string.toolist_ytb_temp1), result(tool));
        ((RadioButton) tool.findViewById(R.id.check_2)).setChecked(true);
        tool.findViewById(R.id.submit).performClick();
        assertEquals(tool.getString(R.string.toolist_ytb_temp5), result(tool));
    }

    @Test
    public void aLonePointIsNoNumber() {
        Activity bmi = open(main, R.id.tool_4, Tools_4_BMI_Activity.class);
        // A lone decimal point is refused with a message for the field that holds it: temp2 for
        // the first field, temp4 for the second.
        type(bmi, ".", "65");
        bmi.findViewById(R.id.submit).performClick();
        assertEquals(bmi.getString(R.string.toolist_bmi_temp2), ShadowToast.getTextOfLatestToast());
        type(bmi, "170", ".");
        bmi.findViewById(R.id.submit).performClick();
        assertEquals(bmi.getString(R.string.toolist_bmi_temp4), ShadowToast.getTextOfLatestToast());

        Activity smoking = open(main, R.id.tool_3, Tools_3_XY_Activity.class);
        type(smoking, ".", "30");
        smoking.findViewById(R.id.submit).performClick();
        type(smoking, "10", ".");
        smoking.findViewById(R.id.submit).performClick();
        Activity waist = open(main, R.id.tool_8, Tools_8_YTB_Activity.class);
        type(waist, ".", "100");
        waist.findViewById(R.id.submit).performClick();
        // getNextStartedActivity would return an activity started by either submit, so one null
        // check per tool covers both of its refused inputs.
        assertNull(shadowOf(smoking).getNextStartedActivity());
        assertNull(shadowOf(waist).getNextStartedActivity());
    }
}
