/*
 * Posts one reply message in an online consultation and appends the message the server returns to
 * the talk screen. The caller sets the consultation id with setId and the body with setContent
 * (type "00"), setFile (one file, type "01") or setAttachment (a file address, content and a
 * caller-given type), then loads. Both load methods fire the same single request. The reply is
 * read from the response's "consult" object into ListItemTalkNews and passed to the target's
 * addNews.
 */
package com.health.zyyy.patient.service.activity.online.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.service.activity.online.OnLineQuseationTalkActivity;
import com.health.zyyy.patient.service.activity.online.model.ListItemTalkNews;
import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import icepick.State;

import java.io.File;

import org.json.JSONObject;

public class SendSingleInstantMessageTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpFileRequest<ListItemTalkNews>                                   request;

    /**
     * Written to and read from saved state by the companion injector under the key "msg_type".
     */
    @State
    String                                                                         msgType;


    @Override
    public Object parseResponse(JSONObject json) throws AppPaserException {
        return parseResult(json);
    }

    @Override
    public void onSuccess(Object data) {
        showReply((ListItemTalkNews) data);
    }


    public SendSingleInstantMessageTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpFileRequest<ListItemTalkNews>(activity, this);
        request.setApiName("api.zsht.yhwd.doctor.online.consule.reply");
    }


    public SendSingleInstantMessageTask setId(long id) {
        request.add("id", id);
        return this;
    }

    /**
     * The msgType parameter goes straight into the request's type. It shadows the field of the
     * same name, which this method leaves unchanged.
     */
    public SendSingleInstantMessageTask setAttachment(String addres, String content, String msgType) {
        request.add("file_address", addres);
        request.add("content", content);
        request.add("type", msgType);
        return this;
    }

    // Type "01" marks a file message.
    public SendSingleInstantMessageTask setFile(File file) {
        request.add("type", "01");
        request.add("file_count", 1);
        // Files are cleared before the new one is added, so only this file is sent, which matches
        // the file_count of 1.
        request.clearFiles();
        request.addFile(file);

        return this;
    }

    // Type "00" marks a text message.
    public SendSingleInstantMessageTask setContent(String content) {
        request.add("content", content);
        // Clearing files means a text message carries no file left from an earlier setFile call on
        // the same task.
        request.clearFiles();
        request.add("type", "00");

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


    /**
     * Casts the target to OnLineQuseationTalkActivity, so any other target type throws
     * ClassCastException.
     */
    public void showReply(ListItemTalkNews data) {
        ((OnLineQuseationTalkActivity) getTarget()).addNews(data);
    }

    public ListItemTalkNews parseResult(JSONObject json) throws AppPaserException {

        // optJSONObject yields null when "consult" is missing or is not an object.
        return new ListItemTalkNews(json.optJSONObject("consult"));
    }


}
