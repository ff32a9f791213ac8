/*
 * Drives phone registration: the user enters a phone number, asks for a verification code after
 * typing an image code, then fills in the code and the password twice and submits.
 * showImgCodeDialog passes the image code to sendCode, and onDataLoaded reads the reply; depending
 * on the reply's flag and on tempFlag, it shows a toast, loginDialog or resendDialog, or starts
 * the 60-second countdown on get_code. Dialog button presses come back through onClick, which
 * either resends with tempFlag set or moves to the login screen. register posts the form
 * separately and, on success, stores the trimmed phone as the remembered user name and opens
 * login.
 */
package com.health.zyyy.patient.user.activity.user;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.OnSettingLoadFinishListener;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.DialogHelper;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;
import com.health.zyyy.patient.user.activity.user.model.UserInfoModel;
import com.health.zyyy.patient.user.activity.user.model.UserRegisterModel;
import com.pelvofen.valid.ValidUtils;

import icepick.State;

import org.json.JSONObject;

import zj.health.zyyy.R;

/**
 * 用户模块——注册界面
 */
public class UserRegisterActivity extends BaseLoadingActivity<UserRegisterModel>
        implements DialogInterface.OnClickListener {
    @InjectView(R.id.phone)
    EditText phone;             //电话号码
    @InjectView(R.id.code_v)
    EditText code_v;            //验证码
    @InjectView(R.id.code)
    EditText code;              //注册码
    @InjectView(R.id.code_img)
    ImageView codeImg;
    @InjectView(R.id.get_code)
    Button get_code;            //获取注册码
    @InjectView(R.id.newpassword)
    EditText new_password;      //新密码
    @InjectView(R.id.newpassword_again)
    EditText new_password_again;      //重复新密码
    @InjectView(R.id.submit)
    Button submit;              //提交

    /**
     * Copied into the phone field by bindWatchers, and restored from saved state in onCreate
     * before that copy happens.
     */
    @State
    String userName;
    /**
     * Set true on every countdown tick and false when the countdown finishes; saved with the
     * instance state under isRun.
     */
    @State
    boolean running = false;
    /**
     * Empty means no resend is pending. It is set to "1" only when the user chooses resend in the
     * dialog. It is sent as "temp", and onDataLoaded uses it to decide how to read the reply.
     */
    String tempFlag = "";
    /**
     * The last image code entered in the dialog, kept so that a resend from resendDialog can reuse
     * it without asking the user again.
     */
    String imgCode;

    /**
     * onClick compares the clicked dialog against these two by identity to pick its branch;
     * onDataLoaded replaces a field each time it shows a new dialog.
     */
    Dialog loginDialog, resendDialog;

    /**
     * Stays null until the first countdown starts; onDestroy cancels it so that no tick or finish
     * callback runs after the activity is destroyed.
     */
    private TimeCount timeCount;

    private TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after any edit to the four watched fields, so submit is enabled only while none
            // of them is empty; format checks are left to getType.
            submit.setEnabled(isFormFilled());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @State fields must be restored before bindWatchers runs, because userName is copied
        // into the phone field there.
        BundleUtils.restoreState(this, savedInstanceState);
        setContentView(R.layout.layout_home_usre_register);
        // Views are bound after setContentView and before bindWatchers, which uses them.
        ButterKnife.inject(this);
        HeaderView headerView = new HeaderView(this);
        headerView.setTitleResource(R.string.user_login_tip_6);
        bindWatchers();
    }

    private void bindWatchers() {
        // The text is set before the watcher is added, so this prefill does not fire
        // afterTextChanged and submit keeps its initial enabled state until the user edits a
        // field.
        phone.setText(userName);
        phone.addTextChangedListener(textWatcher);
        code.addTextChangedListener(textWatcher);
        new_password.addTextChangedListener(textWatcher);
        new_password_again.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves userName and running so they survive recreation; tempFlag and imgCode are not
        // saved.
        BundleUtils.saveState(this, outState);
    }

    //根据页面元素编辑情况进行提交
    @OnClick(R.id.submit)
    public void getType() {
        // Checks run in order and only the first failure is shown; for example, a valid phone with
        // an empty code shows valid_code_n, and the passwords are never checked.
        if (!ValidUtils.isPhone(phone.getText().toString())) {
            Toaster.showShort(this, R.string.valid_phone);
        } else if (TextUtils.isEmpty(code.getText().toString())) {
            Toaster.showShort(this, R.string.valid_code_n);
        } else if (!ValidUtils.isPassword(new_password.getText().toString())) {
            Toaster.showShort(this, R.string.valid_pass);
        } else if (!ValidUtils.isSame(new_password.getText().toString(), new_password_again.getText().toString())) {
            Toaster.showShort(this, R.string.valid_pass_next);
        } else if (!ValidUtils.isSame(new_password.getText().toString(), new_password_again.getText().toString())) {
            Toaster.showShort(this, R.string.valid_pass_next);
        } else {
            // Reached only when the phone, code, password format and password match all pass.
            register();
        }
    }

    //提交注册请求
    public void register() {
        // The phone and code are trimmed, but the password is sent exactly as typed, so leading or
        // trailing spaces become part of it.
        new RequestBuilder(this)
                .api("api.user.regesit.info.config.new")
                .param("msg", code.getText().toString().trim())
                .param("phone", phone.getText().toString().trim())
                .param("psw", new_password.getText().toString())
                .requestCode(-1)
                .setListener(new OnSettingLoadFinishListener() {
                    @Override
                    public void onSettingLoadFinished(Object t) {
                        // On success this opens the login screen and then finishes this one, so
                        // pressing back does not return to the filled-in form.
                        ActivityUtils.startActivity((Context) UserRegisterActivity.this, UserLoginActivity.class);
                        finish();
                    }
                })
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject objects) {
                        // Only the trimmed phone is saved as the remembered user name; the reply
                        // body is not read, and an empty UserInfoModel is returned.
                        AppConfig.getInstance(UserRegisterActivity.this).setUserName(phone.getText().toString().trim());
                        return new UserInfoModel();
                    }
                }).request();
    }

    //填写验证码
    @OnClick(R.id.get_code)
    public void showImgCodeDialog() {
        // The image-code dialog opens only for a valid phone, because sendCode posts that phone
        // together with the code.
        if (!ValidUtils.isPhone(phone.getText().toString())) {
            Toaster.showShort(this, R.string.valid_phone);
        } else {
            DialogHelper.createImgCodeDialog(this, null, new DialogHelper.ImgCodeListener() {
                @Override
                public void onCodeEntered(String code) {
                    // Stored before sending so that a later resend repeats the same image code.
                    imgCode = code;
                    sendCode(code);
                }
            }).show();
        }
    }

    private void sendCode(String code) {
        // An empty or null code shows valid_code_v and sends nothing; this also covers a resend
        // when imgCode was never set.
        if (TextUtils.isEmpty(code)) {
            Toaster.showShort(this, R.string.valid_code_v);
            return;
        }
        // The "temp" value decides which branch of onDataLoaded handles the reply.
        new RequestBuilder(this)
                .api("api.zyyy.user.regesit.msg.new")
                .param("phone", phone.getText().toString().trim())
                .param("temp", tempFlag.trim())
                .param("code", code)
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject jsonObject) {
                        // The parsed UserRegisterModel supplies the flag and retInfo that
                        // onDataLoaded reads.
                        return new UserRegisterModel(jsonObject);
                    }
                }).request();
    }

    private boolean isFormFilled() {
        // TextUtils.isEmpty treats both null and zero-length text as empty, so text made only of
        // spaces still counts as filled.
        return !TextUtils.isEmpty(phone.getText())
                && !TextUtils.isEmpty(code.getText())
                && !TextUtils.isEmpty(new_password.getText())
                && !TextUtils.isEmpty(new_password_again.getText());
    }

    public void startCountDown() {
        // 60000 ms in total with a 1000 ms interval gives a 60-second countdown that updates about
        // once a second.
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        // Null when no countdown was ever started.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    //获取验证码按钮的倒计时
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its label so the user can request another code.
            get_code.setEnabled(true);
            get_code.setText(R.string.user_register_3);
            running = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the button disabled for the whole countdown; the label shows whole seconds
            // left, so 42500 ms left shows as 42 after integer division.
            get_code.setEnabled(false);
            running = true;
            get_code.setText(getString(R.string.user_register_8, String.valueOf(millisUntilFinished / 1000)));
        }
    }

    @Override
    public void onDataLoaded(UserRegisterModel userRegisterModel) {
        // An empty tempFlag marks a first request, and any non-empty value means the reply answers
        // a resend.
        if ("".equals(tempFlag) || tempFlag == null || tempFlag.trim().length() == 0) {
            // For a first request the flag selects the response: 0 shows the server message, 1
            // shows loginDialog, 2 shows resendDialog, and any other flag does nothing.
            if ("0".equals(userRegisterModel.flag)) {
                Toaster.showShort(this, userRegisterModel.retInfo);
            } else if ("1".equals(userRegisterModel.flag)) {
                loginDialog = DialogHelper.createTwoButtonDialog(this, userRegisterModel.retInfo,
                        getString(R.string.dialog_cancle), getString(R.string.user_register_10), this);
                loginDialog.show();
            } else if ("2".equals(userRegisterModel.flag)) {
                resendDialog = DialogHelper.createTwoButtonDialog(this, userRegisterModel.retInfo,
                        getString(R.string.user_register_11), getString(R.string.user_register_10), this);
                resendDialog.show();
            }
        } else {
            // After a resend the server message is shown and the countdown starts; this is the
            // only path that starts it.
            Toaster.showShort(this, userRegisterModel.retInfo);
            startCountDown();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dialogs are told apart by identity, so a click routes correctly only while these fields
        // still point at the dialogs that were shown.
        if (dialog == loginDialog) {
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                loginDialog.dismiss();
            } else if (which == DialogInterface.BUTTON_POSITIVE) {
                loginDialog.dismiss();
                ActivityUtils.startActivity((Context) this, UserLoginActivity.class);
                finish();
            }
        } else if (dialog == resendDialog) {
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                resendDialog.dismiss();
                // tempFlag is set before resending so the reply takes the resend branch of
                // onDataLoaded; it stays "1" for as long as this instance lives.
                tempFlag = "1";
                sendCode(imgCode);
            } else if (which == DialogInterface.BUTTON_POSITIVE) {
                // The positive button of either dialog leads to the login screen and closes
                // registration.
                resendDialog.dismiss();
                ActivityUtils.startActivity((Context) this, UserLoginActivity.class);
                finish();
            }
        }
    }
}
