/*
 * Sends a check request for one doctor and passes the parsed OnlineCheckModel to whichever doctor
 * detail screen created the task. setDoctorId must run before loading, since it adds the doctor_id
 * parameter and a fixed type of 1. Both load methods fire the same single request, and isEnd
 * reports one page. The whole response object becomes the model in parseResult. showCheckResult
 * then picks the callback by the target's class.
 */
package com.health.zyyy.patient.service.activity.online.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.service.activity.online.OnlineHotDoctorDteailActivity;
import com.health.zyyy.patient.service.activity.online.model.OnlineCheckModel;
import com.health.zyyy.patient.service.activity.searchDoctor.DoctorDetailActivity;
import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class OnlineDoctorCheckTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpFileRequest<OnlineCheckModel>                                   request;


    @Override
    public Object parseResponse(JSONObject json) throws AppPaserException {
        return parseResult(json);
    }

    @Override
    public void onSuccess(Object data) {
        showCheckResult((OnlineCheckModel) data);
    }


    public OnlineDoctorCheckTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpFileRequest<OnlineCheckModel>(activity, this);
        request.setApiName("api.zsht.yhwd.question.submit.check");
    }


    /**
     * Every call sends type 1 alongside the doctor id; callers cannot choose another type through
     * this task.
     */
    public OnlineDoctorCheckTask setDoctorId(long doctor_id) {
        request.add("doctor_id", doctor_id);
        request.add("type", 1);
        return this;
    }

    @Override
    public int getRetryCount() {
        return 0;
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
        return true;
    }


    public void showCheckResult(OnlineCheckModel data) {

        // The target is cast to Activity first, so a non-Activity target throws ClassCastException
        // before any dispatch.
        Activity activity = (Activity) getTarget();

        // A target that is neither of the two detail activities gets no callback, and the result
        // is dropped.
        if (activity instanceof OnlineHotDoctorDteailActivity) {
            ((OnlineHotDoctorDteailActivity) getTarget()).onCheckResult(data);
        } else if (activity instanceof DoctorDetailActivity) {
            ((DoctorDetailActivity) getTarget()).onOnlineCheck(data);
        }
    }

    public OnlineCheckModel parseResult(JSONObject json) throws AppPaserException {

        // The model is built from the top-level response object, not from a nested field.
        return new OnlineCheckModel(json);
    }


}
