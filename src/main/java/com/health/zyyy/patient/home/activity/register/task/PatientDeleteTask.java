/*
 * Asks the server to delete one record by id and, on success, tells PatientManageActivity to drop
 * its selected entries. setId must run before loadFirstPage so that the id goes out with the
 * request. The reply body is never read: parseString returns an empty string and showResult
 * ignores it.
 */
package com.health.zyyy.patient.home.activity.register.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.home.activity.register.PatientManageActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class PatientDeleteTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	private AppHttpRequest<String> request;

	public PatientDeleteTask(Activity contect, Object tag) {
		super(contect, tag);
		request = new AppHttpRequest<>(contect, this);
		request.setApiName("api.zyyy.delete.common.clinic");
	}

	public PatientDeleteTask setId(long id) {
		request.add("id", id);
		return this;
	}

	@Override
	public int getMaxRetry() {
		return -1;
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

	@Override
	public Object parseResponse(JSONObject jres) throws AppPaserException {
		return parseString(jres);
	}

	@Override
	public void onSuccess(Object data) {
		showResult((String) data);
	}


	public void showResult(String msg) {
		((PatientManageActivity)getTarget()).removeSelected();
	}

	/**
	 * Returns an empty string whatever the server sends, so success alone triggers the removal.
	 */
	public String parseString(JSONObject res) throws AppPaserException {
		return "";
	}
}
