/*
 * Finds the single required image view by id in the source, stores it in the activity's image
 * field, and throws IllegalStateException if it is missing. reset clears that field.
 */
package com.health.zyyy.patient.home.activity.report;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.qq.mid.R;

public class ReportHelpActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ReportHelpActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820652' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.image = (ImageView) view;
  }

  public static void reset(ReportHelpActivity target) {
    target.image = null;
  }
}
