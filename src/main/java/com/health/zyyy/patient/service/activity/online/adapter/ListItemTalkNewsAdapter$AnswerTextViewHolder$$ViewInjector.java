/*
 * Fills the create_time, content and photo fields of an AnswerTextViewHolder, in that order, from
 * views the finder locates in source, and reset nulls them. When an id is absent, inject throws
 * IllegalStateException at that point. Fields looked up before it keep their views and the later
 * ones stay unset.
 */
package com.health.zyyy.patient.service.activity.online.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class ListItemTalkNewsAdapter$AnswerTextViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder,
      final ListItemTalkNewsAdapter.AnswerTextViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131821776);
    if (view == null) {
      throw new IllegalStateException(
          "Required view with id '2131821776' for field 'create_time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.create_time = (android.widget.TextView) view;
    view = finder.findById(source, 2131821294);
    if (view == null) {
      throw new IllegalStateException(
          "Required view with id '2131821294' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The view under this id must be a TextView in the inflated layout; any other type makes this
    // cast throw ClassCastException.
    target.content = (android.widget.TextView) view;
    view = finder.findById(source, 2131821293);
    if (view == null) {
      throw new IllegalStateException(
          "Required view with id '2131821293' for field 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo = (com.health.zyyy.patient.common.widget.CircleImageView) view;
  }

  public static void reset(ListItemTalkNewsAdapter.AnswerTextViewHolder target) {
    target.create_time = null;
    target.content = null;
    target.photo = null;
  }
}
