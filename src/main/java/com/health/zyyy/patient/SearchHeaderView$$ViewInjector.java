/*
 * Binds the search header's views by id onto a SearchHeaderView and wires three click handlers:
 * the small left button to onBackClick, the small right button to onSearchClick and the clear
 * button to onClearClick. reset clears the nine fields it fills. Every view is required, so a
 * missing id throws IllegalStateException and leaves the later fields unset. The layout must
 * therefore contain both the standard header ids and the three search ids.
 */
package com.health.zyyy.patient;

import android.view.View;

import butterknife.ButterKnife;

public class SearchHeaderView$$ViewInjector {
  /**
   * Reuses one View variable for all lookups and attaches each listener right after its field is
   * assigned. If a later id fails, the earlier buttons are still wired.
   */
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.SearchHeaderView target, Object source) {
    View view;
    view = finder.findById(source, 2131821170);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821170' for field 'leftLarge' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.leftLarge = (android.widget.ImageButton) view;
    view = finder.findById(source, 2131821119);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821119' for field 'leftSmall' and method 'back' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.leftSmall = (android.widget.ImageButton) view;
    // Forwards the click to the captured final target and ignores the clicked view.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onBackClick();
        }
      });
    view = finder.findById(source, 2131821120);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821120' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (android.widget.TextView) view;
    view = finder.findById(source, 2131821172);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821172' for field 'rightLarge' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rightLarge = (android.widget.ImageButton) view;
    view = finder.findById(source, 2131821121);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821121' for field 'rightSmall' and method 'search' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rightSmall = (android.widget.ImageButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onSearchClick();
        }
      });
    view = finder.findById(source, 2131821173);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821173' for field 'rightButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rightButton = (android.widget.Button) view;
    view = finder.findById(source, 2131820959);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820959' for field 'search_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.search_layout = (android.widget.RelativeLayout) view;
    view = finder.findById(source, 2131820960);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820960' for field 'search_quit' and method 'clean' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.search_quit = (android.widget.ImageButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Passes on the clicked view cast to ImageButton. The cast holds because this listener
          // is attached only to the view just stored as search_quit.
          target.onClearClick((android.widget.ImageButton) p0);
        }
      });
    view = finder.findById(source, 2131820961);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820961' for field 'search_edit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.search_edit = (android.widget.EditText) view;
  }

  /**
   * Nulls the nine fields so the target drops its view references. The click listeners set during
   * inject stay on the views.
   */
  public static void reset(com.health.zyyy.patient.SearchHeaderView target) {
    target.leftLarge = null;
    target.leftSmall = null;
    target.title = null;
    target.rightLarge = null;
    target.rightSmall = null;
    target.rightButton = null;
    target.search_layout = null;
    target.search_quit = null;
    target.search_edit = null;
  }
}
