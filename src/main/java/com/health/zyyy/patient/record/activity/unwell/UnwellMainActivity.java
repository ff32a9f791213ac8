/*
 * Shows the user's discomfort history as a list loaded in pages from
 * "api.user.discomfort.history.list2.0", and only creates items and adapter once onDataLoaded
 * runs. The header button opens the add screen with request code 1001. A long press stores the row
 * index in position and opens a dialog whose three choices edit, delete or just close it. Edit
 * returns through onActivityResult with code 1000, and delete ends in onDeleteSuccess; both of
 * these paths, like the edit and delete choices themselves, index items with position, so they
 * rely on a long press made after the data arrived.
 */
package com.health.zyyy.patient.record.activity.unwell;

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
import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.home.activity.home.HomeRecordFragment;
import com.health.zyyy.patient.record.activity.unwell.adapter.ListItemUnwellAdapter;
import com.health.zyyy.patient.record.activity.unwell.model.ListItemUnwell;
import com.health.zyyy.patient.record.activity.unwell.task.UnwellDeleteTask;

import icepick.State;

import java.util.ArrayList;

import zj.health.zyyy.R;

public class UnwellMainActivity extends
        BaseLoadingActivity<ArrayList<ListItemUnwell>> implements
        View.OnClickListener {

    @InjectView(R.id.list_view)
    ScrollListView list_view;

    @InjectView(R.id.empty)
    TextView empty;

    @InjectView(R.id.tip)
    TextView tip;

    /**
     * Both stay null until onDataLoaded, and onActivityResult skips its updates while items is
     * null.
     */
    ListItemUnwellAdapter adapter;
    ArrayList<ListItemUnwell> items;

    /**
     * Built once in initDialog and reused for every long press.
     */
    private Dialog dialog;

    /**
     * Marked for Icepick, whose companion class stores this index under "item_position".
     */
    @State
    int position;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_record_listview);
        ButterKnife.inject(this);
        // Must come after ButterKnife.inject because it uses list_view, empty and tip.
        initHeader();
        // The result arrives later in onDataLoaded, which is where items and adapter are first
        // set.
        loadList();
        // The long-press listener calls dialog.show() without a null check, so the dialog has to
        // exist before the user can long-press a row.
        initDialog();

    }

    private void loadList() {
        // Asks only for the first page, with the entries under the response's "list" key parsed as
        // ListItemUnwell objects.
        new RequestPagerBuilder(this).api("api.user.discomfort.history.list2.0").paging()
                .parse("list", ListItemUnwell.class).loadFirstPage();

    }

    private void initHeader() {
        new HeaderView(this).setTitleResource(R.string.record_main_item_4)
                .setRightSmallImageHidden(R.drawable.btn_add_selector);
        // The list shows the empty TextView whenever its adapter is missing or has no rows, which
        // includes the time before the first load completes.
        list_view.setEmptyView(empty);
        tip.setText(R.string.unwell_tip_1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so the activity receives bus events only while it
        // is resumed.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @OnClick(R.id.header_right_small)
    public void getType() {
        // Request code 1001 marks an add, so onActivityResult puts the returned entry at the top
        // of the list.
        startActivityForResult(new Intent(this, UnwellAddActivity.class), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1000 is an edit started from the dialog and replaces the row in place; for example,
        // after editing the third row, position is 2 and items.set(2, item) swaps it. Code 1001 is
        // an add, and the new entry goes to index 0. Both need RESULT_OK and a loaded list.
        if (requestCode == 1000 && resultCode == RESULT_OK && items != null) {
            ListItemUnwell item = (ListItemUnwell) data.getParcelableExtra("model");
            items.set(position, item);
            adapter.notifyDataSetChanged();
        } else if (requestCode == 1001 && resultCode == RESULT_OK && items != null) {
            ListItemUnwell item = (ListItemUnwell) data.getParcelableExtra("model");
            items.add(0, item);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDataLoaded(ArrayList<ListItemUnwell> item) {
        // Kept so the edit, add and delete paths can change the list and then call
        // notifyDataSetChanged on adapter.
        this.items = item;
        adapter = new ListItemUnwellAdapter(this, this.items);
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(UnwellMainActivity.this, UnwellDetailActivity.class)
                        .putExtra("model", (ListItemUnwell) list_view.getItemAtPosition(position)));
            }
        });
        list_view.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The listener's own position parameter shadows the field, hence the qualified
                // name; the stored index is the one used by the dialog choices, onActivityResult
                // code 1000 and onDeleteSuccess.
                UnwellMainActivity.this.position = position;
                dialog.show();
                // Returning true consumes the long press, so the item click listener does not also
                // fire.
                return true;
            }
        });

    }

    public void onDeleteSuccess(String message) {
        // Removes the row at position from the local list instead of reloading it, then raises
        // HomeRecordFragment.refreshPending.
        items.remove(position);
        adapter.notifyDataSetChanged();
        HomeRecordFragment.refreshPending = true;
    }

    @SuppressLint("InflateParams")
    public void initDialog() {
        dialog = new Dialog(this, R.style.EditDialog);
        // Inflated with a null parent because the dialog has none yet; the layout params are
        // supplied in setContentView instead.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_record_edit, null);
        TextView type1 = (TextView) contentView.findViewById(R.id.close_type_1);
        // All three choices share the activity's onClick, which tells them apart by id.
        type1.setOnClickListener(this);
        TextView type2 = (TextView) contentView.findViewById(R.id.close_type_2);
        type2.setOnClickListener(this);
        TextView type3 = (TextView) contentView.findViewById(R.id.close_type_3);
        type3.setOnClickListener(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        // The content gets 70% of the screen width, for example 756 px on a 1080 px wide screen,
        // and its height follows the content.
        int dialogWidth = (int) (mScreenWidth * 0.7);
        dialog.setContentView(contentView, new LinearLayout.LayoutParams(dialogWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // Each branch dismisses the dialog if it is showing; edit and delete first read the row
        // picked by the last long press.
        switch (v.getId()) {
            case R.id.close_type_1:
                ListItemUnwell item = items.get(position);
                // Request code 1000 tells onActivityResult to replace this row in place.
                startActivityForResult(
                        new Intent(this, UnwellEditActivity.class).putExtra("model",
                                item),
                        1000);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.close_type_2:
                // Sends the delete for the chosen row's id; the local list only changes later, in
                // onDeleteSuccess.
                new UnwellDeleteTask(this, this)
                        .setId(items.get(position).id).loadFirstPage();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.close_type_3:
                // The third choice only closes the dialog.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
        }

    }

}
