/*
 * Screen for adding a new check record of the kind named by its launch extras. The user picks a
 * date, types text and may pick one photo; the header's save button then validates the form and
 * hands it to CheckAddTask. The kind's id, name and type are @State fields, so they survive
 * recreation, and the name becomes the title. returnToMain raises refresh flags on the record home
 * and the check list, opens CheckMainActivity and finishes this screen.
 */
package com.health.zyyy.patient.record.activity.check;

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
import com.health.zyyy.patient.record.activity.check.task.CheckAddTask;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.widget.date.WheelDateDialog;

import icepick.State;

import java.io.File;
import java.util.List;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

public class CheckType1AddActivity extends BaseLoadingActivity implements WheelDateDialog.WheelDateOnClickListener{

	@InjectView(R.id.photo)
	NetworkedCacheableImageView photo;
	
	@InjectView(R.id.time)
	TextView time;
	
	@InjectView(R.id.content)
	EditText content;
	
	/**
	 * Id, name and type of the check kind, filled from the extras and saved under the keys id,
	 * name and type.
	 */
	@State
	long checkId;
	
	@State
	String checkName;
	
	@State
	String checkType;
	
	WheelDateDialog dateDialog;
	
	/**
	 * Passed to the gallery picker, although only the first returned photo is used.
	 */
	public static final int MAX_PHOTOS = 5;
	/**
	 * Set to 1 once a photo is picked. Together with photoFile it decides whether a file is
	 * attached, and it lets empty text pass validation.
	 */
	public int photoSelected = 0;
	File photoFile;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_record_check_1_add);
		ButterKnife.inject(this);
		// Runs after view binding and before the header is built, because the title reads
		// checkName.
		restoreState(savedInstanceState);
		new HeaderView(this)
			.setTitle(checkName)
			.setRightButtonText(R.string.save);
	}
	
	@OnClick(R.id.header_right_btn)
	public void getType(){
		// The checks run in order. A blank date is rejected first. Text that is blank after
		// trimming is rejected only when no photo was picked, so a photo alone is enough. Example:
		// date set, content "  ", photoSelected 1 reaches the task.
		if(time.getText().toString().trim().length()==0){
			Toaster.showShort(this, R.string.check_tip_12);
		}else if(content.getText().toString().trim().length()==0 && photoSelected == 0){
			Toaster.showShort(this, R.string.check_tip_13);
		}else{
			CheckAddTask task = new CheckAddTask(this, this);
			task.setRecordWithContent(checkId, checkType, time.getText().toString(), content.getText().toString());
			// A file is attached only when a photo was picked and its compressed copy exists;
			// otherwise only the text fields are sent.
			if (photoSelected != 0 && photoFile != null) {
				task.setFile(photoFile);
			}
            task.loadFirstPage();
		}
	}
	
	@OnClick(R.id.time)
	public void onDateClick(){
		// The dialog opens at the current label text, and the chosen date comes back through
		// onDateSelected.
		dateDialog = new WheelDateDialog(this, time.getText().toString());
		dateDialog.setDateSelectedListener(this);
		dateDialog.show();
	}
	
	@OnClick(R.id.photo)
	public void onPhotoClick(){
		// The photo pick starts only from the first runnable given to requestPermission. The
		// second runnable is empty.
		requestPermission(1, Manifest.permission.CAMERA, new Runnable() {

			@Override
			public void run() {
				GalleryFinal.a(MAX_PHOTOS, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        // Only the first result is used. Its path is compressed once into the
                        // upload file and once into the preview bitmap.
                        if (resultList!=null && resultList.get(0)!=null){
                        	String path = resultList.get(0).getPhotoPath();
                        	photoFile = BitmapUtils.compressAndSaveFile(resultList.get(0).getPhotoPath());
                            photo.setImageBitmap(BitmapUtils.compressImage(path));
                            ViewUtils.hideSoftInput(CheckType1AddActivity.this);
                        	// The flag is set last, after the file and the preview are in place.
                        	photoSelected = 1;
                        }
                    }
                    @Override
                    public void onHanlderFailure(int requestCode,  String errorMsg) {}
                });
			}
		}, new Runnable() {
			
			@Override
			public void run() {}
		});
		
	}
	
	@Override
	public void onDateSelected(String date, int type) {
		time.setText(date);
	}
	
	public void onTaskFailed(String msg) {}
	
	@Override
	public void onDataLoaded(Object data) {
		onTaskFailed((String) data);
	}
	
	private void restoreState(Bundle savedInstanceState) {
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
	 * Sets the static refresh flags on HomeRecordFragment and CheckMainActivity, opens
	 * CheckMainActivity and finishes this form. msg is not read.
	 */
	public void returnToMain(String msg){
		HomeRecordFragment.refreshPending = true;
		CheckMainActivity.needRefresh = true;
		ActivityUtils.startActivity(this,CheckMainActivity.class);
		this.finish();
	}
}
