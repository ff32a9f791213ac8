/*
 * Follows a PDF link of the signed-in web app to the reader and back. The link is taken from the
 * loaded page's HTML and clicked, and the web app starts PDFClientActivity for a result with the
 * file's path. Three left swipes page through the four pages, and back sets result 200. Handing
 * that result to the web app makes it run the page's changPdfStatus script with '1'.
 */
package com.lanbevo.waplink;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.health.zyyy.patient.AppTestSupport;
import com.lanbevo.waplink.activity.PDFClientActivity;
import com.lanbevo.waplink.activity.WapLinkMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.lanbevo.waplink.WapLinkMainActivityTest.openFromHome;
import static com.lanbevo.waplink.WapLinkMainActivityTest.request;
import static com.lanbevo.waplink.WapLinkMainActivityTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A PDF link of the web app: the file is downloaded from the server and read in PDFClientActivity;
 * whether it was read to the end goes back to the page.
 */
public class PDFClientActivityTest extends AppTestSupport {

    @Test
    public void pdfLinkIsDownloadedReadAndTheResultGoesBackToThePage() {
        signIn(PHONE, PASSWORD);
        WapLinkMainActivity wap = openFromHome();
        WebView web = web(wap);
        // Captures the href attribute that ends in tjbg_20160301.pdf from the page HTML that
        // WebPage.load returns.
        Matcher link = Pattern.compile("href=\"([^\"]*tjbg_20160301\\.pdf)\"").matcher(WebPage.load(web));
        assertTrue(link.find());
        WebPage.click(web, link.group(1));

        Intent open = request(wap, PDFClientActivity.class).intent;
        assertTrue(open.getStringExtra("pdf_file_path").endsWith("tjbg_20160301.pdf"));
        PDFClientActivity reader = Robolectric.buildActivity(PDFClientActivity.class, open).setup().get();
        TextView pageNumber = (TextView) reader.findViewById(R.id.pdf_page_num);
        // The counter reads current/total, so "1/4" shows the file was downloaded, opened and
        // found to have four pages.
        waitFor(() -> "1/4".equals(pageNumber.getText().toString()));

        View pages = reader.findViewById(R.id.pdfView);
        // Each left swipe moves one page on, so three swipes go from 1/4 to 4/4.
        for (int i = 0; i < 3; i++) {
            swipeLeft(pages);
        }
        assertEquals("4/4", pageNumber.getText().toString());
        reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back after reading to the last page sets result code 200.
        assertEquals(200, shadowOf(reader).getResultCode());

        // The result is handed to the web app by hand with receiveResult, using the same request
        // intent it started.
        shadowOf(wap).receiveResult(open, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        // The web app reports the reading to the page by loading a javascript: URL that calls
        // changPdfStatus('1').
        assertEquals("javascript:changPdfStatus('1')", shadowOf(web).getLastLoadedUrl());
    }

    private static void swipeLeft(View view) {
        // A down at x 300 and an up at x 50 on the same row, 100 ms apart and with no move events
        // between, make a leftward swipe.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 50, 400, 0));
    }
}
