/*
 * Looks up the six views of an AnswerVoiceViewHolder through the finder in source: create_time,
 * photo, bar, time, voice and root. Each one is stored in its field, and reset sets all six back
 * to null. The holder returns voice, bar and root from getVoiceView, getProgressBar and
 * getRootView, so those getters give null until inject has run. A missing id throws
 * IllegalStateException and ends the lookup.
 */
package com.health.zyyy.patient.service.activity.online.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class ListItemTalkNewsAdapter$AnswerVoiceViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder,
      final ListItemTalkNewsAdapter.AnswerVoiceViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131821776);
    if (view == null) {
      throw new IllegalStateException(
          "Required view with id '2131821776' for field 'create_time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.create_time = (android.widget.TextView) view;
    view = finder.findById(source, 2131821293);
    if (view == null) {
      throw new IllegalStateException(
          "Required view with id '2131821293' for field 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo = (com.health.zyyy.patient.common.widget.CircleImageView) view;
    view = finder.findById(source, 2131821791);
    if (view == null) {
      throw new IllegalStateException(
          "Required view with id '2131821791' for field 'bar' was not found. If this view is optional add '@Optional' annotation.");
    }
    // bar must be a ProgressBar, because the cast happens here. The holder later hands this same
    // view out from getProgressBar.
    target.bar = (android.widget.ProgressBar) view;
    view = finder.findById(source, 2131821295);
    if (view == null) {
      throw new IllegalStateException(
          "Required view with id '2131821295' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time = (android.widget.TextView) view;
    view = finder.findById(source, 2131821790);
    if (view == null) {
      throw new IllegalStateException(
          "Required view with id '2131821790' for field 'voice' was not found. If this view is optional add '@Optional' annotation.");
    }
    // voice and root are declared as plain View, so these two assignments need no cast and accept
    // a view of any type under their ids.
    target.voice = view;
    view = finder.findById(source, 2131821789);
    if (view == null) {
      throw new IllegalStateException(
          "Required view with id '2131821789' for field 'root' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.root = view;
  }

  public static void reset(ListItemTalkNewsAdapter.AnswerVoiceViewHolder target) {
    target.create_time = null;
    target.photo = null;
    target.bar = null;
    target.time = null;
    target.voice = null;
    target.root = null;
  }
}
