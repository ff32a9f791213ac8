/*
 * Copies id as a long, and name, department, position, barcode and type as strings, from source
 * into a ListItemAllDoctor.
 */
package com.health.zyyy.patient.service.activity.groupDoctor.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemAllDoctor$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, ListItemAllDoctor target, JSONObject source) {
    Object object;

    object = finder.opt(source, "id");
    // Each field is written only when the finder returns a non-null value, so missing keys leave
    // id at 0 and the strings null.
    if(object != null) {
      target.id = Utils.asLong(object);
    }

    object = finder.opt(source, "name");
    if(object != null) {
      target.name = Utils.asString(object);
    }

    object = finder.opt(source, "department");
    if(object != null) {
      target.department = Utils.asString(object);
    }

    object = finder.opt(source, "position");
    if(object != null) {
      target.position = Utils.asString(object);
    }

    object = finder.opt(source, "barcode");
    if(object != null) {
      target.barcode = Utils.asString(object);
    }

    object = finder.opt(source, "type");
    if(object != null) {
      target.type = Utils.asString(object);
    }
  }
}
