/*
 * Copies a disease record from JSON into a DiseaseDetailModel. The two numeric keys, id and
 * class_id, go through Utils.asLong, and the ten text keys go through Utils.asString. Keys are
 * read one after another with finder.opt, and each assignment runs only when that lookup returns
 * non-null, so a key with no value leaves its field as it was.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class DiseaseDetailModel$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, final com.health.zyyy.patient.service.activity.encyclopedia.model.DiseaseDetailModel target, JSONObject source) {
    Object value;
    value = finder.opt(source, "id");
    if (value != null) {
      // A null from opt skips the assignment, so a freshly constructed model keeps id at 0.
      target.id = com.pelvofen.json.internal.Utils.asLong(value);
    }
    value = finder.opt(source, "name");
    if (value != null) {
      target.name = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "class_id");
    if (value != null) {
      // class_id is the second long field; like id, it keeps 0 when no value is found.
      target.class_id = com.pelvofen.json.internal.Utils.asLong(value);
    }
    value = finder.opt(source, "class_name");
    if (value != null) {
      target.class_name = com.pelvofen.json.internal.Utils.asString(value);
    }
    // The remaining keys are all text and follow the same read, check and assign pattern.
    value = finder.opt(source, "reason_description");
    if (value != null) {
      target.reason_description = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "symptom_description");
    if (value != null) {
      target.symptom_description = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "checking");
    if (value != null) {
      target.checking = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "diagnosis");
    if (value != null) {
      target.diagnosis = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "prevention");
    if (value != null) {
      target.prevention = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "concurrent");
    if (value != null) {
      target.concurrent = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "treatment");
    if (value != null) {
      target.treatment = com.pelvofen.json.internal.Utils.asString(value);
    }
    value = finder.opt(source, "introduction");
    if (value != null) {
      target.introduction = com.pelvofen.json.internal.Utils.asString(value);
    }
  }
}
