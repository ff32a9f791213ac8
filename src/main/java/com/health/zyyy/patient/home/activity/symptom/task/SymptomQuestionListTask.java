/*
 * Requests the questions for one symptom from "api.check.question.option.list2.0" and parses the
 * "list" array into ListItemQuestion objects. The questions are sorted by seq and passed to a
 * SymptomQuestionListActivity host. setSymptomId supplies both the symptom id and the sex, and the
 * constructor adds neither.
 */
package com.health.zyyy.patient.home.activity.symptom.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.common.utils.SharedPresUtils;
import com.health.zyyy.patient.home.activity.symptom.SymptomQuestionListActivity;
import com.health.zyyy.patient.home.activity.symptom.model.ListItemQuestion;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 症状检查,某症状问题列表task
 */
public class SymptomQuestionListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemQuestion>> request;

    public SymptomQuestionListTask(Activity activity, Object host) {
        super(activity, host);

        request = new AppHttpPageRequest<ArrayList<ListItemQuestion>>(activity, this);
        request.setApiName("api.check.question.option.list2.0");

    }

    @Override
    public Object parseResponse(JSONObject jsonData) throws AppPaserException {
        return parseQuestions(jsonData);
    }

    @Override
    public void onSuccess(Object result) {

        showQuestions((ArrayList<ListItemQuestion>) result);
    }

    /**
     * Adds the symptom id and sex, with "1" for male and "2" for female. It returns this so it can
     * be chained before loading.
     */
    public SymptomQuestionListTask setSymptomId(long symptomId) {

        request.add("id", Long.valueOf(symptomId)); // 症状 id
        if (SharedPresUtils.getSymptomSex(activity)) {
            request.add("sex", "1");//男性传入1 女性传入2
        } else {// 女
            request.add("sex", "2");
        }

        return this;
    }


    public ArrayList<ListItemQuestion> parseQuestions(JSONObject json) throws AppPaserException {
        JSONArray jsonQuestions = json.optJSONArray("list");

        ArrayList<ListItemQuestion> questions = new ArrayList<ListItemQuestion>();
        // Each element becomes a ListItemQuestion whose options come from its own "list1" array.
        ParseUtil.parseList(questions, jsonQuestions, ListItemQuestion.class);

        // Sorts by seq through ListItemQuestion.compareTo, so seq 3, 1, 2 become 1, 2, 3. The
        // adapter later renumbers seq from the list position.
        Collections.sort(questions);

        return questions;
    }

    /**
     * Casts without checking, so the host must be a SymptomQuestionListActivity or a
     * ClassCastException is thrown.
     */
    public void showQuestions(ArrayList<ListItemQuestion> results) {
        ((SymptomQuestionListActivity) getTarget()).onDataLoaded(results);
    }

    @Override
    public int getPageIndex() {
        return 0;
    }

    @Override
    public int getPageCount() {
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
}
