/*
 * Binds pager and then tabs to the views with those ids in source, throwing IllegalStateException
 * that names the field when a view is missing. pager is assigned before tabs is looked up, so a
 * missing tabs view leaves pager already set. reset clears both fields.
 */
package com.health.zyyy.patient.user.activity.question;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.PagerSlidingTabStrip;

import zj.health.zyyy.R;

public class QuestionMainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, QuestionMainActivity activity, Object source) {
    View view = finder.findById(source, R.id.pager);
    if(view == null) {
      throw new IllegalStateException("Required view with id '2131821296' for field 'pager' was not found. If this view is optional add '@Optional' annotation.");
    }
    activity.pager = (ViewPager)view;
    view = finder.findById(source, R.id.tabs);
    if(view == null) {
      throw new IllegalStateException("Required view with id '2131821387' for field 'tabs' was not found. If this view is optional add '@Optional' annotation.");
    }
    activity.tabs = (PagerSlidingTabStrip)view;
  }

  public static void reset(QuestionMainActivity activity) {
    activity.pager = null;
    activity.tabs = null;
  }
}
