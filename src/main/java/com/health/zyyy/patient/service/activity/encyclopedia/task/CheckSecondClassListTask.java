/*
 * Requests the "api.fullcheck.second.list" endpoint page by page for a given class id and passes
 * each page of ListItemIdName entries to showSecondIdNameList on the second-level encyclopedia
 * activity. One AppHttpPageRequest, made in the constructor with this task as its listener, serves
 * loadFirstPage, loadNextPage and isEnd. parseResponse turns a response into a list, and onSuccess
 * forwards that list to showList.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaCommonSecondClassActivity;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemIdName;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckSecondClassListTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    /**
     * Holds the api name and the class_id parameter. Both load methods and isEnd use this same
     * instance.
     */
    private AppHttpPageRequest<ArrayList<ListItemIdName>> request;

    @Override
    public Object parseResponse(JSONObject response) throws AppPaserException {
        return parseList(response);
    }

    @Override
    public void onSuccess(Object response) {
        showList((ArrayList<ListItemIdName>) response);
    }

    public CheckSecondClassListTask(Activity context, Object tag) {
        super(context, tag);
        request = new AppHttpPageRequest<>(context, this);
        request.setApiName("api.fullcheck.second.list");
    }

    /**
     * The class_id is added as a long. Chain this before loadFirstPage so the first page is
     * filtered by it.
     */
    public CheckSecondClassListTask setClassId(long classId) {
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

    /**
     * Answers from the request's own last-page state; this task keeps no page count of its own.
     */
    @Override
    public boolean isEnd() {
        return request.isLastPage();
    }

    public void showList(ArrayList<ListItemIdName> data) {
        // Only an EncyclopediaCommonSecondClassActivity host works here; any other activity fails
        // this cast.
        EncyclopediaCommonSecondClassActivity activity = (EncyclopediaCommonSecondClassActivity) getActivity();
        activity.showSecondIdNameList(data);
    }

    public ArrayList<ListItemIdName> parseList(JSONObject json) throws AppPaserException {
        JSONArray jsonArray = json.optJSONArray("list");
        // The list starts empty and ParseUtil.parseList fills it in place from the "list" array,
        // which may be null.
        ArrayList<ListItemIdName> list = new ArrayList<>();
        ParseUtil.parseList(list, jsonArray, ListItemIdName.class);
        return list;
    }
}
