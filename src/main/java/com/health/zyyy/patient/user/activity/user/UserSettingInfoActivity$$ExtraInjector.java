/*
 * Copies the "complete" intent extra into completeFlag, leaving the field unchanged when the extra
 * is absent or null.
 */
package com.health.zyyy.patient.user.activity.user;

import com.f2prateek.dart.Dart;

public class UserSettingInfoActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, UserSettingInfoActivity target, Object source) {
    Object temp;
    temp = finder.getExtra(source, "complete");
    if (temp != null) target.completeFlag = (String) temp;
  }
}
