/*
 * Copies the nine JSON keys of a medication entry into a ListItemTakeMedicine, reading each key
 * through the supplied finder. A field is written only when finder.opt returns a non-null value
 * for its key, so a key the finder reports as missing leaves that field at whatever the target
 * already holds. The id goes through Utils.asLong and the other eight keys through Utils.asString.
 */
package com.health.zyyy.patient.record.activity.takeMedicine.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemTakeMedicine$$JsonBuilder {
    public static void inject(JsonInject.Finder finder, ListItemTakeMedicine target, JSONObject source) {
        Object id = finder.opt(source, "id");
        if (id != null) {
            // The id is the only numeric field, so on a freshly built target it stays 0 when this
            // key is missing.
            target.id = Utils.asLong(id);
        }
        Object drug_name = finder.opt(source, "drug_name");
        if (drug_name != null) {
            target.drug_name = Utils.asString(drug_name);
        }
        Object drug_dose = finder.opt(source, "drug_dose");
        if (drug_dose != null) {
            target.drug_dose = Utils.asString(drug_dose);
        }
        Object unit = finder.opt(source, "unit");
        if (unit != null) {
            target.unit = Utils.asString(unit);
        }
        Object frequency = finder.opt(source, "frequency");
        if (frequency != null) {
            target.frequency = Utils.asString(frequency);
        }
        Object start_time = finder.opt(source, "start_time");
        if (start_time != null) {
            target.start_time = Utils.asString(start_time);
        }
        Object stop_time = finder.opt(source, "stop_time");
        if (stop_time != null) {
            target.stop_time = Utils.asString(stop_time);
        }
        Object drug_way = finder.opt(source, "drug_way");
        if (drug_way != null) {
            target.drug_way = Utils.asString(drug_way);
        }
        // The state field of the target is not touched here, so it keeps its own value.
        Object is_update = finder.opt(source, "is_update");
        if (is_update != null) {
            target.is_update = Utils.asString(is_update);
        }
    }
}
