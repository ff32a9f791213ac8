/*
 * Runs a paged keyword search against "api.disease.search" and delivers each page of
 * ListItemIdName results to showDiseaseResults on the search activity. The constructor makes the
 * paged request with this task as its callback, and setKeyword adds the search term. Replies pass
 * from parseResponse, which reads the "list" array, to onSuccess and showList. loadFirstPage,
 * loadNextPage and isEnd all delegate to the one request.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaSearchActivity;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemIdName;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiseaseBySearchListTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpPageRequest<ArrayList<ListItemIdName>> request;

    @Override
    public Object parseResponse(JSONObject response) throws AppPaserException {
        return parseList(response);
    }

    @Override
    public void onSuccess(Object response) {
        // This cast matches the ArrayList that parseList creates for every response.
        showList((ArrayList<ListItemIdName>) response);
    }

    public DiseaseBySearchListTask(Activity context, Object tag) {
        super(context, tag);
        request = new AppHttpPageRequest<>(context, this);
        request.setApiName("api.disease.search");
    }

    /**
     * The keyword is added as given. Set it before loadFirstPage so the first page is a search for
     * it; the method returns this for chaining.
     */
    public DiseaseBySearchListTask setKeyword(String keyword) {
        request.add("keyword", keyword);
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
     * The end of paging is known only from the request's last-page flag.
     */
    @Override
    public boolean isEnd() {
        return request.isLastPage();
    }

    public void showList(ArrayList<ListItemIdName> data) {
        // Works only when this task was created with an EncyclopediaSearchActivity.
        EncyclopediaSearchActivity activity = (EncyclopediaSearchActivity) getActivity();
        activity.showDiseaseResults(data);
    }

    public ArrayList<ListItemIdName> parseList(JSONObject json) throws AppPaserException {
        // This is null if "list" is absent or is not an array.
        JSONArray jsonArray = json.optJSONArray("list");
        ArrayList<ListItemIdName> list = new ArrayList<>();
        ParseUtil.parseList(list, jsonArray, ListItemIdName.class);
        return list;
    }
}
