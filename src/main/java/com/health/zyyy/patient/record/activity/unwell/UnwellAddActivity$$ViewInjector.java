/*
 * Binds the four views of the add screen to the activity's fields and wires three click handlers:
 * the time text calls getType, the photo view calls pickPhoto, and the header's right button calls
 * submit. Each lookup throws IllegalStateException when its view is absent, so the layout must
 * contain all five ids. reset clears the four fields but leaves the listeners on the views.
 */
package com.health.zyyy.patient.record.activity.unwell;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qq.mid.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class UnwellAddActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UnwellAddActivity target, Object source) {
    // One view variable is reused for each lookup in turn, so each cast and listener must follow
    // its own lookup.
    View view;
    view = finder.findById(source, R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821295' for field 'time' and method 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          // The time view calls getType, which opens the date dialog.
          target.getType();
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
          target.pickPhoto();
        }
      });
    // The header button is looked up only to attach submit; it has no field, so reset does not
    // touch it.
    view = finder.findById(source, zj.health.zyyy.R.id.header_right_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821173' for method 'header_right_btn' was not found. If this view is optional add '@Optional' annotation.");
    }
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
  public static void reset(UnwellAddActivity target) {
    target.time = null;
    target.detail = null;
    target.sympton = null;
    target.photo = null;
  }
}
