/*
 * Sends one relation request to api.patient.relation and hands the string result to
 * OperationAddRelationActivity. Callers build the task with that activity, chain setParams to add
 * the seven form values, then call loadFirstPage to send the request. onSuccess casts the result
 * to String and passes it on to the activity's openOperationDetail.
 */
package com.health.zyyy.patient.service.activity.operation.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.service.activity.operation.OperationAddRelationActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class OperationAddRelationTask extends RequestCallBackAdapter implements ListPagerRequestListener{
	private AppHttpRequest<String> request;

	public OperationAddRelationTask(Activity context, Object mTag) {
		super(context, mTag);
		request = new AppHttpRequest<String>(context, this);
		request.setApiName("api.patient.relation");
	}
	
	/**
	 * Each call adds its values to the same request object; it returns this so the call can be
	 * chained before loadFirstPage.
	 */
	public OperationAddRelationTask setParams(String relation,String user_name,String user_idcard,String phone,String code,String operation_id,String patient_name){
		request.add("patient_relation",relation);
		request.add("user_name",user_name);
		request.add("user_idcard",user_idcard);
		request.add("phone",phone);
		request.add("code",code);
		request.add("operation_id",operation_id);
		request.add("patient_name",patient_name);
		return this;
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
	 * The cast needs the task's activity to be an OperationAddRelationActivity; any other activity
	 * throws ClassCastException.
	 */
	public void showResult(String result) {
		((OperationAddRelationActivity) getActivity()).openOperationDetail(result);
	}

	@Override
	public int getCurrentPage() {
		return 0;
	}

	@Override
	public int getTotalPage() {
		return -1;
	}

	public String parseResponse(JSONObject jsonObject) throws AppPaserException {
		return "";
	}


	@Override
	public void onSuccess(Object result) {
		showResult((String)result);
	}

}
