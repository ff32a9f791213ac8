/*
 * Binds EducationContextActivity's views once its layout is set. The pager view goes into the
 * pager field, and a click on header_right_small calls showFirstPage. If either view is missing,
 * IllegalStateException is thrown. reset clears only pager, so the click listener stays attached
 * to its view.
 */
package com.health.zyyy.patient.service.activity.education;

import android.view.View;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.HackyViewPager;

import zj.health.zyyy.R;

public class EducationContextActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final EducationContextActivity target, Object source) {
        View view = finder.findById(source, R.id.pager);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821296' for field 'pager' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast throws ClassCastException if the view under R.id.pager is not a HackyViewPager.
        target.pager = (HackyViewPager) view;
        View view2 = finder.findById(source, R.id.header_right_small);
        if (view2 == null) {
            throw new IllegalStateException("Required view with id '2131821121' for method 'menu' was not found. If this view is optional add '@Optional' annotation.");
        }
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.showFirstPage();
            }
        });
    }

    public static void reset(EducationContextActivity target) {
        target.pager = null;
    }
}
