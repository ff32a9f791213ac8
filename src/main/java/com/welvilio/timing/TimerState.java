/*
 * The two states a timer can be in: running or halted.
 */
package com.welvilio.timing;

/**
 * State of a Stopwatch.
 */
public enum TimerState {
    STARTED,
    STOPPED
}
