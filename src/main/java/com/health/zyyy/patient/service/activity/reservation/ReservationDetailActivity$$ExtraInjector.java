/*
 * Reads the id and position extras into a ReservationDetailActivity's reservationId and position;
 * ReservationMainActivity.next puts extras under these same keys.
 */
package com.health.zyyy.patient.service.activity.reservation;

import com.f2prateek.dart.Dart;

public class ReservationDetailActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, ReservationDetailActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "id");
    // A missing extra throws IllegalStateException, and a value of another boxed type fails the
    // cast.
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'id' for field 'id' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.reservationId = (Long) value;
    value = finder.getExtra(source, "position");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'position' for field 'position' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.position = (Integer) value;
  }
}
