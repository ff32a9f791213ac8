/*
 * Loads the top-level first-aid entries from "api.firstaid.list.first" in pages and passes them to
 * showSecondIdNameList on the first-level encyclopedia activity. It takes no parameters. The
 * constructor creates the paged request with this task as its callback. Each reply's "list" array
 * is parsed into ListItemIdName objects by parseResponse and then reaches showList through
 * onSuccess.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaCommonFirstClassActivity;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemIdName;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FirstAidClassListTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpPageRequest<ArrayList<ListItemIdName>> request;

    @Override
    public Object parseResponse(JSONObject response) throws AppPaserException {
        return parseList(response);
    }

    @Override
    public void onSuccess(Object response) {
        // The cast matches the ArrayList<ListItemIdName> that parseResponse returns.
        showList((ArrayList<ListItemIdName>) response);
    }

    public FirstAidClassListTask(Activity context, Object tag) {
        super(context, tag);
        request = new AppHttpPageRequest<>(context, this);
        // No parameter setter exists here, so the request carries only this api name from the
        // task.
        request.setApiName("api.firstaid.list.first");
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
     * Comes entirely from the request's last-page flag.
     */
    @Override
    public boolean isEnd() {
        return request.isLastPage();
    }

    public void showList(ArrayList<ListItemIdName> data) {
        // Requires an EncyclopediaCommonFirstClassActivity host, or the cast throws.
        EncyclopediaCommonFirstClassActivity activity = (EncyclopediaCommonFirstClassActivity) getActivity();
        activity.showSecondIdNameList(data);
    }

    public ArrayList<ListItemIdName> parseList(JSONObject json) throws AppPaserException {
        // This is null when "list" is missing or is not an array; it is passed to
        // ParseUtil.parseList as is.
        JSONArray jsonArray = json.optJSONArray("list");
        ArrayList<ListItemIdName> list = new ArrayList<>();
        ParseUtil.parseList(list, jsonArray, ListItemIdName.class);
        return list;
    }
}
