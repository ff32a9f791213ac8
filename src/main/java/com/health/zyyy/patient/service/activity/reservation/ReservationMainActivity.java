/*
 * Lists reservations and opens the details of a chosen one. onCreate binds the views, attaches the
 * empty text and requests the paged api.tjtc.list2.0 list, and onDataLoaded puts the result into a
 * new ListItemReservationAdapter. The activity listens on the event bus only between onResume and
 * onPause, and each ReservationEvent received then starts ReservationDetailActivity.
 */
package com.health.zyyy.patient.service.activity.reservation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BusProvider;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.event.ReservationEvent;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.service.activity.reservation.adapter.ListItemReservationAdapter;
import com.health.zyyy.patient.service.activity.reservation.model.ListItemReservation;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import zj.health.zyyy.R;

public class ReservationMainActivity extends
		BaseLoadingActivity<ArrayList<ListItemReservation>> {

	@InjectView(R.id.list_view)
	ListView list_view;

	@InjectView(R.id.empty)
	TextView empty;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_reservation_mian);
		ButterKnife.inject(this);
		new HeaderView(this).setTitleResource(R.string.service_action_4);
		bindEmptyView();
		loadList();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with unregister in onPause, so events posted while the screen is paused are not
		// delivered here.
		BusProvider.getBus().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		BusProvider.getBus().unregister(this);
	}

	@Subscribe
	public void next(ReservationEvent event) {
		if(event!=null){
			// event.status is sent as the position extra, which the detail screen uses to pick its
			// icon.
			startActivity(new Intent(this,ReservationDetailActivity.class).putExtra("id",event.reservationId).putExtra("position", event.status));
		}
	}

	private void bindEmptyView() {
		// The ListView shows empty in place of the rows whenever its adapter has no items.
		list_view.setEmptyView(empty);
	}

	private void loadList() {
		new RequestPagerBuilder(this).api("api.tjtc.list2.0").paging()
				.parse("list", ListItemReservation.class).request();
	}

	/**
	 * Runs for taps on the tip view through the listener the view injector sets, and opens the
	 * dialer with a fixed number.
	 */
	@OnClick(R.id.tip)
	public void getType() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:0000-00000000"));
		startActivity(intent);
	}

	@Override
	public void onDataLoaded(ArrayList<ListItemReservation> data) {
		// Builds a new adapter for each load, which replaces any earlier list.
		ListItemReservationAdapter adapter = new ListItemReservationAdapter(
				this, data);
		list_view.setAdapter(adapter);
	}
}
