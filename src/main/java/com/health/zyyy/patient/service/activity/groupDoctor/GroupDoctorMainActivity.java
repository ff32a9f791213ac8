/*
 * Shows the patient's doctors and groups in a grid, headed by two entry tiles, one for adding by
 * barcode and one for browsing doctors. onCreate binds views, builds the header and the tips
 * dialog, then requests the list. The parsed list arrives in onDataLoaded, which inserts the entry
 * tiles and installs the adapter and the click handlers. Tapping a real item opens its
 * conversation and marks it read, so onResume redraws the grid. Long-pressing stores the position
 * in selectedPosition and asks whether to delete or ungroup. onDeleteSuccess removes the entry at
 * that stored position.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.common.widget.dialog.FacultyInfoDialog;
import com.health.zyyy.patient.service.activity.groupDoctor.adapter.ListItemMyDoctorAdapter;
import com.health.zyyy.patient.service.activity.groupDoctor.model.ListItemMyDoctor;
import com.health.zyyy.patient.service.activity.groupDoctor.task.DoctorDeleteTask;

import java.util.ArrayList;

import zj.health.zyyy.R;

public class GroupDoctorMainActivity extends BaseLoadingActivity<ArrayList<ListItemMyDoctor>> {
    @InjectView(R.id.grid_view)
    GridView grid_view;

    /**
     * Backs the adapter. After onDataLoaded the two entry tiles sit at indexes 0 and 1, followed
     * by the loaded doctors, so grid positions and selectedPosition index straight into this list.
     */
    ArrayList<ListItemMyDoctor> doctors;
    ListItemMyDoctorAdapter adapter;

    /**
     * Grid position of the most recent long-pressed item, later read by onDeleteSuccess; each
     * long-press overwrites it.
     */
    public int selectedPosition;

    /**
     * Set when a tapped item flips from unread to read, so that onResume redraws the grid when the
     * user comes back from the conversation screen.
     */
    private boolean needRefresh = false;

    /**
     * Built once in setupTips and reused by the header toggle.
     */
    FacultyInfoDialog facultyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_group_doctor_mian);
        // Views are bound before the list request, so grid_view is already set when onDataLoaded
        // uses it.
        ButterKnife.inject(this);

        setupTips();

        loadDoctorList();
    }

    private void loadDoctorList() {
        //我的医生列表
        new RequestPagerBuilder(this).build()
                .api("api.my.doctor.list")
                .parse("list", ListItemMyDoctor.class)
                .request();
    }

    private void setupTips() {
        HeaderView headerView = new HeaderView(this);
        headerView.setTitleResource(R.string.group_doctor_main_tip_1)
                .setRightSmallImageHidden(R.drawable.btn_group_doctor_tip_selector);

        facultyDialog = new FacultyInfoDialog(this);
        String content1 = getString(R.string.group_doctor_main_tip_5) + "\n\n" + getString(R.string.group_doctor_main_tip_6) + "\n\n";
        String content2 = getString(R.string.group_doctor_main_tip_7) + "\n";
        String content3 = getString(R.string.group_doctor_main_tip_8) + "\n" + getString(R.string.group_doctor_main_tip_9) + "\n" + getString(R.string.group_doctor_main_tip_10) + "\n\n" + getString(R.string.group_doctor_main_tip_11);
        SpannableString tipText = new SpannableString(content1 + content2 + content3);
        // The span covers exactly content2. It starts at content1.length() and runs
        // content2.length() further. For example, with a 30-character content1 and a 12-character
        // content2, characters 30 to 41 turn orange, and that range includes content2's trailing
        // newline.
        tipText.setSpan(new ForegroundColorSpan(Color.parseColor("#fb7d0d")), content1.length(),
                content1.length() + content2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        facultyDialog.showInfo(getString(R.string.group_doctor_main_tip_4), tipText);

        // The tip shows itself only on the first visit. The flag defaults to true when it is
        // absent and is written false right after showing, so on later visits the dialog opens
        // only from the header button.
        SharedPreferences preferences = getSharedPreferences("zyyy_patinet", Context.MODE_PRIVATE);
        if (Boolean.valueOf(preferences.getBoolean("group_doctor_tip", true))) {
            facultyDialog.show();
            preferences.edit().putBoolean("group_doctor_tip", false).commit();
        }
    }

    @OnClick(R.id.header_right_small)
    public void toggleFacultyDialog() {
        // Each header tap flips the dialog between shown and dismissed.
        if (!facultyDialog.isShowing()) {
            facultyDialog.show();
        } else {
            facultyDialog.dismiss();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The list reloads only when a new intent carries update=true. A missing extra defaults to
        // false and leaves the current grid as it is.
        if (Boolean.valueOf(intent.getBooleanExtra("update", false))) {
            loadDoctorList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //有条目被标为已读时刷新列表
        if (needRefresh && adapter != null) {
            needRefresh = false;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDataLoaded(final ArrayList<ListItemMyDoctor> doctors) {
        this.doctors = doctors;
        //列表前加入两个入口项：-1 扫码添加，-2 医生列表
        this.doctors.add(0, new ListItemMyDoctor("-2", getString(R.string.group_doctor_main_tip_3)));
        this.doctors.add(0, new ListItemMyDoctor("-1", getString(R.string.group_doctor_main_tip_2)));

        adapter = new ListItemMyDoctorAdapter(this, this.doctors);
        grid_view.setAdapter(adapter);
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item's type decides the action: -1 opens the barcode screen, -2 opens the
                // doctor list, and any other type opens a conversation.
                ListItemMyDoctor listItemMyDoctor = (ListItemMyDoctor) grid_view.getItemAtPosition(position);
                if ("-1".equals(listItemMyDoctor.type)) {
                    Intent intent = new Intent(GroupDoctorMainActivity.this, GroupDoctorAddByBarCodeActivity.class);
                    startActivity(intent);
                } else if ("-2".equals(listItemMyDoctor.type)) {
                    Intent intent = new Intent(GroupDoctorMainActivity.this, GroupDoctorListActivity.class);
                    startActivity(intent);
                } else {
                    // is_read is set to 1 locally instead of reloading the list. The change
                    // appears on return through needRefresh and onResume.
                    if ("0".equals(listItemMyDoctor.is_read)) {
                        listItemMyDoctor.is_read = "1";
                        needRefresh = true;
                    }

                    Intent intent = new Intent(GroupDoctorMainActivity.this, GroupDoctorTalkActivity.class)
                            .putExtra("id", listItemMyDoctor.id)
                            .putExtra("type", listItemMyDoctor.type)
                            .putExtra("status", listItemMyDoctor.status)
                            .putExtra("name", listItemMyDoctor.name);
                    startActivity(intent);
                }
            }
        });
        grid_view.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final ListItemMyDoctor listItemMyDoctor = (ListItemMyDoctor) grid_view.getItemAtPosition(position);
                // Entry tiles do nothing, but the handler still returns true, which consumes the
                // long press so no normal click follows it.
                if (listItemMyDoctor.type.equals("-1") || listItemMyDoctor.type.equals("-2")) {
                    return true;
                }
                // A status of "1" leads to the delete dialog. Any other status, including null,
                // leads to the ungroup dialog.
                if ("1".equals(listItemMyDoctor.status)) {
                    selectedPosition = position;
                    confirmDeleteDoctor(listItemMyDoctor);
                } else {
                    selectedPosition = position;
                    confirmUngroup(listItemMyDoctor);
                }
                return true;
            }
        });
    }

    public void confirmUngroup(final ListItemMyDoctor listItemMyDoctor) {
        String content = getString(R.string.dlg_delete_ungroup_doctor, listItemMyDoctor.name);
        SpannableString tipText = new SpannableString(content);
        // Colors from index 4 up to, but not including, the last character. For a 20-character
        // message that is indexes 4 to 18. The formatted text needs at least five characters for
        // this range to be valid.
        tipText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7800")), 4, tipText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.ico_symptom_tip)
                .setTitle(R.string.dialog_title);

        builder.setMessage(tipText);

        builder.setCancelable(true);
        builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ungroupDoctor(listItemMyDoctor);
            }
        })
                .setNegativeButton(R.string.dialog_cancle, null);
        builder.show();
    }

    public void confirmDeleteDoctor(final ListItemMyDoctor listItemMyDoctor) {
        String content = getString(R.string.dlg_delete_doctor, listItemMyDoctor.name);
        SpannableString tipText = new SpannableString(content);
        // Colors from index 4 up to eight characters before the end. For a 20-character message
        // that is indexes 4 to 11. The formatted text needs at least twelve characters for this
        // range to be valid.
        tipText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7800")), 4, tipText.length() - 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.ico_symptom_tip)
                .setTitle(R.string.dialog_title);

        builder.setMessage(tipText);

        builder.setCancelable(true);
        builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteDoctor(listItemMyDoctor);
            }
        })
                .setNegativeButton(R.string.dialog_cancle, null);
        builder.show();
    }

    private void deleteDoctor(ListItemMyDoctor listItemMyDoctor) {
        // Deleting sends the item's own type and id.
        new DoctorDeleteTask(this, this).setDeleteParams(listItemMyDoctor.type, listItemMyDoctor.id).loadFirstPage();
    }

    private void ungroupDoctor(ListItemMyDoctor listItemMyDoctor) {
        // Ungrouping sends the fixed type "3" together with target_id instead of id.
        new DoctorDeleteTask(this, this).setDeleteParams("3", listItemMyDoctor.target_id).loadFirstPage();
    }

    //删除成功后移除长按选中的条目
    public void onDeleteSuccess(String parsedResult) {
        // Removes by the stored grid position. That position matches the index in doctors because
        // the adapter is built directly on this list.
        doctors.remove(selectedPosition);
        adapter.notifyDataSetChanged();
    }
}
