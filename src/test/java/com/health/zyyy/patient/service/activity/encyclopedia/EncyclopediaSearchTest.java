/*
 * Searches the encyclopedia for a disease, reads its detail through the section menu, and checks
 * that a second visit to the search screen lists the keyword and can run it again. The same
 * list_view shows results on the first visit and history rows on the next; both are read as
 * ListItemIdName.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.health.zyyy.patient.service.activity.ServicesTabTestSupport;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemIdName;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemTitleContext;

import org.junit.Test;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;

public class EncyclopediaSearchTest extends ServicesTabTestSupport {

    @Test
    public void diseaseSearchFindsDetailAndOffersKeywordAgain() {
        Activity main = open(servicesTab(), R.id.service_action_8, EncyclopediaMainActivity.class);
        EncyclopediaSearchActivity search = open(main, R.id.disease_search, EncyclopediaSearchActivity.class);
        ((EditText) search.findViewById(R.id.search_edit)).setText("高血压");
        search.findViewById(com.qq.mid.R.id.search_button).performClick();
        ListView results = (ListView) search.findViewById(R.id.list_view);
        // Waits for exactly 2 results, the count that the second row's name check depends on.
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 2);
        assertEquals("高血压性心脏病", ((ListItemIdName) results.getItemAtPosition(1)).name);
        clickRow(results, 0);

        EncyclopediaDiseaseDetailActivity detail = follow(search, EncyclopediaDiseaseDetailActivity.class);
        ListView sections = (ListView) detail.findViewById(R.id.list_view);
        waitFor(() -> sections.getAdapter() != null);
        // Nine sections load, and section 1 holds the context checked next.
        assertEquals(9, sections.getAdapter().getCount());
        assertEquals("心血管内科", ((ListItemTitleContext) sections.getItemAtPosition(1)).context);
        ListView menu = (ListView) detail.findViewById(R.id.list_title);
        // The header button shows the section menu, and menu row 6 selects section 6 of the
        // content list.
        detail.findViewById(R.id.header_right_small).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        clickRow(menu, 6);
        assertEquals(6, sections.getSelectedItemPosition());

        EncyclopediaSearchActivity again = open(main, R.id.disease_search, EncyclopediaSearchActivity.class);
        ListView history = (ListView) again.findViewById(R.id.list_view);
        // The new search screen opens on history, with the keyword as row 0.
        assertEquals("高血压", ((ListItemIdName) history.getItemAtPosition(0)).name);
        clickRow(history, 0);
        // Clicking the history row runs the search again. The list is done when it has 2 rows
        // again and row 0 has id 2.
        waitFor(() -> history.getAdapter().getCount() == 2 && ((ListItemIdName) history.getItemAtPosition(0)).id == 2);
    }
}
