/*
 * Binds the pager and the tab strip of OnlineMainActivity's tabbed screen, throwing
 * IllegalStateException for a missing id; reset clears both fields.
 */
package com.health.zyyy.patient.service.activity.online;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.PagerSlidingTabStrip;

import zj.health.zyyy.R;

public class OnlineMainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OnlineMainActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.pager + "' for field 'pager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pager = (ViewPager) view;

    view = finder.findById(source, R.id.tabs);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tabs + "' for field 'tabs' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Both fields must be bound before the activity's setupPager runs, which is why a missing view
    // fails here rather than later.
    target.tabs = (PagerSlidingTabStrip) view;

  }

  public static void reset(OnlineMainActivity target) {
    target.pager = null;
    target.tabs = null;
  }
}
