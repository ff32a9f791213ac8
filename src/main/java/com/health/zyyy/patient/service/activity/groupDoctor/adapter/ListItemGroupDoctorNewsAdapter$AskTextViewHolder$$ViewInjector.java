/*
 * Fills an AskTextViewHolder's create_time, content and photo fields from a row view and nulls
 * them in reset. The adapter uses this holder for view type 0 and for every type it does not list.
 * Each id is required, and a missing one throws IllegalStateException.
 */
package com.health.zyyy.patient.service.activity.groupDoctor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.CircleImageView;

import zj.health.zyyy.R;

public class ListItemGroupDoctorNewsAdapter$AskTextViewHolder$$ViewInjector
{
  /**
   * The casts expect create_time and content to be TextViews and photo to be a CircleImageView.
   */
  public static void inject(ButterKnife.Finder finder, ListItemGroupDoctorNewsAdapter.AskTextViewHolder holder, Object source)
  {
    View view = finder.findById(source, R.id.create_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821776' for field 'create_time' was not found. If this view is optional add '@Optional' annotation.");
    }
    holder.create_time = ((TextView)view);
    view = finder.findById(source, R.id.content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821294' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    holder.content = ((TextView)view);
    view = finder.findById(source, R.id.photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821293' for field 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    holder.photo = ((CircleImageView)view);
  }
  
  /**
   * Nulls exactly the three fields set by inject.
   */
  public static void reset(ListItemGroupDoctorNewsAdapter.AskTextViewHolder holder)
  {
    holder.create_time = null;
    holder.content = null;
    holder.photo = null;
  }
}
