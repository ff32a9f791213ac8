/*
 * Shows a zoomable hospital map image and opens the floor screen for the building whose outlined
 * area is tapped. onCreate loads the background bitmap, parses the tap areas from an XML resource
 * and attaches PhotoViewAttacher. Its tap callback scales the relative tap position and tests the
 * result against each area. The search button opens the keyword search screen, and onDestroy
 * recycles the bitmap.
 */
package com.health.zyyy.patient.home.activity.hospital;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.common.utils.BitmapUtils;
import com.pelvofen.widget.imagemap.ParseMap;
import com.pelvofen.widget.imagemap.PolyArea;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

import zj.health.zyyy.R;

public class HospitalViewActivity extends BaseActivity{

	@InjectView(R.id.hospital_view_image)
	ImageView image;
	
	/**
	 * Polygons loaded once in onCreate and only read by the tap listener.
	 */
	private ArrayList<PolyArea> areas = null;
	private BitmapDrawable background = null;
	private PhotoViewAttacher photoAttacher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hospital_view);
		ButterKnife.inject(this);
		HeaderView headerView = new HeaderView(this);
		headerView.setTitleResource(R.string.hospital_floor).setRightSmallImage(R.drawable.btn_search_selector);
		background = BitmapUtils.loadDrawableArgb4444(this, R.drawable.bg_hospital_floor);
		areas = ParseMap.parse(this, R.xml.hospital);
		image.setImageDrawable(background);
		photoAttacher = new PhotoViewAttacher(image);
		photoAttacher.setOnPhotoTapListener(new PhotoTapListener());
	}

	@OnClick(R.id.header_right_small)
	public void onSearchClicked(){
		startActivity(new Intent(this, HospitalFloorSearchActivity.class));
	}

	/**
	 * Passes buildId as the int extra "id" and buildName as "name", the two keys the floor screen
	 * requires.
	 */
	private void openFloor(int buildId, String buildName, String link){
		Intent intent = new Intent(this, HospitalFloorMainActivity.class);
		intent.putExtra("id", buildId);
		intent.putExtra("name", buildName);
		startActivity(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("time", "onPause"+System.currentTimeMillis());
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d("time", "onStop"+System.currentTimeMillis());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycling releases the bitmap's memory as the screen goes away. The checks skip the call
		// when there is no drawable or no bitmap, or when the bitmap was already recycled.
		if(background!=null){
			if(background.getBitmap()!=null && !background.getBitmap().isRecycled()){
				background.getBitmap().recycle();
			}
			background = null;
		}
	}

	private class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener{

		@Override
		public void onPhotoTap(View view, float rx, float ry) {
			// map the relative tap position onto the image map's coordinate space
			float x = rx * 270;
			// For example, a tap at rx 0.5 and ry 0.25 is tested at the point (135, 112.5).
			float y = ry * 450;
			boolean contains = false;
			Log.d("time", "<<<<<<<<<<<<<<<"+System.currentTimeMillis());
			PolyArea area = null;
			// Areas are tested in list order and the first that contains the point wins. If none
			// matches, contains stays false and nothing opens, even though area then holds the
			// last polygon.
			for (PolyArea polyArea : areas) {
				area = polyArea;
				contains = area.contains(x, y);
				if(contains)break;
			}
			if (contains)openFloor(area.id, area.name, area.link);
		}
	}
}
