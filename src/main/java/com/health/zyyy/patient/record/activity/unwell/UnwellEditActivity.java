/*
 * Lets the user change an existing unwell entry on the same form layout as the add screen. The
 * entry comes in through the intent or saved state, fillForm shows its values and photo, and the
 * user may change the date, the texts or the photo. submit checks the form and sends the entry's
 * id with the new values through an UnwellEditTask. onDataLoaded receives the updated entry, flags
 * the home record list for refresh and finishes with it as the result.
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
import com.health.zyyy.patient.record.activity.unwell.task.UnwellEditTask;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.widget.date.WheelDateDialog;

import java.io.File;
import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

/**
 * Typed on ListItemUnwell, so onDataLoaded receives the updated entry.
 */
public class UnwellEditActivity extends BaseLoadingActivity<ListItemUnwell> implements WheelDateDialog.WheelDateOnClickListener {
    /**
     * The request code passed along with the photo pick.
     */
    public static final int REQUEST_PHOTO = 0x5;
    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.detail)
    EditText detail;
    @InjectView(R.id.sympton)
    EditText sympton;
    @InjectView(R.id.photo)
    NetworkedCacheableImageView photo;
    // 1 once a new photo has been picked
    public int hasPhoto = 0;
    /**
     * Set by restoreState; fillForm and submit both expect it to be non-null.
     */
    ListItemUnwell unwell;

    WheelDateDialog dateDialog;
    File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as the add screen, so the same view ids apply.
        setContentView(R.layout.layout_record_unwelll_add_main);
        ButterKnife.inject(this);
        restoreState(savedInstanceState);
        new HeaderView(this).setTitleResource(R.string.record_main_item_4).setRightButtonText(R.string.save);

        // Runs after restoreState, since it reads unwell, and after injection, since it writes the
        // views.
        fillForm();
    }

    private void fillForm() {
        sympton.setText(unwell.sympton);
        detail.setText(unwell.detail);
        time.setText(unwell.time);
        PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
        options.c(78).d(78).a(R.drawable.ico_record_check_defont);
        // Shows the stored photo until the user picks a new one.
        photo.a(unwell.url, options, null);
    }

    @OnClick(R.id.photo)
    public void getType() {
        requestPermission(1, Manifest.permission.CAMERA, new Runnable() {
            @Override
            public void run() {
                GalleryFinal.a(REQUEST_PHOTO, new GalleryFinal.OnHanlderResultCallback() {

                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> list) {
                        // Only the first photo is used; a null list or null first entry leaves the
                        // old photo and hasPhoto unchanged.
                        if (list != null && list.get(0) != null) {
                            String path = list.get(0).getPhotoPath();
                            // The compressed file is what submit may upload; the separate bitmap
                            // only replaces the preview.
                            photoFile = BitmapUtils.compressAndSaveFile(path);
                            photo.setImageBitmap(BitmapUtils.compressImage(path));
                            ViewUtils.hideSoftInput(UnwellEditActivity.this);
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

    @OnClick(R.id.time)
    public void showDatePicker() {
        // The dialog opens at the entry's current date, since fillForm has already set the time
        // text.
        dateDialog = new WheelDateDialog(this, time.getText().toString());
        dateDialog.setDateSelectedListener(this);
        dateDialog.show();
    }

    @Override
    public void onDateSelected(String date, int page) {
        time.setText(date);
    }

    @OnClick(R.id.header_right_btn)
    public void submit() {
        // Same checks as the add screen: a date is required, then at least one of detail, symptom
        // or a newly picked photo. An entry keeping only its old photo, with both texts cleared,
        // is therefore refused with unwell_tip_10.
        if (time.getText().toString().trim().length() == 0) {
            Toaster.showShort(this, R.string.unwell_tip_7);
        } else if (detail.getText().toString().trim().length() == 0 && sympton.getText().toString().trim().length() == 0 && hasPhoto == 0) {
            Toaster.showShort(this, R.string.unwell_tip_10);
        } else {
            UnwellEditTask task = new UnwellEditTask(this, this);
            // The entry's id tells the request which record to change; the texts are sent
            // untrimmed.
            task.setParams(unwell.id, time.getText().toString(), detail.getText().toString(), sympton.getText().toString());
            // A file is attached only when a new photo was picked; otherwise the task gets no
            // file.
            if (hasPhoto != 0 && photoFile != null) {
                task.setFile(photoFile);
            }
            task.loadFirstPage();
        }
    }

    @Override
    public void onDataLoaded(ListItemUnwell result) {
        // A static flag, so the home record list knows to reload after this screen closes.
        HomeRecordFragment.refreshPending = true;
        Intent data = new Intent();
        // The updated entry goes back to the caller under "model", the same key this screen reads
        // from its intent.
        data.putExtra("model", result);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * On first start the record comes from the intent. After recreation it is read back from
     * the saved bundle.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            unwell = getIntent().getParcelableExtra("model");
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
            // Reads the key "unwell", which onSaveInstanceState writes, unlike the "model" key
            // used for the intent extra.
            unwell = savedInstanceState.getParcelable("unwell");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
        // Must keep the same key, "unwell", that restoreState reads.
        outState.putParcelable("unwell", unwell);
    }

}
