/*
 * Acts as the process-wide default uncaught-exception handler and also receives native crashes and
 * ANRs, deciding for each whether to log, persist, upload or drop it before shutting the agent
 * down. All three entry points walk the same ladder over CrashMonitor's static state. They fetch a
 * missing agent and stop, save crashes made before launch, and drop when the harvest controller
 * says not to save. Only the first crash gets past an atomic flag, and it is then logged only,
 * saved only, or saved and uploaded on a CrashReportThread. Java exceptions are also forwarded to
 * the handler that was default before this one was installed.
 */
package com.welvilio.crash;

import static com.welvilio.crash.CrashMonitor.INSTANCE;
import static com.welvilio.crash.CrashMonitor.agentImpl;
import static com.welvilio.crash.CrashMonitor.crashStore;
import static com.welvilio.crash.CrashMonitor.harvestConfig;
import static com.welvilio.crash.CrashMonitor.log;
import static com.welvilio.crash.CrashMonitor.previousHandler;

import android.os.SystemClock;

import com.welvilio.agent.android.Agent;
import com.welvilio.agent.android.harvest.NetworkMonitor;
import com.welvilio.agent.android.harvest.crash.CrashRecord;
import com.welvilio.agent.android.obj.data.ANRLogBean;
import com.welvilio.core.AgentConfig;
import com.welvilio.timing.Stopwatch;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created on first getInstance; CrashMonitor installs this object as the default handler and
     * the ANR observer calls handleAnr on it, so both share one handlingCrash flag.
     */
    private static CrashHandler instance;

    /**
     * Wall-clock time of the most recent Java crash that got past the save check, used as the
     * record timestamp in uncaughtException.
     */
    private long lastCrashTime;
    /**
     * Set by the first crash or ANR that reaches the reporting stage; nothing in this class clears
     * it, so each later one is ignored, though Java exceptions are still chained.
     */
    private final AtomicBoolean handlingCrash = new AtomicBoolean(false);

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }

        return instance;
    }

    public CrashHandler() {
    }

    /**
     * Forwards to the handler that was default when CrashMonitor installed this one; with none
     * recorded the call does nothing.
     */
    private static void chainPrevious(Thread t, Throwable e) {
        if (previousHandler != null) {
            log.debug("Chaining crash reporting duties to " + previousHandler.getClass().getSimpleName());
            previousHandler.uncaughtException(t, e);
        }
    }

    /**
     * Handles a crash record built elsewhere; unlike uncaughtException it never chains, and
     * CrashStore uses only the record's UUID as the key for a freshly collected crash bean.
     */
    public final void handleCrash(CrashRecord storedCrash) {
        // Without an agent nothing can be saved or shut down, so the lookup result is kept for
        // later calls and this crash is dropped.
        if (agentImpl == null) {
            agentImpl = Agent.getImpl();
            log.warn("Agent impl null!!!!!!!!!");
            return;
        }

        // Before launch completes the crash is persisted only if the agent has already started,
        // and the agent is shut down in both cases.
        if (!AgentConfig.getInstance().isLaunched()) {
            if (agentImpl.isStarted()) {
                log.warn("Crash occurred too early to BRSDK had not launched completely.");
                boolean saved = crashStore.saveCrash(storedCrash);
                if (saved) {
                    log.warn("Saved successed! BRAgent exit!");
                } else {
                    log.warn("None crash saved! BRAgent exit!");
                }
            }
            agentImpl.shutdown();
            return;
        }

        // Checked before the handlingCrash flag, so a discarded crash does not set it.
        if (!harvestConfig.shouldSave()) {
            // immediately ignore current crash
            log.logError("Crash" + storedCrash.getCrashDetail());
            log.info("Discard crash! BRAgent exit!");
            agentImpl.shutdown();
            return;
        }

        // compareAndSet lets exactly one caller through even when crashes arrive on several
        // threads at once.
        if (!handlingCrash.compareAndSet(false, true)) {
            // a crash has already been recorded. Only processing the first one.
            return;
        }

        try {
            if (!INSTANCE.reportEnabled) {
                // crash upload is disabled by configuration.
                // Just print crash log but do nothing else.
                log.warn("A crash has been detected but no need to report crash from configuration! Just for printing ...");
                // With reporting disabled the crash is only logged, and the agent is not shut down
                // on this path.
                log.logError("Crash" + storedCrash.getCrashDetail());
                return;
            } else {
                // crash upload is enabled
                if (!harvestConfig.shouldUpload() || !NetworkMonitor.getInstance().isNetworkAvailable()) {
                    // no need upload or no network access
                    if (!harvestConfig.shouldSave()) {
                        // No need save according to config
                        // immediately ignore current crash
                        log.logError("Crash" + storedCrash.getCrashDetail());
                        log.warn("No need upload or no network access and no need save, discard crash!");
                        return;
                    }

                    log.warn("No need upload or no network access but need save.");
                    // Persisted for the no-upload case; the agent is then shut down whether or not
                    // the save worked.
                    boolean saved = crashStore.saveCrash(storedCrash);
                    if (saved) {
                        log.warn("Save successed! BRAgent exit!");
                    } else {
                        log.warn("None crash saved! BRAgent exit!");
                    }
                    // immediately ignore current crash
                    agentImpl.shutdown();
                    return;
                }

                // Shared with CrashReportThread, which also stops it and logs the elapsed time.
                Stopwatch timer = new Stopwatch();
                timer.start();

                // saveCrash also caches the collected bean, which getLastCrashBean returns for the
                // report thread; on failure no upload is attempted.
                boolean saved = crashStore.saveCrash(storedCrash);
                if (saved) {
                    log.warn("Save successed! reporting ...");
                    new CrashReportThread(crashStore.getLastCrashBean(), storedCrash, timer).start();
                } else {
                    log.warn("None crash saved! BRAgent exit!");
                }

                // The upload runs on its own thread; this three-second pause gives it time before
                // the agent is shut down, without waiting for it to end.
                if (saved) {
                    try {
                        Thread.sleep(3000L);
                    } catch (Exception e) {
                    }
                }
                agentImpl.shutdown();

                // Reached whether or not the save succeeded; after a successful save the time
                // includes the three-second pause.
                log.info("Native crash collection took " + timer.stop() + "ms");
            }
        } catch (Throwable t) {
            log.error("Error encountered while preparing crash for Welvilio! BRAgent exit!", t);
            agentImpl.shutdown();
        }
    }

    /**
     * Same ladder as handleCrash for an ANR bean; here the report thread is joined, so shutdown
     * waits for the whole upload and cleanup.
     */
    public final void handleAnr(ANRLogBean anrLogBuilder) {
        if (agentImpl == null) {
            agentImpl = Agent.getImpl();
            log.warn("Agent impl null!!!!!!!!!");
            return;
        }

        if (!AgentConfig.getInstance().isLaunched()) {
            if (agentImpl.isStarted()) {
                log.warn("Crash occurred too early to BRSDK had not launched completely.");
                // An ANR has no Throwable, so the record is built from the bean with the current
                // wall-clock time and uptime.
                CrashRecord anrRecord = new CrashRecord(anrLogBuilder, System.currentTimeMillis(), SystemClock.uptimeMillis());
                boolean saved = crashStore.saveCrash(anrRecord);
                if (saved) {
                    log.warn("Saved successed! BRAgent exit!");
                } else {
                    log.warn("None crash saved! BRAgent exit!");
                }
            }
            agentImpl.shutdown();
            return;
        }

        if (!harvestConfig.shouldSave()) {
            // immediately ignore current crash
            log.info("Discard crash! BRAgent exit!");
            agentImpl.shutdown();
            return;
        }

        if (!handlingCrash.compareAndSet(false, true)) {
            // a crash has already been recorded. Only processing the first one.
            return;
        }

        try {
            if (!INSTANCE.reportEnabled) {
                // crash upload is disabled by configuration.
                // Just print crash log but do nothing else.
                log.warn("A crash has been detected but no need to report crash from configuration! Just for printing ...");
                return;
            } else {
                // crash upload is enabled
                if (!harvestConfig.shouldUpload() || !NetworkMonitor.getInstance().isNetworkAvailable()) {
                    // no need upload or no network access
                    if (!harvestConfig.shouldSave()) {
                        // No need save according to config
                        // immediately ignore current crash
                        log.warn("No need upload or no network access and no need save, discard crash!");
                        return;
                    }

                    log.warn("No need upload or no network access but need save.");
                    CrashRecord anrRecord = new CrashRecord(anrLogBuilder, System.currentTimeMillis(), SystemClock.uptimeMillis());
                    boolean saved = crashStore.saveCrash(anrRecord);
                    if (saved) {
                        log.warn("Save successed! BRAgent exit!");
                    } else {
                        log.warn("None crash saved! BRAgent exit!");
                    }
                    // immediately ignore current crash
                    agentImpl.shutdown();
                    return;
                }

                Stopwatch timer = new Stopwatch();
                timer.start();

                CrashRecord anrRecord = new CrashRecord(anrLogBuilder, System.currentTimeMillis(), SystemClock.uptimeMillis());
                boolean saved = crashStore.saveCrash(anrRecord);
                if (saved) {
                    log.warn("Save successed! reporting ...");
                    Thread crashReport = new CrashReportThread(crashStore.getLastCrashBean(), anrRecord, timer);
                    crashReport.start();
                    // Blocks the observer's thread until the report thread ends, with no time
                    // limit.
                    crashReport.join();
                } else {
                    log.warn("None crash saved! BRAgent exit!");
                }
                agentImpl.shutdown();
            }
        } catch (Throwable t) {
            log.error("Error encountered while preparing crash for Welvilio! BRAgent exit!", t);
            agentImpl.shutdown();
        }
    }

    /**
     * Records the crashing thread, then follows the same ladder as handleCrash, building the
     * CrashRecord from the Throwable and, on most paths, also forwarding it through chainPrevious.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Chains right away so the earlier handler still runs even though this one can do nothing
        // without an agent.
        if (agentImpl == null) {
            agentImpl = Agent.getImpl();
            log.warn("Agent impl null!!!!!!!!!");
            chainPrevious(t, e);
            return;
        }
        // Stored before any check, so the crashing thread's id and name are recorded even when the
        // crash is later discarded.
        AgentConfig.getInstance().setCrashThreadId(t.getId());
        AgentConfig.getInstance().setCrashThreadName(t.getName());
        if (!AgentConfig.getInstance().isLaunched()) {
            if (agentImpl.isStarted()) {
                log.warn("Crash occurred too early to BRSDK had not launched completely.");
                CrashRecord storedCrash = new CrashRecord(e, System.currentTimeMillis(), SystemClock.uptimeMillis());
                boolean saved = crashStore.saveCrash(storedCrash);
                if (saved) {
                    log.warn("Saved successed! BRAgent exit!");
                } else {
                    log.warn("None crash saved! BRAgent exit!");
                }
            }
            chainPrevious(t, e);
            agentImpl.shutdown();
            return;
        }

        if (!harvestConfig.shouldSave()) {
            // immediately ignore current crash
            log.error("Crash", e);
            log.info("Discard crash! BRAgent exit!");
            chainPrevious(t, e);
            agentImpl.shutdown();
            return;
        }

        // Taken before the flag test and reused by both saving paths below, so the stored time is
        // when the crash passed the save check.
        lastCrashTime = System.currentTimeMillis();

        // Later crashes are not reported here, only forwarded to the previous handler.
        if (!handlingCrash.compareAndSet(false, true)) {
            // a crash has already been recorded. Only processing the first one.
            chainPrevious(t, e);
            return;
        }

        try {
            if (!INSTANCE.reportEnabled) {
                // crash upload is disabled by configuration.
                // Just print crash log but do nothing else.
                log.warn("A crash has been detected but no need to report crash from configuration! Just for printing ...");
                log.error("Crash", e);
                chainPrevious(t, e);
                return;
            } else {
                // crash upload is enabled
                log.info("A crash has been detected in " + t.getStackTrace()[0].getClassName() + " and will be reported ASAP.");
                // Uploading needs both the upload setting and a network; lacking either, the crash
                // is only persisted.
                if (!harvestConfig.shouldUpload() || !NetworkMonitor.getInstance().isNetworkAvailable()) {
                    // no need upload or no network access
                    if (!harvestConfig.shouldSave()) {
                        // No need save according to config
                        // immediately ignore current crash
                        log.error("Crash", e);
                        log.warn("No need upload or no network access and no need save, discard crash!");
                        return;
                    }

                    log.warn("No need upload or no network access but need save.");
                    // Uses lastCrashTime rather than a fresh clock read, unlike the pre-launch
                    // path above.
                    CrashRecord storedCrash = new CrashRecord(e, lastCrashTime, SystemClock.uptimeMillis());
                    boolean saved = crashStore.saveCrash(storedCrash);
                    if (saved) {
                        log.warn("Save successed! BRAgent exit!");
                    } else {
                        log.warn("None crash saved! BRAgent exit!");
                    }
                    // immediately ignore current crash
                    agentImpl.shutdown();
                    // Here the agent shuts down before chaining; in the upload path below the
                    // order is reversed.
                    chainPrevious(t, e);
                    return;
                }

                Stopwatch timer = new Stopwatch();
                timer.start();

                CrashRecord storedCrash = new CrashRecord(e, lastCrashTime, SystemClock.uptimeMillis());
                boolean saved = crashStore.saveCrash(storedCrash);
                if (saved) {
                    log.warn("Save successed! reporting ...");
                    new CrashReportThread(crashStore.getLastCrashBean(), storedCrash, timer).start();
                } else {
                    log.warn("None crash saved! BRAgent exit!");
                }

                // Same three-second pause as handleCrash, taken before chaining so the report
                // thread gets that time before the earlier handler runs.
                if (saved) {
                    try {
                        Thread.sleep(3000L);
                    } catch (Exception ex) {
                    }
                }
                chainPrevious(t, e);
                agentImpl.shutdown();
            }

        } catch (Throwable terminalException) {
            // Any failure while reporting, including an empty stack on the crashing thread in the
            // info log above, still chains and shuts down.
            log.error("Error encountered while preparing crash for Welvilio! BRAgent exit!", terminalException);
            chainPrevious(t, e);
            agentImpl.shutdown();
        }
    }

}
