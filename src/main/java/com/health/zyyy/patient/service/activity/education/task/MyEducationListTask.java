/*
 * Fetches the education book list from api.patient.notebook.list through a paged HTTP request and
 * hands the result to EducationMainActivity. parseResponse turns the response JSON into a
 * MyEducationBook holding the common and patient lists. onSuccess casts that object back and
 * forwards it to the activity. For this to work, getTarget() must return an EducationMainActivity,
 * or the cast throws.
 */
package com.health.zyyy.patient.service.activity.education.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.service.activity.education.EducationMainActivity;
import com.health.zyyy.patient.service.activity.education.model.ListItemEducationBook;
import com.health.zyyy.patient.service.activity.education.model.MyEducationBook;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyEducationListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	private AppHttpPageRequest<MyEducationBook> request;

	public MyEducationListTask(Activity activity, Object tag) {
		super(activity, tag);
		request = new AppHttpPageRequest<MyEducationBook>(activity, this);
		request.setApiName("api.patient.notebook.list");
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

	@Override
	public Object parseResponse(JSONObject data) throws AppPaserException {
		return parseBooks(data);
	}

	@Override
	public void onSuccess(Object t) {
		// The cast matches parseBooks, whose MyEducationBook result is what parseResponse returns.
		onBooksLoaded((MyEducationBook) t);
	}

	public void onBooksLoaded(MyEducationBook t) {
		((EducationMainActivity) getTarget()).onDataLoaded(t);
	}

	/**
	 * Both lists in the result are always new non-null ArrayLists, each filled by
	 * ParseUtil.parseList from its own array, even when a key is absent and its array is null.
	 */
	public MyEducationBook parseBooks(JSONObject data) throws AppPaserException {
		JSONArray JSONArray1 = data.optJSONArray("common_list");
		JSONArray JSONArray2 = data.optJSONArray("patient_list");
		MyEducationBook retBook = new MyEducationBook();

		ArrayList<ListItemEducationBook> list1 = new ArrayList<ListItemEducationBook>();
		ParseUtil.parseList(list1, JSONArray1, ListItemEducationBook.class);
		ArrayList<ListItemEducationBook> list2 = new ArrayList<ListItemEducationBook>();
		ParseUtil.parseList(list2, JSONArray2, ListItemEducationBook.class);

		retBook.commonBooks = list1;
		retBook.patientBooks = list2;
		return retBook;
	}
}
