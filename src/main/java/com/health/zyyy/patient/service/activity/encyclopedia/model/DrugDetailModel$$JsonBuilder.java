/*
 * Fills a DrugDetailModel from a JSON object. id is converted with Utils.asLong, and the other ten
 * keys, from name through company, with Utils.asString. Each key is fetched by finder.opt and
 * assigned only when the result is non-null, so the model keeps its current value for any key that
 * yields nothing. The keys read here have the same names as the model's fields.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class DrugDetailModel$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, final com.health.zyyy.patient.service.activity.encyclopedia.model.DrugDetailModel target, JSONObject source) {
    Object value;
    value = finder.opt(source, "id");
    if (value != null) {
      // id is the only numeric field; when it is missing, a newly constructed model keeps 0.
      target.id = com.pelvofen.json.internal.Utils.asLong(value);
    }
    value = finder.opt(source, "name");
    if (value != null) {
      target.name = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "common_name");
    if (value != null) {
      target.common_name = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "forensic_classification");
    if (value != null) {
      target.forensic_classification = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "component");
    if (value != null) {
      target.component = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "dosage");
    if (value != null) {
      target.dosage = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "indication");
    if (value != null) {
      target.indication = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "contraindications");
    if (value != null) {
      target.contraindications = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "precautions");
    if (value != null) {
      target.precautions = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "adverse_reactions");
    if (value != null) {
      target.adverse_reactions = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "company");
    // company is the last key read; the method returns nothing, and its only effect is writing to
    // target.
    if (value != null) {
      target.company = com.pelvofen.json.internal.Utils.asString(value);
    }
  }
}
