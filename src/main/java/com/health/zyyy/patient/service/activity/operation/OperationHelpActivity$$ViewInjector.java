/*
 * Binds the help screen's single ImageView to the activity's image field, throwing
 * IllegalStateException when the source has no such view; reset clears that field.
 */
package com.health.zyyy.patient.service.activity.operation;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.qq.mid.R;

public class OperationHelpActivity$$ViewInjector {
  /**
   * There is no click handler to bind, only this one field.
   */
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.service.activity.operation.OperationHelpActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820652' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.image = (ImageView) view;
  }

  public static void reset(com.health.zyyy.patient.service.activity.operation.OperationHelpActivity target) {
    target.image = null;
  }
}
