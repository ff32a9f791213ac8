/*
 * Shows one disease's details as a list of titled sections, with a menu of the same titles that
 * can be shown or hidden and jumps the list to the chosen section. onCreate inflates the layout,
 * binds the views and restores name and detailId. It then sets the header title and requests the
 * detail by id. onDataLoaded fills the shared items list from the parsed model and hands that list
 * to both adapters. Because both adapters read one list in one order, a menu position equals a
 * list position.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemTitleContextAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemTitleMenuAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.model.DiseaseDetailModel;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemTitleContext;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.R;

public class EncyclopediaDiseaseDetailActivity extends BaseLoadingActivity<DiseaseDetailModel> {

    /**
     * Header title, taken from the "name" extra and kept across recreation through the saved
     * bundle.
     */
    @Nullable
    @State
    String name;
    /**
     * Sent as the request's "id" parameter. Being a primitive, it is 0 until an extra or saved
     * state supplies a value.
     */
    @Nullable
    @State
    long detailId;

    @InjectView(R.id.list_view)
    ListView list_view;
    @InjectView(R.id.empty)
    TextView empty;
    @InjectView(R.id.list_title)
    ScrollListView list_title;

    /**
     * Sections in display order, shared by the content list and the menu, so index i is the same
     * section in both.
     */
    List<ListItemTitleContext> items = new ArrayList<ListItemTitleContext>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_encyclopedia_disease_drug_detail);
        ButterKnife.inject(this);
        // Restoring has to come before setupHeader and requestDetail, because they read name and
        // detailId.
        restoreState(savedInstanceState);
        setupHeader();
        requestDetail();
    }

    private void requestDetail() {
        // The id is boxed for the parameter, and the response's "disease" element is parsed as
        // DiseaseDetailModel.
        new RequestBuilder(this)
                .api("api.disease.detail")
                .param("id", Long.valueOf(detailId))
                .parse("disease", DiseaseDetailModel.class)
                .request();
    }

    private void setupHeader() {
        // The title comes from name, so this only shows the right text once extras or saved state
        // have set it.
        new HeaderView(this)
                .setTitle(name)
                .setRightSmallImageHidden(R.drawable.bg_detail_more);
    }

    // Toggles the section menu shown over the detail list.
    @OnClick(R.id.header_right_small)
    public void getType() {
        // If the menu is visible, setGone is called with true, otherwise with false, so each click
        // flips between the two states.
        if (list_title.getVisibility() == View.VISIBLE) {
            ViewUtils.setGone(list_title, true);
        } else {
            ViewUtils.setGone(list_title, false);

        }
    }

    @Override
    public void onDataLoaded(DiseaseDetailModel model) {
        // Nine sections are added in a fixed order, each pairing a string resource title with one
        // model field. This order fixes the positions in both the list and the menu.
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_1_detail_1), model.introduction));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_1_detail_2), model.class_name));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_1_detail_3), model.reason_description));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_1_detail_4), model.symptom_description));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_1_detail_5), model.checking));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_1_detail_6), model.diagnosis));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_1_detail_7), model.prevention));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_1_detail_8), model.concurrent));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_1_detail_9), model.treatment));

        // Both adapters wrap the same items list, so menu entry 3 corresponds to list row 3, the
        // fourth section.
        ListItemTitleContextAdapter contextAdapter = new ListItemTitleContextAdapter(this, items);
        list_view.setAdapter(contextAdapter);
        ListItemTitleMenuAdapter menuAdapter = new ListItemTitleMenuAdapter(this, items);
        list_title.setAdapter(menuAdapter);
        list_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selects the list row at the tapped menu position. For example, tapping the fifth
                // menu entry (position 4) selects row 4.
                list_view.setSelection(position);
            }
        });
    }

    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The superclass saves first, then name and detailId are written so restoreState can read
        // them back when the activity is recreated.
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }
}
