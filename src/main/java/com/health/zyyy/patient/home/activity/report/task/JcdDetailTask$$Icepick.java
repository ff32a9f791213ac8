/*
 * Saves and restores the name and barcode fields of a JcdDetailTask in an Android Bundle through
 * Icepick's helper. A rebuilt task then keeps the query that its ReportSettingPushActivity
 * redirect reads.
 */
package com.health.zyyy.patient.home.activity.report.task;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class JcdDetailTask$$Icepick<T extends com.health.zyyy.patient.home.activity.report.task.JcdDetailTask> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.home.activity.report.task.JcdDetailTask$$Icepick.", bundlers);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the fields keep their current values and the
    // parent restore is skipped as well.
    if (state != null) {
      target.name = helper.getString(state, "name");
      target.barcode = helper.getString(state, "barcode");
      super.restore(target, state);
    }
  }

  /**
   * The parent state is written first, then the two strings under the keys "name" and "barcode",
   * which restore reads back.
   */
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putString(state, "name", target.name);
    helper.putString(state, "barcode", target.barcode);
  }
}
