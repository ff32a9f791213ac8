/*
 * Binds the activity's five view fields by looking up each id in the given source through the
 * ButterKnife finder, and sends clicks on the "more" view to openAllCalls. Every lookup is
 * required: a missing view throws IllegalStateException at that point and leaves the later fields
 * unset. reset sets all five fields to null so the activity no longer holds the views.
 */
package com.health.zyyy.patient.home.activity.call;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.health.zyyy.patient.common.ui.ScrollListView;

import zj.health.zyyy.R;

public class CallMainOfMineActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CallMainOfMineActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.search_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820959' for field 'search_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.search_view = view;
    view = finder.findById(source, R.id.scroll_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821095' for field 'scroll_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.scroll_view = (PullToRefreshScrollView) view;
    view = finder.findById(source, R.id.my_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821111' for field 'my_list' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.my_list = (ScrollListView) view;
    // The img_call_num view is stored in the field call_empty; the id and the field name differ,
    // so a layout change must keep this id.
    view = finder.findById(source, R.id.img_call_num);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821112' for field 'call_empty' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.call_empty = (ImageView) view;
    view = finder.findById(source, R.id.more);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821113' for field 'more' and method 'more' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.more = (TextView) view;
    // The listener captures the final target, so each click calls openAllCalls on that same
    // activity instance; this is the binding for its @OnClick method.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.openAllCalls();
        }
      });
  }

  public static void reset(CallMainOfMineActivity target) {
    target.search_view = null;
    target.scroll_view = null;
    target.my_list = null;
    target.call_empty = null;
    target.more = null;
  }
}
