/*
 * Loads the home news feed and delivers it through an Android Handler rather than by calling the
 * target directly. loadFirstPage sends the single request. parseResponse splits the reply into
 * pinned and ordinary item lists inside one HomeNewsModel, and onSuccess posts that model as a
 * Message. The paging methods do nothing, so only one page is fetched.
 */
package com.health.zyyy.patient.home.activity.home.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.home.activity.home.model.HomeNewsModel;
import com.health.zyyy.patient.home.activity.home.model.ListItemHomeNews;
import com.pelvofen.httpclient.adapter.AppContextHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeNewsTask extends RequestCallBackAdapter implements ListPagerRequestListener{

	private AppContextHttpPageRequest<HomeNewsModel> pageRequest;
	/**
	 * Optional receiver of parsed results; when it is null, results are parsed but dropped.
	 */
	Handler handler;
	public HomeNewsTask(Context context, Object tag,Handler handler) {
		super(tag);
		this.handler = handler;
		pageRequest = new AppContextHttpPageRequest<HomeNewsModel>(context, this);
		pageRequest.setApiName("api.user.first.info2.0");
	}

	@Override
	public void onSuccess(Object modle) {
		dispatchResult((HomeNewsModel)modle);
	}

	@Override
	public Object parseResponse(JSONObject response) throws AppPaserException {
		return parseModel(response);
	}
	
	@Override
	public int getPageSize() {
		return 0;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onMessage(Message m) {
	}

	@Override
	public int getRetryCount() {
		return 0;
	}
	

	@Override
	public void loadFirstPage() {	
		pageRequest.request();
	}

	@Override
	public void loadNextPage() {
	}

	@Override
	public boolean isEnd() {
		return false;
	}
	
	/**
	 * obtainMessage ties the Message to this handler, and sendMessage queues it so that
	 * handleMessage runs on the handler's own thread. The model travels in obj, with what left at
	 * 0.
	 */
	public void dispatchResult(HomeNewsModel homeNews){
		if(handler!=null){
			Message message = handler.obtainMessage();
			message.obj = homeNews;
			handler.sendMessage(message);
		}
	}
	
	/**
	 * Top items come from "listts" and ordinary ones from "list". Both lists are created up front,
	 * so whenever this returns, both model fields hold non-null lists even if the reply lacks a
	 * key.
	 */
	public HomeNewsModel parseModel(JSONObject response)throws AppPaserException{
		HomeNewsModel homeNews = new HomeNewsModel();
		ArrayList<ListItemHomeNews> normalList = new ArrayList<ListItemHomeNews>();
		ArrayList<ListItemHomeNews> topList = new ArrayList<ListItemHomeNews>();
		JSONArray array = response.optJSONArray("list");
		JSONArray topArray = response.optJSONArray("listts");
		ParseUtil.parseList(topList, topArray, ListItemHomeNews.class);
		ParseUtil.parseList(normalList, array, ListItemHomeNews.class);
		homeNews.normalNews = normalList;
		homeNews.topNews = topList;
		return homeNews;
	}

}
