/*
 * Binds the three text views of the faculty info dialog from a view tree. Each id is looked up
 * through the finder, and a missing view stops binding with an IllegalStateException. Each found
 * view is cast and stored in the dialog's field, and the ok view also gets a click listener that
 * calls the dialog's onOkClick.
 */
package com.health.zyyy.patient.common.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class FacultyInfoDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FacultyInfoDialog target, Object source) {
    View view;
    view = finder.findById(source, zj.health.zyyy.R.id.ok);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820958' for field 'ok' and method 'calcle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ok = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onOkClick();
        }
      });
    view = finder.findById(source, com.qq.mid.R.id.info);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820957' for field 'info' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.info = (TextView) view;
    view = finder.findById(source, com.qq.mid.R.id.title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820656' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
  }

  /**
   * Nulls the same three fields that inject fills, so later use of them sees null.
   */
  public static void reset(FacultyInfoDialog target) {
    target.ok = null;
    target.info = null;
    target.title = null;
  }
}
