/*
 * Binds the four views of the edit screen to the activity's fields and wires three click handlers.
 * Here the time view calls showDatePicker, the photo view calls getType, which picks a photo, and
 * the header's right button calls submit. Each lookup throws IllegalStateException when its view
 * is absent, so the layout must contain all five ids. reset clears the four fields but leaves the
 * listeners on the views.
 */
package com.health.zyyy.patient.record.activity.unwell;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qq.mid.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class UnwellEditActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UnwellEditActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821295' for field 'time' and method 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          // The time view opens the date dialog through showDatePicker.
          target.showDatePicker();
        }
      });
    view = finder.findById(source, zj.health.zyyy.R.id.detail);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821550' for field 'detail' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.detail = (EditText) view;
    view = finder.findById(source, zj.health.zyyy.R.id.sympton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821571' for field 'sympton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sympton = (EditText) view;
    view = finder.findById(source, zj.health.zyyy.R.id.photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821293' for field 'photo' and method 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo = (NetworkedCacheableImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          // The photo view calls getType, which starts the photo pick on this screen.
          target.getType();
        }
      });
    view = finder.findById(source, zj.health.zyyy.R.id.header_right_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821173' for method 'header_right_btn' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The header button has no field; it exists here only to trigger submit.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.submit();
        }
      });
  }

  /**
   * Nulls only the four injected fields.
   */
  public static void reset(UnwellEditActivity target) {
    target.time = null;
    target.detail = null;
    target.sympton = null;
    target.photo = null;
  }
}
