/*
 * Drives each plugin of the web app's JS bridge through WebPage. A test opens the web screen with
 * openFromHome and web, sends a plugin call with WebPage.call, and works the native UI the plugin
 * raised: dialogs, header buttons, the scanner or a started activity. It then reads back with
 * WebPage.answered the javascript the app ran in reply. The json helper builds call parameters
 * from alternating key and value strings, and the Gallery shadow records what the image save
 * inserts. Each answer check has to come right after the action that produces it, because answered
 * reports only the last url the view loaded.
 */
package com.lanbevo.waplink;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.health.zyyy.patient.AppTestSupport;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.lanbevo.waplink.activity.BarCodeActivity;
import com.lanbevo.waplink.activity.WapLinkMainActivity;
import com.lanrelor.umeng.share.widget.ShareDialog;
import com.tencent.qcloud.timchat.ui.ChatActivity;
import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.lanbevo.waplink.WapLinkMainActivityTest.follow;
import static com.lanbevo.waplink.WapLinkMainActivityTest.openFromHome;
import static com.lanbevo.waplink.WapLinkMainActivityTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web app's JS bridge (WebViewUtils / WebJSUtils): the page calls each plugin with a
 * "rubik-x:" url and gets its answer in the callback it named.
 */
public class WebJSBridgeTest extends AppTestSupport {

    /**
     * Takes arguments as key, value, key, value, so json("a", "1", "b", "2") gives
     * {"a":"1","b":"2"}. An odd count throws ArrayIndexOutOfBoundsException on the last key, and a
     * repeated key keeps its later value because put overwrites.
     */
    private static JSONObject json(String... pairs) throws Exception {
        JSONObject json = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            json.put(pairs[i], pairs[i + 1]);
        }
        return json;
    }

    @Test
    public void dialogPluginsAnswerThePage() throws Exception {
        WebView web = web(openFromHome());

        // Showing and dismissing are two separate plugin calls. The dialog is captured between
        // them, so the dismiss can be checked against the same instance.
        WebPage.call(web, "PluginLoadingDialogShowArrayArgu", null, "onLoading");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        WebPage.call(web, "PluginLoadingDialogDismissArrayArgu", null, "onLoading");
        assertFalse(loading.isShowing());

        WebPage.call(web, "PluginAlertDialogConfirmShowArrayArgu", json("title", "提示", "content", "确认取消预约？", "button", "好的"), "onConfirm");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认取消预约？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition is already true, so this only lets waitFor make its pass before the answer
        // is read.
        waitFor(() -> true);
        // The positive button answers alert_status true. The select box's negative button below
        // answers false, and both carry R as the string "200".
        assertEquals("onConfirm({\"R\":\"200\",\"alert_status\":true})", WebPage.answered(web));

        WebPage.call(web, "PluginAlertDialogSelectBoxShowArrayArgu", json("content", "是否支付？", "left_button", "支付", "right_button", "不了"), "onSelect");
        AlertDialog select = (AlertDialog) ShadowDialog.getLatestDialog();
        // The right_button text is shown on the negative button, which is why that button is the
        // one clicked to get the refusal.
        assertEquals("不了", select.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        select.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> true);
        assertEquals("onSelect({\"R\":\"200\",\"alert_status\":false})", WebPage.answered(web));

        WebPage.call(web, "PluginDateSelectorArrayArgu", null, "onDate");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 2 comes back as 03 because the picker counts months from zero. The day is padded
        // to two digits.
        date.updateDate(2016, 2, 8);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertEquals("onDate({\"R\":\"200\",\"date\":\"2016-03-08\"})", WebPage.answered(web));

        WebPage.call(web, "PluginTimeSelectorArrayArgu", null, "onTime");
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour 9 and minute 5 are both padded to two digits, giving 09:05 in the answer.
        time.updateTime(9, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertEquals("onTime({\"R\":\"200\",\"time\":\"09:05\"})", WebPage.answered(web));
    }

    @Test
    public void scannedCodesReachThePage() {
        WapLinkMainActivity wap = openFromHome();
        WebView web = web(wap);

        // the scan plugin: the code goes to the plugin's callback
        WebPage.call(web, "PluginQRCodeScanningArrayArgu", null, "onScan");
        // Here R is the number 200, not the string the other plugins send, so the expected text
        // has no quotes around it.
        assertEquals("onScan({\"R\":200,\"code\":\"HZ20160308001\"})", scan(wap, "HZ20160308001", web));

        // a link ending in action=scan: the code goes to the page's getCourseId
        WebPage.click(web, "http://127.0.0.1:" + server.getPort() + "/wap/course.html?action=scan");
        assertEquals("getCourseId(\"course:12\")", scan(wap, "course:12", web));
    }

    /** The scanner screen the web app opened reads code; returns what the page was answered. */
    private static String scan(WapLinkMainActivity wap, String code, WebView web) {
        // The intent the web screen started for BarCodeActivity is reused to build the scanner.
        // Because the intents match, receiveResult can tie the result to the web screen's own
        // request.
        Intent request = WapLinkMainActivityTest.request(wap, BarCodeActivity.class).intent;
        BarCodeActivity scanner = Robolectric.buildActivity(BarCodeActivity.class, request).setup().get();
        // The code is set after setup, so the scanner is already running when it arrives. The
        // scanner then finishes itself, which is what the wait watches for.
        BarCodeScannerFragment.setScannedCode(code);
        waitFor(scanner::isFinishing);
        // The result code and data are handed back by hand, since activities built separately are
        // not wired to each other.
        shadowOf(wap).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        waitFor(() -> true);
        return WebPage.answered(web);
    }

    @Test
    public void headerPluginsSetTheRightButtonTheJumpAndTheHomePage() throws Exception {
        WapLinkMainActivity wap = openFromHome();
        WebView web = web(wap);
        // The page is loaded first, so the view's clients have run onPageStarted and
        // onPageFinished for it before the header plugins act.
        WebPage.load(web);

        // The share type makes the small right button visible. Clicking that button answers the
        // callback with R only.
        WebPage.call(web, "PluginRightBarArgu", json("type", "share"), "onRightBar");
        assertEquals(android.view.View.VISIBLE, wap.findViewById(R.id.ibtn_right_small).getVisibility());
        wap.findViewById(R.id.ibtn_right_small).performClick();
        waitFor(() -> true);
        assertEquals("onRightBar({\"R\":\"200\"})", WebPage.answered(web));

        String paid = "http://127.0.0.1:" + server.getPort() + "/wap/pay/result.html";
        WebPage.call(web, "PluginJumpUrlArgu", json("url", paid), "onJump");
        // After PluginJumpUrlArgu, the back key loads the jump url instead of stepping back in
        // history.
        wap.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(paid, shadowOf(web).getLastLoadedUrl());

        String newHome = "http://127.0.0.1:" + server.getPort() + "/zyyy/phone/hlxy/index.html?tab=consult";
        WebPage.call(web, "PluginSetWebHomeUrlArgu", json("homeUrl", newHome), "onHome");
        // Once the action=gohome page is loaded, the left button goes to the home url set just
        // before.
        web.loadUrl("http://127.0.0.1:" + server.getPort() + "/wap/done.html?action=gohome");
        WebPage.load(web);
        wap.findViewById(R.id.ibtn_left_small).performClick();
        assertEquals(newHome, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pluginsThatLeaveTheWebApp() throws Exception {
        // Home is built directly here, so each of the three plugins below gets a fresh web screen
        // opened from the same action_7 button.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.action_7) != null);

        home.findViewById(R.id.action_7).performClick();
        WapLinkMainActivity chooser = follow(home);
        // Choosing a patient finishes the web screen with result code 1000 and puts the chosen
        // fields in the result extras.
        WebPage.call(web(chooser), "PluginChoosePatientArgus", json("name", "张三", "phone", "13800138000"), "onChoose");
        assertTrue(chooser.isFinishing());
        assertEquals(1000, shadowOf(chooser).getResultCode());
        assertEquals("张三", shadowOf(chooser).getResultIntent().getStringExtra("name"));

        home.findViewById(R.id.action_7).performClick();
        WapLinkMainActivity finished = follow(home);
        WebPage.call(web(finished), "PluginFinishWeb", null, "onFinish");
        assertTrue(finished.isFinishing());

        home.findViewById(R.id.action_7).performClick();
        WapLinkMainActivity loggedOut = follow(home);
        // A login error starts HomeActivity and finishes the web screen.
        WebPage.call(web(loggedOut), "PluginLoginErrorArrayArgu", null, "onLoginError");
        assertEquals(HomeActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loggedOut.isFinishing());
    }

    /** The phone's picture gallery (Robolectric's media store cannot decode the picture it is given). */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        /**
         * Static and never cleared, so the test reads only the last entry rather than relying on
         * the list's size.
         */
        static final List<String> pictures = new ArrayList<>();

        @Implementation
        protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
            // Records the path and returns a content uri numbered by the list size: the first
            // picture gives .../media/1, the second .../media/2.
            pictures.add(path);
            return "content://media/external/images/media/" + pictures.size();
        }
    }

    @Test
    @Config(shadows = Gallery.class)
    public void phoneImageAndSharePlugins() throws Exception {
        WapLinkMainActivity wap = openFromHome();
        WebView web = web(wap);

        // The permission is granted first. The call plugin then starts ACTION_CALL with a tel: uri
        // built from the tel parameter.
        shadowOf(wap.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        WebPage.call(web, "PluginCallTelArrayArgu", json("tel", "057187236666"), "onCall");
        Intent call = shadowOf(wap).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:057187236666", call.getDataString());

        WebPage.call(web, "PluginImageSaveArgu", json("imageUrl", "http://127.0.0.1:" + server.getPort() + "/files/banner1.png"), "onSave");
        waitFor(() -> "save picture success".equals(ShadowToast.getTextOfLatestToast()));
        // listFiles returns null if the folder was never made, so a missing save fails here with a
        // NullPointerException rather than an assertion.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "hlwyy_pictures").listFiles();
        assertEquals(1, saved.length);
        // The one saved file must be exactly the path handed to insertImage, which ties the file
        // on disk to the gallery entry.
        assertEquals(saved[0].getAbsolutePath(), Gallery.pictures.get(Gallery.pictures.size() - 1));

        WebPage.call(web, "PluginShareArgu", json("shareText", "推荐一位好医生", "shareUrl", "http://127.0.0.1/doctor/3"), "onShare");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void imPluginsLogInChatAndRefuseVideo() throws Exception {
        WapLinkMainActivity wap = openFromHome();
        WebView web = web(wap);

        WebPage.call(web, "PluginIMLoginArrayArgu", json("phone", "13800138000", "sig", "sig-1"), "onIm");
        // Only checks that some token was stored, not its value.
        assertNotNull(wap.getSharedPreferences("xg_push_stand_in", 0).getString("token", null));

        // The eight parameters v1 to v8 are read by their key. v4 is the name the chat screen
        // receives as otherName.
        JSONObject chat = json("v1", "13800138000", "v2", "张三", "v3", "doctor_3", "v4", "王医生", "v5", "1203",
                "v6", "sig-1", "v7", "1400000001", "v8", "8001");
        WebPage.call(web, "PluginTextArrayArgu", chat, "onText");
        // The chat screen is started later than the call returns, so the test peeks until
        // something is started before taking it.
        waitFor(() -> shadowOf(wap).peekNextStartedActivity() != null);
        Intent chatScreen = shadowOf(wap).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chatScreen.getComponent().getClassName());
        assertEquals("王医生", chatScreen.getStringExtra("otherName"));

        WebPage.call(web, "PluginVideoArrayArgu", json("api_url", "http://127.0.0.1/video", "phone", "13800138000", "token", "t", "classid", "3"), "onVideo");
        // Accepting this first dialog lets the video request go ahead, and that request ends in
        // the toast the test waits for.
        Dialog notWifi = ShadowDialog.getLatestDialog();
        ((AlertDialog) notWifi).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "视频服务不可用".equals(ShadowToast.getTextOfLatestToast()));
    }
}
