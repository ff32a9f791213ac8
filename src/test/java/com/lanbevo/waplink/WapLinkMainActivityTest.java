/*
 * Covers the ways the app opens its web app and the behaviour of the screen once it is open. The
 * static helpers are shared with the other web app tests and find a started web app, wait for a
 * start-for-result of a given class, get the WebView and open the web app from the home tab. The
 * tests load URLs built with the session id and client id and go back through page history. They
 * close on a finish URL, pass data between the chat screen and the web app, and open a scanned
 * code. The plain page and error screens are started by their intent actions.
 */
package com.lanbevo.waplink;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.AppTestSupport;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.common.utils.PushInit;
import com.lanbevo.waplink.activity.EmptyWapActivity;
import com.lanbevo.waplink.activity.WapActivity;
import com.lanbevo.waplink.activity.WapLinkMainActivity;
import com.tencent.qcloud.timchat.ui.ChatActivity;
import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The internet hospital's web app (WapLinkMainActivity) as the app opens it: from the home and
 * services tabs, from a scanned code and from the chat screen (with only target_url or new_url).
 */
public class WapLinkMainActivityTest extends AppTestSupport {

    /** Builds the web app the activity started last (skipping the other screens it started). */
    static WapLinkMainActivity follow(Activity from) {
        // Each getNextStartedActivity call consumes one intent, so screens started before the web
        // app are discarded, not just skipped.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && WapLinkMainActivity.class.getName().equals(next.getComponent().getClassName())) {
                WapLinkMainActivity wap = Robolectric.buildActivity(WapLinkMainActivity.class, next).setup().get();
                waitFor(() -> true);
                return wap;
            }
        }
        // Reached when the queue runs out without a web app intent.
        throw new AssertionError("the web app was not started");
    }

    /**
     * The request the activity starts for a result of cls (waiting for it; other requests, e.g. for
     * permissions, are passed over).
     */
    static ShadowActivity.IntentForResult request(Activity from, Class<?> cls) {
        // A one-element array lets the lambda store its match, since captured locals must be
        // effectively final.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            for (ShadowActivity.IntentForResult next;
                 found[0] == null && (next = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
                if (next.intent.getComponent() != null && cls.getName().equals(next.intent.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static WebView web(Activity wap) {
        return (WebView) wap.findViewById(R.id.wb_main);
    }

    /** The user opens the internet hospital from the home tab. */
    static WapLinkMainActivity openFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home tab's entries appear only after its content has loaded, so the click waits for
        // action_7 to exist.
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
        // The start URL carries the session id and a client_mobile parameter after the index page.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(
                "http://127.0.0.1:" + server.getPort() + "/zyyy/phone/hlxy/index.html?session=" + session + "&client_mobile="));

        // The greeting names the signed-in user, so the session reached the page.
        assertTrue(WebPage.load(web).contains("张三，您好"));
        assertEquals("互联网医院", ((TextView) wap.findViewById(R.id.tv_header_title)).getText().toString());
        assertEquals(View.VISIBLE, wap.findViewById(R.id.layout_wap_header).getVisibility());

        String article = "http://127.0.0.1:" + server.getPort() + "/wap/article/1.htm";
        WebPage.click(web, article);
        assertEquals(article, web.getUrl());
        // The header title follows the loaded page's title.
        assertEquals("高血压患者日常生活中的十个注意事项", ((TextView) wap.findViewById(R.id.tv_header_title)).getText().toString());

        // The first back returns to the index page with the screen still open; the second, with no
        // history left, finishes it.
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
        // A URL with action=finishWeb closes the screen once it has loaded, even on another host.
        web.loadUrl("https://records.example/hospital/phone/done.html?action=finishWeb");
        WebPage.load(web);
        assertTrue(wap.isFinishing());
    }

    @Test
    public void chatOpensTheWebAppWithOnlyATargetUrlOrANewUrl() throws Exception {
        WapLinkMainActivity wap = openFromHome();
        String base = "http://127.0.0.1:" + server.getPort();
        // The doctor object supplies the patient list and rating URLs the chat screen later opens
        // in the web app.
        JSONObject doctor = new JSONObject().put("doctorName", "王医生").put("satatus", "6").put("isUser", "true")
                .put("patientListUrl", base + "/wap/patients.html?doctor=3").put("evaluateUrl", base + "/wap/evaluate.html?ask=9");
        JSONObject chat = new JSONObject().put("v1", "13800138000").put("v2", "张三").put("v3", "doctor_3").put("v4", "王医生")
                .put("v5", "1203").put("v6", "sig").put("v7", "1400000001").put("v8", "8001").put("doctorMsg", doctor);
        // The text plugin starts the chat screen; its intent is taken as the next started
        // activity.
        WebPage.call(web(wap), "PluginTextArrayArgu", chat, "onText");
        waitFor(() -> shadowOf(wap).peekNextStartedActivity() != null);
        ChatActivity chatScreen = Robolectric.buildActivity(ChatActivity.class, shadowOf(wap).getNextStartedActivity()).setup().get();

        // choosing the patient: the web app opens only the target url and answers the chat
        chatScreen.findViewById(R.id.choose_patient_layout).performClick();
        Intent choose = shadowOf(chatScreen).getNextStartedActivityForResult().intent;
        WapLinkMainActivity patients = Robolectric.buildActivity(WapLinkMainActivity.class, choose).setup().get();
        // For choosing a patient, the web app loads patientListUrl with &choosePatient appended
        // and nothing else added.
        assertEquals(base + "/wap/patients.html?doctor=3&choosePatient", shadowOf(web(patients)).getLastLoadedUrl());
        WebPage.call(web(patients), "PluginChoosePatientArgus", new JSONObject().put("name", "李四").put("phone", "13900139000"), "onChoose");
        // The choice travels back as the web app's result, handed to the chat screen with
        // receiveResult.
        shadowOf(chatScreen).receiveResult(choose, shadowOf(patients).getResultCode(), shadowOf(patients).getResultIntent());
        assertEquals("李四", ((TextView) chatScreen.findViewById(R.id.ask_name)).getText().toString());

        // rating the consultation: the web app opens only the new url
        chatScreen.findViewById(R.id.txt_more).performClick();
        Intent evaluate = shadowOf(chatScreen).getNextStartedActivity();
        WapLinkMainActivity rating = Robolectric.buildActivity(WapLinkMainActivity.class, evaluate).setup().get();
        // The rating page is loaded exactly as given as evaluateUrl, with no session or client id.
        assertEquals(base + "/wap/evaluate.html?ask=9", shadowOf(web(rating)).getLastLoadedUrl());
    }

    @Test
    public void scannedConsultationCodeOpensTheWebApp() {
        signIn(PHONE, PASSWORD);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.home_scan_layout) != null);
        home.findViewById(R.id.home_scan_layout).performClick();
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        Activity scanner = Robolectric.buildActivity(com.pelvofen.zxing.BarCodeActivity.class, scan).setup().get();
        String code = "http://127.0.0.1:" + server.getPort() + "/zyyy/phone/hlxy/consultation.html?action=introduce&doctor=3";
        // The scanner fragment is given the code directly, and the scanner finishes with it as its
        // result.
        BarCodeScannerFragment.setScannedCode(code);
        waitFor(scanner::isFinishing);
        shadowOf(home).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        WapLinkMainActivity wap = follow(home);
        // A scanned web app URL gets &session= and &client_mobile= appended, taken from the stored
        // session id and PushInit's client id.
        assertEquals(code + "&session=" + AppConfig.getInstance(wap).getDecryptedValue("session_id") + "&client_mobile="
                + PushInit.getOrCreateClientId(wap), shadowOf(web(wap)).getLastLoadedUrl());
    }

    @Test
    public void webPageFromItsActionLoadsTheUrlDialsAndClosesOnBack() throws Exception {
        // The store turns a path into an absolute URL on the test server.
        String url = server.getStore().url("/wap/article/30.htm");
        WapActivity page = startByAction(new Intent("zj.health.zyyy.action.WAP").putExtra("url", url));
        WebView web = (WebView) page.findViewById(R.id.wb_main);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A tel: link is intercepted: it returns true, a dial intent with the number is started,
        // and the WebView keeps the page it had.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:4001234567"));
        assertEquals("tel:4001234567", shadowOf(page).getNextStartedActivity().getDataString());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Back with no page behind closes the screen.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void errorPageFromItsActionClosesWithItsBackButton() throws Exception {
        EmptyWapActivity error = startByAction(new Intent("zj.health.zyyy.action.EMPTY_WAP"));
        // The error screen shows the interhos_header_title string as its header.
        assertEquals(error.getString(R.string.interhos_header_title),
                ((TextView) error.findViewById(R.id.tv_header_title)).getText().toString());
        error.findViewById(R.id.ibtn_left_small).performClick();
        assertTrue(error.isFinishing());
    }
}
