/*
 * Looks up a report by patient name and barcode through "api.assay.report.socket" and delivers a
 * JydModel, with its detail rows, to the owning screen. Callers call setQuery and then
 * loadFirstPage. parseResponse turns the response into the model, and onSuccess dispatches it on
 * the target's runtime type. The name and barcode are also kept in Icepick-managed fields, so the
 * toast handler can pass them to ReportSettingPushActivity when the request reports tip -1.
 */
package com.health.zyyy.patient.home.activity.report.task;

import android.app.Activity;
import android.content.Intent;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.home.activity.home.HomeMainFragment;
import com.health.zyyy.patient.home.activity.report.JydDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.ReportMainFragment;
import com.health.zyyy.patient.home.activity.report.ReportSettingPushActivity;
import com.health.zyyy.patient.home.activity.report.model.JydModel;
import com.health.zyyy.patient.home.activity.report.model.ListItemJydModel;
import com.health.zyyy.patient.user.activity.reportHis.UserReportHistoryListActivity;
import com.pelvofen.httpclient.RequestToast;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import icepick.State;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JydDetailTask extends RequestCallBackAdapter implements ListPagerRequestListener{
	
	private AppHttpRequest<JydModel> request;

    /**
     * Read by the toast handler when it fires, so it holds whatever the last setQuery call or
     * Icepick restore set.
     */
    @State
    String barcode;
    @State
    String name;

	@Override
	public Object parseResponse(JSONObject result) throws AppPaserException {
		return parseReport(result);
	}

	@Override
	public void onSuccess(Object result) {
		showReport((JydModel) result);
	}
	

	public JydDetailTask(Activity ac, Object tag) {
		super(ac, tag);
		request = new AppHttpRequest<JydModel>(ac, this);
		request.setApiName("api.assay.report.socket");
		request.setRequestToast(new RequestToast() {
			
			// Only tip -1 triggers the redirect, which sends the stored name and barcode with type
			// "1". The sibling socket tasks send "2" and "4" to the same activity.
			@Override
			public void onToast(Activity activity, int tip, String... params) {
				if (tip== -1) {
					activity.startActivity(new Intent(activity,ReportSettingPushActivity.class)
					.putExtra("name", name).putExtra("barcode", barcode).putExtra("type", "1"));
				}
			}
		});

	}

	/**
	 * Sets the fields used by the redirect and adds the same values as request parameters; call it
	 * before loadFirstPage.
	 */
	public JydDetailTask setQuery(String name,String barcode){
		this.barcode=barcode;
		this.name=name;
		request.add("name", name);
		request.add("barcode", barcode);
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
	 * Tried in order, first match wins. HomeMainFragment gets openJydDetail, the two list screens
	 * get showJydReport and the detail activity gets onDataLoaded; any other target gets nothing.
	 */
	public void showReport(JydModel result){
		if (getTarget() instanceof HomeMainFragment) {
			((HomeMainFragment)getTarget()).openJydDetail(result);
		}else if(getTarget() instanceof ReportMainFragment){
			((ReportMainFragment)getTarget()).showJydReport(result);
		}else if(getTarget() instanceof UserReportHistoryListActivity){
			((UserReportHistoryListActivity)getTarget()).showJydReport(result);
		}else if(getTarget() instanceof JydDetailMainActivity){
			((JydDetailMainActivity)getTarget()).onDataLoaded(result);
		}
	}
	
	public JydModel parseReport(JSONObject result) throws AppPaserException {
		// The header comes from "assayreport" and the rows from "assayreportdetail". The opt
		// methods return null for a missing key instead of throwing.
		JSONObject object = result.optJSONObject("assayreport");
		JydModel model=new JydModel(object);

		JSONArray array=result.optJSONArray("assayreportdetail");
		ArrayList<ListItemJydModel>list=new ArrayList<ListItemJydModel>();
		ParseUtil.parseList(list,array,ListItemJydModel.class);
		// The new row list replaces any list_model the model already held.
		model.list_model=list;
		return model;
	}

}
