/*
 * Checks that the entered name matches the phone passed in, for a user who has forgotten the
 * password. Submit sends the phone and name to api.user.check.name. When onDataLoaded receives the
 * result, it stores the phone as the remembered user name and replaces this screen with login. A
 * separate button opens the dialer with a fixed hotline number.
 */
package com.health.zyyy.patient.user.activity.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;

import icepick.State;

import org.json.JSONObject;

import zj.health.zyyy.R;

/**
 * 用户模块——忘记密码
 */
public class UserRegisterForgetActivity extends BaseLoadingActivity<String> {
    @InjectView(R.id.name)
    EditText name;      //用户名

    @InjectView(R.id.submit)
    Button submit;

    /**
     * Restored from saved state in onCreate and sent unchanged with the name check.
     */
    @State
    String phone;

    private TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Submit stays enabled only while the name field is non-empty.
            submit.setEnabled(isNameFilled());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home_usre_forget);
        ButterKnife.inject(this);
        // Restoring after inject is enough here because phone is never written into a view.
        restoreBundle(savedInstanceState);
        HeaderView headerView = new HeaderView(this);
        headerView.setTitleResource(R.string.user_login_forget_1);
        bindWatchers();
    }

    private void bindWatchers() {
        name.addTextChangedListener(textWatcher);
    }

    //检查电话号码与姓名是否符合
    @OnClick(R.id.submit)
    public void getType() {
        checkName();
    }

    //快速拨打电话
    @OnClick(R.id.call)
    public void callHotline() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4001234567"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    //请求检查电话号码与姓名是否匹配
    private void checkName() {
        new RequestBuilder(this)
                .api("api.user.check.name")
                .param("phone", phone)
                .param("name", name.getText().toString())
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject jsonObject) {
                        // The reply body is not read, and an empty string stands as the result.
                        return "";
                    }
                }).request();
    }

    private boolean isNameFilled() {
        return !TextUtils.isEmpty(name.getText());
    }

    @Override
    public void onDataLoaded(String s) {
        // Shows the success message, saves the phone as the remembered user name, and finishes
        // this screen after it opens login.
        Toaster.showShort(this, R.string.user_login_forget_6);
        AppConfig.getInstance(this).setUserName(phone);
        ActivityUtils.startActivity((Context) this, UserLoginActivity.class);
        finish();
    }

    private void restoreBundle(Bundle bundle) {
        BundleUtils.restoreState(this, bundle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves phone so it survives recreation.
        BundleUtils.saveState(this, outState);
    }
}
