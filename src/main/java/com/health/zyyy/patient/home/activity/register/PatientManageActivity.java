/*
 * Lists the user's saved patients fetched from api.zyyy.list.common.clinic and lets the user add,
 * edit or delete them; when opened with a nonzero type, the user can also pick one and return it.
 * onCreate binds views, restores type, builds the header and the long-press dialog, then calls
 * loadPatients; onDataLoaded installs the adapter and the row listeners. Adding and editing go
 * through child activities started with request codes 1000 and 1001, whose results update the
 * shared patients list in place. Deletion starts PatientDeleteTask, and removeSelected drops the
 * row at selectedPosition. The activity stays registered on the event bus only while resumed.
 */
package com.health.zyyy.patient.home.activity.register;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.home.activity.register.adapter.ListItemPatientManageAdapter;
import com.health.zyyy.patient.home.activity.register.model.PatientInfoModel;
import com.health.zyyy.patient.home.activity.register.task.PatientDeleteTask;

import icepick.State;

import java.util.ArrayList;

import zj.health.zyyy.R;

public class PatientManageActivity extends BaseLoadingActivity<ArrayList<PatientInfoModel>> implements View.OnClickListener {
    @InjectView(R.id.list_view)
    ListView list_view;
    @InjectView(R.id.empty)
    TextView empty;
    ListItemPatientManageAdapter adapter;
    @State
    int type;
    /**
     * Static and shared by all instances; when it is 1 it forces requestType to "-1" whatever type
     * is.
     */
    public static int sourceType=0;
    /**
     * Index of the last long-pressed row. The dialog actions, the edit result and removeSelected
     * all act on it.
     */
    int selectedPosition;
    /**
     * Replaced as a whole by onDataLoaded. The adapter wraps this same list, so every add, set or
     * remove must be followed by notifyDataSetChanged.
     */
    ArrayList<PatientInfoModel> patients = new ArrayList<>();
    private Dialog editDialog;
    String requestType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_patient_manage);
        ButterKnife.inject(this);
        restoreState(savedInstanceState);
        new HeaderView(this).setTitleResource(R.string.register_patient_tip_1)
                .setRightSmallImageHidden(R.drawable.btn_register_treate_card_add_selector);
        bindEmptyView();
        setupDialog();
        loadPatients();
    }

    /** 加载患者 */
    private void loadPatients() {
        // Example: type 2 with hospitalType "1" gives "5", and with any other hospitalType gives
        // "6"; type 0 gives "-1". A sourceType of 1 then overrides any of these to "-1".
        if (0 != type) {
            requestType = "1".equals(RegisterHospitalSelectActivity.hospitalType)? "5":"6";
        }else {
            requestType="-1";
        }
        if (sourceType==1){
            requestType="-1";
        }
        new RequestPagerBuilder(this).api("api.zyyy.list.common.clinic")
                .param("type", requestType)
                .parse("list", PatientInfoModel.class)
                .build()
                .request();
    }

    private void bindEmptyView() {
        // The empty text view is shown whenever the adapter has no rows.
        list_view.setEmptyView(empty);
    }

    @OnClick(R.id.header_right_small)
    public void add() {
        // Request code 1000 is matched in onActivityResult, which appends the new patient.
        startActivityForResult(new Intent(this, PatientManageAddActivity.class), 1000);
    }

    @Override
    public void onDataLoaded(ArrayList<PatientInfoModel> data) {
        // Keeps the loaded list itself rather than a copy, so later changes made through patients
        // alter what the adapter shows.
        patients = data;
        adapter = new ListItemPatientManageAdapter(this, patients);
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap returns the model with RESULT_OK and closes only in picking mode, where
                // type is nonzero, including the -1 default; with type 0 a tap does nothing.
                if (type != 0) {
                    PatientInfoModel model = (PatientInfoModel) list_view.getItemAtPosition(position);
                    Intent intent = new Intent();
                    intent.putExtra("model", model);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        list_view.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The row index is stored before the dialog opens, because the dialog's buttons
                // act on selectedPosition.
                selectedPosition = position;
                editDialog.show();
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before the list has loaded are ignored, since there is no adapter to
        // refresh yet.
        if (adapter == null) {
            return;
        }
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            PatientInfoModel model = data.getParcelableExtra("model");
            patients.add(model);
            adapter.notifyDataSetChanged();
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            PatientInfoModel model = data.getParcelableExtra("model");
            // Replaces the row that was long-pressed before the edit screen opened.
            patients.set(selectedPosition, model);
            adapter.notifyDataSetChanged();
        }
    }

    public void removeSelected() {
        // Removes the row at the last long-pressed index and then refreshes the list.
        patients.remove(selectedPosition);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registration here is paired with unregistration in onPause, so bus events reach this
        // activity only while it is in the foreground; the two calls must stay balanced.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        BusProvider.getBus().unregister(this);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // On a fresh start a missing extra gives -1, and the item click handler treats that as
            // picking mode.
            type = getIntent().getIntExtra("type", -1);
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @SuppressLint("InflateParams")
    public void setupDialog() {
        // Built once in onCreate and reused for every long press.
        editDialog = new Dialog(this, R.style.EditDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_record_edit, null);
        ((TextView)contentView.findViewById(R.id.close_type_1)).setOnClickListener(this);
        ((TextView)contentView.findViewById(R.id.close_type_2)).setOnClickListener(this);
        ((TextView)contentView.findViewById(R.id.close_type_3)).setOnClickListener(this);

        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);

        // The dialog content takes 70 percent of the screen width, and its height wraps the
        // content; on a 1080-pixel-wide display that is 756 pixels.
        int width = (int) (dm.widthPixels * 0.7);
        editDialog.setContentView(contentView, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Touching outside the dialog closes it without taking any action.
        editDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = editDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_type_1: {
                // Opens the edit screen with the selected patient under the model extra; request
                // code 1001 sends the result to patients.set.
                startActivityForResult(new Intent(this, PatientManageEditActivity.class).putExtra("model", patients.get(selectedPosition)), 1001);
                if (editDialog != null && editDialog.isShowing()) {
                    editDialog.dismiss();
                }
                break;
            }
            case R.id.close_type_2: {
                // Starts the delete task with the selected patient's id. The row stays in the list
                // until removeSelected runs.
                new PatientDeleteTask(this, PatientManageActivity.this).setId(patients.get(selectedPosition).id).loadFirstPage();
                if (editDialog != null && editDialog.isShowing()) {
                    editDialog.dismiss();
                }
                break;
            }
            case R.id.close_type_3: {
                // The third option only closes the dialog.
                if (editDialog != null && editDialog.isShowing()) {
                    editDialog.dismiss();
                }
                break;
            }
        }
    }
}
