/*
 * Stand-in for LoginBusiness of the Tencent IM demo's presentation module (not served on Maven
 * Central): logs a user in to the (stand-in) IM.
 */
package com.tencent.qcloud.presentation.business;

import com.tencent.TIMCallBack;
import com.tencent.TIMManager;

public class LoginBusiness {

    private LoginBusiness() {
    }

    public static void loginIm(String identify, String userSig, TIMCallBack callback) {
        TIMManager.getInstance().login(identify, userSig, callback);
    }
}
