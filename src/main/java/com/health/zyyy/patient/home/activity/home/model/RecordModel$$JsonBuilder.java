/*
 * Copies seventeen keys of a record JSON object into the like-named fields of a RecordModel. The
 * keys form six groups: disease, medication, report, discomfort, check and operation. Each group
 * has a name and a date, and every group but report also has a status. Each key is read through
 * the finder and assigned through Utils.f only when the result is non-null, so a missing key never
 * overwrites a field. Injecting into a RecordModel that already holds values updates only the keys
 * present.
 */
package com.health.zyyy.patient.home.activity.home.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

/**
 * RecordModel
 */

public class RecordModel$$JsonBuilder {

    /**
     * object is reused for every key, and only the null check on its latest value decides whether
     * each assignment runs.
     */
    public static void inject(JsonInject.Finder finder, RecordModel target, JSONObject data) {
        Object object;
        // Key order does not matter, since each assignment touches a distinct field.
        object = finder.opt(data, "disease_status");
        if (object != null) {
            target.disease_status = Utils.f(object);
        }
        object = finder.opt(data, "disease_name");
        if (object != null) {
            target.disease_name = Utils.f(object);
        }
        object = finder.opt(data, "disease_date");
        if (object != null) {
            target.disease_date = Utils.f(object);
        }
        object = finder.opt(data, "medication_status");
        if (object != null) {
            target.medication_status = Utils.f(object);
        }
        object = finder.opt(data, "medication_name");
        if (object != null) {
            target.medication_name = Utils.f(object);
        }
        object = finder.opt(data, "medication_date");
        if (object != null) {
            target.medication_date = Utils.f(object);
        }
        // The report group has no report_status key, so only its name and date are read.
        object = finder.opt(data, "report_name");
        if (object != null) {
            target.report_name = Utils.f(object);
        }
        object = finder.opt(data, "report_date");
        if (object != null) {
            target.report_date = Utils.f(object);
        }
        object = finder.opt(data, "discomfort_status");
        if (object != null) {
            target.discomfort_status = Utils.f(object);
        }
        object = finder.opt(data, "discomfort_name");
        if (object != null) {
            target.discomfort_name = Utils.f(object);
        }
        object = finder.opt(data, "discomfort_date");
        if (object != null) {
            target.discomfort_date = Utils.f(object);
        }
        object = finder.opt(data, "check_status");
        if (object != null) {
            target.check_status = Utils.f(object);
        }
        object = finder.opt(data, "check_name");
        if (object != null) {
            target.check_name = Utils.f(object);
        }
        object = finder.opt(data, "check_date");
        if (object != null) {
            target.check_date = Utils.f(object);
        }
        object = finder.opt(data, "operation_status");
        if (object != null) {
            target.operation_status = Utils.f(object);
        }
        object = finder.opt(data, "operation_name");
        if (object != null) {
            target.operation_name = Utils.f(object);
        }
        object = finder.opt(data, "operation_date");
        if (object != null) {
            target.operation_date = Utils.f(object);
        }

    }

}
