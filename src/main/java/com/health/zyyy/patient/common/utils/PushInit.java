/*
 * Produces a client id for the device and caches it in settings. getOrCreateClientId returns the
 * value stored under client_mobile. Only when that value is empty does it compute one through
 * getDeviceId2 and store it. getDeviceId2 tries the telephony device id first, then ANDROID_ID,
 * then a hash of a fallback id combined with build fields.
 */
package com.health.zyyy.patient.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class PushInit {

    /**
     * 获取设备唯一id<br>
     * 1.优先使用IMEI<br>
     * 2.IMEI无效时使用Android id<br>
     * 3.Android id也无效时，根据设备信息和机型信息生成一个id，取不到设备信息则返回null<br>
     */
	@SuppressLint("DefaultLocale")
	public static String getDeviceId2(Context mContext) {
		TelephonyManager tm = (TelephonyManager) mContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = tm.getDeviceId();
		// AndroidUtil.isValidImei decides whether the telephony id can be used.
		if (!AndroidUtil.isValidImei(deviceId)) {
			deviceId = android.provider.Settings.Secure.getString(
					mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
			// ANDROID_ID is rejected when it is empty or equals INVALID_ANDROID_ID ignoring case;
			// the constant is lowercase and the value is lowercased before the comparison.
			if (TextUtils.isEmpty(deviceId)
					|| INVALID_ANDROID_ID.equals(deviceId.toLowerCase())) { // android
																			// id
																			// 无效
				deviceId = AndroidUtil.getFallbackId(mContext);
				if (!TextUtils.isEmpty(deviceId)) {
					// Model, manufacturer, build id and device are appended before hashing, tying
					// the result to this hardware build.
					deviceId = AndroidUtil.hash(deviceId + Build.MODEL
							+ Build.MANUFACTURER + Build.ID + Build.DEVICE);
				} else {
					deviceId = null;
				}
			}
		}
		return deviceId;
	}

	/** android手机无效的id */
	private static final String INVALID_ANDROID_ID = "9774d56d682e549c";

	/**
	 *
	 * 先查询本地配置，是否存在手机信息，存在即返回，
	 *
	 * 否则，新建一个手机id并保存
	 *
	 * @param context
	 * @return
	 */

	public static String getOrCreateClientId(Context context) {
		String clientId = SharedPresUtils.getSettingString(context,
				"client_mobile");
		// getSettingString returns "" rather than null for a missing key, so the empty checks are
		// what trigger first-time creation. If getDeviceId2 returns null, the setting holds no
		// usable id and the next call computes one again.
		if (clientId == null || clientId.isEmpty() || "".equals(clientId)) {
			// 获取Android唯一id
			clientId = getDeviceId2(context);
			SharedPresUtils.setSettingString(context, "client_mobile",
					clientId);
		}
		return clientId;
	}

}
