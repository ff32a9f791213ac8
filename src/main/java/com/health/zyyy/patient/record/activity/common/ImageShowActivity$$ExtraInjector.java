/*
 * Copies the path and title extras from a source into an ImageShowActivity, and throws
 * IllegalStateException if either extra is absent.
 */
package com.health.zyyy.patient.record.activity.common;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class ImageShowActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, ImageShowActivity target, Object source) {
    Object extra;
    extra = finder.getExtra(source, "path");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'path' for field 'path' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast assumes the extra is a String; an extra of any other type throws
    // ClassCastException.
    target.imagePath = (String) extra;

    // imagePath is already assigned when title is checked, so a missing title fails after the path
    // has been set.
    extra = finder.getExtra(source, "title");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'title' for field 'title' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.title = (String) extra;
  }
}
