/*
 * Binds the image_view field of ImageShowActivity to its view in the layout, and reset clears that
 * field again.
 */
package com.health.zyyy.patient.record.activity.common;

import android.view.View;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.PhotoCacheImageView;

import zj.health.zyyy.R;

// Generated code from Butter Knife. Do not modify!
public class ImageShowActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ImageShowActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.image_view);
    // A missing view throws at once instead of leaving the field null for later code.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821535' for field 'image_view' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      target.image_view = (PhotoCacheImageView) view;
    }
  }

  /**
   * Drops only the field's reference; the view itself is not changed.
   */
  public static void reset(ImageShowActivity target) {
    target.image_view = null;
  }
}
