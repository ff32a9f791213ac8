/*
 * Lets the user create a medication reminder from a drug name, a start date picked on a wheel
 * dialog, one of four type options and a list of distinct HH:mm times. The times list is the
 * shared state behind the adapter. onTimeSet adds to it and bus events remove from it, and both
 * keep list_line visible only while it is non-empty. onSaveClick validates the inputs, writes an
 * AlarmDB row and schedules alarms only when the toggle is on. It then flags the home record
 * screen for refresh and finishes with RESULT_OK.
 */
package com.health.zyyy.patient.record.activity.medicalReminder;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.common.event.RecordCommonEvent;
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.common.utils.ComparatorUtil;
import com.health.zyyy.patient.common.utils.TakeMedicalAlarmUtil;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.home.activity.home.HomeRecordFragment;
import com.health.zyyy.patient.record.activity.medicalReminder.adapter.ListItemMdeicalReminderDetailTimeAdapter;
import com.health.zyyy.patient.record.activity.medicalReminder.db.AlarmDB;
import com.squareup.otto.Subscribe;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.widget.date.WheelDateDialog;

import icepick.State;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import zj.health.zyyy.R;

public class MedicalReminderAddActivity extends BaseActivity implements
        TimePickerDialog.OnTimeSetListener, WheelDateDialog.WheelDateOnClickListener {

    @InjectView(R.id.drug_name)
    EditText drug_name;
    @InjectView(R.id.start_day)
    TextView start_day;
    @InjectView(com.qq.mid.R.id.add)
    ImageView add;
    @InjectView(R.id.list_view)
    ScrollListView list_view;
    @InjectView(R.id.rate)
    TextView rate;
    @InjectView(R.id.type_layout)
    LinearLayout type_layout;
    @InjectView(R.id.toggle)
    ToggleButton toggle;
    @InjectView(R.id.list_line)
    ImageView list_line;

    Calendar calendar = Calendar.getInstance();

    /**
     * Times as zero-padded "HH:mm" strings, kept free of duplicates by onTimeSet.
     */
    ArrayList<String> times = new ArrayList<String>();
    ListItemMdeicalReminderDetailTimeAdapter adapter;

    WheelDateDialog dateDialog;
    tpDialog timePicker;

    long selectedId;

    @State
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_medical_reminder_add);
        // The views must exist before binding, so injection follows setContentView; restoreState
        // runs after binding.
        ButterKnife.inject(this);
        restoreState(savedInstanceState);

        HeaderView headerView = new HeaderView(this);
        headerView.setTitleResource(R.string.record_main_item_5).setRightButtonText(R.string.save);

        // Builds the adapter here, so it exists before onTimeSet or a bus event calls
        // notifyDataSetChanged on it.
        refreshTimeList();
    }

    /**
     * Shows list_line only when at least one time exists, then attaches a new adapter backed by
     * the same times list, so later edits appear after notifyDataSetChanged.
     */
    private void refreshTimeList() {
        if (times.size() > 0) {
            ViewUtils.setGone(list_line, false);
        } else {
            ViewUtils.setGone(list_line, true);
        }
        adapter = new ListItemMdeicalReminderDetailTimeAdapter(this, times);
        list_view.setAdapter(adapter);
    }

    @OnClick(R.id.rate)
    public void onRateClick() {
        // Toggles type_layout; any state other than VISIBLE, including INVISIBLE, leads to showing
        // it.
        if (type_layout.getVisibility() == View.VISIBLE) {
            ViewUtils.setGone(type_layout, true);
        } else {
            ViewUtils.setGone(type_layout, false);
        }
    }

    @OnClick(R.id.start_day)
    public void onStartDayClick() {
        // The current start_day text is passed as the dialog's initial value, so an empty field
        // hands it an empty string.
        dateDialog = new WheelDateDialog(this, start_day.getText().toString());
        dateDialog.setDateSelectedListener(this);
        dateDialog.show();
    }

    @Override
    public void onDateSelected(String date, int tag) {
        start_day.setText(date);
    }

    /**
     * Each type handler hides the options, shows the matching tip text in rate and stores its
     * code, here "0".
     */
    @OnClick(R.id.type_1)
    public void onType1Click() {
        ViewUtils.setGone(type_layout, true);
        rate.setText(R.string.medicine_reminder_tip_11);
        type = "0";
    }

    @OnClick(R.id.type_2)
    public void onType2Click() {
        ViewUtils.setGone(type_layout, true);
        rate.setText(R.string.medicine_reminder_tip_12);
        type = "1";
    }

    @OnClick(R.id.type_3)
    public void onType3Click() {
        ViewUtils.setGone(type_layout, true);
        rate.setText(R.string.medicine_reminder_tip_13);
        type = "2";
    }

    @OnClick(R.id.type_4)
    public void onType4Click() {
        ViewUtils.setGone(type_layout, true);
        rate.setText(R.string.medicine_reminder_tip_14);
        type = "3";
    }

    @OnClick(com.qq.mid.R.id.add)
    public void onAddTimeClick() {
        // The picker opens at the current hour and minute in 24-hour mode, and touching outside it
        // does not dismiss it.
        calendar.setTimeInMillis(System.currentTimeMillis());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        timePicker = new tpDialog(this, this, hour, minute, true);
        timePicker.setCanceledOnTouchOutside(false);
        timePicker.show();
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // For hour 7 and minute 5 this yields "07:05".
        String time = formatTwoDigits(hour) + ":" + formatTwoDigits(minute);

        // A time already in the list is ignored, so picking 08:00 twice leaves a single entry and
        // no refresh.
        if (!times.contains(time)) {
            times.add(time);
            ComparatorUtil comparator = new ComparatorUtil();
            // List order is whatever ComparatorUtil defines.
            Collections.sort(times, comparator);
            if (times.size() > 0) {
                ViewUtils.setGone(list_line, false);
            } else {
                ViewUtils.setGone(list_line, true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Pads a one-character value with a leading zero: 9 becomes "09", while 12 stays "12".
     */
    private String formatTwoDigits(int data) {
        String text = data + "";
        if (text.length() == 1) {
            text = "0" + text;
        }
        return text;
    }

    @OnClick(R.id.header_right_btn)
    public void onSaveClick() {
        // A non-blank drug name, start day and rate text and at least one time are all required;
        // otherwise a tip is shown and nothing is saved.
        if (!(drug_name.getText().toString().trim().length() > 0
                && start_day.getText().toString().trim().length() > 0
                && rate.getText().toString().trim().length() > 0
                && times.size() > 0)) {
            Toaster.showShort(this, R.string.medicine_reminder_tip_19);
            return;
        }
        AlarmDB bean = new AlarmDB();
        bean.userName = AppConfig.getInstance(this).getUserName();
        bean.drugName = drug_name.getText().toString();
        bean.startDay = start_day.getText().toString();
        bean.rate = rate.getText().toString();
        bean.rateType = type;
        String time = "";
        // Joins times with commas in list order, so ["08:00","20:30"] becomes "08:00,20:30".
        for (int i = 0; i < times.size(); i++) {
            if (i == 0) {
                time += (String) times.get(i);
            } else {
                time += "," + (String) times.get(i);
            }
        }
        String date = start_day.getText().toString();
        bean.userFlag = TakeMedicalAlarmUtil.buildAlarmStates(date, times);
        bean.timeString = time;
        // isOpen stores the toggle as "1" or "0", and alarms are scheduled only in the "1" case,
        // after the row is inserted.
        bean.isOpen = toggle.isChecked() ? "1" : "0";
        AlarmDB.insert(this, bean);
        if (toggle.isChecked())
            TakeMedicalAlarmUtil.scheduleAlarms(this, bean);
        // Marks the home record fragment for reloading before this screen closes.
        HomeRecordFragment.refreshPending = true;
        setResult(RESULT_OK);
        finish();
    }

    @Subscribe
    public void register(RecordCommonEvent event) {
        // The event's recordType is used as an index into times, so it must lie between 0 and
        // size-1, or remove throws IndexOutOfBoundsException.
        int position = event.recordType;
        times.remove(position);
        if (times.size() > 0) {
            ViewUtils.setGone(list_line, false);
        } else {
            ViewUtils.setGone(list_line, true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the bus registration is tied to onResume and onPause, removal events arrive only
        // while this screen is in the foreground.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    /**
     * A new instance is created on each add-time click, and its time-set callback goes to this
     * activity's onTimeSet.
     */
    class tpDialog extends TimePickerDialog {

        public tpDialog(Context context, OnTimeSetListener listener, int hour, int minute,
                        boolean is24HourView) {
            super(context, listener, hour, minute, is24HourView);
        }

        // Deliberately skips the default onStop handling
        @Override
        protected void onStop() {

        }

    }

    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after the superclass save, so BundleUtils writes this activity's state into the
        // same outState.
        BundleUtils.saveState(this, outState);
    }

}
