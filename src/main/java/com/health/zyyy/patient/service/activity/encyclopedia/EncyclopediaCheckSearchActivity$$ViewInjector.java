/*
 * Looks up the search activity's list view and empty-text view by resource id in the given source
 * and assigns them to its fields. A missing view stops binding with an IllegalStateException
 * naming the field. reset clears both references.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class EncyclopediaCheckSearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaCheckSearchActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + (2131821147) + "' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast is unchecked, so a different widget under this id fails with ClassCastException.
    target.list_view = (ListView) view;
    view = finder.findById(source, R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + (2131821152) + "' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (TextView) view;
  }

  /**
   * After this runs, any code that touches list_view or empty throws NullPointerException until
   * inject is called again.
   */
  public static void reset(com.health.zyyy.patient.service.activity.encyclopedia.EncyclopediaCheckSearchActivity target) {
    target.list_view = null;
    target.empty = null;
  }
}
