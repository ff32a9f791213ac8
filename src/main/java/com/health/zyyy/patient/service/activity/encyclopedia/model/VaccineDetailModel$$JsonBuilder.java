/*
 * Fills a VaccineDetailModel from a JSON object. id goes through Utils.asLong, and the eight
 * remaining keys, from name to memo, go through Utils.asString. Keys are read in a fixed sequence
 * with finder.opt, and each assignment runs only when the lookup returns non-null, so a key with
 * no value leaves its field unchanged.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class VaccineDetailModel$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, final com.health.zyyy.patient.service.activity.encyclopedia.model.VaccineDetailModel target, JSONObject source) {
    Object value;
    value = finder.opt(source, "id");
    if (value != null) {
      // A freshly constructed model keeps id 0 when no value comes back.
      target.id = com.pelvofen.json.internal.Utils.asLong(value);
    }
    value = finder.opt(source, "name");
    if (value != null) {
      target.name = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "bacterin_alphabet");
    if (value != null) {
      target.bacterin_alphabet = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "prophylaxis_disease");
    if (value != null) {
      target.prophylaxis_disease = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "inoculation_position");
    if (value != null) {
      target.inoculation_position = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "inoculation_way");
    if (value != null) {
      target.inoculation_way = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "inoculation_count");
    // inoculation_count and inoculation_dosage_count are stored as strings, so callers get them
    // without any numeric conversion.
    if (value != null) {
      target.inoculation_count = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "inoculation_dosage_count");
    if (value != null) {
      target.inoculation_dosage_count = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "memo");
    if (value != null) {
      target.memo = com.pelvofen.json.internal.Utils.asString(value);
    }
  }
}
