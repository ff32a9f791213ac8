/*
 * Reaches the share dialog as a user would: from home's activity_4 tab, to the user settings page,
 * to its user_verion row. It then attaches a listener and taps the four targets in turn. Each tap
 * closes the dialog and starts a chooser whose title names the target and whose wrapped send
 * intent carries the share link. The listener records a start and a completion with status 200 for
 * every target.
 */
package com.lanrelor.umeng.share;

import android.app.Activity;
import android.content.Intent;

import com.health.zyyy.patient.AppTestSupport;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.user.activity.user.UserSettingActivity;
import com.lanrelor.umeng.share.Listener.ShareListener;
import com.lanrelor.umeng.share.widget.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The share dialog (ShareDialog / ShareManager) as the settings page opens it: each target hands
 * the share to the Umeng share stand-in and the dialog's listener hears the answer.
 */
public class ShareDialogTest extends AppTestSupport {

    @Test
    public void eachTargetSharesAndTheListenerHearsTheAnswer() {
        signIn(PHONE, PASSWORD);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(zj.health.zyyy.R.id.activity_4).performClick();
        waitFor(() -> home.findViewById(zj.health.zyyy.R.id.home_user_setting) != null);
        home.findViewById(zj.health.zyyy.R.id.home_user_setting).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        // Skips other activities home started first. If no settings intent comes,
        // getNextStartedActivity returns null and the loop fails with a NullPointerException.
        while (!UserSettingActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = shadowOf(home).getNextStartedActivity();
        }
        Activity settings = Robolectric.buildActivity(UserSettingActivity.class, open).setup().get();
        settings.findViewById(zj.health.zyyy.R.id.user_verion).performClick();
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        List<String> heard = new ArrayList<>();
        // The listener is set after the dialog exists, so everything it hears comes from the taps
        // below.
        dialog.setListener(new ShareListener() {
            @Override
            public void onShareStart() {
                heard.add("start");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int status, SocializeEntity entity) {
                heard.add(platform + " " + status);
            }
        });

        int[] targets = {R.id.share_1, R.id.share_2, R.id.share_3, R.id.share_4};
        String[] names = {"QQ", "QQ空间", "微信", "微信朋友圈"};
        for (int i = 0; i < targets.length; i++) {
            // Shown again each round because every target tap dismisses it.
            dialog.show();
            dialog.findViewById(targets[i]).performClick();
            assertFalse(dialog.isShowing());
            Intent chooser = shadowOf(settings).getNextStartedActivity();
            assertEquals("分享到" + names[i], chooser.getStringExtra(Intent.EXTRA_TITLE));
            // The chooser carries the actual send intent in EXTRA_INTENT, as Intent.createChooser
            // builds it.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://share.example/app.html"));
        }
        // Platforms print by their SHARE_MEDIA enum name, so the second and fourth targets appear
        // as QZONE and WEIXIN_CIRCLE.
        assertEquals("[start, QQ 200, start, QZONE 200, start, WEIXIN 200, start, WEIXIN_CIRCLE 200]", heard.toString());
    }
}
