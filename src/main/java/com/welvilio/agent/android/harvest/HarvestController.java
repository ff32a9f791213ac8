/*
 * Builds the crash store, the harvester and the uploader for one agent and hands them out. It also
 * decides whether crashes are saved and uploaded, and deletes a crash once it has been reported.
 */
package com.welvilio.agent.android.harvest;

import android.content.Context;

import com.welvilio.agent.android.harvest.crash.CrashRecord;
import com.welvilio.core.AgentConfig;
import com.welvilio.crash.CrashStore;

/**
 * Owns the crash store, the harvester and the uploader of a started agent.
 */
public final class HarvestController {

    private final CrashStore crashStore;
    private final Harvester harvester;
    private final DataUploader uploader;
    private final TimeInfo timeInfo = new TimeInfo();

    public HarvestController(Context context) {
        crashStore = new CrashStore(context);
        harvester = new Harvester(context);
        // Must follow the harvester, which the uploader's sender is built on.
        uploader = new DataUploader(harvester, crashStore);
    }

    public CrashStore getCrashStore() {
        return crashStore;
    }

    public Harvester getHarvester() {
        return harvester;
    }

    public DataUploader getUploader() {
        return uploader;
    }

    public TimeInfo getTimeInfo() {
        return timeInfo;
    }

    /** Crashes are kept until uploaded. */
    public boolean shouldSave() {
        return true;
    }

    public boolean shouldUpload() {
        // Both the local config switch and the server switch must be on.
        return AgentConfig.getInstance().isCrashUploadEnabled() && ConfigResponse.isCollectEnabled();
    }

    /** A reported crash is removed from the store. */
    public void onCrashReported(CrashRecord record) {
        // A null record is ignored.
        if (record != null) {
            crashStore.removeCrash(record);
        }
    }
}
