/*
 * Shows a paged list of follow-up pictures with an empty-state text, a dismissible example banner
 * and an add button. initViews starts a RequestPagerBuilder on the first page. onDataLoaded casts
 * each result to a picture list and, depending on the nextPage flag, either replaces the list
 * through setPictures or extends it through appendPictures. onScroll sets loading and nextPage
 * before asking for the next page, and loading stops it from asking again until appendPictures or
 * onLoadError clears the flag. An OK result from the add screen reloads the first page.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.HeaderFooterListAdapter;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.common.ui.ResourceLoadingIndicator;
import com.health.zyyy.patient.common.utils.SharedPresUtils;
import com.health.zyyy.patient.service.activity.followUp.adapter.ListItemFpPicturesAdapter;
import com.health.zyyy.patient.service.activity.followUp.model.ListItemFpPicture;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;

import zj.health.zyyy.R;

/**
 * 随访图片列表界面
 */
public class FollowUpPictureListActivity extends BaseLoadingActivity implements AbsListView.OnScrollListener {
    /**
     * Stays null until a non-empty page reaches setPictures. onScroll uses that null to skip
     * paging, and appendPictures adds to this same list.
     */
    private ArrayList<ListItemFpPicture> pictures;
    private ResourceLoadingIndicator loadingIndicator;

    @InjectView(R.id.followup_pictures_example)
    LinearLayout followupPicturesExample;

    @InjectView(R.id.list_view)
    ListView listView;

    @InjectView(R.id.followup_pictures_empty_layout)
    TextView emptyView;

    @InjectView(R.id.followup_pictures_add)
    Button followupPicturesAdd;

    HeaderFooterListAdapter<ListItemFpPicturesAdapter> adapter;
    RequestPagerBuilder pagerBuilder;

    @Override
    public void onDataLoaded(Object data) {
        // The flag is cleared before appending so a later first-page reload, such as the one in
        // onActivityResult, goes to setPictures and replaces the list.
        if (nextPage) {
            nextPage = false;
            appendPictures((ArrayList<ListItemFpPicture>) data);
        } else {
            setPictures((ArrayList<ListItemFpPicture>) data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_followup_pictures);
        ButterKnife.inject(this);
        HeaderView headerView = new HeaderView(this);
        headerView.setTitleResource(R.string.followup_main_item_3);
        initViews();
    }

    private void initViews() {
        updateExampleVisibility();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        listView.setOnScrollListener(this);
        pagerBuilder = new RequestPagerBuilder(this).api("api.fp.picture.get.list");
        pagerBuilder.parse("list", ListItemFpPicture.class);
        pagerBuilder.loadFirstPage();
    }

    private void updateExampleVisibility() {
        // The setting counts as on unless saved otherwise, so the banner shows until
        // onExampleCloseClick stores false.
        if (SharedPresUtils.isSettingOnByDefault(this, "setting_followup_pictures_example")) {
            ViewUtils.setGone(followupPicturesExample, false);
        } else {
            ViewUtils.setGone(followupPicturesExample, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads, whatever the request code. While nextPage is unset, the reloaded
        // data replaces the current list.
        if (resultCode == Activity.RESULT_OK) {
            pagerBuilder.loadFirstPage();
        }
    }

    @OnClick(R.id.followup_pictures_example)
    public void getType() {
        startActivity(new Intent(this, FollowUpPictureExampleActivity.class));
    }

    @OnClick(R.id.followup_pictures_example_close)
    public void onExampleCloseClick() {
        ViewUtils.setGone(followupPicturesExample, true);
        SharedPresUtils.setSettingBoolean(this, "setting_followup_pictures_example", false);

    }

    @OnClick(R.id.followup_pictures_add)
    public void onAddClick() {
        Intent intent = new Intent(this, FollowUpPictureAddActivity.class);
        intent.putExtra("flag", 0);
        startActivityForResult(intent, 1000);
    }

    /**
     * Precondition: adapter and this.pictures already exist. onDataLoaded only calls this while
     * nextPage is set, and onScroll sets it only after setPictures has stored at least 20
     * pictures.
     */
    public void appendPictures(ArrayList<ListItemFpPicture> pictures) {
        loading = false;
        this.pictures.addAll(pictures);
        adapter.getInnerAdapter().notifyDataSetChanged();
    }

    private boolean loading;
    /** Set while a next page is asked for, so its items are appended instead of replacing the list. */
    private boolean nextPage;

    /**
     * Each call takes at most one step, and only when idle with at least 20 pictures loaded. It
     * hides the indicator once the pager reports the end; otherwise it first makes the indicator
     * visible. Only on a later call, with the indicator already shown, does it check whether to
     * load. A first page under 20 items never shows the indicator or pages further.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 滚动到底部时加载下一页
        if (!loading && pictures != null && pictures.size() >= 20) {
            if (pagerBuilder.isEnd()) {
                loadingIndicator.setVisible(false);
            } else if (!loadingIndicator.isVisible()) {
                loadingIndicator.setVisible(!pagerBuilder.isEnd());
            } else if (firstVisibleItem != 0 && listView != null && listView.getLastVisiblePosition() >= pictures.size()) {
                loading = true;
                nextPage = true;
                pagerBuilder.loadNextPage();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onLoadStarted() {
        super.onLoadStarted();
        loading = true;
    }

    @Override
    public void onLoadError(Message msg) {
        super.onLoadError(msg);
        // A what of 200 keeps the list visible and hides the empty text; any other code shows the
        // empty text instead. Clearing loading afterwards lets scrolling try again.
        if (msg.what == 200) {
            ViewUtils.setGone(listView, false);
            ViewUtils.setGone(emptyView, true);
        } else {
            ViewUtils.setGone(listView, true);
            ViewUtils.setGone(emptyView, false);
        }
        loading = false;
    }

    private void initLoadingIndicator(HeaderFooterListAdapter<ListItemFpPicturesAdapter> adapter) {
        loadingIndicator = new ResourceLoadingIndicator(this, R.string.list_end_load_text);
        loadingIndicator.setList(adapter, false);
    }

    public void setPictures(ArrayList<ListItemFpPicture> pictures) {
        // A null or empty page only switches to the empty text; the existing list, adapter and
        // indicator are left as they were.
        if (pictures == null || pictures.size() < 1) {
            ViewUtils.setGone(listView, true);
            ViewUtils.setGone(emptyView, false);
        } else {
            if (this.pictures == null) {
                this.pictures = new ArrayList<ListItemFpPicture>();
            } else {
                // The same list object is refilled rather than replaced. A fresh adapter and
                // loading indicator are then built around it on every non-empty first page.
                this.pictures.clear();
            }
            this.pictures.addAll(pictures);
            adapter = new HeaderFooterListAdapter<ListItemFpPicturesAdapter>(listView, new ListItemFpPicturesAdapter(this, this.pictures));
            listView.setAdapter(adapter);
            initLoadingIndicator(adapter);
        }
    }
}
