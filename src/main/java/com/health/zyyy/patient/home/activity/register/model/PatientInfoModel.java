/*
 * Holds a saved patient, filled in one of three ways: from the server JSON, from six values
 * entered by hand, or from a Parcel. The hand-entered constructor has no id parameter, so id keeps
 * its default 0 there. The Parcel pair writes id first as a long and then six strings, and both
 * sides must keep that order.
 */
package com.health.zyyy.patient.home.activity.register.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One saved patient (common clinic card) of the user. It travels between the patient screens
 * under the "model" extra.
 */
public class PatientInfoModel implements Parcelable {

	public long   id;
	public String name;
	/** "1" man, "2" woman */
	public String sex;
	public String phone;
	/** 诊疗卡号 */
	public String treateCard;
	public String idCard;
	/** Card type: "0" none, "5", "6", "7" */
	public String cardType;

	public PatientInfoModel(JSONObject obj) {
		// optLong gives 0 when id is missing, the same value the hand-entered constructor leaves.
		id = obj.optLong("id");
		name = obj.optString("name");
		sex = obj.optString("sex");
		phone = obj.optString("phone");
		treateCard = obj.optString("treate_card");
		idCard = obj.optString("id_card");
		// The card type is read from the key "type", not "card_type".
		cardType = obj.optString("type");
	}

	/**
	 * id is not set here and stays 0. The other fields may be null if the caller passes null.
	 */
	public PatientInfoModel(String name, String sex, String phone, String treateCard, String idCard, String cardType) {
		this.name = name;
		this.sex = sex;
		this.phone = phone;
		this.treateCard = treateCard;
		this.idCard = idCard;
		this.cardType = cardType;
	}

	protected PatientInfoModel(Parcel in) {
		id = in.readLong();
		name = in.readString();
		sex = in.readString();
		phone = in.readString();
		treateCard = in.readString();
		idCard = in.readString();
		cardType = in.readString();
	}

	public static final Creator<PatientInfoModel> CREATOR = new Creator<PatientInfoModel>() {
		@Override
		public PatientInfoModel createFromParcel(Parcel in) {
			return new PatientInfoModel(in);
		}

		@Override
		public PatientInfoModel[] newArray(int size) {
			return new PatientInfoModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// id goes first as a long, matching the first readLong in the Parcel constructor.
		out.writeLong(id);
		out.writeString(name);
		out.writeString(sex);
		out.writeString(phone);
		out.writeString(treateCard);
		out.writeString(idCard);
		out.writeString(cardType);
	}
}
