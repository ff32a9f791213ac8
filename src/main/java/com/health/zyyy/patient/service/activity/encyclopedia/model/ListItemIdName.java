/*
 * Pairs a long id with a name, built from JSON, empty, or from given values. ById orders such
 * items by id.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.model;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import java.util.Comparator;

import org.json.JSONObject;

public class ListItemIdName {
    @JsonBuilder
    public long id;
    @JsonBuilder
    public String name;

    public ListItemIdName(JSONObject obj) {
        JsonInject.inject(this, obj);
    }

    public ListItemIdName() {
    }

    public ListItemIdName(long id, String name) {
        this.name = name;
        this.id = id;
    }

    static public class ById<E extends ListItemIdName> implements Comparator<E> {
        @Override
        public int compare(E lhs, E rhs) {
            // Subtracts the ids and casts the result to int: ids 7 and 3 give 4, so the item with
            // id 7 sorts after the one with id 3.
            return (int) (lhs.id - rhs.id);
        }
    }
}
