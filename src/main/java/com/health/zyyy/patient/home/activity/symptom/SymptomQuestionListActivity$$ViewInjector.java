/*
 * Binds the activity's single HackyViewPager from the layout id pager and throws
 * IllegalStateException if it is missing; reset clears the field again.
 */
package com.health.zyyy.patient.home.activity.symptom;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class SymptomQuestionListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.home.activity.symptom.SymptomQuestionListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.pager + "' for field 'pager' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast fails with ClassCastException if the view under that id is not a HackyViewPager.
    target.pager = (com.health.zyyy.patient.common.widget.HackyViewPager) view;
  }

  public static void reset(com.health.zyyy.patient.home.activity.symptom.SymptomQuestionListActivity target) {
    target.pager = null;
  }
}
