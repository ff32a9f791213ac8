/*
 * One answer option of a question, parsed from JSON with checked starting false. It travels as a
 * Parcelable that also carries the checked state.
 */
package com.health.zyyy.patient.home.activity.symptom.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 症状检查 问题下的回答条目
 */
public class ListItemQuestionItem implements Parcelable {
	public long id;
	public String content;
	public int seq;
	/**
	 * Not read from JSON, so only the parcel keeps a selection.
	 */
	public boolean checked;//是否选中


	public ListItemQuestionItem(JSONObject data) {
		id = data.optLong("id");
		content = data.optString("content");
		seq = data.optInt("seq");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(content);
		dest.writeInt(seq);
		// Stores the boolean as byte 1 or 0. The parcel constructor treats any non-zero byte as
		// true.
		dest.writeByte((byte) (checked ? 1 : 0));
	}

	protected ListItemQuestionItem(Parcel in) {
		id = in.readLong();
		content = in.readString();
		seq = in.readInt();
		checked = in.readByte() != 0;
	}

	public static final Parcelable.Creator<ListItemQuestionItem> CREATOR = new Parcelable.Creator<ListItemQuestionItem>() {
		@Override
		public ListItemQuestionItem createFromParcel(Parcel source) {
			return new ListItemQuestionItem(source);
		}

		@Override
		public ListItemQuestionItem[] newArray(int size) {
			return new ListItemQuestionItem[size];
		}
	};
}
