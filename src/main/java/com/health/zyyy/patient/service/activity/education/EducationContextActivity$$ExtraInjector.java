/*
 * Copies the required "notebook_id" intent extra into EducationContextActivity.notebookId and
 * throws IllegalStateException when the extra is absent. The value must be a boxed Long, because
 * it is cast before unboxing.
 */
package com.health.zyyy.patient.service.activity.education;

import com.f2prateek.dart.Dart;

public class EducationContextActivity$$ExtraInjector {
    public static void inject(Dart.Finder finder, final EducationContextActivity target, Object source) {
        Object value = finder.getExtra(source, "notebook_id");
        if (value == null) {
            throw new IllegalStateException("Required extra with key 'notebook_id' for field 'notebook_id' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        target.notebookId = ((Long) value).longValue();
    }
}
