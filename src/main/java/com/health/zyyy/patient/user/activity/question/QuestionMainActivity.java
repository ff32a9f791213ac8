/*
 * Hosts a three-page pager of question lists with a tab strip under a fixed header title. After
 * the layout is set and the views are injected, setupPager builds the adapter on the support
 * fragment manager, attaches it to the pager and then links the pager to the tabs. Injection must
 * come after setContentView, because setupPager uses both fields.
 */
package com.health.zyyy.patient.user.activity.question;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseFragmentActivity;
import com.health.zyyy.patient.common.widget.PagerSlidingTabStrip;
import com.health.zyyy.patient.user.activity.question.adapter.QuestionPagerAdapter;

import zj.health.zyyy.R;

public class QuestionMainActivity extends BaseFragmentActivity {

    @InjectView(R.id.pager)
    ViewPager             pager;

    @InjectView(R.id.tabs)
    PagerSlidingTabStrip  tabs;

    private QuestionPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_pager_tabs);

        ButterKnife.inject(this);

        new HeaderView(this).setTitleResource(R.string.user_title_tip_2_action_1);

        setupPager();
    }

    private void setupPager() {

        pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager());

        // setPadding takes raw pixels, so the 15-pixel top gap varies in physical size with screen
        // density.
        pager.setPadding(0, 15, 0, 0);

        tabs.setShouldExpand(true);

        pager.setAdapter(pagerAdapter);

        // The adapter has three pages, so a limit of 3 keeps every page retained and switching
        // tabs does not tear them down.
        pager.setOffscreenPageLimit(3);

        // Comes after setAdapter so the pager already has its adapter when the strip is linked.
        tabs.setViewPager(pager);
    }
}
