/*
 * Lets the user add one check entry to a record. onCreate restores recordId, title and checkType
 * and requests the indicator items for that check type, and onDataLoaded shows them in an editable
 * list. The user picks a date in a wheel dialog and optionally a photo. save validates the input,
 * packs every item into a JSON array and hands it, with the date and photo, to CheckAddTask.
 * goToMain sets refresh flags, opens CheckMainActivity and closes this screen.
 */
package com.health.zyyy.patient.record.activity.check;

import android.Manifest;
import android.content.Intent;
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
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.common.utils.BitmapUtils;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.home.activity.home.HomeRecordFragment;
import com.health.zyyy.patient.record.activity.check.adapter.ListItemCheckItemAddAdapter;
import com.health.zyyy.patient.record.activity.check.model.ListItemCheckItem;
import com.health.zyyy.patient.record.activity.check.task.CheckAddTask;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.widget.date.WheelDateDialog;

import icepick.State;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

public class CheckType2AddActivity extends BaseLoadingActivity<ArrayList<ListItemCheckItem>> implements WheelDateDialog.WheelDateOnClickListener {
    /**
     * Passed as the count argument to the photo library call in pickPhoto, although only the first
     * returned photo is used.
     */
    public static final int MAX_PHOTO_COUNT = 5;
    @State
    long recordId;
    @State
    String title;
    @State
    String checkType;

    WheelDateDialog dateDialog;
    @InjectView(R.id.list_view)
    ScrollListView list_view;
    @InjectView(com.qq.mid.R.id.time)
    TextView time;
    @InjectView(R.id.photo)
    NetworkedCacheableImageView photo;
    /**
     * Replaced as a whole by onDataLoaded and read by save; until loading finishes it is empty, so
     * save finds no filled item.
     */
    ArrayList<ListItemCheckItem> items = new ArrayList<>();
    /**
     * Stays 0 until a photo is picked, then becomes 1; save treats any non-zero value as a chosen
     * photo.
     */
    public int photoPicked = 0;

    File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_record_check_2_add);
        ButterKnife.inject(this);
        // The fields must be restored after the views are bound and before the header reads title
        // and loadItems reads recordId and checkType.
        injectState(savedInstanceState);

        new HeaderView(this).setTitle(title).setRightButtonText(R.string.save);

        loadItems();
    }

    private void loadItems() {
        RequestPagerBuilder builder = new RequestPagerBuilder(this);
        builder
                .api("api.user.add.check.record")
                .param("id", recordId)
                .param("type", checkType)
                .setParse(new RequestPagerBuilder.RequestPagerParse() {
                    @Override
                    public ArrayList<Object> parse(JSONObject jsonObject) {
                        ArrayList<Object> items = new ArrayList<Object>();
                        JSONArray jsonArray = jsonObject.optJSONArray("list");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element of "list" becomes one ListItemCheckItem; the result is
                            // typed as Object because the parse interface returns
                            // ArrayList<Object>.
                            ListItemCheckItem item = new ListItemCheckItem(jsonArray.optJSONObject(i), 1);
                            items.add(item);
                        }

                        return items;
                    }
                })
                .request();
    }

    @OnClick(R.id.header_right_btn)
    public void save() {
        // The date is mandatory: an empty or blank time field stops the save with a tip.
        if (time.getText().toString().trim().length() == 0) {
            Toaster.showShort(this, R.string.check_tip_12);
            return;
        }

        boolean itemEmpty = true;

        // Scans for the first item with a non-blank value; one such item is enough to count the
        // form as filled.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).value != null && items.get(i).value.trim().length() != 0) {
                itemEmpty = false;
                break;
            }
        }

        // Saving needs at least a photo or one filled value; with neither, the user gets a
        // different tip and nothing is sent.
        if (!(photoPicked != 0) && itemEmpty) {
            Toaster.showShort(this, R.string.check_tip_18);
            return;
        }

        CheckAddTask task = new CheckAddTask(this, this);
        task.setRecord(recordId, checkType, time.getText().toString());

        // A non-zero photoPicked with a null photoFile sends the record without a file.
        if (photoPicked != 0 && photoFile != null) {
            task.setFile(photoFile);
        }

        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < items.size(); i++) {
            JSONObject object = new JSONObject();
            try {
                object.put("id", items.get(i).id);
                object.put("type", items.get(i).type);
                object.put("unit_id", items.get(i).unit_id);

                // Blank or null values are sent as the string "0.0", so every loaded item is
                // included; for example, three items with one filled produce three objects, two of
                // them carrying "0.0".
                if (items.get(i).value == null || items.get(i).value.trim().length() == 0) {
                    object.put("value", "0.0");
                } else {
                    object.put("value", items.get(i).value);
                }

                jsonArray.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        task.setList(jsonArray);
        task.loadFirstPage();
    }

    @OnClick(com.qq.mid.R.id.time)
    public void pickDate() {
        // The dialog opens on the date text currently shown, and the selection comes back through
        // onDateSelected.
        dateDialog = new WheelDateDialog(this, time.getText().toString());
        dateDialog.setDateSelectedListener(this);
        dateDialog.show();
    }

    @OnClick(R.id.photo)
    public void pickPhoto() {
        requestPermission(1, Manifest.permission.CAMERA,
                new Runnable() {
                    @Override
                    public void run() {
                        GalleryFinal.a(MAX_PHOTO_COUNT, new GalleryFinal.OnHanlderResultCallback() {
                            @Override
                            public void onHanlderSuccess(int requestCode, final List<PhotoInfo> resultList) {
                                // Only the first returned photo is kept: it is compressed to a
                                // file for upload and separately compressed to a bitmap for the
                                // preview before photoPicked is set.
                                if (resultList != null && resultList.get(0) != null) {
                                    String path = resultList.get(0).getPhotoPath();
                                    photoFile = BitmapUtils.compressAndSaveFile(resultList.get(0).getPhotoPath());
                                    photo.setImageBitmap(BitmapUtils.compressImage(path));
                                    ViewUtils.hideSoftInput(CheckType2AddActivity.this);
                                    photoPicked = 1;
                                }
                            }

                            @Override
                            public void onHanlderFailure(int requestCode, String errorMsg) {

                            }
                        });
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                    }
                });
    }

    @Override
    public void onDateSelected(String date, int state) {
        time.setText(date);
    }

    private void injectState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets both static refresh flags before opening CheckMainActivity, then finish closes this
     * screen so back navigation does not return to the filled form.
     */
    public void goToMain(String message) {
        CheckMainActivity.needRefresh = true;
        HomeRecordFragment.refreshPending = true;
        ActivityUtils.startActivity(this, CheckMainActivity.class);
        finish();
    }

    @Override
    public void onDataLoaded(ArrayList<ListItemCheckItem> items) {
        // Overwrites the empty initial list; save iterates whatever list is stored here.
        this.items = items;

        ListItemCheckItemAddAdapter adapter = new ListItemCheckItemAddAdapter(this, this.items);
        list_view.setAdapter(adapter);
    }
}
