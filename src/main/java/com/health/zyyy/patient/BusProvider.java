/*
 * Holds the single otto Bus. With ThreadEnforcer.MAIN, registering or posting from any other
 * thread throws.
 */
package com.health.zyyy.patient;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's one event bus (otto), used on the main thread.
 */
public final class BusProvider {

    private static final Bus BUS = new Bus(ThreadEnforcer.MAIN);

    private BusProvider() {
    }

    public static Bus getBus() {
        return BUS;
    }
}
