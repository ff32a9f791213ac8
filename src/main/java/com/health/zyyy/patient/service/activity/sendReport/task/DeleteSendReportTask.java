/*
 * Sends one delete request for a report order entry and tells SendReportMainActivity when it
 * succeeds. Callers construct it with the activity as target, call setOrderCarId, then call
 * loadFirstPage to fire the request. The HTTP layer passes the response to parseResponse, and its
 * String result becomes the argument of onSuccess.
 */
package com.health.zyyy.patient.service.activity.sendReport.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.service.activity.sendReport.SendReportMainActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class DeleteSendReportTask extends RequestCallBackAdapter implements ListPagerRequestListener{

    private AppHttpRequest<String> request;

    @Override
    public Object parseResponse(JSONObject jsonObject) throws AppPaserException {
        return buildResult(jsonObject);
    }

    @Override
    public void onSuccess(Object result) {
        // The String cast holds because parseResponse returns buildResult's String; showResult
        // then casts the target to SendReportMainActivity unchecked, so this task needs that
        // activity as its target or it throws ClassCastException.
        showResult((String) result);
    }

    public DeleteSendReportTask(Activity activity, Object o) {
        super(activity, o);
        request = new AppHttpRequest<String>(activity,this);
        request.setApiName("api.report.delete.ordercar");
    }

    /**
     * Adds ordercar_id to the pending request, so it must be called before loadFirstPage;
     * returning this lets construction, this call and loadFirstPage chain.
     */
    public DeleteSendReportTask setOrderCarId(long ordercar_id){
        request.add("ordercar_id",ordercar_id);
        return this;
    }
    @Override
    public int getRetryCount() {
        return 0;
    }

    @Override
    public int getTimeoutSeconds() {
        return -1;
    }

    @Override
    public void loadFirstPage() {
        request.request();
    }

    @Override
    public void loadNextPage() {

    }

    @Override
    public boolean isEnd() {
        return false;
    }

    /**
     * 显示请求结果
     */
    public void showResult(String result) {
        ((SendReportMainActivity)getTarget()).onDeleteSuccess(result);
    }

    /**
     * 解析json
     */
    public String buildResult(JSONObject jsonObject) throws AppPaserException {
        return "";
    }
}
