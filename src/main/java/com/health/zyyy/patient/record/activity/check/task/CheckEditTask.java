/*
 * Submits changes to an existing check record, with an optional single file, and reports back to
 * the edit screen that started it. The task is built with an Activity and tag, filled through the
 * chained set methods, and sent by loadFirstPage. Success passes through parseResponse and
 * onSuccess to showResult. The paging methods return fixed values, because the edit goes out as
 * one request.
 */
package com.health.zyyy.patient.record.activity.check.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.record.activity.check.CheckType1EditActivity;
import com.health.zyyy.patient.record.activity.check.CheckType2EditActivity;
import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckEditTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    /**
     * Every setter adds fields to this one request, so the setters must all run before
     * loadFirstPage.
     */
    private AppHttpFileRequest<String> request;

    @Override
    public Object parseResponse(JSONObject jo) throws AppPaserException {
        return parseBody(jo);
    }

    @Override
    public void onSuccess(Object data) {
        showResult((String) data);

    }

    public CheckEditTask(Activity context, Object tag) {
        super(context, tag);
        request = new AppHttpFileRequest<String>(context, this);
        request.setApiName("api.user.edit.check.record");
    }

    /**
     * Sends the same four fields as setEdit plus content, and returns this for chaining.
     */
    public CheckEditTask setEditWithContent(long id, long record_id, String type, String time, String content) {
        request.add("record_id", id);
        request.add("id", record_id);
        request.add("type", type);
        request.add("date", time);
        request.add("content", content);
        return this;
    }

    public CheckEditTask setEdit(long id, long record_id, String type, String time) {
        request.add("record_id", id);
        request.add("id", record_id);
        request.add("type", type);
        request.add("date", time);
        return this;
    }

    public CheckEditTask setList(JSONArray list) {
        request.add("list", list);
        return this;
    }

    /**
     * Each call attaches one file and adds a file_count of 1 to the request.
     */
    public CheckEditTask setFile(File file) {
        request.add("file_count", 1);
        request.addFile(file);
        return this;
    }

    @Override
    public int getPageIndex() {
        // Returns -1 instead of a page number; loadNextPage is empty and isEnd stays false, so
        // only loadFirstPage sends anything.
        return -1;
    }

    @Override
    public int getPageSize() {
        return -1;
    }

    @Override
    public void loadFirstPage() {
        request.request();
    }

    @Override
    public void loadNextPage() {

    }

    @Override
    public boolean isEnd() {
        return false;
    }

    /**
     * Type 1 edit screens get returnToMain and type 2 edit screens get backToCheckMain; any other
     * target receives nothing.
     */
    public void showResult(String id) {

        if (getTarget() instanceof CheckType1EditActivity) {
            ((CheckType1EditActivity) getTarget()).returnToMain(id);
        } else if (getTarget() instanceof CheckType2EditActivity) {
            ((CheckType2EditActivity) getTarget()).backToCheckMain(id);
        }
    }

    /**
     * Ignores the body, so the id passed to showResult is the empty string returned here.
     */
    public String parseBody(JSONObject body) throws AppPaserException {
        return "";
    }

}
