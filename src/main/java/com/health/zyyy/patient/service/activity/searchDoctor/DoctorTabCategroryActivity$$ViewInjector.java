/*
 * Binds DoctorTabCategroryActivity's ViewPager and tab strip and attaches onSearchClick to the
 * header search button. A missing id throws IllegalStateException at that point, before any later
 * view is bound. reset clears pager and tabs but leaves the search button's listener, which has no
 * field.
 */
package com.health.zyyy.patient.service.activity.searchDoctor;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.PagerSlidingTabStrip;

import zj.health.zyyy.R;

public class DoctorTabCategroryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DoctorTabCategroryActivity target, Object source) {
    View view;
    
    view = finder.findById(source, R.id.pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821296' for field 'pager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pager = (ViewPager) view;
    
    view = finder.findById(source, R.id.tabs);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821387' for field 'tabs' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tabs = (PagerSlidingTabStrip) view;
    
    // Looked up only to attach the click listener; the view itself is not kept on the target.
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821121' for method 'header_right_small' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Each click calls onSearchClick on the target captured here.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onSearchClick();
        }
      }
    );
  }

  public static void reset(DoctorTabCategroryActivity target) {
    target.pager = null;
    target.tabs = null;
  }
}
