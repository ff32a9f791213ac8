/*
 * Copies the two required intent extras, keyed "type" and "user_name", from the source into the
 * matching fields of UserForgetPasswordActivity, and throws IllegalStateException as soon as
 * either one is absent.
 */
package com.health.zyyy.patient.user.activity.user;

import com.f2prateek.dart.Dart;

public class UserForgetPasswordActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, UserForgetPasswordActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "type");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'type' for field 'type' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The Integer cast unboxes into the int field, so a value under "type" of any other class
    // fails here with ClassCastException before userName is read.
    target.type = (Integer) value;
    value = finder.getExtra(source, "user_name");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'user_name' for field 'user_name' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.userName = (String) value;
  }
}
