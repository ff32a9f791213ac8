/*
 * The JSON constructor fills only the four doctor fields, so showDate, date and schedules stay
 * null until they are assigned from outside. The Parcel pair carries all seven fields in one fixed
 * order. The schedules are written as a typed list and rebuilt through DoctorSchedulModel's
 * CREATOR.
 */
package com.health.zyyy.patient.home.activity.register.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An expert doctor on one day with that day's schedule slots. The parsers copy the day group's
 * show_date and date onto each doctor and attach the doctor's parsed "schedulList".
 */
public class ListItemExpertDoctor implements Parcelable {

	public String doctorName;
	/** 职称 */
	public String doctorRank;
	public String deptName;
	/** 医生简介 */
	public String doctorInfo;
	/** Day shown as the group header, e.g. "01-15 星期一" */
	public String showDate;
	/** Day as yyyyMMdd, the group id of the list */
	public String date;
	/**
	 * This is null after the JSON constructor. writeTypedList writes a null list as a marker that
	 * createTypedArrayList reads back as null, so a null list survives parceling.
	 */
	public ArrayList<DoctorSchedulModel> schedules;

	public ListItemExpertDoctor(JSONObject obj) {
		doctorName = obj.optString("doct_name");
		doctorRank = obj.optString("doct_rank");
		deptName = obj.optString("dept_name");
		doctorInfo = obj.optString("doct_info");
	}

	protected ListItemExpertDoctor(Parcel in) {
		doctorName = in.readString();
		doctorRank = in.readString();
		deptName = in.readString();
		doctorInfo = in.readString();
		showDate = in.readString();
		date = in.readString();
		// Each slot is rebuilt by DoctorSchedulModel's Parcel constructor, so its regNoList comes
		// back parsed from text.
		schedules = in.createTypedArrayList(DoctorSchedulModel.CREATOR);
	}

	public static final Creator<ListItemExpertDoctor> CREATOR = new Creator<ListItemExpertDoctor>() {
		@Override
		public ListItemExpertDoctor createFromParcel(Parcel in) {
			return new ListItemExpertDoctor(in);
		}

		@Override
		public ListItemExpertDoctor[] newArray(int size) {
			return new ListItemExpertDoctor[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(doctorName);
		out.writeString(doctorRank);
		out.writeString(deptName);
		out.writeString(doctorInfo);
		out.writeString(showDate);
		out.writeString(date);
		out.writeTypedList(schedules);
	}
}
