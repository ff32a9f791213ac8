/*
 * Binds the views of UserShareActivity for ButterKnife. inject looks up six ids in source, stores
 * the law and edition TextViews in the target's fields, and attaches click listeners that forward
 * to the target's terms-page method and its four share methods. Every lookup is required, so if
 * the layout lacks any of the ids, inject throws IllegalStateException and the bindings after it
 * are not made. reset clears only the two fields and leaves the listeners on the views.
 */
package com.health.zyyy.patient.user.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class UserShareActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserShareActivity target, Object source) {
    View view;
    // The law view is used twice: it is kept in the target's field and also gets a listener that
    // calls openLawPage, so tapping the underlined text opens the terms page.
    view = finder.findById(source, R.id.law);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821695' for field 'law' and method 'law' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.law = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.openLawPage();
        }
      });
    view = finder.findById(source, R.id.edition);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821736' for field 'edition' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.edition = (TextView) view;
    // The four share views are never stored in a field. Each only gets a listener for the matching
    // share method: share_1 goes to QQ, share_2 to QZone, share_3 to Weixin and share_4 to Weixin
    // circle.
    view = finder.findById(source, R.id.share_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821700' for method 'share_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.shareToQq();
        }
      });
    view = finder.findById(source, R.id.share_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821701' for method 'share_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.shareToQzone();
        }
      });
    view = finder.findById(source, R.id.share_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821702' for method 'share_3' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.shareToWeixin();
        }
      });
    view = finder.findById(source, R.id.share_4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821703' for method 'share_4' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.shareToWeixinCircle();
        }
      });
  }

  public static void reset(UserShareActivity target) {
    target.law = null;
    target.edition = null;
  }
}
