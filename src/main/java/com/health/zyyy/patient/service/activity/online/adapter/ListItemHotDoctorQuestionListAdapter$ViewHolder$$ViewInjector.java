/*
 * Fills the five widget fields of a doctor question row holder and clears them again. inject looks
 * up each id through the finder in the order user name, date, score, question, content. It throws
 * an IllegalStateException naming the id and field on the first null and casts each found view to
 * TextView or RatingBar. reset sets the five fields back to null.
 */
package com.health.zyyy.patient.service.activity.online.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ListItemHotDoctorQuestionListAdapter$ViewHolder$$ViewInjector {
  /**
   * Fields are written in the same order as the lookups, so a failure on a later id leaves the
   * earlier fields set.
   */
  public static void inject(ButterKnife.Finder finder, final ListItemHotDoctorQuestionListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131821542);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821542' for field 'user_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.user_name = (TextView) view;
    view = finder.findById(source, 2131821600);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821600' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.date = (TextView) view;
    view = finder.findById(source, 2131821793);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821793' for field 'score' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.score = (RatingBar) view;
    view = finder.findById(source, 2131821794);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821794' for field 'question' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.question = (TextView) view;
    view = finder.findById(source, 2131821294);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821294' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.content = (TextView) view;
  }

  /**
   * Touches only the holder's fields, not the views they pointed to.
   */
  public static void reset(ListItemHotDoctorQuestionListAdapter.ViewHolder target) {
    target.user_name = null;
    target.date = null;
    target.score = null;
    target.question = null;
    target.content = null;
  }
}
