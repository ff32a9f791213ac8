/*
 * Fetches bank payment details for an order from api.zyyy.order.get.detail2.0 and passes them to
 * RegisterTimePayActivity through onBankPayLoaded. setParams adds the order id and bank code,
 * loadFirstPage sends the request, and parseResponse builds a BankPayModel from the reply. The
 * target must be that activity for the cast in showInfo to succeed.
 */
package com.health.zyyy.patient.home.activity.register.task;

import android.app.Activity;

import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.RequestCallBackAdapter;
import com.health.zyyy.patient.home.activity.register.RegisterTimePayActivity;
import com.health.zyyy.patient.home.activity.register.model.BankPayModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public class TimeBankPayTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	private AppHttpRequest<BankPayModel> request;


	@Override
	public Object parseResponse(JSONObject jres) throws AppPaserException {
		return parseBankPay(jres);
	}

	@Override
	public void onSuccess(Object data) {
		showInfo((BankPayModel) data);
	}

	public TimeBankPayTask(Activity contect, Object tag) {
		super(contect, tag);
		request = new AppHttpRequest<>(contect, this);
		request.setApiName("api.zyyy.order.get.detail2.0");

	}

	/**
	 * Returns the task itself for chaining; both values must be added before loadFirstPage sends
	 * the request.
	 */
	public TimeBankPayTask setParams(String orderId, int bankCode){
		request.add("order_id", orderId);
		request.add("bank_code", bankCode);
		return this;
	}

	@Override
	public int getRequestMode() {
		return 0;
	}

	@Override
	public int getMaxRetry() {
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

	public void showInfo(BankPayModel info) {
		((RegisterTimePayActivity)getTarget()).onBankPayLoaded(info);
	}

	/**
	 * Unlike the other tasks, it reads the fields from the top level of the reply rather than from
	 * a nested object.
	 */
	public BankPayModel parseBankPay(JSONObject res) throws AppPaserException {
		return new BankPayModel(res);
	}
}
