/*
 * Tests the articles tab of the home screen, signed out. The tab pages hold the followed classes,
 * each listing its articles, and an article opens with its date, source, body and share panel. A
 * special also pages through its articles on scrolling and stops at the last page. articlesTab(),
 * titles(), page() and articles() are static so that ArticleClassesTest can reuse them. page()
 * finds a page's fragment by the tag FragmentPagerAdapter gives it and waits for its first
 * article, and articles() counts only article rows, skipping rows of other types.
 */
package com.health.zyyy.patient.subscribe.activity.article;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;

import com.health.zyyy.patient.common.ui.ItemListFragment;
import com.health.zyyy.patient.common.ui.ItemListMultiTypeFragment;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.subscribe.activity.article.model.ListItemArticle;
import com.health.zyyy.patient.user.activity.SubscribeUserTestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The articles tab, a special and an article with its share. */
public class ArticlesTest extends SubscribeUserTestSupport {

    /** Opens the articles tab and waits for its tabs. */
    static ViewPager articlesTab(HomeActivity home) {
        home.findViewById(R.id.activity_3).performClick();
        // The pager may not yet exist or may have no adapter until the tab's fragment is built, so
        // both are waited for.
        waitFor(() -> home.findViewById(R.id.pager) != null && ((ViewPager) home.findViewById(R.id.pager)).getAdapter() != null);
        return (ViewPager) home.findViewById(R.id.pager);
    }

    static List<String> titles(ViewPager pager) {
        List<String> titles = new ArrayList<>();
        // Reads every page title from the adapter in order.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(pager.getAdapter().getPageTitle(i).toString());
        }
        return titles;
    }

    /** The list of page i of the tab, once its first articles are in. */
    static ListView page(HomeActivity home, ViewPager pager, int i) {
        pager.setCurrentItem(i);
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag("HomeArticleFragment");
        // A one-element array lets the lambda store the fragment it finds, since a captured local
        // must be effectively final.
        Fragment[] page = new Fragment[1];
        // The tag "android:switcher:<pager id>:<position>" is the one FragmentPagerAdapter gives
        // each page, looked up in the tab fragment's child manager because the pages belong to it.
        waitFor(() -> (page[0] = tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i)) != null
                && page[0].getView() != null);
        // Each page is one of two list fragment types.
        ListView list = page[0] instanceof ItemListFragment ? ((ItemListFragment<?, ?>) page[0]).getListView()
                : ((ItemListMultiTypeFragment<?, ?>) page[0]).getListView();
        // Position 0 must be an article, not just any row, before the list counts as loaded.
        waitFor(() -> list.getAdapter() != null && list.getItemAtPosition(0) instanceof ListItemArticle);
        return list;
    }

    static int articles(ListView list) {
        int n = 0;
        for (int i = 0; i < list.getCount(); i++) {
            n += list.getItemAtPosition(i) instanceof ListItemArticle ? 1 : 0;
        }
        return n;
    }

    @Test
    public void followedClassesEachListTheirArticlesAndAnArticleOpensWithItsShare() {
        HomeActivity home = home();
        ViewPager pager = articlesTab(home);
        // Signed out: the first class and the classes chosen by default.
        assertEquals(java.util.Arrays.asList("推荐", "健康养生", "疾病防治", "饮食营养"), titles(pager));
        // The first tab shows 3 articles.
        assertEquals(3, articles(page(home, pager, 0)));

        ListView diseases = page(home, pager, 2);
        assertEquals(6, articles(diseases));
        ListItemArticle first = (ListItemArticle) diseases.getItemAtPosition(0);
        assertEquals("高血压患者日常生活中的十个注意事项", first.title);
        tapRow(diseases, 0);
        ArticleDetailActivity article = follow(home, ArticleDetailActivity.class);
        waitFor(() -> first.title.equals(text(article, R.id.article_detail_title)));
        assertEquals("2016-06-30", text(article, R.id.article_detail_date));
        assertEquals("浙一医院健康教育科", text(article, R.id.article_detail_from));
        assertEquals("疾病防治", text(article, R.id.header_title));
        // The article body goes into the WebView as data with a base URL, so the loaded HTML is
        // read from the shadow.
        String html = shadowOf((WebView) article.findViewById(R.id.article_body)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("低盐饮食"));

        article.findViewById(R.id.header_right_small).performClick();
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        // The share panel offers 4 choices; choice 0 starts a chooser.
        assertEquals(4, panel.getListView().getCount());
        shadowOf(panel).clickOnItem(0);
        Intent chooser = shadowOf(article).getNextStartedActivity();
        // The chooser keeps the real send intent in EXTRA_INTENT, which holds the title as subject
        // and the article's link on the test server's port in its text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(first.title, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://127.0.0.1:" + server.getPort() + "/wap/article/1.htm"));
    }

    @Test
    public void aSpecialPagesThroughItsArticlesAndStopsAtTheEnd() {
        HomeActivity home = home();
        ListView specials = page(home, articlesTab(home), 0);
        tapRow(specials, 0);
        SpecialDetailActivity special = follow(home, SpecialDetailActivity.class);
        ListView list = (ListView) special.findViewById(R.id.special_list);
        // The first page of a special brings 20 articles.
        waitFor(() -> list.getAdapter() != null && articles(list) == 20);

        // Scrolling to the end shows the loading row, then asks the next page: 10 more, the last
        // one, so the loading row goes and scrolling on asks nothing more.
        scrollToEnd(list);
        waitFor(() -> articles(list) == 30);
        scrollToEnd(list);
        // The second scroll must ask nothing more, so the count stays at 30.
        assertEquals(30, articles(list));
        // The list has 31 rows for 30 articles, so one row is not an article.
        assertEquals(31, list.getCount());
        assertEquals("健康生活三十讲", special.getIntent().<ListItemArticle>getParcelableExtra("model").title);

        // Row 30 is the list's last row; its title must be the one the article screen shows.
        tapRow(list, 30);
        ArticleDetailActivity article = follow(special, ArticleDetailActivity.class);
        waitFor(() -> !text(article, R.id.article_detail_title).isEmpty());
        assertEquals(((ListItemArticle) list.getItemAtPosition(30)).title, text(article, R.id.article_detail_title));
    }

    private static void scrollToEnd(ListView list) {
        // At most 50 scrolls of half the list's height each, stopping once the last row is
        // visible, so a list that never reaches its end cannot loop forever.
        for (int i = 0; i < 50 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(list.getHeight() / 2);
        }
        // Gives the load that the scroll triggered its turn; callers wait for the result
        // themselves.
        waitFor(() -> true);
    }
}
