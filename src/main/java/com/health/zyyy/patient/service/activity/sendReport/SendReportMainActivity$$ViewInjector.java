/*
 * Binds SendReportMainActivity's views and click handlers from a layout source. inject looks up
 * seven ids through the finder in a fixed order. It casts five of them into the activity's view
 * fields and attaches click listeners to four of them, which call the activity's dialog, law-page
 * and submit methods. Every lookup is mandatory, so a missing id stops binding with an
 * IllegalStateException. reset nulls only the five fields and leaves the listeners on their views.
 */
package com.health.zyyy.patient.service.activity.sendReport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.ScrollListView;

import zj.health.zyyy.R;

public class SendReportMainActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners can hold it; each click calls back into the
   * activity instance bound here, whatever view p0 is passed.
   */
  public static void inject(ButterKnife.Finder finder, final SendReportMainActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.layout_main_1);
    if (view == null) {
      // Throwing here aborts the remaining lookups, so fields bound later in this method keep
      // their previous values.
      throw new IllegalStateException("Required view with id '2131821696' for field 'layout_main_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.layout_main_1 = (RelativeLayout) view;
    view = finder.findById(source, R.id.layout_main_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821698' for field 'layout_main_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.layout_main_2 = (LinearLayout) view;
    view = finder.findById(source, R.id.layout_1_add);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821697' for field 'layout_1_add' and method 'layout_1_add' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.layout_1_add = (TextView) view;
    // A click on layout_1_add runs showPictureDialogFromLayout1, which shows the shared dialog
    // only when it is not already open.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
           android.view.View p0
        ) {
          target.showPictureDialogFromLayout1();
        }
      });
    view = finder.findById(source, R.id.layout_2_add);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821699' for field 'layout_2_add' and method 'layout_2_add' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.layout_2_add = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
           android.view.View p0
        ) {
          target.showPictureDialogFromLayout2();
        }
      });
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ScrollListView) view;
    // header_right_btn and submit get only listeners, not fields, which is why reset has nothing
    // to clear for them.
    view = finder.findById(source, R.id.header_right_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821173' for method 'header_right_btn' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
           android.view.View p0
        ) {
          target.openLaw();
        }
      });
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
           android.view.View p0
        ) {
          target.submitReports();
        }
      });
  }

  /**
   * Clears the five view fields so the activity stops referencing those views; no listener is
   * detached.
   */
  public static void reset(SendReportMainActivity target) {
    target.layout_main_1 = null;
    target.layout_main_2 = null;
    target.layout_1_add = null;
    target.layout_2_add = null;
    target.list_view = null;
  }
}
