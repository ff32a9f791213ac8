/*
 * Shows one check item's details: it titles the header with name and requests
 * "api.fullcheck.detail" for id. The loaded CheckDetailModel becomes three titled sections in
 * list_view, while list_title holds a menu of the same sections that the header button shows and
 * hides. Picking a menu row jumps list_view to that section, because both adapters share one items
 * list. name and id are carried across recreation through the saved-state bundle.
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

import com.f2prateek.dart.InjectExtra;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemTitleContextAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemTitleMenuAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.model.CheckDetailModel;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemTitleContext;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.R;

public class EncyclopediaCheckDetailActivity extends BaseLoadingActivity<CheckDetailModel> {
    /**
     * A primitive long, so it stays 0 when nothing supplies it.
     */
    @InjectExtra("id")
    @Nullable
    @State
    long id;
    @InjectExtra("name")
    @Nullable
    @State
    String name;

    /**
     * Shared by both adapters, so a given position means the same section in list_view and
     * list_title.
     */
    List<ListItemTitleContext> items = new ArrayList<ListItemTitleContext>();

    @InjectView(R.id.list_view)
    ListView list_view;
    @InjectView(R.id.empty)
    TextView empty;
    @InjectView(R.id.list_title)
    ScrollListView list_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks up views in it.
        setContentView(R.layout.layout_encyclopedia_disease_drug_detail);
        ButterKnife.inject(this);
        // Restoring state before setupHeader and loadDetail lets a recreated activity use its
        // saved name and id.
        injectState(savedInstanceState);

        setupHeader();
        loadDetail();
    }

    private void loadDetail() {
        // The "fullcheck" key of the response is parsed as a CheckDetailModel, the type
        // onDataLoaded takes.
        new RequestBuilder(this)
                .api("api.fullcheck.detail")
                .param("id", id)
                .parse("fullcheck", CheckDetailModel.class)
                .request();
    }

    private void setupHeader() {
        new HeaderView(this).setTitle(name).setRightSmallImageHidden(R.drawable.bg_detail_more);
    }

    // Toggles the section menu shown from the header button
    @OnClick(R.id.header_right_small)
    public void getType() {

        // true is passed only when the menu is currently visible, so each click reverses the
        // menu's visibility.
        if (list_title.getVisibility() == View.VISIBLE) {
            ViewUtils.setGone(list_title, true);
        } else {
            ViewUtils.setGone(list_title, false);
        }
    }

    @Override
    public void onDataLoaded(CheckDetailModel data) {
        // Sections are added in the fixed order description, reference, value, which gives them
        // positions 0, 1 and 2.
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_4_detail_1), data.item_description));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_4_detail_2), data.item_reference));
        items.add(new ListItemTitleContext(getString(R.string.encyclopedia_main_4_detail_3), data.item_value));

        ListItemTitleContextAdapter adapter = new ListItemTitleContextAdapter(this, items);
        list_view.setAdapter(adapter);

        ListItemTitleMenuAdapter item_adapter = new ListItemTitleMenuAdapter(this, items);
        list_title.setAdapter(item_adapter);

        list_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, tapping the third menu row (position 2) selects the item_value
                // section in list_view.
                list_view.setSelection(position);
            }
        });
    }

    private void injectState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

}
