/*
 * Runs the health devices page from the web app's plugin call to the uploaded readings. The
 * signed-in web app loads its page and calls the health plugin with an upload URL on the test
 * server, a patient id and the session token; the plugin starts HealthForceActivity for a result.
 * Device and readings are supplied through yKCare_BlueTooth's static methods. The page shows them,
 * and after the page closes the server's store holds one reading per type. Back returns result
 * code 1002.
 */
package com.lanbevo.waplink;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.AppTestSupport;
import com.lanbevo.waplink.activity.HealthForceActivity;
import com.lanbevo.waplink.activity.WapLinkMainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import tesla.ucmed.com.bluetoothkit.yKCare.DeviceInfo;
import tesla.ucmed.com.bluetoothkit.yKCare.soap.TelemonitorBphTb;
import tesla.ucmed.com.bluetoothkit.yKCare.soap.TelemonitorSugarTb;
import tesla.ucmed.com.bluetoothkit.yKCare.soap.TelemonitorTemperatureTb;
import tesla.ucmed.com.bluetoothkit.yKCare.weex_module.yKCare_BlueTooth;

import static com.lanbevo.waplink.WapLinkMainActivityTest.openFromHome;
import static com.lanbevo.waplink.WapLinkMainActivityTest.request;
import static com.lanbevo.waplink.WapLinkMainActivityTest.web;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The health devices page the web app opens (HealthForceActivity): finds the measuring device,
 * shows its readings and uploads them to the page's apiUrl.
 */
public class HealthForceActivityTest extends AppTestSupport {

    @Test
    public void deviceReadingsShowAndReachTheServer() throws Exception {
        signIn(PHONE, PASSWORD);
        WapLinkMainActivity wap = openFromHome();
        WebView web = web(wap);
        // The page must be loaded before WebPage.call, since the plugin is invoked from within it.
        WebPage.load(web);
        String session = AppConfig.getInstance(wap).getDecryptedValue("session_id");
        // apiUrl points at the test server's upload endpoint, and the session id serves as the
        // token, so uploads reach the store as this user; the last argument names the page
        // callback.
        WebPage.call(web, "PluginHealthForceArrayArgu", new JSONObject().put("apiUrl", "http://127.0.0.1:" + server.getPort() + "/wap/health/upload")
                .put("hosId", "1").put("idcard", "330102198501011234").put("patientId", "12").put("token", session), "onHealth");
        // request waits for the start-for-result aimed at HealthForceActivity and passes over any
        // other requests.
        Intent open = request(wap, HealthForceActivity.class).intent;
        ActivityController<HealthForceActivity> controller = Robolectric.buildActivity(HealthForceActivity.class, open).setup();
        HealthForceActivity page = controller.get();

        // The device and all three readings are supplied through yKCare_BlueTooth's static
        // methods, before and after the submit press.
        yKCare_BlueTooth.placeDevice(new DeviceInfo("BP-01", "00:11:22:33:44:55"));
        TelemonitorBphTb pressure = new TelemonitorBphTb();
        pressure.systolic = 120;
        pressure.diastolic = 80;
        pressure.pulse = 72;
        yKCare_BlueTooth.measure(pressure);
        TelemonitorSugarTb sugar = new TelemonitorSugarTb();
        sugar.bloodSugar = 5.6;
        yKCare_BlueTooth.measure(sugar);
        page.findViewById(R.id.submit).performClick();
        // Blood pressure is shown as systolic/diastolic, here 120 and 80 giving "120/80"; the
        // pulse is not part of the text.
        waitFor(() -> "120/80".equals(text(page, R.id.health_bph_value)));
        assertEquals("设备已连接", text(page, R.id.health_scan));
        assertEquals("5.6", text(page, R.id.health_sugar_value));
        // The no-data view is hidden once a sugar reading has arrived.
        assertEquals(View.GONE, page.findViewById(R.id.health_sugar_nodata).getVisibility());

        TelemonitorTemperatureTb temperature = new TelemonitorTemperatureTb();
        temperature.temperature = 36.5;
        yKCare_BlueTooth.measure(temperature);
        // A reading that arrives after submit is still shown.
        waitFor(() -> "36.5".equals(text(page, R.id.health_temperature_value)));

        page.findViewById(R.id.ibtn_left_small).performClick();
        // The activity is run through pause, stop and destroy before the store is read.
        controller.pause().stop().destroy();
        List<Map<String, Object>> readings = server.getStore().list("health_readings");
        waitFor(() -> readings.size() == 3);
        // Each reading row is compared as type, var1 and patient_id: type 1 holds sugar 5.6, type
        // 2 temperature 36.5, type 3 systolic 120, all with the patientId 12 the page was given.
        assertEquals("1 5.6 12", reading(readings, "1"));
        assertEquals("2 36.5 12", reading(readings, "2"));
        assertEquals("3 120 12", reading(readings, "3"));
        // For blood pressure, var2 carries the diastolic value, 80.
        assertEquals("80", readings.stream().filter(r -> "3".equals(r.get("type"))).findFirst().get().get("var2"));
        assertEquals(1002, shadowOf(page).getResultCode());
    }

    private static String text(HealthForceActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first row of the given type as "type var1 patient_id", or null when no row has
     * that type.
     */
    private static String reading(List<Map<String, Object>> readings, String type) {
        for (Map<String, Object> r : readings) {
            if (type.equals(r.get("type"))) {
                return r.get("type") + " " + r.get("var1") + " " + r.get("patient_id");
            }
        }
        return null;
    }
}
