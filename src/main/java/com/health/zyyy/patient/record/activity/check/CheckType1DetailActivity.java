/*
 * Read-only view of one check record. A record summary arrives as a parcelable extra, its id
 * drives a detail request, and onDataLoaded fills the labels and shows the photo block only when a
 * picture URL came back. Tapping the photo opens ImageShowActivity with that URL, and the header
 * button opens CheckType1EditActivity with the same summary. The summary is written to and read
 * back from saved state under the key model.
 */
package com.health.zyyy.patient.record.activity.check;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.record.activity.check.model.CheckDetailModel;
import com.health.zyyy.patient.record.activity.check.model.ListItemCheck;
import com.health.zyyy.patient.record.activity.check.model.ListItemCheckItem;
import com.health.zyyy.patient.record.activity.common.ImageShowActivity;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

public class CheckType1DetailActivity extends BaseLoadingActivity<CheckDetailModel>{

	@InjectView(R.id.name)
	TextView name;
	
	@InjectView(R.id.time)
	TextView time;
	
	@InjectView(R.id.content)
	TextView content;
	
	@InjectView(R.id.photo)
	NetworkedCacheableImageView photo;
	
	@InjectView(R.id.photo_line)
	ImageView photo_line;
	
	@InjectView(R.id.photo_layout)
	RelativeLayout photo_layout;
	
	/**
	 * Record summary from the intent or saved state. Its id keys the detail request and its name
	 * fills the name label.
	 */
	ListItemCheck listItem;
	
	/**
	 * Set only when the detail has a non-empty picture URL. While it is null, taps on the photo do
	 * nothing.
	 */
	private String picturePath;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_record_check_1_main);
		ButterKnife.inject(this);
		// Must run before loadDetail, which reads listItem.id.
		restoreState(savedInstanceState);
		new HeaderView(this)
			.setTitleResource(R.string.record_main_item_2)
			.setRightButtonText(R.string.check_tip_7);
		
		loadDetail();
		
	}
	
	@OnClick(R.id.header_right_btn)
	public void getType(){
		startActivity(new Intent(this,CheckType1EditActivity.class)
							  .putExtra("model", this.listItem));
	}
	
	@OnClick(R.id.photo)
	public void onPhotoClick(){
		// Whitespace-only paths are ignored as well as null ones.
		if(this.picturePath!=null && this.picturePath.trim().length()>0){
			startActivity(new Intent(this, ImageShowActivity.class)
			      .putExtra("path", picturePath)
			      .putExtra("title", this.getString(R.string.record_main_item_2)));
		}
	}

	private void loadDetail(){
		new RequestBuilder(this)
			.api("api.get.user.check.record.detail")
			.param("id",listItem.id)
			.setParse(new RequestBuilder.RequestParse() {
				@Override
				public Object parse(JSONObject response) {
					// The model is built from the response, then gains the items parsed from list
					// and the first entry of picture_list. When picture_list is absent or empty,
					// picture_url keeps whatever the constructor set.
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
	
	private void restoreState(Bundle savedInstanceState){
		// A fresh start takes the summary from the intent. On recreation it comes from the bundle,
		// where onSaveInstanceState stored it under the same key.
		if (savedInstanceState == null) {
            listItem = getIntent().getParcelableExtra("model");
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
            listItem = savedInstanceState.getParcelable("model");
        }
	}
	
	@Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
        outState.putParcelable("model", listItem);
    }

	@Override
	public void onDataLoaded(CheckDetailModel model) {
		// Example: a picture_url of "" counts as no picture, so the container and divider are
		// hidden and no image load is started.
		if(model.picture_url!=null && model.picture_url.length()>0){
			this.picturePath = model.picture_url;
			ViewUtils.setGone(photo_layout, false);
		    ViewUtils.setGone(photo_line, false);
		    PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
			options.c(78).d(78).a(R.drawable.ico_record_check_defont);
			photo.a(model.picture_url, options, null);
		}else{
			ViewUtils.setGone(photo_layout, true);
		    ViewUtils.setGone(photo_line, true);
		}
		// The name comes from the summary, not from the detail response.
		name.setText(listItem.name);
		time.setText(model.check_time);
		content.setText(model.content);
	}
	
}
