/*
 * Sends a new phone number and its verification code to the change-login-name API, then tells
 * UserSettingPhoneActivity to save and go home. Unlike the other tasks, it drives a paged request.
 * loadFirstPage and loadNextPage map to the request's first-page and next-page calls, and isEnd
 * asks the request whether it is on the last page.
 */
package com.health.zyyy.patient.user.activity.user.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.user.activity.user.UserSettingPhoneActivity;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class UserSettingPhoneTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpPageRequest<String> request;

    public UserSettingPhoneTask(Activity activity, Object controller) {
        super(activity, controller);
        request = new AppHttpPageRequest<>(activity, this);
        request.setApiName("api.user.change.login.name");
    }

    public UserSettingPhoneTask setPhoneAndCode(String phoneNumber, String code) {
        request.add("phone", phoneNumber);
        // The verification code is sent under the key msg, not code.
        request.add("msg", code);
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
        request.requestFirstPage();
    }

    @Override
    public void loadNextPage() {
        request.requestNextPage();
    }

    @Override
    public boolean isEnd() {
        return request.isLastPage();
    }

    @Override
    public void onSuccess(Object result) {
        onPhoneChanged((String) result);
    }

    /**
     * The owning activity must be a UserSettingPhoneActivity, or the cast throws
     * ClassCastException.
     */
    public void onPhoneChanged(String phoneNumber) {
        ((UserSettingPhoneActivity) getActivity()).saveAndGoHome(phoneNumber);
    }

    @Override
    public Object parseResponse(JSONObject json) throws AppPaserException {
        return parseResult(json);
    }

    /**
     * The reply is not read at all, so saveAndGoHome receives an empty string rather than the
     * phone given to setPhoneAndCode.
     */
    public String parseResult(JSONObject json) {
        return "";
    }
}
