/*
 * Deletes a saved report record through "api.save.report.record.delete2.0", identified by id and
 * type, and tells the owning detail activity once the call succeeds. Callers call setQuery and
 * then loadFirstPage. The response body is not read: parseResult always returns an empty string,
 * so onReportDeleted receives "" and only marks completion.
 */
package com.health.zyyy.patient.home.activity.report.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.home.activity.report.JcdDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.JydDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.TjdDetailMainActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class ReportDeleteTask extends RequestCallBackAdapter implements ListPagerRequestListener{
	
	private AppHttpRequest<String> request;

	@Override
	public Object parseResponse(JSONObject result) throws AppPaserException {
		return parseResult(result);
	}

	@Override
	public void onSuccess(Object result) {
		showDeleteResult((String)result);
	}
	

	public ReportDeleteTask(Activity ac, Object tag) {
		super(ac, tag);
		request = new AppHttpRequest<String>(ac, this);
		request.setApiName("api.save.report.record.delete2.0");
	}

	/**
	 * Unlike withId in the fetch tasks, the id is added as a long rather than converted to text
	 * first.
	 */
	public ReportDeleteTask setQuery(long id,String type){
		request.add("type", type);
		request.add("id", id);
		return this;

	}
	

	/**
	 * Returns -1 where the report fetch tasks in this package return 0.
	 */
	@Override
	public int getCacheType() {
		return -1; 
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
	
	public void showDeleteResult(String url){
		// Checks the three detail activities in order and stops at the first match; any other
		// target is not notified.
		if (getTarget() instanceof JcdDetailMainActivity) {
			((JcdDetailMainActivity)getTarget()).onReportDeleted(url);
		}else if(getTarget() instanceof JydDetailMainActivity){
			((JydDetailMainActivity)getTarget()).onReportDeleted(url);
		}else if(getTarget() instanceof TjdDetailMainActivity){
			((TjdDetailMainActivity)getTarget()).onReportDeleted(url);
		}
		
	}
	
	public String parseResult(JSONObject result) throws AppPaserException {
		return "";
	}

}
