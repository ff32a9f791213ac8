/*
 * Binds image_view for OnlineImageShowActivity, failing with an IllegalStateException when the
 * layout lacks that id; reset sets the field back to null.
 */
package com.health.zyyy.patient.service.activity.online;

import android.view.View;

import butterknife.ButterKnife;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

public class OnlineImageShowActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OnlineImageShowActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.image_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.image_view + "' for field 'image_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast needs the layout to declare a NetworkedCacheableImageView under this id.
    target.image_view = (NetworkedCacheableImageView) view;

  }

  public static void reset(OnlineImageShowActivity target) {
    target.image_view = null;
  }
}
