/*
 * Looks up a report by name and barcode through "api.assay.report.socket.hcy", parses it into a
 * JydModel with detail rows, and hands it to the owning screen. Callers call setQuery and then
 * loadFirstPage. The request layer passes the response to parseResponse and the model to
 * onSuccess, which dispatches on the target type. The name and barcode also live in
 * Icepick-managed fields, so the toast handler can send them to ReportSettingPushActivity with
 * type "4" when tip -1 is reported.
 */
package com.health.zyyy.patient.home.activity.report.task;

import android.app.Activity;
import android.content.Intent;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.home.activity.home.HomeMainFragment;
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

public class JydHCYDetailTask extends RequestCallBackAdapter implements ListPagerRequestListener{
	
	private AppHttpRequest<JydModel> request;

    /**
     * Read when the toast fires rather than when the handler is built, so the latest setQuery or
     * restore value is used.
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
	

	public JydHCYDetailTask(Activity ac, Object tag) {
		super(ac, tag);
		request = new AppHttpRequest<JydModel>(ac, this);
		request.setApiName("api.assay.report.socket.hcy");
		request.setRequestToast(new RequestToast() {
			
			@Override
			public void onToast(Activity activity, int tip, String... params) {
				// Ignores every tip except -1; for -1 it opens ReportSettingPushActivity with the
				// stored name and barcode and type "4".
				if (tip== -1) {
					activity.startActivity(new Intent(activity,ReportSettingPushActivity.class)
					.putExtra("name", name).putExtra("barcode", barcode).putExtra("type", "4"));
				}
			}
		});

	}

	/**
	 * Fills the fields the redirect reads and adds the same values as request parameters; call it
	 * before loadFirstPage.
	 */
	public JydHCYDetailTask setQuery(String name,String barcode){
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
	 * Only three target types are handled, tried in order. HomeMainFragment gets
	 * openJydReportDetail, the two list screens get showHcyReport, and any other target receives
	 * nothing.
	 */
	public void showReport(JydModel result){
		if (getTarget() instanceof HomeMainFragment) {
			((HomeMainFragment)getTarget()).openJydReportDetail(result);
		}else if(getTarget() instanceof ReportMainFragment){
			((ReportMainFragment)getTarget()).showHcyReport(result);
		}else if(getTarget() instanceof UserReportHistoryListActivity){
			((UserReportHistoryListActivity)getTarget()).showHcyReport(result);
		}
	}
	
	public JydModel parseReport(JSONObject result) throws AppPaserException {
		// The same layout as the other assay tasks: a header under "assayreport" and rows under
		// "assayreportdetail". Missing keys give null from the opt methods.
		JSONObject object = result.optJSONObject("assayreport");
		JydModel model=new JydModel(object);

		JSONArray array=result.optJSONArray("assayreportdetail");
		ArrayList<ListItemJydModel>list=new ArrayList<ListItemJydModel>();
		ParseUtil.parseList(list,array,ListItemJydModel.class);
		// The parsed rows replace any list_model the model already had.
		model.list_model=list;
		return model;
	}

}
