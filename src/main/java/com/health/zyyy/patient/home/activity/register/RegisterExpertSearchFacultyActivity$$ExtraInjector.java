/*
 * Copies the required "keyword" intent extra from the source into the activity's keyword field. If
 * the extra is absent it throws an IllegalStateException, so the activity never goes on without a
 * keyword.
 */
package com.health.zyyy.patient.home.activity.register;

import com.f2prateek.dart.Dart;

public class RegisterExpertSearchFacultyActivity$$ExtraInjector
{
    public static void inject(Dart.Finder finder, RegisterExpertSearchFacultyActivity target, Object source) {
        Object object;
        object = finder.getExtra(source, "keyword");
        if (object == null)
        {
            throw new IllegalStateException(
                    "Required extra with key 'keyword' for field 'keyword' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        target.keyword = (String) object;
    }

}
