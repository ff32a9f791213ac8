/*
 * Login tests: a right password stores login_status and a session the server maps back to the
 * user, and my page shows the name. A wrong password shows the server's message, bad input is
 * caught on the screen, and a remembered password refills the form after logout. The session check
 * builds a Request by hand with only the session_id parameter and asks the store which user it
 * belongs to.
 */
package com.health.zyyy.patient.user.activity.user;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.home.activity.home.HomeActivity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import hospitalserver.Request;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class UserLoginTest extends AccountTestSupport {

    @Test
    public void rightPasswordLogsInAndMyPageShowsTheName() {
        HomeActivity home = signInFromMyPage(PHONE, PASSWORD, false);
        AppConfig config = AppConfig.getInstance(home);
        assertEquals("1", config.getDecryptedValue("login_status"));
        // Sent as the only parameter, the stored session id must lead the store to the account
        // with this phone.
        Request withSession = new Request(Collections.singletonMap("session_id", config.getDecryptedValue("session_id")), null);
        assertEquals(PHONE, server.getStore().user(withSession).get("login_name"));
        assertEquals("张三", text(home, R.id.home_user_name));
        // The buttons under the name can be read: their labels are not in their tile's colour.
        ViewGroup tile = (ViewGroup) home.findViewById(R.id.home_user_setting);
        // getCurrent picks the drawable in use from the tile's background. Its colour list's
        // default colour is then compared with the first button's text colour.
        int tileColor = ((GradientDrawable) tile.getBackground().getCurrent()).getColor().getDefaultColor();
        assertNotEquals(tileColor, ((TextView) tile.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        HomeActivity home = home();
        click(home, R.id.activity_4);
        UserLoginActivity login = follow(home, UserLoginActivity.class);
        type(login, R.id.phone, PHONE);
        // The password passes the screen's own check but is not the account's, so the refusal
        // comes from the server.
        type(login, R.id.psw, "a654321");
        click(login, R.id.login);
        waitFor(() -> "密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("1".equals(AppConfig.getInstance(login).getDecryptedValue("login_status")));
    }

    /** The screen's own checks refuse a bad phone or password: a toast, and no request starts. */
    @Test
    public void invalidPhoneOrPasswordIsCaughtBeforeAnyRequest() {
        HomeActivity home = home();
        click(home, R.id.activity_4);
        UserLoginActivity login = follow(home, UserLoginActivity.class);
        // Any dialog shown after this point would replace this one as the latest, so the identity
        // check at the end proves none appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        // Ten digits is one too few and fails the phone check. The later three-character password
        // fails the password check.
        type(login, R.id.phone, "1380013800");
        type(login, R.id.psw, PASSWORD);
        click(login, R.id.login);
        assertEquals(login.getString(R.string.valid_phone), ShadowToast.getTextOfLatestToast());
        type(login, R.id.phone, PHONE);
        type(login, R.id.psw, "a12");
        click(login, R.id.login);
        assertEquals(login.getString(R.string.valid_pass), ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    /** Remembered at login; after logging out, the login screen comes filled in. */
    @Test
    public void rememberedPasswordFillsTheFormOnTheNextVisit() {
        HomeActivity home = signInFromMyPage(PHONE, PASSWORD, true);
        click(home, R.id.home_user_setting);
        UserSettingActivity setting = follow(home, UserSettingActivity.class);
        // The settings submit logs out and sends the app home, and backHome delivers that to the
        // kept home screen.
        click(setting, R.id.submit);
        home = backHome(setting);
        click(home, R.id.activity_4);
        UserLoginActivity login = follow(home, UserLoginActivity.class);
        assertEquals(PHONE, text(login, R.id.phone));
        assertEquals(PASSWORD, text(login, R.id.psw));
        assertTrue(((CheckBox) login.findViewById(R.id.rember)).isChecked());
    }
}
