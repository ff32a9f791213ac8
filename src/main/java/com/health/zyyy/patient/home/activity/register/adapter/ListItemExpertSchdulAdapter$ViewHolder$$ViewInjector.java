/*
 * Looks up the twelve views of an expert-doctor schedule row in a source object and stores them in
 * a ListItemExpertSchdulAdapter.ViewHolder: ten as TextView and two as LinearLayout. The lookups
 * run in a fixed order. The first missing id throws IllegalStateException and leaves the fields
 * set by earlier lookups in place. reset nulls all twelve fields so the holder stops referring to
 * the row's views.
 */
package com.health.zyyy.patient.home.activity.register.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemExpertSchdulAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemExpertSchdulAdapter.ViewHolder target, Object source) {
    View view;
    // The single view variable is reused for every lookup, so each result is null-checked and cast
    // before the next findById overwrites it.
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, R.id.doct_rank);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821760' for field 'doct_rank' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.doct_rank = (TextView) view;
    view = finder.findById(source, R.id.doct_dept);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821761' for field 'doct_dept' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.doct_dept = (TextView) view;
    // am_flag, am_fee and am_cont are the texts the adapter writes for the slot shown through
    // layout_1.
    view = finder.findById(source, R.id.am_flag);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821762' for field 'am_flag' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.am_flag = (TextView) view;
    view = finder.findById(source, R.id.am_fee);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821763' for field 'am_fee' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.am_fee = (TextView) view;
    view = finder.findById(source, R.id.am_cont);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821764' for field 'am_cont' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.am_cont = (TextView) view;
    // pm_flag, pm_fee and pm_cont are the texts the adapter writes for the slot shown through
    // layout_2.
    view = finder.findById(source, R.id.pm_flag);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821765' for field 'pm_flag' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pm_flag = (TextView) view;
    view = finder.findById(source, R.id.pm_fee);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821766' for field 'pm_fee' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pm_fee = (TextView) view;
    view = finder.findById(source, R.id.pm_cont);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821767' for field 'pm_cont' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pm_cont = (TextView) view;
    view = finder.findById(source, R.id.layout_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821106' for field 'layout_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    // layout_1 and layout_2 are cast to LinearLayout, so a view of another type under these ids
    // throws ClassCastException here.
    target.layout_1 = (LinearLayout) view;
    view = finder.findById(source, R.id.layout_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821108' for field 'layout_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.layout_2 = (LinearLayout) view;
    // more_info is looked up last, so a row that lacks it throws only after all the other fields
    // are already set.
    view = finder.findById(source, R.id.more_info);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821614' for field 'more_info' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.more_info = (TextView) view;
  }

  /**
   * Nulls the same twelve fields that inject sets, so a field added to inject needs a matching
   * line here.
   */
  public static void reset(ListItemExpertSchdulAdapter.ViewHolder target) {
    target.name = null;
    target.doct_rank = null;
    target.doct_dept = null;
    target.am_flag = null;
    target.am_fee = null;
    target.am_cont = null;
    target.pm_flag = null;
    target.pm_fee = null;
    target.pm_cont = null;
    target.layout_1 = null;
    target.layout_2 = null;
    target.more_info = null;
  }
}
