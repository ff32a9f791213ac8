/*
 * Fetches one report by numeric id through "api.get.examination.report" and hands the parsed
 * JcdModel to the screen that owns the task. Callers construct it, add the id with withId, then
 * call loadFirstPage. The request layer passes the response to parseResponse to build the model,
 * then passes the model to onSuccess, which routes it through showReport by the target's runtime
 * type. The paging methods do no paging: loadNextPage is empty and isEnd is always false, so one
 * call returns the whole report.
 */
package com.health.zyyy.patient.home.activity.report.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.home.activity.report.JcdDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.model.JcdModel;
import com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorTalkActivity;
import com.health.zyyy.patient.service.activity.online.OnLineQuseationTalkActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class JcdDetailByIdTask extends RequestCallBackAdapter implements ListPagerRequestListener{
	
	private AppHttpRequest<JcdModel> request;

	@Override
	public Object parseResponse(JSONObject result) throws AppPaserException {
		return parseReport(result);
	}

	@Override
	public void onSuccess(Object result) {
		showReport((JcdModel) result);
	}
	

	public JcdDetailByIdTask(Activity ac, Object tag) {
		super(ac, tag);
		request = new AppHttpRequest<JcdModel>(ac, this);
		request.setApiName("api.get.examination.report");
	}

	/**
	 * Converts the id to its decimal text, so 1024 is sent as "1024". It must be called before
	 * loadFirstPage for the id to be part of the request.
	 */
	public JcdDetailByIdTask withId(long id){
		request.add("id", id+"");
		return this;

	}
	

	@Override
	public int getCacheType() {
		return 0; 
	}

	@Override
	public int getInvalidation() {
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
	
	/**
	 * Checks the target type in order and calls the first matching screen; a target of any other
	 * type receives nothing.
	 */
	public void showReport(JcdModel result){
		if (getTarget() instanceof GroupDoctorTalkActivity) {
			((GroupDoctorTalkActivity)getTarget()).showJcdReport(result);
		}else if(getTarget() instanceof OnLineQuseationTalkActivity){
			((OnLineQuseationTalkActivity)getTarget()).showJcdReport(result);
		}else if(getTarget() instanceof JcdDetailMainActivity){
			((JcdDetailMainActivity)getTarget()).onDataLoaded(result);
		} 
		
	}
	
	public JcdModel parseReport(JSONObject result) throws AppPaserException {
		// optJSONObject gives null when "obj" is missing or not an object, and that null goes
		// straight into the JcdModel constructor.
		JSONObject object = result.optJSONObject("obj");
		JcdModel model=new JcdModel(object);
		return model;
	}

}
