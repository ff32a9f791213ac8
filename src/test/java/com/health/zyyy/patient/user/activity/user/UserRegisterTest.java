/*
 * Walks a user through registration. The flow opens the register screen from the home screen's
 * login screen, asks for an SMS code through the picture-code dialog, and reads the code the test
 * server stored for the phone. It then completes the sign-up with that code, or ends at the
 * confirm and refusal dialogs the server's answers bring up. The last test starts the password
 * step directly by its intent action, with a code placed straight into the store.
 */
package com.health.zyyy.patient.user.activity.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.health.zyyy.patient.home.activity.home.HomeActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class UserRegisterTest extends AccountTestSupport {

    /**
     * A phone the store has no user for, so the register request is accepted; PHONE from the
     * support class is the account that already exists.
     */
    private static final String NEW_PHONE = "13700137000";

    /**
     * Reaches registration the way a user does: the home screen's activity_4 tab leads to the
     * login screen, and its register button leads to the register screen.
     */
    private UserRegisterActivity openRegister() {
        HomeActivity home = home();
        click(home, R.id.activity_4);
        UserLoginActivity login = follow(home, UserLoginActivity.class);
        click(login, R.id.register);
        return follow(login, UserRegisterActivity.class);
    }

    /** Gets an SMS code through the picture-code dialog. */
    private static void askCode(UserRegisterActivity register, String phone) {
        // The phone must be typed before get_code is pressed, because the picture-code dialog
        // opened by that press sends the code request for the phone field's content.
        type(register, R.id.phone, phone);
        click(register, R.id.get_code);
        // The picture-code dialog is the latest one shown, so this must run right after the click,
        // before any other dialog appears.
        Dialog imgCode = ShadowDialog.getLatestDialog();
        ((EditText) imgCode.findViewById(R.id.code_edit)).setText("x7k2");
        imgCode.findViewById(R.id.submit).performClick();
    }

    @Test
    public void newPhoneRegistersWithTheSmsCode() {
        UserRegisterActivity register = openRegister();
        askCode(register, NEW_PHONE);
        // The toast names the phone, so matching it waits until the server has answered and a code
        // is stored.
        waitFor(() -> ("验证码已发送至" + NEW_PHONE).equals(ShadowToast.getTextOfLatestToast()));
        // Reads the code the server recorded under the register purpose for this phone, exactly as
        // an SMS would have delivered it.
        type(register, R.id.code, server.getStore().code("register", NEW_PHONE));
        type(register, R.id.newpassword, "c123456");
        type(register, R.id.newpassword_again, "c123456");
        click(register, R.id.submit);
        // A finished register screen marks a successful submit; the user row is only read after
        // this.
        waitFor(register::isFinishing);
        Map<String, Object> user = server.getStore().userByPhone(NEW_PHONE);
        assertEquals("c123456", user.get("password"));
        // Success hands over to the login screen with the new phone already filled in.
        UserLoginActivity login = follow(register, UserLoginActivity.class);
        assertEquals(NEW_PHONE, ((EditText) login.findViewById(R.id.phone)).getText().toString());
    }

    /** A second code within the minute needs the user's word; then a new code is sent and the button counts down. */
    @Test
    public void codeAskedAgainWithinAMinuteIsResentAfterConfirming() {
        UserRegisterActivity register = openRegister();
        askCode(register, NEW_PHONE);
        // Waits for the first code itself, since asking again before it exists would not reach the
        // resend case.
        waitFor(() -> server.getStore().code("register", NEW_PHONE) != null);
        String first = server.getStore().code("register", NEW_PHONE);
        askCode(register, NEW_PHONE);
        // The second request brings up a plain AlertDialog instead of sending at once; the
        // instanceof check tells it apart from the picture-code dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("验证码已发送，是否重新获取？", shadowOf(dialog).getMessage().toString());
        // The resend is bound to the negative button of this dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A disabled get_code button shows that the countdown has started after the resend.
        waitFor(() -> !register.findViewById(R.id.get_code).isEnabled());
        // The stored code differs from the first one, so a fresh code was issued instead of the
        // old one being reused.
        assertNotEquals(first, server.getStore().code("register", NEW_PHONE));
    }

    @Test
    public void registeredPhoneIsRefusedWithTheServersMessage() {
        UserRegisterActivity register = openRegister();
        // PHONE is already registered, so the server answers with a refusal message instead of
        // sending a code.
        askCode(register, PHONE);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("该手机号已注册，请直接登录", shadowOf(dialog).getMessage().toString());
        // Confirming the refusal moves on to the login screen; follow fails if no such screen was
        // started.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        follow(register, UserLoginActivity.class);
    }

    @Test
    public void passwordScreenFromItsActionRegistersThePhoneWithItsCode() throws Exception {
        home();
        String phone = "13500135000";
        // Puts a register code straight into the store, skipping the SMS request, so the password
        // screen can be started with a phone and code the server accepts.
        String code = server.getStore().newCode("register", phone);
        UserRegisterNextActivity next = startByAction(new Intent("zj.health.zyyy.action.USER_REGISTER_NEXT")
                .putExtra("phone", phone).putExtra("code", code));
        type(next, R.id.psw, "r123456");
        type(next, R.id.psw_next, "r654321");
        click(next, R.id.submit);
        // The two fields differ (r123456 against r654321), and the valid_pass_next toast is
        // asserted right after the click, with no wait.
        assertEquals(next.getString(R.string.valid_pass_next), ShadowToast.getTextOfLatestToast());
        // Only the confirm field is retyped; the first field keeps r123456, so both now match.
        type(next, R.id.psw_next, "r123456");
        click(next, R.id.submit);
        follow(next, UserLoginActivity.class);
        assertEquals("r123456", server.getStore().userByPhone(phone).get("password"));
    }
}
