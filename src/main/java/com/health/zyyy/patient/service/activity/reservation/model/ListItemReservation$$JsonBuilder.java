/*
 * Copies nine fields of a ListItemReservation from a JSONObject. Each key is looked up through the
 * finder and, when a value comes back, converted with Utils to a long or a String and assigned. A
 * key that yields null leaves its field at its current value, so on a newly built object absent
 * keys keep the Java defaults: 0 for id and null for the strings.
 */
package com.health.zyyy.patient.service.activity.reservation.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemReservation$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, ListItemReservation target, JSONObject source) {
    Object temp;

    temp = finder.opt(source, "id");
    if (temp != null) {
      target.id = Utils.asLong(temp);
    }

    temp = finder.opt(source, "lcjc");
    if (temp != null) {
      target.lcjc = Utils.asString(temp);
    }

    temp = finder.opt(source, "name");
    if (temp != null) {
      target.name = Utils.asString(temp);
    }

    temp = finder.opt(source, "belong");
    if (temp != null) {
      target.belong = Utils.asString(temp);
    }

    temp = finder.opt(source, "sysjc");
    if (temp != null) {
      target.sysjc = Utils.asString(temp);
    }

    temp = finder.opt(source, "yqjc");
    if (temp != null) {
      target.yqjc = Utils.asString(temp);
    }

    temp = finder.opt(source, "m_cost");
    if (temp != null) {
      target.m_cost = Utils.asString(temp);
    }

    temp = finder.opt(source, "f_cost");
    if (temp != null) {
      target.f_cost = Utils.asString(temp);
    }

    temp = finder.opt(source, "other");
    if (temp != null) {
      target.other = Utils.asString(temp);
    }

  }
}
