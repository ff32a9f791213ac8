/*
 * Binds the search layout's views to a CheckClassListActivity. Each of the four lookups goes
 * through the finder against source, throws IllegalStateException when the view is absent, and
 * casts the result into the matching target field. The clear button also gets a click listener
 * that forwards to target.clearSearch. reset nulls the four fields again but leaves that listener
 * attached to the view.
 */
package com.health.zyyy.patient.record.activity.check;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import zj.health.zyyy.R;

public class CheckClassListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CheckClassListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.search_edit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820961' for field 'input' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.input = (EditText) view;
    view = finder.findById(source, com.qq.mid.R.id.search_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820687' for field 'search' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.search = (Button) view;
    view = finder.findById(source, R.id.search_quit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820960' for field 'quit' and method 'clean' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.quit = (ImageView) view;
    // The listener captures target, which is why the parameter is final. It casts the clicked view
    // to ImageButton because clearSearch is declared with that parameter type.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clickedView
        ) {
          target.clearSearch((ImageButton) clickedView);
        }
      });
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (StickyListHeadersListView) view;
  }

  /**
   * Only the field references are cleared here; the views themselves and their listeners are not
   * touched.
   */
  public static void reset(CheckClassListActivity target) {
    target.input = null;
    target.search = null;
    target.quit = null;
    target.list_view = null;
  }
}
