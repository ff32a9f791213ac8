/*
 * Fetches the user's record status as one object and passes it to the record fragment. The
 * constructor prepares a non-paged AppHttpRequest, and loadFirstPage sends it. parseRecord builds
 * a RecordModel from the reply's "model" object, and onSuccess forwards it to showRecord. Each
 * loadFirstPage call sends one request; loadNextPage sends nothing.
 */
package com.health.zyyy.patient.home.activity.home.task;

import android.app.Activity;
import android.os.Message;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.home.activity.home.HomeRecordFragment;
import com.health.zyyy.patient.home.activity.home.model.RecordModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class RecordMainTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	private AppHttpRequest<RecordModel> request;

	public RecordMainTask(Activity context, Object tag) {
		super(context, tag);
		request = new AppHttpRequest<RecordModel>(context, this);
		request.setApiName("api.get.user.dis.status2.0");
	}

	@Override
	public void onSuccess(Object modle) {
		showRecord((RecordModel) modle);
	}

	@Override
	public Object parseResponse(JSONObject response) throws AppPaserException {
		return parseRecord(response);
	}

	@Override
	public int getPageSize() {
		return 0;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onMessage(Message m) {
	}

	@Override
	public int getRetryCount() {
		return 0;
	}

	@Override
	public void loadFirstPage() {
		request.request();
	}

	@Override
	public void loadNextPage() {
	}

	@Override
	public boolean isEnd() {
		return false;
	}

	/**
	 * getTarget() must be a HomeRecordFragment when the reply arrives, or the cast throws
	 * ClassCastException.
	 */
	public void showRecord(RecordModel model) {
		((HomeRecordFragment) getTarget()).onDataLoaded(model);
	}

	public RecordModel parseRecord(JSONObject response) throws AppPaserException {
		// A missing or non-object "model" yields null from optJSONObject, and that null is passed
		// to the RecordModel constructor as is.
		return new RecordModel(response.optJSONObject("model"));
	}

}
