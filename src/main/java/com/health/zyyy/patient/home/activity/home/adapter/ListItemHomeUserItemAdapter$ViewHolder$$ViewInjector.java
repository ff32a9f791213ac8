/*
 * Finds the name and tip text views of a user item row by id and stores them in the holder's two
 * fields. It throws IllegalStateException at the first missing view, so a mismatched layout fails
 * as soon as the holder is built. reset sets both fields back to null.
 */
package com.health.zyyy.patient.home.activity.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemHomeUserItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ListItemHomeUserItemAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821778' for field 'list_text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_text = (TextView) view;
    view = finder.findById(source, R.id.list_text_tip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821779' for field 'list_text_tip' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_text_tip = (TextView) view;
  }

  public static void reset(ListItemHomeUserItemAdapter.ViewHolder target) {
    target.list_text = null;
    target.list_text_tip = null;
  }
}
