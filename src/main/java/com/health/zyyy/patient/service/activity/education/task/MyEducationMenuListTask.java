/*
 * Loads one book's sections and its header from api.notebook.menu.list and passes them to
 * EducationContextActivity. setNotebookId adds the notebook_id parameter and returns this, so it
 * can be chained before loadFirstPage. parseDetail builds a MyBookDetail from the "list" array and
 * the "model" object. onSuccess forwards that detail to the activity, so getTarget() must return
 * an EducationContextActivity.
 */
package com.health.zyyy.patient.service.activity.education.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.service.activity.education.EducationContextActivity;
import com.health.zyyy.patient.service.activity.education.model.ListItemEducationBook;
import com.health.zyyy.patient.service.activity.education.model.ListItemEducationMenu;
import com.health.zyyy.patient.service.activity.education.model.MyBookDetail;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyEducationMenuListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	private AppHttpPageRequest<MyBookDetail> request;

	public MyEducationMenuListTask(Activity activity, Object tag) {
		super(activity, tag);
		request = new AppHttpPageRequest<MyBookDetail>(activity, this);
		request.setApiName("api.notebook.menu.list");
	}

	/**
	 * Call this before loadFirstPage so the parameter is present when the request runs.
	 */
	public MyEducationMenuListTask setNotebookId(long id) {
		request.add("notebook_id", id);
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

	@Override
	public Object parseResponse(JSONObject data) throws AppPaserException {
		return parseDetail(data);
	}

	@Override
	public void onSuccess(Object t) {
		onDetailLoaded((MyBookDetail) t);
	}

	public void onDetailLoaded(MyBookDetail t) {
		((EducationContextActivity) getTarget()).onDataLoaded(t);
	}

	public MyBookDetail parseDetail(JSONObject data) throws AppPaserException {
		// The sections keep the order of the list array, and EducationContextAdapter pages through
		// them in that order.
		JSONArray jsonArray = data.optJSONArray("list");
		MyBookDetail detail = new MyBookDetail();

		ArrayList<ListItemEducationMenu> list = new ArrayList<ListItemEducationMenu>();
		ParseUtil.parseList(list, jsonArray, ListItemEducationMenu.class);

		detail.menus = list;
		// The book's fields come from the separate model object rather than from the list.
		detail.book = new ListItemEducationBook(data.optJSONObject("model"));
		return detail;
	}
}
