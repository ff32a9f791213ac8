package com.health.zyyy.patient.home.activity.register;

import android.webkit.WebView;

import com.health.zyyy.patient.home.activity.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: a same-day queue number, from the home screen's booking tile. */
public class RegisterTimeTest extends BookingTestSupport {

    @Test
    public void payWay9TakesTheNextFreeNumberIntoReceiptAndHistory() {
        HomeActivity home = home();
        RegisterHospitalSelectActivity site = click(home, R.id.action_1, RegisterHospitalSelectActivity.class);
        RegisterTimeFirstFacultyActivity classes = click(site, R.id.register_ptgh, RegisterTimeFirstFacultyActivity.class);
        tapRow(classes, R.id.list_view, 0);
        RegisterTimeSecondFacultyActivity departments = next(classes, RegisterTimeSecondFacultyActivity.class);
        tapRow(departments, R.id.list_view, 0);
        RegisterTimeFacultyInfoActivity form = next(departments, RegisterTimeFacultyInfoActivity.class);
        waitFor(() -> form.findViewById(R.id.submit).isEnabled());
        assertEquals("心血管内科", text(form, R.id.name));
        RegisterTimePayActivity pay = click(form, R.id.submit, RegisterTimePayActivity.class);
        assertEquals("12", text(pay, R.id.order_fee));
        tapRow(pay, R.id.list_view, 0);
        RegisterTimeDetailActivity receipt = click(pay, R.id.submit, RegisterTimeDetailActivity.class);

        assertEquals("1", text(receipt, R.id.registered_num));
        assertEquals("直接挂号", text(receipt, R.id.pay_type));
        Map<String, Object> booking = newestBooking();
        assertEquals("1", booking.get("type"));
        assertEquals("1", booking.get("reg_no"));
        assertEquals("心血管内科", booking.get("faculty_name"));
    }

    @Test
    public void searchedDepartmentPaidAtTheBankStaysUnpaid() throws IOException {
        HomeActivity home = home();
        RegisterHospitalSelectActivity site = click(home, R.id.action_1, RegisterHospitalSelectActivity.class);
        RegisterTimeFirstFacultyActivity classes = click(site, R.id.register_ptgh, RegisterTimeFirstFacultyActivity.class);
        classes.findViewById(R.id.header_right_small).performClick();
        search("消化");
        RegisterTimeSearchFacultyActivity found = next(classes, RegisterTimeSearchFacultyActivity.class);
        tapRow(found, R.id.list_view, 0);
        RegisterTimeFacultyInfoActivity form = next(found, RegisterTimeFacultyInfoActivity.class);
        waitFor(() -> form.findViewById(R.id.submit).isEnabled());
        assertEquals("消化内科", text(form, R.id.name));
        RegisterTimePayActivity pay = click(form, R.id.submit, RegisterTimePayActivity.class);
        tapRow(pay, R.id.list_view, 1);
        IcbcPayActivity bank = click(pay, R.id.submit, IcbcPayActivity.class);

        // The web view as a browser: it posts the bank form and opens the page the bank answers.
        WebView web = (WebView) bank.findViewById(R.id.webView);
        String answer = openForm(shadowOf(web).getLastLoadDataWithBaseURL().data);
        shadowOf(web).getWebViewClient().onPageStarted(web, answer, null);

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1001, shadowOf(bank).getResultCode());
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, 1001, null);
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("0", server.getStore().find("time_orders", "faculty_id", 2).get("status"));
    }

    /** Sends the page's form as its browser does (GET) and returns the address it is sent on to. */
    private static String openForm(String html) throws IOException {
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(html);
        action.find();
        StringBuilder url = new StringBuilder(action.group(1)).append('?');
        Matcher input = Pattern.compile("name=\"([^\"]+)\" value=\"([^\"]*)\"").matcher(html);
        while (input.find()) {
            url.append(input.group(1)).append('=').append(URLEncoder.encode(input.group(2), "UTF-8")).append('&');
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }
}
