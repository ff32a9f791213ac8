/*
 * Saves and restores a ReservationDetailActivity's reservationId and position through a Bundle
 * under the keys id and position. It uses an Icepick helper built with this class's name as a
 * prefix.
 */
package com.health.zyyy.patient.service.activity.reservation;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ReservationDetailActivity$$Icepick<T extends ReservationDetailActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<>();
  private static final Injector.Helper helper = new Injector.Helper("com.health.zyyy.patient.service.activity.reservation.ReservationDetailActivity$$Icepick.", ReservationDetailActivity$$Icepick.bundlers);
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putLong(state, "id", target.reservationId);
    helper.putInt(state, "position", target.position);
  }
  @Override public void restore(T target, Bundle state) {
    // With no saved Bundle, as on a first launch, both fields keep their current values.
    if (state == null) {
      return;
    }
    target.reservationId = helper.getLong(state, "id");
    target.position = helper.getInt(state, "position");
    super.restore(target, state);
  }
}
