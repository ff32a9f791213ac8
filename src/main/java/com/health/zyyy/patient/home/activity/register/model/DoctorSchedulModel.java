/*
 * Holds one expert schedule slot, built either from a JSON object of the schedule list or from a
 * Parcel. The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 * regNoList travels as its JSON text and is parsed back on the other side, and every path keeps it
 * non-null.
 */
package com.health.zyyy.patient.home.activity.register.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One schedule slot (morning or afternoon) of an expert doctor, with the numbers still free.
 */
public class DoctorSchedulModel implements Parcelable {

	public String    date;
	public String    time;
	/** 上下午标志 */
	public String    period;
	public String    fee;
	/** 预约ID */
	public String    regId;
	/** Free numbers: objects {reg_no, schedule_id} */
	public JSONArray regNoList;
	/** "1" when booking is open for the slot */
	public String    openFlag;
	/** "1" when the slot can still be booked */
	public String    registerFlag;
	public int       remainCount;

	public DoctorSchedulModel(JSONObject obj) {
		date = obj.optString("date");
		time = obj.optString("time");
		period = obj.optString("am_pm_flag");
		fee = obj.optString("fee");
		regId = obj.optString("reg_id");
		// optJSONArray gives null when reg_no_list is missing or is not an array.
		regNoList = obj.optJSONArray("reg_no_list");
		// An empty array takes the place of null, so writeToParcel's toString call and any length
		// check on regNoList never meet null.
		if (regNoList == null) {
			regNoList = new JSONArray();
		}
		openFlag = obj.optString("open_flag");
		registerFlag = obj.optString("register_flag");
		// optInt gives 0 when remain_count is missing or is not a number.
		remainCount = obj.optInt("remain_count");
	}

	protected DoctorSchedulModel(Parcel in) {
		date = in.readString();
		time = in.readString();
		period = in.readString();
		fee = in.readString();
		regId = in.readString();
		// If the parceled text cannot be parsed back into an array, the field falls back to an
		// empty array, so it stays non-null on this path too.
		try {
			regNoList = new JSONArray(in.readString());
		} catch (JSONException e) {
			regNoList = new JSONArray();
		}
		openFlag = in.readString();
		registerFlag = in.readString();
		remainCount = in.readInt();
	}

	public static final Creator<DoctorSchedulModel> CREATOR = new Creator<DoctorSchedulModel>() {
		@Override
		public DoctorSchedulModel createFromParcel(Parcel in) {
			return new DoctorSchedulModel(in);
		}

		@Override
		public DoctorSchedulModel[] newArray(int size) {
			return new DoctorSchedulModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(date);
		out.writeString(time);
		out.writeString(period);
		out.writeString(fee);
		out.writeString(regId);
		// The array is written as its JSON text, in the sixth position, where the Parcel
		// constructor reads it back.
		out.writeString(regNoList.toString());
		out.writeString(openFlag);
		out.writeString(registerFlag);
		out.writeInt(remainCount);
	}
}
