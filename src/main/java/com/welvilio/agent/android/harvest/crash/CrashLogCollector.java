/*
 * Builds the bean of the crash being handled in one call: device time now, the crashed thread's
 * name and id as last stored in AgentConfig, and every thread's stack from AnrThreadCollector.
 * Those thread fields must be set before collect runs, or the bean gets a null name and id 0.
 */
package com.welvilio.agent.android.harvest.crash;

import com.welvilio.agent.android.obj.data.CrashLogBean;
import com.welvilio.anr.AnrThreadCollector;
import com.welvilio.core.AgentConfig;

/**
 * Builds the CrashLogBean of the crash being handled: now, the crashed thread recorded in
 * AgentConfig, and the stacks of all threads.
 */
public final class CrashLogCollector {

    private CrashLogCollector() {
    }

    public static CrashLogBean collect() {
        CrashLogBean bean = new CrashLogBean();
        bean.setSt(System.currentTimeMillis());
        bean.setTn(AgentConfig.getInstance().getCrashThreadName());
        bean.setTid(AgentConfig.getInstance().getCrashThreadId());
        bean.setTs(AnrThreadCollector.dumpAllThreads());
        return bean;
    }
}
