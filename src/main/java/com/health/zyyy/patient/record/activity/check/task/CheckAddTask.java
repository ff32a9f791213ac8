/*
 * Submits a new check record, with an optional single file, and hands the outcome back to the add
 * screen that started it. A caller builds the task with an Activity and tag, chains the set
 * methods to fill the request fields, then calls loadFirstPage to send them. The reply goes
 * through parseResponse and onSuccess into showResult. The paging methods only satisfy the
 * listener interface, because one request carries the whole submission.
 */
package com.health.zyyy.patient.record.activity.check.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.record.activity.check.CheckType1AddActivity;
import com.health.zyyy.patient.record.activity.check.CheckType2AddActivity;
import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckAddTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    /**
     * One request per task, and every setter adds to it, so all setters must run before
     * loadFirstPage sends it.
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

    public CheckAddTask(Activity context, Object tag) {
        super(context, tag);
        request = new AppHttpFileRequest<String>(context, this);
        request.setApiName("api.user.add.check.record.submit");
    }

    /**
     * Adds the same id, type and date fields as setRecord, plus content, and returns this so calls
     * can chain.
     */
    public CheckAddTask setRecordWithContent(long id, String type, String time, String content) {
        request.add("id", id);
        request.add("type", type);
        request.add("date", time);
        request.add("content", content);
        return this;
    }

    public CheckAddTask setRecord(long id, String type, String time) {
        request.add("id", id);
        request.add("type", type);
        request.add("date", time);
        return this;
    }

    public CheckAddTask setList(JSONArray list) {
        request.add("list", list);
        return this;
    }

    public CheckAddTask setFile(File file) {
        // Each call attaches one file and reports a file_count of 1 next to it.
        request.add("file_count", 1);
        request.addFile(file);
        return this;
    }

    @Override
    public int getPageIndex() {
        // Returns -1 instead of a real page; loadNextPage does nothing and isEnd stays false, so
        // loadFirstPage is the only call that sends anything.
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
     * Chooses the callback by the target's runtime class; a target that is neither add activity
     * gets no callback at all.
     */
    public void showResult(String id) {

        if (getTarget() instanceof CheckType1AddActivity) {
            ((CheckType1AddActivity) getTarget()).returnToMain(id);
        } else if (getTarget() instanceof CheckType2AddActivity) {
            ((CheckType2AddActivity) getTarget()).goToMain(id);
        }
    }

    /**
     * Ignores the body and returns an empty string, which becomes the id handed to showResult.
     */
    public String parseBody(JSONObject body) throws AppPaserException {
        return "";
    }

}
