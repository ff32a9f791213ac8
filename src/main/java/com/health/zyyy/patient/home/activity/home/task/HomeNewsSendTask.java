/*
 * Posts a new patient message to the server and appends the item the server returns to the news
 * screen. Callers chain setContent to add the parameters and then call loadFirstPage.
 * parseResponse wraps the reply's "model" object in a ListItemHomePushNews, and onSuccess passes
 * it to the target activity. The request is a single send, so isEnd reports true.
 */
package com.health.zyyy.patient.home.activity.home.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.home.activity.home.HomeNewsActivity;
import com.health.zyyy.patient.home.activity.home.model.ListItemHomePushNews;
import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class HomeNewsSendTask extends RequestCallBackAdapter implements ListPagerRequestListener{

	private AppHttpFileRequest<ListItemHomePushNews> fileRequest;
	ListItemHomePushNews newsItem;
	
	public HomeNewsSendTask(Activity context,Object tag) {
		super(context,tag);
		fileRequest = new AppHttpFileRequest<ListItemHomePushNews>(context,this);
		fileRequest.setApiName("api.patient.add.msg2.0");
	}
	
	@Override
	public void onSuccess(Object modle) {
		showNews((ListItemHomePushNews)modle);
	}

	@Override
	public Object parseResponse(JSONObject response)throws AppPaserException {
		return parseNews(response);
	}

	/**
	 * Adds a fixed "type" value and the given text to the request parameters and returns this for
	 * chaining. It must run before loadFirstPage for the parameters to be sent.
	 */
	public HomeNewsSendTask setContent(String content){
		fileRequest.add("type","01");
		fileRequest.add("content", content);
		return this;
	}
	
	@Override
	public int getPageSize() {
		return 0;
	}

	@Override
	public int getRetryCount() {
		return -1;
	}

	@Override
	public void loadFirstPage() {	
		fileRequest.request();
	}

	@Override
	public void loadNextPage() {
		// Sends the same request with the same parameters again.
		fileRequest.request();
	}

	@Override
	public boolean isEnd() {
		return true;
	}
	
	/**
	 * getTarget() must return a HomeNewsActivity when the reply arrives, otherwise the cast throws
	 * ClassCastException.
	 */
	public void showNews(ListItemHomePushNews news){
		((HomeNewsActivity) getTarget()).appendNews(news);
	}
	
	public ListItemHomePushNews parseNews(JSONObject response) throws AppPaserException{
		// optJSONObject gives null when "model" is missing, and that null is what the constructor
		// receives.
		return new ListItemHomePushNews(response.optJSONObject("model"));
	}
}
