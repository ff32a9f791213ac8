/*
 * Looks up each header view by resource id in the source passed to inject, stores it on a
 * HeaderView's package-private fields, and wires the small left button's clicks to onBackClick.
 * reset clears those same fields. Every lookup is required, so the first missing id stops
 * injection with an IllegalStateException and leaves the remaining fields unset.
 */
package com.health.zyyy.patient;

import android.view.View;

import butterknife.ButterKnife;

public class HeaderView$$ViewInjector {
  /**
   * Reuses one View variable for each lookup. A failure partway through leaves the earlier fields
   * assigned and the later ones still null.
   */
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.HeaderView target, Object source) {
    View view;
    view = finder.findById(source, 2131821170);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821170' for field 'leftLarge' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.leftLarge = (android.widget.ImageButton) view;
    view = finder.findById(source, 2131821119);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821119' for field 'leftSmall' and method 'back' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.leftSmall = (android.widget.ImageButton) view;
    // The listener ignores which view was clicked and forwards to the target captured by the
    // anonymous class, which is why target is declared final.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onBackClick();
        }
      });
    view = finder.findById(source, 2131821120);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821120' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (android.widget.TextView) view;
    view = finder.findById(source, 2131821172);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821172' for field 'rightLarge' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rightLarge = (android.widget.ImageButton) view;
    view = finder.findById(source, 2131821121);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821121' for field 'rightSmall' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rightSmall = (android.widget.ImageButton) view;
    view = finder.findById(source, 2131821173);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821173' for field 'rightButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rightButton = (android.widget.Button) view;
    view = finder.findById(source, 2131821171);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821171' for field 'progressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.progressBar = (android.widget.ProgressBar) view;
  }

  /**
   * Nulls all seven fields that inject sets, so the HeaderView no longer holds the views. It does
   * not remove the click listener already attached to the small left button.
   */
  public static void reset(com.health.zyyy.patient.HeaderView target) {
    target.leftLarge = null;
    target.leftSmall = null;
    target.title = null;
    target.rightLarge = null;
    target.rightSmall = null;
    target.rightButton = null;
    target.progressBar = null;
  }
}
