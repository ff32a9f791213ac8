/*
 * Binds the four child views of an article row to the fields of
 * ListItemMutilActicleAdapter.ViewHolder, and clears them again. inject looks up each id through
 * the given ButterKnife finder in a fixed order (image, content, title, then news) and casts each
 * result to the field's type. reset sets the same four fields back to null.
 */
package com.health.zyyy.patient.subscribe.activity.article.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

/**
 * Code is generated. Do not modify!
 *
 */
public class ListItemMutilActicleAdapter$ViewHolder$$ViewInjector {
  /**
   * If any lookup returns null, inject stops with an IllegalStateException and the fields after it
   * stay unset. A view of the wrong class fails on the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final ListItemMutilActicleAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_item_article_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131821743" + "' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.image = (NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.list_item_article_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131821746" + "' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.content = (TextView) view;
    view = finder.findById(source, R.id.list_item_article_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131821745" + "' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, R.id.news);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131821744" + "' for field 'news' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.news = (ImageView) view;
  }

  /**
   * Drops the holder's references to the four views.
   */
  public static void reset(ListItemMutilActicleAdapter.ViewHolder target) {
    target.image = null;
    target.content = null;
    target.title = null;
    target.news = null;
  }
}
