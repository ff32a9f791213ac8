/*
 * Holds the static state shared by the crash classes and sets up crash and ANR monitoring. init
 * runs once and stores the agent listener, its harvest controller and harvester, and the config.
 * install must follow it because it reads that config and controller, and it installs CrashHandler
 * as the default handler only when crash reporting is enabled. startAnrMonitor begins watching the
 * ANR trace directory, and buildUploadData assembles the payload CrashReportThread sends, adding
 * network results, user logs and unsent user-defined crashes.
 */
package com.welvilio.crash;

import android.os.FileObserver;
import android.os.SystemClock;

import com.welvilio.agent.android.Agent;
import com.welvilio.agent.android.harvest.HarvestController;
import com.welvilio.agent.android.harvest.Harvester;
import com.welvilio.agent.android.harvest.crash.DefinedLogCache;
import com.welvilio.agent.android.harvest.crash.UserCrashRecord;
import com.welvilio.agent.android.obj.data.CrashLogBean;
import com.welvilio.agent.android.obj.data.DefinedCrashLogBean;
import com.welvilio.agent.android.obj.data.DefinedLogBean;
import com.welvilio.agent.android.obj.data.NetResultBean;
import com.welvilio.agent.android.obj.transfer.UploadDataBean;
import com.welvilio.agent.android.util.ContextHolder;
import com.welvilio.agent.android.util.SerializeUtil;
import com.welvilio.core.AgentConfig;
import com.welvilio.core.AgentStateListener;
import com.welvilio.dataprocess.EventCollector;
import com.welvilio.logging.Logger;
import com.welvilio.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashMonitor {
    /**
     * Created when the class loads, which runs the constructor, so initialized is true as soon as
     * any static member here is used.
     */
    final static CrashMonitor INSTANCE = new CrashMonitor();
    final static Logger log = LoggerFactory.getLogger();
    /**
     * Makes init take effect only on its first call; later calls with other arguments are ignored.
     */
    private static final AtomicBoolean initGuard = new AtomicBoolean(false);
    static Thread.UncaughtExceptionHandler previousHandler;
    static Harvester harvester;
    static boolean initialized;
    static AgentConfig config;
    static AgentStateListener agentImpl;
    static HarvestController harvestConfig;
    static CrashStore crashStore;
    static ExecutorService anrExecutor;
    public static FileObserver anrObserver;

    public CrashMonitor() {
        initialized = true;
    }

    /**
     * Per-instance switch read by CrashHandler; install overwrites it from the config, so before
     * install it stays true.
     */
    boolean reportEnabled = true;
    String anrTracePath;

    public static void install() {
        INSTANCE.reportEnabled = config.isCrashEnabled();
        if (INSTANCE.reportEnabled) {
            crashStore = harvestConfig.getCrashStore();
            INSTANCE.installCrashHandler();
        }
    }

    public static void init(AgentConfig conf, AgentStateListener agentImpl) {
        if (initGuard.compareAndSet(false, true)) {
            CrashMonitor.agentImpl = agentImpl;
            harvestConfig = agentImpl.getHarvestController();
            harvester = harvestConfig.getHarvester();
            config = conf;
        }
    }

    private void installCrashHandler() {
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        // An existing CrashHandler means install already ran, so the chain is left unchanged
        // instead of pointing the handler at itself.
        if (currentHandler != null) {
            if (currentHandler instanceof com.welvilio.crash.CrashHandler) {
                log.logError("Welvilio crash handler already installed.");
                return;
            }
            previousHandler = currentHandler;
        }
        log.logError("Installing Welvilio crash handler and chaining " + (previousHandler == null ? "none" : previousHandler.getClass().getName()) + ".");
        Thread.setDefaultUncaughtExceptionHandler(com.welvilio.crash.CrashHandler.getInstance());
    }


    /**
     * Returns null when the bean or agent is missing; otherwise it fills the payload and, as side
     * effects, empties DefinedLogCache, deletes expired user crashes and adds the included ones to
     * UserCrashStore.pendingKeys.
     */
    static UploadDataBean buildUploadData(CrashLogBean crashBuilder) {

        UploadDataBean cr = new UploadDataBean();
        if (AgentConfig.debugEnabled) {
            log.info("**************************          crash        ***************************");
            log.info("****************************************************************************");
            log.info("************************** print Crash UploadData infos **************************");
            log.info("****************************************************************************");
        }

        if (crashBuilder == null) {
            log.logError("Crash builder null!");
            return null;
        }

        if (agentImpl == null) {
            agentImpl = Agent.getImpl();
            log.warn("Agent impl null!!!!!!!!!");
            return null;
        }

        cr.setCi(crashBuilder);
        cr.setSi("");

        // Monitor time counts from the session start, or from app start when no session start is
        // set; e.g. uptime 12000 with session start 5000 gives 7000.
        if (config.getSessionStartUptime() <= 0) {
            cr.setMt(SystemClock.uptimeMillis() - AgentConfig.getAppStartUptime());
        } else {
            cr.setMt(SystemClock.uptimeMillis() - config.getSessionStartUptime());
        }
        if (AgentConfig.debugEnabled) {
            log.info("statmainid { " + cr.getSi() + " }");
            log.info("monitorTime { " + cr.getMt() + " }");
        }
        cr.setAr(agentImpl.getAppStateCollector().collect(true));

        //collect netResult
        ArrayList<NetResultBean> result = EventCollector.getInstance().collect();
        NetResultBean[] results = new NetResultBean[result.size()];
        results = result.toArray(results);
        cr.setNr(results);


        //get user data
        CopyOnWriteArrayList<DefinedLogBean> logs = DefinedLogCache.getLogs();
        DefinedLogBean[] logsArr = new DefinedLogBean[logs.size()];
        logsArr = logs.toArray(logsArr);
        cr.setDl(logsArr);
        // Cleared after copying, so each user log goes into one payload only.
        DefinedLogCache.clear();

        List<UserCrashRecord> crashes = UserCrashStore.getInstance(ContextHolder.getContext()).loadUserCrashes();

        // The keep time is in seconds; zero or a negative value falls back to 259200, which is 72
        // hours.
        int crashKeepTime = UploadWorker.getIntPref(ContextHolder.getContext(), "CrashKeepTime", "crashKeepTime");
        if (crashKeepTime <= 0) {
            crashKeepTime = 259200;
        }
        List<DefinedCrashLogBean> crashLogs = new ArrayList<DefinedCrashLogBean>();
        if (crashes != null && crashes.size() > 0) {
            for (UserCrashRecord crash : crashes) {
                try {
                    // Age is measured from the record's save time; e.g. with the default keep
                    // time, a record saved 300000 seconds ago is deleted and skipped.
                    if (((System.currentTimeMillis() - crash.getTimestamp()) / 1000) >= crashKeepTime) {
                        UserCrashStore.getInstance(ContextHolder.getContext()).removeUserCrash(crash.getKey());
                        continue;
                    }
                    byte[] crashData = UploadWorker.gzipDecompress(crash.getData());
                    DefinedCrashLogBean definedCrashLogBean = (DefinedCrashLogBean) SerializeUtil.deserialize(crashData, DefinedCrashLogBean.class);

                    // Keys already pending belong to a payload still being reported, so they are
                    // not added twice; CrashReportThread deletes and clears them after upload.
                    if (!UserCrashStore.pendingKeys.contains(definedCrashLogBean.getCg().toString())) {
                        crashLogs.add(definedCrashLogBean);
                        UserCrashStore.addPendingKey(definedCrashLogBean.getCg().toString());
                    }
                } catch (Exception e) {
                    // A record that fails to decompress or deserialize is logged and skipped but
                    // left in the store.
                    log.info(e.toString());
                }
            }
        }
        DefinedCrashLogBean[] arr = new DefinedCrashLogBean[crashLogs.size()];
        arr = crashLogs.toArray(arr);
        cr.setDci(arr);
        // The count covers all loaded records, including expired and skipped ones.
        log.info("Get user saved crash records : " + (crashes == null ? 0 : crashes.size()));
        return cr;
    }

    public static void startAnrMonitor() {
        // Runs only while no observer exists and only when ANR monitoring is enabled.
        if (anrObserver == null && AgentConfig.getInstance().isAnrEnabled()) {

            // Two threads, one each for the trace reader and the info parser that the observer
            // starts.
            anrExecutor = Executors.newFixedThreadPool(2);
            final String path = "/data/anr/";
            anrObserver = new AnrFileObserver(INSTANCE, path, FileObserver.CLOSE_WRITE);
            try {

                if (anrObserver != null) {
                    log.info("fileObserver.startWatching");
                    anrObserver.startWatching();
                }

            } catch (Throwable e) {
                log.info("anr start error :" + e.toString());
                // Cleared on failure so a later call can try again.
                anrObserver = null;
            }
        } else {
            log.info("ANR has Started");
        }

    }

    public static void uninstall() {
        // With no chained handler, CrashHandler stays installed as the default.
        if (previousHandler != null) {
            log.logError("uninstalling Welvilio crash handler and chaining " + previousHandler.getClass().getName() + ".");
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
    }
}
