/*
 * Copies the required user_name extra from the launch source into UserRegisterActivity.userName,
 * stopping with an exception when it is absent.
 */
package com.health.zyyy.patient.user.activity.user;

import com.f2prateek.dart.Dart;

public class UserRegisterActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, UserRegisterActivity target, Object source) {
    Object object;

    object = finder.getExtra(source, "user_name");
    // A missing extra throws IllegalStateException here instead of leaving userName null.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'user_name' for field 'user_name' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.userName = (String) object;
  }
}
