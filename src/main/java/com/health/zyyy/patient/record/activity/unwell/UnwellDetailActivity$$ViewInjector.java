/*
 * Binds the four views of the detail screen to the activity's fields, all read-only text views
 * plus the photo. Only the photo gets a click handler, which calls openPhoto. Each lookup throws
 * IllegalStateException when its view is absent, and reset clears the four fields but leaves the
 * photo listener in place.
 */
package com.health.zyyy.patient.record.activity.unwell;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qq.mid.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class UnwellDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UnwellDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821295' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time = (TextView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.detail);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821550' for field 'detail' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Cast to TextView here, unlike the add and edit screens, where detail and sympton are
    // EditText fields.
    target.detail = (TextView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.sympton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821571' for field 'sympton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sympton = (TextView) view;
    view = finder.findById(source, zj.health.zyyy.R.id.photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821293' for field 'photo' and method 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.photo = (NetworkedCacheableImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.openPhoto();
        }
      });
  }

  /**
   * Nulls the four injected fields.
   */
  public static void reset(UnwellDetailActivity target) {
    target.time = null;
    target.detail = null;
    target.sympton = null;
    target.photo = null;
  }
}
