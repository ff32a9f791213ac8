/*
 * Binds the three views the drug detail activity uses and wires the small right header button to
 * the activity's getType toggle. Every lookup is required, so if any id is missing, inject throws
 * IllegalStateException and the later fields stay unset. Any layout change must keep all four ids.
 * reset clears only the three view fields, and the click listener stays on its view.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.ScrollListView;

import zj.health.zyyy.R;

public class EncyclopediaDrugDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EncyclopediaDrugDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ListView) view;
    view = finder.findById(source, R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821152' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.empty = (TextView) view;
    view = finder.findById(source, R.id.list_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821177' for field 'list_title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_title = (ScrollListView) view;
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821121' for method 'header_right_small' was not found. If this view is optional add '@Optional' annotation.");
    }
    // target is final so this listener can capture it, and each click calls getType on that same
    // activity instance.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.getType();
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to the bound views.
   */
  public static void reset(EncyclopediaDrugDetailActivity target) {
    target.list_view = null;
    target.empty = null;
    target.list_title = null;
  }
}
