/*
 * Looks up the search dialog's clear button, text field and search button by id in the given
 * source. It throws IllegalStateException naming the field when any of them is absent, and stores
 * each cast view on the dialog. No click listeners are attached here, because SearchDialog
 * registers them itself after injection.
 */
package com.health.zyyy.patient.common.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class SearchDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SearchDialog target, Object source) {
    View view;
    view = finder.findById(source, R.id.search_quit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820960' for field 'search_quit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.search_quit = (ImageButton) view;
    view = finder.findById(source, R.id.search_edit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820961' for field 'search_edit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.search_edit = (EditText) view;
    view = finder.findById(source, com.qq.mid.R.id.search_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820687' for field 'search_button' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.search_button = (Button) view;
  }

  /**
   * Afterwards the dialog holds no view references, so its methods would dereference null.
   */
  public static void reset(SearchDialog target) {
    target.search_quit = null;
    target.search_edit = null;
    target.search_button = null;
  }
}
