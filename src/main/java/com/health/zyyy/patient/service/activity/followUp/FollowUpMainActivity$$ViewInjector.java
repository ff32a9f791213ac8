/*
 * Binds FollowUpMainActivity's doctor list, its content and empty layouts and its empty-text view,
 * and attaches click listeners to the header's small right button and the three menu items. Every
 * lookup is required, and a missing view throws IllegalStateException naming the field or method.
 * The header button calls getType, which starts the barcode scanner; the items call openRecords,
 * openPlans and openPictures. reset nulls only the four fields.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.view.View;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.LinearListView;

import zj.health.zyyy.R;

public class FollowUpMainActivity$$ViewInjector {
  /**
   * target is final so each anonymous listener can call back into the same activity instance.
   */
  public static void inject(ButterKnife.Finder finder, final FollowUpMainActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'listview' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.listview = (LinearListView) view;
    view = finder.findById(source, R.id.followup_main_content_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821264' for field 'contentView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.contentView = view;
    view = finder.findById(source, R.id.followup_main_empty_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821265' for field 'emptyView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.emptyView = view;
    view = finder.findById(source, R.id.followup_main_empty_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821266' for field 'emptyText' was not found. If this view is optional add '@Optional' annotation.");
    }
    // emptyText is held as a plain View, so through this field only its visibility, not its text,
    // can be changed.
    target.emptyText = view;
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821121' for method 'code' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Only a listener is attached here; the header button is not stored in any field.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.getType();
        }
      });
    view = finder.findById(source, R.id.followup_main_item_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821261' for method 'records' was not found. If this view is optional add '@Optional' annotation.");
    }
    // openRecords checks login and verification before it opens the discharge records.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.openRecords();
        }
      });
    view = finder.findById(source, R.id.followup_main_item_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821262' for method 'plans' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.openPlans();
        }
      });
    view = finder.findById(source, R.id.followup_main_item_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821263' for method 'pictures' was not found. If this view is optional add '@Optional' annotation.");
    }
    // openPictures requires login but skips the verification check.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.openPictures();
        }
      });
  }

  public static void reset(FollowUpMainActivity target) {
    target.listview = null;
    target.contentView = null;
    target.emptyView = null;
    target.emptyText = null;
  }
}
