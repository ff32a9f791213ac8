/*
 * Loads one relation's message thread page by page from api.fp.patient.get.news.detail and hands
 * each page to the owning FollowUpDoctorTalkActivity. configureRequest must run before
 * loadFirstPage, so that the request carries the relation and either a doctor id or a group id.
 * parseResponse turns each response into a list in reversed order, and onSuccess passes that list
 * to the activity.
 */
package com.health.zyyy.patient.service.activity.followUp.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.service.activity.followUp.FollowUpDoctorTalkActivity;
import com.health.zyyy.patient.service.activity.followUp.model.ListItemFpDoctorTalk;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FpDoctorNewsDetailTask extends RequestCallBackAdapter implements
        ListPagerRequestListener {

    /**
     * One request object is created in the constructor and reused for every page, so its page
     * state is what isEnd reports.
     */
    private AppHttpPageRequest<ArrayList<ListItemFpDoctorTalk>> request;


    @Override
    public Object parseResponse(JSONObject jo) throws AppPaserException {
        return parseNews(jo);
    }

    @Override
    public void onSuccess(Object data) {
        @SuppressWarnings("unchecked")
        ArrayList<ListItemFpDoctorTalk> news = (ArrayList<ListItemFpDoctorTalk>) data;
        showNews(news);
    }

    public FpDoctorNewsDetailTask(Activity activity, Object tag) {
        super(activity, tag);
        request = new AppHttpPageRequest<>(activity, this);
    }

    /**
     * @param type 1 个人 /2 组
     */
    public FpDoctorNewsDetailTask configureRequest(long relationId, int doctorId, int groupId, String type) {
        request.setApiName("api.fp.patient.get.news.detail");
        request.add("relation_id", relationId);
        // Any type other than the string "1", including null, falls through to the group branch
        // and sends type 2 with group_id.
        if ("1".equals(type)) {   //个人的消息
            request.add("type", "1");
            request.add("doctor_id", doctorId);
        } else {             //组的消息
            request.add("type", "2");
            request.add("group_id", groupId);
        }
        // Returns the task itself so the call can be chained before loadFirstPage.
        return this;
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

    public void showNews(ArrayList<ListItemFpDoctorTalk> news) {
        // The cast assumes the task was built with a FollowUpDoctorTalkActivity; any other
        // activity makes it throw ClassCastException.
        FollowUpDoctorTalkActivity doctorTalkActivity = (FollowUpDoctorTalkActivity) getActivity();
        doctorTalkActivity.onDataLoaded(news);
    }

    public ArrayList<ListItemFpDoctorTalk> parseNews(JSONObject jo)
            throws AppPaserException {
        JSONArray jaNews = jo.optJSONArray("list");
        ArrayList<ListItemFpDoctorTalk> emp = new ArrayList<ListItemFpDoctorTalk>();
        ArrayList<ListItemFpDoctorTalk> news = new ArrayList<>();
        // emp holds the parsed items. The loop below copies them from the last index down to 0, so
        // a page of [a, b, c] reaches the activity as [c, b, a], and an empty page gives an empty
        // list.
        ParseUtil.parseList(emp, jaNews, ListItemFpDoctorTalk.class);
        // reverse the server order
        for (int i = emp.size() - 1; i >= 0; i--) {
            news.add(emp.get(i));
        }
        return news;
    }
}
