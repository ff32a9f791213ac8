/*
 * Binds the surgery detail screen's list and four text views to the activity, throwing
 * IllegalStateException at the first id the source lacks; reset nulls the same five fields.
 */
package com.health.zyyy.patient.service.activity.operation;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zj.health.zyyy.R;

public class OperationDetailActivity$$ViewInjector {
  /**
   * No click listeners are bound here; the list's refresh listener is set later, in
   * OperationDetailActivity.onDataLoaded.
   */
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.service.activity.operation.OperationDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast requires the list_view id to be a PullToRefreshListView in the layout, not a plain
    // ListView.
    target.list_view = (PullToRefreshListView) view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    // These four text views are filled by OperationDetailActivity.onDataLoaded from the parsed
    // reply.
    target.name = (TextView) view;
    view = finder.findById(source, R.id.bah);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821538' for field 'bah' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.bah = (TextView) view;
    view = finder.findById(source, R.id.operation_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821539' for field 'operation_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.operation_name = (TextView) view;
    view = finder.findById(source, R.id.operation_date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821540' for field 'operation_date' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.operation_date = (TextView) view;
  }

  public static void reset(com.health.zyyy.patient.service.activity.operation.OperationDetailActivity target) {
    target.list_view = null;
    target.name = null;
    target.bah = null;
    target.operation_name = null;
    target.operation_date = null;
  }
}
