/*
 * Walks each branch of the encyclopedia from its main screen. The branches are diseases by list,
 * by body part and by class; drugs of a class; first-aid pages; checks by class and by search; and
 * vaccines by birth date. Every test starts from the main screen built in @Before, opens lists
 * through open or follow and waits for rows with loadedList. Rows are read as the model objects
 * the adapters hold and checked field by field. The check and vaccine tests return to screens
 * opened earlier to see what those screens keep: the search history and the birth-date wheel.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.health.zyyy.patient.home.activity.symptom.model.ListItemBody;
import com.health.zyyy.patient.service.activity.ServicesTabTestSupport;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemClassName;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemIdName;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemTitleContext;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemVaccine;
import com.pelvofen.widget.date.WheelView;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing the encyclopedia from its main screen (services tab). */
public class EncyclopediaBrowseTest extends ServicesTabTestSupport {

    /**
     * Rebuilt before each test from a new home screen. Tests open their branches from it and come
     * back to it for later steps.
     */
    private Activity main;

    @Before
    public void openEncyclopedia() {
        main = open(servicesTab(), R.id.service_action_8, EncyclopediaMainActivity.class);
    }

    private static ListView loadedList(Activity activity) {
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        // The wait ends only once the adapter has at least one row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    private static Object row(ListView list, int position) {
        // getItemAtPosition returns the adapter's model object, which callers cast to the type
        // that list holds.
        return list.getItemAtPosition(position);
    }

    @Test
    public void diseasesFromTheListByBodyPartAndByClass() {
        EncyclopediaCommonFirstClassActivity common = open(main, R.id.disease_1, EncyclopediaCommonFirstClassActivity.class);
        ListView diseases = loadedList(common);
        // The first disease list has 12 rows. Row 2 opens a detail whose section 1 context is
        // checked.
        assertEquals(12, diseases.getCount());
        clickRow(diseases, 2);
        EncyclopediaDiseaseDetailActivity diabetes = follow(common, EncyclopediaDiseaseDetailActivity.class);
        assertEquals("内分泌科", ((ListItemTitleContext) row(loadedList(diabetes), 1)).context);

        EncyclopediaCommonFirstClassActivity bodies = open(main, R.id.disease_2, EncyclopediaCommonFirstClassActivity.class);
        ListView parts = loadedList(bodies);
        // The body-part list's row 1 is checked by name, then clicked to open that part's
        // diseases.
        assertEquals("颈部", ((ListItemBody) row(parts, 1)).name);
        clickRow(parts, 1);
        EncyclopediaCommonSecondClassActivity neck = follow(bodies, EncyclopediaCommonSecondClassActivity.class);
        ListView neckDiseases = loadedList(neck);
        assertEquals("感冒", ((ListItemIdName) row(neckDiseases, 0)).name);
        assertEquals("颈椎病", ((ListItemIdName) row(neckDiseases, 1)).name);

        EncyclopediaCommonFirstClassActivity classes = open(main, R.id.disease_3, EncyclopediaCommonFirstClassActivity.class);
        // Class row 0 leads to subclasses, and subclass 2 opens a third level of 3 diseases.
        // Disease 1 of those opens a detail whose section 1 context equals that subclass name.
        clickRow(loadedList(classes), 0);
        EncyclopediaCommonSecondClassActivity medicine = follow(classes, EncyclopediaCommonSecondClassActivity.class);
        ListView subclasses = loadedList(medicine);
        assertEquals("消化内科", ((ListItemClassName) row(subclasses, 2)).class_name);
        clickRow(subclasses, 2);
        EncyclopediaCommonThirdClassActivity digestive = follow(medicine, EncyclopediaCommonThirdClassActivity.class);
        ListView digestiveDiseases = loadedList(digestive);
        assertEquals(3, digestiveDiseases.getCount());
        clickRow(digestiveDiseases, 1);
        EncyclopediaDiseaseDetailActivity fattyLiver = follow(digestive, EncyclopediaDiseaseDetailActivity.class);
        assertEquals("消化内科", ((ListItemTitleContext) row(loadedList(fattyLiver), 1)).context);
    }

    @Test
    public void drugsOfAClass() {
        // The drug class opened from drug_5 lists 2 drugs. Drug 1's detail holds its values in
        // sections 0 and 1.
        EncyclopediaCommonFirstClassActivity cardio = open(main, R.id.drug_5, EncyclopediaCommonFirstClassActivity.class);
        ListView drugs = loadedList(cardio);
        assertEquals(2, drugs.getCount());
        clickRow(drugs, 1);
        EncyclopediaDrugDetailActivity aspirin = follow(cardio, EncyclopediaDrugDetailActivity.class);
        ListView sections = loadedList(aspirin);
        assertEquals("阿司匹林肠溶片", ((ListItemTitleContext) row(sections, 0)).context);
        assertEquals("处方药", ((ListItemTitleContext) row(sections, 1)).context);
    }

    @Test
    public void firstAidPageIsHtml() {
        EncyclopediaCommonFirstClassActivity classes = open(main, R.id.action_1, EncyclopediaCommonFirstClassActivity.class);
        clickRow(loadedList(classes), 1);
        EncyclopediaCommonSecondClassActivity urgent = follow(classes, EncyclopediaCommonSecondClassActivity.class);
        ListView items = loadedList(urgent);
        assertEquals("心脏骤停", ((ListItemIdName) row(items, 0)).name);
        clickRow(items, 0);
        EncyclopediaFirstAidActivity page = follow(urgent, EncyclopediaFirstAidActivity.class);
        WebView web = (WebView) page.findViewById(R.id.webView);
        // The first-aid page is HTML loaded as data, so the wait is for loadDataWithBaseURL to
        // have been called.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<li>立即进行胸外按压"));
    }

    @Test
    public void checksByClassAndBySearchWithHistory() {
        // Checks open on their own main screen, which is reached by class first and later by
        // search.
        EncyclopediaCheckMainActivity checks = open(main, R.id.action_2, EncyclopediaCheckMainActivity.class);
        ListView first = loadedList(checks);
        clickRow(first, 0);
        EncyclopediaCommonSecondClassActivity blood = follow(checks, EncyclopediaCommonSecondClassActivity.class);
        clickRow(loadedList(blood), 1);
        EncyclopediaCommonThirdClassActivity liver = follow(blood, EncyclopediaCommonThirdClassActivity.class);
        clickRow(loadedList(liver), 0);
        EncyclopediaCheckDetailActivity alt = follow(liver, EncyclopediaCheckDetailActivity.class);
        // Section 1 of the check detail holds the expected value text.
        assertEquals("0~40U/L", ((ListItemTitleContext) row(loadedList(alt), 1)).context);

        EditText input = (EditText) checks.findViewById(R.id.input);
        input.setText("甘油");
        // The search click writes the keyword to history at once, before the search screen is
        // followed.
        checks.findViewById(R.id.search).performClick();
        assertEquals("甘油", ((TextView) checks.findViewById(R.id.history_1)).getText().toString());
        EncyclopediaCheckSearchActivity search = follow(checks, EncyclopediaCheckSearchActivity.class);
        ListView found = loadedList(search);
        assertEquals("甘油三酯", ((ListItemIdName) row(found, 0)).name);
        ((EditText) search.findViewById(R.id.search_edit)).setText("血常规");
        // The search button's id comes from the com.qq.mid R class, not from the app's.
        search.findViewById(com.qq.mid.R.id.search_button).performClick();
        // A new keyword reloads the same list, so the wait is for it to hold 3 rows.
        waitFor(() -> found.getCount() == 3);
        clickRow(found, 2);
        follow(search, EncyclopediaCheckDetailActivity.class);

        EncyclopediaCheckMainActivity back = open(main, R.id.action_2, EncyclopediaCheckMainActivity.class);
        // A new check main screen lists the newest keyword first: the one typed on the search
        // screen, then the first one.
        assertEquals("血常规", ((TextView) back.findViewById(R.id.history_1)).getText().toString());
        assertEquals("甘油", ((TextView) back.findViewById(R.id.history_2)).getText().toString());
    }

    @Test
    public void vaccineScheduleForABirthDate() {
        // The vaccine screen opens with a birth-date wheel. Submitting the default date lists 8
        // due vaccines, the first dated today.
        EncyclopediaVaccineMainActivity vaccines = open(main, R.id.action_3, EncyclopediaVaccineMainActivity.class);
        EncyclopediaVaccineListActivity soon = open(vaccines, R.id.submit, EncyclopediaVaccineListActivity.class);
        ListView due = loadedList(soon);
        assertEquals(8, due.getCount());
        // LocalDate.now().toString() gives yyyy-MM-dd, the form date1 must have.
        assertEquals(LocalDate.now().toString(), ((ListItemVaccine) row(due, 0)).date1);
        clickRow(due, 3);
        EncyclopediaVaccineDetailActivity detail = follow(soon, EncyclopediaVaccineDetailActivity.class);
        assertEquals("IPV", ((ListItemTitleContext) row(loadedList(detail), 1)).context);

        WheelView year = (WheelView) vaccines.findViewById(R.id.wheel_year);
        // After the year wheel moves 4 items back, the schedule table has 2 rows, and the first
        // holds the age text in last_login.
        year.setCurrentItem(year.getCurrentItem() - 4);
        EncyclopediaCommonFirstClassActivity schedule = open(vaccines, R.id.text_2, EncyclopediaCommonFirstClassActivity.class);
        ListView table = loadedList(schedule);
        assertEquals(2, table.getCount());
        assertEquals("4周岁", ((ListItemVaccine) row(table, 0)).last_login);
        clickRow(table, 1);
        follow(schedule, EncyclopediaVaccineDetailActivity.class);

        EncyclopediaVaccineLawActivity law = open(vaccines, R.id.text_1, EncyclopediaVaccineLawActivity.class);
        // The law list is read without waiting, so it must have rows as soon as the screen is
        // built.
        assertTrue(((ListView) law.findViewById(R.id.list_view)).getCount() > 0);
    }
}
