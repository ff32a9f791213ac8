/*
 * Loads the top-level class list from "api.disease.list.first" in pages and shows it through
 * showClassNameList on the first-level encyclopedia activity. Unlike the id-based tasks, it parses
 * items as ListItemClassName and takes no parameters. The constructor sets up the paged request
 * with this task as its listener. Responses go through parseResponse, onSuccess and showList, and
 * paging goes through the load methods and isEnd.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaCommonFirstClassActivity;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemClassName;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiseaseFirstClassListTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpPageRequest<ArrayList<ListItemClassName>> request;

    @Override
    public Object parseResponse(JSONObject response) throws AppPaserException {
        return parseList(response);
    }

    @Override
    public void onSuccess(Object response) {
        // The element type here is ListItemClassName, the same type parseList builds.
        showList((ArrayList<ListItemClassName>) response);
    }

    public DiseaseFirstClassListTask(Activity context, Object tag) {
        super(context, tag);
        request = new AppHttpPageRequest<>(context, this);
        // This task adds no parameters, so the api name is all it sets on the request.
        request.setApiName("api.disease.list.first");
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

    public void showList(ArrayList<ListItemClassName> data) {
        // Throws ClassCastException unless the host is an EncyclopediaCommonFirstClassActivity.
        EncyclopediaCommonFirstClassActivity activity = (EncyclopediaCommonFirstClassActivity) getActivity();
        activity.showClassNameList(data);
    }

    public ArrayList<ListItemClassName> parseList(JSONObject json) throws AppPaserException {
        JSONArray jsonArray = json.optJSONArray("list");
        // The list starts empty; ParseUtil.parseList fills it with ListItemClassName objects taken
        // from the array.
        ArrayList<ListItemClassName> list = new ArrayList<>();
        ParseUtil.parseList(list, jsonArray, ListItemClassName.class);
        return list;
    }
}
