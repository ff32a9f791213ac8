/*
 * Binds the HackyViewPager with id pager from the layout into ImagesActivity for ButterKnife, and
 * clears it again on reset. inject throws IllegalStateException when the view is not found,
 * because the field is required.
 */
package com.health.zyyy.patient.service.activity.online;

import android.view.View;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.HackyViewPager;

import zj.health.zyyy.R;

public class ImagesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ImagesActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821296' for field 'pager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pager = (HackyViewPager) view;
  }

  public static void reset(ImagesActivity target) {
    target.pager = null;
  }
}
