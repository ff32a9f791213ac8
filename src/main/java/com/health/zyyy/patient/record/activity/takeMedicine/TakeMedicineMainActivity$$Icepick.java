/*
 * Saves and restores the activity's itemPosition under the key "item_position" in a Bundle, so the
 * row chosen for edit or delete outlives recreation of the activity; a forwards to saveState and b
 * to restoreState, each casting the target to the activity type.
 */
package com.health.zyyy.patient.record.activity.takeMedicine;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class TakeMedicineMainActivity$$Icepick<T extends TakeMedicineMainActivity> extends Injector.Object {
    private static final Map<String, Bundler<?>> bundlers = new HashMap<String, Bundler<?>>();
    private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.record.activity.takeMedicine.TakeMedicineMainActivity$$Icepick.", bundlers);

    @Override public void a(java.lang.Object target, Bundle state) {
        saveState((T) target, state);
    }

    @Override public void b(java.lang.Object target, Bundle state) {
        restoreState((T) target, state);
    }

    public void restoreState(T target, Bundle state) {
        // A null Bundle means nothing was saved, so itemPosition keeps its current value.
        if (state == null) return;
        target.itemPosition = helper.k(state,"item_position");
        super.b(target, state);
    }

    public void saveState(T target, Bundle state) {
        super.a(target, state);
        helper.a(state,"item_position", target.itemPosition);
    }
}
