/*
 * Binds ArticleTitleManageActivity's gride_view field to the view with that id. It also routes
 * clicks on header_right_btn to the activity's getType, which submits the selection. A missing
 * view of either kind throws IllegalStateException. reset clears only gride_view and leaves the
 * click listener in place.
 */
package com.health.zyyy.patient.subscribe.activity.article;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ArticleTitleManageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.subscribe.activity.article.ArticleTitleManageActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.gride_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821103' for field 'gride_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the view is a GridView.
    target.gride_view = (GridView) view;

    view = finder.findById(source, R.id.header_right_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821173' for method 'header_right_btn' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.getType();
        }
      });
  }

  public static void reset(com.health.zyyy.patient.subscribe.activity.article.ArticleTitleManageActivity target) {
    target.gride_view = null;
  }
}
