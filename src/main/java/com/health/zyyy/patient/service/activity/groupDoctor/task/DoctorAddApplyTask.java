/*
 * Sends an invitation-code check with a code and a reason, and passes the outcome to whichever
 * screen created the task. The constructor fixes the API name and setApplyParams adds the two
 * parameters. Then loadFirstPage or loadNextPage fires the same single request. The task passes
 * itself as the request's callback, so the reply comes back through parseResponse and then
 * onSuccess. The paging methods only satisfy ListPagerRequestListener; there is one request, not a
 * series of pages.
 */
package com.health.zyyy.patient.service.activity.groupDoctor.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorAddApplyActivity;
import com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorAddByDoctorActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class DoctorAddApplyTask extends RequestCallBackAdapter implements
        ListPagerRequestListener {

    private AppHttpRequest<String> request;

    public DoctorAddApplyTask(Activity context, Object target) {
        super(context, target);

        this.request = new AppHttpRequest<String>(context, this);
        this.request.setApiName("api.check.invitation.code");
    }

    /**
     * Returns this so the parameters can be chained. Call it before loadFirstPage, because the
     * request sends whatever parameters were added by then.
     */
    public DoctorAddApplyTask setApplyParams(String invitationCode,
                                             String reason) {

        this.request.add("invitation_code", invitationCode);
        this.request.add("reason", reason);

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

    /**
     * Ignores the response body and returns an empty string, so on success the target receives ""
     * rather than server data.
     */
    public String parseJson(JSONObject object) throws AppPaserException {

        return "";
    }

    /**
     * Picks the callback by the target's runtime type. A target of any other class gets no
     * callback.
     */
    public void handleResult(String result) {
        if (getTarget() instanceof GroupDoctorAddApplyActivity) {
            ((GroupDoctorAddApplyActivity) getTarget()).onApplySuccess(result);

        } else if (getTarget() instanceof GroupDoctorAddByDoctorActivity) {
            ((GroupDoctorAddByDoctorActivity) getTarget()).onDataLoaded(result);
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
