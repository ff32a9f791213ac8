/*
 * Shows one reservation item's details. onCreate sets the layout, binds the views, restores
 * reservationId and position, sets the title, then calls getType to request api.tjtc.detail2.0
 * with that id. onDataLoaded writes the returned ListItemReservation into the views. reservationId
 * and position are @State fields, which the Icepick adapter saves with the instance state.
 */
package com.health.zyyy.patient.service.activity.reservation;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.service.activity.reservation.model.ListItemReservation;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import zj.health.zyyy.R;

public class ReservationDetailActivity extends
		BaseLoadingActivity<ListItemReservation> {

	@State
	long reservationId;

	@State
	int position;

	@InjectView(R.id.ico)
	ImageView ico;

	@InjectView(R.id.name)
	TextView name;

	@InjectView(R.id.lcjc)
	TextView lcjc;

	@InjectView(R.id.m_cost)
	TextView m_cost;

	@InjectView(R.id.f_cost)
	TextView f_cost;

	@InjectView(R.id.belong)
	TextView belong;

	@InjectView(R.id.sysjc)
	TextView sysjc;

	@InjectView(R.id.yqjc)
	TextView yqjc;

	@InjectView(R.id.other)
	TextView other;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_reservation_detail);
		ButterKnife.inject(this);
		// Runs before getType so that a recreated activity requests the detail for its saved
		// reservationId.
		restoreState(savedInstanceState);
		new HeaderView(this).setTitleResource(R.string.service_action_4);
		getType();
	}

	private void getType() {
		new RequestBuilder(this)
				.api("api.tjtc.detail2.0")
				.param("id", Long.valueOf(reservationId))
				.parse("model", ListItemReservation.class)
				.request();
	}

	private void restoreState(Bundle savedInstanceState) {
		BundleUtils.restoreState(this, savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		BundleUtils.saveState(this, outState);
	}

	@Override
	public void onDataLoaded(ListItemReservation data) {
		// Alternates the icon by list position: 0 and 2 give type_1, while 1 and 3 give type_2. A
		// negative odd position such as -1 leaves remainder -1 and also gives type_2.
		if (position % 2 == 0) {
			ico.setImageResource(R.drawable.ico_reservation_type_1);
		} else {
			ico.setImageResource(R.drawable.ico_reservation_type_2);
		}
		name.setText(data.name);
		lcjc.setText(data.lcjc);
		belong.setText(data.belong);
		// A cost that is null or only whitespace, such as "  ", trims to length 0 and hides the
		// view; any other cost is shown as text.
		if (data.m_cost != null && data.m_cost.trim().length() > 0) {
			m_cost.setText(data.m_cost);
			ViewUtils.setGone(m_cost, false);
		} else {
			ViewUtils.setGone(m_cost, true);
		}

		if (data.f_cost != null && data.f_cost.trim().length() > 0) {
			f_cost.setText(data.f_cost);
			ViewUtils.setGone(f_cost, false);
		} else {
			ViewUtils.setGone(f_cost, true);
		}

		sysjc.setText(data.sysjc);
		yqjc.setText(data.yqjc);
		other.setText(data.other);
	}

}
