/*
 * Sends two pay plugin calls through WebPage on one view and checks the answers. A complete order
 * is answered with code 100; an order carrying only appId is answered with code -1. Both answers
 * have R as "200", and each assertion reads the answer to the call just before it.
 */
package com.lanbevo.waplink;

import android.webkit.WebView;

import com.health.zyyy.patient.AppTestSupport;

import org.json.JSONObject;
import org.junit.Test;

import static com.lanbevo.waplink.WapLinkMainActivityTest.openFromHome;
import static com.lanbevo.waplink.WapLinkMainActivityTest.web;
import static org.junit.Assert.assertEquals;

/**
 * WeChat pay from the web app's bridge (rubikpay WeiXinPayUtils): there is no WeChat client on
 * this device, so the order stays unpaid and the page hears so; an order the page did not fill is
 * refused.
 */
public class WeiXinPayTest extends AppTestSupport {

    @Test
    public void pageHearsTheOrderStaysUnpaid() throws Exception {
        WebView web = web(openFromHome());
        // All seven order fields are filled here, unlike the one-field order below.
        JSONObject order = new JSONObject().put("appId", "wx0123456789abcdef").put("partnerid", "1230000109")
                .put("prepay_id", "wx201603081505001234").put("nonceStr", "5K8264ILTKCH16CQ").put("package", "Sign=WXPay")
                .put("timeStamp", "1457420700").put("paySign", "C380BEC2BFD727A4B6845133519F3AD6");
        WebPage.call(web, "PluginWXPayArrayArgu", order, "onPaid");
        assertEquals("onPaid({\"R\":\"200\",\"code\":100})", WebPage.answered(web));

        WebPage.call(web, "PluginWXPayArrayArgu", new JSONObject().put("appId", "wx0123456789abcdef"), "onPaidAgain");
        assertEquals("onPaidAgain({\"R\":\"200\",\"code\":-1})", WebPage.answered(web));
    }
}
