/*
 * A map point with a kind code and contact text, passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the six fields in the same
 * order, and CREATOR rebuilds each instance through that constructor.
 */
package com.health.zyyy.patient.home.activity.hospital.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HospitalLocationModel implements Parcelable {
    /**
     * The five codes, 0 to 4, are the values meant for the type field.
     */
    public static final int TYPE_BUS = 0;
    public static final int TYPE_DRIVE = 1;
    public static final int TYPE_WALK = 2;
    public static final int TYPE_START = 3;
    public static final int TYPE_END = 4;
    public int type;
    public double latitude;
    public double longitude;
    public String name;
    public String address;
    public String phone;

    public HospitalLocationModel() {

    }

    /**
     * 序列化
     *
     * @param in
     */
    protected HospitalLocationModel(Parcel in) {
        // Reads must follow the exact order writeToParcel writes: one int, two doubles, then three
        // strings. Adding a field means changing both methods in step, or later values are read
        // into the wrong fields.
        this.type       = in.readInt();
        this.latitude   =  in.readDouble();
        this.longitude  = in.readDouble();
        this.name       = in.readString();
        this.address    = in.readString();
        this.phone      = in.readString();
    }

    public static final Creator<HospitalLocationModel> CREATOR = new Creator<HospitalLocationModel>() {
        @Override
        public HospitalLocationModel createFromParcel(Parcel in) {
            return new HospitalLocationModel(in);
        }

        @Override
        public HospitalLocationModel[] newArray(int size) {
            return new HospitalLocationModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
            out.writeInt(this.type);
            out.writeDouble(this.latitude);
            out.writeDouble(this.longitude);
            out.writeString(this.name);
            out.writeString(this.address);
            out.writeString(this.phone);
    }
}
