/*
 * Loads a consultation's detail by id, page by page, and builds the message list the talk screen
 * shows. Unlike the other tasks it uses a paged request: loadFirstPage calls requestFirstPage,
 * loadNextPage calls request, and isEnd asks the request whether the last page has been reached.
 * parseResult reads the header from "data" and the messages from "consult", adds items built from
 * the header, and stores the list on the model. showDetail then passes the model to the target's
 * onDataLoaded.
 */
package com.health.zyyy.patient.service.activity.online.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.service.activity.online.OnLineQuseationTalkActivity;
import com.health.zyyy.patient.service.activity.online.model.ListItemTalkNews;
import com.health.zyyy.patient.service.activity.online.model.TalkNewsDetailModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TalkNewsDetailTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpPageRequest<TalkNewsDetailModel>                                request;


    @Override
    public Object parseResponse(JSONObject json) throws AppPaserException {
        return parseResult(json);
    }

    @Override
    public void onSuccess(Object data) {
        showDetail((TalkNewsDetailModel) data);
    }


    public TalkNewsDetailTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpPageRequest<TalkNewsDetailModel>(activity, this);
        request.setApiName("api.zsht.yhwd.online.consult.detail");
    }

    /**
     * Call before loadFirstPage so every page request carries the consultation id.
     */
    public TalkNewsDetailTask setId(long id) {

        request.add("id", id);
        return this;
    }


    @Override
    public void loadFirstPage() {
        request.requestFirstPage();
    }

    @Override
    public void loadNextPage() {
        request.request();
    }

    @Override
    public boolean isEnd() {
        return request.isLastPage();
    }


    public void showDetail(TalkNewsDetailModel data) {
        ((OnLineQuseationTalkActivity) getTarget()).onDataLoaded(data);
    }

    public TalkNewsDetailModel parseResult(JSONObject json) throws AppPaserException {
        // The header fields (type, score, content, question, create_time) come from the "data"
        // object.
        TalkNewsDetailModel result = new TalkNewsDetailModel(json.optJSONObject("data"));
        JSONArray list = json.optJSONArray("consult");
        ArrayList<ListItemTalkNews> newsList = new ArrayList<>();
        ParseUtil.parseList(newsList, list, ListItemTalkNews.class);
        // For type "2" the score and the comment are appended as extra items.
        if ("2".equals(result.type)) {
            ListItemTalkNews temp1 = new ListItemTalkNews(8, result.score);
            ListItemTalkNews temp2 = new ListItemTalkNews(9, result.content);
            newsList.add(temp1);
            newsList.add(temp2);
        }
        // The question itself always comes first.
        newsList.add(0, new ListItemTalkNews(0, result.question, result.create_time));
        // Replaces any list the model already holds with the one built here.
        result.newsList = newsList;
        return result;
    }


}
