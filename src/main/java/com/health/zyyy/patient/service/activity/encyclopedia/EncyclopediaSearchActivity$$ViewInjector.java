/*
 * Binds EncyclopediaSearchActivity's six view fields to views found through the ButterKnife
 * finder, and attaches click listeners that call the activity's handlers. Every lookup is
 * required: a missing view throws IllegalStateException at once, before any later field is
 * assigned. reset sets the same six fields to null but leaves the listeners attached to the views.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.ScrollListView;

import zj.health.zyyy.R;

public class EncyclopediaSearchActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final EncyclopediaSearchActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.search_edit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820961' for field 'input' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.input = (EditText) view;
    // The search button id comes from com.qq.mid.R rather than the app's R, which matches the
    // @InjectView on the activity field.
    view = finder.findById(source, com.qq.mid.R.id.search_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820687' for field 'search' and method 'search' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.search = (Button) view;
    // The listener captures target, so each click runs onSearchClicked with whatever searchType
    // the activity holds at that moment.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onSearchClicked();
        }
      });
    view = finder.findById(source, R.id.search_quit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820960' for field 'quit' and method 'clean' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.quit = (ImageView) view;
    // Clicking the clear icon empties the input, which triggers afterTextChanged and so reloads
    // the history list.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClearInputClicked();
        }
      });
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ScrollListView) view;
    view = finder.findById(source, R.id.clean);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821209' for field 'clean' and method 'history_clean' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.clean = (TextView) view;
    // The history clear label calls getType, which wipes either the disease or the drug history
    // depending on searchType.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.getType();
        }
      });
    view = finder.findById(source, R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (TextView) view;
  }

  /**
   * Only the field references are cleared here; the anonymous listeners set in inject stay on the
   * views.
   */
  public static void reset(EncyclopediaSearchActivity target) {
    target.input = null;
    target.search = null;
    target.quit = null;
    target.list_view = null;
    target.clean = null;
    target.empty = null;
  }
}
