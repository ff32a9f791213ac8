/*
 * Sends one registration request to api.patient.appiontment.register and hands the parsed result
 * to the faculty info screen. The constructor fixes the API name, setRequestParams then adds the
 * form fields, and loadFirstPage sends the request. On reply, parseResponse turns the JSON into an
 * AverageRegisterInfo, and onSuccess casts it back and passes it to
 * RegisterAverageFacultyInfoActivity. The task's target must therefore be that activity, or the
 * cast in showInfo throws ClassCastException.
 */
package com.health.zyyy.patient.home.activity.register.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.home.activity.register.RegisterAverageFacultyInfoActivity;
import com.health.zyyy.patient.home.activity.register.model.AverageRegisterInfo;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class AverageSocketTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpRequest<AverageRegisterInfo> request;


    @Override
    public Object parseResponse(JSONObject jres) throws AppPaserException {
        return parseAverageInfo(jres);
    }

    @Override
    public void onSuccess(Object data) {
        showInfo((AverageRegisterInfo) data);
    }

    public AverageSocketTask(Activity contect, Object tag) {
        super(contect, tag);
        request = new AppHttpRequest<>(contect, this);
        request.setApiName("api.patient.appiontment.register");

    }

    /**
     * Returns the task itself so that setup and loadFirstPage can be chained. It must run before
     * loadFirstPage, since the fields have to be on the request when it is sent.
     */
    public AverageSocketTask setRequestParams(long facultyId,String ghTime,
                                            String ghType,String schedulType, String name,
                                            String phone, String sex,
                                            String treatementCard,
                                            String idCard) {
        request.add("faculty_id", facultyId);
        request.add("gh_time", ghTime);
        request.add("schedul_type", schedulType);
        request.add("gh_type", ghType);
        request.add("name", name);
        request.add("phone", phone);
        request.add("sex", sex);
        request.add("treate_card", treatementCard);
        request.add("id_card",idCard);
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
     * The reply is a single object, so there is no next page to fetch.
     */
    @Override
    public void loadNextPage() {
    }

    @Override
    public boolean isEnd() {
        return false;
    }

    public void showInfo(AverageRegisterInfo info) {
        ((RegisterAverageFacultyInfoActivity)getTarget()).openAverageDetail(info);
    }

    /**
     * Reads only the nested "object" entry; optJSONObject gives null if that entry is absent or is
     * not an object.
     */
    public AverageRegisterInfo parseAverageInfo(JSONObject res) throws AppPaserException {
        return new AverageRegisterInfo(res.optJSONObject("object"));
    }
}
