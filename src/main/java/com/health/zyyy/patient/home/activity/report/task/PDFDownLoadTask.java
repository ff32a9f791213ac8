/*
 * Asks "api.down.pdf2.0" for a download URL for a report identified by type, name and barcode,
 * then passes that URL to TjdDetailMainActivity.startDownload. Callers call setQuery and then
 * loadFirstPage. parseResponse extracts the URL and onSuccess forwards it.
 */
package com.health.zyyy.patient.home.activity.report.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.home.activity.report.TjdDetailMainActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class PDFDownLoadTask extends RequestCallBackAdapter implements ListPagerRequestListener{
	
	private AppHttpRequest<String> request;

	@Override
	public Object parseResponse(JSONObject result) throws AppPaserException {
		return parseUrl(result);
	}

	@Override
	public void onSuccess(Object result) {
		showUrl((String)result);
	}
	

	public PDFDownLoadTask(Activity ac, Object tag) {
		super(ac, tag);
		request = new AppHttpRequest<String>(ac, this);
		request.setApiName("api.down.pdf2.0");
	}

	/**
	 * All three values become request parameters, so this must run before loadFirstPage.
	 */
	public PDFDownLoadTask setQuery(String name,String barcode, String type){
		request.add("type", type);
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
	 * Precondition: the target must be a TjdDetailMainActivity, because the cast throws
	 * ClassCastException for any other class.
	 */
	public void showUrl(String url){
		((TjdDetailMainActivity)getTarget()).startDownload(url);
	}
	
	public String parseUrl(JSONObject result) throws AppPaserException {
		// optString returns an empty string when "url" is absent, so startDownload can receive "".
		return result.optString("url");
	}

}
