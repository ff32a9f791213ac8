/*
 * Connects report rows to an AnswerReportJydViewHolder. The adapter uses this holder for view
 * types 12, 13 and 16, so each of those layouts must contain create_time, content, photo and
 * content_layout. inject binds the three views and wires content_layout's click to onReportClick,
 * and reset nulls the views.
 */
package com.health.zyyy.patient.service.activity.groupDoctor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.CircleImageView;

import zj.health.zyyy.R;

public class ListItemGroupDoctorNewsAdapter$AnswerReportJydViewHolder$$ViewInjector
{
  /**
   * Any missing id ends injection with IllegalStateException naming the field. The final modifier
   * on holder lets the listener below refer to it.
   */
  public static void inject(ButterKnife.Finder finder, final ListItemGroupDoctorNewsAdapter.AnswerReportJydViewHolder holder, Object source)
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
    view = finder.findById(source, R.id.content_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821777' for method 'content_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The tap is forwarded unchanged to onReportClick, which posts the event built from the item
    // last bound.
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        holder.onReportClick();
      }
    });
  }
  
  /**
   * Clears the three view fields; the click listener remains on content_layout.
   */
  public static void reset(ListItemGroupDoctorNewsAdapter.AnswerReportJydViewHolder holder)
  {
    holder.create_time = null;
    holder.content = null;
    holder.photo = null;
  }
}
