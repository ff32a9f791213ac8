/*
 * Requests second-level classes under one parent class from "api.disease.list.second", page by
 * page, and shows them via showClassNameList on the second-level encyclopedia activity. The
 * constructor builds the paged request with this task as its callback, and setClassId adds the
 * parent id. Each reply is parsed into ListItemClassName objects by parseResponse and then passed
 * through onSuccess to showList.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaCommonSecondClassActivity;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemClassName;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiseaseSecondClassListTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpPageRequest<ArrayList<ListItemClassName>> request;

    @Override
    public Object parseResponse(JSONObject response) throws AppPaserException {
        return parseList(response);
    }

    @Override
    public void onSuccess(Object response) {
        // This matches parseResponse, which always returns an ArrayList<ListItemClassName>.
        showList((ArrayList<ListItemClassName>) response);
    }

    public DiseaseSecondClassListTask(Activity context, Object tag) {
        super(context, tag);
        request = new AppHttpPageRequest<>(context, this);
        request.setApiName("api.disease.list.second");
    }

    /**
     * The value goes under the key "class_fid", not "class_id", even though the method is named
     * setClassId. A classId of 5 is sent as class_fid=5. Call this before loadFirstPage.
     */
    public DiseaseSecondClassListTask setClassId(long classId) {
        request.add("class_fid", classId);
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
     * Relies on the request's own last-page state; nothing here counts pages.
     */
    @Override
    public boolean isEnd() {
        return request.isLastPage();
    }

    public void showList(ArrayList<ListItemClassName> data) {
        // The cast requires an EncyclopediaCommonSecondClassActivity host.
        EncyclopediaCommonSecondClassActivity activity = (EncyclopediaCommonSecondClassActivity) getActivity();
        activity.showClassNameList(data);
    }

    public ArrayList<ListItemClassName> parseList(JSONObject json) throws AppPaserException {
        // This is null when the response has no "list" array.
        JSONArray jsonArray = json.optJSONArray("list");
        ArrayList<ListItemClassName> list = new ArrayList<>();
        ParseUtil.parseList(list, jsonArray, ListItemClassName.class);
        return list;
    }
}
