/*
 * Shows the detail of one report delivery order. onCreate reads an order id and a type flag from
 * the intent, sets the header, then requests api.report.detail.deliverorder with that id. The
 * parse callback builds a SendReportDetailModel, and onDataLoaded writes the model into the
 * injected views. The exit button opens a confirm dialog whose click runs ExitSendReportTask for
 * the same id, and onExitSuccess then updates the screen.
 */
package com.health.zyyy.patient.service.activity.sendReport;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.common.widget.DialogHelper;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.service.activity.sendReport.adapter.ListItemSendReportMsgAdapter;
import com.health.zyyy.patient.service.activity.sendReport.model.ListItemSendReport;
import com.health.zyyy.patient.service.activity.sendReport.model.SendReportDetailModel;
import com.health.zyyy.patient.service.activity.sendReport.task.ExitSendReportTask;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.zyyy.R;

public class SendReportDetailActivity extends BaseLoadingActivity<SendReportDetailModel>
		implements DialogInterface.OnClickListener {

	@InjectView(R.id.list_view)
	ScrollListView list_view;

	@InjectView(R.id.delivery_status)
	TextView delivery_status;
    
	@InjectView(R.id.order_id)
	TextView order_id;

	@InjectView(R.id.delivery_name)
	TextView delivery_name;

	@InjectView(R.id.delivery_no)
	TextView delivery_no;

	@InjectView(R.id.name)
	TextView name;

	@InjectView(R.id.address)
	TextView address;

	@InjectView(R.id.layout_exit)
	LinearLayout layout_exit;

	/**
	 * Sent as the "id" param to both the detail request and the exit task.
	 */
	public long sendReportId;// id

	public int type;// 0时返回键回到首页，1时退出后设置结果

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_send_report_detail);
		// Views must be injected after setContentView. readArguments then sets type, which the
		// header needs, and sendReportId, which loadDetail needs.
		ButterKnife.inject(this);
		readArguments(savedInstanceState);
		
		if (type == 0) {
			new HeaderView(this).showHomeButton()
					.setTitleResource(R.string.send_report_detail_tip_23);
		} else {
			new HeaderView(this)
					.setTitleResource(R.string.send_report_detail_tip_23);
		}
		loadDetail();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With type 0, the back key opens HomeActivity and returns true, so the default back
		// handling is skipped. This activity is not finished here.
		if (keyCode == KeyEvent.KEYCODE_BACK && type == 0) {
			ActivityUtils.startActivity((Context) this, HomeActivity.class);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void loadDetail() {
		new RequestBuilder(this).api("api.report.detail.deliverorder")
		.param("id", sendReportId).setParse(
				new RequestBuilder.RequestParse() {

					@Override
					public Object parse(JSONObject json) {
						// The model's own fields come from the nested "obj". order_id, flag and
						// the deliveryDetail list sit at the top level of the response and are set
						// afterwards.
						SendReportDetailModel model = new SendReportDetailModel(
								json.optJSONObject("obj"));
						model.order_id = json.optString("order_id");
						model.flag = json.optString("flag");
						ArrayList<ListItemSendReport> items=new ArrayList<ListItemSendReport>();
						ParseUtil.parseList(items, json.optJSONArray("deliveryDetail"),
								ListItemSendReport.class);
						model.items=items;
						return model;
					}

				}).request();
	}

	@Override
	public void onDataLoaded(SendReportDetailModel model) {
		// Only "0", "1", "2" and "4" change the status text. Any other value, including null,
		// leaves the text the view already had.
		if ("0".equals(model.delivery_status)) {
			delivery_status.setText(R.string.send_report_detail_tip_14);
		} else if ("1".equals(model.delivery_status)) {
			delivery_status.setText(R.string.send_report_detail_tip_15);
		} else if ("2".equals(model.delivery_status)) {
			delivery_status.setText(R.string.send_report_detail_tip_16);
		} else if ("4".equals(model.delivery_status)) {
			delivery_status.setText(R.string.send_report_detail_tip_17);
		}
		delivery_no.setText(model.delivery_no);
		order_id.setText(model.order_id);
		delivery_name.setText(model.delivery_name);
		// String concatenation turns a null name or phone into the text "null".
		name.setText(model.name + "        " + model.phone);
		address.setText(model.address);
		ListItemSendReportMsgAdapter adapter = new ListItemSendReportMsgAdapter(
				this, model.items);
		list_view.setAdapter(adapter);
		// Only flag "0" calls setGone with false on the exit area. onExitSuccess later calls it
		// with true.
		if ("0".equals(model.flag)) {
			ViewUtils.setGone(layout_exit, false);
		}
	}

	/**
	 * Holds the most recent confirm dialog, since each click on exit builds a new one.
	 */
	Dialog exitDialog;

	@OnClick(R.id.exit)
	public void onExitClick() {
		exitDialog = DialogHelper.createConfirmDialog(this,
				getString(R.string.send_report_his_main_tip_1), this);
		exitDialog.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Starts the exit task for the current sendReportId through loadFirstPage.
		new ExitSendReportTask(SendReportDetailActivity.this,
				SendReportDetailActivity.this).setSendReportId(sendReportId)
				.loadFirstPage();
	}

	private void readArguments(Bundle savedInstanceState) {
		// Missing extras give id 0 and type -1. A type of -1 acts like 1 for the header and back
		// key, but it gets no RESULT_OK on exit. Neither field is kept in the saved state, so both
		// are read from the intent, which outlives a recreation, every time.
		sendReportId = getIntent().getLongExtra("id", 0);
		type= getIntent().getIntExtra("type", -1);
		if (savedInstanceState != null) {
			BundleUtils.restoreState(this, savedInstanceState);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		BundleUtils.saveState(this, outState);
	}

	public void onExitSuccess(String result) {
		ViewUtils.setGone(layout_exit, true);
		// The status takes the same text shown for delivery_status "4". Only type 1 hands the
		// caller RESULT_OK.
		delivery_status.setText(R.string.send_report_detail_tip_17);
		if (type == 1) {
			setResult(RESULT_OK);
		}
	}
}
