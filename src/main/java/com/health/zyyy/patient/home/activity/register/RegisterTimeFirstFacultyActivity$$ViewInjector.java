/*
 * Binds the eight view fields of RegisterTimeFirstFacultyActivity from an inflated source and
 * wires two click handlers, then clears those fields again in reset. inject looks up each id
 * through the Finder in a fixed order, casts the result to the field's widget type and throws
 * IllegalStateException at the first id that is absent, so fields bound before the gap stay set.
 * The symptom view both fills a field and forwards clicks to onSymptomClick, while the header
 * search view gets only a listener that calls onSearchClick. reset nulls the same eight fields and
 * does not touch the listeners.
 */
package com.health.zyyy.patient.home.activity.register;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.ScrollGridView;

import zj.health.zyyy.R;

// Generated code from Butter Knife. Do not modify!
public class RegisterTimeFirstFacultyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegisterTimeFirstFacultyActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.step_type_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821638' for field 'step_type_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout uses a different widget class for this id,
    // so the layout and the field types must agree.
    target.step_type_1 = (LinearLayout) view;
    view = finder.findById(source, R.id.type_1_step_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821639' for field 'type_1_step_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.type_1_step_1 = (TextView) view;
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
      throw new IllegalStateException("Required view with id '2131821612' for field 'symptom' and method 'symptom' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.symptom = (TextView) view;
    // The anonymous listener captures the final target parameter, so each click on this view calls
    // back into that same activity instance.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onSymptomClick();
        }
      });
    // No field is stored for this view; it is looked up only so that a listener can be attached,
    // and it must still exist or inject fails.
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821121' for method 'header_right_small' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onSearchClick();
        }
      });
  }

  /**
   * Only the fields are cleared; click listeners set by inject remain on their views.
   */
  public static void reset(RegisterTimeFirstFacultyActivity target) {
    target.step_type_1 = null;
    target.type_1_step_1 = null;
    target.my_faculty = null;
    target.gride_view = null;
    target.hospital_faculty = null;
    target.list_view = null;
    target.empty = null;
    target.symptom = null;
  }
}
