/*
 * Looks up a report by patient name and barcode through "api.examination.report.socket" and
 * delivers the parsed JcdModel to the owning screen. Callers build the task, call setQuery, then
 * loadFirstPage. The request layer passes the response to parseResponse and the model to
 * onSuccess, which dispatches on the target's type. The same name and barcode are kept in
 * Icepick-managed fields, so the toast handler can forward them to ReportSettingPushActivity, with
 * type "2", when the request reports tip -1.
 */
package com.health.zyyy.patient.home.activity.report.task;

import android.app.Activity;
import android.content.Intent;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.home.activity.home.HomeMainFragment;
import com.health.zyyy.patient.home.activity.report.JcdDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.ReportMainFragment;
import com.health.zyyy.patient.home.activity.report.ReportSettingPushActivity;
import com.health.zyyy.patient.home.activity.report.model.JcdModel;
import com.health.zyyy.patient.user.activity.reportHis.UserReportHistoryListActivity;
import com.pelvofen.httpclient.RequestToast;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import icepick.State;

import org.json.JSONObject;

public class JcdDetailTask extends RequestCallBackAdapter implements ListPagerRequestListener{
	
	private AppHttpRequest<JcdModel> request;
    
    /**
     * Read by the toast handler when it fires, not at construction, so it reflects the latest
     * setQuery call or Icepick restore.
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
		showReport((JcdModel) result);
	}
	

	public JcdDetailTask(Activity ac, Object tag) {
		super(ac, tag);
		request = new AppHttpRequest<JcdModel>(ac, this);
		request.setApiName("api.examination.report.socket");
		request.setRequestToast(new RequestToast() {

			@Override
			public void onToast(Activity activity, int tip, String... params) {
				// Any other tip value is ignored here; only -1 opens ReportSettingPushActivity
				// with the stored name and barcode.
				if (tip== -1) {
					activity.startActivity(new Intent(activity,ReportSettingPushActivity.class).putExtra("name", name).putExtra("barcode", barcode).putExtra("type", "2"));
				}
			}
		});

	}

	/**
	 * Stores the values in the fields and adds them as request parameters. Both must happen before
	 * loadFirstPage for the request and any redirect to carry them.
	 */
	public JcdDetailTask setQuery(String name,String barcode){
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
	 * Tried in order, first match wins. HomeMainFragment gets openJcdDetail, the two report lists
	 * get showJcdReport and the detail activity gets onDataLoaded; an unmatched target drops the
	 * result.
	 */
	public void showReport(JcdModel result){
		if (getTarget() instanceof HomeMainFragment) {
			((HomeMainFragment)getTarget()).openJcdDetail(result);
		}else if(getTarget() instanceof ReportMainFragment){
			((ReportMainFragment)getTarget()).showJcdReport(result);
		}else if(getTarget() instanceof UserReportHistoryListActivity){
			((UserReportHistoryListActivity)getTarget()).showJcdReport(result);
		}else if(getTarget() instanceof JcdDetailMainActivity){
			((JcdDetailMainActivity)getTarget()).onDataLoaded(result);
		}
	}
	
	public JcdModel parseReport(JSONObject result) throws AppPaserException {
		// A missing or non-object "obj" gives null, which is passed unchanged to JcdModel.
		JSONObject object = result.optJSONObject("obj");
		JcdModel model=new JcdModel(object);
		return model;
	}

}
