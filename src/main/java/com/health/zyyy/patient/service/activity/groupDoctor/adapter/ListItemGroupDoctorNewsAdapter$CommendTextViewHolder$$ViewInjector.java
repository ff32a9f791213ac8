package com.health.zyyy.patient.service.activity.groupDoctor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

/**
 * Binds the content TextView of a patient comment row to CommendTextViewHolder and clears it again
 * in reset. A layout without the content id makes inject throw IllegalStateException.
 */
public class ListItemGroupDoctorNewsAdapter$CommendTextViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ListItemGroupDoctorNewsAdapter.CommendTextViewHolder holder, Object source)
  {
    View view = finder.findById(source, R.id.content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821294' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the content id belongs to a TextView.
    holder.content = ((TextView)view);
  }
  
  public static void reset(ListItemGroupDoctorNewsAdapter.CommendTextViewHolder holder)
  {
    holder.content = null;
  }
}
