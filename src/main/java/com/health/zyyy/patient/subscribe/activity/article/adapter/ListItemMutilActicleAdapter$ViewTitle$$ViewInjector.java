/*
 * Binds the image and title views of ListItemMutilActicleAdapter.ViewTitle by id through a
 * ButterKnife finder, and reset nulls both fields. The ids come from com.qq.mid.R, the same class
 * the holder's annotations name.
 */
package com.health.zyyy.patient.subscribe.activity.article.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qq.mid.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

/**
 * Code is generated. Do not modify!
 *
 */
public class ListItemMutilActicleAdapter$ViewTitle$$ViewInjector {
  /**
   * A missing view throws IllegalStateException. image is looked up first, so when it is absent
   * title is never assigned.
   */
  public static void inject(ButterKnife.Finder finder, final ListItemMutilActicleAdapter.ViewTitle target, Object source) {
    View view;
    view = finder.findById(source, R.id.image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131820652" + "' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.image = (NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131820656" + "' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
  }

  public static void reset(ListItemMutilActicleAdapter.ViewTitle target) {
    target.image = null;
    target.title = null;
  }
}
