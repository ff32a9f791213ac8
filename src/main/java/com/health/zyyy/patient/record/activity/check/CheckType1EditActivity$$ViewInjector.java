/*
 * Binds the edit screen's date label, text field and photo view from the source by id, and routes
 * three clicks to the screen. The date label opens the date picker, the photo starts the photo
 * pick, and the header's right button runs the save. reset nulls the three stored views.
 */
package com.health.zyyy.patient.record.activity.check;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qq.mid.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class CheckType1EditActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CheckType1EditActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.time);
    // Each lookup is mandatory. A missing view throws IllegalStateException, and views bound
    // before it stay set.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821295' for field 'time' and method 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time = (TextView) view;
    // The date label is stored and also clickable, so its id must resolve to a TextView.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onDateClick();
        }
      });
    view = finder.findById(source, zj.health.zyyy.R.id.content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821294' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.content = (EditText) view;
    view = finder.findById(source, zj.health.zyyy.R.id.photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821293' for field 'photo' and method 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo = (NetworkedCacheableImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onPhotoClick();
        }
      });
    view = finder.findById(source, zj.health.zyyy.R.id.header_right_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821173' for method 'header_right_btn' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The header button is wired but not stored, so reset has nothing to clear for it.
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
   * Only the three stored views are dropped; the click listeners set in inject stay on their
   * views.
   */
  public static void reset(CheckType1EditActivity target) {
    target.time = null;
    target.content = null;
    target.photo = null;
  }
}
