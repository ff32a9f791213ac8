/*
 * Stand-in for the Tencent IM SDK's TIMManager (not served on Maven Central). There is no IM
 * server here: the stand-in IM lives in this process. Logging in succeeds locally for any
 * non-empty identifier; callbacks are told on the main thread, after the call returns.
 */
package com.tencent;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TIMManager {

    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final TIMManager INSTANCE = new TIMManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile String loginUser;
    private TIMLogLevel logLevel = TIMLogLevel.DEBUG;
    private boolean logPrintEnabled = true;
    private TIMOfflinePushSettings offlinePushSettings;
    private TIMOfflinePushToken offlinePushToken;

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Logs identifier in; the stand-in checks no signature. */
    public void login(final String identifier, String userSig, final TIMCallBack callback) {
        if (identifier == null || identifier.length() == 0) {
            fail(callback, ERR_INVALID_PARAMETERS, "identifier is empty");
            return;
        }
        loginUser = identifier;
        log("login " + identifier);
        succeed(callback);
    }

    public void logout(TIMCallBack callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        log("logout " + loginUser);
        loginUser = null;
        succeed(callback);
    }

    /** The logged-in identifier, or null. */
    String getLoginUser() {
        return loginUser;
    }

    public void setLogLevel(TIMLogLevel level) {
        logLevel = level;
    }

    public void setLogPrintEnable(boolean enabled) {
        logPrintEnabled = enabled;
    }

    public void configOfflinePushSettings(TIMOfflinePushSettings settings) {
        offlinePushSettings = settings;
    }

    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        // This stub only stores the token and sends it nowhere, unlike the SDK, which reports it
        // to the IM server before telling the callback.
        offlinePushToken = token;
        succeed(callback);
    }

    void log(String message) {
        if (logPrintEnabled && logLevel != TIMLogLevel.OFF) {
            Log.d("TIM", message);
        }
    }

    void succeed(final TIMCallBack callback) {
        if (callback != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    void fail(final TIMCallBack callback, final int code, final String desc) {
        if (callback != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code, desc);
                }
            });
        }
    }

    <T> void succeed(final TIMValueCallBack<T> callback, final T value) {
        if (callback != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(value);
                }
            });
        }
    }

    <T> void fail(final TIMValueCallBack<T> callback, final int code, final String desc) {
        if (callback != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code, desc);
                }
            });
        }
    }
}
