/*
 * Connects a ReportMainFragment to its layout. inject looks up each required view in source
 * through finder, casts it to the field's widget type and stores it. For clickable views it also
 * adds a listener that calls the fragment method of the same name. The lookups run in a fixed
 * order, and the first missing view throws IllegalStateException, so fields assigned before it
 * stay set and later ones stay unset. reset clears the eight view fields but leaves the listeners
 * on the views.
 */
package com.health.zyyy.patient.home.activity.report;

import android.view.View;

import butterknife.ButterKnife;

public class ReportMainFragment$$ViewInjector {
  /**
   * target is final so that each anonymous listener below can capture it. The fragment's
   * ButterKnife.inject(this, view) call supplies its inflated root view as the source that finder
   * searches.
   */
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.home.activity.report.ReportMainFragment target, Object source) {
    // One local is reused for every lookup, so each null check and cast applies to the view
    // fetched just before it.
    View view;
    view = finder.findById(source, 2131820702);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout holds a different widget type under this
    // id.
    target.name = (android.widget.EditText) view;
    view = finder.findById(source, 2131821292);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821292' for field 'code' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.code = (android.widget.EditText) view;
    view = finder.findById(source, 2131820906);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    // submit is both stored and wired, so the fragment can toggle its enabled state and still
    // receive clicks through submit().
    target.submit = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view
        ) {
          // Each listener ignores the clicked view and forwards to the fragment, so the method
          // runs against whatever state the fragment holds at click time.
          target.submit();
        }
      });
    view = finder.findById(source, 2131821669);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821669' for field 'card_tip' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.card_tip = (android.widget.TextView) view;
    view = finder.findById(source, 2131821671);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821671' for field 'tip_1' and method 'tip_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tip_1 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view
        ) {
          target.tip_1();
        }
      });
    view = finder.findById(source, 2131821300);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821300' for field 'tip' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tip = (android.widget.TextView) view;
    view = finder.findById(source, 2131821670);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821670' for field 'code_scan' and method 'code_scan' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.code_scan = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view
        ) {
          target.code_scan();
        }
      });
    view = finder.findById(source, 2131821672);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821672' for field 'tip_more' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tip_more = (android.widget.LinearLayout) view;
    // From here on the views are looked up only to attach click listeners and are never stored, so
    // reset has nothing to clear for them.
    view = finder.findById(source, 2131821298);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821298' for method 'goNetworkHospital' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view
        ) {
          target.goNetworkHospital();
        }
      });
    // tip_2 to tip_5 follow the same pattern. Each forwards to its own fragment method, which
    // starts the card screen with a different type extra.
    view = finder.findById(source, 2131821673);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821673' for method 'tip_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view
        ) {
          target.tip_2();
        }
      });
    view = finder.findById(source, 2131821674);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821674' for method 'tip_3' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view
        ) {
          target.tip_3();
        }
      });
    view = finder.findById(source, 2131821675);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821675' for method 'tip_4' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view
        ) {
          target.tip_4();
        }
      });
    view = finder.findById(source, 2131821676);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821676' for method 'tip_5' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view
        ) {
          target.tip_5();
        }
      });
  }

  /**
   * Only the fields are nulled, and the click listeners stay attached to the old views. The
   * fragment must not touch these fields again until inject runs.
   */
  public static void reset(ReportMainFragment target) {
    target.name = null;
    target.code = null;
    target.submit = null;
    target.card_tip = null;
    target.tip_1 = null;
    target.tip = null;
    target.code_scan = null;
    target.tip_more = null;
  }
}
