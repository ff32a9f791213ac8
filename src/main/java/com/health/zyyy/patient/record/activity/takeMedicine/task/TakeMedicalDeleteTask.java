/*
 * Sends one delete request for a medication entry and reports the outcome to the medicine main
 * screen. A caller builds it with an activity and a listener, sets the entry with withId, then
 * calls loadFirstPage, which fires the request. onSuccess passes the result, cast to String, to
 * notifyDeleted.
 */
package com.health.zyyy.patient.record.activity.takeMedicine.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.record.activity.takeMedicine.TakeMedicineMainActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class TakeMedicalDeleteTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpRequest<String> request;

    public TakeMedicalDeleteTask(Activity context, Object listener) {
        super(context, listener);
        // The request is built with this task as its callback and is bound to the delete API name
        // before any parameter is added.
        request = new AppHttpRequest<>(context, this);
        request.setApiName("api.user.delete.medication.history");
    }

    /**
     * Must be called before loadFirstPage, since that call sends whatever parameters the request
     * holds at that point; the id is added boxed as a Long.
     */
    public TakeMedicalDeleteTask withId(long id) {
        request.add("id", Long.valueOf(id));
        return this;
    }

    /**
     * The paging methods return fixed values: -1 for both page counts, isEnd always false, and
     * loadNextPage does nothing, because the task makes a single request.
     */
    @Override
    public int getCurrentPage() {
        return -1;
    }

    @Override
    public int getTotalPage() {
        return -1;
    }


    @Override
    public void onSuccess(Object results) {
        notifyDeleted((String) results);
    }

    @Override
    public boolean isEnd() {
        return false;
    }

    @Override
    public void loadFirstPage() {
        request.request();
    }

    @Override
    public void loadNextPage() {

    }

    /**
     * getTarget() must be a TakeMedicineMainActivity, or this cast throws ClassCastException.
     */
    public void notifyDeleted(String msg) {
        ((TakeMedicineMainActivity) getTarget()).onDeleteSuccess(msg);
    }

    /**
     * Returns an empty string for any JSON input.
     */
    public String parseResponse(JSONObject json) throws AppPaserException {
        return "";
    }
}
