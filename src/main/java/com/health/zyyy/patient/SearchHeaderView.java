/*
 * Drives a header bar that doubles as a search box. The first press on the small right button
 * reveals the search input in place of the title. Later presses either submit the typed text or,
 * when it is blank, fold the input away and report a cancel. Results go to an
 * OnSearchHeaderListener, and searchIdle records whether a search has been submitted since the
 * last cancel, so a cancel is reported at most once per submitted search. The other chainable
 * setters and the back handling match the plain header, except that showHomeButton here only
 * changes the icon.
 */
package com.health.zyyy.patient;

import butterknife.ButterKnife;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.pelvofen.utils.ViewUtils;

import zj.health.zyyy.R;

public final class SearchHeaderView {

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

    @InjectView(R.id.search_layout)
    RelativeLayout search_layout;//输入框布局

    @InjectView(R.id.search_quit)
    ImageButton search_quit;//清空输入

    @InjectView(R.id.search_edit)
    EditText search_edit;//输入框

    private final Activity activity;

    private Class<? extends Activity> targetActivity = HomeActivity.class; // 跳转到首页

    private OnSearchHeaderListener listener;// 回调，搜索的时候用

    /**
     * Null until setOnSearchHeaderListener runs. True means no submitted search is waiting for a
     * cancel, and false means onSearchSubmit has fired since the last cancel.
     */
    private Boolean searchIdle;// 输入完毕


    /**
     * Must be called before the search input can be closed or submitted, because onSearchClick
     * reads searchIdle and calls listener with no null checks. It also resets the state to idle.
     */
    public void setOnSearchHeaderListener(OnSearchHeaderListener listener){
        searchIdle = true;
        this.listener = listener;
    }

    public SearchHeaderView(Activity activity) {
        ButterKnife.inject(this, activity);
        this.activity = activity;
    }
    
    public SearchHeaderView(Activity activity, View view) {
        ButterKnife.inject(this, view);
        this.activity = activity;
    }

    public SearchHeaderView setSearchHint(int resid){
    	search_edit.setHint(resid);
    	return this;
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
    public SearchHeaderView setRightButtonText(int resid) {
        rightButton.setText(resid);
        ViewUtils.setGone(rightButton, false);
        return this;

    }

    public SearchHeaderView setLeftSmallVisible(boolean visible) {
        ViewUtils.setInvisible(leftSmall, visible);
        return this;

    }

    public SearchHeaderView setRightSmallVisible(boolean visible) {
        ViewUtils.setInvisible(rightSmall, visible);
        return this;

    }

    public SearchHeaderView setLeftSmallImage(int res) {
        leftSmall.setImageResource(res);
        return this;
    }

    public SearchHeaderView setRightSmallImageHidden(int res) {
        rightSmall.setImageResource(res);
        ViewUtils.setGone(rightSmall, false);
        return this;
    }

    /** 显示home按钮 */
    public SearchHeaderView showHomeButton() {
        // Only swaps the icon. goHome stays as setGoHome last left it.
        leftSmall.setImageResource(R.drawable.btn_home_selector);
        return this;
    }

    /** 显示返回按钮，返回上一级 */
    public SearchHeaderView showBackButton() {
        leftSmall.setImageResource(R.drawable.btn_back_selector);
        return this;
    }

    /** 设置标题 */
    public SearchHeaderView setTitleResource(int resId) {
        title.setText(resId);
        return this;
    }

    /** 设置标题 */
    public SearchHeaderView setTitle(CharSequence text) {
        title.setText(text);
        return this;
    }

    /** 获取标题 */
    public String getTitle() {
        return title.getText().toString();
    }

    /**
     * 设置title的背景
     */
    public SearchHeaderView setTitleBackgroundResource(int resid) {
        title.setBackgroundResource(resid);
        return this;
    }

    /**
     * 设置返回时要返回的Activity
     */
    public SearchHeaderView setTargetActivity(Class<Activity> targetActivity) {
        this.targetActivity = targetActivity;
        return this;
    }

    public void setGoHome(boolean goHome) {
        this.goHome = goHome;
    }

    private boolean goHome;


    /**
     * 清除软键盘输入
     */
    @OnClick(R.id.search_quit)
    public void onClearClick(ImageButton imagebt){
        // Setting null clears the input to empty text while the search layout stays open. The next
        // search-button press will therefore close the input and may fire a cancel.
        search_edit.setText(null);
    }

    @OnClick(R.id.header_left_small)
    public void onBackClick() {
        // Finishes first. Then, only if goHome was set through setGoHome, it starts
        // targetActivity, which defaults to HomeActivity.
        activity.finish();
        if (goHome && activity != null) {
            ActivityUtils.startActivity((Context) activity, targetActivity);
        }
    }


    /**
     * 查询事件
     */
    @OnClick(R.id.header_right_small)
    public void onSearchClick() {
        // Example: the first press, with the input gone, shows the input and hides the title.
        // Typing " flu " and pressing submits " flu " untrimmed and sets searchIdle to false.
        // Clearing the text and pressing hides the input, restores the title and fires
        // onSearchCancel once. The next press shows the input again.
        if (search_layout.getVisibility() == View.GONE) {// 如果是隐藏的，则显示出来
            ViewUtils.setGone(search_layout, false);
            ViewUtils.setGone(title, true);

        } else {// 如果显示，就点击事件
            // Trimming only decides whether the input is blank, so whitespace-only input counts as
            // empty, while the text that is submitted keeps its spaces.
            if (search_edit.getText().toString().trim().length() == 0) {// 如果没有输入
                ViewUtils.setGone(search_layout, true);
                ViewUtils.setGone(title, false);
                // Skips the cancel when nothing was submitted, so opening and closing an empty
                // search does not notify the listener.
                if(!searchIdle){
                    searchIdle = true;
                    listener.onSearchCancel();
                }
            } else {
                searchIdle = false;
                listener.onSearchSubmit(search_edit.getText().toString());
            }
        }

    }


    /**
     * Called from onSearchClick. onSearchSubmit fires on each press with non-blank text, and
     * onSearchCancel fires only when a blank press closes the input after a submit.
     */
    public  interface OnSearchHeaderListener{
        /**
         * 取消搜索
         */
        public void onSearchCancel();
        /**
         * 提交搜索内容
         */
        public void onSearchSubmit(String name);
    }
}
