/*
 * Uploads one photo file to the update-info API and hands the returned photo URL to the
 * controller. setPhotoFile clears the request's files, adds the given file and sends a file_count
 * of 1. Both loadFirstPage and loadNextPage send the request. parsePhoto reads the photo value
 * from the reply, and onSuccess passes it to updatePhoto.
 */
package com.health.zyyy.patient.user.activity.user.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.home.activity.home.HomeUserFragment;
import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.io.File;

import org.json.JSONObject;

public class UserSettingInfoTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpFileRequest<String> request;

    public UserSettingInfoTask(Activity activity, Object controller) {
        super(activity, controller);
        request = new AppHttpFileRequest<>(activity, this);
        request.setApiName("api.user.update.info2.0");
    }

    public UserSettingInfoTask setPhotoFile(File photoFile) {
        request.clearFiles();
        request.addFile(photoFile);
        request.add("file_count", 1);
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
        request.request();
    }

    @Override
    public boolean isEnd() {
        return false;
    }

    @Override
    public void onSuccess(Object result) {
        updatePhoto((String) result);
    }

    public void updatePhoto(String photoUrl) {
        // A HomeActivity target is skipped outright. Only a HomeUserFragment receives the URL
        // through savePhoto, and for any other target the result is dropped.
        Object target = getTarget();
        if (!(target instanceof HomeActivity)) {
            if (target instanceof HomeUserFragment) {
                ((HomeUserFragment) target).savePhoto(photoUrl);
            }
        }
    }

    @Override
    public Object parseResponse(JSONObject json) throws AppPaserException {
        return parsePhoto(json);
    }

    public String parsePhoto(JSONObject json) {
        // The photo URL is read from the model object nested inside the reply, not from the top
        // level of the JSON.
        return json.optJSONObject("model").optString("photo");
    }
}
