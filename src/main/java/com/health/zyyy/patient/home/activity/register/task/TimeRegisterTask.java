/*
 * Confirms a queue number for an order flow through
 * api.order.number.obtain.queue.no.determine.socket and reports success to
 * RegisterTimePayActivity. The caller picks one of the two parameter setters, each of which adds
 * its fields to the same request, and then calls loadFirstPage. On reply, parseString yields a
 * message that onSuccess forwards to onRegisterSuccess.
 */
package com.health.zyyy.patient.home.activity.register.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.home.activity.register.RegisterTimePayActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class TimeRegisterTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	private AppHttpRequest<String> request;

	public TimeRegisterTask(Activity contect, Object tag) {
		super(contect, tag);
		request = new AppHttpRequest<>(contect, this);
		request.setApiName("api.order.number.obtain.queue.no.determine.socket");
	}

	/**
	 * Sends flag "1" and schedul_type "1", with no identifier and no bank code.
	 */
	public TimeRegisterTask setParams(long flowId, long hisFlowId, String phone, String yuanquType){
		request.add("flow_id", flowId);
		request.add("his_flow_id", hisFlowId);
		request.add("flag", "1");
		request.add("schedul_type", "1");
		request.add("phone", phone);
		request.add("yuanqu_type", yuanquType);
		return this;
	}

	/**
	 * Lets the caller choose the flag and fixes schedul_type at "0". It also adds a fixed
	 * identifier and bank_code "2", which setParams leaves out.
	 */
	public TimeRegisterTask setParamsWithFlag(long flowId, long hisFlowId, String phone, String yuanquType, String flag){
		request.add("flow_id", flowId);
		request.add("his_flow_id", hisFlowId);
		request.add("flag", flag);
		request.add("schedul_type", "0");
		request.add("phone", phone);
		request.add("identifier", "b3JkZXIudmFsaWRhdGUuaWRlbnRpZmllcg==");
		request.add("bank_code", "2");
		request.add("yuanqu_type", yuanquType);
		return this;
	}

	@Override
	public int getRequestMode() {
		return 0;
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
		((RegisterTimePayActivity)getTarget()).onRegisterSuccess(msg);
	}

	/**
	 * Returns an empty string whatever the reply holds, so onRegisterSuccess always receives ""
	 * and only the callback itself signals success.
	 */
	public String parseString(JSONObject res) throws AppPaserException {
		return "";
	}
}
