/*
 * Copies id and target_id as longs, and name, url, type, is_read and status as strings, from
 * source into a ListItemMyDoctor.
 */
package com.health.zyyy.patient.service.activity.groupDoctor.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemMyDoctor$$JsonBuilder {
  public static void inject(JsonInject.Finder finder, ListItemMyDoctor target, JSONObject source) {
    Object object;

    object = finder.opt(source, "id");
    if(object != null) {
      target.id = Utils.asLong(object);
    }

    object = finder.opt(source, "name");
    if(object != null) {
      target.name = Utils.asString(object);
    }

    object = finder.opt(source, "url");
    if(object != null) {
      target.url = Utils.asString(object);
    }

    object = finder.opt(source, "type");
    if(object != null) {
      target.type = Utils.asString(object);
    }

    object = finder.opt(source, "is_read");
    // Keys the finder returns null for are skipped. A row whose JSON lacks is_read therefore keeps
    // it null, and the adapter shows its news marker.
    if(object != null) {
      target.is_read = Utils.asString(object);
    }

    object = finder.opt(source, "status");
    if(object != null) {
      target.status = Utils.asString(object);
    }

    object = finder.opt(source, "target_id");
    if(object != null) {
      target.target_id = Utils.asLong(object);
    }
  }
}
