/*
 * Binds the single image view of ListItemSpecialAdapter.ViewHolder by id through a ButterKnife
 * finder, and nulls it on reset.
 */
package com.health.zyyy.patient.subscribe.activity.article.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.qq.mid.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

/**
 * Code is generated. Do not modify!
 *
 */
public class ListItemSpecialAdapter$ViewHolder$$ViewInjector {
  /**
   * If the layout has no view with that id, an IllegalStateException is thrown and image stays
   * unset. A view that is not a NetworkedCacheableImageView fails the cast.
   */
  public static void inject(ButterKnife.Finder finder, final ListItemSpecialAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131820652" + "' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.image = (NetworkedCacheableImageView) view;
  }

  public static void reset(ListItemSpecialAdapter.ViewHolder target) {
    target.image = null;
  }
}
