/*
 * Supplies a two-page fragment pager whose tab titles come from the array given to the
 * constructor. Page 0 is built by DoctorByDeptFragment.initItems() and page 1 by
 * DoctorByMineFragment.initItems().
 */
package com.health.zyyy.patient.service.activity.searchDoctor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.health.zyyy.patient.service.activity.searchDoctor.DoctorByDeptFragment;
import com.health.zyyy.patient.service.activity.searchDoctor.DoctorByMineFragment;

public class DoctorCategroyAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public DoctorCategroyAdapter(FragmentManager fragmentManager, String[] titles) {
        super(fragmentManager);

        // Rejects a null or empty title array at construction with a RuntimeException, so the
        // adapter cannot exist without titles.
        if (titles == null || titles.length == 0) {
            throw new RuntimeException("titles can not null and lenght can not 0");
        }

        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields the second fragment; FragmentPagerAdapter calls this
        // only when it holds no fragment for that position yet.
        return position == 0 ? DoctorByDeptFragment.initItems() : DoctorByMineFragment.initItems();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
