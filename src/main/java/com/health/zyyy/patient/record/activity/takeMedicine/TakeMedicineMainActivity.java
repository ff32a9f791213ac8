/*
 * Shows the user's medication history as a list loaded from the api.user.medication.history.list
 * endpoint, and lets the user add, open, edit or delete entries. onCreate binds views, sets up the
 * header, starts the load and builds the long-press dialog; onDataLoaded then installs the adapter
 * and the row listeners. A long press stores the row index in itemPosition and shows the dialog,
 * whose buttons open the edit screen (request 1000) or start a delete task, both acting on that
 * index. Results from the add (1001) and edit screens, and onDeleteSuccess, change the items list
 * in place and refresh the adapter instead of reloading.
 */
package com.health.zyyy.patient.record.activity.takeMedicine;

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
import com.health.zyyy.patient.home.activity.home.HomeRecordFragment;
import com.health.zyyy.patient.record.activity.takeMedicine.adapter.ListItemTakeMedicineAdapter;
import com.health.zyyy.patient.record.activity.takeMedicine.model.ListItemTakeMedicine;
import com.health.zyyy.patient.record.activity.takeMedicine.task.TakeMedicalDeleteTask;

import icepick.State;

import java.util.ArrayList;

import zj.health.zyyy.R;

public class TakeMedicineMainActivity extends BaseLoadingActivity<ArrayList<ListItemTakeMedicine>> implements View.OnClickListener {

    @InjectView(R.id.tip)
    TextView tip;
    @InjectView(R.id.list_view)
    ScrollListView list_view;
    @InjectView(R.id.empty)
    TextView empty;
    ArrayList<ListItemTakeMedicine> items;
    /**
     * Index of the last long-pressed row, kept across recreation so edit results and delete
     * callbacks still target the same row.
     */
    @State
    int itemPosition;
    ListItemTakeMedicineAdapter adapter;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_listview);
        ButterKnife.inject(this);
        initHeader();
        loadList();
        // The dialog must exist before any long press, and a long press can only happen once the
        // list has been filled.
        initDialog();
    }

    private void loadList(){
        // Requests the first page of the history and parses its "list" field into
        // ListItemTakeMedicine objects.
        new RequestPagerBuilder(this).api("api.user.medication.history.list").build()
            .parse("list", ListItemTakeMedicine.class).loadFirstPage();
    }

    private void initHeader() {
        new HeaderView(this).setTitleResource(R.string.record_main_item_3).setRightSmallImageHidden(R.drawable.btn_add_selector);
        // The list shows the empty text view whenever its adapter has no rows.
        list_view.setEmptyView(empty);
        tip.setText(R.string.take_medicine_tip_26);
    }

    @OnClick(value = R.id.header_right_small)
    public void onAddClick() {
        // Request code 1001 marks an add; onActivityResult inserts the returned model at the top.
        startActivityForResult(new Intent(this, TakeMedicineAddActivity.class), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The items check skips results that arrive before the list has loaded, when no adapter
        // exists yet. Request 1000 is the edit screen: the returned model replaces the row at
        // itemPosition, so editing the third row (itemPosition 2) overwrites items[2].
        if(requestCode == 1000 && resultCode == RESULT_OK && items != null){
            ListItemTakeMedicine m = (ListItemTakeMedicine) data.getParcelableExtra("model");
            items.set(itemPosition, m);
            adapter.notifyDataSetChanged();
        }else if(requestCode == 1001 && resultCode == RESULT_OK && items != null){
            ListItemTakeMedicine m = data.getParcelableExtra("model");
            // New entries go to index 0 so they appear first in the list.
            items.add(0, m);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDataLoaded(ArrayList<ListItemTakeMedicine> items) {
        // Each load replaces both the list and the adapter.
        this.items = items;
        adapter = new ListItemTakeMedicineAdapter(this, this.items);
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(TakeMedicineMainActivity.this, TakeMedicineDetailActivity.class)
                        .putExtra("model", (ListItemTakeMedicine) list_view.getItemAtPosition(position)));
            }
        });
        list_view.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                itemPosition = position;
                dialog.show();
                // Returning true consumes the long press, so the ordinary item click does not also
                // fire.
                return true;
            }
        });
    }

    public void onDeleteSuccess(String jsonMessage){
        // Removes the row chosen by the last long press, then raises
        // HomeRecordFragment.refreshPending, a static flag shared with that fragment.
        items.remove(itemPosition);
        adapter.notifyDataSetChanged();
        HomeRecordFragment.refreshPending = true;
    }

    @SuppressLint("InflateParams")
    public void initDialog() {
        dialog = new Dialog(this, R.style.EditDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.dialog_record_edit, null);
        // 修改
        ((TextView) v.findViewById(R.id.close_type_1)).setOnClickListener(this);
        // 删除
        ((TextView) v.findViewById(R.id.close_type_2)).setOnClickListener(this);
        // 取消
        ((TextView) v.findViewById(R.id.close_type_3)).setOnClickListener(this);
        DisplayMetrics dm = new DisplayMetrics();// 获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The dialog content is 70% of the screen width; a 1080 px wide screen gives 756 px.
        int width = (int) (dm.widthPixels * 0.7);
        dialog.setContentView(
                v, new LinearLayout.LayoutParams(width,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);// 触摸dialog外部是否消失
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);// 重力中间的参数也需要在此设置。
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_type_1:
                // Edit opens the long-pressed row's model under request code 1000, which
                // onActivityResult uses to replace that same row.
                ListItemTakeMedicine model = items.get(itemPosition);
                startActivityForResult(new Intent(this, TakeMedicineEditActivity.class).putExtra("model", model), 1000);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.close_type_2:
                // Delete sends the row's id; the list only changes later in onDeleteSuccess, which
                // again uses itemPosition, so that index must not change in between.
                new TakeMedicalDeleteTask(this, this).withId(items.get(itemPosition).id).loadFirstPage();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.close_type_3:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            default:
                break;
        }

    }
}
