/*
 * Sends a delete request for one check record and, on success, tells the CheckMainActivity target
 * to remove its selected entry. Callers set the record id with setRecordId, then call
 * loadFirstPage. The reply flows through parseResponse and onSuccess to showResult.
 */
package com.health.zyyy.patient.record.activity.check.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.record.activity.check.CheckMainActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class CheckDeleteTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpRequest<String> request;

    @Override
    public Object parseResponse(JSONObject jo) throws AppPaserException {
        return parseBody(jo);
    }

    @Override
    public void onSuccess(Object data) {
        showResult((String) data);

    }

    public CheckDeleteTask(Activity context, Object tag) {
        super(context, tag);
        request = new AppHttpRequest<String>(context, this);
        request.setApiName("api.user.delete.check.record");
    }

    /**
     * Must be called before loadFirstPage, because the id is only sent as part of that request.
     */
    public CheckDeleteTask setRecordId(long record_id) {
        request.add("id", record_id);
        return this;
    }

    @Override
    public int getPageIndex() {
        // Returns -1 instead of a real page, since the delete is a single request and loadNextPage
        // does nothing.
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
     * Casts without checking, so a target of any other class throws ClassCastException here.
     */
    public void showResult(String echo) {

        ((CheckMainActivity) getTarget()).removeSelected(echo);
    }

    /**
     * Ignores the body; removeSelected receives the empty string returned here.
     */
    public String parseBody(JSONObject body) throws AppPaserException {
        return "";
    }

}
