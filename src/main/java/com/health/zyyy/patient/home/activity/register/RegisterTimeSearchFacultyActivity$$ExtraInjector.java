/*
 * Copies the required string extra "keyword" from the source into the activity's keyword field,
 * throwing IllegalStateException when it is absent; a value of another type fails the String cast
 * instead.
 */
package com.health.zyyy.patient.home.activity.register;

import com.f2prateek.dart.Dart;

public class RegisterTimeSearchFacultyActivity$$ExtraInjector
  {
    public static void inject(Dart.Finder finder, RegisterTimeSearchFacultyActivity activity, Object source)
    {
      Object extra = finder.getExtra(source, "keyword");
      if (extra == null)
        throw new IllegalStateException("Required extra with key 'keyword' for field 'keyword' was not found. If this extra is optional add '@Nullable' annotation.");
      activity.keyword = ((java.lang.String)extra);
    }
  }
