/*
 * Edits an existing check record in the same form layout as the add screen. The record summary
 * comes from the intent or saved state, its id drives a detail request, and onDataLoaded keeps the
 * detail and fills the date, text and photo. Saving validates the form the same way as adding. It
 * then sends the summary's id and type, the detail's id and the form values through CheckEditTask,
 * attaching a newly picked photo file if there is one. returnToMain raises refresh flags, opens
 * the check list and finishes.
 */
package com.health.zyyy.patient.record.activity.check;

import android.Manifest;
import android.graphics.Bitmap;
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
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.BitmapUtils;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.home.activity.home.HomeRecordFragment;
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
import org.json.JSONObject;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

public class CheckType1EditActivity extends BaseLoadingActivity<CheckDetailModel>implements WheelDateDialog.WheelDateOnClickListener{

	@InjectView(R.id.photo)
	NetworkedCacheableImageView photo;
	
	@InjectView(R.id.time)
	TextView time;
	
	@InjectView(R.id.content)
	EditText content;
	
	/**
	 * Null until the detail response arrives. getType needs its id, so it returns without doing
	 * anything while this is still null.
	 */
	CheckDetailModel detailModel;
	
	WheelDateDialog dateDialog;
	
	public static final int MAX_PHOTOS = 5;
	/**
	 * Becomes 1 only when a new photo is picked here. The photo loaded from the server does not
	 * count, so a form with that photo but no text fails validation.
	 */
	public int photoSelected = 0;
	File photoFile;
	Bitmap photoBitmap;
	/**
	 * Summary of the record being edited. Its name titles the screen, and its id and type go into
	 * the request and the edit.
	 */
	ListItemCheck checkItem;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_record_check_1_add);
		ButterKnife.inject(this);
		// Must come before the header and loadDetail, because both dereference checkItem.
		restoreState(savedInstanceState);
		new HeaderView(this)
			.setTitle(checkItem.name)
			.setRightButtonText(R.string.save);
		loadDetail();
	}
	
	private void loadDetail(){
		// Uses the same request and parsing as the detail screen, so picture_url is the first
		// entry of picture_list when that array has one.
		new RequestBuilder(this)
			.api("api.get.user.check.record.detail")
			.param("id",checkItem.id)
			.setParse(new RequestBuilder.RequestParse() {
				@Override
				public Object parse(JSONObject response) {
					CheckDetailModel tempModel = new CheckDetailModel(response);
					JSONArray jsonArray = response.optJSONArray("list");
					ArrayList<ListItemCheckItem> tempList = new ArrayList<ListItemCheckItem>();
					ParseUtil.parseList(tempList, jsonArray, ListItemCheckItem.class);
					tempModel.items = tempList;
					
					JSONArray pictureArray = response.optJSONArray("picture_list");
					if(pictureArray!=null && pictureArray.length()>0){
						tempModel.picture_url = pictureArray.optString(0);
					}
					
					return tempModel;
				}
			}).request();
	}
	
	@OnClick(R.id.header_right_btn)
	public void getType(){
		if(time.getText().toString().trim().length()==0){
			Toaster.showShort(this, R.string.check_tip_12);
		}else if(content.getText().toString().trim().length()==0 && photoSelected == 0){
			Toaster.showShort(this, R.string.check_tip_13);
		}else{
			// The edit needs the detail's own id, so nothing is sent until the detail has loaded.
			if (detailModel == null) {
				return;
			}
			CheckEditTask task = new CheckEditTask(this, this);
			// Arguments in order: summary id, detail id, summary type, then the date label and
			// text exactly as shown, without trimming.
			task.setEditWithContent(checkItem.id,detailModel.id, checkItem.type, time.getText().toString(), content.getText().toString());
			// Attaches a file only for a newly picked photo whose compressed copy exists;
			// otherwise the request carries text fields alone.
			if (photoSelected != 0 && photoFile != null) {
				task.setFile(photoFile);
			}
            task.loadFirstPage();
		}
	}
	
	@OnClick(R.id.time)
	public void onDateClick(){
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
                        // Only the first result is used. The compressed file is kept for upload,
                        // and the compressed bitmap replaces the preview.
                        if (resultList!=null && resultList.get(0)!=null){
                        	String path = resultList.get(0).getPhotoPath();
                        	photoFile = BitmapUtils.compressAndSaveFile(path);
                            photo.setImageBitmap(BitmapUtils.compressImage(path));
                            ViewUtils.hideSoftInput(CheckType1EditActivity.this);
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
	
	private void restoreState(Bundle savedInstanceState) {
		// A fresh start reads the summary from the intent. On recreation it reads it from the
		// bundle, where onSaveInstanceState put it under the same key.
		if (savedInstanceState == null) {
            checkItem = getIntent().getParcelableExtra("model");
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
            checkItem = savedInstanceState.getParcelable("model");
        }
    }
	
	@Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
        outState.putParcelable("model", checkItem);
    }
	
	@Override
	public void onDataLoaded(CheckDetailModel model) {
		// Kept so getType can read the detail's id. The setText calls below replace anything
		// already in the date label and text field.
		this.detailModel = model;
		PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
		options.c(78).d(78).a(R.drawable.ico_record_check_defont);
		// Unlike the detail screen, this call is made even when picture_url is null or empty.
		photo.a(model.picture_url, options, null);
		
		time.setText(model.check_time);
		content.setText(model.content);
	}

	/**
	 * Sets the static refresh flags on HomeRecordFragment and CheckMainActivity, opens
	 * CheckMainActivity and finishes this screen. msg is not read.
	 */
	public void returnToMain(String msg){
		HomeRecordFragment.refreshPending = true;
		CheckMainActivity.needRefresh = true;
		ActivityUtils.startActivity(this,CheckMainActivity.class);
		this.finish();
	}
}
