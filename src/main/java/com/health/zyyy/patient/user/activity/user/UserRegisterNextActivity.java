/*
 * Finishes registration: the phone number and code passed in are sent together with a password
 * entered twice. One shared TextWatcher enables submit only while both fields hold text. A tap
 * checks the password rule, then the match, before submitRegister runs. The parse callback clears
 * the AppConfig keys for the phone, and onDataLoaded opens the login screen and closes this one.
 */
package com.health.zyyy.patient.user.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;
import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;
import com.health.zyyy.patient.user.activity.user.model.UserInfoModel;
import com.pelvofen.valid.ValidUtils;

import icepick.State;

import org.json.JSONObject;

import zj.health.zyyy.R;

public class UserRegisterNextActivity extends BaseLoadingActivity<UserInfoModel> {
    @InjectExtra("phone")
    @State
    String phoneNumber;
    @InjectExtra("code")
    @State
    String authCode;
    @InjectView(R.id.psw)
    EditText psw;
    @InjectView(R.id.psw_next)
    EditText psw_next;
    @InjectView(R.id.submit)
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home_usre_register_next);
        // Injection must follow setContentView and precede bindTextWatchers, which dereferences
        // psw and psw_next.
        ButterKnife.inject(this);
        restoreState(savedInstanceState);

        HeaderView header = new HeaderView(this);
        header.setTitleResource(R.string.user_login_tip_6);

        bindTextWatchers();
    }

    private void bindTextWatchers() {
        psw.addTextChangedListener(textWatcher);
        psw_next.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.submit)
    public void onSubmitClick() {
        // The checks run in order, so a password failing the rule reports valid_pass even when the
        // two entries also differ.
        if (!ValidUtils.isPassword(psw.getText().toString())) {
            Toaster.showShort(this, R.string.valid_pass);
            return;
        }
        if (!ValidUtils.isSame(psw.getText().toString(), psw_next.getText().toString())) {
            Toaster.showShort(this, R.string.valid_pass_next);
            return;
        }
        submitRegister();
    }

    private void submitRegister() {
        new RequestBuilder(this)
                .api("api.user.regesit.info.config.new")
                .param("msg", authCode)
                .param("phone", phoneNumber)
                .param("psw", psw.getText().toString())
                .requestCode(-1)
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject object) {
                        // The response JSON is never read; whenever this parse runs, its only
                        // effect is removing the AppConfig keys tied to phoneNumber.
                        AppConfig.getInstance(UserRegisterNextActivity.this).removeKeys(phoneNumber);
                        return new UserInfoModel();     // fake value
                    }
                })
                .request();
    }

    private boolean isInputFilled() {
        // TextUtils.isEmpty treats null and zero-length text alike, so a single space already
        // counts as filled.
        return !TextUtils.isEmpty(psw.getText()) && !TextUtils.isEmpty(psw_next.getText());
    }

    /**
     * Built as an instance field, so it exists before onCreate binds it. The one object serves
     * both fields and re-checks both, whichever changed.
     */
    private TextWatcher textWatcher = new TextWatcherAdapter() {

        @Override
        public void afterTextChanged(Editable s) {
            submit.setEnabled(isInputFilled());
        }
    };

    @Override
    public void onDataLoaded(UserInfoModel userInfoModel) {
        // The argument is ignored; finish removes this screen from the back stack once the login
        // screen is started.
        ActivityUtils.startActivity((Context) this, UserLoginActivity.class);
        finish();
    }

    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super runs first, so the base class writes its state before BundleUtils adds this
        // activity's fields.
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }
}
