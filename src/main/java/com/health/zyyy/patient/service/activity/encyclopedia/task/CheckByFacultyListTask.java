/*
 * Loads pages of id/name items from the "api.fullcheck.list" endpoint for one class id and shows
 * each page in the hosting third-level encyclopedia activity. The constructor builds a single
 * paged request with this task as its callback. setClassId adds the class parameter, and the load
 * methods and isEnd all go through that same request. Each response goes from parseResponse to
 * onSuccess and then to showList.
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

public class CheckByFacultyListTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpPageRequest<ArrayList<ListItemIdName>> request;

    @Override
    public Object parseResponse(JSONObject response) throws AppPaserException {
        return parseList(response);
    }

    @Override
    public void onSuccess(Object response) {
        // The cast holds because parseResponse returns the ArrayList built by parseList.
        showList((ArrayList<ListItemIdName>) response);
    }

    public CheckByFacultyListTask(Activity context, Object tag) {
        super(context, tag);
        request = new AppHttpPageRequest<>(context, this);
        request.setApiName("api.fullcheck.list");
    }

    /**
     * Returns this for chaining. Call it before loadFirstPage so that the first request carries
     * class_id.
     */
    public CheckByFacultyListTask setClassId(long classId) {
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
        // Throws ClassCastException unless the task was built with an
        // EncyclopediaCommonThirdClassActivity.
        EncyclopediaCommonThirdClassActivity activity = (EncyclopediaCommonThirdClassActivity) getActivity();
        activity.showDetailIdNameList(data);
    }

    public ArrayList<ListItemIdName> parseList(JSONObject json) throws AppPaserException {
        // This is null when "list" is missing or is not an array, and that null goes on to
        // ParseUtil.parseList unchanged.
        JSONArray jsonArray = json.optJSONArray("list");
        ArrayList<ListItemIdName> list = new ArrayList<>();
        ParseUtil.parseList(list, jsonArray, ListItemIdName.class);
        return list;
    }
}
