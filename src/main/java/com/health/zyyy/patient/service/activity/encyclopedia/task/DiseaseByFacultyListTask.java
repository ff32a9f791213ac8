/*
 * Pages through "api.disease.list" for one class id and hands each page of ListItemIdName items to
 * showIdNameList on the third-level encyclopedia activity. The constructor creates the paged
 * request with this task as its listener, and setClassId adds class_id to it. On each reply,
 * parseResponse builds the list from the "list" array, and onSuccess passes it on through
 * showList.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaCommonThirdClassActivity;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemIdName;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiseaseByFacultyListTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    /**
     * This one request holds the endpoint and the parameters and is shared by loadFirstPage,
     * loadNextPage and isEnd.
     */
    private AppHttpPageRequest<ArrayList<ListItemIdName>> request;

    @Override
    public Object parseResponse(JSONObject response) throws AppPaserException {
        return parseList(response);
    }

    @Override
    public void onSuccess(Object response) {
        // parseResponse's return value arrives here, so the two methods must agree on
        // ArrayList<ListItemIdName>.
        showList((ArrayList<ListItemIdName>) response);
    }

    public DiseaseByFacultyListTask(Activity context, Object tag) {
        super(context, tag);
        request = new AppHttpPageRequest<>(context, this);
        request.setApiName("api.disease.list");
    }

    /**
     * Returns this so it can be chained onto the constructor. It must run before loadFirstPage for
     * the first page to include class_id.
     */
    public DiseaseByFacultyListTask setClassId(long classId) {
        request.add("class_id", classId);
        return this;
    }

    @Override
    public int getStartPage() {
        return 0;
    }

    @Override
    public int getEndPage() {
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

    public void showList(ArrayList<ListItemIdName> data) {
        // The cast ties this task to EncyclopediaCommonThirdClassActivity and fails for any other
        // host.
        EncyclopediaCommonThirdClassActivity activity = (EncyclopediaCommonThirdClassActivity) getActivity();
        activity.showIdNameList(data);
    }

    public ArrayList<ListItemIdName> parseList(JSONObject json) throws AppPaserException {
        // A missing "list" gives null here rather than an exception.
        JSONArray jsonArray = json.optJSONArray("list");
        ArrayList<ListItemIdName> list = new ArrayList<>();
        ParseUtil.parseList(list, jsonArray, ListItemIdName.class);
        return list;
    }
}
