/*
 * Sends a request to close an online consultation and, on success, tells the talk screen. The
 * constructor fixes the API name, and setId adds the consultation id; call it before loading.
 * loadFirstPage and loadNextPage both fire the same single request, and isEnd reports one page. On
 * success the response goes through parseResponse to parseResult, which yields an empty string,
 * and then to notifyClosed, which passes it to the target activity's onAnswered.
 */
package com.health.zyyy.patient.service.activity.online.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.service.activity.online.OnLineQuseationTalkActivity;
import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class CloseQuestionTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpFileRequest<String>                                             request;


    @Override
    public Object parseResponse(JSONObject json) throws AppPaserException {
        return parseResult(json);
    }

    @Override
    public void onSuccess(Object data) {
        notifyClosed((String) data);
    }


    public CloseQuestionTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpFileRequest<String>(activity, this);
        request.setApiName("api.zsht.yhwd.online.consule.close");
    }


    public CloseQuestionTask setId(long id) {
        request.add("id", id);
        return this;
    }


    @Override
    public int getRetryCount() {
        return -1;
    }

    @Override
    public int getRetryDelay() {
        return -1;
    }

    @Override
    public void loadFirstPage() {
        request.request();
    }

    @Override
    public void loadNextPage() {
        request.request();
    }

    @Override
    public boolean isEnd() {
        // Always true, so a pager treats the close call as one page and asks for no more.
        return true;
    }


    /**
     * Casts the target to OnLineQuseationTalkActivity, so a target of any other type throws
     * ClassCastException here.
     */
    public void notifyClosed(String data) {
        ((OnLineQuseationTalkActivity) getTarget()).onAnswered(data);
    }

    // The close call returns nothing of interest.
    public String parseResult(JSONObject json) throws AppPaserException {
        return "";
    }


}
