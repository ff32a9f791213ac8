/*
 * Binds the three views of a GridItemChildAdapter.ViewHolder from a source view: each id is looked
 * up through the Finder, a missing one fails fast, and the found view is cast into the holder's
 * field. reset clears the same fields again.
 */
package com.health.zyyy.patient.service.activity.searchDoctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qq.mid.R;

public class GridItemChildAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GridItemChildAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.image);
    // Every view here is required, so a missing one throws IllegalStateException naming the field
    // instead of leaving it null for bind to hit later.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820652' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.image = (ImageView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.news);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821744' for field 'news' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.news = (ImageView) view;
    view = finder.findById(source, R.id.text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821754' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text = (TextView) view;
  }

  /**
   * Drops the holder's view references so it no longer points at the old layout.
   */
  public static void reset(GridItemChildAdapter.ViewHolder target) {
    target.image = null;
    target.news = null;
    target.text = null;
  }
}
