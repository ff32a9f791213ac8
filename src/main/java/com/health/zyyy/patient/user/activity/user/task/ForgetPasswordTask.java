/*
 * Calls the reset-password API with the phone, and optionally a code, set through the chained
 * setters, then reports the result to UserLoginActivity. loadFirstPage fires the single request
 * and loadNextPage does nothing. parseResponse pulls the flag string out of the reply, and
 * onSuccess passes that flag on to handleCheckResult.
 */
package com.health.zyyy.patient.user.activity.user.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.user.activity.user.UserLoginActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class ForgetPasswordTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpRequest<String> request;

    public ForgetPasswordTask(Activity activity, Object controller) {
        super(activity, controller);
        request = new AppHttpRequest<>(activity, this);
        request.setApiName("api.user.user.reset.psw.new");
    }

    public ForgetPasswordTask setPhone(String phoneNumber) {
        request.add("phone", phoneNumber);
        return this;
    }

    public ForgetPasswordTask setPhoneAndCode(String phoneNumber, String code) {
        request.add("phone", phoneNumber);
        request.add("code", code);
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
        // The value passed to onPasswordReset is the flag from parseFlag, not a phone number, even
        // though the parameter is named phoneNumber.
        onPasswordReset((String) result);
    }

    /**
     * The owning activity must be a UserLoginActivity, or the cast throws ClassCastException.
     */
    public void onPasswordReset(String phoneNumber) {
        ((UserLoginActivity) getActivity()).handleCheckResult(phoneNumber);
    }

    @Override
    public Object parseResponse(JSONObject json) throws AppPaserException {
        return parseFlag(json);
    }

    public String parseFlag(JSONObject json) throws AppPaserException {
        // A reply without a flag key gives an empty string rather than an exception.
        return json.optString("flag");
    }
}
