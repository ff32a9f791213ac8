/*
 * Shows one doctor's profile with a paged list of comment items and lets the user start a
 * question. onCreate reads doctorId and department from the intent or saved state and calls
 * requestDetail, whose parser folds the doctor and the comments into one OnlineHotDoctorModel.
 * onDataLoaded fills the profile once and passes the comments to showComments, which builds the
 * adapter on the first batch and appends later pages. onScroll requests further pages; the ask
 * button runs a check task, and onCheckResult branches on the returned type.
 */
package com.health.zyyy.patient.service.activity.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.HeaderFooterListAdapter;
import com.health.zyyy.patient.common.ui.RequestByPageBuilder;
import com.health.zyyy.patient.common.ui.ResourceLoadingIndicator;
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.common.utils.AsynImageLoaderNews;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.CircleImageView;
import com.health.zyyy.patient.common.widget.DialogHelper;
import com.health.zyyy.patient.common.widget.MyScrollView;
import com.health.zyyy.patient.service.activity.online.adapter.ListItemHotDoctorQuestionListAdapter;
import com.health.zyyy.patient.service.activity.online.model.ListItemHotDoctorQuestion;
import com.health.zyyy.patient.service.activity.online.model.OnlineCheckModel;
import com.health.zyyy.patient.service.activity.online.model.OnlineHotDoctorModel;
import com.health.zyyy.patient.service.activity.online.task.OnlineDoctorCheckTask;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

import zj.health.zyyy.R;

/**
 * 类说明：热门医生详情
 */
public class OnlineHotDoctorDteailActivity extends BaseLoadingActivity<OnlineHotDoctorModel> implements AdapterView.OnItemClickListener, MyScrollView.MyOnScrollListener{

	@InjectView(R.id.doctor_photo)
	CircleImageView doctor_photo;
	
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
	
	@InjectView(R.id.list_view)
	ScrollListView list_view;
	
	@InjectView(R.id.comment)
	TextView comment;
	
	@InjectView(R.id.scroll_view)
	MyScrollView scroll_view;
	
	//医生资料
	OnlineHotDoctorModel doctor;
	RequestByPageBuilder pageRequest;
	/**
	 * Wraps the same list as doctor.comments, so appending to that list and calling
	 * notifyDataSetChanged shows a new page.
	 */
	ListItemHotDoctorQuestionListAdapter questionAdapter;
	
	@State
	long doctorId;
	@State
	String department;
	
	/**
	 * Set in onDataLoaded when the profile is first filled and cleared by showComments once it has
	 * built the adapter. As a result, only the first batch of comments creates the adapter and the
	 * indicator.
	 */
	boolean firstLoad;
	
	private ResourceLoadingIndicator loadingIndicator;
	
	@InjectView(R.id.layout_doc_header)
	View doctor_Header;
	
	/**
	 * Flipped when a header animation starts rather than when it ends, so a repeated hide or show
	 * call while one is running does nothing.
	 */
	private boolean headerVisible = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_online_hot_doctor_detail);
        ButterKnife.inject(this);
        // Must run before the header title and requestDetail, which read department and doctorId.
        readArguments(savedInstanceState);
        HeaderView header = new HeaderView(this);
        header.setTitle(department);
        requestDetail();
	}
	
	private void requestDetail(){
		scroll_view.setMyOnScrollListener(this);
		list_view.setOnItemClickListener(this);
		// The response holds a "doctor" object and a "comments" array. Both are folded into one
		// OnlineHotDoctorModel, so onDataLoaded gets the comments on doctor.comments.
		pageRequest = new RequestByPageBuilder(this).api("api.zsht.yhwd.doctor.detail")
		.param("id", doctorId)
		.setParse(new RequestByPageBuilder.RequestParse(){
			@Override
			public Object parse(JSONObject data){
				OnlineHotDoctorModel doctorModel = new OnlineHotDoctorModel(data.optJSONObject("doctor"));
				
				JSONArray array = data.optJSONArray("comments");
				ArrayList<ListItemHotDoctorQuestion> comments = new ArrayList<ListItemHotDoctorQuestion>();
				ParseUtil.parseList(comments, array, ListItemHotDoctorQuestion.class);
				doctorModel.comments = comments;
				return doctorModel;
			}
		});
		pageRequest.request();
		// Keeps onScroll from asking for more pages while this first request is in flight;
		// onLoadError sets it back to false.
		loading = true;
	}
	
	
	private boolean loading;
	
	@Override
	public void onScroll(int top) {
		Log.v("HttpClient", scroll_view.getLastScrollY() + "~~~" + top); 
		View view = scroll_view.getChildAt(0);
		
		// 没有评价则不刷新
		if (hasNoComments()) {
			return;
		} else if (pageRequest == null) {
			return;
		}
		if (loading) {
			return;
		}
		else if (doctor.comments.size() < 20) {
			return;
		}else if (pageRequest.isLastPage()) {
			return;
		}else if (!loadingIndicator.isVisible()) {
			loadingIndicator.setVisible(!pageRequest.isLastPage());
		}
		else if (list_view != null && (view.getMeasuredHeight() <= scroll_view
				.getHeight() + top)) {
			// noRefresh makes onLoadStarted skip the base class's loading display for this page
			// load.
			noRefresh = true;
			loading = true;
			pageRequest.requestNextPage();
		}
		
		
	}
	
	/**
	 * Scales the header to zero over 200 ms and marks it gone when the animation ends; any
	 * animation already running on it is cancelled first.
	 */
	private void hideHeader() {
		if (headerVisible) {

			ViewPropertyAnimator.animate(doctor_Header).cancel();
			ViewPropertyAnimator
					.animate(doctor_Header)
					.scaleXBy(doctor_Header.getWidth() / 2)
					.scaleYBy(doctor_Header.getHeight() / 2)
					.scaleX(0)
					.scaleY(0)
					.setDuration(200l)
					.setListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator paramAnimator) {
						}

						@Override
						public void onAnimationRepeat(Animator paramAnimator) {
						}

						@Override
						public void onAnimationEnd(Animator paramAnimator) {
							ViewUtils.setGone(doctor_Header, true);
						}

						@Override
						public void onAnimationCancel(Animator paramAnimator) {
						}
					}).start();
			headerVisible = false;
		}
	}
	private void showHeader() {
		if (!headerVisible) {
			// The header is made visible before it scales back, since a gone view would not show
			// the animation.
			ViewUtils.setGone(doctor_Header, false);
			ViewPropertyAnimator.animate(doctor_Header).cancel();
			ViewPropertyAnimator.animate(doctor_Header)
					.scaleXBy(doctor_Header.getWidth() / 2)
					.scaleYBy(doctor_Header.getHeight() / 2).scaleX(1).scaleY(1).setDuration(200l)
					.start();
			headerVisible = true;
		}
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ListItemHotDoctorQuestion model = (ListItemHotDoctorQuestion)parent.getItemAtPosition(position);
		Intent intent = new Intent(this, OnLineQuseationTalkActivity.class);
    	intent.putExtra("id", model.id);
    	startActivity(intent);
	}
	@OnClick(R.id.ask)
	public void getType(){
		// Clears noRefresh so this check task shows the base loading display. doctor must already
		// be loaded, since doctor.user_id is read here.
		noRefresh = false;
		new OnlineDoctorCheckTask(this, this).setDoctorId(doctor.user_id).loadFirstPage();
	}
	
	private boolean noRefresh;
	@Override
	public void onLoadStarted() {
		if (!noRefresh) {
			super.onLoadStarted();
		}
	}
	@Override
	public void onLoadError(Message msg) {
		super.onLoadError(msg);
		this.loading = false;
	}
	@Override
	public void onDataLoaded(OnlineHotDoctorModel doctor) {
		ViewUtils.setGone(ask, false);
		// The profile views are filled only when no doctor is held yet or the held one has id 0;
		// later pages skip this and only add comments.
		if (this.doctor == null || this.doctor.id == 0) {
			firstLoad = true;
			this.doctor = doctor;
			name.setText(doctor.name);
			position.setText(doctor.position);
			especial_skill.setText(doctor.introduction);
			ratingBar.setRating(doctor.score);
			
			AsynImageLoaderNews imageLoader=new AsynImageLoaderNews(this);
			PicassoBitmapOptions options = new PicassoBitmapOptions(doctor_photo);
			options.c(80).d(80);
			imageLoader.displayImageWithOptions(doctor_photo, doctor.photo, R.drawable.ico_online_doctor_photo , options);
		}
		
		if(doctor.comments != null && doctor.comments.size() > 0){//如果评论列表不为空
			ViewUtils.setGone(list_view, false);
			ViewUtils.setGone(comment, false);
			showComments(doctor.comments);
		}else{
			ViewUtils.setGone(list_view, true);
			ViewUtils.setGone(comment, true);
		}
		
		// loadingIndicator exists only once a first batch of comments has been shown; it stays
		// visible while more pages remain.
		if (loadingIndicator != null) {
			loadingIndicator.setVisible(!pageRequest.isLastPage());
		}

	}
	
	/**
	 * On the first batch, the adapter is wrapped in a HeaderFooterListAdapter so the loading
	 * indicator can be attached to the list. Later calls append to the held list and refresh the
	 * adapter.
	 */
	private void showComments(ArrayList<ListItemHotDoctorQuestion> comments) {
		
		if (firstLoad) {
			this.doctor.comments = comments;
			questionAdapter = new ListItemHotDoctorQuestionListAdapter(this, this.doctor.comments);
			HeaderFooterListAdapter adapter = new HeaderFooterListAdapter<>(list_view, questionAdapter);
			list_view.setAdapter(adapter);
			
			this.loadingIndicator = new ResourceLoadingIndicator(this, R.string.list_end_load_text);
			loadingIndicator.setList(adapter);
			firstLoad = false;
		} else {
			doctor.comments.addAll(comments);
			questionAdapter.notifyDataSetChanged();
		}
	}

	
	/**
	 * On a fresh start, reads the "id" extra (0 when absent) and the "department" extra; after
	 * recreation, restores both from the saved bundle instead.
	 */
	private void readArguments(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			doctorId = getIntent().getLongExtra("id", 0);
			department = getIntent().getStringExtra("department");
		} else {
			BundleUtils.restoreState(this, savedInstanceState);
		}
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		BundleUtils.saveState(this, outState);
	}
	
	/**
	 * Type "1" opens the question submit screen for the doctor's user_id. Type "2" shows ret_info
	 * and opens the talk screen for question_id. Type "3" shows ret_info in a dialog. Any other
	 * type does nothing.
	 */
	public void onCheckResult(OnlineCheckModel model) {
		if ("1".equals(model.type)) {
			startActivity(new Intent(OnlineHotDoctorDteailActivity.this, OnlineQuestionSubmitActivity.class).putExtra("doctor_id", doctor.user_id));
		} else if("2".equals(model.type)){
			Toaster.showShort(OnlineHotDoctorDteailActivity.this, model.ret_info);
			startActivity(new Intent(this, OnLineQuseationTalkActivity.class).putExtra("id", model.question_id));
		} else if ("3".equals(model.type)) {
			DialogHelper.createMessageDialog(this, model.ret_info).show();
		}
    }
	
	/**
	 * 判断评论列表是否为空
	 */
	protected boolean hasNoComments(){
		
		// onScroll uses this as its first guard, so no page load is tried before the first
		// response arrives or when the doctor has no comments.
		return doctor == null ||
				doctor.comments == null || doctor.comments.isEmpty();
	}
	
}
