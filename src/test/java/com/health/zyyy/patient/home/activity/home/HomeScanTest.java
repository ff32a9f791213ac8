package com.health.zyyy.patient.home.activity.home;

import android.app.Activity;
import android.content.Intent;

import com.health.zyyy.patient.AppContext;
import com.health.zyyy.patient.common.utils.PushInit;
import com.health.zyyy.patient.service.activity.followUp.FollowUpGroupAddActivity;
import com.health.zyyy.patient.service.activity.searchDoctor.DoctorDetailActivity;
import com.lanbevo.waplink.activity.WapLinkMainActivity;
import com.pelvofen.zxing.BarCodeActivity;
import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's scan; the scanned code decides the screen. */
public class HomeScanTest extends HomeTestSupport {

    @Test
    public void groupCodeOpensFollowUpGroupAdding() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        scan(home, "group:12");
        assertEquals("12", Screens.next(home, FollowUpGroupAddActivity.class).getStringExtra("dept_id"));
    }

    @Test
    public void otherCodesDoWhatTheCodeSays() {
        Screens.signIn(PHONE, PASSWORD);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        scan(home, "doct_id:3");
        Intent doctor = Screens.next(home, DoctorDetailActivity.class);
        assertEquals("3", doctor.getStringExtra("id"));
        assertEquals(1, doctor.getIntExtra("flag", 0));

        // a code naming the consultation introduction page on the hospital's host opens it with
        // the session
        String page = server.getStore().url("/zyyy/phone/hlxy/consultation.html?action=introduce");
        scan(home, page);
        assertEquals(page + "&session=" + AppContext.getInstance().getSession() + "&client_mobile=" + PushInit.getOrCreateClientId(home),
                Screens.next(home, WapLinkMainActivity.class).getStringExtra("url"));

        // a code the app does not know, one without a value and that page on another host open
        // nothing
        scan(home, "1606010001");
        scan(home, "https://elsewhere.example/zyyy/phone/hlxy/consultation.html?action=introduce");
        scan(home, "group:");
        assertNull(Screens.next(home));
    }

    /** Taps the home tab's scan, lets the scanner read code and hands its result back. */
    private static void scan(Activity home, String code) {
        home.findViewById(R.id.home_scan_layout).performClick();
        Intent scan = Screens.next(home, BarCodeActivity.class);
        assertEquals(1, scan.getIntExtra("flag", 0));
        ActivityController<BarCodeActivity> controller = Robolectric.buildActivity(BarCodeActivity.class, scan).setup();
        Activity scanner = controller.get();
        BarCodeScannerFragment.setScannedCode(code);
        waitFor(scanner::isFinishing);
        controller.pause().stop().destroy();
        assertEquals(200, shadowOf(scanner).getResultCode());
        shadowOf(home).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }
}
