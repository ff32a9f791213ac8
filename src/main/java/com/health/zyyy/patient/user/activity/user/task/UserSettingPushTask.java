/*
 * Saves either the message-push switch or the video-consultation switch, then reports which one
 * was saved to UserSettingActivity. The setter that runs picks the API name and the pushType
 * marker. loadFirstPage sends the single request and loadNextPage does nothing.
 */
package com.health.zyyy.patient.user.activity.user.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.user.activity.user.UserSettingActivity;
import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class UserSettingPushTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    /**
     * setPushOn sets this to "0" and setVideoOn sets it to "1", so it records whichever of the two
     * ran last. It is still null if neither ran before success.
     */
    private String pushType;
    private AppHttpFileRequest<String> request;

    public UserSettingPushTask(Activity activity, Object controller) {
        super(activity, controller);
        // No API name is set here. The request only gets one when setPushOn or setVideoOn is
        // called, which has to happen before loadFirstPage.
        request = new AppHttpFileRequest<>(activity, this);
    }

    public UserSettingPushTask setPushOn(String push) {
        pushType = "0";
        request.setApiName("api.set.msg.push2.0");
        // Both switches send the caller's value under the key type, so only the API name tells the
        // two requests apart.
        request.add("type", push);
        return this;
    }

    public UserSettingPushTask setVideoOn(String video) {
        pushType = "1";
        request.setApiName("api.set.vedio2.0");
        request.add("type", video);
        return this;
    }

    @Override
    public int getFirstPage() {
        return -1;
    }

    @Override
    public int getLastPage() {
        return -1;
    }

    @Override
    public void loadFirstPage() {
        request.request();
    }

    @Override
    public void loadNextPage() {
        // ignore
    }

    @Override
    public boolean isEnd() {
        return false;
    }

    @Override
    public void onSuccess(Object result) {
        onPushSaved((String) result);
    }

    /**
     * The response value is ignored; only pushType reaches onDataLoaded. The owning activity must
     * be a UserSettingActivity, or the cast throws.
     */
    public void onPushSaved(String result) {
        ((UserSettingActivity) getActivity()).onDataLoaded(pushType);
    }

    @Override
    public Object parseResponse(JSONObject json) throws AppPaserException {
        return parseResult(json);
    }

    public String parseResult(JSONObject json) throws AppPaserException {
        // The server's reply never changes this value; parseResult always returns an empty string.
        return "";
    }
}
