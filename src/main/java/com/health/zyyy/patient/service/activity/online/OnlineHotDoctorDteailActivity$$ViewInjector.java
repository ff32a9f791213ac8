/*
 * Binds the views of the doctor detail layout to OnlineHotDoctorDteailActivity fields and wires
 * the ask button's click to getType; reset clears the same fields. Each lookup searches source, so
 * the layout must already be inflated: the activity calls ButterKnife.inject right after
 * setContentView.
 */
package com.health.zyyy.patient.service.activity.online;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.common.widget.CircleImageView;
import com.health.zyyy.patient.common.widget.MyScrollView;

import zj.health.zyyy.R;

public class OnlineHotDoctorDteailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OnlineHotDoctorDteailActivity target, Object source) {
    View view;
    // doctor_Header is bound as a plain View, so hideHeader and showHeader can animate and hide it
    // without any widget cast.
    view = finder.findById(source, R.id.layout_doc_header);
    // Every view here is required. A missing id fails at once with an IllegalStateException naming
    // both the id and the field, rather than leaving a null field to fail later.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.layout_doc_header + "' for field 'doctor_Header' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.doctor_Header = view;

    view = finder.findById(source, R.id.doctor_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.doctor_photo + "' for field 'doctor_photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the layout declares this id with a matching widget type; any other type
    // throws ClassCastException here.
    target.doctor_photo = (CircleImageView) view;

    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.name + "' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;

    view = finder.findById(source, R.id.position);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.position + "' for field 'position' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.position = (TextView) view;

    view = finder.findById(source, R.id.ratingBar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.ratingBar + "' for field 'ratingBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ratingBar = (RatingBar) view;

    view = finder.findById(source, R.id.ask);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.ask + "' for field 'ask' and method 'ask' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ask = (Button) view;
    // The anonymous listener captures target, which is why the parameter is final. A tap on ask
    // runs the activity's getType, the same method that carries @OnClick for this id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.getType();
        }
      });

    view = finder.findById(source, R.id.especial_skill);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.especial_skill + "' for field 'especial_skill' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.especial_skill = (TextView) view;

    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.list_view + "' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The activity registers itself on list_view for item clicks and on scroll_view for scroll
    // callbacks, so both fields must be bound before requestDetail runs.
    target.list_view = (ScrollListView) view;

    view = finder.findById(source, R.id.comment);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.comment + "' for field 'comment' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.comment = (TextView) view;

    view = finder.findById(source, R.id.scroll_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.scroll_view + "' for field 'scroll_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scroll_view = (MyScrollView) view;

  }

  /**
   * Sets each of the ten fields that inject assigned back to null, so the activity stops holding
   * the views; the click listener set on ask stays on the view itself.
   */
  public static void reset(OnlineHotDoctorDteailActivity target) {
    target.doctor_Header = null;
    target.doctor_photo = null;
    target.name = null;
    target.position = null;
    target.ratingBar = null;
    target.ask = null;
    target.especial_skill = null;
    target.list_view = null;
    target.comment = null;
    target.scroll_view = null;
  }
}
