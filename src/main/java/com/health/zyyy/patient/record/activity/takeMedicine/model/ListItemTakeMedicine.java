/*
 * Holds one medication entry as public fields that can be filled from a JSONObject and passed
 * between Android components as a Parcelable. The JSON constructor hands the object and the JSON
 * to JsonInject, which fills the annotated fields. The parcel constructor and writeToParcel move
 * all ten fields, state included, in one fixed order, so the two must be changed together.
 */
package com.health.zyyy.patient.record.activity.takeMedicine.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemTakeMedicine implements Parcelable {

    @JsonBuilder
    public long id;
    @JsonBuilder
    public String drug_name;
    @JsonBuilder
    public String drug_dose;
    @JsonBuilder
    public String unit;
    @JsonBuilder
    public String frequency;
    @JsonBuilder
    public String start_time;
    @JsonBuilder
    public String stop_time;
    @JsonBuilder
    public String drug_way;
    @JsonBuilder
    public String is_update;

    /**
     * Not annotated for JSON, so it starts at 0 and only travels through the parcel.
     */
    public int state = 0;

    /**
     * The untyped createFromParcel and newArray overrides delegate to the typed helpers
     * parseParcel and createArray, so each unparcel path goes through the protected Parcel
     * constructor.
     */
    public static final Creator<ListItemTakeMedicine> CREATOR = new Creator() {
        public ListItemTakeMedicine parseParcel(Parcel source) {
            return new ListItemTakeMedicine(source);
        }

        public ListItemTakeMedicine[] createArray(int size) {
            return new ListItemTakeMedicine[size];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return parseParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }
    };

    public ListItemTakeMedicine() {
    }

    public ListItemTakeMedicine(JSONObject json) {
        JsonInject.inject(this, json);
    }

    /**
     * The read order must match writeToParcel exactly, field for field: long id, eight strings,
     * then the int state. Swapping two reads would put one field's value into another, or misread
     * the stream.
     */
    protected ListItemTakeMedicine(Parcel in) {
        this.id = in.readLong();
        this.drug_name = in.readString();
        this.drug_dose = in.readString();
        this.unit = in.readString();
        this.frequency = in.readString();
        this.start_time = in.readString();
        this.stop_time = in.readString();
        this.drug_way = in.readString();
        this.is_update = in.readString();
        this.state = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.drug_name);
        dest.writeString(this.drug_dose);
        dest.writeString(this.unit);
        dest.writeString(this.frequency);
        dest.writeString(this.start_time);
        dest.writeString(this.stop_time);
        dest.writeString(this.drug_way);
        dest.writeString(this.is_update);
        // State is written last, matching its final read in the Parcel constructor.
        dest.writeInt(this.state);
    }
}
