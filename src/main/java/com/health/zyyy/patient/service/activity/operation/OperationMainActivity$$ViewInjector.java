/*
 * Binds the surgery lookup screen. The name and bah inputs and the submit button go into fields,
 * and clicks on submit and help are forwarded to the activity's submit and help methods. A missing
 * id throws IllegalStateException.
 */
package com.health.zyyy.patient.service.activity.operation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class OperationMainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.service.activity.operation.OperationMainActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (EditText) view;
    view = finder.findById(source, R.id.bah);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821538' for field 'bah' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.bah = (EditText) view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.submit();
        }
      });
    // The help view gets only a listener and no field, so reset has nothing to clear for it and
    // its listener stays attached.
    view = finder.findById(source, R.id.help);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821258' for method 'help' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.help();
        }
      });
  }

  /**
   * Clears only the three stored fields; the listeners on submit and help remain on their views.
   */
  public static void reset(com.health.zyyy.patient.service.activity.operation.OperationMainActivity target) {
    target.name = null;
    target.bah = null;
    target.submit = null;
  }
}
