/*
 * Supplies the three question-list pages and their tab titles. Each page is a QuestionMainFragment
 * for type "1", "2" or "3", with the titles taken from string resources in the same order.
 */
package com.health.zyyy.patient.user.activity.question.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.health.zyyy.patient.AppContext;
import com.health.zyyy.patient.user.activity.question.QuestionMainFragment;

import zj.health.zyyy.R;

public class QuestionPagerAdapter extends FragmentPagerAdapter {

    public QuestionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment;

        // Position 0 gives type "1" and position 1 gives "2". Any other position gives "3", and
        // with a count of 3 only position 2 reaches that branch.
        if (position == 0) {

            fragment = QuestionMainFragment.newInstance("1");

        } else if (position == 1){

            fragment = QuestionMainFragment.newInstance("2");
        } else {

            fragment = QuestionMainFragment.newInstance("3");
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at three; getItem and getPageTitle both send every position past 1 to the third
        // page.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        
        // Titles follow the same position order as getItem. They are read through
        // AppContext.getInstance() because the adapter holds no Context of its own.
        return position == 0 ? AppContext.getInstance().getString(R.string.question_tip_1) :
               position == 1  ? AppContext.getInstance().getString(R.string.question_tip_2) :
               AppContext.getInstance().getString(R.string.question_tip_3);
    }
}
