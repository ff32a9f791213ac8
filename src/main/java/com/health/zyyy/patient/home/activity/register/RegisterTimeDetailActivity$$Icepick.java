/*
 * Saves and restores RegisterTimeDetailActivity's registerInfo in a Bundle under the key
 * "timeRegisterInfo", which differs from the field name. The work goes through a static
 * Injector.Helper. The overrides a and b forward to saveFields and restoreFields. The superclass
 * step runs first when saving and last when restoring.
 */
package com.health.zyyy.patient.home.activity.register;

import android.os.Bundle;

import com.health.zyyy.patient.home.activity.register.model.TimeRegisterInfo;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class RegisterTimeDetailActivity$$Icepick<T extends RegisterTimeDetailActivity>
        extends Injector.Object
{
    private static final Map<String, Bundler<?>> bundlers;

    static
    {
        bundlers = new HashMap();
        helper = new Injector.Helper(
                "com.health.zyyy.patient.home.activity.register.RegisterTimeDetailActivity$$Icepick.",
                RegisterTimeDetailActivity$$Icepick.bundlers);
    }

    private static final Injector.Helper helper;

    @Override
    public void a(java.lang.Object target, Bundle state) {
        saveFields((T) (RegisterTimeDetailActivity) target, state);
    }

    @Override
    public void b(java.lang.Object target, Bundle state) {
        restoreFields((T) (RegisterTimeDetailActivity) target, state);
    }

    public void restoreFields(T target, Bundle state) {
        // With a null Bundle nothing is read, so registerInfo keeps its current value. The
        // helper's result is cast to TimeRegisterInfo, so a value of another type under that key
        // fails here with a ClassCastException.
        if (state != null)
        {
            target.registerInfo = (TimeRegisterInfo) RegisterTimeDetailActivity$$Icepick.helper
                    .E(state, "timeRegisterInfo");
            super.b(target, state);
        }
    }

    public void saveFields(T target, Bundle state) {
        super.a(target, state);
        RegisterTimeDetailActivity$$Icepick.helper.a(state, "timeRegisterInfo",
                target.registerInfo);
    }

}
