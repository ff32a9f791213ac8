/*
 * Profile tests for a signed-in user. The info screen shows the stored details and saves edits to
 * both the server store and the local config, while an ID number that fails the screen's check
 * stops the save. Tapping the avatar on my page takes a photo, uploads it and shows the new image.
 * The photo is a 64 by 64 PNG written to the cache dir and given to GalleryFinal as the next
 * photo.
 */
package com.health.zyyy.patient.user.activity.user;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.home.activity.home.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import cn.finalteam.galleryfinal.GalleryFinal;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserProfileTest extends AccountTestSupport {

    @Test
    public void profileShowsAndSavesTheUsersDetails() {
        HomeActivity home = signInFromMyPage(PHONE, PASSWORD, false);
        click(home, R.id.home_user_info);
        UserSettingInfoActivity info = follow(home, UserSettingInfoActivity.class);
        assertEquals("张三", text(info, R.id.real_name));
        assertEquals("330102198501011236", text(info, R.id.id_card));
        assertEquals("浙江杭州", text(info, R.id.birth_addr));
        // merry_has is checked for the stored user, and after merry_un is checked the saved
        // marriage value is 0.
        assertTrue(((RadioButton) info.findViewById(R.id.merry_has)).isChecked());
        type(info, R.id.work, "浙江大学");
        ((RadioButton) info.findViewById(R.id.merry_un)).setChecked(true);
        click(info, R.id.header_right_btn);
        // The screen finishes after a successful save, so waiting for that puts the store checks
        // after the save.
        waitFor(info::isFinishing);
        Map<String, Object> user = server.getStore().userByPhone(PHONE);
        assertEquals("浙江大学", user.get("work"));
        assertEquals("0", user.get("marriage"));
        assertEquals("浙江大学", AppConfig.getInstance(info).getDecryptedValue("work"));
    }

    @Test
    public void profileWithAnInvalidIdCardIsNotSent() {
        HomeActivity home = signInFromMyPage(PHONE, PASSWORD, false);
        click(home, R.id.home_user_info);
        UserSettingInfoActivity info = follow(home, UserSettingInfoActivity.class);
        // The typed number differs from the stored one only in its last digit and fails the
        // screen's check, so the toast shows and the screen stays open.
        type(info, R.id.id_card, "330102198501011234");
        click(info, R.id.header_right_btn);
        assertEquals(info.getString(R.string.user_setting_1_tip_18), ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
    }

    @Test
    public void avatarTakenOnMyPageIsUploadedAndShown() throws IOException {
        HomeActivity home = signInFromMyPage(PHONE, PASSWORD, false);
        ImageView logo = (ImageView) home.findViewById(R.id.home_user_logo);
        // The seeded photo loads first, and keeping its drawable lets the final wait demand a
        // different one.
        waitFor(() -> logo.getDrawable() instanceof RoundedBitmapDrawable);
        Drawable seeded = logo.getDrawable();
        // Camera permission is granted so that the avatar tap goes on to take the photo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        GalleryFinal.setNextPhoto(photo());
        click(home, R.id.home_user_logo);
        // The first upload is stored as up1. The app keeps its full URL in photo, while the user
        // record holds only the path.
        String url = server.getStore().url("/files/up1");
        waitFor(() -> url.equals(AppConfig.getInstance(home).getDecryptedValue("photo")));
        assertEquals("/files/up1", server.getStore().userByPhone(PHONE).get("photo"));
        // The upload arrived in the form field file0.
        assertEquals("file0", server.getStore().upload("up1").field);
        waitFor(() -> logo.getDrawable() instanceof RoundedBitmapDrawable && logo.getDrawable() != seeded);
    }

    private static File photo() throws IOException {
        // The bitmap is blank, and PNG is lossless, so the quality of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
