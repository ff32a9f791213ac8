/*
 * Follow-up home screen: it lists doctors with recent messages, lets the patient scan a department
 * code to join a group, and opens discharge records, plans or pictures. Records and plans go
 * through checkThenOpen, which either uses the cached isChecked flag or asks the server whether
 * the patient is verified. Both paths end in onSettingLoadFinished, which opens the check-info
 * screen or the screen named by actionType. isChecked survives recreation through Icepick state.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.OnSettingLoadFinishListener;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.health.zyyy.patient.common.widget.LinearListView;
import com.health.zyyy.patient.service.activity.followUp.adapter.ListItemFpDoctorAdapter;
import com.health.zyyy.patient.service.activity.followUp.model.ListItemFpDoctor;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.zxing.BarCodeActivity;

import icepick.State;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.zyyy.R;

public class FollowUpMainActivity extends BaseLoadingActivity<ArrayList<ListItemFpDoctor>> implements OnSettingLoadFinishListener {
    @InjectView(R.id.list_view)
    LinearListView listview;
    @InjectView(R.id.followup_main_content_layout)
    View contentView;
    @InjectView(R.id.followup_main_empty_layout)
    View emptyView;
    @InjectView(R.id.followup_main_empty_text)
    View emptyText;
    /**
     * The last loaded doctor list. Row clicks read it by position, so it must match the adapter's
     * data.
     */
    ArrayList<ListItemFpDoctor> doctors;
    @State
    boolean isChecked;
    /**
     * Values of the server's is_check field; any non-null value other than "0" is treated as
     * verified.
     */
    public static final String STATUS_UNCHECKED = "0";
    public static final String STATUS_CHECKED = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_followup_main);
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(R.string.followup_main_titile).setRightSmallImageHidden(R.drawable.btn_home_title_ewm_selector);
        initList();
    }

    private void initList() {
        listview.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // Rows tapped before the list loads are ignored. The chat screen is always given
                // status "1".
                if (doctors != null) {
                    selectedPosition = position;
                    ListItemFpDoctor doctor = doctors.get(selectedPosition);
                    startActivity(new Intent(FollowUpMainActivity.this, FollowUpDoctorTalkActivity.class)
                                    .putExtra("name", doctor.name)
                                    .putExtra("type", doctor.type)
                                    .putExtra("doctor_id", doctor.doctor_id)
                                    .putExtra("group_id", doctor.group_id)
                                    .putExtra("relation_id", doctor.relation_id)
                                    .putExtra("status", STATUS_CHECKED)
                    );
                }
            }
        });

        loadNews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance receives a new intent, the doctor list is fetched again
        // instead of keeping the earlier result.
        loadNews();
    }

    private void loadNews() {
        new RequestPagerBuilder(this)
                .api("api.fp.patient.get.news.list")
                .parse("list", ListItemFpDoctor.class)
                .noLoading()
                .request();
    }

    int selectedPosition;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only handles the scan started by getType (request code 100) that returns result code
        // 200. The barcode is split on colons and the second part is the department id; for
        // example, "x:12" opens group add with dept_id "12".
        if (requestCode == 100 && resultCode == 200) {
            if (data != null) {
                String barcode = data.getStringExtra("barcode");
                String[] temp = barcode.split(":");
                // Codes without a department id after the colon are ignored
                if (temp.length > 1) {
                    startActivity(new Intent(FollowUpMainActivity.this, FollowUpGroupAddActivity.class).putExtra("dept_id", temp[1]));
                }
            }
        }
    }

    @OnClick(R.id.header_right_small)
    public void getType() {
        Intent intent = new Intent(FollowUpMainActivity.this, BarCodeActivity.class);
        intent.putExtra("flag", 1);
        // Request code 100 must match the check in onActivityResult.
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.followup_main_item_1)
    public void openRecords() {
        // Only logged-in users reach checkThenOpen. The cast to Context selects that checkLogin
        // overload.
        if (ActivityUtils.checkLogin((Context) this)) {
            checkThenOpen(OPEN_OUT_BED_RECORDS);
        }
    }

    @OnClick(R.id.followup_main_item_2)
    public void openPlans() {
        if (ActivityUtils.checkLogin((Context) this)) {
            checkThenOpen(OPEN_FP_PLANS);
        }
    }

    @OnClick(R.id.followup_main_item_3)
    public void openPictures() {
        // Pictures need only login, not verification.
        ActivityUtils.startActivityIfLoggedIn(this, FollowUpPictureListActivity.class);
    }

    /**
     * The pending action, OPEN_OUT_BED_RECORDS or OPEN_FP_PLANS, set by checkThenOpen and read in
     * onSettingLoadFinished.
     */
    int actionType;

    @Override
    public void onDataLoaded(ArrayList<ListItemFpDoctor> doctors) {
        // A non-empty list shows the content layout, otherwise the empty text is shown. The
        // adapter receives the list as it is in both cases, null included.
        if (doctors != null && doctors.size() > 0) {
            ViewUtils.setGone(contentView, false);
        } else {
            ViewUtils.setGone(emptyText, false);
        }
        this.doctors = doctors;
        listview.setAdapter(new ListItemFpDoctorAdapter(this, doctors));
    }

    private static final int OPEN_OUT_BED_RECORDS = 0;
    private static final int OPEN_FP_PLANS = 1;

    private void checkThenOpen(int type) {
        actionType = type;

        // A cached verified flag skips the server round trip and calls the same callback with "1".
        if (isChecked) {
            onSettingLoadFinished(STATUS_CHECKED);
            return;
        } else {
            // The parse step passes only the is_check string to onSettingLoadFinished.
            new RequestBuilder(this, this)
                    .api("api.fp.is.check")
                    .setParse(new RequestBuilder.RequestParse() {
                        @Override
                        public Object parse(JSONObject jsonObject) {
                            String is_check = jsonObject.optString("is_check");
                            return is_check;
                        }
                    })
                    .setListener(this)
                    .request();
        }
    }

    @Override
    public void onSettingLoadFinished(Object result) {
        // A null result does nothing. "0" clears the cached flag and opens the check-info screen
        // instead of the requested one. Any other value caches isChecked as true.
        String is_check = (String) result;
        if (is_check != null) {
            //		0代表未验证 1代表已验证
            if (STATUS_UNCHECKED.equals(is_check)) {  //未验证
                isChecked = false;
                Intent intent = new Intent();
                intent.setClass(FollowUpMainActivity.this, FollowUpCheckInfoActivity.class);
                startActivity(intent);
            } else {
                isChecked = true;
                // An actionType outside the two constants opens nothing.
                switch (actionType) {
                    case OPEN_OUT_BED_RECORDS:
                        startActivity(new Intent(this, FollowUpOutBedListActivity.class));
                        break;
                    case OPEN_FP_PLANS:
                        startActivity(new Intent(this, FollowUpFunctionPlansActivity.class));
                        break;
                }
            }
        }
    }
}
