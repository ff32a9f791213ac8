/*
 * Supplies the three pages of the online section: new questions, hot doctors and faculties, in
 * that order. getPageTitle and getItem both handle positions 0 and 1 explicitly and send every
 * other position to the third page. getItem creates each fragment on its first request and keeps
 * it in a field, so later calls for the same position return the same instance.
 */
package com.health.zyyy.patient.service.activity.online.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.health.zyyy.patient.AppContext;
import com.health.zyyy.patient.common.ui.PagedItemFragment;
import com.health.zyyy.patient.service.activity.online.OnlineMainFacultyFragment;
import com.health.zyyy.patient.service.activity.online.OnlineMainHotDoctorFragment;
import com.health.zyyy.patient.service.activity.online.OnlineMainNewQuestionFragment;

import zj.health.zyyy.R;

public class OnlineMainPagerAdapter extends FragmentPagerAdapter {

    OnlineMainNewQuestionFragment newQuestionFragment;
    OnlineMainHotDoctorFragment hotDoctorFragment;
    OnlineMainFacultyFragment facultyFragment;

    public OnlineMainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return AppContext.getInstance().getString(R.string.online_main_type_1);
        } else if (position == 1) {
            return AppContext.getInstance().getString(R.string.online_main_type_2);
        } else {
            return AppContext.getInstance().getString(R.string.online_main_type_3);
        }
    }

    @Override
    public Fragment getItem(int i) {
        PagedItemFragment fragment;
        if (i == 0) {
            if (newQuestionFragment == null) {
                newQuestionFragment = new OnlineMainNewQuestionFragment();
            }
            fragment = newQuestionFragment;
        } else if (i == 1) {
            if (hotDoctorFragment == null) {
                hotDoctorFragment = new OnlineMainHotDoctorFragment();
            }
            fragment = hotDoctorFragment;
        } else {
            if (facultyFragment == null) {
                facultyFragment = new OnlineMainFacultyFragment();
            }
            fragment = facultyFragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
