/*
 * Edits one existing check record. The screen loads the record's detail from the API, shows its
 * items, date and photo, and lets the user pick a new date or photo. On save it sends everything
 * through CheckEditTask. The record to edit arrives as the "model" parcelable and is kept across
 * recreation. detail stays null until the load completes, and save does nothing until then.
 * backToCheckMain raises the refresh flags for the check list and home record screens before
 * returning to CheckMainActivity.
 */
package com.health.zyyy.patient.record.activity.check;

import android.Manifest;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.common.utils.BitmapUtils;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.home.activity.home.HomeRecordFragment;
import com.health.zyyy.patient.record.activity.check.adapter.ListItemCheckItemAddAdapter;
import com.health.zyyy.patient.record.activity.check.model.CheckDetailModel;
import com.health.zyyy.patient.record.activity.check.model.ListItemCheck;
import com.health.zyyy.patient.record.activity.check.model.ListItemCheckItem;
import com.health.zyyy.patient.record.activity.check.task.CheckEditTask;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.widget.date.WheelDateDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

public class CheckType2EditActivity extends BaseLoadingActivity<CheckDetailModel> implements WheelDateDialog.WheelDateOnClickListener {

    /**
     * Passed as the first argument of the photo picker call in choosePhoto.
     */
    public static final int maxPhotoCount = 5;
    WheelDateDialog dateDialog;
    @InjectView(R.id.list_view)
    ScrollListView list_view;
    ListItemCheck check;
    @InjectView(com.qq.mid.R.id.time)
    TextView time;
    CheckDetailModel detail;
    ArrayList<ListItemCheckItem> checkItems = new ArrayList<>();
    @InjectView(R.id.photo)
    NetworkedCacheableImageView photo;
    File photoFile;
    /**
     * Set to 1 once a photo has been picked; save attaches photoFile only when this is non-zero.
     */
    public int hasPhoto = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_check_2_add);
        // Injection must follow setContentView so the views exist. initData must run before the
        // header and loadDetail because both read check.
        ButterKnife.inject(this);
        initData(savedInstanceState);
        new HeaderView(this).setTitle(check.name).setRightButtonText(R.string.save);
        loadDetail();
    }
    private void loadDetail(){
        new RequestBuilder(this).api("api.get.user.check.record.detail").param("id", check.id).setParse(new RequestBuilder.RequestParse() {
            @Override
            public Object parse(JSONObject json) {
                // Only the first picture_list entry is kept, as picture_url. items is assigned
                // only when list is non-empty; otherwise it keeps whatever the CheckDetailModel
                // constructor set.
                CheckDetailModel model = new CheckDetailModel(json);
                JSONArray jsonArray = json.optJSONArray("picture_list");
                if(jsonArray != null && jsonArray.length() > 0){
                    model.picture_url = jsonArray.optString(0);
                }
                ArrayList<ListItemCheckItem> checkItems = new ArrayList<>();
                JSONArray jsonArray2 = json.optJSONArray("list");
                if(jsonArray2 != null && jsonArray2.length() > 0){
                    for(int i = 0; i < jsonArray2.length(); i ++){
                        ListItemCheckItem checkItem = new ListItemCheckItem(jsonArray2.optJSONObject(i));
                        checkItems.add(checkItem);
                    }
                    model.items = checkItems;
                }
                return model;
            }
        }).request();
    }
    @OnClick(R.id.header_right_btn)
    public void getType(){
        // A date that is blank after trimming shows a tip and stops. A null detail means the load
        // has not finished, so the save returns silently.
        if(time.getText().toString().trim().length() == 0) {
            Toaster.showShort(this, R.string.check_tip_12);
        } else{
            if (detail == null) {
                return;
            }
            CheckEditTask editTask = new CheckEditTask(this, this);
            editTask.setEdit(check.id, detail.id, check.type, time.getText().toString());
            // Without a newly picked photo, no file is attached to the request.
            if(hasPhoto != 0 && photoFile != null){
                editTask.setFile(photoFile);
            }
            JSONArray list = new JSONArray();
            // Each item is sent as an object with id, type, unit_id and value. If a put fails,
            // that item is logged and skipped and the rest still go out; e.g. three items with one
            // failure yield a two-element array.
            for(int i = 0; i < checkItems.size(); i ++){
                JSONObject obj = new JSONObject();
                try {
                    obj.put("id", checkItems.get(i).id);
                    obj.put("type", checkItems.get(i).type);
                    obj.put("unit_id", checkItems.get(i).unit_id);
                    obj.put("value", checkItems.get(i).value);
                    list.put(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            editTask.setList(list);
            editTask.loadFirstPage();
        }
    }
    @OnClick(com.qq.mid.R.id.time)
    public void showDatePicker() {
        // The dialog starts from the date currently shown; the chosen date comes back through
        // onDateSelected.
        dateDialog = new WheelDateDialog(this, time.getText().toString());
        dateDialog.setDateSelectedListener(this);
        dateDialog.show();
    }
    @OnClick(R.id.photo)
    public void choosePhoto() {
        // The second runnable is empty, so its path ends the action without feedback.
        requestPermission(1, Manifest.permission.CAMERA, new Runnable() {
            @Override
            public void run() {
                GalleryFinal.a(maxPhotoCount, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                        // Only the first returned photo is used. It is compressed to a file for
                        // upload, and a compressed bitmap is shown as the preview.
                        if (resultList != null && resultList.get(0) != null) {
                            String imageUrl = resultList.get(0).getPhotoPath();
                            photoFile = BitmapUtils.compressAndSaveFile(imageUrl);
                            photo.setImageBitmap(BitmapUtils.compressImage(imageUrl));
                            ViewUtils.hideSoftInput(CheckType2EditActivity.this);
                            hasPhoto = 1;
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {
                    }
                });
            }
        }, new Runnable() {
            @Override
            public void run() {}
        });
    }
    @Override
    public void onDateSelected(String date, int type) {
        // type is ignored; the text alone is what save reads back.
        time.setText(date);
    }
    private void initData(Bundle savedInstanceState) {
        // A fresh start reads the record from the launching intent. A recreated activity restores
        // its saved fields and reads the record from the bundle, which onSaveInstanceState writes
        // under the same "model" key.
        if(savedInstanceState == null)
            check = getIntent().getParcelableExtra("model");
        else {
            BundleUtils.restoreState(this, savedInstanceState);
            check = savedInstanceState.getParcelable("model");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
        outState.putParcelable("model", check);
    }

    @Override
    public void onDataLoaded(CheckDetailModel detail) {
        this.detail = detail;
        // Replacing checkItems with the loaded list makes the adapter and getType share one list
        // instance, so what the list shows is what save serializes.
        checkItems = detail.items;
        ListItemCheckItemAddAdapter adapter = new ListItemCheckItemAddAdapter(this, checkItems);
        list_view.setAdapter(adapter);
        time.setText(detail.check_time);
        PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
        options.c(78).d(78).a(R.drawable.ico_record_check_defont);
        photo.a(detail.picture_url, options, null);
    }
    public void backToCheckMain(String tips) {
        // Sets the shared refresh flags first, then opens CheckMainActivity and finishes this
        // editor, so back navigation does not return here.
        CheckMainActivity.needRefresh = true;
        HomeRecordFragment.refreshPending = true;
        ActivityUtils.startActivity(this, CheckMainActivity.class);
        finish();
    }
}
