/*
 * Hosts doctor search category tabs: a ViewPager fed by a DoctorCategroyAdapter built from the
 * doctor_search_type string array, with a tab strip bound to that pager. The header search button
 * opens a SearchDialog. A submitted keyword starts DoctorSearchActivity in keyword mode, and this
 * activity never runs the search itself.
 */
package com.health.zyyy.patient.service.activity.searchDoctor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseFragmentActivity;
import com.health.zyyy.patient.common.widget.PagerSlidingTabStrip;
import com.health.zyyy.patient.common.widget.dialog.SearchDialog;
import com.health.zyyy.patient.service.activity.searchDoctor.adapter.DoctorCategroyAdapter;

import zj.health.zyyy.R;

public class DoctorTabCategroryActivity extends BaseFragmentActivity implements
        SearchDialog.OnDialogSearchListener {

    @InjectView(R.id.pager)
    ViewPager pager;

    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;

    private String[] categories;

    private DoctorCategroyAdapter adapter;

    SearchDialog searchDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pager_search_tabs);
        // Has to run after setContentView and before initPager, which uses pager and tabs.
        ButterKnife.inject(this);
        initHeader();
        initPager();
    }

    private void initHeader() {
        new HeaderView(this).setTitleResource(R.string.doctor_search_title).setRightSmallImageHidden(R.drawable.btn_search_selector);
    }

    private void initPager() {
        categories = getResources().getStringArray(R.array.doctor_search_type);

        adapter = new DoctorCategroyAdapter(getSupportFragmentManager(), categories);
        // Stretches the tabs to fill the strip's width rather than keeping their natural size.
        tabs.setShouldExpand(true);
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
    }

    @OnClick(R.id.header_right_small)
    public void onSearchClick() {
        // The dialog is built on the first click and reused after that, keeping its hint and
        // listener.
        if (searchDialog != null) {
            searchDialog.show();
            searchDialog.showKeyboard();
        } else {
            searchDialog = new SearchDialog(this);
            searchDialog.setHint(R.string.search_doctor_edit_hint_1);
            searchDialog.setSearchListener(this);
            searchDialog.show();
            searchDialog.showKeyboard();
        }
    }

    @Override
    public void onSearch(String text) {
        // Uses the same "search_type" and "keyword" keys that DoctorSearchActivity's extra
        // injector reads. No "id" extra is added, so deptId keeps its default there.
        Intent intent = new Intent(this, DoctorSearchActivity.class);
        intent.putExtra("search_type", DoctorSearchActivity.TYPE_KEYWORD);
        intent.putExtra("keyword", text);
        startActivity(intent);
    }

}
