/*
 * Sends one cancellation request for an expert-doctor reservation to the
 * "api.zyyy.reservation.cancel" API, with the record id that setId adds to the request. Only the
 * pager-listener form is used: start page 0, page size -1, no next page, and isEnd always false.
 * loadFirstPage sends the request. The parsed result, always an empty string, goes through
 * onSuccess to showResult and on to the detail screen's showErrorStatus.
 */
package com.health.zyyy.patient.user.activity.registerHis.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.user.activity.registerHis.UserHisRegisterExpertDoctorDetailActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class UserRegisterExpertDoctorExitTask extends RequestCallBackAdapter implements
        ListPagerRequestListener {

    private AppHttpRequest<String> request;

    public UserRegisterExpertDoctorExitTask(Activity ctx, Object tag) {
        super(ctx, tag);

        // 取消专家挂号
        request = new AppHttpRequest<String>(ctx, this);
        request.setApiName("api.zyyy.reservation.cancel");
    }

    /**
     * Returns this for chaining, and has to run before loadFirstPage so that the id goes out with
     * the request.
     */
    public UserRegisterExpertDoctorExitTask setId(long ID) {
        request.add("id", ID);
        return this;
    }

    /**
     * Casts the target to UserHisRegisterExpertDoctorDetailActivity, and throws ClassCastException
     * for any other activity.
     */
    public void showResult(String result) {
        ((UserHisRegisterExpertDoctorDetailActivity) getTarget()).showErrorStatus(result);
    }

    /**
     * The response object is never read, and the result is always "".
     */
    public String parseResult(JSONObject obj) throws AppPaserException {
        return "";
    }

    @Override
    public int getStartPage() {
        return 0;
    }

    @Override
    public int getPageSize() {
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

    @Override
    public Object parseResponse(JSONObject obj) throws AppPaserException {
        return parseResult(obj);
    }

    @Override
    public void onSuccess(Object result) {
        showResult((String) result);
    }
}
