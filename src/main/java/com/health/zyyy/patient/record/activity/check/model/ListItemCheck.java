/*
 * Describes one check-sheet list entry that can be filled from JSON through JsonInject or passed
 * between Android components as a Parcelable. count has no JSON key, but it is carried through the
 * parcel along with the six annotated fields.
 */
package com.health.zyyy.patient.record.activity.check.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemCheck implements Parcelable {

    @JsonBuilder
    public long id;

    @JsonBuilder
    public String name;

    @JsonBuilder
    public String type;

    @JsonBuilder
    public String check_time;

    @JsonBuilder
    public String is_update;

    @JsonBuilder
    public String is_picture;

    /**
     * Not mapped from JSON; it keeps whatever value callers assign and survives parcelling.
     */
    public int count = 0;

    public ListItemCheck() {
    }

    public ListItemCheck(JSONObject obj) {
        JsonInject.inject(this, obj);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.check_time);
        dest.writeString(this.is_update);
        dest.writeString(this.is_picture);
        dest.writeInt(this.count);
    }

    /**
     * Reads in the same order as writeToParcel: long, five strings, then int.
     */
    protected ListItemCheck(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.type = in.readString();
        this.check_time = in.readString();
        this.is_update = in.readString();
        this.is_picture = in.readString();
        this.count = in.readInt();
    }

    /**
     * Android uses this CREATOR to rebuild the entry, or an array of entries, from a Parcel.
     */
    public static final Parcelable.Creator<ListItemCheck> CREATOR = new Parcelable.Creator<ListItemCheck>() {
        @Override
        public ListItemCheck createFromParcel(Parcel source) {
            return new ListItemCheck(source);
        }

        @Override
        public ListItemCheck[] newArray(int size) {
            return new ListItemCheck[size];
        }
    };
}
