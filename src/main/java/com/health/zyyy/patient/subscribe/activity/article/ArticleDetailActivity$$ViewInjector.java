/*
 * Binds ArticleDetailActivity's title, date, from and body fields to the views found in source. It
 * also routes clicks on the header_right_small view to the activity's getType. reset clears the
 * four view fields so the activity no longer holds those views.
 */
package com.health.zyyy.patient.subscribe.activity.article;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.ScrollWebView;

import zj.health.zyyy.R;

public class ArticleDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.subscribe.activity.article.ArticleDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.article_detail_title);
    // Each lookup fails fast: a missing view throws IllegalStateException, and any views later in
    // the sequence are then left unassigned.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821097' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;

    view = finder.findById(source, R.id.article_detail_date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821098' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.date = (TextView) view;

    view = finder.findById(source, R.id.article_detail_from);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821099' for field 'from' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.from = (TextView) view;

    view = finder.findById(source, R.id.article_body);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821100' for field 'body' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the article_body view is a ScrollWebView; a view of another class there
    // fails with ClassCastException.
    target.body = (ScrollWebView) view;

    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821121' for method 'header_right_small' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener captures target, which is why the parameter is final. It calls getType on every
    // click, and getType alone decides whether anything happens.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.getType();
        }
      });
  }

  /**
   * The click listener set by inject stays on the view; only the field references are cleared.
   */
  public static void reset(com.health.zyyy.patient.subscribe.activity.article.ArticleDetailActivity target) {
    target.title = null;
    target.date = null;
    target.from = null;
    target.body = null;
  }
}
