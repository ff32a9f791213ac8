/*
 * Binds the add/edit screen to its activity. Four views are looked up and cast into the activity's
 * fields, and five views get click listeners that forward to the activity's handlers. A lookup
 * that finds nothing throws IllegalStateException, so the layout must contain all nine ids before
 * inject runs. reset clears only the four view fields and leaves the click listeners on their
 * views.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.LinearListView;
import com.pelvofen.widget.MyGridView;

import zj.health.zyyy.R;

public class FollowUpPictureAddActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FollowUpPictureAddActivity target, Object source) {
    View view;
    // On submit the activity reads the chosen date from addTime and the class name from addType.
    view = finder.findById(source, R.id.askonline_fp_picture_add_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821281' for field 'addTime' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.addTime = (TextView) view;
    view = finder.findById(source, R.id.askonline_fp_picture_add_type);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821283' for field 'addType' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.addType = (TextView) view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'listView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.listView = (LinearListView) view;
    // gridView later receives the picture adapter in the activity's initView.
    view = finder.findById(source, R.id.grid_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821151' for field 'gridView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.gridView = (MyGridView) view;
    // The header's right button opens the delete confirmation. It is bound in both modes, but only
    // edit mode gives it a delete label.
    view = finder.findById(source, R.id.header_right_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821173' for method 'delete' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onDeleteClick();
        }
      });
    // Tapping the time row opens a date wheel seeded with the current addTime text.
    view = finder.findById(source, R.id.askonline_fp_picture_add_time_action);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821280' for method 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onTimeClick();
        }
      });
    // Unlike the other handlers, the type handler receives the clicked view as its argument.
    view = finder.findById(source, R.id.askonline_fp_picture_add_type_action);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821282' for method 'type' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.type(v);
        }
      });
    // The add action opens the photo picker, and each picture that uploads is appended to the
    // grid.
    view = finder.findById(source, R.id.askonline_fp_picture_add_action);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821284' for method 'add' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onAddClick();
        }
      });
    // Submit validates the form and sends the add or update request.
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onSubmitClick();
        }
      });
  }

  /**
   * Drops the view references only; the listeners set by inject are not removed here.
   */
  public static void reset(FollowUpPictureAddActivity target) {
    target.addTime = null;
    target.addType = null;
    target.listView = null;
    target.gridView = null;
  }
}
