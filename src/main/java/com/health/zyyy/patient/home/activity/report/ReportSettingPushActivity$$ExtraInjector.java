/*
 * Reads the "name", "barcode" and "type" intent extras into patientName, barcode and reportType of
 * ReportSettingPushActivity, in that order. Each extra is required: a missing one throws
 * IllegalStateException and leaves the earlier fields set.
 */
package com.health.zyyy.patient.home.activity.report;

import com.f2prateek.dart.Dart;

public class ReportSettingPushActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, com.health.zyyy.patient.home.activity.report.ReportSettingPushActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "name");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'name' for field 'name' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.patientName = (java.lang.String) object;
    object = finder.getExtra(source, "barcode");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'barcode' for field 'barcode' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.barcode = (java.lang.String) object;
    object = finder.getExtra(source, "type");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'type' for field 'type' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast means the caller must put type as a String extra, not an int.
    target.reportType = (java.lang.String) object;
  }
}
