/*
 * Fills an AskImageViewHolder's image, create_time and photo fields, in that order, with views
 * looked up in source through the ButterKnife finder. The first missing id throws
 * IllegalStateException, and any fields already assigned keep their values. image is resolved
 * through com.qq.mid.R to match the holder's annotation, and the other two through
 * zj.health.zyyy.R. reset nulls all three fields.
 */
package com.health.zyyy.patient.service.activity.followUp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.CircleImageView;
import com.qq.mid.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemFpTalkAdapter$AskImageViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemFpTalkAdapter.AskImageViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820652' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
    }
    // bind later loads the message URL into this view and tags it, so it must be a
    // NetworkedCacheableImageView.
    target.image = (NetworkedCacheableImageView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.create_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821776' for field 'create_time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.create_time = (TextView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821293' for field 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo = (CircleImageView) view;
  }

  public static void reset(ListItemFpTalkAdapter.AskImageViewHolder target) {
    target.image = null;
    target.create_time = null;
    target.photo = null;
  }
}
