/*
 * Lets the user edit an existing medicine reminder, which arrives as a parcelable AlarmDB under
 * the intent extra "model", and then writes it back. On save it reschedules or cancels the
 * reminder's alarms. onCreate sets the layout, binds the views, loads the record and the rateType
 * state, and then fills the form. The times list is shared with the list adapter: the time picker
 * adds entries and bus events remove them, and each change refreshes the adapter and the divider
 * line. Saving validates the form, copies the inputs into the same AlarmDB object, persists it and
 * flags the home record screen.
 */
package com.health.zyyy.patient.record.activity.medicalReminder;

import android.app.TimePickerDialog;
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

public class MedicalReminderEditActivity extends BaseActivity implements TimePickerDialog.OnTimeSetListener, WheelDateDialog.WheelDateOnClickListener {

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
    long reminderId;

    @State String rateType;
    Calendar calendar = Calendar.getInstance();
    /**
     * Holds the reminder times as "HH:mm" strings. The list is shared by reference with
     * timeAdapter, so each change must be followed by notifyDataSetChanged before it shows.
     */
    ArrayList<String> times = new ArrayList<>();
    ListItemMdeicalReminderDetailTimeAdapter timeAdapter;
    AlarmDB alarm;
    WheelDateDialog dateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_record_medical_reminder_add);
        ButterKnife.inject(this);

        // This call must come before fillForm, because fillForm reads alarm and alarm is only set
        // here.
        restoreInstanceState(savedInstanceState);

        new HeaderView(this).setTitleResource(R.string.record_main_item_5).setRightButtonText(R.string.save);

        fillForm();
    }

    private void fillForm() {
        drug_name.setText(alarm.drugName);
        start_day.setText(alarm.startDay);
        rate.setText(alarm.rate);
        rateType = alarm.rateType;
        // This guards the split, because splitting an empty string on "," gives one empty element
        // and would add a blank time. With "08:00,12:30", the list becomes ["08:00", "12:30"].
        if (alarm.timeString.length() > 0) {
            String[] count = alarm.timeString.split(",");
            for (int i = 0; i < count.length; i++) {
                times.add(count[i]);
            }
        }
        // list_line is shown only while at least one time is listed.
        if (times.size() > 0) {
            ViewUtils.setGone(list_line, false);
        }
        else {
            ViewUtils.setGone(list_line, true);
        }
        timeAdapter = new ListItemMdeicalReminderDetailTimeAdapter(this, times);
        list_view.setAdapter(timeAdapter);
        // "1" marks an enabled reminder. Any other value, including null, leaves the toggle off.
        if ("1".equals(alarm.isOpen)) {
            toggle.setChecked(true);
        }
        else {
            toggle.setChecked(false);
        }
    }

    @OnClick(R.id.rate)
    public void toggleTypeLayout() {
        if (type_layout.getVisibility() == View.VISIBLE) {
            ViewUtils.setGone(type_layout, true);
        } else {
            ViewUtils.setGone(type_layout, false);
        }
    }

    @OnClick(R.id.start_day)
    public void showDatePicker() {
        dateDialog = new WheelDateDialog(this, start_day.getText()
                .toString());
        dateDialog.setDateSelectedListener(this);
        dateDialog.show();
    }

    /**
     * 选择日期
     */
    @Override
    public void onDateSelected(String date, int time) {
        start_day.setText(date);
    }

    /**
     * Each of the four type handlers hides the choices, shows the matching label and stores its
     * code.
     */
    @OnClick(R.id.type_1)
    public void selectRateType0() {
        ViewUtils.setGone(type_layout, true);
        rate.setText(R.string.medicine_reminder_tip_11);
        rateType = "0";
    }

    @OnClick(R.id.type_2)
    public void selectRateType1() {
        ViewUtils.setGone(type_layout, true);
        rate.setText(R.string.medicine_reminder_tip_12);
        rateType = "1";
    }

    @OnClick(R.id.type_3)
    public void selectRateType2() {
        ViewUtils.setGone(type_layout, true);
        rate.setText(R.string.medicine_reminder_tip_13);
        rateType = "2";
    }

    @OnClick(R.id.type_4)
    public void selectRateType3() {
        ViewUtils.setGone(type_layout, true);
        rate.setText(R.string.medicine_reminder_tip_14);
        rateType = "3";
    }

    @OnClick(com.qq.mid.R.id.add)
    public void showTimePicker() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // The final true asks for a 24-hour picker, which starts at the current hour and minute.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, this, hourOfDay, minute, true);
        timePickerDialog.setCanceledOnTouchOutside(false);
        timePickerDialog.show();
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Builds a zero-padded key, so 9:05 becomes "09:05". The same time always gives the same
        // string, which lets the contains check skip duplicates.
        String timeString = twoDigits(hourOfDay) + ":" + twoDigits(minute);
        if (!times.contains(timeString)) {
            times.add(timeString);
            ComparatorUtil bc = new ComparatorUtil();
            // Sorts with ComparatorUtil before refreshing, so the list shows in that comparator's
            // order.
            Collections.sort(times, bc);
            if (times.size() > 0) {
                ViewUtils.setGone(list_line, false);
            }
            else {
                ViewUtils.setGone(list_line, true);
            }
            timeAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.header_right_btn)
    public void saveReminder() {
        // Requires a drug name, start day and rate label that are not blank after trimming, plus
        // at least one time. Otherwise only a toast is shown and nothing is saved.
        if (drug_name.getText().toString().trim().length() > 0
                && start_day.getText().toString().trim().length() > 0
                && rate.getText().toString().trim().length() > 0
                && times.size() > 0) {
            // cancel the previously scheduled alarm before the reminder is changed
            if (alarm.isOpen.equals("1")) {
                TakeMedicalAlarmUtil.cancelAlarms(MedicalReminderEditActivity.this, alarm);
            }
            alarm.rateType = rateType;
            alarm.userName = AppConfig.getInstance(MedicalReminderEditActivity.this).getUserName();
            alarm.drugName = drug_name.getText().toString();
            alarm.startDay = start_day.getText().toString();
            alarm.rate = rate.getText().toString();

            // Joins the times with commas, the same format fillForm splits. For example, ["08:00",
            // "12:30"] gives "08:00,12:30".
            String alarmTimes = "";
            for (int i = 0; i < times.size(); i++) {
                if (i == 0) {
                    alarmTimes = alarmTimes + times.get(i);
                } else {
                    alarmTimes = alarmTimes + "," + times.get(i);
                }
            }
            alarm.userFlag = TakeMedicalAlarmUtil.buildAlarmStates(start_day.getText().toString(), times);
            alarm.timeString = alarmTimes;
            // Stores "1" or "0", the values fillForm checks when it sets the toggle.
            alarm.isOpen = toggle.isChecked() ? "1" : "0";
            // The record is written first, and then alarms are scheduled or cancelled to match the
            // toggle.
            AlarmDB.update2(MedicalReminderEditActivity.this, alarm);
            if (toggle.isChecked()) {
                TakeMedicalAlarmUtil.scheduleAlarms(MedicalReminderEditActivity.this, alarm);
            }
            else {
                TakeMedicalAlarmUtil.cancelAlarms(MedicalReminderEditActivity.this, alarm);
            }

            // Sets the home record screen's static refreshPending flag before this screen returns.
            HomeRecordFragment.refreshPending = true;

            // RESULT_OK tells the calling screen that the reminder was saved.
            setResult(RESULT_OK);
            finish();
        } else {
            Toaster.showShort(this, R.string.medicine_reminder_tip_19);
        }
    }

    /**
     * Handles removal events from the bus. recordType is used as an index into times, so it must
     * match a current list position, or remove throws IndexOutOfBoundsException.
     */
    @Subscribe public void register(RecordCommonEvent event) {
        int position = event.recordType;
        times.remove(position);
        if (times.size() > 0) {
            ViewUtils.setGone(list_line, false);
        }
        else {
            ViewUtils.setGone(list_line, true);
        }
        timeAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means removal events reach this screen
        // only between those two calls.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    private String twoDigits(int n) {
        String tmp = n + "";

        // Pads single digits only: 7 gives "07", and 12 stays "12".
        return tmp.length() == 1 ? "0" + tmp : tmp;
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        // alarm is always read from the intent, even after recreation. Only the saved state is
        // taken from the bundle.
        alarm = getIntent().getParcelableExtra("model");
        if (savedInstanceState != null) {
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Hands the bundle to BundleUtils; restoreInstanceState passes the same bundle to
        // BundleUtils.restoreState on recreation.
        BundleUtils.saveState(this, outState);
    }
}
