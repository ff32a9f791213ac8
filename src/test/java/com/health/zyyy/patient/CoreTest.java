/*
 * Robolectric tests of two core helpers. The first builds ReportSettingPushActivity from intent
 * extras, saves its instance state, then rebuilds it from that state with an empty intent and
 * expects the same tip text both times. The second shows that clearing the user name also hides a
 * per-user setting.
 */
package com.health.zyyy.patient;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.health.zyyy.patient.home.activity.report.ReportSettingPushActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import zj.health.zyyy.R;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The core the screens stand on: extras and saved state (BundleUtils), per-user settings
 * (UserUtils).
 */
public class CoreTest extends AppTestSupport {

    @Test
    public void screenReadsItsExtrasThroughBundleUtilsAndGetsItsStateBackWithoutThem() {
        Intent intent = new Intent().putExtra("name", "张三").putExtra("barcode", "JY2026001").putExtra("type", "1");
        ActivityController<ReportSettingPushActivity> first =
                Robolectric.buildActivity(ReportSettingPushActivity.class, intent).setup();
        String tip = ((TextView) first.get().findViewById(R.id.tip)).getText().toString();
        assertTrue(tip, tip.contains("张三") && tip.contains("JY2026001"));

        // The bundle filled by saveInstanceState is the only source the second build gets.
        Bundle state = new Bundle();
        first.saveInstanceState(state);
        // Recreated from the saved state alone: its required extras are not there this time.
        ReportSettingPushActivity again =
                Robolectric.buildActivity(ReportSettingPushActivity.class, new Intent()).setup(state).get();
        // The name and barcode can now come only from the restored state, since the intent is
        // empty.
        tip = ((TextView) again.findViewById(R.id.tip)).getText().toString();
        assertTrue(tip, tip.contains("张三") && tip.contains("JY2026001"));
    }

    @Test
    public void perUserSettingsLeaveTheUserWhoseNameIsCleared() {
        UserUtils.setUserName("13800138000");
        // Stored against the user named just before.
        UserUtils.setContactEnabled(false);
        UserUtils.setUserName(null);
        assertNull(UserUtils.getUserName());
        // With no user named, contact reads as enabled again, so the false value stayed with the
        // cleared user.
        assertTrue(UserUtils.isContactEnabled());
    }
}
