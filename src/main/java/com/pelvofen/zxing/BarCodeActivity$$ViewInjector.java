/*
 * Binds BarCodeActivity.layoutFollowupAdd to the view with id layout_followup_add found in source;
 * reset sets the field back to null.
 */
package com.pelvofen.zxing;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class BarCodeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BarCodeActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.layout_followup_add);
    // The view is required, so a missing view throws instead of leaving the field null.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821648' for field 'layoutFollowupAdd' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.layoutFollowupAdd = (android.widget.LinearLayout) view;
  }

  public static void reset(final BarCodeActivity target) {
    target.layoutFollowupAdd = null;
  }
}
