/*
 * Sets a delivery order's delivery_status to "4" on the server and reports success to
 * SendReportDetailActivity. It follows the same sequence as the other send-report tasks: construct
 * with a target, call setSendReportId, then loadFirstPage, after which the response goes through
 * parseResponse and onSuccess.
 */
package com.health.zyyy.patient.service.activity.sendReport.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.service.activity.sendReport.SendReportDetailActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class ExitSendReportTask extends RequestCallBackAdapter implements ListPagerRequestListener{

    private AppHttpRequest<String> request;

    @Override
    public Object parseResponse(JSONObject jsonObject) throws AppPaserException {
        return buildResult(jsonObject);
    }

    @Override
    public void onSuccess(Object result) {
        showResult((String) result);
    }

    public ExitSendReportTask(Activity activity, Object o) {
        super(activity, o);
        request = new AppHttpRequest<String>(activity,this);
        request.setApiName("api.report.update.deliverorder");
    }

    /**
     * Adds both id and the fixed delivery_status "4" to the pending request; call it before
     * loadFirstPage, and the returned this allows chaining.
     */
    public ExitSendReportTask setSendReportId(long id){
        request.add("delivery_status", "4");
        request.add("id",id);
        return this;
    }
    @Override
    public int getRetryCount() {
        return -1;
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
    public void showResult(String resutl) {
        // The target is type-checked before the cast, so a task whose target is any other object
        // finishes without a callback instead of throwing.
        if (getTarget() instanceof SendReportDetailActivity) {
            ((SendReportDetailActivity) getTarget()).onExitSuccess(resutl);
        }
    }

    /**
     * 解析json
     */
    public String buildResult(JSONObject jsonObject) throws AppPaserException {
        return "";
    }
}
