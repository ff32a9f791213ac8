/*
 * Finds the ratingBar view of a CommendScoreViewHolder through the finder in source and throws
 * IllegalStateException if it is absent. reset clears the field.
 */
package com.health.zyyy.patient.service.activity.online.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class ListItemTalkNewsAdapter$CommendScoreViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder,
      final ListItemTalkNewsAdapter.CommendScoreViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131821133);
    if (view == null) {
      throw new IllegalStateException(
          "Required view with id '2131821133' for field 'ratingBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A view of any other type under this id fails here with ClassCastException.
    target.ratingBar = (android.widget.RatingBar) view;
  }

  public static void reset(ListItemTalkNewsAdapter.CommendScoreViewHolder target) {
    target.ratingBar = null;
  }
}
