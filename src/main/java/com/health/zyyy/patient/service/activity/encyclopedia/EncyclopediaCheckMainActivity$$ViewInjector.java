/*
 * Wires the check search screen: it finds nine views in source, stores eight of them on the
 * activity and attaches six click listeners that call the activity's handlers. The clear button,
 * the three history rows and the clean row get both a field and a listener, while the search
 * button gets only a listener. Any required view missing from source stops injection with
 * IllegalStateException.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.ScrollListView;

import zj.health.zyyy.R;

// Generated code from Butter Knife. Do not modify!
public class EncyclopediaCheckMainActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final EncyclopediaCheckMainActivity target, Object source) {
    View view;
    // input gets no listener here; the activity attaches its own text watcher in setupInput.
    view = finder.findById(source, R.id.input);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820715' for field 'input' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.input = (EditText) view;

    view = finder.findById(source, R.id.search_quit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820960' for field 'search_quit' and method 'search_quit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.search_quit = (ImageButton) view;
    // Clicking search_quit calls clearInput, which empties the search field.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.clearInput();
        }
      });

    // history_layout is stored but given no listener.
    view = finder.findById(source, R.id.history_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821205' for field 'history_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.history_layout = (LinearLayout) view;

    view = finder.findById(source, R.id.history_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821206' for field 'history_1' and method 'history_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.history_1 = (TextView) view;
    // Clicking the first history row calls getType, which opens the search for historyItems entry
    // 0.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.getType();
        }
      });

    view = finder.findById(source, R.id.history_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821207' for field 'history_2' and method 'history_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.history_2 = (TextView) view;
    // The second row calls onHistory2Click, which uses historyItems entry 1.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onHistory2Click();
        }
      });

    view = finder.findById(source, R.id.history_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821208' for field 'history_3' and method 'history_3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.history_3 = (TextView) view;
    // The third row calls onHistory3Click, which uses entry 2.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onHistory3Click();
        }
      });

    view = finder.findById(source, R.id.clean);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821209' for field 'clean' and method 'history_clean' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.clean = (TextView) view;
    // The clean row calls clearHistory, which wipes both the stored and the displayed history.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.clearHistory();
        }
      });

    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Cast to ScrollListView, so the view at this id must be that type or the cast throws
    // ClassCastException.
    target.list_view = (ScrollListView) view;

    view = finder.findById(source, R.id.search);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821204' for method 'search' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The search button is used only for its click, which runs onSearchClick.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onSearchClick();
        }
      });
  }

  /**
   * Nulls all eight field references; the six click listeners stay attached to their views.
   */
  public static void reset(EncyclopediaCheckMainActivity target) {
    target.input = null;
    target.search_quit = null;
    target.history_layout = null;
    target.history_1 = null;
    target.history_2 = null;
    target.history_3 = null;
    target.clean = null;
    target.list_view = null;
  }
}
