/*
 * Copies the required phone extra from the launch source into UserRegisterForgetActivity.phone,
 * throwing IllegalStateException when it is missing.
 */
package com.health.zyyy.patient.user.activity.user;

import com.f2prateek.dart.Dart;

public class UserRegisterForgetActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, UserRegisterForgetActivity target, Object source) {
    Object object;

    object = finder.getExtra(source, "phone");
    // There is no fallback: a missing phone extra stops injection here.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'phone' for field 'phone' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.phone = (String) object;
  }
}
