/*
 * Binds three views of a SpecialDetailActivity from a source by resource id, and clears them
 * again. inject looks up scroll_view, special_layout and special_list in that order and casts each
 * one to its field's type. It throws IllegalStateException at the first id not found, so fields
 * bound before the failure stay set. reset nulls all three fields.
 */
package com.health.zyyy.patient.subscribe.activity.article;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class SpecialDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.subscribe.activity.article.SpecialDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.scroll_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821095' for field 'detail_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The scroll_view lookup is stored uncast, because detail_layout is declared as a plain View.
    target.detail_layout = view;
    view = finder.findById(source, R.id.special_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821101' for field 'special_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.special_layout = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.special_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821102' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (android.widget.ListView) view;
  }

  /**
   * Clears only the three bound fields; no other activity state is touched.
   */
  public static void reset(com.health.zyyy.patient.subscribe.activity.article.SpecialDetailActivity target) {
    target.detail_layout = null;
    target.special_layout = null;
    target.list_view = null;
  }
}
