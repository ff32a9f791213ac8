/*
 * Books a same-day queue number in three tests. The first seeds another user's order for number 1
 * this morning. It then books cardiology with the direct pay way and follows the resulting number
 * 2 through the receipt, the queue screen and the registration history. The second finds digestive
 * medicine by search and picks the bank pay way. It plays the bank page's browser with a real HTTP
 * request and checks that the failed payment leaves the order unpaid and starts nothing further.
 * The third checks that a department without an afternoon clinic only lets the morning be chosen.
 */
package com.health.zyyy.patient.home.activity.register;

import android.webkit.WebView;
import android.widget.ListView;

import com.health.zyyy.patient.home.activity.call.CallMainOfMineActivity;
import com.health.zyyy.patient.home.activity.call.model.ListItemCall;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.user.activity.registerHis.UserHisRegisterTimeDetailActivity;
import com.health.zyyy.patient.user.activity.registerHis.UserRegisterHistoryListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import hospitalserver.Store;
import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A same-day queue number, from the home screen's booking tile. */
public class RegisterTimeTest extends BookingTestSupport {

    @Test
    public void payWay9TakesTheNextFreeNumberIntoReceiptAndHistory() {
        // Number 1 of this morning's cardiology queue is already someone else's.
        Map<String, Object> other = new LinkedHashMap<>();
        // User 2, faculty 1, today, morning ("1"), number 1, status "1": with this order present,
        // the test user's morning booking in the same faculty must get number 2.
        other.put("user_id", 2);
        other.put("faculty_id", 1);
        other.put("date", Store.today());
        other.put("schedul_type", "1");
        other.put("registered_num", "1");
        other.put("status", "1");
        server.getStore().insert("time_orders", other);

        HomeActivity home = home();
        RegisterHospitalSelectActivity site = click(home, R.id.action_1, RegisterHospitalSelectActivity.class);
        RegisterTimeFirstFacultyActivity classes = click(site, R.id.register_ptgh, RegisterTimeFirstFacultyActivity.class);
        tapRow(classes, R.id.list_view, 0);
        RegisterTimeSecondFacultyActivity departments = next(classes, RegisterTimeSecondFacultyActivity.class);
        tapRow(departments, R.id.list_view, 0);
        RegisterTimeFacultyInfoActivity form = next(departments, RegisterTimeFacultyInfoActivity.class);
        // An enabled submit button is the sign that the form has finished loading; reading the
        // name or clicking earlier could act on an empty form.
        waitFor(() -> form.findViewById(R.id.submit).isEnabled());
        assertEquals("心血管内科", text(form, R.id.name));
        RegisterTimePayActivity pay = click(form, R.id.submit, RegisterTimePayActivity.class);
        assertEquals("12", text(pay, R.id.order_fee));
        // Row 0 of the pay list is the direct way, which the receipt then names 直接挂号.
        tapRow(pay, R.id.list_view, 0);
        RegisterTimeDetailActivity receipt = click(pay, R.id.submit, RegisterTimeDetailActivity.class);
        assertEquals("2", text(receipt, R.id.registered_num));
        assertEquals("直接挂号", text(receipt, R.id.pay_type));
        // The receipt's queue link shows the number in today's queue.
        CallMainOfMineActivity queue = click(receipt, R.id.call_num, CallMainOfMineActivity.class);
        ListView mine = (ListView) queue.findViewById(R.id.my_list);
        waitFor(() -> mine.getAdapter() != null && mine.getCount() == 1);
        assertEquals("2", ((ListItemCall) mine.getItemAtPosition(0)).user_no);

        // My page: the registration history has it, with its number.
        home.findViewById(R.id.activity_4).performClick();
        // The activity_4 tab changes the home screen in place, and its function buttons appear
        // later, hence the wait before looking one up.
        waitFor(() -> home.findViewById(R.id.user_home_function_1_1) != null);
        UserRegisterHistoryListActivity history = click(home, R.id.user_home_function_1_1, UserRegisterHistoryListActivity.class);
        tapRow(history, R.id.list_view, 0);
        UserHisRegisterTimeDetailActivity booking = next(history, UserHisRegisterTimeDetailActivity.class);
        // The history detail fills in its fields later, so the number is polled before the
        // department name is checked.
        waitFor(() -> "2".equals(text(booking, R.id.registered_num)));
        assertEquals("心血管内科", text(booking, R.id.faculty_name));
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
        // Row 1 of the pay list is the bank way, which opens IcbcPayActivity instead of a receipt.
        tapRow(pay, R.id.list_view, 1);
        IcbcPayActivity bank = click(pay, R.id.submit, IcbcPayActivity.class);

        // The web view as a browser: it posts the bank form and opens the page the bank answers.
        WebView web = (WebView) bank.findViewById(R.id.webView);
        // The bank screen loads its form as HTML data; openForm sends it and returns the redirect
        // target, and passing that address to onPageStarted lets the activity react as if the web
        // view had opened the bank's answer.
        String answer = openForm(shadowOf(web).getLastLoadDataWithBaseURL().data);
        shadowOf(web).getWebViewClient().onPageStarted(web, answer, null);

        // Here the bank's answer means a failed payment: a 支付失败 toast and result code 1001.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1001, shadowOf(bank).getResultCode());
        // The result is handed to the pay screen by hand, using the intent it started for the bank
        // screen; afterwards the pay screen must not start any screen.
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, 1001, null);
        assertNull(shadowOf(pay).getNextStartedActivity());
        // The order of faculty 2 keeps status "0", so the failed payment did not mark it paid.
        assertEquals("0", server.getStore().find("time_orders", "faculty_id", 2).get("status"));
    }

    @Test
    public void departmentWithoutAfternoonClinicOffersOnlyTheMorning() {
        HomeActivity home = home();
        RegisterHospitalSelectActivity site = click(home, R.id.action_1, RegisterHospitalSelectActivity.class);
        RegisterTimeFirstFacultyActivity classes = click(site, R.id.register_ptgh, RegisterTimeFirstFacultyActivity.class);
        tapRow(classes, R.id.list_view, 0);
        RegisterTimeSecondFacultyActivity departments = next(classes, RegisterTimeSecondFacultyActivity.class);
        tapRow(departments, R.id.list_view, 2);
        RegisterTimeFacultyInfoActivity form = next(departments, RegisterTimeFacultyInfoActivity.class);
        waitFor(() -> form.findViewById(R.id.submit).isEnabled());
        assertEquals("呼吸内科", text(form, R.id.name));

        // The morning is preselected and the afternoon box is disabled; tapping the afternoon row
        // only shows a toast and leaves the morning selected.
        assertTrue(form.findViewById(R.id.m_check).isSelected());
        assertFalse(form.findViewById(R.id.a_check).isEnabled());
        form.findViewById(R.id.a_check_layout).performClick();
        assertEquals("下午暂无可挂号源", ShadowToast.getTextOfLatestToast());
        assertTrue(form.findViewById(R.id.m_check).isSelected());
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
        // Redirects are not followed, so the 302 response's Location header, the page the bank
        // sends the browser to, can be returned; any other status fails the assertion.
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }
}
