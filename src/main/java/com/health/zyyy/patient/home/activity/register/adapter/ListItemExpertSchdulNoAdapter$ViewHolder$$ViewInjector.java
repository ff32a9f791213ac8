/*
 * Binds the text field of a ListItemExpertSchdulNoAdapter.ViewHolder to the view found under
 * com.qq.mid.R.id.text in a source object, throwing IllegalStateException when it is missing;
 * reset sets the field back to null.
 */
package com.health.zyyy.patient.home.activity.register.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qq.mid.R;

public class ListItemExpertSchdulNoAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemExpertSchdulNoAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821754' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast requires the view under that id to be a TextView.
    target.text = (TextView) view;
  }

  public static void reset(ListItemExpertSchdulNoAdapter.ViewHolder target) {
    target.text = null;
  }
}
