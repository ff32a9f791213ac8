/*
 * Shows the home record tab as six rows, each giving a name and a date for the latest item in one
 * category and opening that category's screen when tapped. The root view is inflated once and
 * reused, `onViewCreated` binds the views, and `onResume` reloads whenever `refreshPending` is
 * true. `loadData` starts two independent loads: `RecordMainTask` yields the `RecordModel` that
 * `onDataLoaded` writes into rows 1 to 5, while the `QueryMyPatientDBContact` AsyncTask reads
 * alarms for the current user name and fills row 6. The two loads may finish in either order.
 */
package com.health.zyyy.patient.home.activity.home;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.common.base.BaseLoadingFragment;
import com.health.zyyy.patient.home.activity.home.model.RecordModel;
import com.health.zyyy.patient.home.activity.home.task.RecordMainTask;
import com.health.zyyy.patient.record.activity.check.CheckMainActivity;
import com.health.zyyy.patient.record.activity.medicalHistory.MedicalHistoryMainActivity;
import com.health.zyyy.patient.record.activity.medicalReminder.MedicalReminderMainActivity;
import com.health.zyyy.patient.record.activity.medicalReminder.db.AlarmDB;
import com.health.zyyy.patient.record.activity.takeMedicine.TakeMedicineMainActivity;
import com.health.zyyy.patient.record.activity.unwell.UnwellMainActivity;
import com.health.zyyy.patient.user.activity.reportHis.UserReportHistoryListActivity;

import java.util.List;

import zj.health.zyyy.R;

public class HomeRecordFragment extends BaseLoadingFragment<RecordModel> {
    /**
     * Cached across `onCreateView` calls so the same hierarchy, with its already bound views and
     * listeners, is returned each time.
     */
    private View rootView;
    /**
     * Static, so it is shared by every instance of this class. This class only ever assigns it
     * true, so each `onResume` triggers a reload. As a `Boolean` wrapper, it would throw on
     * unboxing in `onResume` if set to null.
     */
    public static Boolean refreshPending = true;
    /**
     * Starts non-null so `showOperation` can write the operation fields even before the first
     * `onDataLoaded`.
     */
    public RecordModel recordModel = new RecordModel();

    /**
     * Package-private so the injector in the same package can assign it directly.
     */
    @InjectView(R.id.record_item_1_name)
    TextView record_item_1_name;
    @InjectView(R.id.record_item_1_date)
    TextView record_item_1_date;

    @InjectView(R.id.record_item_2_name)
    TextView record_item_2_name;
    @InjectView(R.id.record_item_2_date)
    TextView record_item_2_date;

    @InjectView(R.id.record_item_3_name)
    TextView record_item_3_name;
    @InjectView(R.id.record_item_3_date)
    TextView record_item_3_date;

    @InjectView(R.id.record_item_4_name)
    TextView record_item_4_name;
    @InjectView(R.id.record_item_4_date)
    TextView record_item_4_date;

    @InjectView(R.id.record_item_5_name)
    TextView record_item_5_name;
    @InjectView(R.id.record_item_5_date)
    TextView record_item_5_date;

    @InjectView(R.id.record_item_6_name)
    TextView record_item_6_name;
    @InjectView(R.id.record_item_6_date)
    TextView record_item_6_date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call. With `attachToRoot` false, `container` only supplies
        // layout parameters and the view is not added to it.
        if (rootView == null) {
            rootView = inflater.inflate(
                    R.layout.layout_home_fragment_activity_4, container, false);
        }

        // When the fragment's view is recreated, the cached `rootView` can still be attached to
        // its old parent. Detaching it first lets the framework add it again without the "child
        // already has a parent" `IllegalStateException`.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Because `rootView` is reused, this rebinds the same views on every view creation and
        // replaces their click listeners.
        ButterKnife.inject(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (refreshPending) {
            loadData();
        }
    }

    private void loadData() {
        // Both loads are started together and neither waits for the other.
        new RecordMainTask(getActivity(), this).loadFirstPage();

        // The stored user name becomes `params[0]` of the alarm query.
        new QueryMyPatientDBContact().execute(AppConfig.getInstance(getActivity()).getUserName());
    }

    @OnClick(R.id.record_item_3_layout)
    public void openReport() {
        // Opens the report history list with extra `type` set to the string "0" and extra `show`
        // set to true.
        this.startActivity(new Intent(getActivity(), UserReportHistoryListActivity.class)
                .putExtra("type", "0")
                .putExtra("show", true));
    }

    @OnClick(R.id.record_item_1_layout)
    public void openMedicalHistory() {
        this.startActivity(new Intent(getActivity(), MedicalHistoryMainActivity.class));
    }

    @OnClick(R.id.record_item_2_layout)
    public void openCheck() {
        this.startActivity(new Intent(getActivity(), CheckMainActivity.class));
    }

    @OnClick(R.id.record_item_4_layout)
    public void openTakeMedicine() {
        this.startActivity(new Intent(getActivity(), TakeMedicineMainActivity.class));
    }

    @OnClick(R.id.record_item_5_layout)
    public void openUnwell() {
        this.startActivity(new Intent(getActivity(), UnwellMainActivity.class));
    }

    @OnClick(R.id.record_item_6_layout)
    public void openMedicalReminder() {
        this.startActivity(new Intent(getActivity(), MedicalReminderMainActivity.class));
    }

    @Override
    public void onDataLoaded(RecordModel model) {
        // Replaces the whole model. If the alarm query finished first, the operation fields it
        // wrote are left behind on the previous object.
        this.recordModel = model;
        refreshPending = true;

        // Row 6 is not touched here; it is filled only from the alarm query.
        record_item_1_name.setText(recordModel.disease_name);
        record_item_1_date.setText(recordModel.disease_date);

        record_item_2_name.setText(recordModel.check_name);
        record_item_2_date.setText(recordModel.check_date);

        record_item_3_name.setText(recordModel.report_name);
        record_item_3_date.setText(recordModel.report_date);

        record_item_4_name.setText(recordModel.medication_name);
        record_item_4_date.setText(recordModel.medication_date);

        record_item_5_name.setText(recordModel.discomfort_name);
        record_item_5_date.setText(recordModel.discomfort_date);
    }

    /**
     * Inner rather than static, so results can be written straight into the fragment's row 6 views
     * and `recordModel`. `doInBackground` runs on a worker thread and `onPostExecute` on the main
     * thread.
     */
    class QueryMyPatientDBContact extends AsyncTask<String, Void, List<AlarmDB>> {

        @Override
        protected List<AlarmDB> doInBackground(String... params) {
            return queryAlarms(params);
        }

        @Override
        protected void onPostExecute(List<AlarmDB> list) {
            showOperation(list);
        }

        protected List<AlarmDB> queryAlarms(String... params) {
            return AlarmDB.queryLatestByUserName(getActivity(), params[0]);
        }

        protected void showOperation(List<AlarmDB> list) {
            super.onPostExecute(list);
            // Treats only the first element as the latest alarm. A null list, an empty list or a
            // null first element falls through to the placeholder. For example, a list of [A, B]
            // shows A's `drugName` and `startDay`.
            if (list != null && list.size() > 0 && list.get(0) != null) {
                record_item_6_name.setText(list.get(0).drugName);
                record_item_6_date.setText(list.get(0).startDay);

                recordModel.operation_name = list.get(0).drugName;
                recordModel.operation_date = list.get(0).startDay;
            } else {
                // Shows the placeholder string resource and sets the date text to null, which a
                // TextView shows as empty, so a date left over from an earlier load does not
                // linger.
                record_item_6_name.setText(R.string.home_main_without_news);
                record_item_6_date.setText(null);
            }
        }
    }
}
