/*
 * Stand-in for the Tencent Bugly crash reporter bundled with the IM SDK (not served on Maven
 * Central). Nothing is reported from here; the switches are kept as set.
 */
package com.tencent.bugly.imsdk.crashreport;

public class CrashReport {

    private static boolean enabled;
    private static boolean nativeReport = true;
    private static boolean crashReport = true;

    private CrashReport() {
    }

    public static void enableBugly(boolean enable) {
        enabled = enable;
    }

    public static void closeNativeReport() {
        nativeReport = false;
    }

    public static void closeCrashReport() {
        crashReport = false;
    }
}
