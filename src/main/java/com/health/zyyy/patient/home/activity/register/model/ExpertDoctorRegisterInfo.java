/*
 * Carries the confirmation of a booked expert number. The JSON constructor maps the response keys
 * onto seven string fields, and the Parcel pair lets the object travel in an Intent. The Parcel
 * constructor reads the seven strings in exactly the order writeToParcel writes them, so changing
 * one side alone shifts every later field.
 */
package com.health.zyyy.patient.home.activity.register.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * An expert number just booked: the "obj" of api.zyyy.reservation, shown on the expert detail
 * screen.
 */
public class ExpertDoctorRegisterInfo implements Parcelable {

	public String userName;
	public String idCard;
	public String deptName;
	public String doctName;
	public String date;
	/** 上下午标志 */
	public String period;
	/** 诊号 */
	public String regNo;

	/**
	 * optString turns a missing key into an empty string, so no field is null after this
	 * constructor.
	 */
	public ExpertDoctorRegisterInfo(JSONObject obj) {
		// The patient's name arrives under "name" but is kept as userName.
		userName = obj.optString("name");
		idCard = obj.optString("id_card");
		deptName = obj.optString("dept_name");
		doctName = obj.optString("doct_name");
		date = obj.optString("date");
		// am_pm_flag is the same key DoctorSchedulModel reads into its period.
		period = obj.optString("am_pm_flag");
		regNo = obj.optString("reg_no");
	}

	protected ExpertDoctorRegisterInfo(Parcel in) {
		userName = in.readString();
		idCard = in.readString();
		deptName = in.readString();
		doctName = in.readString();
		date = in.readString();
		period = in.readString();
		regNo = in.readString();
	}

	public static final Creator<ExpertDoctorRegisterInfo> CREATOR = new Creator<ExpertDoctorRegisterInfo>() {
		@Override
		public ExpertDoctorRegisterInfo createFromParcel(Parcel in) {
			return new ExpertDoctorRegisterInfo(in);
		}

		@Override
		public ExpertDoctorRegisterInfo[] newArray(int size) {
			return new ExpertDoctorRegisterInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(userName);
		out.writeString(idCard);
		out.writeString(deptName);
		out.writeString(doctName);
		out.writeString(date);
		out.writeString(period);
		out.writeString(regNo);
	}
}
