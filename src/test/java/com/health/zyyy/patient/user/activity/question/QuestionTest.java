/*
 * Checks the questions and answers screen reached from the home screen's "more" page. It has three
 * tabs with their question counts, and the first question of the third tab opens its page. tab()
 * selects a pager page, finds its fragment by the tag FragmentPagerAdapter gives it and waits
 * until the list's first row is a question, while questions() counts only question rows.
 */
package com.health.zyyy.patient.user.activity.question;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;

import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.health.zyyy.patient.home.activity.home.HomeMoreActivity;
import com.health.zyyy.patient.user.activity.SubscribeUserTestSupport;
import com.health.zyyy.patient.user.activity.question.model.QuestionModel;

import org.junit.Test;

import zj.health.zyyy.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Questions and answers from the "more" page: three tabs; a question opens its page. */
public class QuestionTest extends SubscribeUserTestSupport {

    private static ListView tab(QuestionMainActivity questions, int i) {
        ViewPager pager = (ViewPager) questions.findViewById(R.id.pager);
        pager.setCurrentItem(i);
        Fragment[] page = new Fragment[1];
        // The pages are looked up in the activity's own fragment manager, since here the pager
        // belongs to the activity.
        waitFor(() -> (page[0] = questions.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i)) != null
                && page[0].getView() != null);
        ListView list = ((QuestionMainFragment) page[0]).getListView();
        // Position 0 must already be a question before the list counts as loaded.
        waitFor(() -> list.getAdapter() != null && list.getItemAtPosition(0) instanceof QuestionModel);
        return list;
    }

    private static int questions(ListView list) {
        int n = 0;
        for (int i = 0; i < list.getCount(); i++) {
            n += list.getItemAtPosition(i) instanceof QuestionModel ? 1 : 0;
        }
        return n;
    }

    @Test
    public void threeTabsOfQuestionsAndAQuestionOpensItsPage() {
        HomeActivity home = home();
        HomeMoreActivity more = open(home, R.id.action_6, HomeMoreActivity.class);
        QuestionMainActivity questions = open(more, R.id.server_home_function_4_1, QuestionMainActivity.class);
        ViewPager pager = (ViewPager) questions.findViewById(R.id.pager);
        // Three tabs; the first is titled "挂号问题".
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("挂号问题", pager.getAdapter().getPageTitle(0).toString());
        // Each tab is selected and loaded in turn: 3 questions in the first, 2 in the second and 2
        // in the third.
        assertEquals(3, questions(tab(questions, 0)));
        assertEquals(2, questions(tab(questions, 1)));
        ListView others = tab(questions, 2);
        assertEquals(2, questions(others));
        QuestionModel first = (QuestionModel) others.getItemAtPosition(0);
        assertEquals("忘记登录密码怎么办？", first.question);

        tapRow(others, 0);
        QuestionDetailActivity page = follow(questions, QuestionDetailActivity.class);
        // The detail page loads the question's url into its WebView rather than rendering the text
        // itself.
        assertEquals(first.url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
