/*
 * Fills a ListItemUnwellAdapter.ViewHolder from a row view. Seven views are looked up by id and
 * cast into the holder's fields, and the photo view also gets a click listener that calls the
 * holder's onPhotoClick; reset sets the same seven fields back to null. The time id comes from
 * com.qq.mid.R and the other six come from zj.health.zyyy.R, matching the annotations on the
 * holder's fields.
 */
package com.health.zyyy.patient.record.activity.unwell.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qq.mid.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemUnwellAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemUnwellAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.time);
    // A missing view throws IllegalStateException naming the field, so a row layout that lacks any
    // of the seven views fails as soon as a holder is built.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821295' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time = (TextView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.sympton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821571' for field 'sympton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sympton = (TextView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.detail);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821550' for field 'detail' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.detail = (TextView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821293' for field 'photo' and method 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo = (NetworkedCacheableImageView) view;
    // The listener sits on the same view just stored in photo, so a tap calls onPhotoClick on this
    // holder, which reads the item last passed to bind.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onPhotoClick();
        }
      });
    // These three LinearLayouts are the containers that bind hides or shows as a whole, rather
    // than the text or image views inside them.
    view = finder.findById(source, zj.health.zyyy.R.id.photo_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821547' for field 'photo_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo_layout = (LinearLayout) view;
    view = finder.findById(source, zj.health.zyyy.R.id.sympton_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821819' for field 'sympton_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sympton_layout = (LinearLayout) view;
    view = finder.findById(source, zj.health.zyyy.R.id.detail_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821096' for field 'detail_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.detail_layout = (LinearLayout) view;
  }

  /**
   * Only the fields are cleared; the click listener stays on the photo view.
   */
  public static void reset(ListItemUnwellAdapter.ViewHolder target) {
    target.time = null;
    target.sympton = null;
    target.detail = null;
    target.photo = null;
    target.photo_layout = null;
    target.sympton_layout = null;
    target.detail_layout = null;
  }
}
