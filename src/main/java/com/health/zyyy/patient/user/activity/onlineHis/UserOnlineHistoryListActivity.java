/*
 * Shows the user's online consultation history in a list with an empty-state view, and opens the
 * conversation screen for a tapped entry. onCreate binds views and issues the first paged request.
 * The public static needRefresh flag lets other code ask for a reload, which onResume performs.
 * Each completed load rebuilds the adapter and the click listener in onDataLoaded.
 */
package com.health.zyyy.patient.user.activity.onlineHis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.service.activity.online.OnLineQuseationTalkActivity;
import com.health.zyyy.patient.user.activity.onlineHis.adapter.ListItemUerOnlineAdapter;
import com.health.zyyy.patient.user.activity.onlineHis.model.ListItemHisOnline;

import java.util.ArrayList;

import zj.health.zyyy.R;

/**
 * 用户在线问答记录
 */
public class UserOnlineHistoryListActivity extends BaseLoadingActivity<ArrayList<ListItemHisOnline>> {

    @InjectView(R.id.list_view)
    ListView list_view;

    @InjectView(R.id.empty)
    TextView empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview_header);

        // Must run after setContentView, otherwise the injected list_view and empty fields have no
        // views to bind to.
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(R.string.his_online_title);

        bindEmptyView();

        getType();

    }

    private void getType() {
        // Cleared before the first request so that the onResume following onCreate does not issue
        // a duplicate request.
        needRefresh=false;
        new RequestPagerBuilder(this)
                .api("api.zsht.yhwd.online.mine.consult.list")
                .paging()
                .parse("list", ListItemHisOnline.class)
                .request();
    }

    /**
     * 空View
     */
    private void bindEmptyView() {
        list_view.setEmptyView(empty);
    }

    /**
     * Static, so it is shared across all instances of this activity and can be set from anywhere
     * before this screen resumes.
     */
    static  public boolean needRefresh=false;


    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the request made in getType with the same API, paging and parse key, but without
        // clearing the flag first; onDataLoaded clears it when data arrives.
        if (needRefresh){
            new RequestPagerBuilder(this)
                    .api("api.zsht.yhwd.online.mine.consult.list")
                    .paging()
                    .parse("list", ListItemHisOnline.class)
                    .request();
        }
    }

    @Override
    public void onDataLoaded(ArrayList<ListItemHisOnline> listItemHisOnlines) {
        needRefresh = false;
        // A new adapter replaces the old one on every load, so a refresh shows only the newly
        // loaded list.
        ListItemUerOnlineAdapter adapter = new ListItemUerOnlineAdapter(this, listItemHisOnlines);
        list_view.setAdapter(adapter);

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item back through the list view, which asks the adapter set just
                // above, and passes its id to the talk screen under the key "id".
                ListItemHisOnline hisOnline = (ListItemHisOnline) list_view.getItemAtPosition(position);
                startActivity(new Intent(UserOnlineHistoryListActivity.this,OnLineQuseationTalkActivity.class)
                .putExtra("id",hisOnline.id));
            }
        });
    }
}
