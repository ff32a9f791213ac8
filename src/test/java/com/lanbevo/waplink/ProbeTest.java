package com.lanbevo.waplink;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.health.zyyy.patient.AppTestSupport;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.lanbevo.waplink.activity.WapLinkMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

public class ProbeTest extends AppTestSupport {
    @Test
    public void probe() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.findViewById(zj.health.zyyy.R.id.action_7) != null);
        home.findViewById(zj.health.zyyy.R.id.action_7).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        System.out.println("NEXT " + next);
        while (next != null && !next.getComponent().getClassName().endsWith("WapLinkMainActivity")) next = shadowOf(home).getNextStartedActivity();
        System.out.println("NEXT " + next + " " + next.getExtras());
        Activity wap = Robolectric.buildActivity(WapLinkMainActivity.class, next).setup().get();
        WebView web = (WebView) wap.findViewById(R.id.wb_main);
        System.out.println("URL " + shadowOf(web).getLastLoadedUrl());
    }
}
