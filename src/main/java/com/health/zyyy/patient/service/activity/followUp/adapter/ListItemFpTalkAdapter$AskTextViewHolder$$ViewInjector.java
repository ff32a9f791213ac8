/*
 * Fills an AskTextViewHolder's create_time, content and photo fields with views that the
 * ButterKnife finder looks up in source. Lookups run in that order, and the first missing id
 * throws IllegalStateException with earlier fields already set. createViewHolder also uses this
 * holder for every unmapped view type, so each of those layouts needs all three ids. reset nulls
 * the fields.
 */
package com.health.zyyy.patient.service.activity.followUp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.CircleImageView;

import zj.health.zyyy.R;

public class ListItemFpTalkAdapter$AskTextViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemFpTalkAdapter.AskTextViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.create_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821776' for field 'create_time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.create_time = (TextView) view;
    view = finder.findById(source, R.id.content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821294' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.content = (TextView) view;
    view = finder.findById(source, R.id.photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821293' for field 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo = (CircleImageView) view;
  }

  public static void reset(ListItemFpTalkAdapter.AskTextViewHolder target) {
    target.create_time = null;
    target.content = null;
    target.photo = null;
  }
}
