/*
 * Binds the seven views the first faculty screen uses, casting each to its field type. The views
 * are the step indicator, the department menu and its shadow, the menu list, the faculty list and
 * its empty text. A click on header_right_small is wired to call target.showSearchDialog(). Each
 * missing id throws IllegalStateException naming the field or method. reset clears the seven
 * fields only. The clickable view is never stored, so its listener is not touched there.
 */
package com.health.zyyy.patient.home.activity.register;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class RegisterExpertFirstFacultyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegisterExpertFirstFacultyActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.step_type_3);
    if (null == view) {
      throw new java.lang.IllegalStateException("Required view with id '2131821644' for field 'step_type_3' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      target.step_type_3 = (android.widget.LinearLayout) view;
    }
    view = finder.findById(source, R.id.type_3_step_1);
    if (null == view) {
      throw new java.lang.IllegalStateException("Required view with id '2131821645' for field 'type_3_step_1' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      target.type_3_step_1 = (android.widget.TextView) view;
    }
    view = finder.findById(source, R.id.layout_menu);
    if (null == view) {
      throw new java.lang.IllegalStateException("Required view with id '2131821635' for field 'layout_menu' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      // layout_menu and layout_shaow are declared as plain View, so no cast is needed.
      target.layout_menu = view;
    }
    view = finder.findById(source, R.id.layout_shadow);
    if (null == view) {
      throw new java.lang.IllegalStateException("Required view with id '2131821637' for field 'layout_shaow' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      // The field is spelled layout_shaow while its id is R.id.layout_shadow. The error message
      // above uses the field name.
      target.layout_shaow = view;
    }
    view = finder.findById(source, R.id.list_view_menu);
    if (null == view) {
      throw new java.lang.IllegalStateException("Required view with id '2131821636' for field 'list_view_menu' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      // list_view_menu holds the department menu and list_view the faculty list. Both must be
      // plain ListViews in the layout.
      target.list_view_menu = (android.widget.ListView) view;
    }
    view = finder.findById(source, R.id.list_view);
    if (null == view) {
      throw new java.lang.IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      target.list_view = (android.widget.ListView) view;
    }
    view = finder.findById(source, R.id.empty);
    if (null == view) {
      throw new java.lang.IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      target.empty = (android.widget.TextView) view;
    }
    view = finder.findById(source, R.id.header_right_small);
    if (null == view) {
      throw new java.lang.IllegalStateException("Required view with id '2131821121' for method 'header_right_small' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      // The listener captures target, so each click reaches the activity instance passed to
      // inject.
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            target.showSearchDialog();
          }
        });
    }
  }

  public static void reset(RegisterExpertFirstFacultyActivity target) {
    target.step_type_3 = null;
    target.type_3_step_1 = null;
    target.layout_menu = null;
    target.layout_shaow = null;
    target.list_view_menu = null;
    target.list_view = null;
    target.empty = null;
  }
}
