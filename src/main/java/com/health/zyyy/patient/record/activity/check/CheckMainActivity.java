/*
 * Shows the patient's own check records and lets the patient open, add, edit or delete one.
 * onCreate builds the header and the long-press dialog, then starts a single-page request parsed
 * from the response's "list" array; onDataLoaded installs the adapter and click handlers.
 * selectedPosition, which survives recreation, is set on long-press. It is then used by the dialog
 * actions, by onActivityResult for request code 1000 and by removeSelected, so all of these assume
 * it still indexes items.
 */
package com.health.zyyy.patient.record.activity.check;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.record.activity.check.adapter.ListItemCheckAdapter;
import com.health.zyyy.patient.record.activity.check.model.ListItemCheck;
import com.health.zyyy.patient.record.activity.check.task.CheckDeleteTask;

import icepick.State;

import java.util.ArrayList;

import zj.health.zyyy.R;

public class CheckMainActivity extends BaseLoadingActivity<ArrayList<ListItemCheck>> implements View.OnClickListener {
    /**
     * This is the list passed to the adapter. onActivityResult and removeSelected change it in
     * place and then call notifyDataSetChanged.
     */
    ArrayList<ListItemCheck> items;

    @InjectView(R.id.list_view)
    ScrollListView list_view;

    @InjectView(R.id.empty)
    TextView empty;
    @InjectView(R.id.tip)
    TextView tip;

    private Dialog editDialog;
    @State
    int selectedPosition;

    /**
     * A static flag shared by every instance. When set, the next onResume reloads the list, and
     * onDataLoaded clears it again.
     */
    public static boolean needRefresh = false;
    ListItemCheckAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_listview);
        ButterKnife.inject(this);

        setupHeader();

        createEditDialog();

        requestRecords();
    }

    private void requestRecords() {
        new RequestPagerBuilder(this)
                .api("api.get.user.check.record")
                .singlePage()
                .parse("list", ListItemCheck.class)
                .request();
    }

    private void setupHeader() {
        new HeaderView(this)
                .setTitleResource(R.string.record_main_item_2)
                .setRightSmallImageHidden(R.drawable.btn_add_selector);

        // The empty view is attached before any data arrives, so it covers the time before the
        // first load as well as an empty result.
        list_view.setEmptyView(empty);
        tip.setText(R.string.check_tip_1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            requestRecords();
        }
    }

    @OnClick(R.id.header_right_small)
    public void onAddClick() {
        // Request code 1001 ties the result to the add branch of onActivityResult, which inserts
        // the returned model at the top.
        startActivityForResult(new Intent(CheckMainActivity.this, CheckClassListActivity.class), 1001);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1000 replaces the row at selectedPosition with the returned "model" extra. Both
        // branches need RESULT_OK and a loaded items list, and both read data without checking it
        // for null.
        if (requestCode == 1000 && resultCode == RESULT_OK && items != null) {
            ListItemCheck parcelableExtra = data.getParcelableExtra("model");
            items.set(selectedPosition, parcelableExtra);
            adapter.notifyDataSetChanged();
        } else if (requestCode == 1001 && resultCode == RESULT_OK && items != null) {
            ListItemCheck parcelableExtra = data.getParcelableExtra("model");
            // Index 0 puts the new record first; for example, a list of 4 becomes 5 with the new
            // entry at position 0.
            items.add(0, parcelableExtra);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDataLoaded(ArrayList<ListItemCheck> items) {
        needRefresh = false;
        this.items = items;
        // A new adapter is built for each load. The field is kept so that the in-place list edits
        // elsewhere can notify it.
        ListItemCheckAdapter adapter = new ListItemCheckAdapter(this, this.items);
        this.adapter = adapter;
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListItemCheck model = (ListItemCheck) list_view.getItemAtPosition(position);
                if ("1".equals(model.type)) {
                    startActivity(new Intent(CheckMainActivity.this, CheckType2DetailActivity.class).putExtra("model", model));
                } else {
                    startActivity(new Intent(CheckMainActivity.this, CheckType1DetailActivity.class).putExtra("model", model));
                }
            }
        });

        list_view.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Remembering the row here is what tells the dialog's edit and delete actions, and
                // removeSelected, which record to act on. Returning true marks the long press as
                // consumed.
                selectedPosition = position;
                editDialog.show();
                return true;
            }
        });
    }

    /**
     * Drops the entry at selectedPosition, the last long-pressed row, and redraws. It relies on
     * items and adapter having been set by onDataLoaded.
     */
    public void removeSelected(String arg) {
        items.remove(selectedPosition);
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("InflateParams")
    public void createEditDialog() {
        editDialog = new Dialog(this, R.style.EditDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_record_edit, null);

        ((TextView) view.findViewById(R.id.close_type_1)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.close_type_2)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.close_type_3)).setOnClickListener(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The dialog is 70% of the screen width, truncated to whole pixels; a screen 1080 px wide
        // gives 756.
        int width = (int) (dm.widthPixels * 0.7);
        editDialog.setContentView(view, new LinearLayout.LayoutParams(width,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Tapping outside closes the dialog, just as the close_type_3 entry does.
        editDialog.setCanceledOnTouchOutside(true);

        Window window = editDialog.getWindow();
        // The attributes are read and written back unchanged; the centring comes from setGravity.
        WindowManager.LayoutParams lp = window.getAttributes();

        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_type_1:
                // Type "1" goes to the CheckType2 edit screen and other types go to CheckType1,
                // matching the detail routing in onDataLoaded.
                ListItemCheck model = items.get(selectedPosition);
                if ("1".equals(model.type)) {
                    startActivity(new Intent(CheckMainActivity.this, CheckType2EditActivity.class).putExtra("model", model));
                } else {
                    startActivity(new Intent(CheckMainActivity.this, CheckType1EditActivity.class).putExtra("model", model));
                }

                // The dialog is dismissed only if it is still showing, and the same check repeats
                // in each branch.
                if (editDialog != null && editDialog.isShowing()) {
                    editDialog.dismiss();
                }
                break;
            case R.id.close_type_2:
                // Starts deletion of the selected record by its id; items itself is not changed in
                // this branch.
                new CheckDeleteTask(this, this).setRecordId(items.get(selectedPosition).id).loadFirstPage();
                if (editDialog != null && editDialog.isShowing()) {
                    editDialog.dismiss();
                }
                break;
            case R.id.close_type_3:
                // This entry only dismisses the dialog, leaving selectedPosition as it was.
                if (editDialog != null && editDialog.isShowing()) {
                    editDialog.dismiss();
                }
                break;
        }
    }
}
