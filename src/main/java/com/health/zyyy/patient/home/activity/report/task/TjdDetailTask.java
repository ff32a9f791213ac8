/*
 * Sends name and barcode to api.physical.report.socket, parses the "obj" of the response into a
 * TjdModel and hands it to the target screen. setQuery must run before loadFirstPage, both to add
 * the request parameters and to store the values the toast handler needs. The toast handler set in
 * the constructor acts only on tip -1, opening ReportSettingPushActivity with the stored name and
 * barcode. parseReport is static, so TjdDetailByIdTask parses the same way.
 */
package com.health.zyyy.patient.home.activity.report.task;

import android.app.Activity;
import android.content.Intent;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.home.activity.home.HomeMainFragment;
import com.health.zyyy.patient.home.activity.report.ReportMainFragment;
import com.health.zyyy.patient.home.activity.report.ReportSettingPushActivity;
import com.health.zyyy.patient.home.activity.report.TjdDetailMainActivity;
import com.health.zyyy.patient.home.activity.report.model.TjdModel;
import com.health.zyyy.patient.user.activity.reportHis.UserReportHistoryListActivity;
import com.pelvofen.httpclient.RequestToast;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

/**
 * Looks up a physical examination report (体检单) by patient name and examination code, with no
 * paging.
 */
public class TjdDetailTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	private AppHttpRequest<TjdModel> request;

	/**
	 * Kept for the toast callback, which reads name and barcode when it fires.
	 */
	String barcode;
	String name;

	@Override
	public Object parseResponse(JSONObject result) throws AppPaserException {
		return parseReport(result);
	}

	@Override
	public void onSuccess(Object result) {
		showReport((TjdModel) result);
	}

	public TjdDetailTask(Activity ac, Object tag) {
		super(ac, tag);
		request = new AppHttpRequest<TjdModel>(ac, this);
		request.setApiName("api.physical.report.socket");
		// The anonymous handler reads the name and barcode fields when it fires, not when it is
		// created, so values given later to setQuery still reach it.
		request.setRequestToast(new RequestToast() {

			@Override
			public void onToast(Activity activity, int tip, String... params) {
				// Report not ready yet: offer the push subscription, type "3" (体检单).
				if (tip == -1) {
					activity.startActivity(new Intent(activity, ReportSettingPushActivity.class)
							.putExtra("name", name).putExtra("barcode", barcode).putExtra("type", "3"));
				}
			}
		});
	}

	/**
	 * Sent as the "name" and "barcode" parameters; the barcode is the examination code
	 * (tijianbianma).
	 */
	public TjdDetailTask setQuery(String name, String barcode) {
		// Both values are stored before they are sent, so the toast handler, which runs after the
		// response, uses the same values the query did.
		this.barcode = barcode;
		this.name = name;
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

	public void showReport(TjdModel result) {
		// Both fragments and activities can be targets; the first type that matches wins, and an
		// unknown target gets nothing.
		if (getTarget() instanceof HomeMainFragment) {
			((HomeMainFragment) getTarget()).openTjdDetail(result);
		} else if (getTarget() instanceof ReportMainFragment) {
			((ReportMainFragment) getTarget()).openTjdDetail(result);
		} else if (getTarget() instanceof UserReportHistoryListActivity) {
			((UserReportHistoryListActivity) getTarget()).openTjdDetail(result);
		} else if (getTarget() instanceof TjdDetailMainActivity) {
			((TjdDetailMainActivity) getTarget()).onDataLoaded(result);
		}
	}

	/**
	 * The report comes from "obj"; its own id (bgfm_id) is what unsaving and asking a doctor send.
	 */
	public static TjdModel parseReport(JSONObject result) throws AppPaserException {
		// optJSONObject gives null when obj is missing. The null check below then skips reading
		// bgfm_id.
		JSONObject object = result.optJSONObject("obj");
		TjdModel model = new TjdModel(object);
		if (object != null) {
			// optLong gives 0 when bgfm_id is missing.
			model.bgfm_id = object.optLong("bgfm_id");
		}
		return model;
	}
}
