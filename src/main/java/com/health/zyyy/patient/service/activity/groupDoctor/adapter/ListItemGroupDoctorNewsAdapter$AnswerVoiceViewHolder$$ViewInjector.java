/*
 * Connects a doctor voice row to an AnswerVoiceViewHolder by filling six fields: create_time,
 * photo, bar, time, voice and root. Every id is required, so inject throws IllegalStateException
 * at the first absent one. reset nulls all six fields. No click binding is done here; the holder
 * hands voice, bar and root to its MediaViewHolder base through its getters instead.
 */
package com.health.zyyy.patient.service.activity.groupDoctor.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.CircleImageView;

import zj.health.zyyy.R;

public class ListItemGroupDoctorNewsAdapter$AnswerVoiceViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ListItemGroupDoctorNewsAdapter.AnswerVoiceViewHolder holder, Object source)
  {
    View view = finder.findById(source, R.id.create_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821776' for field 'create_time' was not found. If this view is optional add '@Optional' annotation.");
    }
    holder.create_time = ((TextView)view);
    view = finder.findById(source, R.id.photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821293' for field 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    holder.photo = ((CircleImageView)view);
    // The id here is online_answer_voice_load, but the field it fills is bar, and the error text
    // names that field.
    view = finder.findById(source, R.id.online_answer_voice_load);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821791' for field 'bar' was not found. If this view is optional add '@Optional' annotation.");
    }
    holder.bar = ((ProgressBar)view);
    view = finder.findById(source, com.qq.mid.R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821295' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    holder.time = ((TextView)view);
    // voice and root are stored as plain View without a cast, so any view type with these ids is
    // accepted.
    view = finder.findById(source, R.id.online_answer_voice);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821790' for field 'voice' was not found. If this view is optional add '@Optional' annotation.");
    }
    holder.voice = view;
    view = finder.findById(source, R.id.online_answer_frame);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821789' for field 'root' was not found. If this view is optional add '@Optional' annotation.");
    }
    holder.root = view;
  }
  
  /**
   * Clears every field inject set, in the same order.
   */
  public static void reset(ListItemGroupDoctorNewsAdapter.AnswerVoiceViewHolder holder)
  {
    holder.create_time = null;
    holder.photo = null;
    holder.bar = null;
    holder.time = null;
    holder.voice = null;
    holder.root = null;
  }
}
