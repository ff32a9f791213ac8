/*
 * Saves a report record through "api.save.report.record2.0" using report_type and report_no, and
 * passes the id returned by the server to the owning detail activity. Callers call setQuery and
 * then loadFirstPage. parseResponse reads the id, and onSuccess forwards it as a Long to
 * onReportSaved on whichever of three detail activities the target is.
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

public class ReportSaveTask extends RequestCallBackAdapter implements ListPagerRequestListener{
	
	private AppHttpRequest<Long> request;

	@Override
	public Object parseResponse(JSONObject result) throws AppPaserException {
		return parseId(result);
	}

	@Override
	public void onSuccess(Object result) {
		showSaveResult((Long)result);
	}
	

	public ReportSaveTask(Activity ac, Object tag) {
		super(ac, tag);
		request = new AppHttpRequest<Long>(ac, this);
		request.setApiName("api.save.report.record2.0");
	}

	/**
	 * Both values go into the request as report_type and report_no, so this must precede
	 * loadFirstPage.
	 */
	public ReportSaveTask setQuery(String reportType,String reportNo){
		request.add("report_type", reportType);
		request.add("report_no", reportNo);
		return this;

	}
	

	/**
	 * Returns -1 like ReportDeleteTask, whereas the fetch tasks in this package return 0.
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
	
	public void showSaveResult(Long id){
		// Tried in order; a target that is none of the three detail activities never learns the
		// new id.
		if (getTarget() instanceof JcdDetailMainActivity) {
			((JcdDetailMainActivity)getTarget()).onReportSaved(id);
		}else if(getTarget() instanceof JydDetailMainActivity){
			((JydDetailMainActivity)getTarget()).onReportSaved(id);
		}else if(getTarget() instanceof TjdDetailMainActivity){
			((TjdDetailMainActivity)getTarget()).onReportSaved(id);
		}
		
	}
	
	public Long parseId(JSONObject result) throws AppPaserException {
		// optLong gives 0 when "id" is missing or not numeric. A response such as {"id":57} yields
		// 57, but one without an id yields 0, which is boxed into a Long for onSuccess.
		return result.optLong("id");
	}

}
