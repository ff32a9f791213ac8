/*
 * Follows the education books from the services tab, signed in and signed out. The tests cover the
 * main screen's two grids, a book's pager of pages, and a push broadcast that adds a page to an
 * open book. Both tests start from servicesTab, so intents left by earlier screens are not
 * followed. Pages are read by looking them up in the pager by position.
 */
package com.health.zyyy.patient.service.activity.education;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.health.zyyy.patient.home.activity.home.HomeMoreActivity;
import com.health.zyyy.patient.service.activity.ServicesTabTestSupport;
import com.tencent.android.tpush.XGPushBaseReceiver;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Patient education books from the services tab. */
public class EducationTest extends ServicesTabTestSupport {

    /**
     * Joins the item's name and tip with one space, the form the expected strings are written in.
     * The item view is built fresh from the adapter.
     */
    private static String tip(GridView grid, int position) {
        View item = grid.getAdapter().getView(position, null, grid);
        return ((TextView) item.findViewById(R.id.name)).getText() + " " + ((TextView) item.findViewById(R.id.tip)).getText();
    }

    @Test
    public void bookPagesThroughItsMenuAndRemembersTheLastPageRead() {
        signIn(PHONE, PASSWORD);
        EducationMainActivity main = open(servicesTab(), R.id.service_action_6, EducationMainActivity.class);
        GridView common = (GridView) main.findViewById(R.id.base_gridView);
        GridView mine = (GridView) main.findViewById(R.id.main_gridView);
        waitFor(() -> common.getAdapter() != null);
        assertEquals(2, common.getCount());
        // Before anything is opened, the personal grid's first book has read 0 of its 3 sections.
        assertEquals("术后康复指导 已读：0/3", tip(mine, 0));
        clickRow(common, 0);

        EducationContextActivity book = follow(main, EducationContextActivity.class);
        ViewPager pager = (ViewPager) book.findViewById(R.id.pager);
        waitFor(() -> pager.getAdapter() != null);
        // The five pages are the menu at 0, three sections at 1 to 3 and a feedback page at 4.
        assertEquals(5, pager.getAdapter().getCount());
        // Pages carry their position as view id, so findViewById(0) is the menu page and
        // findViewById(2) is the page at item 2.
        ListView menu = (ListView) pager.findViewById(0).findViewById(R.id.list);
        assertEquals(3, menu.getCount());
        clickRow(menu, 1);
        // Menu row n opens page n + 1, because page 0 is the menu: row 1 lands on page 2.
        assertEquals(2, pager.getCurrentItem());
        View page = pager.findViewById(2);
        assertEquals("2/3节    合理用药", ((TextView) page.findViewById(R.id.page_num)).getText().toString());
        WebView content = (WebView) page.findViewById(R.id.webView);
        // Section text is loaded as data with a base URL, so the check reads that data rather than
        // a URL.
        assertEquals(true, shadowOf(content).getLastLoadDataWithBaseURL().data.contains("不可自行停药"));
        book.findViewById(R.id.header_right_small).performClick();
        // The header button goes back to the menu page.
        assertEquals(0, pager.getCurrentItem());
        // Paging through 2 on the way to 4 leaves page 2 as the section the reopened grid reports
        // below.
        pager.setCurrentItem(2);
        pager.setCurrentItem(4);
        WebView feedback = (WebView) pager.findViewById(4).findViewById(R.id.webView);
        // The feedback page loads a server URL that holds the book id 15 and the test server's
        // port.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/wap/notebook/15/feedback.htm", shadowOf(feedback).getLastLoadedUrl());

        EducationMainActivity again = open(servicesTab(), R.id.service_action_6, EducationMainActivity.class);
        GridView commonAgain = (GridView) again.findViewById(R.id.base_gridView);
        waitFor(() -> commonAgain.getAdapter() != null);
        // A new main screen shows the book read to 2 of 3 sections.
        assertEquals("高血压患者健康手册 已读：2/3", tip(commonAgain, 0));
    }

    @Test
    public void signedOutShowsTheLoginTipAndAPushOfType37ReloadsTheOpenBook() {
        Activity home = servicesTab();
        EducationMainActivity main = open(home, R.id.service_action_6, EducationMainActivity.class);
        GridView common = (GridView) main.findViewById(R.id.base_gridView);
        waitFor(() -> common.getAdapter() != null);
        // With no sign-in, the personal grid has no items.
        assertEquals(0, ((GridView) main.findViewById(R.id.main_gridView)).getCount());
        assertEquals(main.getString(R.string.education_main_login), ((TextView) main.findViewById(R.id.msg_tip)).getText().toString());

        home.findViewById(R.id.activity_1).performClick();
        waitFor(() -> home.findViewById(R.id.action_6) != null);
        // The book is reached a second way, from the home tab's more screen, and has 3 pages
        // before the push.
        HomeMoreActivity more = open(home, R.id.action_6, HomeMoreActivity.class);
        EducationContextActivity book = open(more, R.id.server_home_function_2_2, EducationContextActivity.class);
        ViewPager pager = (ViewPager) book.findViewById(R.id.pager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());

        Map<String, Object> page = new LinkedHashMap<>();
        page.put("id", 11);
        page.put("notebook_id", 16);
        page.put("seq", "3");
        page.put("name", "外出就餐");
        page.put("content", "<p>少点油炸食品。</p>");
        // A fourth page for notebook 16 is added to the server's store before the push, so the
        // reload has a new page to fetch.
        server.getStore().list("notebook_pages").add(page);
        // setPackage limits the broadcast to this app. In the custom content, msg_type 37 and
        // target_id 16 name the book, matching the notebook_id above, so the pager grows from 3 to
        // 4 pages.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, "宣教更新")
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "您的宣教资料已更新")
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"msg_type\":\"37\",\"target_id\":16}"));
        waitFor(() -> pager.getAdapter().getCount() == 4);
    }
}
