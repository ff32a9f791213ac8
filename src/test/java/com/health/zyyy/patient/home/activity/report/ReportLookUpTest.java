/*
 * Tests report look-up from the home tab. openQuery signs in and builds a new home screen on every
 * call. It then clicks the given ids on the hospital chooser, the site first and then the report
 * kind, and returns the query form. query fills in the name and bar code and submits. Because each
 * call starts fresh screens, one test can open several forms in a row. The checks read the detail
 * screens, the local ReportDB history, and the fake server's store for saved reports,
 * subscriptions and the mailing list.
 */
package com.health.zyyy.patient.home.activity.report;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.health.zyyy.patient.AppConfig;
import com.health.zyyy.patient.AppTestSupport;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.home.activity.report.db.ReportDB;
import com.health.zyyy.patient.service.activity.online.OnlineMainActivity;
import com.pelvofen.zxing.BarCodeActivity;
import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import zj.health.zyyy.R;

import static com.health.zyyy.patient.home.activity.hospital.Screens.next;
import static com.health.zyyy.patient.home.activity.hospital.Screens.started;
import static com.health.zyyy.patient.home.activity.hospital.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Report look-up from the home tab (signed in): a lab, examination or physical-exam report found
 * by name and bar code opens its detail screen, which saves, sends and asks about it.
 */
public class ReportLookUpTest extends AppTestSupport {

    /** Signed in: home tab -> report look-up -> the hospital's report kind -> the query form. */
    static ReportMainActivity openQuery(int... clicks) {
        // Signing in first matters because the signed-out case stops at the report kind (see the
        // last test).
        signIn(PHONE, PASSWORD);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.action_3) != null);
        home.findViewById(R.id.action_3).performClick();
        ReportHospitalSelectActivity select = next(home, ReportHospitalSelectActivity.class);
        // The ids are clicked in the order given: (R.id.hospital_2, R.id.report_jy) picks the
        // second site and then lab reports, while one id keeps the chooser's default site.
        for (int click : clicks) {
            select.findViewById(click).performClick();
        }
        return next(select, ReportMainActivity.class);
    }

    static void query(Activity form, String name, String code) {
        ((EditText) form.findViewById(R.id.name)).setText(name);
        ((EditText) form.findViewById(R.id.code)).setText(code);
        form.findViewById(R.id.submit).performClick();
    }

    /** Whether the detail screen's save button shows the report as saved. */
    static boolean saved(Activity detail) {
        // The saved state is read from the drawable the button's background was created from: the
        // has-save selector means saved, and any other resource means not saved.
        return shadowOf(detail.findViewById(R.id.detail_save).getBackground()).getCreatedFromResId()
                == R.drawable.btn_report_detail_has_save_selector;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachKindOfReportOfEachSiteIsFoundByNameAndBarCodeTypedOrScanned() {
        ReportMainActivity form = openQuery(R.id.report_jy);
        query(form, "张三", "1606010001");
        JydDetailMainActivity lab = next(form, JydDetailMainActivity.class);
        assertEquals("血常规", text(lab, R.id.test_name));
        assertEquals("1606010001", text(lab, R.id.barcode));
        // The lab report's result list holds 4 rows.
        assertEquals(4, ((ListView) lab.findViewById(R.id.list_view)).getAdapter().getCount());
        // The query is in the local history, which the home screen's latest-report card reads.
        List<ReportDB> latest = ReportDB.findLatestByLoginName(form, AppConfig.getInstance(form).getUserName());
        // The newest entry comes first: index 0 is this query, type "1" for a lab report; later
        // queries give "3" for the physical exam and "4" for the second site's lab report.
        assertEquals("1606010001", latest.get(0).barcode);
        assertEquals("1", latest.get(0).type);

        // Examination report with the bar code from the scanner.
        ReportMainActivity jc = openQuery(R.id.report_jc);
        jc.findViewById(R.id.code_scan).performClick();
        Intent scan = started(jc);
        // The scanner fragment is given the code before the scanner activity starts, so it
        // finishes with that code; its result is then passed back to the form by hand with the
        // same intent.
        BarCodeScannerFragment.setScannedCode("1606020003");
        BarCodeActivity scanner = Robolectric.buildActivity(BarCodeActivity.class, scan).setup().get();
        waitFor(scanner::isFinishing);
        shadowOf(jc).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("1606020003", text(jc, R.id.code));
        query(jc, "张三", text(jc, R.id.code));
        JcdDetailMainActivity exam = next(jc, JcdDetailMainActivity.class);
        assertEquals("胸部CT平扫", text(exam, R.id.item_name));
        assertEquals("胸部CT平扫未见明显异常。", text(exam, R.id.conclusion));

        ReportMainActivity tj = openQuery(R.id.report_tj);
        query(tj, "张三", "TJ16060001");
        TjdDetailMainActivity physical = next(tj, TjdDetailMainActivity.class);
        assertTrue(text(physical, R.id.zhenduanhuizong).contains("轻度贫血"));
        assertEquals("3", ReportDB.findLatestByLoginName(tj, AppConfig.getInstance(tj).getUserName()).get(0).type);

        // A lab report of the second site.
        ReportMainActivity site2 = openQuery(R.id.hospital_2, R.id.report_jy);
        query(site2, "张三", "2606010008");
        JydDetailMainActivity lab2 = next(site2, JydDetailMainActivity.class);
        assertEquals("同型半胱氨酸", text(lab2, R.id.test_name));
        // tj serves only as the Context for the lookup; the history belongs to the user, so the
        // newest entry is the second site's lab query.
        assertEquals("4", ReportDB.findLatestByLoginName(tj, AppConfig.getInstance(tj).getUserName()).get(0).type);
    }

    @Test
    public void unknownCodeShowsTheServersMessageAndAReportNotOutLeadsToItsPushSubscription() {
        ReportMainActivity form = openQuery(R.id.report_jy);
        // Draining the started-activity queue means that a later null from started shows the
        // failed query opened nothing, rather than some screen from earlier.
        while (started(form) != null) {
            // what the earlier screens started
        }
        query(form, "张三", "1606019999");
        waitFor(() -> "未查询到该报告，请核对姓名和条码号".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started(form));

        // A report that is not out yet opens the push subscription screen, whose tip joins the
        // name and the code with no space.
        query(form, "张三", "1606100007");
        ReportSettingPushActivity push = next(form, ReportSettingPushActivity.class);
        assertTrue(text(push, R.id.tip).contains("张三1606100007"));
        push.findViewById(R.id.submit).performClick();
        waitFor(push::isFinishing);
        next(push, ReportPushSuccessActivity.class);
        // The subscription keeps the bar code and type "1", the lab kind of the form it came from.
        Map<String, Object> subscription = server.getStore().list("report_push").get(0);
        assertEquals("1606100007", subscription.get("barcode"));
        assertEquals("1", subscription.get("type"));
    }

    @Test
    public void detailScreenSavesUnsavesSendsAndAsksADoctor() {
        ReportMainActivity form = openQuery(R.id.report_jy);
        query(form, "张三", "1606010002");
        JydDetailMainActivity lab = next(form, JydDetailMainActivity.class);
        // The send list holds nothing yet: no badge.
        assertEquals(android.view.View.INVISIBLE, lab.findViewById(R.id.tip).getVisibility());

        lab.findViewById(R.id.detail_save).performClick();
        waitFor(() -> saved(lab));
        // Report 1606010002 has id 2, the same id the ask intent carries below; saving adds a
        // report_record row and saving again removes it.
        assertNotNull(server.getStore().find("report_record", "report_id", 2));
        lab.findViewById(R.id.detail_save).performClick();
        waitFor(() -> !saved(lab));
        assertNull(server.getStore().find("report_record", "report_id", 2));

        lab.findViewById(R.id.detail_send).performClick();
        // Sending adds an ordercar row, and the badge then shows the list's count, 1.
        waitFor(() -> "1".equals(text(lab, R.id.tip)));
        assertEquals("1606010002", server.getStore().list("ordercar").get(0).get("report_no"));
        assertEquals("已加入报告邮寄列表", ShadowToast.getTextOfLatestToast());

        lab.findViewById(R.id.detail_ask).performClick();
        Intent ask = started(lab);
        assertEquals(OnlineMainActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(2L, ask.getLongExtra("id", -1));

        // A second look at the report shows the unread send count from the server.
        ReportMainActivity again = openQuery(R.id.report_jy);
        // The count comes from the server, so a different report's detail also shows 1.
        query(again, "张三", "1606010001");
        JydDetailMainActivity other = next(again, JydDetailMainActivity.class);
        waitFor(() -> "1".equals(text(other, R.id.tip)));
    }

    @Test
    public void physicalExamReportIsUnsavedByItsOwnId() {
        ReportMainActivity form = openQuery(R.id.report_tj);
        query(form, "张三", "TJ16060001");
        TjdDetailMainActivity physical = next(form, TjdDetailMainActivity.class);
        // The physical exam report is saved and unsaved by its own id, 6, which is also the id the
        // ask intent carries.
        physical.findViewById(R.id.detail_save).performClick();
        waitFor(() -> saved(physical));
        assertNotNull(server.getStore().find("report_record", "report_id", 6));
        physical.findViewById(R.id.detail_save).performClick();
        waitFor(() -> !saved(physical));
        assertNull(server.getStore().find("report_record", "report_id", 6));
        physical.findViewById(R.id.detail_ask).performClick();
        assertEquals(6L, started(physical).getLongExtra("id", -1));
        // Its PDF is fetched from the server into the records folder.
        physical.findViewById(R.id.pdf).performClick();
        // The file name joins the name, the bar code and 体检报告; the download has arrived once the
        // file has any bytes.
        java.io.File pdf = new java.io.File(AppConfig.RECORD_PATH, "张三_TJ16060001_体检报告.pdf");
        waitFor(() -> pdf.length() > 0);
    }

    @Test
    public void examinationReportPushedWhenOutOpensByNameAndBarCodeAndIsSavedByIt() {
        signIn(PHONE, PASSWORD);
        // A push opens the home screen with temp1 as the report kind ("2" opens the examination
        // detail), temp2 as the name and temp3 as the bar code, and home goes straight to that
        // detail.
        Intent push = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("type", HomeActivity.TYPE_REPORT).putExtra("temp1", "2").putExtra("temp2", "李四").putExtra("temp3", "1606030005");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, push).setup().get();
        JcdDetailMainActivity exam = next(home, JcdDetailMainActivity.class);
        waitFor(() -> "腹部彩超".equals(text(exam, R.id.item_name)));
        assertEquals("1606030005", text(exam, R.id.barcode));
        exam.findViewById(R.id.detail_save).performClick();
        waitFor(() -> saved(exam));
        assertEquals("1606030005", server.getStore().find("report_record", "report_id", 5).get("report_no"));
    }

    @Test
    public void reportKindsOpenOnlyWhenSignedIn() {
        // Signed out (AppConfig keeps one instance for the process, so an earlier test's sign-in
        // would otherwise still count).
        AppConfig.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).removeKeys("login_status", "session_id");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.action_3) != null);
        home.findViewById(R.id.action_3).performClick();
        ReportHospitalSelectActivity select = next(home, ReportHospitalSelectActivity.class);
        select.findViewById(R.id.report_tj).performClick();
        // When signed out, tapping a report kind starts no screen at all.
        assertNull(started(select));
    }
}
