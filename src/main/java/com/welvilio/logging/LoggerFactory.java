/*
 * Every caller of getLogger() gets the same DelegatingLogger, whose target is set to an
 * AndroidLogger once, when the class loads.
 */
package com.welvilio.logging;

/**
 * The agent's one logger: a DelegatingLogger that writes to android.util.Log (AndroidLogger).
 */
public final class LoggerFactory {

    private static final DelegatingLogger LOGGER = new DelegatingLogger();

    static {
        LOGGER.setLogger(new AndroidLogger());
    }

    private LoggerFactory() {
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
