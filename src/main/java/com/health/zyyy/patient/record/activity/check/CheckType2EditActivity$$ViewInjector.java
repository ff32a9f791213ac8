/*
 * Binds CheckType2EditActivity's views from a source object and wires its click handlers. inject
 * looks up each view by id through the finder and fails fast if one is missing. It then casts and
 * stores each view in the target's field and attaches listeners that call back into the target.
 * reset clears the stored references.
 */
package com.health.zyyy.patient.record.activity.check;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.ui.ScrollListView;
import com.qq.mid.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class CheckType2EditActivity$$ViewInjector {
   public static void inject(ButterKnife.Finder finder, final CheckType2EditActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.time);
    if (view == null) {
      // Every lookup is required. A missing view aborts injection with IllegalStateException, so
      // fields assigned before the failure stay set and later ones stay null.
      throw new IllegalStateException("Required view with id '2131821295' for field 'time' and method 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.showDatePicker();
        }
      });
    view = finder.findById(source, zj.health.zyyy.R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821147' for field 'list_view' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.list_view = (ScrollListView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821293' for field 'photo' and method 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo = (NetworkedCacheableImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.choosePhoto();
        }
      });
    // The header save button is only wired, not stored, which is why reset has nothing to clear
    // for it.
    view = finder.findById(source, zj.health.zyyy.R.id.header_right_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821173' for method 'header_right_btn' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.getType();
        }
      });
  }

  /**
   * Only the field references are cleared; click listeners already set on the views remain
   * attached.
   */
  public static void reset(CheckType2EditActivity target) {
    target.time = null;
    target.list_view = null;
    target.photo = null;
  }
}
