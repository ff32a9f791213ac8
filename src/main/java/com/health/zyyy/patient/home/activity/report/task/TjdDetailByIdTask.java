/*
 * Requests one physical examination report by id from api.get.physical.report. Parsing is shared
 * with TjdDetailTask.parseReport, so both tasks build the same TjdModel with bgfm_id filled in.
 * setId must run before loadFirstPage, because the id parameter is added to the request there.
 * showReport sends the result to the target: the two talk screens open the report, and the detail
 * activity takes it as loaded data.
 */
package com.health.zyyy.patient.home.activity.report.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.home.activity.report.TjdDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.model.TjdModel;
import com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorTalkActivity;
import com.health.zyyy.patient.service.activity.online.OnLineQuseationTalkActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

/**
 * Loads one physical examination report by its numeric id and hands it to the screen that started
 * the task. A single request, no paging.
 */
public class TjdDetailByIdTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	private AppHttpRequest<TjdModel> request;

	@Override
	public Object parseResponse(JSONObject result) throws AppPaserException {
		// Reusing the static parser keeps bgfm_id read the same way as in the lookup by name and
		// barcode.
		return TjdDetailTask.parseReport(result);
	}

	@Override
	public void onSuccess(Object result) {
		showReport((TjdModel) result);
	}

	public TjdDetailByIdTask(Activity ac, Object tag) {
		super(ac, tag);
		request = new AppHttpRequest<TjdModel>(ac, this);
		request.setApiName("api.get.physical.report");
	}

	/**
	 * The id is sent as its decimal text, as the other by-id report tasks do.
	 */
	public TjdDetailByIdTask setId(long id) {
		// The long becomes its decimal text, so 1024 is sent as "1024".
		request.add("id", id + "");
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

	public void showReport(TjdModel result) {
		// Any other target receives nothing.
		if (getTarget() instanceof GroupDoctorTalkActivity) {
			((GroupDoctorTalkActivity) getTarget()).openTjdDetail(result);
		} else if (getTarget() instanceof OnLineQuseationTalkActivity) {
			((OnLineQuseationTalkActivity) getTarget()).openTjdDetail(result);
		} else if (getTarget() instanceof TjdDetailMainActivity) {
			((TjdDetailMainActivity) getTarget()).onDataLoaded(result);
		}
	}
}
