/*
 * Requests candidate symptoms from "api.check.symptom.list" for the stored sex and age, plus a
 * body part set by setHumanBodyId. It parses the "list" array into ListItemPossibleSymptomModel
 * objects and passes them to a SymptomPossibleSymptomFragment host. Loading and end-of-list checks
 * pass straight through to the request.
 */
package com.health.zyyy.patient.home.activity.symptom.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.common.utils.SharedPresUtils;
import com.health.zyyy.patient.home.activity.symptom.SymptomPossibleSymptomFragment;
import com.health.zyyy.patient.home.activity.symptom.model.ListItemPossibleSymptomModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;
import com.pelvofen.utils.NumberUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 可能的症状列表task
 */
public class SymptomPossibleSymptomListTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {

	private AppHttpPageRequest<ArrayList<ListItemPossibleSymptomModel>> request;

	public SymptomPossibleSymptomListTask(Activity activity, Object host) {
		super(activity, host);

		request = new AppHttpPageRequest<ArrayList<ListItemPossibleSymptomModel>>(
				activity, this);
		request.setApiName("api.check.symptom.list");
		
		// A true stored preference sends "M" and false sends "F". The question task encodes sex as
		// "1" and "2" instead.
		if (SharedPresUtils.getSymptomSex(this.activity)) {
			request.add("sex", "M");//对症状检查 男性传入M 女性传入F
		} else {// 女
			request.add("sex", "F");
		}

		// The age is read as stored, converted with NumberUtils.toInt, and sent boxed as an
		// Integer.
		request.add("age", Integer.valueOf(NumberUtils.toInt(SharedPresUtils
				.getSymptomAge(this.activity))));
	}
	
	/**
	 * Adds the body-part parameter and returns this so it can be chained after construction,
	 * before a page is loaded.
	 */
	public SymptomPossibleSymptomListTask setHumanBodyId(long human_body_id) {
		request.add("human_body_id", Long.valueOf(human_body_id));
		return this;
	}

	@Override
	public Object parseResponse(JSONObject jsonData) throws AppPaserException {
		return parseSymptoms(jsonData);
	}

	@Override
	public void onSuccess(Object result) {
		showSymptoms((ArrayList<ListItemPossibleSymptomModel>) result);
	}

	/**
	 * Reads the "list" array with optJSONArray and fills a new list through ParseUtil, one model
	 * per element, so each haveQuestion comes from have_question.
	 */
	public ArrayList<ListItemPossibleSymptomModel> parseSymptoms(JSONObject json)
			throws AppPaserException {
		JSONArray jsonSymptoms = json.optJSONArray("list");

		ArrayList<ListItemPossibleSymptomModel> symptoms = new ArrayList<ListItemPossibleSymptomModel>();
		ParseUtil.parseList(symptoms, jsonSymptoms, ListItemPossibleSymptomModel.class);

		return symptoms;
	}

	/**
	 * Casts without checking, so the host must be a SymptomPossibleSymptomFragment or a
	 * ClassCastException is thrown.
	 */
	public void showSymptoms(ArrayList<ListItemPossibleSymptomModel> results) {
		((SymptomPossibleSymptomFragment) getTarget()).onDataLoaded(results);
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
