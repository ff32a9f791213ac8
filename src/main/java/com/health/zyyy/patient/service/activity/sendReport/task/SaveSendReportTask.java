/*
 * Submits a report for delivery by posting its type, test name, number and user to the add-order
 * endpoint, then hands the server's ret_info message back to the screen given as target. Callers
 * construct it, call setReportParams, then call loadFirstPage. The HTTP layer passes the JSON
 * response to parseResponse, whose String reaches showResult through onSuccess. showResult chooses
 * the callback by the target's concrete type, so one task serves the report history list and three
 * report detail screens; any other target gets no callback.
 */
package com.health.zyyy.patient.service.activity.sendReport.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.home.activity.report.JcdDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.JydDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.TjdDetailMainActivity;
import com.health.zyyy.patient.user.activity.reportHis.UserReportHistoryListActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class SaveSendReportTask extends RequestCallBackAdapter implements ListPagerRequestListener{

    private AppHttpRequest<String> request;

    @Override
    public Object parseResponse(JSONObject jsonObject) throws AppPaserException {
        return buildResult(jsonObject);
    }

    @Override
    public void onSuccess(Object result) {
        // The cast holds because parseResponse always returns the String from buildResult.
        showResult((String) result);
    }

    public SaveSendReportTask(Activity activity, Object o) {
        super(activity, o);
        request = new AppHttpRequest<String>(activity,this);
        request.setApiName("api.report.add.ordercar");
    }

    /**
     * All four values go into the pending request as given, with nothing checked for null or
     * empty; call this before loadFirstPage, and the returned this lets the calls chain.
     */
    public SaveSendReportTask setReportParams(String reportType,String testName, String reportNo, String testUser){
        request.add("report_type",reportType);
        request.add("test_name",testName);
        request.add("report_no",reportNo);
        request.add("test_user",testUser);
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
    public void showResult(String resultMessage) {
        //这里显示一共不同情况的处理，不同的activity进入该类有不同的动作
        if (getTarget() instanceof UserReportHistoryListActivity) {
            ((UserReportHistoryListActivity) getTarget()).finishWithResult(resultMessage);
        }else if (getTarget() instanceof JcdDetailMainActivity){
            ((JcdDetailMainActivity) getTarget()).onSendCompleted(resultMessage);
        }else if (getTarget() instanceof JydDetailMainActivity){
            ((JydDetailMainActivity) getTarget()).onSendCompleted(resultMessage);
        }else if (getTarget() instanceof TjdDetailMainActivity){
            ((TjdDetailMainActivity) getTarget()).onSendFinished(resultMessage);
        }
    }

    /**
     * 解析json
     */
    public String buildResult(JSONObject jsonObject) throws AppPaserException {
        // The fallback means a response without ret_info yields an empty message rather than null,
        // so the screen callbacks receive a String.
        return jsonObject.optString("ret_info","");
    }
}
