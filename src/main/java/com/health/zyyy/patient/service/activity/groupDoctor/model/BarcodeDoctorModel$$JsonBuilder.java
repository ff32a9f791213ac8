/*
 * Copies the name, type, url and invitation_code keys from source into a BarcodeDoctorModel as
 * strings.
 */
package com.health.zyyy.patient.service.activity.groupDoctor.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class BarcodeDoctorModel$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, BarcodeDoctorModel target, JSONObject source) {
    Object object;

    object = finder.opt(source, "name");
    // When the finder returns null for a key, that key is skipped, so the field keeps its previous
    // value, which is null for a new model.
    if(object != null) {
      target.name = Utils.asString(object);
    }

    object = finder.opt(source, "type");
    if(object != null) {
      target.type = Utils.asString(object);
    }

    object = finder.opt(source, "url");
    if(object != null) {
      target.url = Utils.asString(object);
    }

    object = finder.opt(source, "invitation_code");
    if(object != null) {
      target.invitation_code = Utils.asString(object);
    }
  }
}
