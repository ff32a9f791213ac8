/*
 * Wraps a screen's header bar. The constructors inject the left and right image buttons, the
 * title, the text button and the progress bar, and chainable setters then change their text,
 * images and visibility. A press on the small left button finishes the owning activity and, when
 * goHome is set, also starts targetActivity, which defaults to HomeActivity. showHomeButton,
 * setGoHome and setTargetActivityAndGoHome can each turn goHome on, so they must run before the
 * press to have any effect.
 */
package com.health.zyyy.patient;

import butterknife.ButterKnife;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.pelvofen.utils.ViewUtils;

import zj.health.zyyy.R;

public final class HeaderView {

	@InjectView(R.id.header_left_large)
	ImageButton leftLarge;

	@InjectView(R.id.header_left_small)
	ImageButton leftSmall;

	@InjectView(R.id.header_title)
	TextView title;

	@InjectView(R.id.header_right_large)
	ImageButton rightLarge;

	@InjectView(R.id.header_right_small)
	ImageButton rightSmall;

    @InjectView(R.id.header_right_btn)
    Button rightButton;

    @InjectView(R.id.header_progress)
    ProgressBar progressBar;

    private final Activity activity;

    private Class<? extends Activity> targetActivity = HomeActivity.class; // 跳转到首页

    /**
     * Finds the views inside the activity itself, so the activity's layout must already be set and
     * must contain every header id, or injection throws.
     */
    public HeaderView(Activity activity) {
        ButterKnife.inject(this, activity);
        this.activity = activity;
    }

    /**
     * Finds the views inside the given view instead of the activity. The activity is still kept,
     * because back handling calls finish and startActivity on it.
     */
    public HeaderView(Activity activity, View view) {
        ButterKnife.inject(this, view);
        this.activity = activity;
    }

	
	public ImageButton getLeftLarge() {
		return leftLarge;
	}
	public void setLeftLarge(ImageButton leftLarge) {
		this.leftLarge = leftLarge;
	}

	public ImageButton getLeftSmall() {
		return leftSmall;
	}

	public void setLeftSmall(ImageButton leftSmall) {
		this.leftSmall = leftSmall;
	}



	public ImageButton getRightLarge() {
		return rightLarge;
	}
	public void setRightLarge(ImageButton rightLarge) {
		this.rightLarge = rightLarge;
	}
	public ImageButton getRightSmall() {
		return rightSmall;
	}
	public void setRightSmall(ImageButton rightSmall) {
		this.rightSmall = rightSmall;
	}

   /**
     * 设置头部右侧的按钮样式
     */
    public HeaderView setRightButtonText(int resid){
        // After the text is set, calls ViewUtils.setGone with false on the button, as the
        // CharSequence overload does, so both ways of labelling the button leave it in the same
        // visibility state.
        rightButton.setText(resid);
        ViewUtils.setGone(rightButton, false);
        return this;

    }

    /**
     * Shows the right button with the given text.
     */
    public HeaderView setRightButtonText(CharSequence text){
        rightButton.setText(text);
        ViewUtils.setGone(rightButton, false);
        return this;
    }
    public HeaderView setLeftSmallVisible(boolean visible){
        ViewUtils.setInvisible(leftSmall, visible);
        return this;

    }
    public HeaderView setRightSmallVisible(boolean visible){
        ViewUtils.setInvisible(rightSmall, visible);
        return this;

    }

    public HeaderView setLeftSmallImage(int res){
        leftSmall.setImageResource(res);
        return this;
    }

    /**
     * Unlike setRightSmallImage, this also calls ViewUtils.setGone(rightSmall, false), the same
     * call setRightButtonText makes after changing the text.
     */
    public HeaderView setRightSmallImageHidden(int res){
        rightSmall.setImageResource(res);
        ViewUtils.setGone(rightSmall, false);
        return this;
    }
    public HeaderView setRightSmallImage(int res){
        rightSmall.setImageResource(res);
        return this;
    }
    public HeaderView setProgressVisible(boolean visible){
        // Passes the flag to ViewUtils.setGone as is, so its effect follows that helper.
        ViewUtils.setGone(progressBar, visible);
        return this;
    }
	/** 显示home按钮，如果按下返回home。 */
	public HeaderView showHomeButton() {
        // Besides switching the icon, this makes the next back press start targetActivity after
        // finishing. showBackButton only swaps the icon and does not clear goHome.
        goHome = true;
        leftSmall.setImageResource(R.drawable.btn_home_selector);
        return this;
	}

	/** 显示返回按钮，返回上一级 */
	public HeaderView showBackButton() {
		leftSmall.setImageResource(R.drawable.btn_back_selector);
        return this;
	}

	/** 设置标题 */
	public HeaderView setTitleResource(int resId) {
		title.setText(resId);
        return this;
	}

	/** 设置标题 */
	public HeaderView setTitle(CharSequence text) {
		title.setText(text);
        return this;
	}

	/** 获取标题 */
	public String getTitle() {
		// Returns the current text as a plain String, so any styling in a CharSequence given to
		// setTitle is lost.
		return title.getText().toString();
	}
	
	/**
	 * 设置title的背景
	 */
	public HeaderView setTitleBackgroundResource(int resid){
		title.setBackgroundResource(resid);
		return this;
	}

    /**
     * 设置返回时要返回的Activity
     */
    public HeaderView setTargetActivity(Class<Activity> targetActivity) {
        this.targetActivity = targetActivity;
        return this;
    }

    /**
     * Sets both back-navigation values at once. Unlike setTargetActivity, it accepts any Activity
     * subclass.
     */
    public HeaderView setTargetActivityAndGoHome(Class<? extends Activity> targetActivity, boolean home) {
        this.targetActivity = targetActivity;
        this.goHome = home;
        return this;
    }

    public void setGoHome(boolean goHome) {
        this.goHome = goHome;
    }

    /**
     * Defaults to false, so a back press only finishes the activity until one of the setters above
     * turns this on.
     */
    private boolean goHome;

    @OnClick(R.id.header_left_small)
    public void onBackClick() {
        // Finishes first. Then, only when goHome is set, it starts targetActivity from the same
        // activity reference.
        activity.finish();
        if (goHome && activity != null) {
            ActivityUtils.startActivity((Context) activity, targetActivity);
        }
    }
}
