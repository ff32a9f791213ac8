/*
 * Requests the body-part list from "api.check.body.list", parses the "list" array into
 * ListItemBody objects and hands them to the host. The request calls parseResponse with the JSON,
 * then onSuccess with the parsed list. Loading and end-of-list checks pass straight through to the
 * request.
 */
package com.health.zyyy.patient.home.activity.symptom.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.home.activity.symptom.SymptomBodyFragment;
import com.health.zyyy.patient.home.activity.symptom.model.ListItemBody;
import com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaCommonFirstClassActivity;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 症状检查人体各部位列表task
 */
public class SymptomBodyListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    /**
     * Created in the constructor with this task as its callback, so the request's results come
     * back through parseResponse and onSuccess.
     */
    private AppHttpPageRequest<ArrayList<ListItemBody>> request;

    public SymptomBodyListTask(Activity activity, Object host) {
        super(activity, host);
        request = new AppHttpPageRequest<ArrayList<ListItemBody>>(activity, this);
        request.setApiName("api.check.body.list");
    }

    @Override
    public Object parseResponse(JSONObject jsonData) throws AppPaserException {
        return parseBodies(jsonData);
    }

    @Override
    public void onSuccess(Object result) {
        showBodies((ArrayList<ListItemBody>) result);
    }

    /**
     * Reads the "list" array with optJSONArray and fills a new list through ParseUtil, one
     * ListItemBody per element.
     */
    public ArrayList<ListItemBody> parseBodies(JSONObject json) throws AppPaserException {
        JSONArray jsonIBodies = json.optJSONArray("list");

        ArrayList<ListItemBody> bodies = new ArrayList<ListItemBody>();
        ParseUtil.parseList(bodies, jsonIBodies, ListItemBody.class);

        return bodies;
    }

    public void showBodies(ArrayList<ListItemBody> bodies) {

        // Dispatches on the host's runtime type. A host of any other type receives nothing.
        if (getTarget() instanceof SymptomBodyFragment) {
            ((SymptomBodyFragment) getTarget()).onDataLoaded(bodies);
        } else if (getTarget() instanceof EncyclopediaCommonFirstClassActivity) {
            ((EncyclopediaCommonFirstClassActivity) getTarget()).showBodies(bodies);
        }
    }

    @Override
    public int getPageIndex() {
        return 0;
    }

    @Override
    public int getPageCount() {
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

        // Paging state lives entirely in the request object.
        return request.isLastPage();
    }
}
