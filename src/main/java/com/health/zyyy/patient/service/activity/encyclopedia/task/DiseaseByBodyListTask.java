/*
 * Fetches the id/name entries linked to one body id from "api.disease.body" in pages and shows
 * them through showIdNameList on the second-level encyclopedia activity. The paged request is
 * created in the constructor with this task as its callback, and setBodyId puts the id on it.
 * Parsed pages travel from parseResponse through onSuccess to showList, and paging is driven by
 * the load methods and isEnd.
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

public class DiseaseByBodyListTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpPageRequest<ArrayList<ListItemIdName>> request;

    @Override
    public Object parseResponse(JSONObject response) throws AppPaserException {
        return parseList(response);
    }

    @Override
    public void onSuccess(Object response) {
        // This is safe to cast because parseResponse only ever returns parseList's ArrayList.
        showList((ArrayList<ListItemIdName>) response);
    }

    public DiseaseByBodyListTask(Activity context, Object tag) {
        super(context, tag);
        request = new AppHttpPageRequest<>(context, this);
        request.setApiName("api.disease.body");
    }

    /**
     * The id is turned into a String before it is added, so a bodyId of 12 is sent as "12" under
     * human_body_id. Call this before loadFirstPage.
     */
    public DiseaseByBodyListTask setBodyId(long bodyId) {
        request.add("human_body_id", bodyId + "");
        return this;
    }

    /**
     * The start and end values are fixed constants and do not depend on the body id or on any
     * response.
     */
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
        // Requires the task's activity to be an EncyclopediaCommonSecondClassActivity; otherwise a
        // ClassCastException is thrown.
        EncyclopediaCommonSecondClassActivity activity = (EncyclopediaCommonSecondClassActivity) getActivity();
        activity.showIdNameList(data);
    }

    public ArrayList<ListItemIdName> parseList(JSONObject json) throws AppPaserException {
        // optJSONArray returns null for an absent or non-array "list" key instead of throwing.
        JSONArray jsonArray = json.optJSONArray("list");
        ArrayList<ListItemIdName> list = new ArrayList<>();
        ParseUtil.parseList(list, jsonArray, ListItemIdName.class);
        return list;
    }
}
