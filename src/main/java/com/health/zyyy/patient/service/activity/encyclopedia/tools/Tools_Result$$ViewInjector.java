/*
 * Binds the result TextView of Tools_Result by id. It throws IllegalStateException if the layout
 * lacks that id and ClassCastException if the view is not a TextView; reset nulls the field again.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.tools;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

// Generated code from Butter Knife. Do not modify!
public class Tools_Result$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, Tools_Result target, Object source) {
    View view;
    view = finder.findById(source, R.id.result);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821235' for field 'result' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.result = (TextView) view;
  }

  public static void reset(Tools_Result target) {
    target.result = null;
  }
}
