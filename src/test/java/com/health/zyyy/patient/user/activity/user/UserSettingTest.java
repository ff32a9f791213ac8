/*
 * Exercises the account settings screen of a signed-in user against the test server's store. Each
 * test signs in from the my page, opens the settings screen through openSettings, and checks what
 * the server records after an action. The actions are a password change, a phone change with an
 * SMS code, push switches, sharing and logging out. The last test starts the share screen directly
 * by its intent action. Server answers arrive asynchronously, so every result is awaited with
 * waitFor before it is read.
 */
package com.health.zyyy.patient.user.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ToggleButton;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.home.activity.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserSettingTest extends AccountTestSupport {

    private HomeActivity home;

    private UserSettingActivity openSettings() {
        // The third argument of signInFromMyPage is passed as false for every settings test.
        home = signInFromMyPage(PHONE, PASSWORD, false);
        click(home, R.id.home_user_setting);
        return follow(home, UserSettingActivity.class);
    }

    @Test
    public void changePasswordChecksTheOldOneOnTheServer() {
        UserSettingActivity setting = openSettings();
        click(setting, R.id.user_password);
        UserSettingPasswordActivity password = follow(setting, UserSettingPasswordActivity.class);
        type(password, R.id.old_password, "a000000");
        type(password, R.id.new_password, "p123456");
        type(password, R.id.new_again, "p123456");
        click(password, R.id.submit);
        // The first try uses a wrong old password; the refusal comes from the server's answer, so
        // the toast is awaited.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(password, R.id.old_password, PASSWORD);
        click(password, R.id.submit);
        // Resubmitting with the real old password updates the stored password; the new fields
        // still hold p123456 from the first try.
        waitFor(() -> "p123456".equals(server.getStore().userByPhone(PHONE).get("password")));
        // After the change, going back home leads on to the login screen, and login_status is no
        // longer "1", so the session has ended.
        UserLoginActivity login = follow(backHome(password), UserLoginActivity.class);
        assertFalse("1".equals(AppConfig.getInstance(login).getDecryptedValue("login_status")));
    }

    @Test
    public void changePhoneWithTheSmsCodeSentToTheNewPhone() {
        String newPhone = "13600136000";
        UserSettingActivity setting = openSettings();
        click(setting, R.id.user_phone);
        UserSettingPhoneActivity phone = follow(setting, UserSettingPhoneActivity.class);
        type(phone, R.id.phone, newPhone);
        click(phone, R.id.get_code);
        waitFor(() -> ("验证码已发送至" + newPhone).equals(ShadowToast.getTextOfLatestToast()));
        // The code for a phone change is stored under the change_phone1 purpose and the new phone,
        // not the old one.
        type(phone, R.id.code, server.getStore().code("change_phone1", newPhone));
        click(phone, R.id.submit);
        // The signed-in account is users row 1, so its login_name switching to the new phone
        // confirms the change.
        waitFor(() -> newPhone.equals(server.getStore().find("users", "id", 1).get("login_name")));
        UserLoginActivity login = follow(backHome(phone), UserLoginActivity.class);
        // The login screen that follows is pre-filled with the new phone.
        assertEquals(newPhone, text(login, R.id.phone));
    }

    @Test
    public void pushSwitchesAreSavedToTheServer() {
        UserSettingActivity setting = openSettings();
        ToggleButton news = (ToggleButton) setting.findViewById(R.id.news_toggle);
        ToggleButton video = (ToggleButton) setting.findViewById(R.id.voice_toggle);
        // Both push switches start on for this account; each click is awaited because the toggle
        // settles only after the server answers.
        assertTrue(news.isChecked());
        news.performClick();
        waitFor(() -> !news.isChecked());
        video.performClick();
        waitFor(() -> !video.isChecked());
        // Turning a switch off stores "0": news_toggle maps to health_infor and voice_toggle to
        // is_vedio.
        assertEquals("0", server.getStore().userByPhone(PHONE).get("health_infor"));
        assertEquals("0", server.getStore().userByPhone(PHONE).get("is_vedio"));
    }

    @Test
    public void shareTheAppThroughTheShareDialog() {
        UserSettingActivity setting = openSettings();
        // The user_verion row opens the share dialog instead of a version screen.
        click(setting, R.id.user_verion);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // share_3 shares through the system chooser, whose EXTRA_INTENT carries the text with the
        // app's share link.
        share.findViewById(R.id.share_3).performClick();
        Intent chooser = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://share.example/app.html"));
    }

    @Test
    public void logOutReturnsHomeAndMyPageToLoggedOut() {
        UserSettingActivity setting = openSettings();
        // On the settings screen the submit button logs out.
        click(setting, R.id.submit);
        HomeActivity back = backHome(setting);
        assertEquals("0", AppConfig.getInstance(back).getDecryptedValue("login_status"));
        // After logout the home screen shows the fragment tagged HomeMainFragment_1 in its
        // container.
        assertEquals("HomeMainFragment_1", back.getSupportFragmentManager().findFragmentById(R.id.container).getTag());
        click(back, R.id.activity_4);
        // Tapping the my-page tab while logged out shows the login_enable toast and starts the
        // login screen.
        assertEquals(back.getString(R.string.login_enable), ShadowToast.getTextOfLatestToast());
        follow(back, UserLoginActivity.class);
    }

    @Test
    public void shareScreenFromItsActionSharesAndOpensTheAgreement() throws Exception {
        home();
        // Started only by its action string, so the manifest entry for the share screen is
        // exercised too.
        UserShareActivity share = startByAction(new Intent("zj.health.zyyy.action.USER_SHARE"));
        click(share, R.id.share_1);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://share.example/app.html"));
        // The success toast is asserted right after the click, with no wait for the chooser to
        // return.
        assertEquals("平台分享成功", ShadowToast.getTextOfLatestToast());
        click(share, R.id.law);
        UserShareLawActivity law = follow(share, UserShareLawActivity.class);
        // The law link opens the disclaimer page, whose URL ends in action=peopleDisclaimer, in
        // the agreement screen's WebView.
        assertEquals("http://wap.example/hospital.htm?action=peopleDisclaimer",
                shadowOf((WebView) law.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
