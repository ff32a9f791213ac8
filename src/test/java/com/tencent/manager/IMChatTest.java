/*
 * Opens the web screen on an article page, finds its WebView by walking the view tree, and sends
 * the text chat plugin call straight to the view client. The test then follows the started
 * ChatActivity and checks its header against the call's parameters. It asks TIMGroupManager for
 * the members of the room named by v5. Finally it sends one message and injects one incoming
 * message through MessageEvent before counting the list's rows.
 */
package com.tencent.manager;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.health.zyyy.patient.service.activity.ServiceTestSupport;
import com.lanbevo.waplink.activity.WapLinkMainActivity;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.timchat.ui.ChatActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The text chat the web app starts through its JS bridge ("PluginTextArrayArgu"): IMManager logs
 * in to the stand-in IM, creates the chat room with both parties and opens the chat with the
 * doctor's header; the user's message is shown, and so is the doctor's that the IM delivers.
 */
public class IMChatTest extends ServiceTestSupport {

    @Test
    public void webPageStartsTheDoctorChat() throws Exception {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WapLinkMainActivity.class)
                .putExtra("url", "http://127.0.0.1:" + server.getPort() + "/wap/article/30.htm");
        WapLinkMainActivity web = Robolectric.buildActivity(WapLinkMainActivity.class, page).setup().get();
        // The WebView is found by searching the decor view rather than by id.
        WebView webView = firstWebView(web.getWindow().getDecorView());

        // memberList adds a third member besides the two parties v1 and v3, and the group check
        // below expects it.
        JSONObject doctor = new JSONObject().put("firstMsg", "最近血压偏高，头晕").put("firstPicUrl", new JSONArray())
                .put("doctorName", "王建国").put("doctorTital", "主任医师").put("satatus", "0").put("score", "4.5")
                .put("isUser", "1").put("memberList", new JSONArray().put("nurse01"));
        JSONObject params = new JSONObject().put("v1", "p1001").put("v2", "张三").put("v3", "d2001")
                .put("v4", "王建国医生").put("v5", "room-1001").put("v6", "sig-p1001").put("v7", "1400000001")
                .put("v8", "8888").put("doctorMsg", doctor);
        // Unlike WebPage.call, the json is not url-encoded, plugin names NativeFunctionPlugins,
        // and the callback is empty.
        JSONObject call = new JSONObject().put("plugin", "NativeFunctionPlugins").put("method", "PluginTextArrayArgu")
                .put("params", params).put("callback", "");
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "rubik-x:" + call);
        // The chat screen is started only after the call returns, so the test waits for an
        // activity to be started.
        waitFor(() -> shadowOf(web).peekNextStartedActivity() != null);

        ChatActivity chat = follow(web, ChatActivity.class);
        // The title comes from v4, the name from doctorName, and the question from firstMsg.
        assertEquals("王建国医生", text(chat, R.id.title));
        assertEquals("王建国", text(chat, R.id.name));
        assertEquals("最近血压偏高，头晕", text(chat, R.id.chat_question_tv));
        List<String> members = new ArrayList<>();
        // onError is left empty, so a failure leaves members empty and the wait below never
        // succeeds.
        TIMGroupManager.getInstance().getGroupMembers("room-1001", new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> infos) {
                for (TIMGroupMemberInfo info : infos) {
                    members.add(info.getUser());
                }
            }
        });
        waitFor(() -> !members.isEmpty());
        // containsAll tolerates extra members. The room must hold the patient v1, the doctor v3
        // and the memberList entry.
        assertTrue(members.containsAll(java.util.Arrays.asList("p1001", "d2001", "nurse01")));

        ((EditText) chat.findViewById(R.id.talk_edit)).setText("今天早上量的是150/95");
        chat.findViewById(R.id.talk_send).performClick();
        // The incoming message is injected after the user's own message is sent, so it becomes the
        // second row.
        MessageEvent.getInstance().onNewMessages(Collections.singletonList("建议今天来门诊复查"));
        waitFor(() -> true);
        ListView list = (ListView) chat.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0).toString().contains("今天早上量的是150/95"));
        assertTrue(list.getAdapter().getItem(1).toString().contains("建议今天来门诊复查"));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.txt_more).getVisibility());
    }

    /**
     * Depth-first, with children taken in index order. Returns the first WebView met, or null when
     * the tree has none.
     */
    private static WebView firstWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = firstWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
