/*
 * Lists the user's registration and reservation history. onCreate binds views, sets empty as the
 * list's empty view, then requests the paged history list API, parsing its "list" field as
 * ListItemHisRegister items. onDataLoaded puts each loaded list in a new adapter and sets an item
 * listener that opens one of three detail screens by the item's type, passing its flow_id as the
 * "flow_id" extra that those screens read.
 */
package com.health.zyyy.patient.user.activity.registerHis;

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
import com.health.zyyy.patient.user.activity.registerHis.adapter.ListItemUerRegisterAdapter;
import com.health.zyyy.patient.user.activity.registerHis.model.ListItemHisRegister;

import java.util.ArrayList;

import zj.health.zyyy.R;

public class UserRegisterHistoryListActivity extends BaseLoadingActivity<ArrayList<ListItemHisRegister>> {
    @InjectView(R.id.list_view)
    ListView list_view;
    @InjectView(R.id.empty)
    TextView empty;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview_header);
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(R.string.his_register_title);
        // Set before the request, so empty stands in for the list while the adapter is unset or
        // holds no items.
        bindEmptyView();
        getType();
    }

    private void getType() {
        new RequestPagerBuilder(this)
                .api("api.user.regesit.and.reservation.history.list")
                .paging()
                .parse("list", ListItemHisRegister.class)
                .request();
    }

    private void bindEmptyView() {
        list_view.setEmptyView(empty);
    }

    @Override
    public void onDataLoaded(ArrayList<ListItemHisRegister> list) {
        // Each load replaces both the adapter and the item listener rather than adding to them.
        ListItemUerRegisterAdapter adapter = new ListItemUerRegisterAdapter(this, list);
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition goes through the current adapter, so the cast relies on that
                // adapter holding ListItemHisRegister items.
                ListItemHisRegister itemAtPosition = (ListItemHisRegister)list_view.getItemAtPosition(position);
                // type "1" opens the time detail, "2" the average detail and "3" the expert-doctor
                // detail; any other value, or null, opens nothing.
                if ("1".equals(itemAtPosition.type)){
                    startActivity(new Intent(UserRegisterHistoryListActivity.this, UserHisRegisterTimeDetailActivity.class).putExtra("flow_id",itemAtPosition.flow_id));
                } else if ("2".equals(itemAtPosition.type)){
                    startActivity(new Intent(UserRegisterHistoryListActivity.this, UserHisRegisterAverageDetailActivity.class).putExtra("flow_id",itemAtPosition.flow_id));
                } else if ("3".equals(itemAtPosition.type)){
                    startActivity(new Intent(UserRegisterHistoryListActivity.this, UserHisRegisterExpertDoctorDetailActivity.class).putExtra("flow_id",itemAtPosition.flow_id));
                }
            }
        });
    }
}
