/*
 * Finds the image view in the source and stores it in the activity's image field, throwing
 * IllegalStateException if it is absent; reset sets image back to null.
 */
package com.health.zyyy.patient.home.activity.register;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.qq.mid.R;

public class PatientGetTreateCardActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PatientGetTreateCardActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820652' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.image = (ImageView)view;
  }

  public static void reset(PatientGetTreateCardActivity target) {
    target.image = null;
  }
}
