/*
 * Looks up the detail screen's list, empty-text and section-menu views in source and stores them
 * on the activity, then routes clicks on the header's small right button to getType.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.ScrollListView;

import zj.health.zyyy.R;

// Generated code from Butter Knife. Do not modify!
public class EncyclopediaCheckDetailActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final EncyclopediaCheckDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    // A missing required view stops injection with IllegalStateException, so the layout set before
    // inject must contain every id looked up here.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ListView) view;

    view = finder.findById(source, R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (TextView) view;

    view = finder.findById(source, R.id.list_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821177' for field 'list_title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_title = (ScrollListView) view;

    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821121' for method 'header_right_small' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The header button has no field and is bound only for its click.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.getType();
        }
      });
  }

  /**
   * Nulls only the three field references; the click listener on the header button is not removed.
   */
  public static void reset(EncyclopediaCheckDetailActivity target) {
    target.list_view = null;
    target.empty = null;
    target.list_title = null;
  }
}
