/*
 * Deletes the downloaded update APK from UpdataConstant.getApkFile() once a broadcast reports that
 * this app itself was installed or replaced; removal broadcasts are received but do nothing.
 */
package com.lanbevo.waplink.updata.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lanbevo.waplink.updata.UpdataConstant;

import java.io.File;

public class InstallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		// 获取安装包
		if (intent.getDataString() == null || intent.getDataString().isEmpty()) {
			return;
		}

		String packageName = "";
		// Package broadcasts carry data like "package:com.example.app", which splits into
		// ["package", "com.example.app"], so strs[1] is the package name; with no colon
		// packageName stays empty and never matches.
		String[] strs = intent.getDataString().split(":");
		if (strs.length > 1) {
			packageName = strs[1];
		}
		String selfPackageName = context.getPackageName();

		// 安装成功
		if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
			if (selfPackageName.equals(packageName)) {
				deleteDownloadFile();
			}
		}

		// 卸载
		if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
		}

		// 覆盖安装
		if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
			if (selfPackageName.equals(packageName)) {
				deleteDownloadFile();
			}
		}

	}

	private void deleteDownloadFile() {

		File f = UpdataConstant.getApkFile();
		
		if(f != null) {
		    Log.v("UpdataUtils", "deleteDownloadFile = " + f.getAbsolutePath());
		}
		
		if (f != null && f.exists()) {
			f.delete();
		}
	}

}
