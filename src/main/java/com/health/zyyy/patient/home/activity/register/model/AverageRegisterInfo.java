/*
 * Built once from the response JSON through optString, which returns an empty string for a missing
 * key, so no field is null after that constructor. Parceling writes and reads the five strings in
 * one fixed order: name, showTime, timeType, treatmentCard, facultyName. A new field must go in
 * the same place in both.
 */
package com.health.zyyy.patient.home.activity.register.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * An ordinary appointment just made: the "object" of api.patient.appiontment.register, shown on
 * the average detail screen.
 */
public class AverageRegisterInfo implements Parcelable {

	public String name;
	/** 预约日期 */
	public String showTime;
	/** "1" morning, "2" afternoon */
	public String timeType;
	/** 就诊卡号 */
	public String treatmentCard;
	public String facultyName;

	public AverageRegisterInfo(JSONObject obj) {
		name = obj.optString("name");
		// JSON keys differ from the field names: schedul_date fills showTime and schedul_type
		// fills timeType.
		showTime = obj.optString("schedul_date");
		timeType = obj.optString("schedul_type");
		treatmentCard = obj.optString("treatment_card");
		facultyName = obj.optString("faculty_name");
	}

	protected AverageRegisterInfo(Parcel in) {
		name = in.readString();
		showTime = in.readString();
		timeType = in.readString();
		treatmentCard = in.readString();
		facultyName = in.readString();
	}

	public static final Creator<AverageRegisterInfo> CREATOR = new Creator<AverageRegisterInfo>() {
		@Override
		public AverageRegisterInfo createFromParcel(Parcel in) {
			return new AverageRegisterInfo(in);
		}

		@Override
		public AverageRegisterInfo[] newArray(int size) {
			return new AverageRegisterInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(name);
		out.writeString(showTime);
		out.writeString(timeType);
		out.writeString(treatmentCard);
		out.writeString(facultyName);
	}
}
