/*
 * Lets the agent's parts hold a narrow view of the runtime rather than AgentRuntime itself.
 * Through it they read the collector and the state, report a licence failure or ask the agent to
 * stop.
 */
package com.welvilio.core;

import com.welvilio.agent.android.harvest.AppStateCollector;
import com.welvilio.agent.android.harvest.HarvestController;

/**
 * What the agent's parts see of the running agent (AgentRuntime).
 */
public interface AgentStateListener {

    /** Null until the licence check has passed and the agent has started. */
    HarvestController getHarvestController();

    AppStateCollector getAppStateCollector();

    boolean isStarted();

    void shutdown();

    /** The licence check failed: the agent does not start. */
    void onLicenseFailed();
}
