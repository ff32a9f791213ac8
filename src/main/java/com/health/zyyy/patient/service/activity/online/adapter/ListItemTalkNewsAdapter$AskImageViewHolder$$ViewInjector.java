/*
 * Assigns the image, create_time and photo fields of an AskImageViewHolder from views found
 * through the finder in source, casting each view to the field's declared type. reset nulls the
 * same three fields. The first id that cannot be found ends inject with an IllegalStateException
 * naming the field.
 */
package com.health.zyyy.patient.service.activity.online.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class ListItemTalkNewsAdapter$AskImageViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder,
      final ListItemTalkNewsAdapter.AskImageViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131820652);
    if (view == null) {
      throw new IllegalStateException(
          "Required view with id '2131820652' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The view is cast to NetworkedCacheableImageView because bind later calls its a method on it
    // and makes the adapter its click listener.
    target.image = (uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView) view;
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
  }

  public static void reset(ListItemTalkNewsAdapter.AskImageViewHolder target) {
    target.image = null;
    target.create_time = null;
    target.photo = null;
  }
}
