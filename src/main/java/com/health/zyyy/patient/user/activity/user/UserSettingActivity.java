/*
 * Settings screen showing the stored user name and app version, with links to the account, phone
 * and password screens, a share dialog and a way home. A tap on the news or voice toggle reverts
 * the button, records the wanted value in newsEnabled or voiceEnabled and starts a
 * UserSettingPushTask. onDataLoaded then stores that value encrypted in AppConfig and sets the
 * toggle. initViews seeds both toggles from those keys.
 */
package com.health.zyyy.patient.user.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.AppConfig;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.utils.AndroidUtil;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.home.activity.home.HomeMainFragment;
import com.health.zyyy.patient.user.activity.user.task.UserSettingPushTask;
import com.lanrelor.umeng.share.widget.ShareDialog;

import icepick.State;

import zj.health.zyyy.R;

public class UserSettingActivity extends BaseLoadingActivity<String> {
    @InjectView(R.id.user_verison_tv)
    TextView tv_version;
    @InjectView(R.id.user_info)
    LinearLayout user_info;
    @InjectView(R.id.news_toggle)
    ToggleButton news_toggle;
    @InjectView(R.id.voice_toggle)
    ToggleButton voice_toggle;
    @InjectView(R.id.user_phone)
    LinearLayout user_phone;
    @InjectView(R.id.user_password)
    LinearLayout user_password;
    @InjectView(R.id.phone)
    TextView phone;
    @State
    String newsEnabled;
    @State
    String voiceEnabled;
    ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_setting);
        // Must follow setContentView so the views exist, and precede initViews, which writes to
        // phone, the toggles and tv_version.
        ButterKnife.inject(this);
        HeaderView headerView = new HeaderView(this);
        headerView.setTitleResource(R.string.user_setting);
        initViews();
    }

    private void initViews() {
        AppConfig config = AppConfig.getInstance(this);
        phone.setText(config.getUserName());
        String newsToggle = config.getDecryptedValue("health_infor");
        // Only the exact string "1" checks the toggle; null, "0" or any other value leaves it
        // unchecked.
        if ("1".equals(newsToggle)) {
            news_toggle.setChecked(true);
        } else {
            news_toggle.setChecked(false);
        }
        // "is_vedio" is the same key onDataLoaded writes for the voice toggle.
        String voiceToggle = config.getDecryptedValue("is_vedio");
        if ("1".equals(voiceToggle)) {
            voice_toggle.setChecked(true);
        } else {
            voice_toggle.setChecked(false);
        }
        // get version
        tv_version.setText(getString(R.string.edition, AndroidUtil.getVersionName(this)));

        // Built once and reused by every onShareClick, so its text, title, link and image stay
        // fixed while the activity lives.
        shareDialog = new ShareDialog(this);
        shareDialog.shareWithImageResource(getString(R.string.user_share_tip_9),
                getString(com.qq.mid.R.string.app_name), "http://share.example/app.html",
                R.drawable.ic_launcher_f);
    }

    @OnClick(R.id.user_verion)
    public void onShareClick() {
        shareDialog.show();
    }

    @OnClick(R.id.user_info)
    public void onAccountInfoClick() {
        startActivity(new Intent(this, UserSettingInfoActivity.class));
    }

    @OnClick(R.id.user_phone)
    public void onPhoneClick() {
        startActivity(new Intent(this, UserSettingPhoneActivity.class));
    }

    @OnClick(R.id.user_password)
    public void onPasswordClick() {
        startActivity(new Intent(this, UserSettingPasswordActivity.class));
    }

    @OnClick(R.id.submit)
    public void onHomeClick() {
        // The static flag is set before the intent is sent, so it already holds true when
        // HomeActivity receives it.
        HomeMainFragment.actionLayoutsPending = true;
        // CLEAR_TOP finishes activities above an existing HomeActivity, this one included, and
        // SINGLE_TOP hands the intent with flag 3 to that instance instead of creating a new one.
        startActivity(new Intent(this, HomeActivity.class)
                .putExtra("flag", 3).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * The ToggleButton has already flipped by the time this runs, so it is set back and only the
     * requested value is kept. Example: unchecked, tap, now checked, reset to unchecked,
     * newsEnabled "1", request "1". The visible change happens in onDataLoaded.
     */
    @OnClick(R.id.news_toggle)
    public void onNewsToggleClick() {
        if (news_toggle.isChecked()) {
            // setChecked does not trigger the click listener, so this revert does not re-enter the
            // handler.
            news_toggle.setChecked(false);
            newsEnabled = "1";
            // Each tap builds a fresh task; newsEnabled keeps only the latest requested value.
            new UserSettingPushTask(this, this).setPushOn("1").loadFirstPage();
        } else {
            news_toggle.setChecked(true);
            newsEnabled = "0";
            new UserSettingPushTask(this, this).setPushOn("0").loadFirstPage();
        }
    }

    /**
     * Same pattern as the news toggle. The visible state is restored here and changes only in
     * onDataLoaded.
     */
    @OnClick(R.id.voice_toggle)
    public void onVoiceToggleClick() {
        if (voice_toggle.isChecked()) {
            voice_toggle.setChecked(false);
            voiceEnabled = "1";
            new UserSettingPushTask(this, this).setVideoOn("1").loadFirstPage();
        } else {
            voice_toggle.setChecked(true);
            voiceEnabled = "0";
            new UserSettingPushTask(this, this).setVideoOn("0").loadFirstPage();
        }
    }

    @Override
    public void onDataLoaded(String pushOn) {
    	// The loaded string picks the branch: exactly "0" updates news, anything else, null
    	// included, updates voice. Example: a voice tap sets voiceEnabled to "1", then a non-"0"
    	// result writes "1" under "is_vedio" and checks voice_toggle.
    	if ("0".equals(pushOn)) {
            // The value persisted is the one recorded by the last tap, not the toggle's current
            // visual state.
            AppConfig.getInstance(this).putEncryptedValue("health_infor", newsEnabled);
            if ("1".equals(newsEnabled)) {
                news_toggle.setChecked(true);
            } else {
                news_toggle.setChecked(false);
            }
    	} else {
            AppConfig.getInstance(this).putEncryptedValue("is_vedio", voiceEnabled);
            if ("1".equals(voiceEnabled)) {
                voice_toggle.setChecked(true);
            } else {
                voice_toggle.setChecked(false);
            }
    	}
    }
}
