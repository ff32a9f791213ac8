/*
 * Copies the required "html" extra from the source into the activity's html field, and throws
 * IllegalStateException when the finder returns null for that key.
 */
package com.health.zyyy.patient.home.activity.register;

import com.f2prateek.dart.Dart;

public class IcbcPayActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final IcbcPayActivity target, Object source) {
    Object object = finder.getExtra(source, "html");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'html' for field 'html' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.html = (String)object;
  }
}
