/*
 * Pages through "api.drug.common.second.list" for one class id and shows the ListItemIdName
 * entries through showFacultyIdNameList on the first-level encyclopedia activity. The constructor
 * makes the paged request with this task as its listener, and setClassId adds class_id. A response
 * is parsed by parseResponse from its "list" array, and the result then goes through onSuccess to
 * showList.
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

public class DrugListTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    /**
     * This request is shared by the load methods and isEnd, so the parameters added once apply to
     * the request used for paging.
     */
    private AppHttpPageRequest<ArrayList<ListItemIdName>> request;

    @Override
    public Object parseResponse(JSONObject response) throws AppPaserException {
        return parseList(response);
    }

    @Override
    public void onSuccess(Object response) {
        // This receives the list returned by parseResponse; the cast depends on that.
        showList((ArrayList<ListItemIdName>) response);
    }

    public DrugListTask(Activity context, Object tag) {
        super(context, tag);
        request = new AppHttpPageRequest<>(context, this);
        request.setApiName("api.drug.common.second.list");
    }

    /**
     * Adds class_id as a long and returns this. Chain it before loadFirstPage.
     */
    public DrugListTask setClassId(long classId) {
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
        // Fails with ClassCastException unless the host is an
        // EncyclopediaCommonFirstClassActivity.
        EncyclopediaCommonFirstClassActivity activity = (EncyclopediaCommonFirstClassActivity) getActivity();
        activity.showFacultyIdNameList(data);
    }

    public ArrayList<ListItemIdName> parseList(JSONObject json) throws AppPaserException {
        // A missing "list" gives null here rather than throwing.
        JSONArray jsonArray = json.optJSONArray("list");
        ArrayList<ListItemIdName> list = new ArrayList<>();
        ParseUtil.parseList(list, jsonArray, ListItemIdName.class);
        return list;
    }
}
