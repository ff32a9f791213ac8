/*
 * Holds a queue-number registration. The JSON constructor never sets orderId or payWayCode, so
 * both stay null until they are assigned from outside. The Parcel pair carries all fifteen fields,
 * those two included, in one fixed order of strings and longs. Reading a long where a string was
 * written would corrupt every field after it, so both methods must change together.
 */
package com.health.zyyy.patient.home.activity.register.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * The number taken by a time (queue-number) registration: read from the "list" object of
 * api.order.number.socket, completed on the way through the pay screen and shown on the detail
 * screen.
 */
public class TimeRegisterInfo implements Parcelable {

	/** Order id, at the response root (order_id) */
	public String orderId;
	public long   scheduleId;
	public long   timeId;
	/** 挂号费, an integer string */
	public String fee;
	/** 附加费, an integer string */
	public String extraFee;
	public String patientName;
	public String facultyName;
	public String name;
	public String date;
	/** "1" morning, "2" afternoon */
	public String timeType;
	/** 诊疗卡号 */
	public String treatementCard;
	public String registeredNum;
	public String facultyLocation;
	public long   hisFlowId;
	/** Name of the pay way chosen on the pay screen */
	public String payWayCode;

	public TimeRegisterInfo(JSONObject obj) {
		scheduleId = obj.optLong("schedule_id");
		timeId = obj.optLong("time_id");
		// fee and extra_fee default to "0" rather than an empty string, so a missing fee still
		// reads as an integer string. For example, an object without extra_fee gives extraFee "0".
		fee = obj.optString("fee", "0");
		extraFee = obj.optString("extra_fee", "0");
		patientName = obj.optString("patient_name");
		facultyName = obj.optString("faculty_name");
		name = obj.optString("name");
		date = obj.optString("date");
		// The morning or afternoon flag comes from the key schedul_type.
		timeType = obj.optString("schedul_type");
		treatementCard = obj.optString("treatement_card");
		registeredNum = obj.optString("registered_num");
		facultyLocation = obj.optString("faculty_location");
		// optLong gives 0 when his_flow_id is missing.
		hisFlowId = obj.optLong("his_flow_id");
	}

	/**
	 * orderId is read first because writeToParcel writes it first, even though the JSON
	 * constructor never sets it.
	 */
	protected TimeRegisterInfo(Parcel in) {
		orderId = in.readString();
		scheduleId = in.readLong();
		timeId = in.readLong();
		fee = in.readString();
		extraFee = in.readString();
		patientName = in.readString();
		facultyName = in.readString();
		name = in.readString();
		date = in.readString();
		timeType = in.readString();
		treatementCard = in.readString();
		registeredNum = in.readString();
		facultyLocation = in.readString();
		hisFlowId = in.readLong();
		payWayCode = in.readString();
	}

	public static final Creator<TimeRegisterInfo> CREATOR = new Creator<TimeRegisterInfo>() {
		@Override
		public TimeRegisterInfo createFromParcel(Parcel in) {
			return new TimeRegisterInfo(in);
		}

		@Override
		public TimeRegisterInfo[] newArray(int size) {
			return new TimeRegisterInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// orderId and payWayCode may still be null here. Parcel.writeString accepts null, and
		// readString returns null for it.
		out.writeString(orderId);
		out.writeLong(scheduleId);
		out.writeLong(timeId);
		out.writeString(fee);
		out.writeString(extraFee);
		out.writeString(patientName);
		out.writeString(facultyName);
		out.writeString(name);
		out.writeString(date);
		out.writeString(timeType);
		out.writeString(treatementCard);
		out.writeString(registeredNum);
		out.writeString(facultyLocation);
		out.writeLong(hisFlowId);
		out.writeString(payWayCode);
	}
}
