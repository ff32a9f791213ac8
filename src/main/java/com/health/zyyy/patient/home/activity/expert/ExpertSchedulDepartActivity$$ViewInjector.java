/*
 * Binds the activity's view fields to views found in a source by numeric id, wires the search
 * click, and clears the fields on reset. inject looks up each id through the finder, throws an
 * IllegalStateException naming the field or method when a lookup returns null, and casts list and
 * text views to their widget types. reset sets the five view fields back to null.
 */
package com.health.zyyy.patient.home.activity.expert;

import android.view.View;

import butterknife.ButterKnife;

public class ExpertSchedulDepartActivity$$ViewInjector {
  /**
   * Lookups run in order and the first missing view throws, so fields assigned before it stay set
   * and later ones remain untouched; target is final so the anonymous listener can call it.
   */
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.home.activity.expert.ExpertSchedulDepartActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131821635);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821635' for field 'layout_menu' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.layout_menu = view;
    
    view = finder.findById(source, 2131821637);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821637' for field 'layout_shaow' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.layout_shaow = view;
    
    view = finder.findById(source, 2131821636);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821636' for field 'list_view_menu' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view_menu = (android.widget.ListView) view;
    
    view = finder.findById(source, 2131821147);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (android.widget.ListView) view;
    
    view = finder.findById(source, 2131821152);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (android.widget.TextView) view;
    
    // This view is not stored in a field; only its click listener is kept, and each tap calls
    // onSearchClick on the target.
    view = finder.findById(source, 2131821121);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821121' for method 'header_right_small' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onSearchClick();
        }
      });
  }

  /**
   * Clears only the view fields; the click listener that inject set stays on its view.
   */
  public static void reset(com.health.zyyy.patient.home.activity.expert.ExpertSchedulDepartActivity target) {
    target.layout_menu = null;
    target.layout_shaow = null;
    target.list_view_menu = null;
    target.list_view = null;
    target.empty = null;
  }
}
