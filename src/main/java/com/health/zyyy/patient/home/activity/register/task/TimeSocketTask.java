/*
 * Requests an order number for a chosen department, doctor and date from api.order.number.socket,
 * then hands the result to RegisterTimeFacultyInfoActivity to open payment. setRequestParams adds
 * the patient and schedule fields and loadFirstPage sends them. parseResponse then builds a
 * TimeRegisterInfo, and onSuccess passes it to startPayActivity. The task's target must be that
 * activity, or the cast in showInfo throws ClassCastException.
 */
package com.health.zyyy.patient.home.activity.register.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.home.activity.register.RegisterTimeFacultyInfoActivity;
import com.health.zyyy.patient.home.activity.register.model.TimeRegisterInfo;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class TimeSocketTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpRequest<TimeRegisterInfo> request;


    @Override
    public Object parseResponse(JSONObject jres) throws AppPaserException {
        return parseTimeInfo(jres);
    }

    @Override
    public void onSuccess(Object data) {
        showInfo((TimeRegisterInfo) data);
    }

    public TimeSocketTask(Activity contect, Object tag) {
        super(contect, tag);
        request = new AppHttpRequest<>(contect, this);
        request.setApiName("api.order.number.socket");
    }

    /**
     * Returns the task itself for chaining. Every value goes out as a named field, so all of them
     * must be added before loadFirstPage sends the request.
     */
    public TimeSocketTask setRequestParams(String orderType, long facultyId,
                                           long doctorId, String scheduleDate,
                                           String schedulType, String name,
                                           String phone, String sex,
                                           String treatementCard,
                                           String idCard, String yuanquType) {
        request.add("order_type", orderType);
        request.add("faculty_id", facultyId);
        request.add("doctor_id", doctorId);
        request.add("schedul_date", scheduleDate);
        request.add("schedul_type", schedulType);
        request.add("name", name);
        request.add("phone", phone);
        request.add("sex", sex);
        request.add("treatement_card", treatementCard);
        request.add("id_card",idCard);
        request.add("yuanqu_type", yuanquType);
        return this;
    }

    @Override
    public int getRequestMode() {
        return 0;
    }

    @Override
    public int getMaxRetry() {
        return -1;

    }

    @Override
    public void loadFirstPage() {
        request.request();
    }

    /**
     * The reply is a single result, so there is no next page to load.
     */
    @Override
    public void loadNextPage() {
    }

    @Override
    public boolean isEnd() {
        return false;
    }

    public void showInfo(TimeRegisterInfo info) {
        ((RegisterTimeFacultyInfoActivity)getTarget()).startPayActivity(info);
    }

    /**
     * Builds the info from the nested "list" object, then copies the top-level order_id onto it.
     * optString leaves orderId as an empty string if that key is missing.
     */
    public TimeRegisterInfo parseTimeInfo(JSONObject res) throws AppPaserException {
        TimeRegisterInfo info =   new TimeRegisterInfo(res.optJSONObject("list"));
        info.orderId = res.optString("order_id");
        return info;
    }
}
