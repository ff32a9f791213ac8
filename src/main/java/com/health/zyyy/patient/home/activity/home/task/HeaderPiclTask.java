/*
 * Fetches the home carousel picture list from the server, stores it as picture configuration and
 * announces completion on the event bus. The constructor binds a page request to this object and
 * loadFirstPage sends it. parseResponse pulls the "list" array out of the reply, and onSuccess
 * hands that array to showPictures. Only the first page is ever requested, because loadNextPage
 * does nothing and isEnd never reports an end.
 */
package com.health.zyyy.patient.home.activity.home.task;

import android.content.Context;
import android.os.Message;

import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.Events;
import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.common.utils.HomePictureUtils;
import com.pelvofen.httpclient.adapter.AppContextHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONArray;
import org.json.JSONObject;

public class HeaderPiclTask extends RequestCallBackAdapter implements ListPagerRequestListener{

	private AppContextHttpPageRequest<JSONArray> pageRequest;
	
	public HeaderPiclTask(Context context,Object tag) {
		super(tag);
		pageRequest = new AppContextHttpPageRequest<JSONArray>(context, this);
		pageRequest.setApiName("api.carousel.picture.list");
	}
	
	@Override
	public void onSuccess(Object modle) {
		// onSuccess receives whatever parseResponse returned, so this cast holds as long as
		// parseList stays the parser.
		showPictures((JSONArray)modle);
	}
	
	@Override
	public Object parseResponse(JSONObject response)throws AppPaserException {
		return parseList(response);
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
	
	public void showPictures(JSONArray picturesArray){
		// target must be a Context by the time a reply arrives, or this cast throws
		// ClassCastException. Saving comes before posting, so any subscriber that reacts to the
		// event runs after the store call.
		HomePictureUtils.savePictureConfig((Context) target, picturesArray);
		BusProvider.getBus().post(new Events.HeaderSuccessEvent());
	}
	
	public JSONArray parseList(JSONObject response)throws AppPaserException{
		// optJSONArray yields null when "list" is missing or not an array, and that null flows on
		// to savePictureConfig.
		return response.optJSONArray("list");
	}
	

}
