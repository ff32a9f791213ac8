/*
 * Saves EducationContextActivity's five state fields into a Bundle and restores them from it under
 * fixed keys, chaining to the parent injector so superclass state is handled as well. a delegates
 * to saveFields and b delegates to restoreFields.
 */
package com.health.zyyy.patient.service.activity.education;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class EducationContextActivity$$Icepick<T extends EducationContextActivity> extends Injector.Object {
    private static final Map<String, Bundler<?>> bundlers = new HashMap<>();
    private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.service.activity.education.EducationContextActivity$$Icepick.", bundlers);

    @Override
    public void a(java.lang.Object target, Bundle state) {
        saveFields((T) target, state);
    }

    @Override
    public void b(java.lang.Object target, Bundle state) {
        restoreFields((T) target, state);
    }

    public void restoreFields(T target, Bundle state) {
        // A null bundle, as on a fresh start, leaves every field unchanged, including the
        // superclass's.
        if (state != null) {
            target.notebookId = helper.n(state, "notebook_id");
            target.name = helper.z(state, "name");
            // pageCount is stored under the key "number", not under its field name, so the key
            // must stay the same in both methods.
            target.pageCount = helper.n(state, "number");
            target.feedbackUrl = helper.z(state, "feedback_url");
            target.feedbackFlag = helper.z(state, "is_feedback");
            super.b(target, state);
        }
    }

    public void saveFields(T target, Bundle state) {
        // Superclass state is written before these fields here, while restoreFields reads it after
        // them.
        super.a(target, state);
        helper.a(state, "notebook_id", target.notebookId);
        helper.a(state, "name", target.name);
        helper.a(state, "number", target.pageCount);
        helper.a(state, "feedback_url", target.feedbackUrl);
        helper.a(state, "is_feedback", target.feedbackFlag);
    }
}
