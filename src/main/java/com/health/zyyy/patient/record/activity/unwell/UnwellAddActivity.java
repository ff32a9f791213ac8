/*
 * Lets the user create a new unwell entry: pick a date, type detail and symptom text, optionally
 * attach a photo, then submit. Views come from ButterKnife injection in onCreate. The chosen date
 * returns through onDateSelected, and a picked photo is compressed into photoFile while hasPhoto
 * changes to 1. submit checks the form and hands the values to an UnwellAddTask. returnResult,
 * when called, flags the home record list for refresh and finishes with the entry as the result.
 */
package com.health.zyyy.patient.record.activity.unwell;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.utils.BitmapUtils;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.home.activity.home.HomeRecordFragment;
import com.health.zyyy.patient.record.activity.unwell.model.ListItemUnwell;
import com.health.zyyy.patient.record.activity.unwell.task.UnwellAddTask;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.widget.date.WheelDateDialog;

import java.io.File;
import java.util.List;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

/**
 * Typed on Long, but onDataLoaded is empty, so finishing goes through returnResult instead.
 */
public class UnwellAddActivity extends BaseLoadingActivity<Long> implements WheelDateDialog.WheelDateOnClickListener {

    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.detail)
    EditText detail;
    @InjectView(R.id.sympton)
    EditText sympton;
    @InjectView(R.id.photo)
    NetworkedCacheableImageView photo;
    // 1 once a photo has been picked
    public int hasPhoto = 0;
    /**
     * A new dialog is built on each tap of the time view and kept here.
     */
    WheelDateDialog dateDialog;
    /**
     * Stays null until a photo is picked; submit attaches it only together with hasPhoto.
     */
    File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_unwelll_add_main);
        // Injection must come before anything reads time, detail, sympton or photo.
        ButterKnife.inject(this);
        restoreState(savedInstanceState);
        new HeaderView(this).setTitleResource(R.string.record_main_item_4).setRightButtonText(R.string.save);
    }

    @Override
    public void onDataLoaded(Long result) {

    }

    @OnClick(R.id.time)
    public void getType() {
        // The dialog is seeded with the time text now shown, which starts out empty.
        dateDialog = new WheelDateDialog(this, time.getText().toString());
        dateDialog.setDateSelectedListener(this);
        dateDialog.show();
    }

    @Override
    public void onDateSelected(String date, int page) {
        time.setText(date);
    }

    @OnClick(R.id.photo)
    public void pickPhoto() {
        // Asks for the camera permission with request code 1. The first Runnable starts the photo
        // pick, and the second is empty, so that path leaves the form as it is.
        requestPermission(1, Manifest.permission.CAMERA, new Runnable() {
            @Override
            public void run() {
                GalleryFinal.a(1, new GalleryFinal.OnHanlderResultCallback() {

                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> list) {
                        // Only the first photo in the list is used; a null list or null first
                        // entry leaves the form unchanged.
                        if (list != null && list.get(0) != null) {
                            String path = list.get(0).getPhotoPath();
                            // Two separate compressions: one to a file for upload, one to a bitmap
                            // for the preview.
                            photoFile = BitmapUtils.compressAndSaveFile(list.get(0).getPhotoPath());
                            photo.setImageBitmap(BitmapUtils.compressImage(path));
                            ViewUtils.hideSoftInput(UnwellAddActivity.this);
                            // Set last, so hasPhoto is 1 only after photoFile and the preview are
                            // both set.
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
            public void run() {
            }
        });
    }

    @OnClick(R.id.header_right_btn)
    public void submit() {
        // Two checks in order. The date is required. After that, at least one of detail, symptom
        // or photo must be present; for example, a date with both texts blank and no photo shows
        // unwell_tip_10. Whitespace-only text counts as blank here, but the untrimmed text is what
        // gets sent.
        if (time.getText().toString().trim().length() == 0) {
            Toaster.showShort(this, R.string.unwell_tip_7);
        } else if (detail.getText().toString().trim().length() == 0 && sympton.getText().toString().trim().length() == 0 && hasPhoto == 0) {
            Toaster.showShort(this, R.string.unwell_tip_10);
        } else {
            UnwellAddTask task = new UnwellAddTask(this, this);
            task.setParams(time.getText().toString(), detail.getText().toString(), sympton.getText().toString());
            // Both checks are needed, since hasPhoto alone does not prove that compression
            // produced a file.
            if (hasPhoto != 0 && photoFile != null) {
                task.setFile(photoFile);
            }
            task.loadFirstPage();
        }
    }

    public void returnResult(ListItemUnwell mModel) {
        // A static flag, so the home record fragment can see that its list needs reloading after
        // this screen closes.
        HomeRecordFragment.refreshPending = true;
        Intent data = new Intent();
        // The entry goes back to the caller under the key "model".
        data.putExtra("model", mModel);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Pairs with onSaveInstanceState; both go through BundleUtils with the same activity.
     */
    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        // Adds nothing beyond the superclass handling.
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

    }

}
