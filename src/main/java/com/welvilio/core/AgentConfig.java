/*
 * Holds the agent's settings and run state: static debug and traffic flags, server URLs and
 * address lists shared by all code, plus one lazily created instance with launch, start-time and
 * crashed-thread state. Start times are uptime readings taken at class load, at instance creation
 * or from the system. getDeviceIp and the host helpers work out their results on each call.
 */
package com.welvilio.core;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

import com.welvilio.logging.Logger;
import com.welvilio.logging.LoggerFactory;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URI;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The agent's settings and run state (one instance per process). Times called "uptime" are
 * SystemClock.uptimeMillis() values.
 */
public final class AgentConfig {

    public static final Logger log = LoggerFactory.getLogger();

    public static boolean debugEnabled = false;
    /** Logs each request and response body in full. */
    public static boolean printPayloads = false;
    /** Counts the traffic before the first wifi session as wifi traffic. */
    public static boolean trafficEnabled = false;

    private static final String DEFAULT_CONFIG_URL = "https://config.welvilio.example/config";
    private static final String DEFAULT_UPLOAD_URL = "https://upload.welvilio.example/upload";

    /** "ip:port" of the config and upload servers and of other addresses never reported. */
    private static final List<String> configAddresses = new CopyOnWriteArrayList<String>();
    /**
     * Copy-on-write, so the unmodifiable views handed out below can be iterated while another
     * thread adds entries.
     */
    private static final List<String> uploadAddresses = new CopyOnWriteArrayList<String>();
    private static final List<String> excludedAddresses = new CopyOnWriteArrayList<String>();

    /**
     * Read when the class is initialised; this is the fallback start time before Android 7 (API
     * 24).
     */
    private static final long CLASS_LOAD_UPTIME = SystemClock.uptimeMillis();
    private static AgentConfig instance;

    /**
     * Taken when getInstance first creates the instance, which can be later than class loading.
     */
    private final long uptimeBase = SystemClock.uptimeMillis();
    /**
     * volatile so a launch recorded on one thread is seen by others without locking.
     */
    private volatile boolean launched;
    /**
     * Set through setCrashThreadId and setCrashThreadName and read by CrashLogCollector, which
     * needs them set first.
     */
    private long crashThreadId;
    private String crashThreadName;

    private AgentConfig() {
    }

    /**
     * Synchronized so two threads calling at the same time cannot create two instances; every
     * later call returns the same one.
     */
    public static synchronized AgentConfig getInstance() {
        if (instance == null) {
            instance = new AgentConfig();
        }
        return instance;
    }

    /** The application key of the agent's account; none is set here. */
    public String getAppKey() {
        return "";
    }

    public String getConfigUrl() {
        return DEFAULT_CONFIG_URL;
    }

    /** The server's last config answer, handed to the native library; empty before any. */
    public String getServerConfig() {
        return "";
    }

    public boolean isCrashEnabled() {
        return true;
    }

    public boolean isAnrEnabled() {
        return true;
    }

    public boolean isCrashUploadEnabled() {
        return true;
    }

    /** Only crash collection runs (after an agent crash in the previous run). */
    public boolean isCrashOnlyMode() {
        return false;
    }

    public boolean isNetMonitorEnabled() {
        return true;
    }

    /** Upload queue limit, in KB. */
    public long getMaxCacheSize() {
        return 512L;
    }

    /** Server time minus device time, in ms. */
    public long getServerTimeOffset() {
        return 0L;
    }

    /** True once the agent has started completely. */
    public boolean isLaunched() {
        return launched;
    }

    public void setLaunched(boolean launched) {
        this.launched = launched;
    }

    /** Uptime when the agent started. */
    public long getUptimeBase() {
        return uptimeBase;
    }

    /** Uptime when the current session started; 0 when none is recorded. */
    public long getSessionStartUptime() {
        return 0L;
    }

    /** Uptime when this process started (before Android 7: when the agent's config was loaded). */
    public static long getAppStartUptime() {
        // Process.getStartUptimeMillis exists only from API 24, so older releases use the
        // class-load time, which is later than the real process start.
        return Build.VERSION.SDK_INT >= 24 ? Process.getStartUptimeMillis() : CLASS_LOAD_UPTIME;
    }

    public void setCrashThreadId(long id) {
        crashThreadId = id;
    }

    public long getCrashThreadId() {
        return crashThreadId;
    }

    public void setCrashThreadName(String name) {
        crashThreadName = name;
    }

    public String getCrashThreadName() {
        return crashThreadName;
    }

    public static String getDefaultUploadUrl() {
        return DEFAULT_UPLOAD_URL;
    }

    public static String getConfigHost() {
        // The config host comes from the instance's URL, the upload host from the constant.
        return hostOf(getInstance().getConfigUrl());
    }

    public static String getUploadHost() {
        return hostOf(DEFAULT_UPLOAD_URL);
    }

    public static List<String> getConfigAddresses() {
        return Collections.unmodifiableList(configAddresses);
    }

    public static List<String> getUploadAddresses() {
        return Collections.unmodifiableList(uploadAddresses);
    }

    public static List<String> getExcludedAddresses() {
        return Collections.unmodifiableList(excludedAddresses);
    }

    /** The device's first non-loopback IPv4 address, or null. */
    public static String getDeviceIp() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // Interfaces and their addresses are walked in the order the system lists them, and
            // the first IPv4 one that is not loopback wins, so a device with only IPv6 gets null.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a SocketException from listing interfaces, is logged and also
            // yields null.
            log.error("BRSDK-Config", e);
        }
        return null;
    }

    private static String hostOf(String url) {
        try {
            // A URL with no authority gives a null host, and bad syntax throws
            // IllegalArgumentException; both become an empty string.
            String host = URI.create(url).getHost();
            return host == null ? "" : host;
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
