/*
 * Shows one news item's text and creation time, with the passed name as the title. onCreate binds
 * views, restores type, id and name, and sets the header title. It then requests the detail,
 * sending type and sending id as content_id. The JSON reply is parsed into a SingleNewsDetail, and
 * onDataLoaded fills the two text views from it. onSaveInstanceState writes the three fields back
 * to the saved state.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.service.activity.groupDoctor.model.SingleNewsDetail;

import icepick.State;

import org.json.JSONObject;

import zj.health.zyyy.R;

public class GroupDoctorSingleNewsDetailActivity extends BaseLoadingActivity<SingleNewsDetail> {
    @InjectView(R.id.content)
    TextView content;
    @InjectView(com.qq.mid.R.id.time)
    TextView time;

    @State
    String type;
    @State
    long id;
    @State
    String name;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_group_doctor_talk_single_news_detail);
        ButterKnife.inject(this);

        // State is restored before setTitle(name) and the request, because both read the restored
        // fields.
        injectState(savedInstanceState);

        HeaderView headerView = new HeaderView(this);
        headerView.setTitle(name);

        loadNewsDetail();
    }

    private void loadNewsDetail() {
        new RequestBuilder(this).api("api.doctor.operation.detail")
                .param("type", type)
                .param("content_id", id)
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject jsonObject) {
                        return new SingleNewsDetail(jsonObject);
                    }
                })
                .request();
    }

    private void injectState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        BundleUtils.saveState(this, state);
    }

    @Override
    public void onDataLoaded(SingleNewsDetail singleNewsDetail) {
        content.setText(singleNewsDetail.content);
        time.setText(singleNewsDetail.createTime);
    }
}
