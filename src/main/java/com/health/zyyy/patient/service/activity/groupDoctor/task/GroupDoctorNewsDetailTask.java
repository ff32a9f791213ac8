/*
 * Loads the message history of an online consultation page by page and shows it in
 * GroupDoctorTalkActivity. setConsultationParams picks the personal or the team endpoint and its
 * id key. loadFirstPage and loadNextPage then step through pages with the paging request, and that
 * request's isLastPage result drives isEnd. Each page's "list" array is parsed into
 * InstantMessagingModel objects. These are wrapped as ListItemTalkNews and passed to the
 * activity's onDataLoaded.
 */
package com.health.zyyy.patient.service.activity.groupDoctor.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorTalkActivity;
import com.health.zyyy.patient.service.activity.groupDoctor.model.InstantMessagingModel;
import com.health.zyyy.patient.service.activity.online.model.ListItemTalkNews;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupDoctorNewsDetailTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemTalkNews>> request;

    public GroupDoctorNewsDetailTask(Activity context, Object target) {
        super(context, target);
        // No API name is set here, so setConsultationParams must run before the first load.
        request = new AppHttpPageRequest<ArrayList<ListItemTalkNews>>(context, this);
    }


    public GroupDoctorNewsDetailTask setConsultationParams(long id, String type) {
        // Type "1" selects the personal endpoint keyed by "id". Any other value, null included,
        // selects the team endpoint keyed by "team_id". Both branches send type 2.
        if ("1".equals(type)) {
            request.setApiName("api.doctor.online.consulation.detail2.0");//个人
            request.add("type", 2);
            request.add("id", id);
        } else {
            request.setApiName("api.team.online.consulation.detail2.0");//团队
            request.add("team_id", id);
            request.add("type", 2);
        }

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

    public ArrayList<ListItemTalkNews> parseJson(JSONObject object)
            throws AppPaserException {

        JSONArray items = object.optJSONArray("list");
        ArrayList<InstantMessagingModel> models = new ArrayList<>();
        // Models are parsed first and then wrapped one by one in list order. The result therefore
        // keeps the server's order and is the same length as models.
        ParseUtil.parseList(models, items, InstantMessagingModel.class);
        ArrayList<ListItemTalkNews> infos = new ArrayList<>();
        ListItemTalkNews item;
        for (int i = 0; i < models.size(); i++) {
            item = new ListItemTalkNews(models.get(i));
            infos.add(item);
        }
        return infos;
    }

    /**
     * The cast requires the target to be a GroupDoctorTalkActivity; any other target throws
     * ClassCastException here.
     */
    public void showNews(ArrayList<ListItemTalkNews> responseInfo) {
        ((GroupDoctorTalkActivity) getTarget()).onDataLoaded(responseInfo);
    }

    @Override
    public Object parseResponse(JSONObject object) throws AppPaserException {
        return parseJson(object);
    }

    @Override
    public void onSuccess(Object response) {
        // The cast matches the list type that parseResponse returned from parseJson.
        ArrayList<ListItemTalkNews> responseInfo = (ArrayList<ListItemTalkNews>) response;
        showNews(responseInfo);
    }

}
