/*
 * Lazily creates the one AgentRuntime behind a class-level lock and starts it. Every later call
 * returns that same runtime. getImpl hands out the same object typed as AgentStateListener, and
 * the two version strings are fixed constants.
 */
package com.welvilio.agent.android;

import android.content.Context;

import com.welvilio.core.AgentRuntime;
import com.welvilio.core.AgentStateListener;

/**
 * Entry point of the monitoring agent: Agent.start(context) creates the agent once and starts it.
 */
public final class Agent {

    private static final String AGENT_VERSION = "1.0.0";
    private static final String CLASS_REWRITER_VERSION = "1.0.0";

    private static AgentRuntime impl;

    private Agent() {
    }

    /**
     * Starts the agent (licence check first); the returned runtime tells whether it runs
     * (isStarted) or the licence failed (isLicenseFailed).
     */
    public static synchronized AgentRuntime start(Context context) {
        // Only the first call creates the runtime; later calls reuse it but still call start() on
        // it again.
        if (impl == null) {
            impl = new AgentRuntime(context);
        }
        impl.start();
        return impl;
    }

    /** The agent, or null before start. */
    public static synchronized AgentStateListener getImpl() {
        return impl;
    }

    public static String getAgentVersion() {
        return AGENT_VERSION;
    }

    /** Version of the build-time class rewriter the agent expects. */
    public static String getClassRewriterVersion() {
        return CLASS_REWRITER_VERSION;
    }
}
