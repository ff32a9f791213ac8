/*
 * Uploads one crash on its own thread and then tidies up after it. It builds the payload from the
 * crash bean and uploads it with UploadWorker when CrashMonitor is initialized. It then reports
 * the stored record back to the harvest controller by UUID and deletes every user-defined crash
 * that buildUploadData marked pending.
 */
package com.welvilio.crash;

import static com.welvilio.crash.CrashMonitor.agentImpl;
import static com.welvilio.crash.CrashMonitor.buildUploadData;
import static com.welvilio.crash.CrashMonitor.crashStore;
import static com.welvilio.crash.CrashMonitor.log;

import com.welvilio.agent.android.Agent;
import com.welvilio.agent.android.harvest.crash.CrashRecord;
import com.welvilio.agent.android.obj.data.CrashLogBean;
import com.welvilio.agent.android.obj.transfer.UploadDataBean;
import com.welvilio.agent.android.util.ContextHolder;
import com.welvilio.timing.Stopwatch;

import java.util.ArrayList;

final class CrashReportThread extends Thread {
    private CrashLogBean crashLog = null;
    private CrashRecord crashRecord = null;
    private Stopwatch timer = null;

    public CrashReportThread(CrashLogBean logBuilder, CrashRecord storedCrash, Stopwatch timer) {
        crashLog = logBuilder;
        crashRecord = storedCrash;
        this.timer = timer;
    }

    @Override
    public void run() {
        // Without an agent the upload is skipped, but the follow-up steps below still run on the
        // freshly fetched agent.
        if (agentImpl == null) {
            agentImpl = Agent.getImpl();
            log.warn("Agent impl null!!!!!!!!!");
        } else {
            UploadDataBean crash = buildUploadData(crashLog);
            if (crash != null) {
                log.info("Reporting new crash ...");
            }
            if (CrashMonitor.initialized) {
                UploadWorker wk = new UploadWorker(crash, agentImpl);
                wk.upload();
            }
        }

        // loadCrash returns null if the record's UUID key is no longer stored or cannot be
        // decoded.
        agentImpl.getHarvestController().onCrashReported(crashStore.loadCrash(crashRecord.getUuid().toString()));

        //clear keys
        for (String key : (ArrayList<String>) UserCrashStore.pendingKeys) {
            UserCrashStore.getInstance(ContextHolder.getContext()).removeUserCrash(key);
        }
        // Cleared after deletion so later payloads can include new user crashes again.
        UserCrashStore.pendingKeys.clear();

        log.info("Crash collection took " + timer.stop() + "ms");
    }

}
