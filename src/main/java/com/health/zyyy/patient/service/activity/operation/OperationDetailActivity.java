/*
 * Shows one surgery's patient data and its progress steps. The operation id comes from the
 * launching intent or from saved state, and requestDetail sends it to the server. The parser turns
 * the reply into an OperationDetailModel whose operations list holds the parsed "list" array.
 * onDataLoaded fills the header text views, wraps the steps with two marker items for the adapter,
 * and wires pull-to-refresh to repeat the same request.
 */
package com.health.zyyy.patient.service.activity.operation;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.service.activity.operation.adapter.ListItemOperationListAdapter;
import com.health.zyyy.patient.service.activity.operation.model.ListItemOperation;
import com.health.zyyy.patient.service.activity.operation.model.OperationDetailModel;

import icepick.State;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.R;

public class OperationDetailActivity extends BaseLoadingActivity<OperationDetailModel> {


    @InjectView(R.id.list_view)
    PullToRefreshListView list_view;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.bah)
    TextView bah;
    @InjectView(R.id.operation_name)
    TextView operation_name;
    @InjectView(R.id.operation_date)
    TextView operation_date;
    @State
    String operationId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_operation_detail);
        ButterKnife.inject(this);
        restoreArguments(savedInstanceState);
        new HeaderView(this).setTitleResource(R.string.operation);
        getType();
    }

    /*获取手术进度信息*/
    private void getType() {
        requestDetail();
    }

    /*请求手术信息*/
    private void requestDetail() {
        new RequestBuilder(this)
                .api("api.get.operation.dynamic")
                .param("operation_id", operationId)
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject json) {
                        OperationDetailModel model = new OperationDetailModel(json);
                        JSONArray array = json.optJSONArray("list");
                        // The step list is parsed separately from the "list" array and assigned
                        // after the model is built, so the model returned here always carries a
                        // non-null operations list.
                        ArrayList<ListItemOperation> types = new ArrayList<>();
                        ParseUtil.parseList(types, array, ListItemOperation.class);
                        model.operations = types;
                        return model;
                    }
                })
                .request();
    }


    /*恢复数据*/
    private void restoreArguments(Bundle savedInstanceState) {
        // A first launch reads the intent extra; a recreation restores the saved field instead.
        if (savedInstanceState == null) {
            operationId = getIntent().getStringExtra("operation_id");
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    /*读取到服务端返回的手术信息后，显示进度列表*/
    @Override
    public void onDataLoaded(OperationDetailModel types) {
        name.setText(types.name);
        bah.setText(types.bah);
        operation_date.setText(types.operation_date);
        operation_name.setText(types.operation_name);
        //更新进度状态
        if (types.operations.size() == 0) {
            // An empty step list gets only one leading item, built with 0.
            types.operations.add(0, new ListItemOperation(0));
            ListItemOperationListAdapter adapter = new ListItemOperationListAdapter(this, types.operations);
            list_view.setAdapter(adapter);
        } else {
            // The last server step is flagged 3 before the markers are inserted, so size() - 1
            // still points at it. For example, steps A and B become [item(0), A, B with flag 3,
            // item(1)].
            types.operations.get(types.operations.size() - 1).flag = 3;
            types.operations.add(0, new ListItemOperation(0));
            types.operations.add(new ListItemOperation(1));
            ListItemOperationListAdapter adapter = new ListItemOperationListAdapter(this, types.operations);
            list_view.setAdapter(adapter);
        }
        // The listener is set again on every load. A pull re-sends requestDetail with the stored
        // operationId.
        list_view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                requestDetail();
            }
        });

        // Ends the pull-to-refresh indicator after each load.
        list_view.onRefreshComplete();
    }

}
