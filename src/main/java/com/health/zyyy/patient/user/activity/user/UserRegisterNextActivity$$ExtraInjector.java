/*
 * Copies the required "phone" and "code" extras from the source into phoneNumber and authCode, in
 * that order, casting each to String. An absent or null extra throws IllegalStateException, so a
 * missing code still leaves phoneNumber assigned.
 */
package com.health.zyyy.patient.user.activity.user;

import com.f2prateek.dart.Dart;

public class UserRegisterNextActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, UserRegisterNextActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "phone");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'phone' for field 'phone' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.phoneNumber = (String) object;
    object = finder.getExtra(source, "code");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'code' for field 'code' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.authCode = (String) object;
  }
}
