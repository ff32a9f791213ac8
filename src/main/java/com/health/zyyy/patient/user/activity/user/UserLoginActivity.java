/*
 * Login screen that prefills the saved phone and, when remember is on, the decrypted saved
 * password. A valid phone and password send a login request, which is parsed into a UserInfoModel.
 * onDataLoaded saves that model, sets home refresh flags and stores the remember choice. It then
 * either opens HomeActivity when from is 1, or finishes with RESULT_OK. Register and forget open
 * their screens with the typed phone. Dialog and image-code callbacks start ForgetPasswordTask.
 * Keyboard show and hide events scroll the root layout.
 */
package com.health.zyyy.patient.user.activity.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.AesUtils;
import com.health.zyyy.patient.common.utils.SoftKeyboardUtil;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.DialogHelper;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.home.activity.home.HomeMainFragment;
import com.health.zyyy.patient.home.activity.home.HomeRecordFragment;
import com.health.zyyy.patient.home.activity.home.HomeUserFragment;
import com.health.zyyy.patient.user.activity.user.model.UserInfoModel;
import com.health.zyyy.patient.user.activity.user.task.ForgetPasswordTask;
import com.pelvofen.valid.ValidUtils;

import icepick.State;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import zj.health.zyyy.R;

/**
 * The activity serves as the dialog button listener, the soft-keyboard listener and the image-code
 * listener, and passes itself to ForgetPasswordTask for the two callback roles.
 */
public class UserLoginActivity extends BaseLoadingActivity<UserInfoModel> implements DialogInterface.OnClickListener,
        SoftKeyboardUtil.OnSoftKeyboardChangeListener, DialogHelper.ImgCodeListener {

    @InjectView(R.id.layout_main) View layoutMain;
    @InjectView(R.id.phone) EditText phone;
    @InjectView(R.id.psw) EditText psw;
    @InjectView(R.id.rember) CheckBox rember;
    @InjectView(R.id.forget) TextView forget;
    @InjectView(R.id.login) Button submit;
    @InjectView(R.id.register) Button register;
    @InjectView(R.id.layout) View rootLayout;

    /**
     * from is read from the intent extra "from" on a first start, defaults to -1, and is restored
     * from the saved state afterwards.
     */
    @State int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home_usre_login);
        ButterKnife.inject(this);
        // initFrom and fillSavedAccount use the bound views, so they run after inject.
        initFrom(savedInstanceState);
        fillSavedAccount();
    }

    private void fillSavedAccount() {
        AppConfig mAppConfig = AppConfig.getInstance(this);
        String isRember = mAppConfig.getValue("re_pass");
        String savedPhone = mAppConfig.getValue("user_name");
        phone.setText(savedPhone);
        // The password field is filled only when re_pass is exactly "1", which onDataLoaded writes
        // when the remember box was checked.
        if ("1".equals(isRember)) {
            rember.setChecked(true);
            try {
                // The saved phone is passed as the first argument to decrypt. onDataLoaded
                // encrypts with the AppConfig user name, so both values must name the same account
                // for the password to come back.
                psw.setText(AesUtils.decrypt(savedPhone, mAppConfig.getValue("pass_word")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            rember.setChecked(false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this existing instance refills the phone, password and
        // remember box from the stored values.
        fillSavedAccount();
    }

    @OnClick(R.id.login)
    public void onLoginClick() {
        // The phone is checked before the password, and only the first failure is shown as a
        // toast.
        if (!ValidUtils.isPhone(phone.getText().toString())) {
            Toaster.showShort(UserLoginActivity.this, R.string.valid_phone);
        } else if (!ValidUtils.isPassword(psw.getText().toString())) {
            Toaster.showShort(UserLoginActivity.this, R.string.valid_pass);
        } else {
            login();
        }
    }

    @OnClick(R.id.register)
    public void onRegisterClick() {
        startActivity(new Intent(this, UserRegisterActivity.class)
                .putExtra("user_name", phone.getText().toString().trim()));
    }

    @OnClick(R.id.forget)
    public void onForgetClick() {
        // TYPE_FORGET makes the forget screen show the reset title and label; the trimmed phone
        // becomes its user_name extra, which overrides the stored name there.
        startActivity(new Intent(this, UserForgetPasswordActivity.class)
                .putExtra("type", UserForgetPasswordActivity.TYPE_FORGET)
                .putExtra("user_name", phone.getText().toString().trim()));
    }

    @OnClick(R.id.header_left_small)
    public void onBackClick() {
        finish();
    }

    @Override
    public void onCodeEntered(String imgCode) {
        // This passes the phone together with the image code the user entered, unlike
        // requestForgetPassword, which passes only the phone.
        new ForgetPasswordTask(this, this)
                .setPhoneAndCode(phone.getText().toString(), imgCode)
                .loadFirstPage();
    }

    private void login() {
        new RequestBuilder(this)
                .api("api.user.user.login.info")
                .param("phone", phone.getText().toString())
                .param("psw", psw.getText().toString())
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject response) {
                        // The parse reads the model from user_model.model and session_id, then
                        // copies five share fields into the UserInfoModel.
                        UserInfoModel userInfo = new UserInfoModel(response.optJSONObject("user_model").optJSONObject("model"));
                        userInfo.sessionId = response.optString("session_id");
                        JSONObject share = response.optJSONObject("share");
                        userInfo.yycjUrl = share.optString("yycj_url");
                        userInfo.fxTitle = share.optString("fx_title");
                        userInfo.isCjTime = share.optString("is_cj_time");
                        userInfo.fxImgUrl = share.optString("fx_img_url");
                        userInfo.fxUrl = share.optString("fx_url");
                        return userInfo;
                    }
                }).request();
    }

    @Override
    public void onDataLoaded(UserInfoModel userInfo) {
        // These static flags are set before anything else, so the home screens reload their data
        // after the login.
        HomeActivity.needRefresh = true;
        HomeMainFragment.actionLayoutsPending = true;
        HomeMainFragment.newsTaskPending = true;
        HomeRecordFragment.refreshPending = true;
        HomeUserFragment.shouldRefresh = true;
        // The login result is saved first, so the user name read back on the next lines comes from
        // AppConfig after this save.
        userInfo.saveToAppConfig(this);
        AppConfig mAppConfig = AppConfig.getInstance(this);
        String userName = mAppConfig.getUserName();
        mAppConfig.putEncryptedValue("login_status", "1");
        // The password is stored encrypted only when remember is checked. Otherwise re_pass
        // becomes "0" and the old pass_word entry is left in place, but fillSavedAccount ignores
        // it.
        if (rember.isChecked()) {
            mAppConfig.putValue("re_pass", "1");
            mAppConfig.putValue("pass_word", AesUtils.encrypt(userName, psw.getText().toString()));
        } else {
            mAppConfig.putValue("re_pass", "0");
        }
        // With from equal to 1, HomeActivity is brought forward with flag 4 and the complete
        // value, and this screen is not finished. Any other value, including the default -1,
        // returns RESULT_OK to the caller.
        if (from == 1) {
            Intent intent = new Intent(UserLoginActivity.this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("flag", 4);
            intent.putExtra("complete", userInfo.complete);
            startActivity(intent);
        } else {
            // A complete value of "1" also opens UserSettingInfoActivity before this screen
            // finishes.
            if ("1".equals(userInfo.complete)) {
                startActivity(new Intent(this, UserSettingInfoActivity.class).putExtra("complete", userInfo.complete));
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both buttons dismiss the dialog, and only the positive button starts the forget-password
        // request.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            dialog.dismiss();
        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
            requestForgetPassword();
        }
    }

    private void requestForgetPassword() {
        new ForgetPasswordTask(this, this)
                .setPhone(phone.getText().toString())
                .loadFirstPage();
    }

    public void handleCheckResult(String result) {
        // A result of "0" clears the password field, and "1" opens UserRegisterForgetActivity with
        // the phone. Any other value does nothing.
        if ("0".equals(result)) {
            psw.setText(null);
        } else if ("1".equals(result)) {
            startActivity(new Intent(this, UserRegisterForgetActivity.class)
                    .putExtra("phone", phone.getText().toString()));
        }
    }

    private void initFrom(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            from = getIntent().getIntExtra("from", -1);
        } else {
            // A saved state brings back the from value that was stored earlier, so the intent is
            // read only on the first creation.
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    int[] registerLocation;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The null check makes this block run only once, on the first focus change. It records
        // register's position and adds the keyboard listener a single time.
        if (registerLocation == null) {
            registerLocation = new int[2];
            register.getLocationInWindow(registerLocation);
            SoftKeyboardUtil.addSoftKeyboardListener(this, this);
        }
    }

    /**
     * The first keyboard callback is skipped, so the layout is not scrolled before the user has
     * opened the keyboard.
     */
    private boolean firstLayout = true;

    @Override
    public void onSoftKeyboardChanged(int height, boolean visible) {
        if (firstLayout) {
            firstLayout = false;
        } else {
            if (visible) {
                // When the keyboard opens, rootLayout scrolls down by 230 pixels to keep the
                // fields in view, and it goes back to 0 when the keyboard closes.
                rootLayout.scrollTo(0, 230);
            } else {
                rootLayout.scrollTo(0, 0);
            }
        }
    }
}
