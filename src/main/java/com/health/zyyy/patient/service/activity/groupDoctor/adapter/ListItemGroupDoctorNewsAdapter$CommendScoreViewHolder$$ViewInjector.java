/*
 * Binds the service-rating row's RatingBar to CommendScoreViewHolder.ratingBar and clears it again
 * in reset. If the layout lacks the ratingBar id, inject throws IllegalStateException.
 */
package com.health.zyyy.patient.service.activity.groupDoctor.adapter;

import android.view.View;
import android.widget.RatingBar;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemGroupDoctorNewsAdapter$CommendScoreViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ListItemGroupDoctorNewsAdapter.CommendScoreViewHolder holder, Object source)
  {
    // The found view is cast to RatingBar, so the id must belong to a RatingBar in the layout.
    View view = finder.findById(source, R.id.ratingBar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821133' for field 'ratingBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    holder.ratingBar = ((RatingBar)view);
  }
  
  public static void reset(ListItemGroupDoctorNewsAdapter.CommendScoreViewHolder holder)
  {
    holder.ratingBar = null;
  }
}
