/*
 * Runs Agent.start once on a Robolectric application and checks that it ends in the licence-failed
 * state: the runtime it returns is the agent's registered implementation, marked licence-failed
 * and not started, with the config never launched. Process-wide state is compared before and after
 * to show nothing behind the check was installed.
 */
package com.welvilio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welvilio.agent.android.Agent;
import com.welvilio.core.AgentConfig;
import com.welvilio.core.AgentRuntime;
import com.welvilio.crash.CrashHandler;
import com.welvilio.crash.CrashMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The agent's native licence library is not part of the build, so starting the agent reports the
 * licence failure and starts nothing behind the check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AgentLicenceTest {

    @Test
    public void startWithoutNativeLibraryFailsTheLicenceAndStartsNothing() {
        // Saved before start, so an installed crash handler would show up as a different default
        // handler.
        Thread.UncaughtExceptionHandler handlerBefore = Thread.getDefaultUncaughtExceptionHandler();

        AgentRuntime agent = Agent.start(RuntimeEnvironment.getApplication());

        // The same object, not a copy, must be what Agent.getImpl keeps.
        assertSame(agent, Agent.getImpl());
        assertTrue("onLicenseFailed reached", agent.isLicenseFailed());
        assertFalse("agent started", agent.isStarted());
        assertFalse(AgentConfig.getInstance().isLaunched());
        // no crash handler, no ANR watcher, no harvester/uploader/data sender
        assertSame(handlerBefore, Thread.getDefaultUncaughtExceptionHandler());
        assertFalse(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertNull(CrashMonitor.anrObserver);
        assertNull(agent.getHarvestController());
    }
}
