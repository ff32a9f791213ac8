/*
 * Asks the server to remove a doctor or a team and passes the server's ret_info text to
 * GroupDoctorMainActivity. The constructor fixes the API name, setDeleteParams adds type and id,
 * and either load method sends the one request. The response goes from parseResponse to parseJson,
 * and onSuccess casts it back to a String for handleResult. The paging methods exist only to
 * satisfy ListPagerRequestListener.
 */
package com.health.zyyy.patient.service.activity.groupDoctor.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorMainActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class DoctorDeleteTask extends RequestCallBackAdapter implements
        ListPagerRequestListener {

    private AppHttpRequest<String> request;

    public DoctorDeleteTask(Activity context, Object target) {
        super(context, target);

        this.request = new AppHttpRequest<String>(context, this);
        this.request.setApiName("api.patient.delete.doctor.or.team");
    }

    /**
     * Returns this for chaining. Call it before a load method so that type and id are part of the
     * request.
     */
    public DoctorDeleteTask setDeleteParams(String type, long id) {
        request.add("type", type);
        request.add("id", id);

        return this;
    }

    @Override
    public int getStartPage() {
        return 0;
    }

    @Override
    public int getEndPage() {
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
        return false;
    }

    public String parseJson(JSONObject object) throws AppPaserException {
        // optString yields an empty string when ret_info is missing, so the target gets "" rather
        // than null.
        String result = object.optString("ret_info");

        return result;
    }

    public void handleResult(String result) {
        // Only a GroupDoctorMainActivity target is notified; any other target gets no callback.
        if (getTarget() instanceof GroupDoctorMainActivity) {
            ((GroupDoctorMainActivity) getTarget()).onDeleteSuccess(result);
        }
    }

    @Override
    public Object parseResponse(JSONObject object) throws AppPaserException {
        return parseJson(object);
    }

    @Override
    public void onSuccess(Object response) {
        String result = (String) response;
        handleResult(result);
    }

}
