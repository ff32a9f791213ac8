/*
 * Makes one request to api.report.look.ordercar and reduces the response to a count. parseResponse
 * takes the length of listItems, and onSuccess passes that count to whichever of the three report
 * detail activities is the target. It is started through loadFirstPage, and there is no further
 * page to load.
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Counts the reports in the user's send list (送检列表, the list SendReportMainActivity shows) for
 * the badge on the detail screens' header.
 */
public class ReportSendCountTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	private AppHttpRequest<Integer> request;

	public ReportSendCountTask(Activity ac, Object tag) {
		super(ac, tag);
		request = new AppHttpRequest<Integer>(ac, this);
		request.setApiName("api.report.look.ordercar");
	}

	@Override
	public Object parseResponse(JSONObject result) throws AppPaserException {
		JSONArray list = result.optJSONArray("listItems");
		// A missing or non-array listItems counts as 0, so the badge shows 0 instead of failing.
		// An array of three items gives 3.
		return list == null ? 0 : list.length();
	}

	@Override
	public void onSuccess(Object result) {
		Integer count = (Integer) result;
		// Any target other than these three activities is ignored, and the count is dropped.
		if (getTarget() instanceof JcdDetailMainActivity) {
			((JcdDetailMainActivity) getTarget()).onUnreadCountLoaded(count);
		} else if (getTarget() instanceof JydDetailMainActivity) {
			((JydDetailMainActivity) getTarget()).onUnreadCountLoaded(count);
		} else if (getTarget() instanceof TjdDetailMainActivity) {
			((TjdDetailMainActivity) getTarget()).onUnreadCountLoaded(count);
		}
	}

	@Override
	public void loadFirstPage() {
		request.request();
	}

	/**
	 * Nothing follows the single request, so this does nothing.
	 */
	@Override
	public void loadNextPage() {
	}

	@Override
	public boolean isEnd() {
		return false;
	}
}
