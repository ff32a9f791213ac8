/*
 * Finds the create time, content and photo views of an ask row by id in the source and stores each
 * in the holder's matching field. It throws IllegalStateException at the first view that is
 * missing, so a mismatched layout fails when the holder is built. reset sets the same three fields
 * back to null. No click listener is attached for this row type.
 */
package com.health.zyyy.patient.home.activity.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.CircleImageView;

import zj.health.zyyy.R;

public class ListItemHomePushNewsAdapter$AskTextViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ListItemHomePushNewsAdapter.AskTextViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.create_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821776' for field 'create_time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.create_time = (TextView) view;
    view = finder.findById(source, R.id.content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821294' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.content = (TextView) view;
    view = finder.findById(source, R.id.photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821293' for field 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo = (CircleImageView) view;
  }

  public static void reset(ListItemHomePushNewsAdapter.AskTextViewHolder target) {
    target.create_time = null;
    target.content = null;
    target.photo = null;
  }
}
