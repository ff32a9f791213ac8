/*
 * Adapts a list of AlarmDB reminders into rows showing drug name, start day, rate, a grid of
 * reminder times and an on/off toggle. The selected id lives in a static field. setSelectedId
 * stores it and forces a rebind; the row whose alarm id matches then posts its position on the bus
 * once and clears the selection. Toggling a row posts a MedicalReminderClockEvent with that row's
 * position, which MedicalReminderMainActivity turns into scheduling or cancelling alarms.
 */
package com.health.zyyy.patient.record.activity.medicalReminder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.common.event.MedicalReminderClockEvent;
import com.health.zyyy.patient.common.ui.ScrollGridView;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.record.activity.medicalReminder.db.AlarmDB;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.R;

public class ListItemMdeicalReminderAdapter extends
        FactoryAdapter<AlarmDB> {
	
	/**
	 * Static so the static ViewHolder can pass it to the time grid adapter; each new adapter
	 * overwrites it.
	 */
	public static Context context;

	public ListItemMdeicalReminderAdapter(Context context,
                                          List<AlarmDB> contents) {
		super(context, contents);
		this.context = context;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_record_medical_reminder;
	}

	@Override
	protected ViewHolderFactory<AlarmDB> createViewHolder(View view) {
		return new ViewHolder(view);
	}

	/**
	 * Alarm id to scroll to, where -1 means none. ViewHolder.bind reads it and then clears it.
	 */
	private static long selectedId;

	public void setSelectedId(long id) {
		selectedId = id;
		notifyDataSetChanged();
	}

	static class ViewHolder implements ViewHolderFactory<AlarmDB> {
		@InjectView(R.id.drug_name)
		TextView drug_name; // 药品名称

		@InjectView(R.id.start_day)
		TextView start_day; // 开始时间

		@InjectView(R.id.toggle)
		ToggleButton toggle;

		@InjectView(R.id.next_day)
		TextView next_day; // 最近一次提醒

		@InjectView(R.id.gride_view)
		ScrollGridView gride_view; // 提醒时间

		ArrayList<String> times = new ArrayList<String>();

		AlarmDB alarm;
		/**
		 * Row index from the last bind. Holders are reused, so it always follows the row currently
		 * shown.
		 */
		int position;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(AlarmDB obj, int position,
				FactoryAdapter<AlarmDB> adapter) {

			if (ListItemMdeicalReminderAdapter.selectedId != -1
					&& selectedId == obj.id) {
				// Posted once: the screen's setSelection lays the list out again, which binds this
				// row again.
				BusProvider.getBus().post(position);
				selectedId = -1;
			}

			alarm = obj;
			this.position = position;
			drug_name.setText(alarm.drugName);
			start_day.setText(alarm.startDay);
			next_day.setText(alarm.rate);
			// The holder is reused for other rows, so times from the previous row are dropped
			// first. For example, "08:00,12:30" then yields two entries.
			times.clear();

			if (alarm.timeString.length() > 0) {
				String[] onlyTime = alarm.timeString.split(",");
				for (int i = 0; i < onlyTime.length; i++) {
					times.add(onlyTime[i]);
				}
			}

			ListItemMdeicalReminderTimeAdapter timeAdapter = new ListItemMdeicalReminderTimeAdapter(context, times);
			gride_view.setAdapter(timeAdapter);

			// Only "1" checks the toggle; every other value leaves it off.
			if (alarm.isOpen.equals("1")) {
				toggle.setChecked(true);
			} else {
				toggle.setChecked(false);
			}

		}

		@OnClick(R.id.toggle)
		public void onToggleClick() {
			// ToggleButton flips its state before the click listener runs, so isChecked is already
			// the new state: checked posts "1" and unchecked posts "0".
			if (toggle.isChecked()) {
				BusProvider.getBus().post(
						new MedicalReminderClockEvent(position, "1"));
			} else {
				BusProvider.getBus().post(
						new MedicalReminderClockEvent(position, "0"));
			}
		}
	}
}
