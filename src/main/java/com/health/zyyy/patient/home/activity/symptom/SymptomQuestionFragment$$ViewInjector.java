/*
 * Binds the question fragment's six views from an inflated layout and wires its two navigation
 * buttons. inject looks up each id through the Finder and throws IllegalStateException when a
 * required view is absent. It casts each view to its field type and, for the two buttons, attaches
 * listeners that call the fragment's onLastClick and onNextClick. reset clears every bound field
 * so the fragment stops referencing views after its view is destroyed.
 */
package com.health.zyyy.patient.home.activity.symptom;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class SymptomQuestionFragment$$ViewInjector {
  /**
   * target is final so the anonymous listeners can capture it; a view of the wrong type under an
   * id fails with ClassCastException at the cast, not at the null check.
   */
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.home.activity.symptom.SymptomQuestionFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.symptom_question_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.symptom_question_title + "' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (android.widget.TextView) view;
    view = finder.findById(source, R.id.last);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.last + "' for field 'last' and method 'last' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.last = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onLastClick();
        }
      });
    view = finder.findById(source, R.id.next);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.next + "' for field 'next' and method 'next' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.next = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onNextClick();
        }
      });
    view = finder.findById(source, R.id.symptom_question_current);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.symptom_question_current + "' for field 'current' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.current = (android.widget.TextView) view;
    view = finder.findById(source, R.id.listView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.listView + "' for field 'listView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.listView = (android.widget.ListView) view;
    // empty is later passed to ListView.setEmptyView, so it must exist even when the list has
    // rows.
    view = finder.findById(source, R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.empty + "' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (android.widget.TextView) view;
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views, which the fragment no
   * longer references afterwards.
   */
  public static void reset(com.health.zyyy.patient.home.activity.symptom.SymptomQuestionFragment target) {
    target.title = null;
    target.last = null;
    target.next = null;
    target.current = null;
    target.listView = null;
    target.empty = null;
  }
}
