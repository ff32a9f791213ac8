/*
 * Starts and stops the agent as one unit under the object's lock: start() creates a
 * NativeLicenseManager for this listener and, only on success, builds the HarvestController,
 * installs CrashMonitor with its ANR watch, takes a traffic baseline for this process's uid and
 * registers a Wi-Fi state receiver. The started and licenseFailed flags are volatile, so the
 * listener getters read them without the lock. shutdown() undoes the same steps and does nothing
 * unless start() has succeeded.
 */
package com.welvilio.core;

import android.content.Context;
import android.content.IntentFilter;

import com.welvilio.agent.android.harvest.AppStateCollector;
import com.welvilio.agent.android.harvest.HarvestController;
import com.welvilio.agent.android.util.ContextHolder;
import com.welvilio.crash.CrashMonitor;
import com.welvilio.dataprocess.NativeLicenseManager;
import com.welvilio.logging.Logger;
import com.welvilio.logging.LoggerFactory;
import com.welvilio.traffic.TrafficBaseline;
import com.welvilio.traffic.WifiTrafficReceiver;

/**
 * The running agent. start() runs the native licence check first; only when it passes are crash
 * capture, ANR watching, traffic counting and the harvest controller (data sender) started.
 * Without the native library the check fails: onLicenseFailed() is reported and nothing starts.
 */
public class AgentRuntime implements AgentStateListener {

    private static final Logger log = LoggerFactory.getLogger();

    private final Context context;
    /**
     * Created with the object, so getAppStateCollector() never returns null, even before start()
     * or after a failed licence check.
     */
    private final AppStateCollector appStateCollector = new AppStateCollector();
    private NativeLicenseManager licenseManager;
    private HarvestController harvestController;
    private WifiTrafficReceiver wifiReceiver;
    private volatile boolean started;
    private volatile boolean licenseFailed;

    public AgentRuntime(Context context) {
        // The context is stored in ContextHolder first and then read back, so this object and the
        // classes that use ContextHolder hold the same value.
        ContextHolder.setContext(context);
        this.context = ContextHolder.getContext();
    }

    /**
     * Returns whether the agent runs.
     */
    public synchronized boolean start() {
        // A second call after success returns at once, so the crash hooks and the receiver are
        // never registered twice.
        if (started) {
            return true;
        }
        AgentConfig config = AgentConfig.getInstance();
        licenseManager = new NativeLicenseManager(this, config);
        // The mode is 1 when AgentConfig.debugEnabled is set, else 0. A failed check leaves
        // started false, so a later start() runs the check again with a new manager.
        if (!licenseManager.checkLicense(AgentConfig.debugEnabled ? 1 : 0)) {
            // If the check already reported the failure to this listener, it is not reported a
            // second time.
            if (!licenseFailed) {
                onLicenseFailed();
            }
            // stops the collector the check started before loading the library
            licenseManager.shutdown();
            return false;
        }
        licenseManager.logSoVersion();
        // The parts below start only after the check, in this order; started is set last, so
        // isStarted() stays false until all of them are in place.
        harvestController = new HarvestController(context);
        CrashMonitor.init(config, this);
        CrashMonitor.install();
        CrashMonitor.startAnrMonitor();
        TrafficBaseline.initialize(android.os.Process.myUid());
        wifiReceiver = new WifiTrafficReceiver();
        context.registerReceiver(wifiReceiver, new IntentFilter("android.net.wifi.WIFI_STATE_CHANGED"));
        config.setLaunched(true);
        started = true;
        log.info("Welvilio agent started");
        return true;
    }

    @Override
    public HarvestController getHarvestController() {
        return harvestController;
    }

    @Override
    public AppStateCollector getAppStateCollector() {
        return appStateCollector;
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    public boolean isLicenseFailed() {
        return licenseFailed;
    }

    @Override
    public synchronized void shutdown() {
        if (!started) {
            return;
        }
        // started is cleared before teardown, so isStarted() already reads false while the parts
        // are being removed.
        started = false;
        AgentConfig.getInstance().setLaunched(false);
        CrashMonitor.uninstall();
        // wifiReceiver is nulled after unregistering, so the receiver is never unregistered twice.
        if (wifiReceiver != null) {
            context.unregisterReceiver(wifiReceiver);
            wifiReceiver = null;
        }
        if (licenseManager != null) {
            licenseManager.shutdown();
        }
        log.info("Welvilio agent stopped");
    }

    @Override
    public void onLicenseFailed() {
        licenseFailed = true;
        // Clearing started here keeps isStarted() false even when this is called from outside
        // start().
        started = false;
        log.warn("Welvilio licence check failed: the agent does not start");
    }
}
