/*
 * Saves and restores ReportMainActivity's reportType in an Android Bundle under the key "type",
 * using the shared HELPER for the typed reads and writes. Both directions also call the parent
 * injector so that inherited state is handled.
 */
package com.health.zyyy.patient.home.activity.report;

import android.os.Bundle;

public class ReportMainActivity$$Icepick<T extends com.health.zyyy.patient.home.activity.report.ReportMainActivity> extends icepick.Injector.Object<T>
{
    private static final java.util.Map<String, icepick.Bundler<?>> BUNDLERS = new java.util.HashMap<String, icepick.Bundler<?>>();

    private static final icepick.Injector.Helper HELPER = new icepick.Injector.Helper("com.health.zyyy.patient.home.activity.report.ReportMainActivity$$Icepick.", BUNDLERS);

    @Override public void restore(T target, Bundle state)
    {
        // A null bundle means there is no saved state, so reportType keeps the value it already
        // holds.
        if (state != null)
        {
            target.reportType = HELPER.getInt(state, "type");
            super.restore(target, state);
        }
    }

    @Override public void save(T target, Bundle state)
    {
        super.save(target, state);
        HELPER.putInt(state, "type", target.reportType);
    }
}
