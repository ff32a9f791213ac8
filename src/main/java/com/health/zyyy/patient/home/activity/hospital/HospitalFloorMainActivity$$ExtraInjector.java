/*
 * Copies the required "id" and "name" extras from source into a HospitalFloorMainActivity,
 * throwing IllegalStateException when either is absent.
 */
package com.health.zyyy.patient.home.activity.hospital;

import com.f2prateek.dart.Dart;

public class HospitalFloorMainActivity$$ExtraInjector {
	public static void inject(Dart.Finder finder, final HospitalFloorMainActivity target, Object source) {
		Object bundle;
		bundle = finder.getExtra(source, "id");
		if (bundle == null) {
			throw new IllegalStateException("Required extra with key 'id' for field 'id' was not found. If this extra is optional add '@Nullable' annotation.");
		}
		// An int put with Intent.putExtra comes back here as an Integer, and unboxing fills the
		// int field.
		target.id = (Integer) bundle;
		bundle = finder.getExtra(source, "name");
		if (bundle == null) {
			throw new IllegalStateException("Required extra with key 'name' for field 'name' was not found. If this extra is optional add '@Nullable' annotation.");
		}
		target.name = (java.lang.String) bundle;
	}
}
