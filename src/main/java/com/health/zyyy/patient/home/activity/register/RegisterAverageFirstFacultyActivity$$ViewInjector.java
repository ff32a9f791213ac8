/*
 * Binds the views of RegisterAverageFirstFacultyActivity's layout into its fields and attaches two
 * click handlers, looking up each view in the source through the given ButterKnife finder. Every
 * lookup is required. A missing view stops inject with an IllegalStateException naming the field
 * or method, so a layout change that drops an id fails at inject time. inject must run after the
 * layout is set on the source. reset clears only the seven field references and leaves the click
 * listeners on their views.
 */
package com.health.zyyy.patient.home.activity.register;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.ScrollGridView;

import zj.health.zyyy.R;

public class RegisterAverageFirstFacultyActivity$$ViewInjector {
  /**
   * Lookups run in a fixed order and the first missing id throws, so fields assigned before it
   * stay set and later ones stay null. The casts assume the layout's view types match the field
   * types; a mismatch raises ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final RegisterAverageFirstFacultyActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.step_type_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821641' for field 'step_type_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.step_type_2 = (LinearLayout) view;
    view = finder.findById(source, R.id.type_2_step_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821642' for field 'type_2_step_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.type_2_step_1 = (TextView) view;
    view = finder.findById(source, R.id.my_faculty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821611' for field 'my_faculty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.my_faculty = (TextView) view;
    view = finder.findById(source, R.id.gride_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821103' for field 'gride_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.gride_view = (ScrollGridView) view;
    view = finder.findById(source, R.id.hospital_faculty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821613' for field 'hospital_faculty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.hospital_faculty = (TextView) view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ListView) view;
    view = finder.findById(source, R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (TextView) view;
    view = finder.findById(source, R.id.symptom);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821612' for method 'symptom' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The symptom view is not stored in a field; only this listener keeps a reference to target,
    // and it forwards every click to getType.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.getType();
      }
    });
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821121' for method 'header_right_small' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Each click on the header's small right view goes to showSearchDialog.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.showSearchDialog();
      }
    });
  }

  /**
   * Nulls the view fields so the activity no longer holds the views; the listeners set in inject
   * are not removed here.
   */
  public static void reset(RegisterAverageFirstFacultyActivity target) {
    target.step_type_2 = null;
    target.type_2_step_1 = null;
    target.my_faculty = null;
    target.gride_view = null;
    target.hospital_faculty = null;
    target.list_view = null;
    target.empty = null;
  }
}
