/*
 * Wires an AnswerReportJydViewHolder to its layout. inject looks up create_time, content and photo
 * through the finder in source, casts them and stores them, then gives the content_layout view a
 * click listener that calls the holder's onReportClick. A missing view stops inject with an
 * IllegalStateException that names the id and the field. reset nulls only the three fields; the
 * listener stays attached to content_layout.
 */
package com.health.zyyy.patient.service.activity.online.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class ListItemTalkNewsAdapter$AnswerReportJydViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder,
      final ListItemTalkNewsAdapter.AnswerReportJydViewHolder target, Object source) {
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
    target.content = (android.widget.TextView) view;
    view = finder.findById(source, 2131821293);
    if (view == null) {
      throw new IllegalStateException(
          "Required view with id '2131821293' for field 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo = (com.health.zyyy.patient.common.widget.CircleImageView) view;
    view = finder.findById(source, 2131821777);
    if (view == null) {
      throw new IllegalStateException(
          "Required view with id '2131821777' for method 'content_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    ((android.view.View) view).setOnClickListener(new android.view.View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        // The listener holds on to target, so a click after reset still reaches the same holder.
        // Its onReportClick reads whichever item bind stored last.
        target.onReportClick();
      }
    });
  }

  public static void reset(ListItemTalkNewsAdapter.AnswerReportJydViewHolder target) {
    target.create_time = null;
    target.content = null;
    target.photo = null;
  }
}
