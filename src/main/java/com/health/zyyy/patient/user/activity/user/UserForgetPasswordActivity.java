/*
 * Screen for registering or resetting a password, with type choosing between the two. A tap on
 * get_code checks the phone number and asks for a picture code. The parsed url string matches the
 * String type that onDataLoaded takes, and onDataLoaded shows an image-code dialog. The code
 * entered there requests an SMS code, and success starts a 60-second lockout on get_code. A tap on
 * submit validates the fields, sends the change-password request, stores the phone as the user
 * name and returns to HomeActivity.
 */
package com.health.zyyy.patient.user.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.OnSettingLoadFinishListener;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.DialogHelper;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.pelvofen.valid.ValidUtils;

import icepick.State;

import org.json.JSONObject;

import zj.health.zyyy.R;

/**
 * The String type parameter matches what onDataLoaded receives.
 */
public class UserForgetPasswordActivity extends BaseLoadingActivity<String> {
    /**
     * These values are sent as the "type" parameter of both code requests, and they choose the
     * title and button labels in initHeader.
     */
    public static final int TYPE_REGISTER = 0;
    public static final int TYPE_FORGET = 1;

    @InjectView(R.id.phone) EditText phone;
    @InjectView(R.id.code) EditText code;
    @InjectView(R.id.get_code) Button get_code;
    @InjectView(R.id.newpassword) EditText new_password;
    @InjectView(R.id.newpassword_again) EditText new_password_again;
    @InjectView(R.id.submit) Button submit;

    /**
     * These fields are saved and restored with the instance state so that they survive recreation;
     * isRunning is set by the countdown.
     */
    @State int type;
    @State String userName;
    @State boolean isRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The state is restored before the views are inflated, so initHeader and initInputs
        // already see any saved type and userName.
        BundleUtils.restoreState(this, savedInstanceState);
        setContentView(R.layout.layout_usre_forget_password);
        // The views must be bound before initHeader and initInputs run, because both of them use
        // the bound fields.
        ButterKnife.inject(this);
        initHeader();
        initInputs();
    }

    private void initHeader() {
        // Any type other than TYPE_REGISTER, including TYPE_FORGET, takes the forget-password
        // title and submit label.
        if (type == TYPE_REGISTER) {
            new HeaderView(this).setTitleResource(R.string.user_login_tip_6);
            submit.setText(R.string.user_register_7);
        } else {
            new HeaderView(this).setTitleResource(R.string.user_login_forget_1);
            submit.setText(R.string.user_setting_3_tip_3);
        }
    }

    private void initInputs() {
        String name = AppConfig.getInstance(this).getUserName();
        // The stored user name is filled in first, and a non-null userName overrides it on the
        // next lines.
        phone.setText(name);
        if (userName != null) {
            phone.setText(userName);
        }
        // The watchers are attached after setText, so prefilling the phone does not update submit;
        // its enabled state only changes on later edits.
        phone.addTextChangedListener(textWatcher);
        code.addTextChangedListener(textWatcher);
        new_password.addTextChangedListener(textWatcher);
        new_password_again.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @OnClick(R.id.submit)
    public void onSubmitClick() {
        // The checks run in order (phone, captcha, both passwords, then a match), and only the
        // first failure shows a toast.
        if (!ValidUtils.isPhone(phone.getText().toString())) {
            Toaster.showShort(this, R.string.valid_phone);
        } else if (code.getText().toString().trim().isEmpty()) {
            Toaster.showShort(this, R.string.valid_captcha);
        } else {
            if (!ValidUtils.isPassword(new_password.getText().toString())
                    || !ValidUtils.isPassword(new_password_again.getText().toString())) {
                Toaster.showShort(this, R.string.valid_pass);
            } else if (!ValidUtils.isSame(new_password.getText().toString(), new_password_again.getText().toString())) {
                Toaster.showShort(this, R.string.user_setting_4_tip_5);
            } else {
                // The success listener toasts the ret_info string returned by the parse, saves the
                // phone as the user name and reopens HomeActivity. CLEAR_TOP with SINGLE_TOP
                // brings back an existing HomeActivity and closes the screens above it. The extra
                // flag=1 is passed along to HomeActivity.
                new RequestBuilder(this)
                        .api("change.password.api")
                        .setListener(new OnSettingLoadFinishListener() {
                            @Override
                            public void onSettingLoadFinished(Object object) {
                                Toaster.showShort(UserForgetPasswordActivity.this, (String) object);
                                AppConfig.getInstance(UserForgetPasswordActivity.this).setUserName(phone.getText().toString());
                                startActivity(new Intent(UserForgetPasswordActivity.this, HomeActivity.class)
                                        .putExtra("flag", 1).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                            }
                        })
                        .param("phone", phone.getText().toString())
                        .param("psw", new_password.getText().toString())
                        .param("code", code.getText().toString())
                        .setParse(new RequestBuilder.RequestParse() {
                            @Override
                            public Object parse(JSONObject response) {
                                return response.optString("ret_info");
                            }
                        })
                        .request();
            }
        }
    }

    @OnClick(R.id.get_code)
    public void onGetCodeClick() {
        if (!ValidUtils.isPhone(phone.getText().toString())) {
            Toaster.showShort(this, R.string.valid_phone);
        } else {
            requestPictureCode();
        }
    }

    /**
     * This request sets no listener of its own, unlike the submit and SMS requests, and its parse
     * yields only the "url" string.
     */
    private void requestPictureCode() {
        new RequestBuilder(this)
                .api("get.picture.code.api")
                .param("phone", phone.getText().toString())
                .param("type", String.valueOf(type))
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject response) {
                        return response.optString("url");
                    }
                })
                .request();
    }

    /**
     * The timer stays null until startCountDown runs, which is why onDestroy checks it before
     * cancelling.
     */
    private TimeCount timer;
    /**
     * The watcher is created with the activity, but it only fires after initInputs attaches it,
     * which happens once submit is bound.
     */
    private TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            submit.setEnabled(isInputValid());
        }
    };

    /**
     * This only tests that all four fields are non-empty; the format checks wait until
     * onSubmitClick.
     */
    private boolean isInputValid() {
        return !TextUtils.isEmpty(phone.getText()) && !TextUtils.isEmpty(code.getText())
                && !TextUtils.isEmpty(new_password.getText()) && !TextUtils.isEmpty(new_password_again.getText());
    }

    /**
     * This is an inner class so that its callbacks can update get_code and isRunning on the
     * activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            get_code.setEnabled(true);
            get_code.setText(R.string.user_register_3);
            isRunning = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            get_code.setEnabled(false);
            isRunning = true;
            // The label shows whole seconds left, rounded down: 59999 ms gives 59999/1000 = 59.
            get_code.setText(getString(R.string.user_register_8, String.valueOf(millisUntilFinished / 1000)));
        }
    }

    public void startCountDown() {
        // The countdown lasts 60000 ms and ticks every 1000 ms, so get_code stays disabled for
        // about 60 seconds.
        timer = new TimeCount(60000, 1000);
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops any onTick or onFinish call from touching views after the activity
        // has been destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onDataLoaded(String object) {
        // The dialog receives the url from the picture-code request. The image code the user types
        // is sent with the phone and type to request the SMS code. On success that request toasts
        // ret_info and starts the countdown.
        DialogHelper.createImgCodeDialog(this, object, new DialogHelper.ImgCodeListener() {
            @Override
            public void onCodeEntered(String imgCode) {
                new RequestBuilder(UserForgetPasswordActivity.this)
                        .api("get.msg.code.api")
                        .param("phone", phone.getText().toString())
                        .param("type", String.valueOf(type))
                        .param("code", imgCode)
                        .setListener(new OnSettingLoadFinishListener() {
                            @Override
                            public void onSettingLoadFinished(Object object) {
                                Toaster.showShort(UserForgetPasswordActivity.this, (String) object);
                                startCountDown();
                            }
                        })
                        .setParse(new RequestBuilder.RequestParse() {
                            @Override
                            public Object parse(JSONObject response) {
                                return response.optString("ret_info");
                            }
                        })
                        .request();
            }
        }).show();
    }
}
