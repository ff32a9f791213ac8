/*
 * Binds the detail screen's name, date and content labels, photo view, photo divider and photo
 * container from the source by id. It also wires two clicks: the photo goes to onPhotoClick, which
 * shows the picture, and the header's right button goes to getType, which opens the editor. reset
 * nulls every stored view field.
 */
package com.health.zyyy.patient.record.activity.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

public class CheckType1DetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CheckType1DetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.name);
    // Every view is required. The first missing one stops binding with IllegalStateException and
    // leaves the later fields unset.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820702' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821295' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time = (TextView) view;
    view = finder.findById(source, R.id.content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821294' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    // content is bound as a plain TextView here because this screen only displays text, unlike the
    // EditText on the add and edit screens.
    target.content = (TextView) view;
    view = finder.findById(source, R.id.photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821293' for field 'photo' and method 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo = (NetworkedCacheableImageView) view;
    // The photo is both stored and clickable. Taps are handled by onPhotoClick, which ignores them
    // until a picture path is known.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onPhotoClick();
        }
      });
    // The divider and container are stored so onDataLoaded can hide or show them depending on
    // whether the record has a picture.
    view = finder.findById(source, R.id.photo_line);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821546' for field 'photo_line' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo_line = (ImageView) view;
    view = finder.findById(source, R.id.photo_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821547' for field 'photo_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo_layout = (RelativeLayout) view;
    // The header button gets only a click handler; no field keeps a reference to it.
    view = finder.findById(source, R.id.header_right_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821173' for method 'header_right_btn' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.getType();
        }
      });
  }

  /**
   * Clears all six stored views. The header button needs no clearing because it was never stored.
   */
  public static void reset(CheckType1DetailActivity target) {
    target.name = null;
    target.time = null;
    target.content = null;
    target.photo = null;
    target.photo_line = null;
    target.photo_layout = null;
  }
}
