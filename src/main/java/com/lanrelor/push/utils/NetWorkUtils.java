/*
 * Reads the active NetworkInfo of a ConnectivityManager and reports it either as a boolean or as a
 * PushNetStatus.
 */
package com.lanrelor.push.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanrelor.push.service.PushNetStatus;

public final class NetWorkUtils {

	private static final String TAG = "NetWorkUtils";
	
	private NetWorkUtils() {
	}
	
	public static boolean isNetworkConnected(ConnectivityManager connectivityManager) {
		boolean isNetworkConnected = false;
		// A null manager is logged and reported as not connected instead of throwing.
		if (connectivityManager == null) {
			L.error(TAG, "connectivityManager is null");
		} else if(connectivityManager.getActiveNetworkInfo() != null) {
			isNetworkConnected = connectivityManager.getActiveNetworkInfo().isConnected();
		}
		return isNetworkConnected;
	}
	
	public static PushNetStatus getNetStatus(ConnectivityManager connectivityManager) {
		// This method has no null check, so a null manager throws NullPointerException.
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			return PushNetStatus.CONNECT;
		}
		// Reached only when the network is not yet connected.
		if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
			return PushNetStatus.CONNECTING;
		}
		return PushNetStatus.NOT_CONNECT;
	}

}
