/*
 * Binds the four view fields of GroupDoctorAddApplyActivity by resource id from the given source
 * and sends the submit button's clicks to target.submit(); reset clears the same fields. Lookups
 * run in a fixed order, and the first missing view stops binding with an IllegalStateException,
 * which leaves every later field unset.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import android.view.View;

import butterknife.ButterKnife;

public class GroupDoctorAddApplyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GroupDoctorAddApplyActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131821293);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821293' for field 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    // If the view with this id is not a CircleImageView, this cast throws ClassCastException.
    target.photo = (com.health.zyyy.patient.common.widget.CircleImageView) view;
    view = finder.findById(source, 2131820702);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (android.widget.TextView) view;
    view = finder.findById(source, 2131821294);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821294' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.content = (android.widget.EditText) view;
    view = finder.findById(source, 2131820906);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (android.widget.Button) view;
    // The anonymous listener captures the final target parameter, so clicks reach the same
    // activity instance that was bound.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
  }

  /**
   * Nulls the four bound fields but leaves the click listener on the submit view in place.
   */
  public static void reset(GroupDoctorAddApplyActivity target) {
    target.photo = null;
    target.name = null;
    target.content = null;
    target.submit = null;
  }
}
