/*
 * Wraps the native entry points in one object that also keeps the collector, logger and server
 * configuration given at construction. The methods are declared native, so each call goes to the
 * loaded library. A call made while no library is loaded throws UnsatisfiedLinkError.
 */
package com.welvilio.net.format;

import android.content.Context;

import com.welvilio.dataprocess.EventCollector;
import com.welvilio.logging.Logger;

/**
 * The agent's native library (licence check, network hooks). The library is not part of this
 * build: its methods throw UnsatisfiedLinkError, which NativeLicenseManager reports as a failed
 * licence check.
 */
public final class NetJniUtil {

    /** Receives the DNS and socket events of the native hooks. */
    private final EventCollector collector;
    private final Logger logger;
    private final String serverConfig;

    public NetJniUtil(EventCollector collector, Logger logger, String serverConfig) {
        this.collector = collector;
        this.logger = logger;
        this.serverConfig = serverConfig;
    }

    /** Licence check: 0 valid, -1 wrong, -2 out of date, -3 bad signature. */
    public native int DB559E062E10D35448AC161EE6542097(Context context, int mode);

    /** Stops the native hooks. */
    public native void A73B6E14A665E8A0757D352AB7D5CD06();

    public native String getSoVersion();
}
