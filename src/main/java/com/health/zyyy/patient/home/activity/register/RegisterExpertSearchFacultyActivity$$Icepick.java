/*
 * Saves and restores the expert search activity's keyword field in a Bundle under the key
 * "keyword", through a static Injector.Helper built over a bundler map. The overrides a and b
 * forward to saveFields and restoreFields. Saving runs the superclass step before writing the
 * field; restoring runs it after reading the field.
 */
package com.health.zyyy.patient.home.activity.register;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RegisterExpertSearchFacultyActivity$$Icepick<T extends RegisterExpertSearchFacultyActivity>
        extends Injector.Object
{
    private static final Map<String, Bundler<?>> bundlers;

    static
    {
        bundlers = new HashMap();
        helper = new Injector.Helper(
                "com.health.zyyy.patient.home.activity.register.RegisterExpertSearchFacultyActivity$$Icepick.",
                RegisterExpertSearchFacultyActivity$$Icepick.bundlers);
    }

    private static final Injector.Helper helper;

    @Override
    public void a(java.lang.Object target, Bundle state) {
        saveFields((T) (RegisterExpertSearchFacultyActivity) target, state);
    }

    @Override
    public void b(java.lang.Object target, Bundle state) {
        restoreFields((T) (RegisterExpertSearchFacultyActivity) target, state);
    }

    public void restoreFields(T target, Bundle state)
    {
        // With a null Bundle nothing is read and the superclass step is skipped, so keyword keeps
        // whatever value it already had.
        if (state != null)
        {
            target.keyword =
                    RegisterExpertSearchFacultyActivity$$Icepick.helper.z(state,
                            "keyword");
            super.b(target, state);
        }
    }

    public void saveFields(T target, Bundle state)
    {
        super.a(target, state);
        RegisterExpertSearchFacultyActivity$$Icepick.helper.a(state, "keyword",
                target.keyword);
    }

}
