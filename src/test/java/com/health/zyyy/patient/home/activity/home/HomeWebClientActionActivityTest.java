/*
 * Starts HomeWebClientActionActivity and TestActionActivity by their manifest actions and checks
 * how they behave. For the web page, the test takes the WebViewClient the activity installed and
 * calls shouldOverrideUrlLoading directly with URLs carrying action parameters. A scan opens
 * BarCodeActivity for a result the page passes into JavaScript, gohlwyy starts
 * WapLinkMainActivity, other links return false, and the finish_url match finishes the activity.
 */
package com.health.zyyy.patient.home.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lanbevo.waplink.activity.WapLinkMainActivity;
import com.pelvofen.zxing.BarCodeActivity;
import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web page with actions and TestActionActivity, each started by the action the
 * manifest declares for it (the web page with name, url and finish_url).
 */
public class HomeWebClientActionActivityTest extends HomeTestSupport {

    @Test
    public void scanHandsTheCodeToThePageAndTheFinishUrlCloses() throws Exception {
        String url = server.getStore().url("/wap/article/30.htm");
        Intent start = new Intent("zj.health.zyyy.action.WEB_CLIENT_ACTION")
                .putExtra("name", "扫码签到").putExtra("url", url).putExtra("finish_url", "action=finishWeb");
        HomeWebClientActionActivity page = startByAction(start);
        WebView web = (WebView) page.findViewById(R.id.webView);
        assertEquals("扫码签到", ((TextView) page.findViewById(R.id.header_title)).getText().toString());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The client is called directly because no page really loads under Robolectric; the client
        // stands for the page's own navigation.
        WebViewClient client = shadowOf(web).getWebViewClient();

        // "action=scan" opens the scanner; its code goes to the page's getCourseId
        assertTrue(client.shouldOverrideUrlLoading(web, url + "?action=scan"));
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(BarCodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        ActivityController<BarCodeActivity> controller = Robolectric.buildActivity(BarCodeActivity.class, scan.intent).setup();
        Activity scanner = controller.get();
        BarCodeScannerFragment.setScannedCode("course:8801");
        waitFor(scanner::isFinishing);
        controller.pause().stop().destroy();
        // The scanner's result is fed back to the page as the result of the intent it started for
        // a result.
        shadowOf(page).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The code reaches the page as a javascript: URL calling getCourseId, with the code in
        // single quotes.
        assertEquals("javascript:getCourseId('course:8801')", shadowOf(web).getLastLoadedUrl());

        // "action=gohlwyy" opens the internet hospital
        assertTrue(client.shouldOverrideUrlLoading(web, url + "?action=gohlwyy"));
        assertEquals(WapLinkMainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // other links stay in the page; the finish url closes it
        assertFalse(client.shouldOverrideUrlLoading(web, url + "?page=2"));
        assertFalse(page.isFinishing());
        // finish_url was given as action=finishWeb; a URL carrying it returns true and finishes
        // the page, unlike the plain link just before.
        assertTrue(client.shouldOverrideUrlLoading(web, url + "?action=finishWeb"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void testActionActivityShowsItsPage() throws Exception {
        TestActionActivity test = startByAction(new Intent("zj.health.zyyy.action.TEST_ACTION"));
        // The first child of the content view is the layout's root, and its first child is
        // expected to show the app name.
        ViewGroup page = (ViewGroup) ((ViewGroup) test.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(test.getString(R.string.app_name), ((TextView) page.getChildAt(0)).getText().toString());
    }
}
