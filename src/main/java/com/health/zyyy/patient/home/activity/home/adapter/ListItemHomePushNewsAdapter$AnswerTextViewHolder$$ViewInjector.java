/*
 * Finds each view of an answer row by id in the source and stores it in the matching holder field.
 * If a required view is missing, it throws IllegalStateException naming that field. The detail
 * view also gets a click listener that calls the holder's onDetailClicked, so a tap posts the
 * position the holder last bound. reset sets all four fields back to null so the holder drops its
 * references to the row's views.
 */
package com.health.zyyy.patient.home.activity.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.CircleImageView;

import zj.health.zyyy.R;

public class ListItemHomePushNewsAdapter$AnswerTextViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemHomePushNewsAdapter.AnswerTextViewHolder target, Object source) {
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
    view = finder.findById(source, R.id.detail);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821550' for field 'detail' and method 'detail' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.detail = (TextView) view;
    // The listener captures target, which is why target is declared final in this method.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onDetailClicked();
        }
      });
    view = finder.findById(source, R.id.photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821293' for field 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo = (CircleImageView) view;
  }

  public static void reset(ListItemHomePushNewsAdapter.AnswerTextViewHolder target) {
    target.create_time = null;
    target.content = null;
    target.detail = null;
    target.photo = null;
  }
}
