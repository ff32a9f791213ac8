/*
 * Restores a screen's fields with one call from onCreate: Dart injects the extras on first
 * creation, and Icepick restores @State fields after recreation. saveState is the matching half
 * for onSaveInstanceState.
 */
package com.health.zyyy.patient;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.f2prateek.dart.Dart;

import icepick.Icepick;

/**
 * Screen state: on first creation (no saved state) a screen's extras are injected into its
 * fields by its Dart {@code $$ExtraInjector}; after recreation its @State fields come back
 * from the saved state through Icepick.
 */
public final class BundleUtils {

    private BundleUtils() {
    }

    public static void restoreState(Object target, Bundle state) {
        // A null bundle means first creation, and only then are extras read. After recreation,
        // values come only from @State fields, so those must cover anything changed since the
        // screen opened.
        if (state == null) {
            if (target instanceof Activity) {
                Dart.inject((Activity) target);
            } else if (target instanceof Fragment) {
                Bundle arguments = ((Fragment) target).getArguments();
                // A support fragment without arguments is skipped, so its extra fields keep their
                // defaults.
                if (arguments != null) {
                    Dart.inject(target, arguments);
                }
            } else if (target instanceof android.app.Fragment) {
                Dart.inject((android.app.Fragment) target);
            }
        } else {
            Icepick.restoreInstanceState(target, state);
        }
    }

    public static void saveState(Object target, Bundle state) {
        Icepick.saveInstanceState(target, state);
    }
}
