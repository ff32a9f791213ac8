/*
 * Holds one record of thirty-seven String fields that can be filled from a JSON object and passed
 * between Android components as a Parcelable. The JSON constructor fills the fields through
 * JsonInject. writeToParcel and the Parcel constructor carry every field across in one fixed
 * sequence. CREATOR links the Parcel constructor to Android's unparcelling.
 */
package com.health.zyyy.patient.service.activity.followUp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvofen.json.JsonBuilder;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class FpOutBedDetail implements Parcelable {

    @JsonBuilder
    public String SERIAL_NO;
    @JsonBuilder
    public String USER_ID;
    @JsonBuilder
    public String HOSPITAL_ID;
    @JsonBuilder
    public String PATIENT_ID;
    @JsonBuilder
    public String INP_NO;
    @JsonBuilder
    public String PATIENT_NAME;
    @JsonBuilder
    public String ADMISSION_WARD;
    @JsonBuilder
    public String BED_NO;
    @JsonBuilder
    public String SEX;
    @JsonBuilder
    public String Age;
    @JsonBuilder
    public String DATE_OF_BIRTH;
    @JsonBuilder
    public String PATHOLOGY_NO;
    @JsonBuilder
    public String ADMISSION_DATETIME;
    @JsonBuilder
    public String DISCHARGE_DATETIME;
    @JsonBuilder
    public String ADMISSION_TIMES;
    @JsonBuilder
    public String CHIEF_PHYSICIAN;
    @JsonBuilder
    public String ADMISSION_REASON;
    @JsonBuilder
    public String ADMITTING_DIAGNOSIS;
    @JsonBuilder
    public String DISCHARGE_DIAGNOSIS;
    @JsonBuilder
    public String ADMISSION_SITUATION;
    @JsonBuilder
    public String HOSPITAL_COURSE;
    @JsonBuilder
    public String DISCHARGE_SITUATION;
    @JsonBuilder
    public String DISCHARGE_SITUATION_T;
    @JsonBuilder
    public String DISCHARGE_SITUATION_P;
    @JsonBuilder
    public String DISCHARGE_SITUATION_R;
    @JsonBuilder
    public String DISCHARGE_SITUATION_BP;
    @JsonBuilder
    public String DISPOSITION;
    @JsonBuilder
    public String TIPS_SELF_CARE;
    @JsonBuilder
    public String TIPS_ACITIVITY;
    @JsonBuilder
    public String TIPS_DRUGS;
    @JsonBuilder
    public String TIPS_DIET;
    @JsonBuilder
    public String SURGICAL_SITE_MONITORING;
    @JsonBuilder
    public String DISCHARGE_DOCTOR_ORDER;
    @JsonBuilder
    public String EMERGENCY_TREATMENT;
    @JsonBuilder
    public String CHIEF_PHYSICIAN_SIGNATURE;
    @JsonBuilder
    public String RECORD_DATETIME;
    @JsonBuilder
    public String CREATE_DATETIME;

    /**
     * All thirty-seven fields are Strings with no initialiser, so any field that the injection
     * does not assign stays null.
     */
    public FpOutBedDetail(JSONObject x) {
        JsonInject.inject(this, x);
    }

    public int describeContents()
    {
        // Zero means the parcelled form contains no file descriptors, which holds because only
        // strings are written.
        return 0;
    }

    /**
     * flags is ignored; every field is written with writeString in declaration order, and the
     * Parcel constructor below reads them back by position alone, so the two sequences must keep
     * the same order and length.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        // A null field is written as a null string and comes back as null from readString, so
        // unset fields survive the round trip.
        dest.writeString(SERIAL_NO);
		dest.writeString(USER_ID);
		dest.writeString(HOSPITAL_ID);
		dest.writeString(PATIENT_ID);
		dest.writeString(INP_NO);
		dest.writeString(PATIENT_NAME);
		dest.writeString(ADMISSION_WARD);
		dest.writeString(BED_NO);
		dest.writeString(SEX);
		dest.writeString(Age);
		dest.writeString(DATE_OF_BIRTH);
		dest.writeString(PATHOLOGY_NO);
		dest.writeString(ADMISSION_DATETIME);
		dest.writeString(DISCHARGE_DATETIME);
		dest.writeString(ADMISSION_TIMES);
		dest.writeString(CHIEF_PHYSICIAN);
		dest.writeString(ADMISSION_REASON);
		dest.writeString(ADMITTING_DIAGNOSIS);
		dest.writeString(DISCHARGE_DIAGNOSIS);
		dest.writeString(ADMISSION_SITUATION);
		dest.writeString(HOSPITAL_COURSE);
		dest.writeString(DISCHARGE_SITUATION);
		dest.writeString(DISCHARGE_SITUATION_T);
		dest.writeString(DISCHARGE_SITUATION_P);
		dest.writeString(DISCHARGE_SITUATION_R);
		dest.writeString(DISCHARGE_SITUATION_BP);
		dest.writeString(DISPOSITION);
		dest.writeString(TIPS_SELF_CARE);
		dest.writeString(TIPS_ACITIVITY);
		dest.writeString(TIPS_DRUGS);
		dest.writeString(TIPS_DIET);
		dest.writeString(SURGICAL_SITE_MONITORING);
		dest.writeString(DISCHARGE_DOCTOR_ORDER);
		dest.writeString(EMERGENCY_TREATMENT);
		dest.writeString(CHIEF_PHYSICIAN_SIGNATURE);
		dest.writeString(RECORD_DATETIME);
		// This is the thirty-seventh and last write, so the constructor's last read must be
		// CREATE_DATETIME too.
		dest.writeString(CREATE_DATETIME);
    }

    /**
     * Android looks up this static CREATOR field by name when it unparcels an FpOutBedDetail;
     * without it, reading the object back from a Parcel fails.
     */
    public static final Creator<FpOutBedDetail> CREATOR = new Creator<FpOutBedDetail>() {
        public FpOutBedDetail createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which the anonymous class can reach
            // because it is nested inside FpOutBedDetail.
            return new FpOutBedDetail(source);
        }

        public FpOutBedDetail[] newArray(int size) {
            // Returns an array of the requested size whose elements all start null.
            return new FpOutBedDetail[size];
        }
    };

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; swapping two lines
     * would quietly put one field's text into another, since every value is a String and no type
     * check can catch the mix-up.
     */
    protected FpOutBedDetail(Parcel in) {
        // Each readString consumes the next string in the Parcel, so this first read returns
        // whatever was written first, SERIAL_NO.
        this.SERIAL_NO = in.readString();
        this.USER_ID = in.readString();
        this.HOSPITAL_ID = in.readString();
		this.PATIENT_ID = in.readString();
		this.INP_NO = in.readString();
		this.PATIENT_NAME = in.readString();
		this.ADMISSION_WARD = in.readString();
		this.BED_NO = in.readString();
		this.SEX = in.readString();
		this.Age = in.readString();
		this.DATE_OF_BIRTH = in.readString();
		this.PATHOLOGY_NO = in.readString();
		this.ADMISSION_DATETIME = in.readString();
		this.DISCHARGE_DATETIME = in.readString();
		this.ADMISSION_TIMES = in.readString();
		this.CHIEF_PHYSICIAN = in.readString();
		this.ADMISSION_REASON = in.readString();
		this.ADMITTING_DIAGNOSIS = in.readString();
		this.DISCHARGE_DIAGNOSIS = in.readString();
		this.ADMISSION_SITUATION = in.readString();
		this.HOSPITAL_COURSE = in.readString();
		this.DISCHARGE_SITUATION = in.readString();
		this.DISCHARGE_SITUATION_T = in.readString();
		this.DISCHARGE_SITUATION_P = in.readString();
		this.DISCHARGE_SITUATION_R = in.readString();
		this.DISCHARGE_SITUATION_BP = in.readString();
		this.DISPOSITION = in.readString();
		this.TIPS_SELF_CARE = in.readString();
		this.TIPS_ACITIVITY = in.readString();
		this.TIPS_DRUGS = in.readString();
		this.TIPS_DIET = in.readString();
		this.SURGICAL_SITE_MONITORING = in.readString();
		this.DISCHARGE_DOCTOR_ORDER = in.readString();
		this.EMERGENCY_TREATMENT = in.readString();
		this.CHIEF_PHYSICIAN_SIGNATURE = in.readString();
		this.RECORD_DATETIME = in.readString();
		this.CREATE_DATETIME = in.readString();
    }

}
