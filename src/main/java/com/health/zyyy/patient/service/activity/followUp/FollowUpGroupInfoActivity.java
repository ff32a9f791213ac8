/*
 * Shows one follow-up group's name and its members. onCreate binds the views and calls getType,
 * which requests the member list for groupId. Its parser wraps the whole JSON response in an
 * FpGroupInfoDetail, and onDataLoaded then fills the title text and the list adapter.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.service.activity.followUp.adapter.ListItemFpGroupMemberAdapter;
import com.health.zyyy.patient.service.activity.followUp.model.FpGroupInfoDetail;

import org.json.JSONObject;

import zj.health.zyyy.R;

public class FollowUpGroupInfoActivity extends BaseLoadingActivity<FpGroupInfoDetail> {
    /**
     * Set from the required group_id extra, and sent to the server under the same key.
     */
    int groupId;

    @InjectView(R.id.followup_group_name)
    TextView followupGroupName;

    @InjectView(R.id.list_view)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BundleUtils.restoreState(this, savedInstanceState);
        setContentView(R.layout.layout_followup_group_detail);
        // Views are bound before getType so that listView exists when the click handler is set.
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(R.string.followup_groupinfo_title);
        getType();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    private void getType() {
        // Row taps are accepted but do nothing.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // Fetches the group's members by groupId. The parsed FpGroupInfoDetail arrives in
        // onDataLoaded.
        new RequestBuilder(this)
                .api("api.fp.group.number.get.list")
                .param("group_id", groupId)
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject jsonObject) {
                        return new FpGroupInfoDetail(jsonObject);
                    }
                })
                .request();
    }

    @Override
    public void onDataLoaded(FpGroupInfoDetail detail) {
        // A null detail leaves the screen unfilled. The group name is formatted into the
        // followup_scan_add_tip_6 string instead of being shown raw.
        if (detail != null) {
            followupGroupName.setText(getString(R.string.followup_scan_add_tip_6, detail.groupInfo.name));
            listView.setAdapter(new ListItemFpGroupMemberAdapter(this, detail.members));
        }
    }
}
