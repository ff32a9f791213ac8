/*
 * Shows one expert doctor's profile. onCreate inflates the layout, binds the views, reads the
 * doctor number, and requests api.doctor.detail.by.number with it. The parser turns the reply's
 * doctor object and weeklist array into one ListItemExpertDoctorModel. onDataLoaded, typed to that
 * model, fills the text views, photo and week stars, and keeps the model in doctor. The ask button
 * starts a schedule-list task filtered by the doctor's faculty and name, and openScheduleList
 * either opens the schedule screen or shows a toast. The network-hospital view and every dialog
 * button open the wap home link.
 */
package com.health.zyyy.patient.home.activity.expert;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.home.activity.expert.model.ListItemExpertDoctorModel;
import com.health.zyyy.patient.home.activity.expert.model.ListItemExpertSchdule;
import com.health.zyyy.patient.home.activity.expert.task.ExpertDoctorSchedulListTask;
import com.health.zyyy.patient.home.activity.register.model.ListItemExpertDoctor;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

public class ExpertDoctorDteailActivity extends BaseLoadingActivity<ListItemExpertDoctorModel> implements DialogInterface.OnClickListener {
	
	/**
	 * Saved across recreation under the Bundle key "id"; it is the string sent as the number
	 * parameter.
	 */
	@State
	String doctorNumber;
	@InjectView(R.id.doctor_photo)
	NetworkedCacheableImageView doctor_photo;
	@InjectView(R.id.name)
	TextView name;
	@InjectView(R.id.position)
	TextView position;
	@InjectView(R.id.ratingBar)
	RatingBar ratingBar;
	@InjectView(R.id.ask)
	Button ask;
	@InjectView(R.id.especial_skill)
	TextView especial_skill;
	@InjectView(R.id.place)
	TextView place;
	@InjectView(R.id.register_fee)
	TextView register_fee;
	
	@InjectView(R.id.star_1)
	ImageView star_1;
	@InjectView(R.id.star_2)
	ImageView star_2;
	@InjectView(R.id.star_3)
	ImageView star_3;
	@InjectView(R.id.star_4)
	ImageView star_4;
	@InjectView(R.id.star_5)
	ImageView star_5;
	@InjectView(R.id.star_6)
	ImageView star_6;
	@InjectView(R.id.star_7)
	ImageView star_7;
	@InjectView(R.id.star_8)
	ImageView star_8;
	@InjectView(R.id.star_9)
	ImageView star_9;
	@InjectView(R.id.star_10)
	ImageView star_10;
	@InjectView(R.id.star_11)
	ImageView star_11;
	@InjectView(R.id.star_12)
	ImageView star_12;
	@InjectView(R.id.star_13)
	ImageView star_13;
	@InjectView(R.id.star_14)
	ImageView star_14;

	/**
	 * Assigned only in onDataLoaded; ask() reads its faculty_name and name.
	 */
	ListItemExpertDoctorModel doctor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_expert_detail);
		// Must follow setContentView, since binding looks up views in the inflated layout and
		// throws if any required one is absent.
		ButterKnife.inject(this);
		// Runs before loadDetail so that doctorNumber is set by the time it becomes the request
		// parameter.
		readArguments(savedInstanceState);
		new HeaderView(this).setTitleResource(R.string.home_main_action_5);
		loadDetail();
	}
	
	private void loadDetail(){
		new RequestBuilder(this).api("api.doctor.detail.by.number")
		.param("number", doctorNumber)
		.setParse(new RequestBuilder.RequestParse() {
			@Override
			public Object parse(JSONObject obj) {
				// A missing doctor object makes optJSONObject return null, which is then passed to
				// the model constructor. weeklist is parsed separately into ListItemExpertSchdule
				// items and attached as schedules.
				ListItemExpertDoctorModel resp = new ListItemExpertDoctorModel(obj.optJSONObject("doctor"));
				JSONArray array = obj.optJSONArray("weeklist");
				ArrayList<ListItemExpertSchdule> schedule = new ArrayList<ListItemExpertSchdule>();
				ParseUtil.parseList(schedule, array, ListItemExpertSchdule.class);
				resp.schedules = schedule;
				return resp;
			}
		}).request();
	}
	

	
	@OnClick(R.id.ask)
	public void ask(){
		// Passes the activity in both constructor slots and filters by the loaded doctor's faculty
		// name and name.
		new ExpertDoctorSchedulListTask(this, this).setFilter(doctor.faculty_name,doctor.name).loadFirstPage();
	}
	
	@OnClick(R.id.layout_network_hospital_search)
	public void goNetworkHospital(){
		ActivityUtils.openWapLinkHome(this);
	}
	
	@Override
	public void onDataLoaded(ListItemExpertDoctorModel resp) {
		doctor = resp;
		name.setText(resp.name);
		position.setText(resp.position);
		especial_skill.setText(resp.especial_skill);
		register_fee.setText(resp.register_fee);
		place.setText(resp.place);
		PicassoBitmapOptions ops = new PicassoBitmapOptions(doctor_photo);
		ops.c(120).d(80).a(R.drawable.ico_doctor_logo);
		doctor_photo.a(resp.photo, ops, null);
		ViewUtils.setGone(ask, false);
		
		// Each schedule entry reveals one star by its week value; several entries with the same
		// week just reveal the same star again.
		for(int i=0;i<resp.schedules.size();i++){
			showWeekStar(resp.schedules.get(i).week);
		}
		
	}
	
	/**
	 * Maps week strings "1" to "14" onto star_1 to star_14; for example, "10" reveals star_10. Any
	 * other value, including null, matches no branch and changes nothing.
	 */
	private void showWeekStar(String week){
		if("1".equals(week)){
			ViewUtils.setInvisible(star_1, false);
		}else if("2".equals(week)){
			ViewUtils.setInvisible(star_2, false);
		}else if("3".equals(week)){
			ViewUtils.setInvisible(star_3, false);
		}else if("4".equals(week)){
			ViewUtils.setInvisible(star_4, false);
		}else if("5".equals(week)){
			ViewUtils.setInvisible(star_5, false);
		}else if("6".equals(week)){
			ViewUtils.setInvisible(star_6, false);
		}else if("7".equals(week)){
			ViewUtils.setInvisible(star_7, false);
		}else if("8".equals(week)){
			ViewUtils.setInvisible(star_8, false);
		}else if("9".equals(week)){
			ViewUtils.setInvisible(star_9, false);
		}else if("10".equals(week)){
			ViewUtils.setInvisible(star_10, false);
		}else if("11".equals(week)){
			ViewUtils.setInvisible(star_11, false);
		}else if("12".equals(week)){
			ViewUtils.setInvisible(star_12, false);
		}else if("13".equals(week)){
			ViewUtils.setInvisible(star_13, false);
		}else if("14".equals(week)){
			ViewUtils.setInvisible(star_14, false);
		}
		
		
		
	}
	private void readArguments(Bundle savedInstanceState) {
		if(savedInstanceState == null){
			// On a fresh start the long extra "id" becomes its decimal string, so 1024 gives
			// "1024"; with no extra, the default 0 gives "0".
			doctorNumber = String.valueOf(getIntent().getLongExtra("id", 0));
		}else{
			// On recreation the value comes from the saved bundle instead of the intent.
			BundleUtils.restoreState(this, savedInstanceState);
		}
		
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the @State field so that readArguments can restore it on recreation.
		BundleUtils.saveState(this, outState);
	}

	public void openScheduleList(ArrayList<ListItemExpertDoctor> list){
		// A null or empty list shows the toast instead of opening the schedule screen.
		if(list != null && list.size() > 0){
			startActivity(new Intent(this, ExpertDoctorSchedulActivity.class)
			.putExtra("list", list));
		}else{
			Toaster.showShort(this, R.string.register_doctor_tip_8);
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is ignored, so every button of the dialog leads to the same link.
		ActivityUtils.openWapLinkHome(this);
		
	}
}
