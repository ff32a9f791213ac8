/*
 * Checks two things on the articles tab. First, choosing article classes on the manage screen
 * saves them for the signed-in user and turns them into the tabs, while saving when signed out is
 * refused. Second, the home screen's unread marker for articles follows a per-day count kept in
 * shared preferences. manageClasses() opens the manage screen from the articles tab's header
 * button. tapCell() and selected() drive the class grid and read back each cell's is_select flag
 * ("1" chosen, "0" not).
 */
package com.health.zyyy.patient.subscribe.activity.article;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.health.zyyy.patient.common.utils.DateUtils;
import com.health.zyyy.patient.common.utils.SharedPresUtils;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.subscribe.activity.article.model.ListItemArticleTitle;
import com.health.zyyy.patient.user.activity.SubscribeUserTestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Date;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The followed classes and the home screen's unread marker of the articles. */
public class ArticleClassesTest extends SubscribeUserTestSupport {

    /**
     * Requires the articles tab to be reachable, so it first waits for the tab's pager through
     * ArticlesTest.articlesTab.
     */
    private ArticleTitleManageActivity manageClasses(HomeActivity home) {
        ArticlesTest.articlesTab(home);
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag("HomeArticleFragment");
        tab.getView().findViewById(R.id.header_right_small).performClick();
        return follow(home, ArticleTitleManageActivity.class);
    }

    private static void tapCell(GridView grid, int i) {
        // Passes the freshly built cell view and its position as both position and id, so the
        // grid's click listener runs as for a real tap.
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
    }

    private static String selected(GridView grid, int i) {
        return ((ListItemArticleTitle) grid.getItemAtPosition(i)).is_select;
    }

    @Test
    public void chosenClassesAreSavedAndBecomeTheTabs() {
        signIn(PHONE, PASSWORD);
        HomeActivity home = home();
        ArticleTitleManageActivity manage = manageClasses(home);
        GridView grid = (GridView) manage.findViewById(R.id.gride_view);
        assertEquals(8, grid.getCount());
        // Cell 0 still reads "1" after its tap, so a tap there leaves it chosen.
        tapCell(grid, 0);
        assertEquals("1", selected(grid, 0));
        tapCell(grid, 3);
        tapCell(grid, 4);
        assertEquals("1", selected(grid, 3));
        // Cells 3 and 4 end on opposite values from one tap each, since a tap flips a cell and
        // cell 4 starts chosen.
        assertEquals("0", selected(grid, 4));

        manage.findViewById(R.id.header_right_btn).performClick();
        // Saving finishes the manage screen, so its finishing state marks that the server
        // answered.
        waitFor(manage::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The user's record in the store holds the saved class ids as a list of longs, [1, 2, 3,
        // 4].
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L), server.getStore().userByPhone(PHONE).get("article_classes"));

        // Resuming the home screen makes it read the tabs again from the saved classes.
        HomeActivity back = backHome();
        ViewPager pager = (ViewPager) back.findViewById(R.id.pager);
        assertEquals(Arrays.asList("推荐", "健康养生", "疾病防治", "母婴育儿"), ArticlesTest.titles(pager));
    }

    @Test
    public void savingClassesSignedOutIsRefused() {
        ArticleTitleManageActivity manage = manageClasses(home());
        tapCell((GridView) manage.findViewById(R.id.gride_view), 3);
        manage.findViewById(R.id.header_right_btn).performClick();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // Refused saving keeps the manage screen open.
        assertFalse(manage.isFinishing());
    }

    @Test
    public void unreadMarkerFollowsTheDailyCount() {
        HomeActivity home = home();
        View marker = home.findViewById(R.id.activity_3_unread);
        // Classes with new articles on the server.
        waitFor(() -> marker.getVisibility() == View.VISIBLE);

        home.findViewById(R.id.activity_3).performClick();
        assertEquals(View.GONE, marker.getVisibility());
        // The same day the count read is the one kept, now 0 (the server's answer is in by then).
        backHome();
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(View.GONE, marker.getVisibility());

        // What an earlier day left: the count is taken from the server again.
        String yesterday = DateUtils.formatDefault(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L));
        SharedPresUtils.setUnreadArticleArray(home, yesterday + "_1");
        backHome();
        waitFor(() -> marker.getVisibility() == View.VISIBLE);
        // The count read back is positive, so the server's count replaced the stale one.
        assertTrue(SharedPresUtils.getUnreadArticleCount(home) > 0);
    }
}
