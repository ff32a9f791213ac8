/*
 * Single entry point that passes version checking to the shared UpdataManager instance obtained
 * for the given activity.
 */
package com.lanbevo.waplink.updata;

import android.app.Activity;

/**
 * 版本更新入口
 */
public final class UpdataUtils {

    private UpdataUtils() {
    }

    /**
     * 向服务器检查新版本，有新版本时在 activity 上弹出更新对话框
     */
    public static void checkUpdate(Activity activity) {
        UpdataManager.getInstance(activity).checkVersion();
    }
}
