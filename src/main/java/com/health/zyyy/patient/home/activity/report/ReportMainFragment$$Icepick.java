/*
 * Copies the fragment's reportType into and out of a state Bundle under the key "type", and calls
 * the parent injector so that superclass state is handled too.
 */
package com.health.zyyy.patient.home.activity.report;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ReportMainFragment$$Icepick<T extends ReportMainFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.home.activity.report.ReportMainFragment$$Icepick.", bundlers);

  @Override
  @SuppressWarnings("unchecked")
  public void restore(T target, Bundle state) {
    // A null bundle means there is nothing to restore, so reportType keeps its current value.
    if (state == null) {
      return;
    }
    target.reportType = helper.getInt(state, "type");
    super.restore(target, state);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void save(T target, Bundle state) {
    // Parent state is written before this class's own key, the reverse of the order used in
    // restore.
    super.save(target, state);
    helper.putInt(state, "type", target.reportType);
  }
}
