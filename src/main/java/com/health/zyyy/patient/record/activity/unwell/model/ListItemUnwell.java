/*
 * Holds one discomfort-history record that arrives as JSON and can be passed between Android
 * components as a Parcel. The seven @JsonBuilder fields are filled by JsonInject from a
 * JSONObject. status has no annotation, so JSON parsing leaves it at 0, but it still travels
 * through the parcel.
 */
package com.health.zyyy.patient.record.activity.unwell.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemUnwell implements Parcelable{

    @JsonBuilder
    public long id;
    @JsonBuilder
    public String body_name;
    @JsonBuilder
    public String time;
    @JsonBuilder
    public String detail;
    @JsonBuilder
    public String sympton;
    @JsonBuilder
    public String url;
    @JsonBuilder
    public String is_update;
    public int status=0;

    public ListItemUnwell(){

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: one long, six strings, then
     * one int. A change to either order must be mirrored in the other, or values land in the wrong
     * fields.
     */
    protected ListItemUnwell(Parcel in) {
        id = in.readLong();
        body_name = in.readString();
        time = in.readString();
        detail = in.readString();
        sympton = in.readString();
        url = in.readString();
        is_update = in.readString();
        status = in.readInt();
    }

    /**
     * Called by the tasks with the "model" object of a response, which may be null when that key
     * is absent.
     */
    public ListItemUnwell(JSONObject json) {
        JsonInject.inject(this,json);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(body_name);
        dest.writeString(time);
        dest.writeString(detail);
        dest.writeString(sympton);
        dest.writeString(url);
        dest.writeString(is_update);
        dest.writeInt(status);
    }

    /**
     * Android uses this to rebuild instances from a Parcel, and each one goes through the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<ListItemUnwell> CREATOR = new android.os.Parcelable.Creator<ListItemUnwell>() {

        @Override
        public ListItemUnwell createFromParcel(Parcel source) {
            return new ListItemUnwell(source);
        }


        @Override
        public ListItemUnwell[] newArray(int size) {
            return new ListItemUnwell[size];
        }


    };
}
