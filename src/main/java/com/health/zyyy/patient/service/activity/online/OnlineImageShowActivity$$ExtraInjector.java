/*
 * Copies the required "path" intent extra into imagePath through Dart; a missing extra throws
 * IllegalStateException, and a value that is not a String throws ClassCastException.
 */
package com.health.zyyy.patient.service.activity.online;

import com.f2prateek.dart.Dart;

public class OnlineImageShowActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, OnlineImageShowActivity target, Object source) {
        			Object object;

        object = finder.getExtra(source, "path");
        if (object != null) {
          target.imagePath = (String) object;
        } else {
          throw new IllegalStateException("Required extra with key 'path' for field 'path' was not found. If this extra is optional add '@Nullable' annotation.");
        }
  }
}
