/*
 * Binds HomeArticleFragment's pager and tab strip from a layout source and routes clicks on
 * header_right_small to the fragment's method of the same name. If any of the three views is
 * missing, inject throws IllegalStateException, so the layout must contain all of them. reset
 * clears the two view fields but leaves the click listener in place.
 */
package com.health.zyyy.patient.home.activity.home;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.PagerSlidingTabStrip;

import zj.health.zyyy.R;

public class HomeArticleFragment$$ViewInjector {
  /**
   * The same Finder works for any source it can search, such as an inflated view for a fragment.
   */
  public static void inject(ButterKnife.Finder finder, final HomeArticleFragment target, Object source) {    
    View temp;
    
    temp = finder.findById(source, R.id.pager);
    if (temp == null) {
      throw new IllegalStateException("Required view with id '2131821296' for field 'pager' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pager = (ViewPager) temp;
    
    
    temp = finder.findById(source, R.id.tabs);
    if (temp == null) {
      throw new IllegalStateException("Required view with id '2131821387' for field 'tabs' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tabs = (PagerSlidingTabStrip) temp;
    
    // The lookup is only used to attach the click listener, so no field keeps this view.
    temp = finder.findById(source, R.id.header_right_small);
    if (temp == null) {
      throw new IllegalStateException("Required view with id '2131821121' for method 'header_right_small' was not found. If this view is optional add '@Optional' annotation.");
    }
  	temp.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.header_right_small();
      }
    });
  }
  
  /**
   * Sets the fields to null so the fragment does not hold on to views after they are gone.
   */
  public static void reset(HomeArticleFragment target) {
    
    target.pager = null;
    target.tabs = null;
  }
}
