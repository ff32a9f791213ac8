/*
 * Binds the four views of one article row onto a ListItemArticleAdapter.ViewHolder, and clears
 * them again. inject looks up the image, the content text, the title text and the new badge in
 * that order, casting each to its field's type. At the first id not found in the source it throws
 * IllegalStateException naming the field, leaving the earlier fields set. reset sets all four
 * fields to null.
 */
package com.health.zyyy.patient.subscribe.activity.article.adapter;

import android.view.View;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class ListItemArticleAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.subscribe.activity.article.adapter.ListItemArticleAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_item_article_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821743' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The image field needs the cacheable image view type, so the layout must use that view under
    // this id or the cast fails.
    target.image = (uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.list_item_article_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821746' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.content = (android.widget.TextView) view;
    view = finder.findById(source, R.id.list_item_article_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821745' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (android.widget.TextView) view;
    view = finder.findById(source, R.id.news);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821744' for field 'news' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.news = (android.widget.ImageView) view;
  }

  /**
   * Only the bound views are cleared; the holder's context field is left as it is.
   */
  public static void reset(com.health.zyyy.patient.subscribe.activity.article.adapter.ListItemArticleAdapter.ViewHolder target) {
    target.image = null;
    target.content = null;
    target.title = null;
    target.news = null;
  }
}
