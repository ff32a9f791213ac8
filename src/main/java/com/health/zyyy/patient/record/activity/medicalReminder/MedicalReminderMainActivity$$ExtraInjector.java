/*
 * Copies the "id" intent extra into MedicalReminderMainActivity.alarmId, unboxing it as a Long.
 * When the extra is absent, the field keeps its current value.
 */
package com.health.zyyy.patient.record.activity.medicalReminder;

import com.f2prateek.dart.Dart;

public class MedicalReminderMainActivity$$ExtraInjector
{
    public static void inject(Dart.Finder finder, MedicalReminderMainActivity target, Object source)
    {
        Object object;

        object = finder.getExtra(source, "id");
        if (object != null)
        {
            target.alarmId = (Long) object;
        }
    }
}
