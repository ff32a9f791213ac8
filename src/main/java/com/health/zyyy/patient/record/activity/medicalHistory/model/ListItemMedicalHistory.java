/*
 * Holds one medical-history list entry; the JSONObject constructor fills the annotated fields
 * through JsonInject, while the no-argument constructor leaves them at their defaults.
 */
package com.health.zyyy.patient.record.activity.medicalHistory.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemMedicalHistory {
    @JsonBuilder
    public long id;
    @JsonBuilder
    public String name;
    @JsonBuilder
    public String detail;
    @JsonBuilder
    public String type;
    @JsonBuilder
    public String time;
    @JsonBuilder
    public String is_update;

    public ListItemMedicalHistory() {
    }

    public ListItemMedicalHistory(JSONObject json) {
        JsonInject.inject(this, json);
    }

    /**
     * Not annotated, so JSON injection never sets it; it starts at 0.
     */
    public int status = 0;
}
