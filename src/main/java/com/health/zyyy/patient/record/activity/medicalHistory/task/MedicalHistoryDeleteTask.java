/*
 * Sends a delete request for one disease-history record and reports completion to
 * MedicalHistoryMainActivity. The constructor builds the request and sets its API name. setId adds
 * the id parameter and returns this, so it can be chained before loadFirstPage fires the request.
 * On success the parsed result is handed to the activity's onDeleteDone.
 */
package com.health.zyyy.patient.record.activity.medicalHistory.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.record.activity.medicalHistory.MedicalHistoryMainActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class MedicalHistoryDeleteTask extends RequestCallBackAdapter<String> implements
        ListPagerRequestListener {

    public MedicalHistoryDeleteTask(Activity context,
                                    Object listener) {
        super(context, listener);
        // The request is created here, so setId and loadFirstPage work only on a task built
        // through this constructor.
        request = new AppHttpRequest<String>(context, this);
        request.setApiName("api.user.delete.disease.history");
    }

    private AppHttpRequest<String> request;

    public MedicalHistoryDeleteTask setId(long id) {
        request.add("id", id);
        return this;
    }

    @Override
    public String parseResponse(JSONObject response) throws AppPaserException {
        return "";
    }

    @Override
    public int getProgressResId() {
        return -1;
    }

    @Override
    public int getErrorResId() {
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
    public void onSuccess(String listItem) {
        ((MedicalHistoryMainActivity) getTarget()).onDeleteDone(listItem);
    }

}
