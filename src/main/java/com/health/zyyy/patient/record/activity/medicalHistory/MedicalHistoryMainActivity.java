/*
 * Shows the user's medical history as a list loaded by the api.user.disease.history.list request,
 * and lets the user add, view, edit or delete entries. onDataLoaded installs the adapter and the
 * row handlers. A long click stores selectedPosition and opens a dialog whose three buttons edit,
 * delete or just close. Add and edit come back through onActivityResult with request codes 1001
 * and 1000, and the returned extras are written into the loaded entries, so the list updates
 * without a reload. A delete is reflected in onDeleteDone.
 */
package com.health.zyyy.patient.record.activity.medicalHistory;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.health.zyyy.patient.home.activity.home.HomeRecordFragment;
import com.health.zyyy.patient.record.activity.medicalHistory.adapter.ListItemMdeicalHistoryAdapter;
import com.health.zyyy.patient.record.activity.medicalHistory.model.ListItemMedicalHistory;
import com.health.zyyy.patient.record.activity.medicalHistory.task.MedicalHistoryDeleteTask;

import icepick.State;

import java.util.ArrayList;

import zj.health.zyyy.R;

/**
 * 病史-主页
 */
public class MedicalHistoryMainActivity extends BaseLoadingActivity<ArrayList<ListItemMedicalHistory>>
        implements View.OnClickListener {

    /**
     * Created in onDataLoaded; null until the first load returns.
     */
    ListItemMdeicalHistoryAdapter adapter;
    @InjectView(R.id.list_view)
    ScrollListView list_view;
    @InjectView(R.id.empty)
    TextView empty;
    @InjectView(R.id.tip)
    TextView tip;

    /**
     * Built once in initDialog and shown again on every long click.
     */
    private Dialog editDialog;
    /**
     * Set to the loaded list in onDataLoaded and handed to the adapter; add and delete change it,
     * then notify the adapter.
     */
    ArrayList<ListItemMedicalHistory> items;
    /**
     * Position of the last long-clicked row; the dialog buttons, the edit result and onDeleteDone
     * all read it, and it is kept in the saved state.
     */
    @State
    int selectedPosition;

    // 重写-oncreate--------------------------------------------------------------------start
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_listview);
        // Injection must come before initHeader, which reads list_view, empty and tip.
        ButterKnife.inject(this);
        this.initHeader();
        // The list and its long-click handler are set only in onDataLoaded, so until the load
        // returns there is no adapter and the dialog cannot be opened.
        this.loadHistory();
        this.initDialog();
    }
    // 重写-oncreate--------------------------------------------------------------------end

    // 网络请求数据
    private void loadHistory() {
        // 网络请求
        new RequestPagerBuilder(this)
                .api("api.user.disease.history.list")
                .build()
                .parse("list", ListItemMedicalHistory.class)
                .request();
    }

    // 实现header,并设置点击动作----------------------------------------------start
    // header设置
    private void initHeader() {
        new HeaderView(this)
                .setTitleResource(R.string.record_main_item_1)
                .setRightSmallImageHidden(R.drawable.btn_add_selector);
        // With the empty view set, the list shows the empty text whenever it has no rows,
        // including before the first load returns.
        list_view.setEmptyView(empty);
        tip.setText(R.string.medical_history_tip_1);
    }


    @OnClick(R.id.header_right_small)
    public void onAddClick() {
        // Request code 1001 marks an add, so onActivityResult inserts the returned entry instead
        // of updating one.
        startActivityForResult(new Intent(
                this, MedicalHistoryAddActivity.class), 1001);
    }
    // 实现header,并设置点击动作----------------------------------------------end

    // 考虑到可能用户在当前页面中有操作---------------------------self---------start
    // 用户对病史有添加或修改操作，然后在当前页面中刷新
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 数据回显在listview中
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && adapter != null) {
            ListItemMedicalHistory listItemMedicalHistory = (ListItemMedicalHistory) list_view
                    .getItemAtPosition(selectedPosition);
            listItemMedicalHistory.name = data.getStringExtra("name");
            listItemMedicalHistory.detail = data.getStringExtra("detail");
            listItemMedicalHistory.time = data.getStringExtra("time");
            listItemMedicalHistory.type = data.getStringExtra("type");
            adapter.notifyDataSetChanged();
        }

        // 添加病史，data-id,name,detail,time,type
        else if (requestCode == 1001 && resultCode == Activity.RESULT_OK && adapter != null) {
            ListItemMedicalHistory listItemMedicalHistory = new ListItemMedicalHistory();
            // -1 is stored when the result carries no id extra.
            listItemMedicalHistory.id = data.getLongExtra("id", -1);
            listItemMedicalHistory.name = data.getStringExtra("name");
            listItemMedicalHistory.detail = data.getStringExtra("detail");
            listItemMedicalHistory.time = data.getStringExtra("time");
            listItemMedicalHistory.type = data.getStringExtra("type");
            // Index 0 puts the new entry at the top of the list.
            items.add(0, listItemMedicalHistory);
            adapter.notifyDataSetChanged();
        }
    }
    // 考虑到可能用户在当前页面中有操作task-----------------------self---------end

    // 网络请求数据----------------返回数据类型-----------------adapter设置------start
    @Override
    public void onDataLoaded(ArrayList<ListItemMedicalHistory> data) {
        // Each load replaces items, the adapter and both listeners.
        items = data;
        adapter = new ListItemMdeicalHistoryAdapter(this, items);
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen is started without a request code, so it never reaches
                // onActivityResult.
                ListItemMedicalHistory item = (ListItemMedicalHistory) list_view.getItemAtPosition(position);
                startActivity(new Intent(MedicalHistoryMainActivity.this, MedicalHistoryDetailActivity.class)
                        .putExtra("time", item.time).putExtra("type", item.type)
                        .putExtra("detail", item.detail).putExtra("name", item.name));
            }
        });
        list_view.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored before the dialog opens, because the dialog buttons read
                // it later to find the row. Returning true consumes the long click, so the normal
                // item click does not also fire.
                selectedPosition = position;
                editDialog.show();
                return true;
            }
        });
    }
    // 网络请求数据----------------返回数据类型-----------------adapter设置------end

    // 删除网络请求
    public void onDeleteDone(String object) {
        // 刷新
        HomeRecordFragment.refreshPending = true;
        // The removed row is the one at selectedPosition, chosen by the long click that opened the
        // dialog.
        items.remove(selectedPosition);
        adapter.notifyDataSetChanged();
    }

    // 对话框设置---------------------------------------------------------start
    @SuppressLint("InflateParams")
    public void initDialog() {
        editDialog = new Dialog(this, R.style.EditDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.dialog_record_edit, null);

        TextView close_type_1 = (TextView) layout.findViewById(R.id.close_type_1);
        close_type_1.setOnClickListener(this);
        TextView close_type_2 = (TextView) layout.findViewById(R.id.close_type_2);
        close_type_2.setOnClickListener(this);
        TextView close_type_3 = (TextView) layout.findViewById(R.id.close_type_3);
        close_type_3.setOnClickListener(this);

        /**
         * 对话框的宽度是屏幕宽度的70%，点击对话框以外，取消对话框
         */
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, a 1080-pixel-wide screen gives a 756-pixel dialog; the -2 below is
        // WRAP_CONTENT, so the height follows the layout.
        int width = (int) (dm.widthPixels * 0.7);
        editDialog.setContentView(layout, new LinearLayout.LayoutParams(width, -2));
        editDialog.setCanceledOnTouchOutside(true);

        /**
         * 对话框居中显示
         */
        Window dialogWindow = editDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
    }
    // 对话框设置---------------------------------------------------------end

    // 对话框响应----------------------------------------------------------start
    @Override
    public void onClick(View v) {
        // Each button closes the dialog if it is showing; the first two start their action before
        // closing, and the third only closes it.
        switch (v.getId()) {
            case R.id.close_type_1:
                ListItemMedicalHistory listItemMedicalHistory = items.get(selectedPosition);
                // Request code 1000 ties the edit result back to the row at selectedPosition in
                // onActivityResult.
                startActivityForResult(new Intent(this, MedicalHistoryEditActivity.class)
                        .putExtra("id", listItemMedicalHistory.id)
                        .putExtra("time", listItemMedicalHistory.time)
                        .putExtra("type", listItemMedicalHistory.type)
                        .putExtra("detail", listItemMedicalHistory.detail)
                        .putExtra("name", listItemMedicalHistory.name), 1000);
                if (null != editDialog && editDialog.isShowing()) {
                    editDialog.dismiss();
                }
                break;
            case R.id.close_type_2:
                // The row stays in items here; it is taken out in onDeleteDone.
                new MedicalHistoryDeleteTask(this, this).setId(items.get(selectedPosition).id).loadFirstPage();
                if (null != editDialog && editDialog.isShowing()) {
                    editDialog.dismiss();
                }
                break;
            case R.id.close_type_3:
                if (null != editDialog && editDialog.isShowing()) {
                    editDialog.dismiss();
                }
                break;
        }
    }
    // 对话框响应----------------------------------------------------------end
}
