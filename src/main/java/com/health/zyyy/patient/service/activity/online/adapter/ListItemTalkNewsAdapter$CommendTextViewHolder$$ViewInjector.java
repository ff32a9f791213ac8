/*
 * Binds the single content TextView of a CommendTextViewHolder from source and fails with
 * IllegalStateException when the id is missing. reset sets the field to null.
 */
package com.health.zyyy.patient.service.activity.online.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class ListItemTalkNewsAdapter$CommendTextViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder,
      final ListItemTalkNewsAdapter.CommendTextViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131821294);
    if (view == null) {
      throw new IllegalStateException(
          "Required view with id '2131821294' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Casting here means a non-TextView under this id fails at injection time rather than later in
    // bind.
    target.content = (android.widget.TextView) view;
  }

  public static void reset(ListItemTalkNewsAdapter.CommendTextViewHolder target) {
    target.content = null;
  }
}
