/*
 * Groups the bus event classes. HeaderSuccessEvent carries no data; its type alone tells
 * subscribers to refresh.
 */
package com.health.zyyy.patient;

/**
 * Events posted on the BusProvider bus.
 */
public final class Events {

    private Events() {
    }

    /** The home banner pictures were fetched and stored. */
    public static class HeaderSuccessEvent {
    }
}
