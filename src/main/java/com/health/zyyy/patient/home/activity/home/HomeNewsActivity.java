/*
 * Runs a paged message list with a send box. A pager requests pages of message items, and each
 * page is put in front of the list and shown through a new adapter. Pulling the list down asks for
 * the next page, and the text box sends through a send task. While resumed, the activity is
 * AppContext's message-life listener and a bus subscriber; a bus event's position opens the screen
 * for that item's type. autoLoad decides whether a load shows the base class's loading state.
 */
package com.health.zyyy.patient.home.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.AppContext;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.event.SendReportDeleteEvent;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;
import com.health.zyyy.patient.home.activity.home.adapter.ListItemHomePushNewsAdapter;
import com.health.zyyy.patient.home.activity.home.model.ListItemHomePushNews;
import com.health.zyyy.patient.home.activity.home.task.HomeNewsSendTask;
import com.health.zyyy.patient.home.activity.report.JcdDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.JydDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.TjdDetailMainActivity;
import com.health.zyyy.patient.service.activity.education.EducationContextActivity;
import com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorMainActivity;
import com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorTalkActivity;
import com.mdp.collect.widget.floatingactionbutton.FloatingActionsMenu;
import com.squareup.otto.Subscribe;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;

import zj.health.zyyy.R;

public class HomeNewsActivity extends BaseLoadingActivity<ArrayList<ListItemHomePushNews>> implements
        AppContext.ActivityMessageLife {

    @InjectView(R.id.list_view) PullToRefreshListView list_view;
    @InjectView(R.id.right_labels) FloatingActionsMenu fb_menu;
    @InjectView(R.id.talk_edit) EditText talk_edit;
    @InjectView(R.id.talk_send) Button talk_send;
    RequestPagerBuilder pagerBuilder;
    ListItemHomePushNewsAdapter adapter;
    /**
     * Cleared by loadMore and onFinish before they load, so onLoadStarted skips the loading state.
     * onDataLoaded sets it back to true.
     */
    private boolean autoLoad = true;
    /**
     * Backing list shared with the adapter. Pages are prepended, sent messages are appended, and
     * bus events index into it by position.
     */
    ArrayList<ListItemHomePushNews> newsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BundleUtils.restoreState(this, savedInstanceState);

        setContentView(R.layout.layout_home_news_main);

        ButterKnife.inject(this);
        initViews();
        // initViews needs the injected views. initPager comes last because it starts the first
        // request, whose result arrives in onDataLoaded.
        initPager();
    }


    // Only show the loading state for loads that were not started by paging.
    @Override
    public void onLoadStarted() {
        if (autoLoad) {
            super.onLoadStarted();
        }
    }

    private void initPager() {
        pagerBuilder =
                new RequestPagerBuilder(this).api("api.patient.msg2.0").parse("list",
                        ListItemHomePushNews.class);
        pagerBuilder.loadFirstPage();
    }

    private void initViews() {
        new HeaderView(this).setTitleResource(R.string.home_news_tip_1);
        // talkWatcher is a field initializer, so it already exists when onCreate reaches this
        // line.
        talk_edit.addTextChangedListener(talkWatcher);
    }

    @Override
    public void onDataLoaded(ArrayList<ListItemHomePushNews> newsList) {
        list_view.onRefreshComplete();
        autoLoad = true;

        // Inserting at index 0 puts the new page above the rows already shown, matching pull-down
        // paging.
        this.newsList.addAll(0, newsList);
        AppConfig appConfig = AppConfig.getInstance(this);
        String photoUrl = appConfig.getDecryptedValue("photo");
        adapter = new ListItemHomePushNewsAdapter(this, this.newsList, photoUrl);
        list_view.setAdapter(adapter);
        // Reattached on every load. A pull-down pages through loadMore.
        list_view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }
        });
        // The parameter newsList shadows the field here, so this branch uses the size of the page
        // just loaded. With 20 rows shown and 20 prepended, the combined 40 exceeds 19 and index
        // 19, the last row of the new page, is selected. With 19 rows or fewer, the last row is
        // selected, e.g. index 4 of 5.
        if (this.newsList.size() > 19) {
            list_view.setAdapterSelection(newsList.size() - 1);
        } else {
            list_view.setAdapterSelection(this.newsList.size() - 1);
        }

    }

    private void loadMore() {
        if (!pagerBuilder.isEnd()) {
            autoLoad = false;
            pagerBuilder.loadNextPage();
        } else {
            Toaster.showShort(this, R.string.list_more_empty);
            // Posted rather than called directly, so it runs after the current refresh callback
            // has returned.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    list_view.onRefreshComplete();
                }
            });
        }
    }

    @Subscribe
    public void detail(SendReportDeleteEvent event) {

        // reportId is used as an index into newsList, so it must lie within the current list.
        // Prepending pages or clearing the list shifts which item an index points to.
        int position = event.reportId;
        ListItemHomePushNews data = newsList.get(position);

        // Dispatch by msg_type. 07 opens one of three detail screens chosen by tmp1, passing tmp2
        // as name and tmp3 as barcode. 25 opens a talk screen for target_id, 29, 33 and 40 open
        // GroupDoctorMainActivity, and 37 opens an education page. Any other type, or 07 with
        // another tmp1, does nothing.
        if ("07".equals(data.msg_type)) {
            if ("1".equals(data.tmp1)) {
                startActivity(new Intent(this, JydDetailMainActivity.class)
                        .putExtra("name", data.tmp2).putExtra("barcode", data.tmp3)
                        .putExtra("show", true));
            } else if ("2".equals(data.tmp1)) {
                startActivity(new Intent(this, JcdDetailMainActivity.class)
                        .putExtra("name", data.tmp2).putExtra("barcode", data.tmp3)
                        .putExtra("show", true));
            } else if ("3".equals(data.tmp1)) {
                startActivity(new Intent(this, TjdDetailMainActivity.class)
                        .putExtra("name", data.tmp2).putExtra("barcode", data.tmp3)
                        .putExtra("show", true));
            }
        } else if ("25".equals(data.msg_type)) {
            startActivity(new Intent(this, GroupDoctorTalkActivity.class).putExtra("id",
                    data.target_id).putExtra("type", "0").putExtra("name", getString(R.string.service_action_5))
                    .putExtra("status", "1"));
        } else if ("33".equals(data.msg_type) || "40".equals(data.msg_type)
                || "29".equals(data.msg_type)) {
            startActivity(new Intent(this, GroupDoctorMainActivity.class));
        } else if ("37".equals(data.msg_type)) {
            startActivity(new Intent(this, EducationContextActivity.class).putExtra(
                    "notebook_id", data.target_id));
        }



    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and undone in onPause, so bus events and message callbacks reach this
        // screen only while it is resumed. Keep the two methods paired.
        AppContext.setActivityMessageLife((AppContext.ActivityMessageLife) this);
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppContext.clearActivityMessageLife();
        BusProvider.getBus().unregister(this);
    }

    @OnClick(R.id.fb_btn_1)
    public void fbActon1() {
        ((ListView) list_view.getRefreshableView()).setSelection(0);
        fb_menu.a();
    }

    @OnClick(R.id.fb_btn_2)
    public void fbActon2() {
        loadMore();
        fb_menu.a();
    }

    private TextWatcher talkWatcher = new TextWatcherAdapter() {

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every edit, so the button follows the box; clearing the box in appendNews
            // disables sending again.
            talk_send.setEnabled(hasTalkText());
        }
    };

    private boolean hasTalkText() {
        // Whitespace counts as text here, so the button can be enabled for blank input; send trims
        // the text and rejects that case.
        return !TextUtils.isEmpty(talk_edit.getText());
    }

    @Override
    public int getType() {
        return 20;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void onFinish() {
        // Empties the list and redraws before reloading page one. autoLoad is false, so that
        // reload shows no loading state.
        autoLoad = false;
        newsList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        initPager();
    }

    @OnClick(R.id.talk_send)
    public void send() {
        if ("".equals(talk_edit.getText().toString().trim())) {
            Toaster.showShort(this, R.string.online_talk_edit_empty);
            return;
        }
        // The untrimmed text is sent. The box is cleared later in appendNews, not here.
        new HomeNewsSendTask(this, this).setContent(talk_edit.getText().toString()).loadFirstPage();
        ViewUtils.hideSoftInput(this);
    }

    /**
     * Adds one message at the end and scrolls to it. adapter is created in onDataLoaded, so this
     * must not run before the first page has loaded.
     */
    public void appendNews(ListItemHomePushNews news) {
        newsList.add(news);
        talk_edit.setText(null);
        adapter.notifyDataSetChanged();
        list_view.setAdapterSelection(newsList.size() - 1);
    }

}
