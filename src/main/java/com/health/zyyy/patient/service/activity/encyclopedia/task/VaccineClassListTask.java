/*
 * Requests the vaccine list from "api.bacterin.search.list" through a paged request and passes
 * each parsed page to the hosting encyclopedia activity. The caller first sets the date with
 * setDate, then pages with loadFirstPage, loadNextPage and isEnd. parseResponse turns each reply
 * into a list of ListItemVaccine, and onSuccess hands that same list to the activity.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaCommonFirstClassActivity;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemVaccine;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VaccineClassListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    /**
     * Single request object that setDate fills and the load methods act on, so call setDate before
     * loading for the date to be on the request.
     */
    private AppHttpPageRequest<ArrayList<ListItemVaccine>> pageRequest;

    public VaccineClassListTask(Activity activity, Object userTag) {
        super(activity, userTag);
        pageRequest = new AppHttpPageRequest<ArrayList<ListItemVaccine>>(activity, this);
        pageRequest.setApiName("api.bacterin.search.list");
    }

    /**
     * Returns this so construction and setDate can be chained; scope is always added as the fixed
     * long 72 next to the date.
     */
    public VaccineClassListTask setDate(int year, int month, int day) {
        pageRequest.add("year", year);
        pageRequest.add("month", month);
        pageRequest.add("day", day);
        pageRequest.add("scope", 72l);
        return this;
    }

    @Override
    public int getStartPage() {
        return 0;
    }

    @Override
    public int getPageSize() {
        return -1;
    }

    @Override
    public void loadFirstPage() {
        pageRequest.requestFirstPage();
    }

    @Override
    public void loadNextPage() {
        pageRequest.requestNextPage();
    }

    @Override
    public boolean isEnd() {
        return pageRequest.isLastPage();
    }

    @Override
    public Object parseResponse(JSONObject response) throws AppPaserException {
        return parseList(response);
    }

    /**
     * The cast relies on parseResponse producing an ArrayList<ListItemVaccine> through parseList;
     * changing one without the other throws a ClassCastException here.
     */
    @Override
    public void onSuccess(Object result) {
        showVaccines((ArrayList<ListItemVaccine>) result);
    }

    // 将接种疫苗信息显示到界面上
    public void showVaccines(ArrayList<ListItemVaccine> vaccineArrayList) {
        ((EncyclopediaCommonFirstClassActivity) getActivity()).showVaccines(vaccineArrayList);
    }

    /**
     * optJSONArray gives null when "list" is absent or not an array; a new list is built on each
     * call, so each page's result is separate.
     */
    public ArrayList<ListItemVaccine> parseList(JSONObject json) throws AppPaserException {
        JSONArray jsonArray = json.optJSONArray("list");
        ArrayList<ListItemVaccine> vaccineArrayList = new ArrayList<ListItemVaccine>();
        ParseUtil.parseList(vaccineArrayList, jsonArray, ListItemVaccine.class);
        return vaccineArrayList;
    }

}
