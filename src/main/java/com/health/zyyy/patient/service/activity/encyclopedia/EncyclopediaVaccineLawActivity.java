/*
 * Shows a fixed, text-only screen of vaccine-law entries. onCreate inflates the layout, binds
 * views, restores saved state, sets up the header and then fills two lists from one shared entry
 * list. list_view shows each entry's title and text, while list_title acts as a menu of the same
 * entries. Tapping a menu row scrolls list_view to the matching entry, and the header's small
 * right button shows or hides the menu.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import com.health.zyyy.patient.HeaderView;
import butterknife.ButterKnife;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemTitleContextAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemTitleMenuAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemTitleContext;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.R;

public class EncyclopediaVaccineLawActivity extends BaseActivity {

    @InjectView(R.id.list_view)
    ListView list_view;
    @InjectView(R.id.empty)
    TextView empty;
    @InjectView(R.id.list_title)
    ScrollListView list_title;

    /**
     * Both adapters share this list. It is filled only in populateList, so calling that method a
     * second time would add every entry again.
     */
    List<ListItemTitleContext> titleContexts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_encyclopedia_disease_drug_detail);
        // Binding has to follow setContentView, and populateList needs the bound list_view and
        // list_title, so these steps cannot be reordered.
        ButterKnife.inject(this);
        restoreState(savedInstanceState);
        setupHeader();
        populateList();
    }

    private void populateList() {

        // Each entry is a title string plus its paragraphs joined with "<br>". The three entries
        // have 4, 6 and 10 paragraphs, so the third entry's text holds nine separators.
        titleContexts.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_5_law_1_title),
                getString(R.string.encyclopedia_main_5_law_1_context_1) + "<br>" +
                        getString(R.string.encyclopedia_main_5_law_1_context_2) + "<br>" +
                        getString(R.string.encyclopedia_main_5_law_1_context_3) + "<br>" +
                        getString(R.string.encyclopedia_main_5_law_1_context_4)));


        titleContexts.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_5_law_2_title),
                getString(R.string.encyclopedia_main_5_law_2_context_1) + "<br>" +
                        getString(R.string.encyclopedia_main_5_law_2_context_2) + "<br>" +
                        getString(R.string.encyclopedia_main_5_law_2_context_3) + "<br>" +
                        getString(R.string.encyclopedia_main_5_law_2_context_4) + "<br>" +
                        getString(R.string.encyclopedia_main_5_law_2_context_5) + "<br>" +
                        getString(R.string.encyclopedia_main_5_law_2_context_6)));


        titleContexts.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_5_law_3_title),
                getString(R.string.encyclopedia_main_5_law_3_context_1) + "<br>" +
                        getString(R.string.encyclopedia_main_5_law_3_context_2) + "<br>" +
                        getString(R.string.encyclopedia_main_5_law_3_context_3) + "<br>" +
                        getString(R.string.encyclopedia_main_5_law_3_context_4) + "<br>" +
                        getString(R.string.encyclopedia_main_5_law_3_context_5) + "<br>" +
                        getString(R.string.encyclopedia_main_5_law_3_context_6) + "<br>" +
                        getString(R.string.encyclopedia_main_5_law_3_context_7) + "<br>" +
                        getString(R.string.encyclopedia_main_5_law_3_context_8) + "<br>" +
                        getString(R.string.encyclopedia_main_5_law_3_context_9) + "<br>" +
                        getString(R.string.encyclopedia_main_5_law_3_context_10)));

        ListItemTitleContextAdapter adapter = new ListItemTitleContextAdapter(this, titleContexts);
        list_view.setAdapter(adapter);

        // The menu adapter gets the same list as the content adapter, so menu row i and content
        // row i refer to the same entry as long as each adapter shows one row per entry.
        ListItemTitleMenuAdapter adapter2 = new ListItemTitleMenuAdapter(this, titleContexts);
        list_title.setAdapter(adapter2);

        list_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Jumps the content list to the tapped entry's position; for example, tapping the
                // third menu row selects content position 2.
                list_view.setSelection(i);
            }
        });
    }

    private void setupHeader() {
        HeaderView header = new HeaderView(this);
        header.setTitleResource(R.string.encyclopedia_main_5_tip_5);
        header.setRightSmallImageHidden(R.drawable.bg_detail_more);
    }

    @OnClick(R.id.header_right_small)
    public void toggleTitleList() {
        // Only a VISIBLE menu is hidden; an INVISIBLE or GONE one takes the else branch and is
        // shown, so each tap flips the state.
        if (list_title.getVisibility() == View.VISIBLE) {
            ViewUtils.setGone(list_title, true);
        } else {
            ViewUtils.setGone(list_title, false);
        }
    }

    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    /**
     * The superclass is called first, so its state is in the bundle before BundleUtils writes to
     * it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

}
