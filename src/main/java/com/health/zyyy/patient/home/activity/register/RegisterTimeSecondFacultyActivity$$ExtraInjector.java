/*
 * Reads the required extra "id" as a Long into the activity's departmentId field, throwing
 * IllegalStateException when it is missing; an id put as an int, e.g. 5, fails the Long cast.
 */
package com.health.zyyy.patient.home.activity.register;

import com.f2prateek.dart.Dart;

public class RegisterTimeSecondFacultyActivity$$ExtraInjector
  {
    public static void inject(Dart.Finder finder, RegisterTimeSecondFacultyActivity activity, Object source)
    {
      Object extra = finder.getExtra(source, "id");
      if (extra == null)
        throw new IllegalStateException("Required extra with key 'id' for field 'id' was not found. If this extra is optional add '@Nullable' annotation.");
      activity.departmentId = ((java.lang.Long)extra).longValue();
    }
  }
