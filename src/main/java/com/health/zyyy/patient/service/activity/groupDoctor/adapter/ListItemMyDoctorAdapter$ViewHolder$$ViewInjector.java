/*
 * Binds image, news and text in a ListItemMyDoctorAdapter.ViewHolder row. inject finds each id in
 * source, throws IllegalStateException naming the field when one is absent, and otherwise casts
 * the view to the field's type. reset clears the three fields, and no click listeners are set
 * here.
 */
package com.health.zyyy.patient.service.activity.groupDoctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.CircleImageView;
import com.qq.mid.R;

public class ListItemMyDoctorAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ListItemMyDoctorAdapter.ViewHolder target, Object source) {
    View view;
    // The ids come from com.qq.mid.R, except news, which comes from zj.health.zyyy.R; this matches
    // the holder's annotations.
    view = finder.findById(source, R.id.image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820652' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.image = (CircleImageView) view;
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

  public static void reset(ListItemMyDoctorAdapter.ViewHolder target) {
    target.image = null;
    target.news = null;
    target.text = null;
  }
}
