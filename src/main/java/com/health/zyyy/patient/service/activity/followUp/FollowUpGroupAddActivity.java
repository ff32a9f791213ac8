/*
 * Lets a patient pick one follow-up group of a department and join it. onCreate binds the views
 * and calls loadGroups, which installs a single-selection click handler and requests the
 * department's groups; onDataLoaded fills the list. The submit click (getType) posts the chosen
 * id. When that finishes, onSettingLoadFinished opens the follow-up main screen and closes this
 * one. selectedGroupId links the row clicks to submit, and -1 means nothing is chosen.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.OnSettingLoadFinishListener;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.service.activity.followUp.adapter.ListItemFpGroupAddAdapter;
import com.health.zyyy.patient.service.activity.followUp.model.ListItemFpGroupAdd;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.zyyy.R;

public class FollowUpGroupAddActivity extends BaseLoadingActivity<ArrayList<ListItemFpGroupAdd>> implements OnSettingLoadFinishListener {
    String deptId;
    @InjectView(R.id.list_view)
    ListView listView;
    @InjectView(R.id.submit)
    Button submit;
    int selectedGroupId = -1;

    ArrayList<ListItemFpGroupAdd> groups;

    ListItemFpGroupAddAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BundleUtils.restoreState(this, savedInstanceState);
        setContentView(R.layout.layout_followup_scan);
        // Must come before loadGroups, which dereferences listView to attach the click handler.
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(R.string.followup_scan_add_title);
        loadGroups();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    private void loadGroups() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection toggles: remember the tapped row's state, clear every row, then select
                // that row again only if it was not selected before. For example, tapping row 2
                // while row 0 is selected leaves only row 2 selected, and tapping row 2 again
                // leaves none selected.
                boolean isSelected = groups.get(position).selected;
                for (int i = 0; i < groups.size(); i++) {
                    groups.get(i).selected = false;
                }
                if (!isSelected) {
                    groups.get(position).selected = groups.get(position).selected ? false : true;
                }
                // selectedGroupId follows the tapped row's final state, so deselecting a row
                // resets it to -1 and submit then refuses.
                if (groups.get(position).selected) {
                    selectedGroupId = groups.get(position).id;
                } else {
                    selectedGroupId = -1;
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Requests the groups for deptId; the parsed "list" entries arrive through onDataLoaded.
        new RequestPagerBuilder(this)
                .api("api.fp.patient.get.group.list.by.deptid")
                .parse("list", ListItemFpGroupAdd.class)
                .param("dept_id", deptId)
                .request();
    }

    @OnClick(R.id.submit)
    void getType() {
        if (selectedGroupId == -1) {  //没有选择
            Toaster.showShort(this, R.string.followup_scan_add_tip_5);
        } else {
            // Only the response's ret_info text is parsed, and onSettingLoadFinished ignores it
            // and navigates whatever it contains.
            new RequestBuilder(this)
                    .api("api.fp.patient.add.group")
                    .param("group_id", selectedGroupId)
                    .setParse(new RequestBuilder.RequestParse() {
                        @Override
                        public Object parse(JSONObject jsonObject) {
                            return jsonObject.optString("ret_info");
                        }
                    })
                    .setListener(this)
                    .request();
        }
    }

    @Override
    public void onSettingLoadFinished(Object result) {
        //成功后跳转到主页
        startActivity(new Intent(this, FollowUpMainActivity.class));
        // finish removes this screen, so going back from the main screen does not return to group
        // selection.
        finish();
    }

    @Override
    public void onDataLoaded(ArrayList<ListItemFpGroupAdd> groups) {
        // A null or empty result leaves groups and adapter unset, so no rows appear and the click
        // handler is never reached.
        if (groups != null && groups.size() >= 1) {
            this.groups = groups;
            adapter = new ListItemFpGroupAddAdapter(this, this.groups);
            listView.setAdapter(adapter);
        }
    }
}
