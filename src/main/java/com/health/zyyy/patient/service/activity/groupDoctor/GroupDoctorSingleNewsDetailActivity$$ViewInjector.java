/*
 * Binds the content and time text views of GroupDoctorSingleNewsDetailActivity by id, throwing
 * IllegalStateException if either is missing. The time view's id comes from the com.qq.mid R
 * class, not from the app's own R class.
 */
package com.health.zyyy.patient.service.activity.groupDoctor;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class GroupDoctorSingleNewsDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorSingleNewsDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821294' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.content = (TextView) view;
    view = finder.findById(source, com.qq.mid.R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821295' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.time = (TextView) view;
  }

  /**
   * Nulls both fields so the activity holds no view references after a reset.
   */
  public static void reset(com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorSingleNewsDetailActivity target) {
    target.content = null;
    target.time = null;
  }
}
