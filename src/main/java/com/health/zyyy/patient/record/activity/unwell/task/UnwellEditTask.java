/*
 * Updates an existing record through the api.user.edit.discomfort.history API as a file request,
 * carrying the id together with time, detail, sympton and optionally one file. It then hands the
 * record parsed from the response's "model" object to an UnwellEditActivity through onDataLoaded.
 * Callers chain setParams and optionally setFile before loadFirstPage, which sends the request.
 * parseResponse builds the ListItemUnwell and onSuccess delivers it.
 */
package com.health.zyyy.patient.record.activity.unwell.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.record.activity.unwell.UnwellEditActivity;
import com.health.zyyy.patient.record.activity.unwell.model.ListItemUnwell;
import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.io.File;

import org.json.JSONObject;

public class UnwellEditTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpFileRequest<ListItemUnwell> request;

    @Override
    public Object parseResponse(JSONObject json) throws AppPaserException {
        return parseModel(json);
    }



    @Override
    public void onSuccess(Object result) {
        deliverResult((ListItemUnwell) result);
    }

    public UnwellEditTask(Activity activity, Object caller) {
        super(activity, caller);
        request = new AppHttpFileRequest<>(activity, this);
        request.setApiName("api.user.edit.discomfort.history");
    }



    /**
     * The id selects which record the server edits. The other three values are sent under the same
     * keys that ListItemUnwell reads back from JSON.
     */
    public UnwellEditTask setParams(long id,String time, String detail, String sympton) {
        request.add("id", id);
        request.add("time", time);
        request.add("detail", detail);
        request.add("sympton", sympton);

        return this;
    }

    /**
     * A file_count of 1 is sent together with the one file attached here.
     */
    public UnwellEditTask setFile(File file) {

        request.add("file_count", 1);
        request.addFile(file);

        return this;
    }

    /**
     * This is a one-shot request, so page values are -1, there is no next page, and isEnd stays
     * false.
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
     * getTarget must return an UnwellEditActivity, or this cast throws ClassCastException.
     */
    public void deliverResult(ListItemUnwell result){
        UnwellEditActivity activity = (UnwellEditActivity) getTarget();
        activity.onDataLoaded(result);
    }

    /**
     * When "model" is missing, a null JSONObject is passed to the ListItemUnwell constructor.
     */
    public ListItemUnwell parseModel(JSONObject json) throws AppPaserException {
        return new ListItemUnwell(json.optJSONObject("model"));
    }


}
