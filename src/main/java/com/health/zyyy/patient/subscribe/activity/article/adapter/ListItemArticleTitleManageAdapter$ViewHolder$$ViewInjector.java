/*
 * Binds a ListItemArticleTitleManageAdapter.ViewHolder's title text, image and container layout
 * from a source view. The title and image ids come from com.qq.mid.R, while the container id comes
 * from the app's own R. A missing view throws IllegalStateException naming the field, leaving the
 * earlier fields set. reset nulls all three fields.
 */
package com.health.zyyy.patient.subscribe.activity.article.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class ListItemArticleTitleManageAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.subscribe.activity.article.adapter.ListItemArticleTitleManageAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, com.qq.mid.R.id.title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820656' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (android.widget.TextView) view;
    view = finder.findById(source, com.qq.mid.R.id.image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820652' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.image = (android.widget.ImageView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821456' for field 'layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The container must be a RelativeLayout in the row layout, or this cast fails.
    target.layout = (android.widget.RelativeLayout) view;
  }

  public static void reset(com.health.zyyy.patient.subscribe.activity.article.adapter.ListItemArticleTitleManageAdapter.ViewHolder target) {
    target.title = null;
    target.image = null;
    target.layout = null;
  }
}
