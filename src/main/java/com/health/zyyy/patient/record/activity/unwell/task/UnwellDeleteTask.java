/*
 * Deletes one record by id through the api.user.delete.discomfort.history API and notifies an
 * UnwellMainActivity. setId must be called before loadFirstPage so the request carries the id. The
 * response body is never read: parseResult returns an empty string for every reply, and that
 * string is what onDeleteSuccess receives.
 */
package com.health.zyyy.patient.record.activity.unwell.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.record.activity.unwell.UnwellMainActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class UnwellDeleteTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpRequest<String> request;

    @Override
    public Object parseResponse(JSONObject json) throws AppPaserException {
        return parseResult(json);
    }



    @Override
    public void onSuccess(Object result) {
        deliverResult((String) result);
    }

    public UnwellDeleteTask(Activity activity, Object caller) {
        super(activity, caller);
        request = new AppHttpRequest<>(activity, this);
        request.setApiName("api.user.delete.discomfort.history");
    }



    public UnwellDeleteTask setId(long id){

        request.add("id" , id);
        return this;
    }


    /**
     * Paging values are -1 and loadNextPage is empty because a delete is a single request.
     */
    @Override
    public int getCurrentPage() {
        return -1;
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

    /**
     * getTarget must return an UnwellMainActivity, or the cast throws ClassCastException.
     */
    public void deliverResult(String result){
        UnwellMainActivity activity = (UnwellMainActivity) getTarget();
        activity.onDeleteSuccess(result);
    }

    public String parseResult(JSONObject json) throws AppPaserException {
        return "";
    }



}
