package com.health.zyyy.patient.user.activity.user;

import android.widget.TextView;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.home.activity.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;

public class UserLoginTest extends AccountTestSupport {

    @Test
    public void rightPasswordLogsInAndMyPageShowsTheName() {
        HomeActivity home = home();
        click(home, R.id.activity_4);
        UserLoginActivity login = follow(home, UserLoginActivity.class);
        type(login, R.id.phone, PHONE);
        type(login, R.id.psw, PASSWORD);
        click(login, R.id.login);
        waitFor(login::isFinishing);
        assertEquals("1", AppConfig.getInstance(login).getDecryptedValue("login_status"));
        returnResult(home, login);
        waitFor(() -> home.findViewById(R.id.home_user_name) != null);
        assertEquals("张三", ((TextView) home.findViewById(R.id.home_user_name)).getText().toString());
    }
}
