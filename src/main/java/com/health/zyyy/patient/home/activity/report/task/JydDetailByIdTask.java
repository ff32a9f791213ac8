/*
 * Fetches one report by numeric id from "api.get.assay.report", builds a JydModel with its item
 * list, and hands it to the screen that owns the task. Callers set the id with withId and call
 * loadFirstPage. parseResponse builds the model, and onSuccess routes it through showReport by the
 * target's runtime type. Only the first page is ever loaded, because loadNextPage does nothing and
 * isEnd is always false.
 */
package com.health.zyyy.patient.home.activity.report.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.home.activity.report.JydDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.model.JydModel;
import com.health.zyyy.patient.home.activity.report.model.ListItemJydModel;
import com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorTalkActivity;
import com.health.zyyy.patient.service.activity.online.OnLineQuseationTalkActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JydDetailByIdTask extends RequestCallBackAdapter implements ListPagerRequestListener{
	
	private AppHttpRequest<JydModel> request;

	@Override
	public Object parseResponse(JSONObject result) throws AppPaserException {
		return parseReport(result);
	}

	@Override
	public void onSuccess(Object result) {
		showReport((JydModel) result);
	}
	

	public JydDetailByIdTask(Activity ac, Object tag) {
		super(ac, tag);
		request = new AppHttpRequest<JydModel>(ac, this);
		request.setApiName("api.get.assay.report");
	}

	/**
	 * The long becomes decimal text; for example, 305 is sent as "305". Call this before
	 * loadFirstPage.
	 */
	public JydDetailByIdTask withId(long id){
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
	
	public void showReport(JydModel result){
		
		// The two talk activities get showJydReport and the detail activity gets onDataLoaded. The
		// checks run in order, and an unmatched target receives nothing.
		if (getTarget() instanceof GroupDoctorTalkActivity) {
			((GroupDoctorTalkActivity)getTarget()).showJydReport(result);
		}else if(getTarget() instanceof OnLineQuseationTalkActivity){
			((OnLineQuseationTalkActivity)getTarget()).showJydReport(result);
		}else if(getTarget() instanceof JydDetailMainActivity){
			((JydDetailMainActivity)getTarget()).onDataLoaded(result);
		}
	}
	
	public JydModel parseReport(JSONObject result) throws AppPaserException {
		// The response carries the report header under "assayreport" and its rows under
		// "assayreportdetail". Both are read with opt methods, so a missing key yields null rather
		// than an exception.
		JSONObject object = result.optJSONObject("assayreport");
		JydModel model=new JydModel(object);

		JSONArray array=result.optJSONArray("assayreportdetail");
		ArrayList<ListItemJydModel>list=new ArrayList<ListItemJydModel>();
		ParseUtil.parseList(list,array,ListItemJydModel.class);
		// The list built here replaces any list_model value the model already held.
		model.list_model=list;
		return model;
	}

}
