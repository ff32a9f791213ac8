/*
 * Two password recovery flows against the test server. The reset screen, reached from login, takes
 * an image code and then the SMS code stored by the server, and must refuse a wrong code and
 * accept the right one. The real-name screen, started by its intent action, checks the name
 * against the phone and has the server set a new password. Each flow ends by checking that login
 * or the stored user reflects the change.
 */
package com.health.zyyy.patient.user.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.home.activity.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class UserForgetPasswordTest extends AccountTestSupport {

    @Test
    public void resetThroughTheServerAfterWhichOnlyTheNewPasswordLogsIn() {
        HomeActivity home = home();
        click(home, R.id.activity_4);
        UserLoginActivity login = follow(home, UserLoginActivity.class);
        type(login, R.id.phone, PHONE);
        click(login, R.id.forget);
        UserForgetPasswordActivity forget = follow(login, UserForgetPasswordActivity.class);
        // The phone typed on the login screen is carried over to the reset screen.
        assertEquals(PHONE, text(forget, R.id.phone));
        click(forget, R.id.get_code);
        // The test waits for the dialog holding code_edit, not just any dialog, since it appears
        // only after get_code is handled.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.code_edit) != null);
        Dialog imgCode = ShadowDialog.getLatestDialog();
        ((EditText) imgCode.findViewById(R.id.code_edit)).setText("x7k2");
        imgCode.findViewById(R.id.submit).performClick();
        waitFor(() -> ("验证码已发送至" + PHONE).equals(ShadowToast.getTextOfLatestToast()));
        // Reads the SMS code the server stored for this phone's reset.
        String code = server.getStore().code("reset", PHONE);
        // Picks a code that surely differs from the real one, 000000 unless that is the real code
        // and 111111 if it is, so the first submit must fail.
        type(forget, R.id.code, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.newpassword, "n123456");
        type(forget, R.id.newpassword_again, "n123456");
        click(forget, R.id.submit);
        waitFor(() -> "短信验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.code, code);
        click(forget, R.id.submit);
        waitFor(() -> "密码重置成功，请使用新密码登录".equals(ShadowToast.getTextOfLatestToast()));

        // The successful reset sends the app home, and the login screen that home then starts is
        // followed from there.
        UserLoginActivity again = follow(backHome(forget), UserLoginActivity.class);
        type(again, R.id.phone, PHONE);
        type(again, R.id.psw, PASSWORD);
        click(again, R.id.login);
        waitFor(() -> "密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused login, login_status is not 1.
        assertFalse("1".equals(AppConfig.getInstance(again).getDecryptedValue("login_status")));
        type(again, R.id.psw, "n123456");
        click(again, R.id.login);
        waitFor(() -> "1".equals(AppConfig.getInstance(again).getDecryptedValue("login_status")));
    }

    @Test
    public void realNameScreenFromItsActionSendsANewPassword() throws Exception {
        home();
        // The screen is started by its action with the phone extra rather than from another
        // screen.
        UserRegisterForgetActivity forget = startByAction(new Intent("zj.health.zyyy.action.USER_REGISTER_FORGET")
                .putExtra("phone", PHONE));
        type(forget, R.id.name, "李四");
        click(forget, R.id.submit);
        waitFor(() -> "姓名与手机号不匹配".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.name, "张三");
        click(forget, R.id.submit);
        follow(forget, UserLoginActivity.class);
        // The stored password has changed, and the phone is kept as the app's user name for the
        // login screen that follows.
        assertFalse(PASSWORD.equals(server.getStore().userByPhone(PHONE).get("password")));
        assertEquals(PHONE, AppConfig.getInstance(forget).getUserName());
    }
}
