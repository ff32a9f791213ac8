/*
 * Binds the example screen's list view into the activity's listview field and throws
 * IllegalStateException if the layout lacks it; reset clears that field again.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class FollowUpPictureExampleActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FollowUpPictureExampleActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'listview' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.listview = (ListView) view;
  }

  /**
   * Only the field is cleared; the list view itself is left as it is.
   */
  public static void reset(FollowUpPictureExampleActivity target) {
    target.listview = null;
  }
}
