/*
 * Holds one candidate symptom, built either from JSON or from explicit values, and moved between
 * components as a Parcelable. equals and hashCode compare id, symptom and haveQuestion only, so
 * two models that differ just in idList are equal. writeToParcel and the parcel constructor must
 * keep the same field order: id, symptom, haveQuestion, idList.
 */
package com.health.zyyy.patient.home.activity.symptom.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 可能的症状列表model
 */
public class ListItemPossibleSymptomModel implements Parcelable {
	public long id;
	public String symptom;
	/**
	 * Any value other than the string "0" counts as having questions, including null and the empty
	 * string.
	 */
	public String haveQuestion;//是否有相关问题 0 表示没有
	
	public ArrayList<Long> idList;

	/**
	 * Leaves haveQuestion null, so hasQuestion returns true for models built here.
	 */
	public ListItemPossibleSymptomModel(long id,String symptom,ArrayList<Long> idList){
		this.id = id;
		this.symptom = symptom;
		this.idList = idList;
	}
	
	/**
	 * optString gives an empty string for a missing have_question, which hasQuestion treats as
	 * true. idList stays null.
	 */
	public ListItemPossibleSymptomModel(JSONObject json){
		this.id = json.optLong("id");
		this.symptom = json.optString("symptom");
		this.haveQuestion = json.optString("have_question");
	}
	
	public boolean hasQuestion(){
		return !"0".equals(haveQuestion);
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((haveQuestion == null) ? 0 : haveQuestion.hashCode());
		// Folds the 64-bit id into an int by XOR-ing its high and low halves.
		result = prime * result + (int) (id ^ (id >>> 32));
		result = prime * result + ((symptom == null) ? 0 : symptom.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj){
			return true;
		}
			
		if (obj == null){
			return false;
		}
			
		if (getClass() != obj.getClass()){
			return false;
		}
			
		ListItemPossibleSymptomModel other = (ListItemPossibleSymptomModel) obj;
		if (haveQuestion == null) {
			if (other.haveQuestion != null){
				return false;
			}
		} else if (!haveQuestion.equals(other.haveQuestion)){
			return false;
		}
			
		if (id != other.id)
			return false;
		if (symptom == null) {
			if (other.symptom != null)
				return false;
		} else if (!symptom.equals(other.symptom))
			return false;
		return true;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(symptom);
		dest.writeString(haveQuestion);
		dest.writeList(idList);
	}

	protected ListItemPossibleSymptomModel(Parcel in) {
		id = in.readLong();
		symptom = in.readString();
		haveQuestion = in.readString();
		// A new list is always created here, so idList is non-null after a parcel round trip.
		idList = new ArrayList<Long>();
		in.readList(idList, ArrayList.class.getClassLoader());
	}

	public static final Parcelable.Creator<ListItemPossibleSymptomModel> CREATOR = new Parcelable.Creator<ListItemPossibleSymptomModel>() {
		@Override
		public ListItemPossibleSymptomModel createFromParcel(Parcel source) {
			return new ListItemPossibleSymptomModel(source);
		}

		@Override
		public ListItemPossibleSymptomModel[] newArray(int size) {
			return new ListItemPossibleSymptomModel[size];
		}
	};
}
