/*
 * A checked exception carrying only a message, so callers must catch or declare it.
 */
package com.welvilio.agent.android.util;

/**
 * A failure inside the agent (e.g. a refused licence).
 */
public class AgentException extends Exception {

    public AgentException(String message) {
        super(message);
    }
}
