/*
 * Lists doctors in a grid, either those matching a keyword or those of one department, and opens a
 * doctor's detail screen when one is tapped. onCreate binds the views, restores searchType, deptId
 * and keyword through BundleUtils, sets up the header and the empty view, then builds and sends
 * the request in loadList. Loaded lists are handed to onDataLoaded, which replaces the grid
 * contents. The header search button opens a SearchDialog whose onSearch callback sends a new
 * keyword request. The three @State fields are written back in onSaveInstanceState.
 */
package com.health.zyyy.patient.service.activity.searchDoctor;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.common.widget.dialog.SearchDialog;
import com.health.zyyy.patient.service.activity.searchDoctor.adapter.GridItemChildAdapter;
import com.health.zyyy.patient.service.activity.searchDoctor.model.ListItemChildModel;

import icepick.State;

import java.util.ArrayList;

import zj.health.zyyy.R;

public class DoctorSearchActivity extends
        BaseLoadingActivity<ArrayList<ListItemChildModel>> implements
        SearchDialog.OnDialogSearchListener {

    /**
     * Compared against searchType in loadList; only this value selects the keyword request.
     */
    public static final int TYPE_KEYWORD = 1;

    public static final int TYPE_DEPT = 2;

    @State
    @Nullable
    int searchType;

    @State
    @Nullable
    long deptId;

    @State
    @Nullable
    String keyword;

    @InjectView(R.id.grid_view)
    GridView grid_view;

    @InjectView(R.id.empty)
    TextView empty;

    SearchDialog searchDialog;
    RequestPagerBuilder requestBuilder;
    ArrayList<ListItemChildModel> items; //在DoctorSearchActivity中的item
    GridItemChildAdapter adapter; //gridview的适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_doctor_search);
        ButterKnife.inject(this);
        // Must come before loadList, which reads searchType, deptId and keyword to choose the
        // request.
        initInstanceState(savedInstanceState);
        new HeaderView(this).setTitleResource(R.string.doctor_dept_title).setRightSmallImageHidden(R.drawable.btn_search_selector);
        initEmptyView();
        loadList();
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

    private void initEmptyView() {
        // The grid shows the empty text whenever its adapter has no entries, including while
        // nothing has loaded yet.
        grid_view.setEmptyView(empty);
    }

    @Override
    public void onDataLoaded(final ArrayList<ListItemChildModel> _item) {
        // items is created on the first load and then cleared and refilled, so the click listener
        // below always reads the latest result. A new adapter and listener are still set on every
        // load.
        if (items == null) {
            items = new ArrayList<ListItemChildModel>();
        }
        items.clear();
        items.addAll(_item);
        adapter = new GridItemChildAdapter(DoctorSearchActivity.this, items).setCircular(true);
        grid_view.setAdapter(adapter);
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Taps on null entries or entries without a number are ignored; otherwise the
                // number is sent as the "id" extra.
                if (items.get(i) != null && items.get(i).number != null) { //jump to DoctorDetailActivity
                    Intent intent = new Intent(DoctorSearchActivity.this, DoctorDetailActivity.class);
                    intent.putExtra("id", items.get(i).number);
                    startActivity(intent);
                }
            }
        });
    }

    private void loadList() {
        requestBuilder = new RequestPagerBuilder(this);
        // Only TYPE_KEYWORD picks the keyword API; TYPE_DEPT, the default 0 or any other value
        // falls to the department list. For example, searchType 2 with deptId 15 requests
        // api.concerm.doctor.list with dept_id 15.
        if (searchType == TYPE_KEYWORD) {
            requestBuilder.api("api.concerm.doctor.list.search");
            requestBuilder.param("keyword", keyword);
        } else {
            requestBuilder.api("api.concerm.doctor.list");
            requestBuilder.param("dept_id", deptId);
        }
        // The "list" entries are parsed into ListItemChildModel, the same type this activity's
        // onDataLoaded receives.
        requestBuilder.parse("list", ListItemChildModel.class).build().request();
    }

    private void initInstanceState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super so the three @State fields are added to the same outState the base
        // class filled.
        BundleUtils.saveState(this, outState);
    }

    @Override
    public void onSearch(String text) {
        // Replaces requestBuilder with a keyword request for text but leaves searchType and
        // keyword unchanged, so state saved afterwards still describes the request made in
        // onCreate.
        requestBuilder = new RequestPagerBuilder(this);
        requestBuilder.api("api.concerm.doctor.list.search").param(
                "keyword", text).parse("list", ListItemChildModel.class).build().request();
    }


}
