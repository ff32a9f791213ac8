/*
 * Saves and restores MedicalReminderMainActivity's position and alarmId through a Bundle for
 * Icepick. Both methods use the keys "item_position" and "id" and one shared static helper, so the
 * keys written in a are the same keys read back in b.
 */
package com.health.zyyy.patient.record.activity.medicalReminder;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MedicalReminderMainActivity$$Icepick<T extends MedicalReminderMainActivity> extends Injector.Object<T>
{

    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private static final Injector.Helper HELPER = new Injector.Helper("com.health.zyyy.patient.record.activity.medicalReminder.MedicalReminderMainActivity$$Icepick.", BUNDLERS);

    @Override
    public void a(T target, Bundle state)
    {
        super.a(target, state);
        HELPER.a(state, "item_position", target.position);
        HELPER.a(state, "id", target.alarmId);
    }

    @Override
    public void b(T target, Bundle state)
    {
        // A null Bundle means nothing was saved, so nothing is restored and both fields keep their
        // current values.
        if (state == null) return;
        target.position = HELPER.k(state, "item_position");
        target.alarmId = HELPER.n(state, "id");
        super.b(target, state);
    }

}
