package com.lanbevo.waplink;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.AppTestSupport;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.lanbevo.waplink.activity.WapLinkMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The internet hospital's web app (WapLinkMainActivity) as the home and services tabs open it.
 */
public class WapLinkMainActivityTest extends AppTestSupport {

    /** Builds the web app the activity started last (skipping the other screens it started). */
    static WapLinkMainActivity follow(Activity from) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (WapLinkMainActivity.class.getName().equals(next.getComponent().getClassName())) {
                WapLinkMainActivity wap = Robolectric.buildActivity(WapLinkMainActivity.class, next).setup().get();
                waitFor(() -> true);
                return wap;
            }
        }
        throw new AssertionError("the web app was not started");
    }

    static WebView web(Activity wap) {
        return (WebView) wap.findViewById(R.id.wb_main);
    }

    /** The signed-in user opens the internet hospital from the home tab. */
    static WapLinkMainActivity openFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.action_7) != null);
        home.findViewById(R.id.action_7).performClick();
        return follow(home);
    }

    @Test
    public void homeTabOpensTheInternetHospitalAndBackGoesThroughItsPages() {
        signIn(PHONE, PASSWORD);
        WapLinkMainActivity wap = openFromHome();
        WebView web = web(wap);
        String session = AppConfig.getInstance(wap).getDecryptedValue("session_id");
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(
                "http://127.0.0.1:" + server.getPort() + "/zyyy/phone/hlxy/index.html?session=" + session + "&client_mobile="));

        assertTrue(WebPage.load(web).contains("张三，您好"));
        assertEquals("互联网医院", ((TextView) wap.findViewById(R.id.tv_header_title)).getText().toString());
        assertEquals(View.VISIBLE, wap.findViewById(R.id.layout_wap_header).getVisibility());

        String article = "http://127.0.0.1:" + server.getPort() + "/wap/article/1.htm";
        WebPage.click(web, article);
        assertEquals(article, web.getUrl());
        assertEquals("高血压患者日常生活中的十个注意事项", ((TextView) wap.findViewById(R.id.tv_header_title)).getText().toString());

        wap.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.getUrl().contains("/zyyy/phone/hlxy/index.html"));
        assertFalse(wap.isFinishing());
        wap.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(wap.isFinishing());
    }

    @Test
    public void medicalRecordEntryOfTheServicesTabClosesOnItsFinishUrl() {
        signIn(PHONE, PASSWORD);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.activity_2).performClick();
        waitFor(() -> home.findViewById(R.id.service_action_15) != null);
        home.findViewById(R.id.service_action_15).performClick();
        WapLinkMainActivity wap = follow(home);
        WebView web = web(wap);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("bafy.html?action=copyInfo&session="));

        WebPage.load(web);
        assertFalse(wap.isFinishing());
        web.loadUrl("https://records.example/hospital/phone/done.html?action=finishWeb");
        WebPage.load(web);
        assertTrue(wap.isFinishing());
    }
}
