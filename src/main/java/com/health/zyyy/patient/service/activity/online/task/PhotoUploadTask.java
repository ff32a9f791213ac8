/*
 * Uploads files through the generic file upload API and hands the parsed list of PhotoSubmitModel
 * to the screen that started the upload. setFile adds a file to the request. Unlike the message
 * task it never clears files added earlier. Both load methods fire the same request. parseResult
 * builds models from the response's fail_info_list array, and showUploadResult sends them to the
 * question submit screen or the follow-up talk screen, depending on the target's class.
 */
package com.health.zyyy.patient.service.activity.online.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.service.activity.followUp.FollowUpDoctorTalkActivity;
import com.health.zyyy.patient.service.activity.online.OnlineQuestionSubmitActivity;
import com.health.zyyy.patient.service.activity.online.model.PhotoSubmitModel;
import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhotoUploadTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpFileRequest<ArrayList<PhotoSubmitModel>>                                    request;

    /**
     * Returns false, unlike the other tasks here, so a pager treats more pages as remaining. Retry
     * count and delay are not overridden, so the adapter's own values apply.
     */
    @Override
    public boolean isEnd() {
        return false;
    }

    @Override
    public Object parseResponse(JSONObject json) throws AppPaserException {
        return parseResult(json);
    }

    @Override
    public void onSuccess(Object data) {
        // Unchecked cast; data is the list that parseResponse returned from parseResult.
        showUploadResult((ArrayList<PhotoSubmitModel>) data);
    }

    public PhotoUploadTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpFileRequest<ArrayList<PhotoSubmitModel>>(activity, this);
        request.setApiName("api.file.upload");
    }

    /**
     * Returns this so calls can be chained before loadFirstPage.
     */
    public PhotoUploadTask setFile(File file) {
        request.addFile(file);
        return this;
    }

    @Override
    public void loadFirstPage() {
        request.request();
    }

    @Override
    public void loadNextPage() {
        request.request();
    }

    public void showUploadResult(ArrayList<PhotoSubmitModel> data) {

        // A target of neither class gets no callback, and the parsed list is dropped.
        if (getTarget() instanceof OnlineQuestionSubmitActivity) {
            ((OnlineQuestionSubmitActivity) getTarget()).addUploadedPhotos(data);
        } else if (getTarget() instanceof FollowUpDoctorTalkActivity) {
            ((FollowUpDoctorTalkActivity) getTarget()).onPhotoSelected(data);
        }

    }

    public ArrayList<PhotoSubmitModel> parseResult(JSONObject json) throws AppPaserException {
        // optJSONArray yields null when the key is missing or is not an array.
        JSONArray list = json.optJSONArray("fail_info_list");
        // A fresh list per response, so results from separate uploads never mix.
        ArrayList<PhotoSubmitModel> result = new ArrayList<PhotoSubmitModel>();
        ParseUtil.parseList(result, list, PhotoSubmitModel.class);

        return result;
    }
}
