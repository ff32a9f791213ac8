/*
 * Binds the three views that EducationMainActivity needs, casting each found view to its field's
 * type. Any missing view throws IllegalStateException naming the field, so the layout must contain
 * all three before injection. reset sets all three fields back to null, so the activity keeps no
 * view references after it.
 */
package com.health.zyyy.patient.service.activity.education;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class EducationMainActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final EducationMainActivity target, Object source) {
        View view = finder.findById(source, R.id.base_gridView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131821174' for field 'base_gridView' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast throws ClassCastException if the view under that id is not a GridView.
        target.base_gridView = (GridView) view;
        View view2 = finder.findById(source, R.id.main_gridView);
        if (view2 == null) {
            throw new IllegalStateException("Required view with id '2131821175' for field 'main_gridView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.main_gridView = (GridView) view2;
        View view3 = finder.findById(source, R.id.msg_tip);
        if (view3 == null) {
            throw new IllegalStateException("Required view with id '2131821176' for field 'msg_tip' was not found. If this view is optional add '@Optional' annotation.");
        }
        // msg_tip must be a TextView, because the activity sets text on it and uses it as an empty
        // view.
        target.msg_tip = (TextView) view3;
    }

    public static void reset(EducationMainActivity target) {
        target.base_gridView = null;
        target.main_gridView = null;
        target.msg_tip = null;
    }
}
