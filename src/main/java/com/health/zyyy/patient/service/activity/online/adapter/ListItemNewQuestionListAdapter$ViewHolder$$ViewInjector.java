/*
 * Fills the seven widget fields of a new-question row holder and clears them again. inject asks
 * the finder for each id in turn and throws an IllegalStateException with the id and field name
 * the first time a lookup returns null. It casts the other views to CircleImageView or TextView.
 * The ids for question, doctor_photo, position and department are the same ones the other row
 * injectors look up. reset nulls all seven fields.
 */
package com.health.zyyy.patient.service.activity.online.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.CircleImageView;

public class ListItemNewQuestionListAdapter$ViewHolder$$ViewInjector {
  /**
   * Lookups run in field order, question first and create_time last. source is the row view the
   * holder constructor hands to ButterKnife.inject. An exception ends the method with the earlier
   * fields already assigned.
   */
  public static void inject(ButterKnife.Finder finder, final ListItemNewQuestionListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131821794);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821794' for field 'question' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.question = (TextView) view;
    view = finder.findById(source, 2131821130);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821130' for field 'doctor_photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.doctor_photo = (CircleImageView) view;
    view = finder.findById(source, 2131821795);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821795' for field 'doctor_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.doctor_name = (TextView) view;
    view = finder.findById(source, 2131821131);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821131' for field 'position' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.position = (TextView) view;
    view = finder.findById(source, 2131821717);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821717' for field 'department' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.department = (TextView) view;
    view = finder.findById(source, 2131821796);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821796' for field 'reply' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.reply = (TextView) view;
    view = finder.findById(source, 2131821776);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821776' for field 'create_time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.create_time = (TextView) view;
  }

  /**
   * Only the references are cleared; the views are not changed.
   */
  public static void reset(ListItemNewQuestionListAdapter.ViewHolder target) {
    target.question = null;
    target.doctor_photo = null;
    target.doctor_name = null;
    target.position = null;
    target.department = null;
    target.reply = null;
    target.create_time = null;
  }
}
