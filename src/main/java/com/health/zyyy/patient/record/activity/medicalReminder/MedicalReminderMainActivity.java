/*
 * Shows the current user's medicine reminders in a list and lets the user add, edit, delete and
 * switch them on or off. onCreate binds the views, restores saved state, starts an AsyncTask that
 * reads the user's alarms off the main thread, and builds a long-press dialog. When the query
 * returns, bindAlarms stores the list, builds the adapter and wires the long-press handler. While
 * the screen is resumed, rows talk back over the shared Otto bus: an Integer scrolls the list and
 * a MedicalReminderClockEvent switches an alarm. The add and edit screens report back through
 * onActivityResult, which reloads the list.
 */
package com.health.zyyy.patient.record.activity.medicalReminder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.AppConfig;
import butterknife.ButterKnife;
import com.health.zyyy.patient.BundleUtils;
import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.event.MedicalReminderClockEvent;
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.common.utils.TakeMedicalAlarmUtil;
import com.health.zyyy.patient.home.activity.home.HomeRecordFragment;
import com.health.zyyy.patient.record.activity.medicalReminder.adapter.ListItemMdeicalReminderAdapter;
import com.health.zyyy.patient.record.activity.medicalReminder.db.AlarmDB;
import com.squareup.otto.Subscribe;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.R;

public class MedicalReminderMainActivity extends BaseLoadingActivity<ArrayList<AlarmDB>> implements View.OnClickListener {

    @InjectView(R.id.tip)
    TextView tip;

    @InjectView(R.id.list_view)
    ScrollListView list_view;

    @InjectView(R.id.empty)
    TextView empty;

    private Dialog dialog;

    /**
     * Set by bindAlarms and null until the first query finishes; the dialog actions index it with
     * position.
     */
    List<AlarmDB> alarms;
    /**
     * Index of the last long-pressed row. The long-click handler writes it and the dialog actions
     * read it; it is kept across recreation under "item_position".
     */
    @State
    int position;
    /**
     * Id of the reminder to scroll to, handed to the adapter in bindAlarms. It is kept under "id"
     * across recreation, and the ExtraInjector can also fill it from the "id" extra.
     */
    @Nullable
    @State
    long alarmId;
    ListItemMdeicalReminderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_listview);
        // setContentView must run first, because injection can only find views that are already
        // inflated.
        ButterKnife.inject(this);
        // State is restored before loadAlarms, so a saved alarmId is already in place when
        // bindAlarms gives it to the adapter.
        BundleUtils.restoreState(this, savedInstanceState);
        initViews();
        loadAlarms();
        // The dialog is built synchronously here, while the query binds the list later on the main
        // thread, so the long-click handler finds it built.
        showEditDialog();
    }

    /**
     * Each call runs a fresh query for the logged-in user name. Its result replaces both alarms
     * and the adapter in bindAlarms.
     */
    private void loadAlarms() {
        new QueryMyPatientDBContact().execute(AppConfig.getInstance(this).getUserName());
    }

    private void initViews() {
        // 头部
        new HeaderView(this).setTitleResource(R.string.record_main_item_5)
                .setRightSmallImageHidden(R.drawable.btn_add_selector);
        list_view.setEmptyView(empty);
        tip.setText(R.string.medicine_reminder_tip_1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity is registered only between onResume and onPause, so row events posted while
        // the screen is in the background are not delivered here.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    /**
     * Otto delivers every Integer posted on the bus here, including the position a row posts when
     * it matches the selected id. The size check ignores positions past the end of the list:
     * position 5 with 3 alarms does nothing.
     */
    @Subscribe
    public void onAlarmHappened(Integer position) {
        if (alarms.size() > position) {
            list_view.setSelection(position);
        }
    }

    /**
     * Applies a row's toggle. pos picks the AlarmDB shown at that list position. startDay and the
     * split times rebuild userFlag, and isOpen takes the posted "1" or "0". The record is then
     * saved, and its alarms are scheduled for "1" or cancelled for anything else.
     */
    @Subscribe
    public void clock(MedicalReminderClockEvent event) {
        int pos = event.timePos;
        String type = event.clockTime;

        AlarmDB alarmDB = (AlarmDB) list_view.getItemAtPosition(pos);

        // For example, timeString "08:00,20:00" gives buildAlarmStates two entries.
        String[] array = alarmDB.timeString.split(",");
        alarmDB.userFlag = TakeMedicalAlarmUtil.buildAlarmStates(alarmDB.startDay, array);
        alarmDB.isOpen = type;
        AlarmDB.update2(this, alarmDB);
        if("1".equals(type)) {
            TakeMedicalAlarmUtil.scheduleAlarms(this, alarmDB);
        } else {
            TakeMedicalAlarmUtil.cancelAlarms(this, alarmDB);
        }
    }

    /**
     * Opens the add screen with request code 1001; a RESULT_OK reply reloads the list.
     */
    @OnClick(R.id.header_right_small)
    public void getType() {
        startActivityForResult(new Intent(this, MedicalReminderAddActivity.class), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the edit screen started from the dialog and 1001 is the add screen. Any other
        // code, or a result other than RESULT_OK, leaves the list as it is.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            loadAlarms();
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            loadAlarms();
        }

    }

    /**
     * Runs when this activity is reused with a new intent. A missing "id" gives -1, which the
     * adapter treats as no selection. Otherwise the rebind makes the matching row post its
     * position, and onAlarmHappened scrolls to it. This needs adapter to be set, so bindAlarms
     * must already have run.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        long alarmId = intent.getLongExtra("id", -1);
        adapter.setSelectedId(alarmId);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataLoaded(ArrayList<AlarmDB> data) {

    }

    //编辑dialog
    @SuppressLint("InflateParams")
    public void showEditDialog() {
        // Built once per activity and shown by the long-click handler; onClick below handles its
        // three buttons.
        dialog = new Dialog(this, R.style.EditDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_record_edit, null);
        ((TextView) view.findViewById(R.id.close_type_1)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.close_type_2)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.close_type_3)).setOnClickListener(this);
        DisplayMetrics d = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(d);
        // The dialog is 70% of the screen width, so a 1080 px wide screen gives 756 px; its height
        // wraps the content.
        int with= (int) (d.widthPixels * 0.7);
        dialog.setContentView(view, new LinearLayout.LayoutParams(with, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

    }

    /**
     * Every action works on the row at position, the index saved by the last long-press.
     */
    @Override
    public void onClick(View v) {
        AlarmDB adb;
        switch (v.getId()) {
            case R.id.close_type_1:
                // 编辑
                adb = alarms.get(position);
                // Request code 1000 makes onActivityResult reload the list when the edit screen
                // returns RESULT_OK.
                startActivityForResult(new Intent(this, MedicalReminderEditActivity.class).putExtra("model", adb), 1000);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            // Delete cancels the reminder's alarms and removes its database row before
            // alarms.remove(position), because after the removal that index names a different
            // reminder. For example, deleting index 1 of three moves the old third item to index
            // 1.
            case R.id.close_type_2:
                // 删除

                TakeMedicalAlarmUtil.cancelAlarms(this, alarms.get(position));
                AlarmDB.deleteById(this, alarms.get(position).id);
                alarms.remove(position);
                adapter.notifyDataSetChanged();
                HomeRecordFragment.refreshPending = true;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.close_type_3:
                // 取消
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
        }

    }

    //查询当前账号所有提醒
    class QueryMyPatientDBContact extends AsyncTask<String, String, List<AlarmDB>> {

        /**
         * Runs on a background thread; objects[0] is the user name passed in by loadAlarms.
         */
        @Override
        protected List<AlarmDB> doInBackground(String... objects) {

            return queryAlarms(objects);
        }

        /**
         * Runs on the main thread, so bindAlarms may touch the views.
         */
        @Override
        protected void onPostExecute(List<AlarmDB> alarmDBs) {

            bindAlarms(alarmDBs);
        }

        protected List<AlarmDB> queryAlarms(String... objects) {

            return AlarmDB.queryByUserName(MedicalReminderMainActivity.this, objects[0]);

        }

        protected void bindAlarms(List<AlarmDB> alarmDBs) {
            super.onPostExecute(alarmDBs);
            alarms = alarmDBs;
            // Every load builds a new adapter, so each reload resets the list and gives alarmId to
            // the adapter again.
            adapter = new ListItemMdeicalReminderAdapter(MedicalReminderMainActivity.this, alarms);
            adapter.setSelectedId(alarmId);
            list_view.setAdapter(adapter);
            // A long-press records the row index for the dialog actions and returns true, so the
            // press is consumed and no regular item click follows.
            list_view.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
                    position = pos;
                    dialog.show();
                    return true;
                }
            });
        }
    }
}
